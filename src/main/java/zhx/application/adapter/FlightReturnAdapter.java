/*
 * Lists return flight options in an AdapterView, one row per FlightsBean in mList. getView reuses
 * recycled rows through a tagged ViewHolder, then calls bingData. bingData reads the segment at
 * index 1 of each flight and checks its transfer mark to choose one of two fillers.
 * dataHaveTransMark draws a connecting itinerary with two airlines, while dataForNoTransMark draws
 * a single flight labelled as direct or with stops. Both fillers show the GP price and a discount
 * equal to the FD price minus the GP price.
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
import zhx.application.bean.flight.DesFlightResponse;
import zhx.application.util.AppUtil;

public class FlightReturnAdapter extends BaseAdapter {

    /**
     * Must be non-null whenever the AdapterView asks for rows, because getCount and getItem use it
     * without a check.
     */
    private List<DesFlightResponse.FirstSegmentBeanX.FlightsBean> mList;
    private LayoutInflater mInflater;

    public List<DesFlightResponse.FirstSegmentBeanX.FlightsBean> getmList() {
        return mList;
    }

    /**
     * Only swaps the reference; it does not call notifyDataSetChanged, so the caller must do that
     * for the list to redraw.
     */
    public void setmList(List<DesFlightResponse.FirstSegmentBeanX.FlightsBean> mList) {
        this.mList = mList;
    }

    public FlightReturnAdapter(Context context, List<DesFlightResponse.FirstSegmentBeanX.FlightsBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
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
        // The id is just the row position, so ids are not stable when the list content changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and bound only when there is no recycled view; otherwise the holder
        // stored as its tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_flights_reservation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each call rebinds every field, because a recycled holder still shows the previous
        // flight's values.
        bingData(mList.get(position),holder  );
        return convertView;
    }


    /**
     * Every flight must have at least two segments; bingData reads only index 1. Any exception
     * thrown while filling, such as an IndexOutOfBounds, a null transfer mark or an unparsable
     * price, is caught and printed. When that happens, the row keeps whatever was set before the
     * failure.
     */
    private void bingData(DesFlightResponse.FirstSegmentBeanX.FlightsBean airTicket, ViewHolder holder) {
        try {
            // A transfer mark of "0" means the one-flight layout; any other value means the
            // connecting layout.
            if(airTicket.getSegments().get(1).getTransMark().equals("0")){
                dataForNoTransMark(airTicket,holder);
            }else {
                dataHaveTransMark(airTicket,holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires at least two FlightsVOs in segment 1 (first and second leg) and at least one
     * TransInfo, whose city is shown as the connection point.
     */
    private void dataHaveTransMark(DesFlightResponse.FirstSegmentBeanX.FlightsBean airTicket,  ViewHolder holder) {
        // Shown again here because a recycled row may come from dataForNoTransMark, which hides
        // them.
        holder.airLineImg2.setVisibility(View.VISIBLE);
        holder.airlineName2.setVisibility(View.VISIBLE);
        holder.depTime.setText(airTicket.getSegments().get(1).getDepTime());
        String depCity = airTicket.getSegments().get(1).getDepCity();
        holder.depCity.setText(AppUtil.replaceCity(depCity) + airTicket.getSegments().get(1).getDepTerminal());
        holder.zhuanzhuancity.setText(airTicket.getSegments().get(1).getTransInfos().get(0).getTransCity());
        // For example, addDays "1" shows "+1天" (one day later); "0" hides the label.
        if ("0".equals(airTicket.getSegments().get(1).getAddDays())) {
            holder.tvMoreDays.setVisibility(View.GONE);
        } else {
            holder.tvMoreDays.setVisibility(View.VISIBLE);
            holder.tvMoreDays.setText("+" + airTicket.getSegments().get(1).getAddDays() + "天");
        }
        holder.arrTime.setText(airTicket.getSegments().get(1).getArrTime());
        String arrCity = airTicket.getSegments().get(1).getArrCity();
        holder.arrCity.setText(AppUtil.replaceCity(arrCity) + airTicket.getSegments().get(1).getArrTerminal());
        holder.gpPrice.setText("¥" + airTicket.getPrices().get(0).getGpPrice());
        holder.airlineName1.setText(airTicket.getSegments().get(1).getFlightVOs().get(0).getAirlineName() + airTicket.getSegments().get(1).getFlightVOs().get(0).getFlightNumber());
        holder.airlineName2.setText(airTicket.getSegments().get(1).getFlightVOs().get(1).getAirlineName() + airTicket.getSegments().get(1).getFlightVOs().get(1).getFlightNumber());
        String gpPrice = airTicket.getPrices().get(0).getGpPrice();
        String fdPrice = airTicket.getPrices().get(0).getFdPrice();
        String airlineCode = airTicket.getSegments().get(1).getFlightVOs().get(0).getAirlineCode();
        String airlineCode1 = airTicket.getSegments().get(1).getFlightVOs().get(1).getAirlineCode();

        // Icons are set only when both airline codes are present. A failure in getFlightIcon is
        // caught here, so the label and discount below are still filled in.
        if (airlineCode != null && airlineCode1 != null) {
            try {
                int flightIcon = AppUtil.getFlightIcon(airlineCode);
                int flightIcon1 = AppUtil.getFlightIcon(airlineCode1);
                holder.airLineImg1.setImageResource(flightIcon);
                holder.airLineImg2.setImageResource(flightIcon1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Connecting rows always read "中转", whatever the legs' stop counts are.
        holder.stopNum.setText("中转");
//         从结果里面查折扣；
        holder.Discount.setText("已减" + Double.toString(Double.parseDouble(fdPrice) - Double.parseDouble(gpPrice)));
    }

    /**
     * Fills a single-flight row from FlightsVOs index 0 of segment 1.
     */
    private void dataForNoTransMark(final DesFlightResponse.FirstSegmentBeanX.FlightsBean airTicket, ViewHolder holder) {

        // Hides the second airline and empties the transfer city, which a recycled connecting row
        // may still show.
        holder.airLineImg2.setVisibility(View.GONE);
        holder.airlineName2.setVisibility(View.GONE);
        holder.zhuanzhuancity.setText("");
        holder.depTime.setText(airTicket.getSegments().get(1).getDepTime());
        String depCity = airTicket.getSegments().get(1).getDepCity();
        holder.depCity.setText(AppUtil.replaceCity(depCity) + airTicket.getSegments().get(1).getDepTerminal());
        holder.arrTime.setText(airTicket.getSegments().get(1).getArrTime());
        String arrCity = airTicket.getSegments().get(1).getArrCity();
        holder.arrCity.setText(AppUtil.replaceCity(arrCity) + airTicket.getSegments().get(1).getArrTerminal());
        holder.gpPrice.setText("¥" + airTicket.getPrices().get(0).getGpPrice());
        holder.airlineName1.setText(airTicket.getSegments().get(1).getFlightVOs().get(0).getAirlineName() + airTicket.getSegments().get(1).getFlightVOs().get(0).getFlightNumber());
        String stopNum = airTicket.getSegments().get(1).getFlightVOs().get(0).getStopNum();
        String gpPrice = airTicket.getPrices().get(0).getGpPrice();
        String fdPrice = airTicket.getPrices().get(0).getFdPrice();
        String airlineCode = airTicket.getSegments().get(1).getFlightVOs().get(0).getAirlineCode();
        if (airlineCode != null) {
            try {
                int flightIcon = AppUtil.getFlightIcon(airlineCode);
                holder.airLineImg1.setImageResource(flightIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A stopNum of "0" shows "直飞"; any other value, null included, shows "经停".
        if ("0".equals(stopNum)) {
            holder.stopNum.setText("直飞");
        } else {
            holder.stopNum.setText("经停");
        }
        // Discount is FD price minus GP price, as a double. For example, "1200" and "850" give
        // "已减350.0". A non-numeric price throws here, and the add-days label below is then
        // skipped.
        holder.Discount.setText("已减" + Double.toString(Double.parseDouble(fdPrice) - Double.parseDouble(gpPrice)));

        if ("0".equals(airTicket.getSegments().get(1).getAddDays())) {
            holder.tvMoreDays.setVisibility(View.GONE);
        } else {
            holder.tvMoreDays.setVisibility(View.VISIBLE);
            holder.tvMoreDays.setText("+" + airTicket.getSegments().get(1).getAddDays() + "天");
        }
    }

    /**
     * Holds one row's views. ButterKnife fills it through
     * FlightReturnAdapter$ViewHolder_ViewBinding, and getView stores it as the row's tag.
     */
    class ViewHolder {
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
}
