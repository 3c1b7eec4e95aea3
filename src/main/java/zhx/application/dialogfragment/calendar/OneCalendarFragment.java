/*
 * Shows a dialog calendar for picking a one-way flight date, with the daily low fare fetched by
 * city pair. The arguments carry a DefaultMonthModel for the month list and bounds, and a
 * CalendarOneWayModel for the cities and the caller type. initEventAndData builds a
 * DefaultMonthHelpr and CalendarAdapter, preselects and scrolls to the given date, and then
 * requests prices. qryLowCalendarSuccess stores the prices and, for group booking, marks dates
 * without a price as unselectable. Tapping a date reports it through the callback and closes the
 * dialog at once.
 */
package zhx.application.dialogfragment.calendar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.bean.calendar.CalendarOneWayModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.CalendarAdapter;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.common.calendar.indicator.DefaultMonthHelpr;
import zhx.application.common.calendar.indicator.MonthDecoration;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.DateUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

/**
 * 单程机票日历 - 注意传递KEY_DEFAULTMONTHMODEL使用
 */

public class OneCalendarFragment extends BaseDialogFragment {
    /**
     * Argument key for the CalendarOneWayModel; it is read in initRequestData, initEventAndData
     * and qryLowCalendarSuccess, so every bundle must carry it.
     */
    public static final String KEY_CALENDAR_INFO="calendarModel";
    public static final String KEY_DEFAULTMONTHMODEL="defaultMonthModel";

    /**
     * Values compared with CalendarOneWayModel.fromType; this class checks only FROM_GROUP_BOOK,
     * which turns on unselectable-date handling.
     */
    public static final String FROM_TICKET_BOOK="ticketBook";
    public static final String FROM_TICKET_MILEAGE_BOOK="ticketMileageBook";
    public static final String FROM_GROUP_BOOK="ticketGroupBook";

    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;
    private DefaultMonthHelpr helpr;
    private CalendarAdapter mCalendarAdapter;
    private DefaultDateCallBack defaultDateCallBack;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_layout_flight_dynamics_calendar;
    }

    /*
    * 加载单程低价
    */
    private void initRequestData() {
        CalendarOneWayModel calendarOneWayModel = (CalendarOneWayModel) getArguments().getSerializable(KEY_CALENDAR_INFO);
        String org = calendarOneWayModel.org;
        String dst = calendarOneWayModel.dst;
        final Map<String, Object> map = new HashMap<>();
        // The map stays empty and no request is sent when either city is empty, so the calendar
        // shows no prices.
        if (!TextUtils.isEmpty(org) && !TextUtils.isEmpty(dst)) {
            map.put("depCity", org);
            map.put("arrCity", dst);
            RequestUtils.requestPost(GlobalConstants.UEL_ONE_CALENDAR, JsonUtil.serialize(map), new BeanCallBack<Map<String, Object>>() {

                @Override
                public void onResponse(Map<String, Object> response) {
                    // The callback hands over the parsed map directly, keyed by date string, each
                    // value being a map that holds a "price" entry.
                    qryLowCalendarSuccess(response);
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        }
    }
    /*
    * 初始化控件
    */
    @Override
    protected void initEventAndData() {
        animStyleId = R.style.DialogBaseAnimation;
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.date_selection));
        Bundle bundle = getArguments();
        DefaultMonthModel info = (DefaultMonthModel) bundle.getSerializable(KEY_DEFAULTMONTHMODEL);
        helpr = new DefaultMonthHelpr(getActivity(), info.max, info.min);
        CalendarOneWayModel calendarOneWayModel = (CalendarOneWayModel) bundle.getSerializable(KEY_CALENDAR_INFO);
        // For group booking, the helper first gets the string of dates between min and max.
        // qryLowCalendarSuccess later replaces it with only the dates that came back without a
        // price.
        if (TextUtils.equals(calendarOneWayModel.fromType, FROM_GROUP_BOOK)) {
            String datestr = DateUtils.getBetweenDateString(info.min.toPrice(), info.max.toPrice());
            helpr.setUnSelectDateInfo(datestr);
        }
        // Must be set before the scroll loop below, which reads the selected calendar's year and
        // month.
        helpr.setmSelectCalendar(CalendarUtils.getCalendarDate(info.selectDate));
        mCalendarAdapter = new CalendarAdapter(info.month, helpr);
        // The adapter is refreshed first. The date is reported only if a callback exists and a
        // selection is present, and the dialog closes in either case.
        helpr.setOnSelectDateChangedListeners(calendar1 -> {
            mCalendarAdapter.notifyDataSetChanged();
            if (defaultDateCallBack != null && helpr.getmSelectCalendar() != null) {
                CalendarModel model = helpr.getmSelectCalendar();
                defaultDateCallBack.onSelectDate(model.toPrice());
            }
            dismiss();
        });
        recyler_view_calendar.addItemDecoration(new MonthDecoration(mActivity, info.month));
        recyler_view_calendar.setAdapter(mCalendarAdapter);

        // Month entries hold the year at [0] and the month at [1]; the first match sets the scroll
        // position, and with no match the list stays at the top.
        for (int i = 0; i < info.month.size(); i++) {
            if (info.month.get(i)[0] == helpr.getmSelectCalendar().getYear() && info.month.get(i)[1] == helpr.getmSelectCalendar().getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
        initRequestData();
    }
    /*
    * 成功回调
    */
    public void qryLowCalendarSuccess(Map<String, Object> lowerPriceInfo) {
        CalendarOneWayModel calendarOneWayModel = (CalendarOneWayModel) getArguments().getSerializable(KEY_CALENDAR_INFO);
        if (TextUtils.equals(calendarOneWayModel.fromType, FROM_GROUP_BOOK)) {
            DefaultMonthModel info = (DefaultMonthModel) getArguments().getSerializable(KEY_DEFAULTMONTHMODEL);
            // Builds the unselectable set from the min..max date strings, using the same format as
            // the keys of the price map.
            List<String> listDate = DateUtils.getBetweenDateYY_MM_DD(info.min.toPrice(), info.max.toPrice());
            StringBuffer stringBuffer = new StringBuffer();
            if (ListUtils.listHaveData(listDate)) {
                for (String keyStr : listDate) {
                    // Dates missing from the response are not added; only dates whose entry has an
                    // empty price are. For example, with three dates in range where only the
                    // middle one's entry has an empty price, the string holds just that date's
                    // key.
                    if (lowerPriceInfo.containsKey(keyStr)) {
                        Map<String, Object> lowerPrice = (Map<String, Object>) lowerPriceInfo.get(keyStr);
                        String price = MapUtils.getObject(lowerPrice.get("price"));
                        if (TextUtils.isEmpty(price)) {
                            // Keys are joined with no separator, the same single string form that
                            // setUnSelectDateInfo received in initEventAndData.
                            stringBuffer.append(keyStr);
                        }
                    }
                }
            }
            // An empty string is passed when no date qualifies, which replaces the initial
            // full-range string.
            helpr.setUnSelectDateInfo(stringBuffer.toString());
        }
        helpr.setLowerPriceInfo(lowerPriceInfo);
        mCalendarAdapter.notifyDataSetChanged();
    }

    /**
     * A null callback is simply not set; picking a date then only closes the dialog.
     */
    public static void newInstance(AppCompatActivity appCompatActivity, DefaultMonthModel info,CalendarOneWayModel calendarOneWayModel, DefaultDateCallBack callback) {
        OneCalendarFragment fragment = new OneCalendarFragment();
        if (callback != null) {
            fragment.setDefaultDateCallBack(callback);
        }
        fragment.setArguments(getArgs(info,calendarOneWayModel));
        fragment.showFragment(appCompatActivity, OneCalendarFragment.class.getSimpleName());
    }

    /**
     * The bundle is keyed by the two class constants, which initEventAndData and the request code
     * read back.
     */
    public static Bundle getArgs(DefaultMonthModel info,CalendarOneWayModel calendarOneWayModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DEFAULTMONTHMODEL, info);
        bundle.putSerializable(KEY_CALENDAR_INFO, calendarOneWayModel);
        return bundle;
    }
    /*
    * 设置日期回调
    */
    public void setDefaultDateCallBack(DefaultDateCallBack defaultDateCallBack) {
        this.defaultDateCallBack = defaultDateCallBack;
    }

    /**
     * Receives the picked date in CalendarModel.toPrice() format.
     */
    public interface DefaultDateCallBack {
        void onSelectDate(String date);
    }
}
