/*
 * Feeds an expandable list of flight search results for one trip of a search: each group row is a
 * flight from that trip, and each child row is a cabin offer picked from that flight. The
 * constructor and updateSearchResult select the trip's flights by mTripIndex and record whether it
 * is the last trip, while updateList swaps in another flight list for the same trip. Every child
 * count and child lookup goes through getChildClassInfoList, which decides which cabins appear. A
 * booking tap on an earlier trip stores the chosen flight and cabin in the application object and
 * opens the next trip's list; on the last trip, ticketBooking reads those stored choices back to
 * price the order and open the booking screen.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightMoreActivity;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.ProductRulesActivity;
import zhx.application.bean.flightsearch.BaggageBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.bean.flightsearch.TripsBean;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.CustomDialog;

/**
 * 机票搜索结果列表的Adapter
 */

public class FlightResultListAdapter extends BaseExpandableListAdapter {

    /**
     * Flights shown as groups; null until a result is given, in which case getGroupCount reports
     * zero.
     */
    private List<FlightInfoBean> mFlightInfoBeanList;
    /**
     * Position of this trip in the result; index 0 is booked as one-way, and the next trip's
     * screen receives this value plus one.
     */
    private int mTripIndex;
    /**
     * True when mTripIndex is the result's final trip; it switches the booking button from opening
     * the next trip's list to starting the booking.
     */
    private boolean mIsLastTrip;
    private FlightSearchResultBean mFlightSearchResultBean;

    public FlightResultListAdapter(FlightSearchResultBean flightSearchResultBean, int tripIndex) {
        mFlightSearchResultBean = flightSearchResultBean;
        mTripIndex = tripIndex;

        // With a null result the list stays null and mIsLastTrip stays false. Example: three trips
        // and tripIndex 2 gives 3 - 1 == 2, so this adapter serves the last trip.
        if (flightSearchResultBean != null) {
            mFlightInfoBeanList = mFlightSearchResultBean.getTrips().get(mTripIndex).getFlights();

            mIsLastTrip = mFlightSearchResultBean.getTrips().size() - 1 == mTripIndex;
        }
    }

    public void updateList(List<FlightInfoBean> flightInfoBeanList) {
        // Only the flights change, for example after sorting or filtering; the result object, trip
        // index and last-trip flag are kept.
        mFlightInfoBeanList = flightInfoBeanList;
        notifyDataSetChanged();
    }

    /**
     * 更新搜索结果
     */
    public void updateSearchResult(FlightSearchResultBean flightSearchResultBean) {
        mFlightSearchResultBean = flightSearchResultBean;
        // A null result keeps the old flight list and last-trip flag, but the stored result
        // becomes null and the list is still refreshed.
        if (flightSearchResultBean != null) {
            mFlightInfoBeanList = mFlightSearchResultBean.getTrips().get(mTripIndex).getFlights();

            mIsLastTrip = mFlightSearchResultBean.getTrips().size() - 1 == mTripIndex;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mFlightInfoBeanList == null ? 0 : mFlightInfoBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the filtered cabins, so a group has at most two children, not the flight's full
        // cabin list.
        return getChildClassInfoList(groupPosition).size();
    }

    @Override
    public FlightInfoBean getGroup(int groupPosition) {
        return mFlightInfoBeanList.get(groupPosition);
    }

    @Override
    public ClassInfoBean getChild(int groupPosition, int childPosition) {
        return getChildClassInfoList(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, which shift whenever the list is replaced, so they are declared
     * unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Rows are recycled: a new row is inflated only when none is offered, and its holder is
        // kept in the view tag for reuse.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_flight_result, null);

            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final FlightInfoBean bean = mFlightInfoBeanList.get(groupPosition);

        // Both states are set on each bind because a recycled row may still show the other state's
        // arrow and background.
        if (isExpanded) {
            holder.cellStatueImage.setImageResource(R.drawable.icon_cell_up);
            holder.itemLayout.setBackgroundResource(R.drawable.item_flight_result_bg_expend);
        } else {
            holder.cellStatueImage.setImageResource(R.drawable.icon_cell_down);
            holder.itemLayout.setBackgroundResource(R.drawable.item_flight_result_bg);
        }

        holder.depTime.setText(bean.getDeptime());
        holder.arrTime.setText(bean.getArrtime());
        holder.depCity.setText(bean.getDepPortZhName() + StringUtil.dealNullStr(bean.getDeptTerm()));
        holder.arrCity.setText(bean.getArrPortZhName() + StringUtil.dealNullStr(bean.getArriTerm()));

        String stopnumber = bean.getStopnumber();
        // An empty or "0" stop count shows the direct-flight text; any other value shows the stop
        // text without the number.
        if (TextUtils.isEmpty(stopnumber) || "0".equals(stopnumber)) {
            holder.stopNum.setText(convertView.getContext().getString(R.string.flight_to));
        } else {
            holder.stopNum.setText(convertView.getContext().getString(R.string.flight_stop));
        }

        holder.flyTime.setText(DateUtil.getDurationTime(bean.getFlyTime()));

        String flightNo = bean.getFlightNo();
        SpanUtils.Builder builder = SpanUtils.getBuilder("");

        String code = null;
        // The first two characters of the flight number are the code passed to the icon and name
        // lookups; with no flight number the code stays null.
        if (!TextUtils.isEmpty(flightNo)) {
            code = flightNo.substring(0, 2);
        }

        int resId = AppUtil.getFlightIcon(code);
        // A zero resource id means no icon, so the drawable span is left out.
        if (resId != 0) {
            builder.append("drawable").setResourceId(resId);
        }
        builder.append(AppUtil.getFlightName(code) + flightNo).append(" | ")
                .append(String.format(convertView.getContext().getString(R.string.flight_type), bean.getPlanezhname()));

        String meal = AppUtil.getMeal(bean.getMeal());
        if (!TextUtils.isEmpty(meal)) {
            builder.append(" | " + meal);
        }

        // Code share is flagged by "Y" or "true" in any letter case; it appends a coloured
        // "shared" marker and enables the info tap.
        boolean isCodeShare = "Y".equalsIgnoreCase(bean.getCodeShare()) || "true".equalsIgnoreCase(bean.getCodeShare());
        if (isCodeShare) {
            builder.append(" | ").append("共享").setForegroundColor(ContextCompat.getColor(convertView.getContext(), R.color.flight_reservation_color));
        }
        holder.tv_flight_info.setText(builder.create());

        final String codeShareInfo = bean.getCodeShareInfo();

        // A listener is set in both branches so that a recycled row that once showed a code-share
        // flight loses its dialog tap. The icon id is worked out once per bind from the first two
        // characters of the code-share info, and is zero when that info is empty.
        if (isCodeShare) {
            final int codeShareIconId = TextUtils.isEmpty(codeShareInfo) ? 0 : AppUtil.getFlightIcon(codeShareInfo.substring(0, 2));
            holder.tv_flight_info.setOnClickListener(v -> {
                if (isCodeShare) {
                    showCodeShareDialog(v.getContext(), bean.getCodeShareInfo(), codeShareIconId);
                }
            });
        } else {
            holder.tv_flight_info.setOnClickListener(v -> {

            });
        }

        // Price and discount are cleared first, so when the flight has no cabins or a value does
        // not parse, the caught exception leaves blanks instead of a recycled row's old figures.
        holder.gpPrice.setText("");
        holder.discount.setText("");
        try {
            ClassInfoBean classInfoBean = bean.getCabins().get(0);
            holder.gpPrice.setText(String.format(convertView.getContext().getString(R.string.flight_price), classInfoBean.getAdultprice()));
            // The discount is one price field minus the other, the first parsed as a double and
            // cut to int: 1200.0 and 880 give 320.
            int discount = Double.valueOf(classInfoBean.getGbAdultPrice()).intValue() - Integer.valueOf(classInfoBean.getAdultprice()).intValue();
            holder.discount.setText(String.format(convertView.getContext().getString(R.string.flight_discount), discount));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_flight_child_result, null);

            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final FlightInfoBean flightInfoBean = mFlightInfoBeanList.get(groupPosition);
        // childPosition indexes the filtered list, not the flight's raw cabins.
        final ClassInfoBean classInfoBean = getChildClassInfoList(groupPosition).get(childPosition);
        holder.cabinText.setText(String.format(convertView.getContext().getString(R.string.flight_cabin),
                classInfoBean.getLabel(), classInfoBean.getName()));

        // A cabin named "Y" gets the easy refund-and-change tag, a label containing business or
        // first class gets the comfort tag, and any other cabin gets none; the name check runs
        // first, so a "Y" cabin never gets the comfort tag.
        if ("Y".equalsIgnoreCase(classInfoBean.getName())) {
            String opertType = convertView.getContext().getString(R.string.string_flight_rule, "退改便捷");
            holder.changeText.setText(Html.fromHtml(opertType));
        } else if (classInfoBean.getLabel().contains("公务") || classInfoBean.getLabel().contains("头等")) {
            String opertType = convertView.getContext().getString(R.string.string_flight_rule, "舒适体验");
            holder.changeText.setText(Html.fromHtml(opertType));
        } else {
            holder.changeText.setText("");
        }

        if (!TextUtils.isEmpty(classInfoBean.getCabinAdv())) {
            //--如果有运营文案，则屏蔽退改便捷和舒适体验文案
            holder.changeText.setText("");
            // The cabin's own text goes into the tip view through the same rule template used for
            // the tags.
            String opertType = convertView.getContext().getString(R.string.string_flight_rule, classInfoBean.getCabinAdv());
            holder.tv_tip_info.setText(Html.fromHtml(opertType));
        } else {
            holder.tv_tip_info.setText("");
        }

        holder.gpPrice.setText(String.format(convertView.getContext().getString(R.string.flight_price), classInfoBean.getAdultprice()));

        int discount = 0;
        // Here missing prices leave the discount at zero instead of skipping the text, so the
        // discount line is set on every bind.
        if (!TextUtils.isEmpty(classInfoBean.getGbAdultPrice()) && !TextUtils.isEmpty(classInfoBean.getAdultprice())) {
            discount = Double.valueOf(classInfoBean.getGbAdultPrice()).intValue() - Integer.valueOf(classInfoBean.getAdultprice()).intValue();
        }
        holder.discount.setText(String.format(convertView.getContext().getString(R.string.flight_discount), discount));

        // INVISIBLE rather than GONE keeps the view's space in the row when there is no info text.
        if (!TextUtils.isEmpty(classInfoBean.getInfo())) {
            holder.storge.setText(String.format(convertView.getContext().getString(R.string.flight_storge), classInfoBean.getInfo()));
            holder.storge.setVisibility(View.VISIBLE);
        } else {
            holder.storge.setVisibility(View.INVISIBLE);
        }

        // The more-cabins link appears only on the last child, and only when the flight has more
        // than two raw cabins, that is more than the children shown. Example: five cabins filtered
        // to two children shows it on child 1.
        if (flightInfoBean.getCabins().size() > 2) {
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                holder.searchMoreText.setVisibility(View.VISIBLE);
            } else {
                holder.searchMoreText.setVisibility(View.GONE);
            }
        } else {
            holder.searchMoreText.setVisibility(View.GONE);
        }

        holder.searchMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(v.getContext(), FlightMoreActivity.class);
                intent.putExtra("flight_info", flightInfoBean);
                // The full result travels through the DataHolder singleton under "flight_result";
                // only the flight and the trip index go into the intent.
                DataHolder.getInstance().setData("flight_result", mFlightSearchResultBean);
                intent.putExtra("trip_index", mTripIndex);
                v.getContext().startActivity(intent);
                SensorsUtils.setMoreCabinEvent(); //统计
            }
        });

        String opertType;
        // The rule text depends on refund or reissue entries and on extra baggage; both fallback
        // branches use the same string.
        if (ListUtils.listHaveData(classInfoBean.getRefunds()) || ListUtils.listHaveData(classInfoBean.getReissues())) {
            if (isHavaExtrapack(classInfoBean.getBaggage())) {
                opertType = convertView.getContext().getString(R.string.string_flight_rule_pack);
            } else {
                opertType = convertView.getContext().getString(R.string.flight_rule_pack);
            }
        } else {
            opertType = convertView.getContext().getString(R.string.flight_rule_pack);
        }
        holder.ruleText.setText(opertType);
        holder.ruleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flight's port names are written into the shared cabin object itself before
                // it is handed to the rules screen.
                classInfoBean.setDepPortZhName(flightInfoBean.getDepPortZhName());
                classInfoBean.setArrPortZhName(flightInfoBean.getArrPortZhName());
                ProductRulesActivity.startProductRules(v.getContext(), classInfoBean);
            }
        });

        holder.bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cabin is disabled on tap and re-enabled 500 ms later by a Handler on the
                // calling thread, so repeated taps within that window are ignored.
                if (!classInfoBean.isEnable()) {
                    return;
                }
                classInfoBean.setEnable(false);

                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        classInfoBean.setEnable(true);
                    }
                };
                handler.postDelayed(runnable, 500);

                if (mIsLastTrip) {
                    try {
                        // For a later trip the departure must come at least 120 minutes after the
                        // stored previous flight's arrival; arrival 10:00 and departure 11:30
                        // gives 90 and stops with a toast. Any exception in this check is caught
                        // and booking goes ahead.
                        if (mTripIndex != 0) {
                            FlightInfoBean preFlightInfoBean = MyApplication.getInstance().getmPreSelectedFlight();
                            String preFlightDateStr = preFlightInfoBean.getArriDate() + " " + preFlightInfoBean.getArrtime();
                            String flightDateStr = flightInfoBean.getDepDate() + " " + flightInfoBean.getDeptime();
                            long diff = DateUtil.getBetweenMinute(preFlightDateStr, flightDateStr);
                            if (diff < 120) {
                                ToastUtil.showLong(v.getContext(), v.getContext().getString(R.string.selected_date_limit));
                                return;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    ticketBooking(parent.getContext(), flightInfoBean, classInfoBean);
                } else {
                    // On an earlier trip the choice is stored for later pricing, and the next
                    // screen gets the next trip index plus this flight's arrival and departure
                    // ports joined by "&&".
                    MyApplication.getInstance().setmPreSelectedFlight(flightInfoBean);
                    MyApplication.getInstance().setmPreSelectedClass(classInfoBean);

                    Intent intent = new Intent(parent.getContext(), FlightListActivity.class);
                    DataHolder.getInstance().setData("flight_result", mFlightSearchResultBean);
                    intent.putExtra("trip_index", mTripIndex + 1);
                    intent.putExtra("isOneWay", false);
                    intent.putExtra("last_start_end_par", flightInfoBean.getArrport() + "&&" + flightInfoBean.getDepport());
                    parent.getContext().startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * 是否有额外行礼
     */
    private boolean isHavaExtrapack(BaggageBean baggage) {
        // Any non-empty shipment, hand or remark field counts as extra baggage; a null baggage
        // counts as none.
        boolean havepack = false;
        if (baggage != null) {
            if (!TextUtils.isEmpty(baggage.getShipment()) || !TextUtils.isEmpty(baggage.getHand()) || !TextUtils.isEmpty(baggage.getBaggageRemark()))
                havepack = true;
        }
        return havepack;
    }

    /**
     * 发起订票
     */
    private void ticketBooking(Context context, FlightInfoBean flightInfoBean, ClassInfoBean classInfoBean) {
        // Trip index 0 is booked one-way; any later index books the stored earlier flight as the
        // outbound leg and this flight as the return.
        boolean isOneWay = false;
        if (mTripIndex == 0) {
            isOneWay = true;
        }
        String departureSite = SharedPrefUtils.getString(context, "departureSite", null);
        String destination = SharedPrefUtils.getString(context, "destination", null);

        Intent intent = new Intent();
        intent.setClass(context, FlightPriceActivity.class);

        intent.putExtra("isOneWay", isOneWay);
        intent.putExtra("departureSite", departureSite);
        intent.putExtra("destination", destination);

        intent.putExtra("depCityCode", flightInfoBean.getDepport());
        intent.putExtra("arrCityCode", flightInfoBean.getArrport());

        if (isOneWay) {
            intent.putExtra("depDate", flightInfoBean.getDepDate());
            intent.putExtra("flightNo", flightInfoBean.getFlightNo());
            intent.putExtra("cabin", classInfoBean.getName());

            //--计算总价
            int adultPrice = 0;
            // The total is the cabin price plus airport tax plus fuel tax, e.g. 880 + 50 + 0 =
            // 930, sent as a string.
            adultPrice += Integer.valueOf(classInfoBean.getAdultprice());
            adultPrice += AppUtil.stringToInt(flightInfoBean.getAirporttax());
            adultPrice += AppUtil.stringToInt(flightInfoBean.getAdultfueltax());

            intent.putExtra("totalPrice", String.valueOf(adultPrice));
        } else {
            // These come from the application object, set by the booking tap on the earlier trip's
            // list.
            FlightInfoBean preFlightInfoBean = MyApplication.getInstance().getmPreSelectedFlight();
            ClassInfoBean preClassInfoBean = MyApplication.getInstance().getmPreSelectedClass();

            intent.putExtra("depDate", preFlightInfoBean.getDepDate());
            intent.putExtra("flightNo", preFlightInfoBean.getFlightNo());
            intent.putExtra("cabin", preClassInfoBean.getName());

            intent.putExtra("depDateBack", flightInfoBean.getDepDate());
            intent.putExtra("flightNoBack", flightInfoBean.getFlightNo());
            intent.putExtra("cabinBack", classInfoBean.getName());

            // The two-leg total adds both cabin prices and both legs' taxes, e.g. 880 + 760 + 50 +
            // 20 + 50 + 20 = 1780.
            int adultPrice = 0;
            adultPrice += Integer.valueOf(preClassInfoBean.getAdultprice());
            adultPrice += Integer.valueOf(classInfoBean.getAdultprice());
            adultPrice += AppUtil.stringToInt(preFlightInfoBean.getAirporttax());
            adultPrice += AppUtil.stringToInt(preFlightInfoBean.getAdultfueltax());
            adultPrice += AppUtil.stringToInt(flightInfoBean.getAirporttax());
            adultPrice += AppUtil.stringToInt(flightInfoBean.getAdultfueltax());

            intent.putExtra("totalPrice", String.valueOf(adultPrice));
        }

        context.startActivity(intent);
    }

    /**
     * 获取当前的子cabin列表,只显示经济舱和公务舱和头等舱
     */
    private List<ClassInfoBean> getChildClassInfoList(int groupPosition) {
        FlightInfoBean bean = mFlightInfoBeanList.get(groupPosition);
        List<ClassInfoBean> classInfoBeanList = new ArrayList<>();

        List<ClassInfoBean> cabins = bean.getCabins();

        List<ClassInfoBean> classInfoBeans = new ArrayList<>();

        // Only cabins whose label contains economy, business or first class are kept, in their
        // original order; a flight with no cabins yields an empty list.
        if (cabins != null && cabins.size() > 0) {
            int totalCount = cabins.size();

            for (int i = 0; i < totalCount; i++) {
                if (cabins.get(i).getLabel().contains("经济")
                        || cabins.get(i).getLabel().contains("公务")
                        || cabins.get(i).getLabel().contains("头等")) {
                    classInfoBeans.add(cabins.get(i));
                }
            }
        }

        // One match shows one child. With more, the first match is kept and the second is the last
        // economy match after it, falling back to the last match. Example: [first, economy A,
        // economy B, business] gives first and economy B.
        if (classInfoBeans.size() == 1) {
            classInfoBeanList.addAll(classInfoBeans);
        } else if (classInfoBeans.size() > 1) {
            classInfoBeanList.add(classInfoBeans.get(0));

            ClassInfoBean secondBean = classInfoBeans.get(classInfoBeans.size() - 1);
            for (int i = classInfoBeans.size() - 1; i > 0; i--) {
                if (classInfoBeans.get(i).getLabel().contains("经济")) {
                    secondBean = classInfoBeans.get(i);
                    break;
                }
            }

            classInfoBeanList.add(secondBean);
        }

        return classInfoBeanList;
    }

    /**
     * 显示codeShare弹窗
     *
     * @param flightInfo 航班号
     */
    private void showCodeShareDialog(Context context, String flightInfo, int resIcon) {
        // An empty code-share number shows no dialog; otherwise its first two characters drive the
        // name lookup, and the icon found by the caller is shown.
        if (TextUtils.isEmpty(flightInfo)) {
            return;
        }
        String code = flightInfo.substring(0, 2);
        final CustomDialog customDialog = new CustomDialog(context, View.VISIBLE, View.GONE);
        customDialog.setTitle(context.getString(R.string.actual_carrier));
        customDialog.setMessage(AppUtil.getFlightName(code) + flightInfo);
        customDialog.setImageId(resIcon);
        customDialog.setLeftOnclickListener(context.getString(R.string.i_know), new CustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; their buttons and links handle taps themselves.
        return false;
    }

    /**
     * Group row views, filled by ButterKnife in the constructor from the inflated layout.
     */
    static class GroupViewHolder {
        @BindView(R.id.depTime)
        TextView depTime;
        @BindView(R.id.arrTime)
        TextView arrTime;
        @BindView(R.id.depCity)
        TextView depCity;
        @BindView(R.id.arrCity)
        TextView arrCity;
        @BindView(R.id.stopNum)
        TextView stopNum;
        @BindView(R.id.flyTime)
        TextView flyTime;
        @BindView(R.id.gpPrice)
        TextView gpPrice;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.cell_statue_image)
        ImageView cellStatueImage;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.tv_flight_info)
        TextView tv_flight_info;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Child row views; its generated binding fills these fields and clears them on unbind.
     */
    static class ChildViewHolder {
        @BindView(R.id.cabin_text)
        TextView cabinText;
        @BindView(R.id.rule_text)
        TextView ruleText;
        @BindView(R.id.change_text)
        TextView changeText;
        @BindView(R.id.tv_tip_info)
        TextView tv_tip_info;        //运营优化文案
        @BindView(R.id.booking_button)
        Button bookingButton;
        @BindView(R.id.gpPrice)
        TextView gpPrice;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.storge)
        TextView storge;
        @BindView(R.id.search_more_text)
        TextView searchMoreText;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
