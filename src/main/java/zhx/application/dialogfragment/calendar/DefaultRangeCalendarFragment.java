/*
 * Shows a dialog calendar for picking a round-trip departure and return date, and shades days with
 * low fares fetched from the server. initEventAndData reads the month model from the arguments,
 * builds a BaseRangeHelper and RangeCalendarAdapter over it, scrolls to the departure month, and
 * then requests prices. When only a start date is picked, the return-leg prices are fetched again
 * for that start. When an end date is picked, both dates go to the callback and the dialog closes.
 * Price responses reach the helper through getTwoRtTCalendarSuccess, which refreshes the adapter.
 */
package zhx.application.dialogfragment.calendar;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.airtickets.TicketQryModel;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.BaseRangeHelper;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.common.calendar.indicator.MonthDecoration;
import zhx.application.common.calendar.indicator.RangeCalendarAdapter;
import zhx.application.common.calendar.indicator.RangeDateChangedListeners;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.TextUtils;

/**
 * 往返机票日历对话框
 */

public class DefaultRangeCalendarFragment extends BaseDialogFragment {


    /**
     * Argument key for the TicketQryModel; initRequestData reads it, so every bundle must carry
     * it, as getArgs does.
     */
    public static final String KEY_TICKET_QRY_MODEL="ticketQryModel";
    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;

    /**
     * Holds the selected range and the low-price map that the adapter draws from; created in
     * initEventAndData before any listener or request uses it.
     */
    private BaseRangeHelper helpr;
    private RangeCalendarAdapter mCalendarAdapter;
    private DefaultRangeDateCallBack defaultDateCallBack;
    /**
     * Sent as goDate; set from the model at startup and replaced whenever the user picks a new
     * start date.
     */
    private String selectStartDate;
    /**
     * Sent as backDate; set from the model at startup and replaced once an end date is picked.
     */
    private String selectBackDate;


    /**
     * 加载二程低价
     */
    private void initRequestData() {
        // Arguments without this key make the cast yield null and the next line fail, so callers
        // should build the bundle with getArgs.
        TicketQryModel ticketQryModel= (TicketQryModel) getArguments().getSerializable(KEY_TICKET_QRY_MODEL);
        // No request is sent when either city code is empty, and the calendar then shows no
        // prices.
        if (!TextUtils.isEmpty(ticketQryModel.getDepartCityCode()) && !TextUtils.isEmpty(ticketQryModel.getArriveCityCode())) {
            Map<String, Object> map = new HashMap<>();
            map.put("depCity", ticketQryModel.getDepartCityCode());
            map.put("arrCity", ticketQryModel.getArriveCityCode());
            map.put("goDate",selectStartDate);
            map.put("backDate", selectBackDate);
            RequestUtils.requestPost(GlobalConstants.UEL_GOBACK_CALENDAR, JsonUtil.serialize(map), new BeanCallBack<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The prices sit in the "RT" field of the response JSON, which is turned
                        // into a map; if parsing fails, the current price map stays as it is.
                        JSONObject object = new JSONObject(response);
                        Map<String, Object> resultInfo = JsonUtil.map(object.optString("RT"));
                        getTwoRtTCalendarSuccess(resultInfo);
                    } catch (JSONException e) {
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        }
    }

    @Override
    protected void initEventAndData() {
        animStyleId = R.style.DialogBaseAnimation;
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.date_selection));
        Bundle bundle = getArguments();
        DefaultMonthModel defaultMonthModel = (DefaultMonthModel) bundle.getSerializable("model");
        helpr = new BaseRangeHelper(getActivity(), defaultMonthModel.max, defaultMonthModel.min,true);
        mCalendarAdapter = new RangeCalendarAdapter(defaultMonthModel.month, helpr);
        helpr.setRangeStartCalendar(CalendarModel.getInstance(defaultMonthModel.selectDate));
        helpr.setRangeEndCalendar(CalendarModel.getInstance(defaultMonthModel.selectBackDate));
        helpr.setOnRangeDateChangedListeners((startCalendar, endCalendar) -> mCalendarAdapter.notifyDataSetChanged());

        // Parsed separately here because the scroll loop below needs the year and month of the
        // departure date.
        CalendarModel selectedDate =  CalendarUtils.getCalendarDate(defaultMonthModel.selectDate);
        helpr.setOnRangeDateChangedListeners(new RangeDateChangedListeners() {
            @Override
            public void onRangeDateChanged(CalendarModel startCalendar, CalendarModel endCalendar) {
                // A non-null end means the range is complete. Otherwise only a start has been
                // tapped and the dialog stays open for the return date.
                if (endCalendar != null) {
                    selectBackDate = endCalendar.toPrice();
                    if (defaultDateCallBack != null) {
                        defaultDateCallBack.onSelectDate(startCalendar.toPrice(), endCalendar.toPrice());
                    }
                    // Dismisses after 200 ms on the main looper, so the redrawn selection is
                    // briefly visible before the dialog closes.
                    new Handler().postDelayed(() -> dismiss(), 200);
                } else {
                // Both dates use toPrice() format, the same format the request sends and the
                // callback receives.
                selectStartDate = startCalendar.toPrice();
                // The request is asynchronous, so the old prices are cleared on the next line
                // right away; the new map replaces them when the response arrives.
                initRequestData();
                    helpr.setLowerPriceInfo(new HashMap<>());
                }
                mCalendarAdapter.notifyDataSetChanged();
            }
        });

        recyler_view_calendar.addItemDecoration(new MonthDecoration(mActivity,  defaultMonthModel.month));
        recyler_view_calendar.setAdapter(mCalendarAdapter);

        // Each month entry is an int array holding the year at [0] and the month at [1]. If the
        // third entry matches the departure date's year and month, the list scrolls to position 2;
        // with no match it stays at the top.
        for (int i = 0; i < defaultMonthModel.month.size(); i++) {
            if (defaultMonthModel.month.get(i)[0] == selectedDate.getYear() && defaultMonthModel.month.get(i)[1] == selectedDate.getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
        // These are set before the first request so that it carries the dates the dialog opened
        // with.
        selectStartDate=defaultMonthModel.selectDate;
        selectBackDate=defaultMonthModel.selectBackDate;
        initRequestData();
    }

   //返回替换数据
    public void getTwoRtTCalendarSuccess(Map<String, Object> lowerPriceInfo) {
        helpr.setLowerPriceInfo(lowerPriceInfo);
        mCalendarAdapter.notifyDataSetChanged();
    }

    /**
     * A null callback is simply not set; picking a range then only closes the dialog. The dialog
     * is shown with the class's simple name as its tag.
     */
    public static void newInstance(AppCompatActivity appCompatActivity, DefaultMonthModel info,TicketQryModel ticketQryModel,DefaultRangeDateCallBack callback) {
        DefaultRangeCalendarFragment fragment = new DefaultRangeCalendarFragment();
        if (callback != null) {
            fragment.setDefaultDateCallBack(callback);
        }
        fragment.setArguments(getArgs(info,ticketQryModel));
        fragment.showFragment(appCompatActivity, DefaultRangeCalendarFragment.class.getSimpleName());
    }

    public static Bundle getArgs(DefaultMonthModel info,TicketQryModel ticketQryModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", info);
        bundle.putSerializable(KEY_TICKET_QRY_MODEL, ticketQryModel);
        return bundle;
    }

    public void setDefaultDateCallBack(DefaultRangeDateCallBack defaultDateCallBack) {
        this.defaultDateCallBack = defaultDateCallBack;
    }

    /**
     * Both strings are in CalendarModel.toPrice() format.
     */
    public interface DefaultRangeDateCallBack {
        void onSelectDate(String startDate, String EndDate); //起始时间,回程时间
    }

    @Override
    public void dismiss() {
        // Tears down the ImmersionBar attached to the host activity before the normal dismiss; the
        // delayed close after a range pick goes through here too.
        ImmersionBar.with(mActivity).destroy();
        super.dismiss();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_range_calendar;
    }
}
