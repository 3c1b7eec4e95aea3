/*
 * Lets the user pick a travel date or a date range in a DayPickerView and returns the choice to
 * the calling screen with RESULT_OK, as a SelectedDateRangeBean under the key
 * "selectedDateRangeBean". The string extra isDepartureDateForOneWay sets the mode: "0" returns
 * one departure date, "1" returns an ordered departure and return range, and "2" returns either a
 * return date or a range, with the picker started at the first date chosen earlier. The
 * DatePickerController overrides supply preselected days parsed from the bean in the launching
 * intent, and the onDate callbacks build the result and finish.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import zhx.application.R;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.util.DateUtil;
import zhx.application.util.ToastUtil;

public class CalendarActivity extends BaseActivity implements View.OnClickListener,DatePickerController{
    private DayPickerView mDayPickerView;
    private ImageView mIvBack;
    private ImageView mIvHome;
    /**
     * The last parsed single date, in the order its parts appear in the stored string; it stays
     * null until getSelectedDate parses one.
     */
    private int[] mSelectedDate;
    /**
     * The bean passed in by the caller. initData reloads it in mode "2" and both preselection
     * methods reload it; onDateSelected reads its return date.
     */
    private SelectedDateRangeBean mSelectedDateRangeBean;
    private int[] mSelectedDateRange;
    /**
     * Any value other than "0", "1" or "2" leaves the picker without a controller, and both
     * selection callbacks then do nothing.
     */
    private String isDepartureDateForOneWay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because initData gives the picker found there its controller.
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            // Back closes the picker without setting a result.
            case R.id.im_title_back:
                finish();
                break;
            // Home starts MainActivity but does not finish this screen.
            case R.id.im_title_myHome:
                Intent intent = new Intent();
                intent.setClass(CalendarActivity.this,MainActivity.class);
                startActivity(intent);
                break;
        }

    }

    private void initView(){
        mIvBack = findViewById(R.id.im_title_back);
        mIvHome = findViewById(R.id.im_title_myHome);
        mDayPickerView = findViewById(R.id.pickerView);
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
    }
    private void initData() {
        Intent intent = getIntent();
        isDepartureDateForOneWay = intent.getStringExtra("isDepartureDateForOneWay");
        // Modes "0" and "1" differ only in the boolean passed to setController; mode "2" also
        // passes a start day.
        if (TextUtils.equals(isDepartureDateForOneWay,"0")){
            mDayPickerView.setController(this,true,null);
        }else if(TextUtils.equals(isDepartureDateForOneWay,"1")){
            mDayPickerView.setController(this,false,null);
        }else if(TextUtils.equals(isDepartureDateForOneWay,"2")){
            Time time = new Time();
            Calendar calendar = Calendar.getInstance();
            DateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            // Defaults to now, so a missing, empty or unparsable first date starts the picker at
            // today.
            Date date = new Date();
            try {
                // A missing bean throws here, and the broad catch below keeps the today default.
                mSelectedDateRangeBean = (SelectedDateRangeBean) intent.getSerializableExtra("selectedDateRangeBean");
                String firstDate = mSelectedDateRangeBean.getFirstDate();
                if (! TextUtils.isEmpty(firstDate)) {
                    // Stored dates may use dashes or dots; dashes become dots to match the parser,
                    // so yyyy-MM-dd becomes yyyy.MM.dd.
                    if (firstDate.contains("-")) {
                        firstDate = firstDate.replaceAll("-", ".");
                    }
                    date = format.parse(firstDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            calendar.setTime(date);
            // Calendar and Time both count months from zero, so the month is copied without
            // adjustment.
            time.year = calendar.get(Calendar.YEAR);
            time.month = calendar.get(Calendar.MONTH);
            time.monthDay = calendar.get(Calendar.DAY_OF_MONTH);
            mDayPickerView.setController(this,true,time);
        }
    }

    @Override
    public int getMaxYear() {
        Calendar calendar = Calendar.getInstance();
        // Gives the picker an upper bound of one year past the current year.
        return calendar.get(Calendar.YEAR)+1;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        try{
            if (TextUtils.equals(isDepartureDateForOneWay,"0")){
                //不论是重新选中的日期还是未曾选择的日期 最后返回一个SelectedDateRangeBean 对象
                SelectedDateRangeBean selectedDateRangeBean = new SelectedDateRangeBean();
                Calendar calendar = Calendar.getInstance();
                // The month goes straight to Calendar.set, which counts from zero. The current
                // time of day is kept, but only the day part is formatted.
                calendar.set(year, month, day);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                // The same day is kept in two forms: dotted for firstDate and dashed for
                // departureDate. The weekday is the short name for Locale.CHINA.
                String date = simpleDateFormat.format(calendar.getTime());
                String departureDate = date.replaceAll("\\.", "-");
                SimpleDateFormat dayFormat = new SimpleDateFormat("E", Locale.CHINA);
                String departureWeek = dayFormat.format(calendar.getTime());
                // The existing return date is checked only when a bean was passed in, it has a
                // return date, and the extra change_form_result is true. Then a false result from
                // DateUtil.compareDate shows a toast and returns without finishing, so the user
                // must pick again.
                if (mSelectedDateRangeBean != null){
                    boolean isChange = getIntent().getBooleanExtra("change_form_result", false);
                    String returnDate = mSelectedDateRangeBean.getReturnDate();
                    //如果在选择时 选择返程 那么此次选择的去程日期不能大于返程日期 否则 提示
                    if (! TextUtils.isEmpty(returnDate)){
                        boolean datesInOrder = DateUtil.compareDate(departureDate, returnDate);
                        if(! datesInOrder && isChange){
                            ToastUtil.showShort(this, getString(R.string.selected_date_error));

                            return;
                        }
                    }

                }
                selectedDateRangeBean.setFirstDate(date);
                selectedDateRangeBean.setDepartureDate(departureDate);
                selectedDateRangeBean.setDepartureWeek(departureWeek);
                // The month is cleared and the type set to 0, the only type getSelectedDate and
                // getSelectedDateRange parse when this bean is passed back in.
                selectedDateRangeBean.setMonth("");
                selectedDateRangeBean.setType(0);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectedDateRangeBean",selectedDateRangeBean);
                intent.putExtras(bundle);
                // The result is set before finish so the caller receives it.
                setResult(RESULT_OK,intent);
                finish();
            }else if(TextUtils.equals(isDepartureDateForOneWay,"2")){
                SelectedDateRangeBean selectedDateRangeBean = new SelectedDateRangeBean();
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                String date = simpleDateFormat.format(calendar.getTime());
                String returnDate = date.replaceAll("\\.", "-");
                SimpleDateFormat dayFormat = new SimpleDateFormat("E", Locale.CHINA);
                String returnWeek = dayFormat.format(calendar.getTime());
                selectedDateRangeBean.setLastDate(date);
                selectedDateRangeBean.setReturnDate(returnDate);
                selectedDateRangeBean.setReturnWeek(returnWeek);
                selectedDateRangeBean.setMonth("");
                selectedDateRangeBean.setType(0);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectedDateRangeBean",selectedDateRangeBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        // Modes "1" and "2" build the same bean in the same way.
        if (TextUtils.equals(isDepartureDateForOneWay,"1")){
            SelectedDateRangeBean bean = new SelectedDateRangeBean();
            String firstDate = selectedDays.getFirst().getDateString();
            String lastDate = selectedDays.getLast().getDateString();
            // The dots are stripped so the dates compare as integers: yyyy.MM.dd becomes an
            // eight-digit yyyyMMdd that orders like the dates when each part is zero-padded.
            String firstDateDigits = firstDate.replaceAll("\\.", "");
            String lastDateDigits = lastDate.replaceAll("\\.", "");
            String departureDate = firstDate.replaceAll("\\.", "-");
            String returnDate = lastDate.replaceAll("\\.", "-");
            // "EEEE" with the default locale gives full weekday names, unlike the short
            // Locale.CHINA names in onDateSelected.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            Date sDate = selectedDays.getFirst().getDate();
            Date eDate = selectedDays.getLast().getDate();
            String departureWeek = sdf.format(sDate);
            String returnWeek = sdf.format(eDate);
            //处理往返日期选择顺序
            if (Integer.valueOf(firstDateDigits) > Integer.valueOf(lastDateDigits)) {
                bean.setFirstDate(lastDate);
                bean.setLastDate(firstDate);
                // A newline joins the two days; getSelectedDateRange splits on it.
                bean.setSelectedDateRange(lastDate + "\n" + firstDate);
                bean.setDepartureDate(returnDate);
                bean.setReturnDate(departureDate);
                bean.setDepartureWeek(returnWeek);
                bean.setReturnWeek(departureWeek);
            } else {
                bean.setFirstDate(firstDate);
                bean.setLastDate(lastDate);
                bean.setSelectedDateRange(firstDate + "\n" + lastDate);
                bean.setDepartureDate(departureDate);
                bean.setReturnDate(returnDate);
                bean.setDepartureWeek(departureWeek);
                bean.setReturnWeek(returnWeek);
            }
            bean.setMonth("");
            bean.setType(0);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedDateRangeBean",bean);
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        }else if(TextUtils.equals(isDepartureDateForOneWay,"2")){
            SelectedDateRangeBean selectedDateRangeBean = new SelectedDateRangeBean();
            String firstDate = selectedDays.getFirst().getDateString();
            String lastDate = selectedDays.getLast().getDateString();
            String firstDateDigits = firstDate.replaceAll("\\.", "");
            String lastDateDigits = lastDate.replaceAll("\\.", "");
            String departureDate = firstDate.replaceAll("\\.", "-");
            String returnDate = lastDate.replaceAll("\\.", "-");
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            Date sDate = selectedDays.getFirst().getDate();
            Date eDate = selectedDays.getLast().getDate();
            String departureWeek = sdf.format(sDate);
            String returnWeek = sdf.format(eDate);
            //处理往返日期选择顺序
            if (Integer.valueOf(firstDateDigits) > Integer.valueOf(lastDateDigits)) {
                selectedDateRangeBean.setFirstDate(lastDate);
                selectedDateRangeBean.setLastDate(firstDate);
                selectedDateRangeBean.setSelectedDateRange(lastDate + "\n" + firstDate);
                selectedDateRangeBean.setDepartureDate(returnDate);
                selectedDateRangeBean.setReturnDate(departureDate);
                selectedDateRangeBean.setDepartureWeek(returnWeek);
                selectedDateRangeBean.setReturnWeek(departureWeek);
            } else {
                selectedDateRangeBean.setFirstDate(firstDate);
                selectedDateRangeBean.setLastDate(lastDate);
                selectedDateRangeBean.setSelectedDateRange(firstDate + "\n" + lastDate);
                selectedDateRangeBean.setDepartureDate(departureDate);
                selectedDateRangeBean.setReturnDate(returnDate);
                selectedDateRangeBean.setDepartureWeek(departureWeek);
                selectedDateRangeBean.setReturnWeek(returnWeek);
            }
            selectedDateRangeBean.setMonth("");
            selectedDateRangeBean.setType(0);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedDateRangeBean",selectedDateRangeBean);
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public int[] getSelectedDate() {
        try{
            Intent intent = getIntent();
            // The intent must carry selectedDateRangeBean, with firstDate for mode "0" or lastDate
            // for mode "2"; only NumberFormatException is caught here.
            mSelectedDateRangeBean = (SelectedDateRangeBean) intent.getSerializableExtra("selectedDateRangeBean");
            int type = mSelectedDateRangeBean.getType();
            // For any type other than 0 nothing is parsed, and the stored mSelectedDate (initially
            // null) is returned.
            if (type == 0) {
                // This placeholder is used only when the mode is neither "0" nor "2". Its null
                // entries make parseInt throw on the first slot, which is caught, leaving an
                // all-zero array of five.
                String[] selectedDate = new String[5];
                if (TextUtils.equals(isDepartureDateForOneWay,"0")){
                    String firstDateStr = mSelectedDateRangeBean.getFirstDate();
                    if (firstDateStr.contains("-")) {
                        firstDateStr = firstDateStr.replaceAll("-", ".");
                    }

                    // A dotted yyyy.MM.dd splits into three numbers: year, month as written
                    // (counting from 1) and day. The month is not shifted to zero-based.
                    selectedDate = firstDateStr.split("\\.");
                }else if(TextUtils.equals(isDepartureDateForOneWay,"2")){
                    String lastDateStr = mSelectedDateRangeBean.getLastDate();
                    if (lastDateStr.contains("-")) {
                        lastDateStr = lastDateStr.replaceAll("-", ".");
                    }
                    selectedDate = lastDateStr.split("\\.");
                }


                // The field is assigned before parsing, so a bad entry leaves the values parsed so
                // far and zeros in the remaining slots.
                mSelectedDate = new int[selectedDate.length];
                for (int i = 0; i < selectedDate.length; i++) {
                    mSelectedDate[i] = Integer.parseInt(selectedDate[i]);
                }
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
        }


        return mSelectedDate;
    }

    @Override
    public int[] getSelectedDateRange() {
        try{
            Intent intent = getIntent();
            mSelectedDateRangeBean = (SelectedDateRangeBean) intent.getSerializableExtra("selectedDateRangeBean");
            int type = mSelectedDateRangeBean.getType();
            if (type == 0) {
                String selectedDateRange = mSelectedDateRangeBean.getSelectedDateRange();
                // Splits on dots and the newline, so the dotted "first\nlast" written by
                // onDateRangeSelected gives six ints: the first date's year, month and day, then
                // the last date's.
                String[] selectedDate = selectedDateRange.split("\\.|\n");
                mSelectedDateRange = new int[selectedDate.length];
                for (int i = 0; i < selectedDate.length; i++) {
                    mSelectedDateRange[i] = Integer.parseInt(selectedDate[i]);
                }
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
        }

        // Returns the last array created, or null if nothing of type 0 has been parsed yet.
        return mSelectedDateRange;
    }
}
