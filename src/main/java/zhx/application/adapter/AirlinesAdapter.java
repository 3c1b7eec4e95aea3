/*
 * Lists airlines as rows showing the airline's icon and name. addAirlines installs a new list,
 * places an entry with an empty code named for all airlines at its top, and refreshes the view;
 * clearAirlines empties the current list. getCount and getItem treat a null list as empty.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.flight.AirLineResponseNew;
import zhx.application.util.AppUtil;

public class AirlinesAdapter extends BaseAdapter {
    private List<AirLineResponseNew.AirlinesBean> mList;
    private Context mContext;

    public AirlinesAdapter(Context context, List<AirLineResponseNew.AirlinesBean> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList == null)
            return null;
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_list_airlines, parent, false);
            viewHolder.tvAirlineName = (TextView) view.findViewById(R.id.tv_airlines_name);
            viewHolder.flightIcon = (ImageView) view.findViewById(R.id.flight_icon);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        AirLineResponseNew.AirlinesBean item = mList.get(position);
        viewHolder.tvAirlineName.setText(item.getAirlineName());

        // AppUtil.getFlightIcon returns 0 when it has no icon for the code, so the generic
        // flight_all drawable is shown instead; for a known code the lookup runs twice.
        viewHolder.flightIcon.setImageResource(AppUtil.getFlightIcon(item.getAirlineCode()) == 0 ? R.drawable.flight_all : AppUtil.getFlightIcon(item.getAirlineCode()));
        return view;
    }

    /**
     * 为adapter 添加数据
     *
     * @param data
     */
    public void addAirlines(List<AirLineResponseNew.AirlinesBean> data) {
        mList = data;
        // Inserts into the caller's own list, which the adapter keeps by reference, so the caller
        // sees the extra first entry too, and a list that refuses changes throws here.
        data.add(0, new AirLineResponseNew.AirlinesBean("", "全部航空公司"));
        this.notifyDataSetChanged();
    }

    public void clearAirlines() {
        // Clears the list shared with whoever passed it in; this throws if no list has been set
        // yet.
        mList.clear();
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tvAirlineName;
        ImageView flightIcon;
    }
}
