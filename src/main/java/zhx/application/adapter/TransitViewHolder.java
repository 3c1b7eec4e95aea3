package zhx.application.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zhx.application.R;

/**
 * 国际中转航班：各程航班逐个加入 segmentList
 */
public class TransitViewHolder extends RecyclerView.ViewHolder {
    LinearLayout segmentList; //各程航班
    TextView tvTotalPrice; //金额
    TextView tvSearchProvider; //查服务商
    TextView tvBook; //预定
    TextView tvLookBack; //往返

    public TransitViewHolder(View itemView) {
        super(itemView);
        segmentList = itemView.findViewById(R.id.segmentList);
        tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice);
        tvSearchProvider = itemView.findViewById(R.id.tvSearchProvider);
        tvBook = itemView.findViewById(R.id.tvBook);
        tvLookBack = itemView.findViewById(R.id.tvLookBack);
    }
}
