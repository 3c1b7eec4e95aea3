/*
 * Holds direct references to the child views of one flight-result row, so an adapter can fill them
 * without calling findViewById on every bind. Every lookup happens once, in the constructor,
 * against the item view passed in.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zhx.application.R;

public class DirectViewHolder extends RecyclerView.ViewHolder {
    TextView airlineName; //航空公司 名
    ImageView air_line_img; //航空
    TextView depTime; //起飞时间
    TextView depCity; //起飞城市
    TextView tvlab; //经济舱
    TextView stopNum; //经停信息
    TextView flyTime; //飞行时间
    TextView arrTime; //到达时间
    TextView arrCity; //到达城市
    TextView tvTotalPrice; //金额
    TextView tvSearchProvider; //携程等供应商
    TextView tvBook; //预定
    TextView tvLookBack; //查看退改签标准


    /**
     * The fields are package-private, so adapters in this package set text and images on them
     * directly; an id absent from the row layout leaves its field null.
     */
    public DirectViewHolder(View itemView) {
        super(itemView);
        depTime = itemView.findViewById(R.id.depTime);
        depCity = itemView.findViewById(R.id.depCity);
        stopNum = itemView.findViewById(R.id.stopNum);
        flyTime = itemView.findViewById(R.id.flyTime);
        arrTime = itemView.findViewById(R.id.arrTime);

        arrCity = itemView.findViewById(R.id.arrCity);
        tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice);
        tvSearchProvider = itemView.findViewById(R.id.tvSearchProvider);
        tvBook = itemView.findViewById(R.id.tvBook);

        air_line_img = itemView.findViewById(R.id.air_line_img);    //航空图片
        airlineName = itemView.findViewById(R.id.airlineName);      //航空公司名称
        tvlab = itemView.findViewById(R.id.tvlab);                  //经济商务
        tvLookBack = itemView.findViewById(R.id.tvLookBack);        //退改签
    }

}
