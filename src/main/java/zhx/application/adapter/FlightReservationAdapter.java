/*
 * Turns a list of flight search results into ListView rows, one row per FirstSegmentsBean. getView
 * reuses recycled row views through a ViewHolder whose fields ButterKnife fills, then bingData
 * rewrites every field for the current item. Items whose first segment has transMark "0" take the
 * direct-flight path, which hides the second airline views. Any other value takes the transfer
 * path, which shows them. Because rows are recycled, each path must set or hide every view the
 * other path touches, or stale values from an earlier item stay on screen.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.flight.DepartureFlightResponseV2;
import zhx.application.util.AppUtil;

/*
* 航班查询列表数据适配器
* */

public class FlightReservationAdapter extends BaseAdapter {

    /**
     * Built once from the context passed to the constructor and reused for every row that has to
     * be inflated.
     */
    private LayoutInflater mInflater;
    /**
     * Read directly by getCount, getItem and getView, so it must be non-null; a null list makes
     * getCount throw.
     */
    private List<DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean> mList;
    private int type=0;

    public FlightReservationAdapter(Context context, List<DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean> mList) {
        mInflater = LayoutInflater.from(context);
        this.mList = mList;
    }

    public List<DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean> getmList() {
        return mList;
    }

    /**
     * Only swaps the reference; the rows show the new items the next time the list view asks this
     * adapter for views.
     */
    public void setmList(List<DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is stored as the tag. A recycled row gives back the holder that was created with it.
        if (convertView == null) {
            //自定义布局
            convertView = mInflater.inflate(R.layout.item_flights_reservation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            //获得ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, because a recycled row still shows the previous
        // item's values until they are overwritten.
        bingData(mList.get(position), holder);
        return convertView;
    }

    /**
     * Field names must match the generated FlightReservationAdapter$ViewHolder_ViewBinding, which
     * assigns each of them by id.
     */
    static class ViewHolder {
        @BindView(R.id.depTime)
        TextView depTime;
        @BindView(R.id.depCity)
        TextView depCity;
        @BindView(R.id.zhuanzhuancity)
        TextView zhuanzhuancity;
        @BindView(R.id.stopNum)
        TextView stopNum;
        @BindView(R.id.tv_more_days)
        TextView tvMoreDays;
        @BindView(R.id.arrTime)
        TextView arrTime;
        @BindView(R.id.arrCity)
        TextView arrCity;
        @BindView(R.id.right_lin)
        LinearLayout rightLin;
        @BindView(R.id.gpPrice)
        TextView gpPrice;
        @BindView(R.id.qizimu)
        TextView qizimu;
        @BindView(R.id.Discount)
        TextView Discount;
        @BindView(R.id.air_line_img1)
        ImageView airLineImg1;
        @BindView(R.id.airlineName1)
        TextView airlineName1;
        @BindView(R.id.air_line_img2)
        ImageView airLineImg2;
        @BindView(R.id.airlineName2)
        TextView airlineName2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Only the exact string "0" selects the direct-flight layout; null or any other value goes to
     * the transfer layout. An exception in either path is printed and swallowed, so the row keeps
     * whatever views were set before the failure, plus values left from a recycled item.
     */
    private void bingData(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean airTicket, ViewHolder holder) {
        try {
            if (("0").equals(airTicket.getFirstSegment().getTransMark())) {
                dataForNoTransMark(airTicket, holder);
            }else {
                dataHaveTransMark(airTicket, holder);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects at least one entry in transInfos and at least two in flightVOs. A shorter list
     * throws IndexOutOfBoundsException partway through, and bingData catches it.
     */
    private void dataHaveTransMark(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean airTicket, ViewHolder holder) {
        //字段不隐藏
        holder.airLineImg2.setVisibility(View.VISIBLE);
        holder.airlineName2.setVisibility(View.VISIBLE);

        holder.depTime.setText(airTicket.getFirstSegment().getDepTime());
        String depCity = airTicket.getFirstSegment().getDepCity();
        holder.depCity.setText(AppUtil.replaceCity(depCity) + airTicket.getFirstSegment().getDepTerminal());
        // For example, addDays "1" shows "+1天"; only "0" hides the label, and a null value shows
        // "+null天".
        if(("0").equals(airTicket.getFirstSegment().getAddDays())){
            holder.tvMoreDays.setVisibility(View.GONE);
        }else {
            holder.tvMoreDays.setVisibility(View.VISIBLE);
            holder.tvMoreDays.setText("+" + airTicket.getFirstSegment().getAddDays() + "天");
        }
        holder.zhuanzhuancity.setText(airTicket.getFirstSegment().getTransInfos().get(0).getTransCity());
        holder.arrTime.setText(airTicket.getFirstSegment().getArrTime());
        String arrCity = airTicket.getFirstSegment().getArrCity();
        holder.arrCity.setText(AppUtil.replaceCity(arrCity) + airTicket.getFirstSegment().getArrTerminal());
        holder.gpPrice.setText("¥" + airTicket.getLowestPrice());
        holder.airlineName1.setText(airTicket.getFirstSegment().getFlightVOs().get(0).getAirlineName() + airTicket.getFirstSegment().getFlightVOs().get(0).getFlightNumber());
        holder.airlineName2.setText(airTicket.getFirstSegment().getFlightVOs().get(1).getAirlineName() + airTicket.getFirstSegment().getFlightVOs().get(1).getFlightNumber());

        String lowestFDPrice = airTicket.getLowestFDPrice();
        String lowestPrice = airTicket.getLowestPrice();
        String airlineCode = airTicket.getFirstSegment().getFlightVOs().get(0).getAirlineCode();
        String airlineCode1 = airTicket.getFirstSegment().getFlightVOs().get(1).getAirlineCode();

        try {
            // The check covers only the first airline code; both logos are set inside the same
            // branch.
            if (airlineCode != null) {
                //获取航空公司logo
                int flightIcon = AppUtil.getFlightIcon(airlineCode);
                int flightIcon1 = AppUtil.getFlightIcon(airlineCode1);

                holder.airLineImg1.setImageResource(flightIcon);
                holder.airLineImg2.setImageResource(flightIcon1);
            }

            // With lowestFDPrice "1200" and lowestPrice "800", this shows "已减400.0", since
            // Double.toString keeps the ".0". A null or non-numeric price is caught here, and
            // Discount keeps its earlier text.
            holder.Discount.setText("已减" + Double.toString(Double.parseDouble(lowestFDPrice) - Double.parseDouble(lowestPrice)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the try block, so the transfer label appears even when the logo or discount
        // step fails.
        holder.stopNum.setText("中转");
    }

    /**
     * Reads only flightVOs entry 0 and leaves the second airline views hidden, so their old
     * content does not matter.
     */
    private void dataForNoTransMark(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean airTicket, ViewHolder holder) {
        //字段隐藏
        holder.airLineImg2.setVisibility(View.GONE);
        holder.airlineName2.setVisibility(View.GONE);

        holder.depTime.setText(airTicket.getFirstSegment().getDepTime());
        String depCity = airTicket.getFirstSegment().getDepCity();
        holder.depCity.setText(AppUtil.replaceCity(depCity) + airTicket.getFirstSegment().getDepTerminal());

        String stopNum = airTicket.getFirstSegment().getFlightVOs().get(0).getStopNum();
        String lowestPrice = airTicket.getLowestPrice();
        String lowestFDPrice = airTicket.getLowestFDPrice();
        String airlineCode = airTicket.getFirstSegment().getFlightVOs().get(0).getAirlineCode();

        // Cleared so a recycled transfer row does not keep showing its transfer city.
        holder.zhuanzhuancity.setText("");
        holder.arrTime.setText(airTicket.getFirstSegment().getArrTime());
        String arrCity = airTicket.getFirstSegment().getArrCity();
        holder.arrCity.setText(AppUtil.replaceCity(arrCity) + airTicket.getFirstSegment().getArrTerminal());
        holder.gpPrice.setText("¥" + lowestPrice);
        holder.airlineName1.setText(airTicket.getFirstSegment().getFlightVOs().get(0).getAirlineName() + airTicket.getFirstSegment().getFlightVOs().get(0).getFlightNumber());
        if (airlineCode != null) {
            try {
                //获取航空公司logo
                int flightIcon = AppUtil.getFlightIcon(airlineCode);
                holder.airLineImg1.setImageResource(flightIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A stopNum of "0" means direct; null or any other value is labelled as a stopover flight.
        if (("0").equals(stopNum)) {
            holder.stopNum.setText("直飞");
        } else {
            holder.stopNum.setText("经停");
        }
        // This parse is not wrapped in a local try. A bad price sends control to bingData's catch
        // and skips the addDays step below, so tvMoreDays keeps its previous visibility and text.
        holder.Discount.setText("已减" + Double.toString(Double.parseDouble(lowestFDPrice) - Double.parseDouble(lowestPrice)));
        if(("0").equals(airTicket.getFirstSegment().getAddDays())){
            holder.tvMoreDays.setVisibility(View.GONE);
        }else {
            holder.tvMoreDays.setVisibility(View.VISIBLE);
            holder.tvMoreDays.setText("+" + airTicket.getFirstSegment().getAddDays() + "天");
        }
    }
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
