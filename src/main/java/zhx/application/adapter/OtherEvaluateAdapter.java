/*
 * Backs a ListView of evaluations written by other users. Each row shows the author, time, star
 * score and optional tag grid. There is no click handling and no badge. Rows are inflated fresh
 * for every position, and updateList replaces the list reference and triggers a redraw. A null
 * list gives zero rows.
 */
package zhx.application.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public class OtherEvaluateAdapter extends BaseAdapter {

    private Context mContext;
    private List<EvaluateListResponse> mList;

    public OtherEvaluateAdapter(Context context, List<EvaluateListResponse> mList) {
        super();
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * The reference is stored without copying, so later changes to the caller's list show up at
     * the next redraw.
     */
    public void updateList(List<EvaluateListResponse> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused. Every call builds a new row and a new ViewHolder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_other_evaluate, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        // getView only runs for positions below getCount, which is 0 for a null list, so this get
        // does not meet a null list.
        EvaluateListResponse bean = mList.get(position);
        holder.userNameText.setText(bean.getUserName());
        holder.timeText.setText(bean.getOpTime());

        holder.starBar.setRate(Float.valueOf(bean.getScore()));

        // A non-empty tag string is split on commas into one grid cell per tag. A null or empty
        // string hides the grid.
        if (!TextUtils.isEmpty(bean.getTags())) {
            String[] strs = bean.getTags().split(",");
            GridEvaluateItemAdapter adapter = new GridEvaluateItemAdapter(mContext, strs);
            holder.gridviewTag.setAdapter(adapter);
            holder.gridviewTag.setVisibility(View.VISIBLE);
        } else {
            holder.gridviewTag.setVisibility(View.GONE);

        }

        return view;
    }


    /**
     * All four fields are assigned by ButterKnife.bind in the constructor and cleared by the
     * binding's unbind.
     */
    static class ViewHolder {
        @BindView(R.id.user_name_text)
        TextView userNameText;//用户名
        @BindView(R.id.time_text)
        TextView timeText;//评价时间
        @BindView(R.id.starBar)
        StarRatingView starBar;
        @BindView(R.id.gridview_tag)
        WrapHeightGridView gridviewTag;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
