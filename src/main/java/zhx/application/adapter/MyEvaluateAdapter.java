/*
 * Backs a ListView of the user's own evaluations. Each call to getView inflates a row, binds it
 * through ViewHolder, and fills in user, time, place, stars, count, an agent or self-run badge,
 * and a tag grid. A re-evaluate link opens the evaluation screen after storing the item's gpCode
 * in the ServiceLoginResponse singleton. updateList swaps in a new list and asks the list view to
 * redraw.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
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
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public class MyEvaluateAdapter extends BaseAdapter {

    private Context mContext;
    private List<EvaluateListResponse> mList;

    public MyEvaluateAdapter(Context context, List<EvaluateListResponse> list) {
        super();
        mContext = context;
        mList = list;
    }

    /**
     * The given list reference is stored as is. A null list is allowed and makes getCount return
     * 0.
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

        // A new row is inflated on every call and convertView is not reused, so each row gets a
        // new holder and fresh listeners.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_evaluate, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        // The ListView only asks for positions below getCount, so mList is non-null whenever this
        // runs.
        final EvaluateListResponse bean = mList.get(position);
        holder.userNameText.setText(bean.getUserName());
        holder.timeText.setText(bean.getOpTime());
        holder.tvPlaceName.setText(bean.getName());

        holder.starBar.setRate(Float.valueOf(bean.getScore()));

        // The count is inserted into the evaluate_my_count format string.
        holder.eveluateCountText.setText(String.format(mContext.getString(R.string.evaluate_my_count), bean.getEvaluationCount()));


        // 0代理 1 自营
        if ("0".equals(bean.getType())) {
            // Exactly one badge is visible. Because the constant is on the left of equals, a null
            // type takes the else branch and shows the self-run badge.
            holder.agentText.setVisibility(View.VISIBLE);
            holder.sellingText.setVisibility(View.GONE);
        } else {
            holder.agentText.setVisibility(View.GONE);
            holder.sellingText.setVisibility(View.VISIBLE);
        }
        // Tags arrive as one comma-separated string, so "a,b" becomes two grid cells. Each row
        // gets its own GridEvaluateItemAdapter.
        if (!TextUtils.isEmpty(bean.getTags())) {
            String[] strs = bean.getTags().split(",");
            GridEvaluateItemAdapter adapter = new GridEvaluateItemAdapter(mContext, strs);
            holder.gridviewTag.setAdapter(adapter);
            holder.gridviewTag.setVisibility(View.VISIBLE);
        } else {
            holder.gridviewTag.setVisibility(View.GONE);

        }

        // 评价次数超过 9 次后不再允许追加评价
        try {
            // A count of "10" hides the link and "9" shows it. If the conversion throws, the error
            // is printed and the link keeps the visibility it had when inflated.
            if (Integer.valueOf(bean.getEvaluationCount()) > 9) {
                holder.eveluateAgainText.setVisibility(View.GONE);
            } else {
                holder.eveluateAgainText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.eveluateAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras. The gpCode reaches the next screen only through
                // the ServiceLoginResponse singleton, so it must be set before startActivity.
                ServiceLoginResponse.getInstance().setGpCode(bean.getGpCode());
                Intent intent = new Intent(mContext, ServiceProviderEvaluateActivity.class);
                mContext.startActivity(intent);
            }
        });


        return view;
    }


    /**
     * The fields are package-visible so the binding class can assign them. ButterKnife.bind fills
     * all of them in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.user_name_text)
        TextView userNameText;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.tv_place_name)
        TextView tvPlaceName;
        @BindView(R.id.agent_text)
        TextView agentText;
        @BindView(R.id.selling_text)
        TextView sellingText;
        @BindView(R.id.starBar)
        StarRatingView starBar;
        @BindView(R.id.gridview_tag)
        WrapHeightGridView gridviewTag;
        @BindView(R.id.eveluate_count_text)
        TextView eveluateCountText;
        @BindView(R.id.eveluate_again_text)
        TextView eveluateAgainText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
