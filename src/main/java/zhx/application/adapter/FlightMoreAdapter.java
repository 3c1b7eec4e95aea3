/*
 * Shows the cabin classes of one flight for one leg of a flight search as ListView rows, each with
 * a price, discount, remaining seats, a rules link and a booking button. The leg index, and
 * whether it is the last leg, decide what booking does: on the last leg it opens
 * FlightPriceActivity with flight, cabin and total price; on an earlier leg it stores the chosen
 * flight and class in MyApplication and opens FlightListActivity for the next leg. Callers must
 * set the search result and the flight info before rows are tapped.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.ProductRulesActivity;
import zhx.application.bean.flightsearch.BaggageBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class FlightMoreAdapter extends BaseAdapter {

    private List<ClassInfoBean> mClassBeanList;
    /**
     * Zero-based leg being shown; 0 is the first or only leg, and ticketBooking treats it as
     * one-way.
     */
    private int mTripIndex;
    /**
     * Stays false until setmFlightSearchResultBean runs, so without that call booking takes the
     * next-leg path.
     */
    private boolean mIsLastTrip;
    private FlightSearchResultBean mFlightSearchResultBean;
    /**
     * Booking dereferences this, so it must be set before a booking tap; rule taps skip it when it
     * is null.
     */
    private FlightInfoBean mFlightInfoBean;

    public FlightMoreAdapter(List<ClassInfoBean> classBeanList, int tripIndex) {
        mClassBeanList = classBeanList;
        mTripIndex = tripIndex;
    }

    public void updateList(List<ClassInfoBean> classBeanList){
        mClassBeanList = classBeanList;
        notifyDataSetChanged();
    }

    public void setmFlightSearchResultBean(FlightSearchResultBean flightSearchResultBean) {
        this.mFlightSearchResultBean = flightSearchResultBean;
        // Example: with two trips, index 1 is last and index 0 is not; a one-way search has one
        // trip, so index 0 is last.
        mIsLastTrip = flightSearchResultBean.getTrips().size() - 1 == mTripIndex;
    }

    public void setmFlightInfoBean(FlightInfoBean flightInfoBean) {
        this.mFlightInfoBean = flightInfoBean;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return (mClassBeanList == null)? 0: mClassBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mClassBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if (view == null) {
            // The inflater comes from the parent's context because this adapter holds no Context
            // of its own.
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_more_flight_result, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        //第一个cell不显示虚线
        if (position == 0) {
            // Visibility is set in both branches because a recycled row may carry the other state.
            holder.dashed.setVisibility(View.GONE);
        } else {
            holder.dashed.setVisibility(View.VISIBLE);
        }

        // Final so that the click listeners below capture this row's class bean.
        final ClassInfoBean classInfoBean = mClassBeanList.get(position);

        //根据舱位类型显示标签
        if("Y".equalsIgnoreCase(classInfoBean.getName())){
            // Cabin name Y, in any case, gets one label; otherwise a label containing either of
            // the two cabin words gets the other; any other cabin clears the text.
            String rule = view.getContext().getString(R.string.string_flight_rule, "退改便捷");
            holder.changeText.setText(Html.fromHtml(rule));
        }else if(classInfoBean.getLabel().contains("公务") || classInfoBean.getLabel().contains("头等")){
            String rule = view.getContext().getString(R.string.string_flight_rule, "舒适体验");
            holder.changeText.setText(Html.fromHtml(rule));
        }else{
            holder.changeText.setText("");
        }

        //cabinadv优享标签
        if(!TextUtils.isEmpty(classInfoBean.getCabinAdv())){
            // A non-empty cabin advantage overrides the label above: changeText is cleared and the
            // advantage text goes into tv_tip_info.
            String cabinAdv = classInfoBean.getCabinAdv();
            String rule = view.getContext().getString(R.string.string_flight_rule, cabinAdv);
            holder.changeText.setText("");
            holder.tv_tip_info.setText(Html.fromHtml(rule));
        }else{
            holder.tv_tip_info.setText("");
        }


        holder.cabinText.setText(String.format(view.getContext().getString(R.string.flight_cabin), classInfoBean.getLabel(), classInfoBean.getName()));
        holder.gpPrice.setText(String.format(view.getContext().getString(R.string.flight_price), classInfoBean.getAdultprice()));
        // Discount is the published price, truncated to an int, minus the adult price; for example
        // "1200.0" and "980" give 220. It stays 0 if either string is empty, and adultprice must
        // be a whole number or Integer.valueOf throws.
        int discount = 0;
        if (!TextUtils.isEmpty(classInfoBean.getGbAdultPrice()) && !TextUtils.isEmpty(classInfoBean.getAdultprice())) {
            discount = Double.valueOf(classInfoBean.getGbAdultPrice()).intValue() - Integer.valueOf(classInfoBean.getAdultprice()).intValue();
        }
        holder.discount.setText(String.format(view.getContext().getString(R.string.flight_discount), discount));

        // 剩余库存处理
        if (!TextUtils.isEmpty(classInfoBean.getInfo())) {
            holder.storge.setText(String.format(view.getContext().getString(R.string.flight_storge), classInfoBean.getInfo()));
            holder.storge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not stock info
            // exists.
            holder.storge.setVisibility(View.INVISIBLE);
        }

        String rulePack;
        // The packed rule text needs refund or reissue rules plus some baggage info; every other
        // case shows the plain rule text.
        if ((ListUtils.listHaveData(classInfoBean.getRefunds()) || ListUtils.listHaveData(classInfoBean.getReissues()))
                && isHavaExtrapack(classInfoBean.getBaggage())) {
            //打包有退改签和行李额
            rulePack = view.getContext().getString(R.string.string_flight_rule_pack);
        } else {
            //只有退改签
            rulePack = view.getContext().getString(R.string.flight_rule_pack);
        }
        holder.ruleText.setText(rulePack);
        holder.ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Port names are copied onto the shared ClassInfoBean so the rules screen can show
                // them, and the bean stays changed afterwards.
                if (mFlightInfoBean != null) {
                    classInfoBean.setDepPortZhName(mFlightInfoBean.getDepPortZhName());
                    classInfoBean.setArrPortZhName(mFlightInfoBean.getArrPortZhName());
                }
                ProductRulesActivity.startProductRules(view.getContext(), classInfoBean);
            }
        });
        holder.bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last leg books directly; an earlier leg saves this choice and moves on to
                // the next leg.
                if (mIsLastTrip) {
                    try {
                        //非单程订票
                        if (mTripIndex != 0) {
                            // Outbound flight saved by the booking tap on the first leg.
                            FlightInfoBean departureInfo = MyApplication.getInstance().getmPreSelectedFlight();

                            //判断第二程起飞时间和第一程降落时间是否相差120分钟
                            long betweenMinute = DateUtil.getBetweenMinute(departureInfo.getArriDate() + " " + departureInfo.getArrtime(),
                                    mFlightInfoBean.getDepDate() + " " + mFlightInfoBean.getDeptime());
                            // A gap under 120, say 90, shows the limit toast and stops before
                            // ticketBooking.
                            if (betweenMinute < 120) {
                                ToastUtil.showLong(view.getContext(), view.getContext().getString(R.string.selected_date_limit));
                                return;
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Any exception thrown by the gap check is ignored, and booking goes ahead.
                    ticketBooking(view.getContext(), mFlightInfoBean, classInfoBean);
                } else {
                    //往返的第一程预定
                    //保存第一程选择的航班信息
                    MyApplication.getInstance().setmPreSelectedFlight(mFlightInfoBean);
                    //保存第一程选择的仓位信息
                    MyApplication.getInstance().setmPreSelectedClass(classInfoBean);
                    // 跳转到第二程页面
                    Intent intent = new Intent(view.getContext(), FlightListActivity.class);
                    // The whole search result goes through DataHolder under "flight_result" rather
                    // than the Intent, and trip_index is passed one higher.
                    DataHolder.getInstance().setData("flight_result", mFlightSearchResultBean);
                    intent.putExtra("trip_index", mTripIndex + 1);
                    intent.putExtra("isOneWay", false);
                    view.getContext().startActivity(intent);
                }
            }
        });
        return view;
    }

    //判断是否有行李额信息
    private boolean isHavaExtrapack(BaggageBean baggageBean) {
        // True only when baggage exists and at least one of the shipment, hand or remark texts is
        // non-empty.
        if (baggageBean != null && (!TextUtils.isEmpty(baggageBean.getShipment())
                || !TextUtils.isEmpty(baggageBean.getHand()) || !TextUtils.isEmpty(baggageBean.getBaggageRemark()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 点击预定，跳转到价格页面
     */
    private void ticketBooking(Context context, FlightInfoBean flightInfoBean, ClassInfoBean classInfoBean) {
        boolean isOneWay;
        // Leg 0 is treated as one-way; any later leg is taken as the return half of a round trip.
        if (mTripIndex == 0) {
            isOneWay = true;
        } else {
            isOneWay = false;
        }
        // null is passed as the default for a key that is absent.
        String departureSite = SharedPrefUtils.getString(context, "departureSite", null);
        String destination = SharedPrefUtils.getString(context, "destination", null);
        Intent intent = new Intent();
        intent.setClass(context, FlightPriceActivity.class);
        intent.putExtra("isOneWay", isOneWay);
        intent.putExtra("departureSite", departureSite);
        intent.putExtra("destination", destination);
        intent.putExtra("depCityCode", flightInfoBean.getDepport());
        intent.putExtra("arrCityCode", flightInfoBean.getArrport());
        // One-way extras carry this flight and cabin; the total is the adult fare plus airport tax
        // and fuel tax converted by AppUtil.stringToInt, so 980 + 50 + 0 gives "1030".
        if (isOneWay) {
            intent.putExtra("depDate", flightInfoBean.getDepDate());
            intent.putExtra("flightNo", flightInfoBean.getFlightNo());
            intent.putExtra("cabin", classInfoBean.getName());
            // 机票金额成人价格 + 建设费 + 燃油费
            intent.putExtra("totalPrice", String.valueOf(Integer.valueOf(classInfoBean.getAdultprice()).intValue()
                    + AppUtil.stringToInt(flightInfoBean.getAirporttax())
                    + AppUtil.stringToInt(flightInfoBean.getAdultfueltax())));
        } else {
            // The outbound leg comes from MyApplication, saved by the first-leg booking tap; it
            // fills the plain extras, this flight fills the Back ones, and the total adds both
            // adult fares and both flights' airport and fuel taxes.
            FlightInfoBean firstFlightSelected = MyApplication.getInstance().getmPreSelectedFlight();
            ClassInfoBean firstClassSelected = MyApplication.getInstance().getmPreSelectedClass();
            intent.putExtra("depDate", firstFlightSelected.getDepDate());
            intent.putExtra("flightNo", firstFlightSelected.getFlightNo());
            intent.putExtra("cabin", firstClassSelected.getName());
            intent.putExtra("depDateBack", flightInfoBean.getDepDate());
            intent.putExtra("flightNoBack", flightInfoBean.getFlightNo());
            intent.putExtra("cabinBack", classInfoBean.getName());
            // 机票金额成人价格 + 建设费 + 燃油费
            intent.putExtra("totalPrice", String.valueOf(Integer.valueOf(firstClassSelected.getAdultprice()).intValue() +
                    Integer.valueOf(classInfoBean.getAdultprice()).intValue()
                    + AppUtil.stringToInt(firstFlightSelected.getAirporttax())
                    + AppUtil.stringToInt(firstFlightSelected.getAdultfueltax())
                    + AppUtil.stringToInt(flightInfoBean.getAirporttax())
                    + AppUtil.stringToInt(flightInfoBean.getAdultfueltax())));
        }

        context.startActivity(intent);
    }

    static class ChildViewHolder {
        @BindView(R.id.cabin_text)
        TextView cabinText;     //旅行舱位

        @BindView(R.id.rule_text)
        TextView ruleText;       //差旅政策
        @BindView(R.id.booking_button)
        Button bookingButton; //预定按钮
        @BindView(R.id.gpPrice)
        TextView gpPrice; //国际公价
        @BindView(R.id.tv_tip_info)
        TextView tv_tip_info; //优享标识
        @BindView(R.id.change_text)
        TextView changeText;
        @BindView(R.id.discount)
        TextView discount;  // 优惠金额约
        @BindView(R.id.storge)
        TextView storge;
        @BindView(R.id.dashed)
        ImageView dashed;    //虚线图片

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
