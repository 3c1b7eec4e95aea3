/*
 * Lets the user pick a one-way travel date either from a month calendar or from a scrollable bar
 * chart of daily low prices, then returns it to the caller. The caller passes a DefaultMonthModel,
 * which sets the calendar range, months and preselected date, and a TicketCalendarBModel, whose
 * city codes drive the price request. initView builds the chart and calendar first and then
 * requests prices. The response fills both the calendar helper and the bars. Picking a date in
 * either view calls setSelectDate, which puts "selectDate" into a RESULT_OK intent and finishes.
 * The radio group switches which view is visible.
 */
package zhx.application.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.listener.OnVisibleListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.bean.airtickets.TicketCalendarBModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.CalendarAdapter;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.common.calendar.indicator.DefaultMonthHelpr;
import zhx.application.common.calendar.indicator.MonthDecoration;
import zhx.application.common.calendar.indicator.WeekView;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.DateUtils;
import zhx.application.util.DisplayUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

/**
 * 单程低价 日历 低价趋势
 */
public class OneLowerCalendarActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OnVisibleListener {

    /**
     * 日历-低价趋势 radio
     */
    @BindView(R.id.rg_lower_calendar)
    RadioGroup rg_lower_calendar;

    /**
     * 日历
     */
    @BindView(R.id.rb_lower_calendar)
    RadioButton rb_lower_calendar;

    /**
     * 低价趋势
     */
    @BindView(R.id.rb_price_trend)
    RadioButton rb_price_trend;

    /**
     * 显示七天
     */
    @BindView(R.id.tv_week_view)
    WeekView tv_week_view;

    /**
     * 日历 recyler view
     */
    @BindView(R.id.recyler_view_calendar)
    RecyclerView recyler_view_calendar;

    /**
     * 柱状图
     */
    @BindView(R.id.view_bar_chart)
    BarChart view_bar_chart;

    /**
     * 当前日期
     */
    @BindView(R.id.tv_date_current)
    TextView tv_date_current;

    /**
     * 一年的所有日历
     */
    private List<String> calendarDates = new ArrayList<>();

    /**
     * 日历传入的数据，
     * 折线图传入的方法
     */
    public static final String KEY_DEFAULTMONTHMODEL = "defaultMonthModel";

    /**
     * 查询低价所需的数据
     */
    public static final String KEY_CALENDAR_INFO = "calendarModel";

    /**
     * 显示月份的 辅助类
     */
    private DefaultMonthHelpr helpr;

    /**
     * 日历品配器
     */
    private CalendarAdapter mCalendarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Must run after initRecycleview and initBarChart, because the response handler uses helpr,
     * mCalendarAdapter and the chart data they create.
     */
    protected void initRequestData() {
        TicketCalendarBModel calendarModel = (TicketCalendarBModel) getIntent().getSerializableExtra(KEY_CALENDAR_INFO);
        String depCity = calendarModel.getDepartCityCode();
        String arrCity = calendarModel.getArriveCityCode();
        Map<String, Object> map = new HashMap<>();
        showNewLoading();
        // The request is sent only when both city codes are non-empty.
        if (!TextUtils.isEmpty(depCity) && !TextUtils.isEmpty(arrCity)) {
            map.put("depCity", depCity);
            map.put("arrCity", arrCity);
            RequestUtils.requestPost(GlobalConstants.UEL_ONE_CALENDAR, JsonUtil.serialize(map), new BeanCallBack<Map<String, Object>>() {
                @Override
                public void onError(Call call, Exception e) {
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(Map<String, Object> response) {
                    // qryLowCalendarSuccess runs before the loading dialog is dismissed.
                    qryLowCalendarSuccess(response);
                    dismissLoadingDialog();
                }
            });
        }
    }

    private void initView() {
        // The same model feeds the chart (selectDate) and the calendar (range, months, selected
        // date).
        DefaultMonthModel defaultMonthModel = (DefaultMonthModel) getIntent().getSerializableExtra(KEY_DEFAULTMONTHMODEL);
        initBarChart(defaultMonthModel);
        initRecycleview(defaultMonthModel);
        rg_lower_calendar.setOnCheckedChangeListener(this);
        initRequestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_lower_calendar;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)  //解决状态栏和布局重叠问题
                .keyboardEnable(true)
                .init();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    public void qryLowCalendarSuccess(Map<String, Object> response) {
        // The raw response map goes to the helper, and the adapter is redrawn so the calendar
        // cells can show prices.
        helpr.setLowerPriceInfo(response);
        mCalendarAdapter.notifyDataSetChanged();
        refreshBarChart(response);
    }


    /**
     * 单程低价 日历
     * 来自别的界面 传入参数
     *
     * @param activity            activity
     * @param requestCode         当前请求的code
     * @param defaultMonthModel   需要传入日历的数据
     * @param calendarOneWayModel 返回的时候 所需要的数据
     */
    public static void startOneLowerCalendar(Activity activity, int requestCode, DefaultMonthModel defaultMonthModel, TicketCalendarBModel calendarOneWayModel) {
        Intent intent = new Intent(activity, OneLowerCalendarActivity.class);
        intent.putExtra(KEY_DEFAULTMONTHMODEL, defaultMonthModel);
        intent.putExtra(KEY_CALENDAR_INFO, calendarOneWayModel);
        // Started for a result. The chosen date comes back as the "selectDate" string extra with
        // RESULT_OK.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_lower_calendar:
                checkedCalendarView(true);
                break;
            case R.id.rb_price_trend:
                checkedCalendarView(false);
                break;
        }
    }


    /**
     * @param isCalendar true :显示日历 false:显示柱状图
     */
    private void checkedCalendarView(boolean isCalendar) {
        // Calendar mode shows the week header and the calendar list. Chart mode shows the month
        // label and the bar chart. The checked tab is also enlarged (18 vs 15) and bolded.
        tv_week_view.setVisibility(isCalendar ? View.VISIBLE : View.GONE);
        recyler_view_calendar.setVisibility(isCalendar ? View.VISIBLE : View.GONE);
        tv_date_current.setVisibility(isCalendar ? View.GONE : View.VISIBLE);
        view_bar_chart.setVisibility(isCalendar ? View.GONE : View.VISIBLE);
        rb_lower_calendar.setTextSize(isCalendar ? 18 : 15);
        rb_price_trend.setTextSize(isCalendar ? 15 : 18);
        rb_lower_calendar.setTypeface(isCalendar ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        rb_price_trend.setTypeface(isCalendar ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
    }


    /**
     * 初始化RecycleView
     */
    private void initRecycleview(DefaultMonthModel defaultMonthModel) {

        // The helper is built from the model's max and min bounds and then holds the selected date
        // for the adapter.
        helpr = new DefaultMonthHelpr(this, defaultMonthModel.max, defaultMonthModel.min);
        helpr.setmSelectCalendar(
                CalendarUtils.getCalendarDate(defaultMonthModel.selectDate));
        mCalendarAdapter = new CalendarAdapter(defaultMonthModel.month, helpr);

        // Any selection change redraws the calendar. A non-null selection is returned right away
        // as the result, and the screen closes.
        helpr.setOnSelectDateChangedListeners(calendar -> {
            mCalendarAdapter.notifyDataSetChanged();
            if (helpr.getmSelectCalendar() != null) {
                setSelectDate(helpr.getmSelectCalendar().toPrice());
            }
        });

        recyler_view_calendar.addItemDecoration(new MonthDecoration(this, defaultMonthModel.month));
        recyler_view_calendar.setAdapter(mCalendarAdapter);

        for (int i = 0; i < defaultMonthModel.month.size(); i++) {
            // Each month entry holds the year at index 0 and the month at index 1. The list
            // scrolls to the first month matching the preselected date. If none matches, it stays
            // at the top.
            if (defaultMonthModel.month.get(i)[0] == helpr.getmSelectCalendar().getYear()
                    && defaultMonthModel.month.get(i)[1] == helpr.getmSelectCalendar().getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * 选择的最终日期
     *
     * @param startDate startDate
     */
    private void setSelectDate(String startDate) {
        // Shared by the calendar and the chart, so both return the same "selectDate" extra.
        Intent intent = new Intent();
        intent.putExtra("selectDate", startDate);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 刷新柱状图
     */
    private void refreshBarChart(Map<String, Object> response) {
        if (response == null)
            return;
        // A lowprice of 0 exits early and leaves the placeholder bars from initBarChart in place.
        float lowestPrice = Float.parseFloat(MapUtils.getObjectToZero(response.get("lowprice")));
        if (lowestPrice == 0) {
            return;
        }
        // Reuses the data set created in initBarChart, so that method must have run before.
        BarData barData = view_bar_chart.getData();
        view_bar_chart.setLowerPriceValue(getString(R.string.string_rmb) + ((int) lowestPrice));
        BarDataSet barDataSet = (BarDataSet) barData.getDataSetByIndex(0);
        ArrayList<BarEntry> yVals = new ArrayList<>();
        // Builds one bar per entry of calendarDates, looked up by date string as a response key.
        // Bars with a real price get the price truncated to an integer. Bars with no entry or a
        // zero price get a placeholder of floor(lowestPrice*3/4)+0.1. For example, a lowprice of
        // 850 gives 637.1.
        for (int i = 0; i < calendarDates.size(); i++) {
            String date = calendarDates.get(i);
            if (response.containsKey(date)) {
                float price = Float.parseFloat(MapUtils.getObjectToZero(((Map) response.get(date)).get("price")));
                if (price == 0) {
                    float topValue = (int) (lowestPrice * 3 / 4) + 0.1f;
                    yVals.add(new BarEntry(i, topValue));
                } else {
                    yVals.add(new BarEntry(i, (int) price));
                }
            } else {
                float topValue = (int) (lowestPrice * 3 / 4) + 0.1f;
                yVals.add(new BarEntry(i, topValue));
            }
        }
        barDataSet.setValueTextSize(10f);
        // 设置新数据
        barDataSet.setValues(yVals);
        barData.notifyDataChanged();
        // Placeholder values end in .1, so "637.1" is drawn as the currency prefix plus "--". Real
        // prices are whole numbers, so 950 prints as "950.0" and is drawn with the prefix and 950.
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (String.valueOf(value).contains(".1"))
                    return getString(R.string.string_rmb) + "--";
                else {
                    return getString(R.string.string_rmb) + ((int) value);
                }
            }
        });
        //画参考线，就是最低价那条线
        LimitLine lowestPriceLine = new LimitLine(lowestPrice, getString(R.string.string_most_lower));
        lowestPriceLine.setLineColor(Color.RED);
        lowestPriceLine.setLineWidth(1f);
        lowestPriceLine.setTextColor(ContextCompat.getColor(this, R.color.color_yellow_text));
        lowestPriceLine.setTextSize(12f);
        lowestPriceLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        lowestPriceLine.enableDashedLine(6f, 6f, 0f);
        view_bar_chart.getAxisLeft().addLimitLine(lowestPriceLine);
        // Tells the chart its data changed before invalidate, so the new bars and limit line are
        // drawn.
        view_bar_chart.notifyDataSetChanged();
        view_bar_chart.invalidate();
    }

    /**
     * 配置柱状图
     */
    private void initBarChart(DefaultMonthModel defaultMonthModel) {
        view_bar_chart.getDescription().setEnabled(false);
        //绘制柱状图的背景
        view_bar_chart.setDrawBarShadow(true);
        //不能缩放
        view_bar_chart.setScaleYEnabled(false);
        view_bar_chart.setOnVisibleListener(this);
        //顶部距离
        view_bar_chart.setBarTicketTop(DisplayUtil.dp2px(60));
        // The chart gets the same list object, which is filled a few lines below.
        view_bar_chart.setCalendarDates(calendarDates);

        //设置X轴
        XAxis xAxis = view_bar_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制x轴
        xAxis.setDrawAxisLine(false);
        //不绘制格网线
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);

        //设置y轴左
        YAxis left = view_bar_chart.getAxisLeft();
        left.setDrawAxisLine(false);
        left.setDrawGridLines(false);
        left.setDrawLabels(false);
        left.setSpaceTop(DisplayUtil.dp2px(30f));

        //设置y轴右
        YAxis right = view_bar_chart.getAxisRight();
        right.setDrawAxisLine(false);
        right.setDrawGridLines(false);
        right.setDrawLabels(false);

        //设置动画效果
        view_bar_chart.animateY(2000);

        view_bar_chart.getLegend().setEnabled(false);//不显示图例
        ArrayList<BarEntry> barEntries = new ArrayList<>();

        String minTime = DateUtils.getCurrentDate();
        // maxTime is derived from minTime by the two DateUtils calls. calendarDates then gets the
        // date strings DateUtils lists between them, and the bar index equals the list index.
        String maxTime = DateUtils.getDateAfterDay(DateUtils.getAfterYearDate(minTime, 1), -1);

        calendarDates.addAll(DateUtils.getBetweenDateList(minTime, maxTime));

        int currentIndex = 0;
        // Finds the bar of the preselected date. If no date matches, index 0 is used.
        for (int i = 0; i < calendarDates.size(); i++) {
            String calendarDate = calendarDates.get(i);
            if (TextUtils.equals(defaultMonthModel.selectDate, calendarDate)) {
                currentIndex = i;
            }
            //假数据
            barEntries.add(new BarEntry(i, 500.1f));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "");

        //显示颜色
        barDataSet.setColor(ContextCompat.getColor(this, R.color.color_blue_aad3f4));
        barDataSet.setHighLightColor(ContextCompat.getColor(this, R.color.calendar_select_color));
        barDataSet.setHighLightAlpha(255);
        barDataSet.setDrawValues(true);
        //柱图下面没有值的颜色
        barDataSet.setBarShadowColor(Color.parseColor("#F5F5F5"));
        //设置显示的样式，为整数
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Unlike the formatter set in refreshBarChart, this one draws placeholders as a
                // bare "--" with no currency prefix.
                if (String.valueOf(value).contains(".1"))
                    return "--";
                else {
                    return getString(R.string.string_rmb) + ((int) value);
                }
            }
        });
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        view_bar_chart.setData(barData);
        // Setting both the minimum and maximum to 7 keeps exactly seven bars on screen, one week.
        view_bar_chart.setVisibleXRangeMaximum(7);
        view_bar_chart.setVisibleXRangeMinimum(7);
        view_bar_chart.setMinOffset(0);
        // callListener is false, so preselecting the current bar does not fire onValueSelected,
        // which would finish the screen.
        view_bar_chart.highlightValue(currentIndex, 0, false);
        view_bar_chart.invalidate();
        view_bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (ListUtils.listHaveData(calendarDates)) {
                    // The highlight's x is the bar index and maps directly into calendarDates.
                    String selectDate = calendarDates.get((int) h.getX());
                    // The result is set and the screen finished 200 ms after the tap, through a
                    // Handler on the calling (UI) thread's looper.
                    new Handler().postDelayed(() -> setSelectDate(selectDate), 200);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        //跳转到当前的X轴点
        if (currentIndex >= 1) {
            if (currentIndex >= 5) {
                currentIndex = currentIndex - 3;
            }
            view_bar_chart.moveViewToX(currentIndex);
        }

    }

    @Override
    public void onVisibleX(float x) {
        // The chart reports the visible x position. Its integer part indexes calendarDates, and
        // the month of that date is shown as yyyy-MM in the header label.
        String date = calendarDates.get((int) x);
        tv_date_current.setText(DateUtils.formatDateString(date, DateUtils.yyyy_MM_dd_sf(), DateUtils.getFormat("yyyy-MM")));
    }
}
