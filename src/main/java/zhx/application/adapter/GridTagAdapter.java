/*
 * Shows provider filter tags in a grid, where each tag's check flag decides its text colour and
 * background. Tapping a tag flips that flag on the bean in the shared list and refreshes the grid.
 * Because the beans are changed in place, whoever owns the list sees the current selection without
 * a callback.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.serviceproviders.ProviderTagResponse;

/**
 * 服务商筛选标签
 */

public class GridTagAdapter extends BaseAdapter {

    private List<ProviderTagResponse.PerfectBean> mProviderTagList;
    private LayoutInflater mInflater;

    public GridTagAdapter(Context context, List<ProviderTagResponse.PerfectBean> list) {
        mInflater = LayoutInflater.from(context);
        mProviderTagList = list;
    }

    /**
     * Replaces the list reference (null is allowed) and redraws the grid; selection lives in the
     * new beans.
     */
    public void updateList(List<ProviderTagResponse.PerfectBean> list){
        mProviderTagList =list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list yields zero cells, so getView is not called before updateList supplies data.
        return mProviderTagList == null ? 0 : mProviderTagList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers read tags and their check state from their own list, not through
        // getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The TextView is found only once per inflated cell and cached in the tag holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_grid_tag, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tag_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(mProviderTagList.get(position).getName());

            // Checked tags use the selected colour and shape; unchecked ones use grey and the
            // normal shape. Both branches are set, because a recycled cell may carry the other
            // state.
            if(mProviderTagList.get(position).isCheck()){
                holder.textView.setTextColor(convertView.getResources().getColor(R.color.flight_reservation_color));
                holder.textView.setBackgroundResource(R.drawable.service_shape_filter_selected);
            }else {
                holder.textView.setTextColor(convertView.getResources().getColor(R.color.color_999999));
                holder.textView.setBackgroundResource(R.drawable.service_shape_filter_normal);
            }

        // The listener is replaced on each bind so that it captures this position and not that of
        // the cell's previous use.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mProviderTagList.get(position).isCheck()){
                    mProviderTagList.get(position).setCheck(false);
                }else {
                    mProviderTagList.get(position).setCheck(true);
                }
                    // Redraws every cell so that the toggled tag's colours update.
                    notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView textView;
    }

}
