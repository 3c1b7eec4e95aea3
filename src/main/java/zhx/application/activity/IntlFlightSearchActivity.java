/*
 * Builds a flight search from a departure city, a destination, dates, an airline and a one-way or
 * round-trip choice, then opens a results screen. The current query lives in fields. The city
 * names and codes are also mirrored into view tags, and every value is mirrored into
 * SharedPrefUtils keys, so initData can restore the last query when the screen opens. Clicks start
 * the city, calendar and airline pickers for a result, and onActivityResult copies what they
 * return into the fields, views, stored keys and the request object. The region pair sets conType
 * ("d" or "i"), and conType decides which results screen the query button opens.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import zhx.application.R;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.bean.flightsearch.FlightSearchRequest;
import zhx.application.util.DateUtil;
import zhx.application.util.MutiClickInUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 机票预订主界面
 */
public class IntlFlightSearchActivity extends BaseActivity implements View.OnClickListener {
	private ImageView mIvBack;
	private TextView mBtnOneWay;
	private TextView mBtnGoAndBack;
	private LinearLayout mLlDepartureDate;
	private LinearLayout mLlReturnDate;
	private LinearLayout mLlAirlines;
	private ImageView mIvExchange;
	//启程地
	private TextView mTvDepartureSite;
	//目的地
	private TextView mTvDestination;
	//启程日期
	private TextView mTvDepartureDate;
	/**
	 * Shows the departure weekday text, which is produced with the "E" pattern in Locale.CHINA.
	 */
	private TextView mTvDepartureWeek;
	//返程日期
	private TextView mTvReturnDate;
	//返程星期
	private TextView mTvReturnWeek;
	//航空公司
	private TextView mTvAirlineCom;
	//查询机票
	private Button mBtnQueryFlight;
	//日期分隔线
	private View mDateDividerView;

	//编辑提示布局
	@BindView(R.id.notice_layout)
	LinearLayout noticeLayout;

	/**
	 * Hidden in initView while noticeLayout is shown. initView dereferences both annotated fields,
	 * so they must already be non-null when it runs.
	 */
	@BindView(R.id.normal_booking_image)
	ImageView normalBookingImage;

	//请求码
	//启程前往
	private final int REQUEST_CODE_DEPARTURE_SITE = 0;
	//目的地
	private final int REQUEST_CODE_DESTINATION = 1;
	//启程时间
	private final int REQUEST_CODE_ONE_WAY_DEPARTURE_DATE = 2;
	//返程时间
	private final int REQUEST_CODE_RETURN_DATE = 4;
	//航空公司
	private final int REQUEST_CODE_AIRLINES = 5;

	/**
	 * Kept in step with the request segtype: true goes with "S" and false with "R". When false,
	 * the query button checks the date order before launching.
	 */
	private boolean isOneWay = true; //默认为单程
	//选中的日期信息通过Serializable传递
	private SelectedDateRangeBean mSelectedDateRangeBean;
	//机票列表请求参数
	private FlightSearchRequest mFlightSearchRequest;

	//缓存的信息
	private String mDepartureSite;
	/**
	 * The name and code fields are copied into view tags under the dep/des ids. The swap handler
	 * reads those tags rather than these fields, so both must be updated together.
	 */
	private String mDestination;
	private String mDepartureSiteCode;
	private String mDestinationCode;
	//启程地和目的地所属地区（China/Intl）
	private String mDestinationCon;
	/**
	 * Region strings that changeConType compares with "China". When nothing is cached, initData
	 * defaults departure to "China" and destination to "Intl".
	 */
	private String mDepartureCon;

	//启程日期
	private String mDepartureDate;
	/**
	 * Departure weekday text. It is set from the cache, from the default date, or from the
	 * calendar result.
	 */
	private String mDepartureWeek;
	//启程日期（yyyy.MM.dd）
	private String mFirstDate;
	//返程日期（yyyy.MM.dd）
	private String mLastDate;
	//返程日期
	private String mReturnDate;
	/**
	 * Return weekday text. A new departure date recomputes it for a return two days later.
	 */
	private String mReturnWeek;
	//航空公司
	private String mAirlineCode = "";
	/**
	 * Defaults to "全部航空公司" when no name is cached, while the code defaults to an empty string.
	 * That empty code is passed as the airlineCode extra for domestic searches.
	 */
	private String mAirlineName;
	//行程类型  d国内i国际
	private String conType;

	/**
	 * Layout used for this screen. It must contain every id looked up in initView, or the listener
	 * calls there would fail on a null view.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_flight_reservation;
	}

	@Override
	public void onCreate(Bundle mSavedInstanceState) {
		super.onCreate(mSavedInstanceState);

		// initView must come first, because initData writes text and tags into the views that
		// initView looks up.
		initView();
		initData();
	}

	private void initView() {
		mIvBack = (ImageView) findViewById(R.id.im_title_back);
		mBtnOneWay = (TextView) findViewById(R.id.btn_one_way);
		mBtnGoAndBack = (TextView) findViewById(R.id.btn_go_and_back);
		mLlDepartureDate = (LinearLayout) findViewById(R.id.ll_departure_date);
		mLlReturnDate = (LinearLayout) findViewById(R.id.ll_return_date);
		mLlAirlines = (LinearLayout) findViewById(R.id.ll_airline_company);
		mIvExchange = (ImageView) findViewById(R.id.iv_exchange);
		mTvDepartureSite = (TextView) findViewById(R.id.tv_departure_site);
		mTvDestination = (TextView) findViewById(R.id.tv_destination);
		mTvDepartureDate = (TextView) findViewById(R.id.tv_departure_date);
		mTvDepartureWeek = (TextView) findViewById(R.id.tv_departure_week);
		mTvReturnDate = (TextView) findViewById(R.id.tv_return_date);
		mTvReturnWeek = (TextView) findViewById(R.id.tv_return_week);
		mTvAirlineCom = (TextView) findViewById(R.id.tv_airline_company);
		mBtnQueryFlight = (Button) findViewById(R.id.btn_query_flight);
		mDateDividerView = findViewById(R.id.date_driver_view);

		mIvBack.setOnClickListener(this);
		mBtnOneWay.setOnClickListener(this);
		mBtnGoAndBack.setOnClickListener(this);
		mLlDepartureDate.setOnClickListener(this);
		mLlReturnDate.setOnClickListener(this);
		mLlAirlines.setOnClickListener(this);
		mIvExchange.setOnClickListener(this);
		mTvDepartureSite.setOnClickListener(this);
		mTvDestination.setOnClickListener(this);
		mBtnQueryFlight.setOnClickListener(this);

		// Switches between the two annotated views: the booking image is hidden and the edit
		// notice is shown.
		normalBookingImage.setVisibility(View.GONE);
		noticeLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Restores the last query from the stored keys and falls back to fixed defaults for anything
	 * empty. It then writes the city and region keys back, builds the shared date bean and fills
	 * the views.
	 */
	private void initData() {
		//读取缓存的查询条件
		String mDepartureSiteEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "departureSiteCode", "");
		String mDestinationEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "destinationCode", "");
		String mDepartureSiteNameEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "departureSite", "");
		String mDestinationCityNameEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "destination", "");
		String mFirstDateEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "firstDate", "");
		String mDepartureDateEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "departureDate", "");
		String mDepartureWeekEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "departureWeek", "");
		mDestinationCon = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "mDestinationCon", "");
		mDepartureCon = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "mDepartureCon", "");
		String mLastDateEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "lastDate", "");
		String mReturnDateEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "returnDate", "");
		String mReturnWeekEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "returnWeek", "");
		String mAirlineCodeEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "airlineCode", "");
		String mAirlineNameEdit = SharedPrefUtils.getString(IntlFlightSearchActivity.this, "airlineName", "");
		// This calendar is moved in place: first by one day for the departure defaults, then by
		// two more for the return defaults. With no cache, a search opened on day D departs on D+1
		// and returns on D+3.
		final Calendar mCalender = Calendar.getInstance();
		mCalender.add(Calendar.DAY_OF_MONTH, 1);//明天
		// Two date shapes are kept. The dotted form feeds mFirstDate and mLastDate, and the dashed
		// form feeds the displayed and requested dates.
		final SimpleDateFormat mDateFormatNormal = new SimpleDateFormat("yyyy.MM.dd");
		final SimpleDateFormat mDateFormatToServer = new SimpleDateFormat("yyyy-MM-dd");
		final SimpleDateFormat mWeekFormat = new SimpleDateFormat("E", Locale.CHINA);
		//缓存的启程日期已过期时使用默认日期
		Date cachedFirstDate = DateUtil.strToDate(mFirstDateEdit);
		if (cachedFirstDate != null && cachedFirstDate.before(DateUtil.strToDate(mDateFormatNormal.format(new Date())))) {
			// All six date values are cleared together, including the return ones, so the defaults
			// below refill departure and return consistently.
			mFirstDateEdit = "";
			mDepartureDateEdit = "";
			mDepartureWeekEdit = "";
			mLastDateEdit = "";
			mReturnDateEdit = "";
			mReturnWeekEdit = "";
		}
		//默认启程地区为国内
		if (TextUtils.isEmpty(mDepartureCon)) {
			// The defaults are set before changeConType reads both regions. "China" with "Intl"
			// gives conType "i".
			mDepartureCon = "China";
		}
		if (TextUtils.isEmpty(mDestinationCon)) {
			mDestinationCon = "Intl";
		}
		//根据启程地与目的地确定行程类型
		changeConType();

		// Codes and names fall back separately. A cached code with an empty cached name is shown
		// with the default name, for example the code from the cache next to "北京".
		if (!TextUtils.isEmpty(mDepartureSiteEdit))
			this.mDepartureSiteCode = mDepartureSiteEdit;
		else
			this.mDepartureSiteCode = "PEK";
		if (!TextUtils.isEmpty(mDestinationEdit))
			this.mDestinationCode = mDestinationEdit;
		else
			this.mDestinationCode = "SIN";

		if (!TextUtils.isEmpty(mDepartureSiteNameEdit))
			this.mDepartureSite = mDepartureSiteNameEdit;
		else
			this.mDepartureSite = "北京";
		if (!TextUtils.isEmpty(mDestinationCityNameEdit))
			this.mDestination = mDestinationCityNameEdit;
		else
			this.mDestination = "新加坡";
		// Cached dates pass through DateUtil.formatDate, while the defaults are formatted here
		// from mCalender.
		if (!TextUtils.isEmpty(mFirstDateEdit)) {
			this.mFirstDate = DateUtil.formatDate(mFirstDateEdit);
		} else {
			this.mFirstDate = mDateFormatNormal.format(mCalender.getTime());
		}
		if (!TextUtils.isEmpty(mDepartureDateEdit)) {
			this.mDepartureDate = DateUtil.formatDate(mDepartureDateEdit);
		} else {
			this.mDepartureDate = mDateFormatToServer.format(mCalender.getTime());
		}
		if (!TextUtils.isEmpty(mDepartureWeekEdit))
			this.mDepartureWeek = mDepartureWeekEdit;
		else
			this.mDepartureWeek = mWeekFormat.format(mCalender.getTime());
		// The calendar already stands one day ahead, so adding two more puts the default return
		// three days after today.
		mCalender.add(Calendar.DAY_OF_MONTH, 2);//两天后
		if (!TextUtils.isEmpty(mLastDateEdit)) {
			this.mLastDate = DateUtil.formatDate(mLastDateEdit);
		} else {
			this.mLastDate = mDateFormatNormal.format(mCalender.getTime());
		}
		if (!TextUtils.isEmpty(mReturnDateEdit)) {
			this.mReturnDate = DateUtil.formatDate(mReturnDateEdit);
		} else {
			this.mReturnDate = mDateFormatToServer.format(mCalender.getTime());
		}
		if (!TextUtils.isEmpty(mReturnWeekEdit))
			this.mReturnWeek = mReturnWeekEdit;
		else
			this.mReturnWeek = mWeekFormat.format(mCalender.getTime());
		if (!TextUtils.isEmpty(mAirlineCodeEdit))
			this.mAirlineCode = mAirlineCodeEdit;
		else
			this.mAirlineCode = "";
		if (!TextUtils.isEmpty(mAirlineNameEdit))
			this.mAirlineName = mAirlineNameEdit;
		else
			this.mAirlineName = "全部航空公司";

		// Writes the city and region keys back so the defaults persist. Date and airline keys are
		// written only when the calendar or airline picker returns.
		SharedPrefUtils.putString(IntlFlightSearchActivity.this, "departureSite", mDepartureSite);
		SharedPrefUtils.putString(IntlFlightSearchActivity.this, "destination", mDestination);
		SharedPrefUtils.putString(IntlFlightSearchActivity.this, "departureSiteCode", mDepartureSiteCode);
		SharedPrefUtils.putString(IntlFlightSearchActivity.this, "destinationCode", mDestinationCode);
		SharedPrefUtils.putString(IntlFlightSearchActivity.this, "mDestinationCon", mDestinationCon);
		SharedPrefUtils.putString(IntlFlightSearchActivity.this, "mDepartureCon", mDepartureCon);
		// This bean is handed to the calendar screen on every date click and updated from its
		// results. It holds both date shapes, the weekdays and the range text, which is the first
		// date and the last date joined by a newline.
		mSelectedDateRangeBean = new SelectedDateRangeBean();
		mSelectedDateRangeBean.setFirstDate(mFirstDate);
		mSelectedDateRangeBean.setDepartureDate(mDepartureDate);
		mSelectedDateRangeBean.setDepartureWeek(mDepartureWeek);
		mSelectedDateRangeBean.setLastDate(mLastDate);
		mSelectedDateRangeBean.setReturnDate(mReturnDate);
		mSelectedDateRangeBean.setReturnWeek(mReturnWeek);
		mSelectedDateRangeBean.setSelectedDateRange(mFirstDate + "\n" + mLastDate);
		mSelectedDateRangeBean.setMonth("");

		mTvDepartureSite.setText(mDepartureSite);
		mTvDestination.setText(mDestination);
		// The swap handler reads back these tag values, and each picker result rewrites them,
		// which keeps the tags and the fields in step.
		mTvDepartureSite.setTag(R.id.dep, mDepartureSite);
		mTvDestination.setTag(R.id.des, mDestination);
		mTvDepartureSite.setTag(R.id.dep_code, mDepartureSiteCode);
		mTvDestination.setTag(R.id.des_code, mDestinationCode);
		mTvDepartureDate.setText(mDepartureDate);
		mTvDepartureWeek.setText(mDepartureWeek);
		mTvReturnDate.setText(mReturnDate);
		mTvReturnWeek.setText(mReturnWeek);
		mTvAirlineCom.setText(mAirlineName);

		// Segtype "S" matches the isOneWay default of true. Later picker results set further
		// fields on this request.
		mFlightSearchRequest = new FlightSearchRequest();
		mFlightSearchRequest.setSegtype("S");//默认为单程
	}

	/**
	 * conType is "d" only when both regions equal "China". China to Intl, Intl to China and Intl
	 * to Intl all give "i". This must run after any region change and before conType is read.
	 */
	private void changeConType(){
		//两个都为China时，conType为d
		if (mDepartureCon.equals("China") && mDestinationCon.equals("China") ){
			conType = "d";
		}else {
			conType = "i";
		}
	}

	/**
	 * Handles every click by comparing the clicked view's id.
	 */
	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
			case R.id.im_title_back:
				IntlFlightSearchActivity.this.finish();
				break;
			// The one-way tab hides the return-date panel and its divider, then sets isOneWay and
			// segtype "S". The round-trip branch below reverses each of these steps.
			case R.id.btn_one_way:
				mBtnOneWay.setTextColor(getResources().getColor(R.color.flight_reservation_color));
				mBtnOneWay.setBackgroundResource(R.drawable.bg_flight_reserevation_selected);
				mBtnGoAndBack.setTextColor(getResources().getColor(R.color.color_999999));
				mBtnGoAndBack.setBackgroundResource(R.drawable.bg_flight_reserevation_normal);
				mLlDepartureDate.setBackgroundResource(R.drawable.selected_date_bg);
				mDateDividerView.setVisibility(View.GONE);
				mLlReturnDate.setVisibility(View.GONE);
				isOneWay = true;
				mFlightSearchRequest.setSegtype("S");
				break;
			case R.id.btn_go_and_back:
				mBtnGoAndBack.setTextColor(getResources().getColor(R.color.flight_reservation_color));
				mBtnGoAndBack.setBackgroundResource(R.drawable.bg_flight_reserevation_selected);
				mBtnOneWay.setTextColor(getResources().getColor(R.color.color_999999));
				mBtnOneWay.setBackgroundResource(R.drawable.bg_flight_reserevation_normal);
				mLlDepartureDate.setBackgroundResource(R.drawable.selected_date_wf);
				mLlReturnDate.setBackgroundResource(R.drawable.selected_date_wf);
				mDateDividerView.setVisibility(View.VISIBLE);
				mLlReturnDate.setVisibility(View.VISIBLE);
				isOneWay = false;
				mFlightSearchRequest.setSegtype("R");
				break;
			// Opens the calendar in mode "0" with the shared bean. Its result arrives under
			// REQUEST_CODE_ONE_WAY_DEPARTURE_DATE.
			case R.id.ll_departure_date:
				Intent mIntentDepartureDate = new Intent();
				mIntentDepartureDate.setClass(IntlFlightSearchActivity.this, CalendarActivity.class);
				mIntentDepartureDate.putExtra("isDepartureDateForOneWay", "0");
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("selectedDateRangeBean", mSelectedDateRangeBean);
				mIntentDepartureDate.putExtras(mBundle);
				startActivityForResult(mIntentDepartureDate, REQUEST_CODE_ONE_WAY_DEPARTURE_DATE);
				break;
			// Opens the same calendar in mode "2" for the return date.
			case R.id.ll_return_date:
				Intent mIntentReturn = new Intent();
				mIntentReturn.setClass(IntlFlightSearchActivity.this, CalendarActivity.class);
				mIntentReturn.putExtra("isDepartureDateForOneWay", "2");
				Bundle mBundleReturn = new Bundle();
				mBundleReturn.putSerializable("selectedDateRangeBean", mSelectedDateRangeBean);
				mIntentReturn.putExtras(mBundleReturn);
				startActivityForResult(mIntentReturn, REQUEST_CODE_RETURN_DATE);
				break;
			//航空公司
			case R.id.ll_airline_company:
				// The airline list receives the current conType, so it reflects the regions only
				// as of the last changeConType call.
				Intent mIntentAirline = new Intent();
				mIntentAirline.putExtra("conType", conType);
				mIntentAirline.setClass(this, AirlinesActivity.class);
				startActivityForResult(mIntentAirline, REQUEST_CODE_AIRLINES);
				break;
			// Swaps the two regions. conType is not recomputed here, and it does not need to be:
			// the "both China" test gives the same answer after the values are exchanged.
			case R.id.iv_exchange:
				String tempDestinationCon = mDepartureCon + "";
				String tempDepartureCon = mDestinationCon + "";
				mDestinationCon = tempDestinationCon;
				mDepartureCon = tempDepartureCon;

				// Each side is read from the opposite view's tags before any tag is rewritten.
				// That order is what lets the names and codes change places without a temporary
				// variable.
				mDepartureSite = (String) mTvDestination.getTag(R.id.des);
				mDestination = (String) mTvDepartureSite.getTag(R.id.dep);
				mDepartureSiteCode = (String) mTvDestination.getTag(R.id.des_code);
				mDestinationCode = (String) mTvDepartureSite.getTag(R.id.dep_code);
				mTvDepartureSite.setText(mDepartureSite);
				mTvDepartureSite.setTag(R.id.dep, mDepartureSite);
				mTvDepartureSite.setTag(R.id.dep_code, mDepartureSiteCode);
				mTvDestination.setText(mDestination);
				mTvDestination.setTag(R.id.des, mDestination);
				mTvDestination.setTag(R.id.des_code, mDestinationCode);
				//缓存
				SharedPrefUtils.putString(IntlFlightSearchActivity.this, "departureSite", mDepartureSite);
				SharedPrefUtils.putString(IntlFlightSearchActivity.this, "destination", mDestination);
				SharedPrefUtils.putString(IntlFlightSearchActivity.this, "departureSiteCode", mDepartureSiteCode);
				SharedPrefUtils.putString(IntlFlightSearchActivity.this, "destinationCode", mDestinationCode);
				SharedPrefUtils.putString(IntlFlightSearchActivity.this, "mDestinationCon", mDestinationCon);
				SharedPrefUtils.putString(IntlFlightSearchActivity.this, "mDepartureCon", mDepartureCon);
				break;
			case R.id.tv_departure_site:
				Intent mIntent = new Intent();
				// Departure picker mode "2". When the destination is domestic, only "d" is
				// offered. Otherwise the current conType is passed.
				mIntent.putExtra("city_type", "2");
				//如果目的地是国内
				if (mDestinationCon.equals("China")){
					//启程地只能选国内
					mIntent.putExtra("conType", "d");
				}else {
					//目的地不是国内，按当前行程类型选择启程地
					mIntent.putExtra("conType", conType);
				}
				mIntent.setClass(this, CityActivity.class);
				startActivityForResult(mIntent, REQUEST_CODE_DEPARTURE_SITE);
				break;
			case R.id.tv_destination:
				Intent mIntentDes = new Intent();
				// Destination picker mode "0", always opened with conType "i".
				mIntentDes.putExtra("city_type", "0");
				mIntentDes.putExtra("conType", "i");
				mIntentDes.setClass(this, CityActivity.class);
				startActivityForResult(mIntentDes, REQUEST_CODE_DESTINATION);
				break;
			case R.id.btn_query_flight:
				// Quick repeated taps are dropped before any check or launch.
				if (MutiClickInUtil.isFastClick())
					return;
				// The same-city check runs only when a departure code exists. The comparison
				// ignores case, so "pek" against "PEK" is rejected with a toast.
				if (!TextUtils.isEmpty(mDepartureSiteCode)) {
					if (mDepartureSiteCode.equalsIgnoreCase(mDestinationCode)) {
						ToastUtil.showLong(IntlFlightSearchActivity.this, getString(R.string.selected_city_error));
						return;
					}
				}
				if (isOneWay) {
					// Domestic one-way goes to FlightListActivity with the cities, codes,
					// departure date and airline in extras. The international branch passes only
					// queryType "S".
					if(conType.equals("d")){
						Intent mIntent1 = new Intent();
						mIntent1.setClass(this, FlightListActivity.class);
						mIntent1.putExtra("isOneWay", true);
						mIntent1.putExtra("departureSite", mDepartureSite);
						mIntent1.putExtra("destination", mDestination);
						mIntent1.putExtra("depCityCode", mDepartureSiteCode);
						mIntent1.putExtra("arrCityCode", mDestinationCode);
						mIntent1.putExtra("depDate", mSelectedDateRangeBean.getDepartureDate());
						mIntent1.putExtra("airlineCode", mAirlineCode);
						mIntent1.putExtra("trip_index",0);
						startActivity(mIntent1);

					}else{
						Intent mIntent1 = new Intent();
						mIntent1.putExtra("queryType", "S");
						mIntent1.setClass(IntlFlightSearchActivity.this, FlightsTowardReservationAcitivity.class);
						startActivity(mIntent1);
					}
				} else {
					// Only a round trip checks the order of the two dashed dates through
					// DateUtil.isFitDate. A failure shows a toast and returns before any screen
					// opens.
					if (!DateUtil.isFitDate(mSelectedDateRangeBean.getDepartureDate(), mSelectedDateRangeBean.getReturnDate())) {
						ToastUtil.showLong(IntlFlightSearchActivity.this, getString(R.string.selected_date_error));
						return;
					}
					// Domestic round trip adds arrDate to the same extras. The international
					// branch passes only queryType "R".
					if(conType.equals("d")){
						Intent mIntent1 = new Intent();
						mIntent1.setClass(this, FlightListActivity.class);
						mIntent1.putExtra("isOneWay", false);
						mIntent1.putExtra("departureSite", mDepartureSite);
						mIntent1.putExtra("destination", mDestination);
						mIntent1.putExtra("depCityCode", mDepartureSiteCode);
						mIntent1.putExtra("arrCityCode", mDestinationCode);
						mIntent1.putExtra("depDate", mSelectedDateRangeBean.getDepartureDate());
						mIntent1.putExtra("arrDate", mSelectedDateRangeBean.getReturnDate());
						mIntent1.putExtra("airlineCode", mAirlineCode);
						mIntent1.putExtra("trip_index",0);
						startActivity(mIntent1);

					}else {
						Intent mIntent1 = new Intent();
						mIntent1.putExtra("queryType", "R");
						mIntent1.setClass(IntlFlightSearchActivity.this, FlightsTowardReservationAcitivity.class);
						startActivity(mIntent1);
					}
				}
				break;
		}
	}

	/**
	 * Each case acts only on RESULT_OK. Any exception inside, such as one from null result data,
	 * is caught and printed. Steps already done before the exception stay applied.
	 */
	@Override
	protected void onActivityResult(int mRequestCode, int mResultCode, Intent mData) {
		super.onActivityResult(mRequestCode, mResultCode, mData);
		try {
			switch (mRequestCode) {
				case REQUEST_CODE_DEPARTURE_SITE:
					if (mResultCode == RESULT_OK) {
						// The fields, tags and stored keys are updated first. changeConType then
						// runs on the new region, and only after that is the request updated.
						mDepartureSite = mData.getStringExtra("cityName");
						mDepartureSiteCode = mData.getStringExtra("cityCode");
						mDepartureCon = mData.getStringExtra("cityCon");
						mTvDepartureSite.setText(mDepartureSite);
						mTvDepartureSite.setTag(R.id.dep, mDepartureSite);
						mTvDepartureSite.setTag(R.id.dep_code, mDepartureSiteCode);
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "departureSite", mDepartureSite);
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "departureSiteCode", mDepartureSiteCode);
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "mDepartureCon", mDepartureCon);
						changeConType();
						mFlightSearchRequest.setDepCityCode(mDepartureSiteCode);
					}
					break;
				case REQUEST_CODE_DESTINATION:
					if (mResultCode == RESULT_OK) {
						// Mirrors the departure case for the destination: the name, code and
						// region are copied, conType is recomputed, and the arrival code is set on
						// the request.
						mDestination = mData.getStringExtra("cityName");
						mDestinationCode = mData.getStringExtra("cityCode");
						mDestinationCon = mData.getStringExtra("cityCon");
						mTvDestination.setText(mDestination);
						mTvDestination.setTag(R.id.des, mDestination);
						mTvDestination.setTag(R.id.des_code, mDestinationCode);
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "destination", mDestination);
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "destinationCode", mDestinationCode);
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "mDestinationCon", mDestinationCon);
						changeConType();
						mFlightSearchRequest.setArrCityCode(mDestinationCode);
					}
					break;
				//启程时间  单程
				case REQUEST_CODE_ONE_WAY_DEPARTURE_DATE:
					if (mResultCode == RESULT_OK) {
						// The departure part of the returned bean is copied into the shared bean,
						// shown in the views and stored.
						SelectedDateRangeBean mSelectedDateRangeBeanRes = (SelectedDateRangeBean) mData.getSerializableExtra("selectedDateRangeBean");
						mSelectedDateRangeBean.setFirstDate(mSelectedDateRangeBeanRes.getFirstDate());
						mSelectedDateRangeBean.setDepartureDate(mSelectedDateRangeBeanRes.getDepartureDate());
						mSelectedDateRangeBean.setDepartureWeek(mSelectedDateRangeBeanRes.getDepartureWeek());
						mTvDepartureDate.setText(mSelectedDateRangeBean.getDepartureDate());
						mTvDepartureWeek.setText(mSelectedDateRangeBean.getDepartureWeek());
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "firstDate", mSelectedDateRangeBean.getFirstDate());
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "departureDate", mSelectedDateRangeBean.getDepartureDate());
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "departureWeek", mSelectedDateRangeBean.getDepartureWeek());
						final SimpleDateFormat mDateFormatNormal = new SimpleDateFormat("yyyy.MM.dd");
						final SimpleDateFormat mDateFormatToServer = new SimpleDateFormat("yyyy-MM-dd");
						final SimpleDateFormat mWeekFormat = new SimpleDateFormat("E", Locale.CHINA);
						String mLastDateTemp = null;
						String mReturnDateTemp = null;
						String mReturnWeekTemp = null;
						//计算返程日期（启程日期往后延2天）
						try {
							// The return date is reset to the first date plus two days, replacing
							// any return date chosen earlier, even in one-way mode. Calendar.add
							// carries across month ends, so the last day of a month gives the 2nd
							// of the next month. If parsing fails, the departure update stays and
							// the return values remain as they were.
							Date date = mDateFormatNormal.parse(mSelectedDateRangeBeanRes.getFirstDate());
							Calendar c = Calendar.getInstance();
							c.setTime(date);
							c.add(Calendar.DATE, 2);
							mLastDateTemp = mDateFormatNormal.format(c.getTime());
							mReturnDateTemp = mDateFormatToServer.format(c.getTime());
							mReturnWeekTemp = mWeekFormat.format(c.getTime());
							mSelectedDateRangeBean.setLastDate(mLastDateTemp);
							mSelectedDateRangeBean.setReturnDate(mReturnDateTemp);
							mSelectedDateRangeBean.setReturnWeek(mReturnWeekTemp);
							SharedPrefUtils.putString(IntlFlightSearchActivity.this, "lastDate", mSelectedDateRangeBean.getLastDate());
							SharedPrefUtils.putString(IntlFlightSearchActivity.this, "returnDate", mSelectedDateRangeBean.getReturnDate());
							SharedPrefUtils.putString(IntlFlightSearchActivity.this, "returnWeek", mSelectedDateRangeBean.getReturnWeek());
							mSelectedDateRangeBean.setSelectedDateRange(mSelectedDateRangeBeanRes.getFirstDate() + "\n" + mLastDateTemp);
							mTvReturnDate.setText(mReturnDateTemp);
							mTvReturnWeek.setText(mReturnWeekTemp);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// Type and month are copied even when the return recomputation failed, and
						// the departure date then goes onto the request.
						mSelectedDateRangeBean.setType(mSelectedDateRangeBeanRes.getType());
						mSelectedDateRangeBean.setMonth(mSelectedDateRangeBeanRes.getMonth());
						mFlightSearchRequest.setDepDate(mSelectedDateRangeBean.getDepartureDate());
					}
					break;
				//返程时间
				case REQUEST_CODE_RETURN_DATE:
					if (mResultCode == RESULT_OK) {
						// Copies the return part of the returned bean, plus type and month, into
						// the shared bean. It then shows and stores the return values and sets the
						// arrival date on the request.
						SelectedDateRangeBean mSelectedDateRangeBeanRes1 = (SelectedDateRangeBean) mData.getSerializableExtra("selectedDateRangeBean");
						mSelectedDateRangeBean.setLastDate(mSelectedDateRangeBeanRes1.getLastDate());
						mSelectedDateRangeBean.setReturnDate(mSelectedDateRangeBeanRes1.getReturnDate());
						mSelectedDateRangeBean.setReturnWeek(mSelectedDateRangeBeanRes1.getReturnWeek());
						mSelectedDateRangeBean.setType(mSelectedDateRangeBeanRes1.getType());
						mSelectedDateRangeBean.setMonth(mSelectedDateRangeBeanRes1.getMonth());
						mTvReturnDate.setText(mSelectedDateRangeBean.getReturnDate());
						mTvReturnWeek.setText(mSelectedDateRangeBean.getReturnWeek());
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "lastDate", mSelectedDateRangeBean.getLastDate());
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "returnDate", mSelectedDateRangeBean.getReturnDate());
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "returnWeek", mSelectedDateRangeBean.getReturnWeek());
						mFlightSearchRequest.setArrDate(mSelectedDateRangeBean.getReturnDate());
					}
					break;
				//航空公司
				case REQUEST_CODE_AIRLINES:
					if (mResultCode == RESULT_OK) {
						// The returned code and name replace the current ones, are shown and
						// stored, and the code is set on the request.
						mAirlineCode = mData.getStringExtra("airlineCode");
						mAirlineName = mData.getStringExtra("airlineName");
						mTvAirlineCom.setText(mAirlineName);
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "airlineCode", mAirlineCode);
						SharedPrefUtils.putString(IntlFlightSearchActivity.this, "airlineName", mAirlineName);
						mFlightSearchRequest.setAirline(mAirlineCode);
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
