/*
 * Displays one flight's schedule, airline, meal and code-share details, with a list of its cabins
 * that the user can switch between two groups. initView reads the trip index and the serialized
 * flight from the launching Intent. It then splits the flight's cabins into two lists by label
 * text. After that, initDate fills the header views and builds the FlightMoreAdapter from the
 * first list and the search result kept in DataHolder under "flight_result". The two tab views
 * swap the adapter's list in onClick, and the title buttons either close the screen or open
 * MainActivity and close this one.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.adapter.FlightMoreAdapter;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.StringUtil;
import zhx.application.view.CustomDialog;

/**
 * 展开查看更多
 */
public class FlightMoreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The annotated view fields below are filled in by FlightMoreActivity_ViewBinding, which looks
     * up each id in the layout and stores the view in the field of the same name.
     */
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.air_line_img)
    ImageView airLineImg;
    @BindView(R.id.airlineName)
    TextView airlineName;
    @BindView(R.id.flight_type)
    TextView flightType;
    @BindView(R.id.is_txtv_meals)
    View isTxtvMeals;
    @BindView(R.id.txtv_meals)
    TextView txtvMeals;
    @BindView(R.id.is_code_share)
    View isCodeShare;
    @BindView(R.id.code_share)
    TextView codeShare;
    @BindView(R.id.depDate)
    TextView depDate;
    @BindView(R.id.depTime)
    TextView depTime;
    @BindView(R.id.depCity)
    TextView depCity;
    @BindView(R.id.stopNum)
    TextView stopNum;
    @BindView(R.id.flyTime)
    TextView flyTime;
    @BindView(R.id.arrDate)
    TextView arrDate;
    @BindView(R.id.arrTime)
    TextView arrTime;
    @BindView(R.id.arrCity)
    TextView arrCity;
    @BindView(R.id.favor_text)
    TextView favorText;
    @BindView(R.id.first_text)
    TextView firstText;
    @BindView(R.id.cabin_list)
    ListView cabinList;
    /**
     * Created in initDate only when flight info is present; the tab clicks reuse it by swapping
     * its list.
     */
    private FlightMoreAdapter mFlightMoreAdapter;
    private FlightInfoBean mFlightInfoBean;
    /**
     * Cabins whose label contains "经济"; this is the list the adapter shows first.
     */
    private List<ClassInfoBean> mFavorClassInfoBeanList;
    /**
     * Cabins whose label contains "公务" or "头等".
     */
    private List<ClassInfoBean> mFirstClassInfoBeanList;
    /**
     * Trip index from the Intent extra "trip_index", or -1 when the extra is absent; it is passed
     * to the adapter.
     */
    private int mTripIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                // Opens MainActivity and finishes this screen, so pressing back does not return
                // here.
                Intent intent = new Intent();
                intent.setClass(FlightMoreActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            // Marks this tab as selected, resets the other tab's color and background, and shows
            // the economy list in the same adapter instead of building a new one.
            case R.id.favor_text:
                favorText.setTextColor(getResources().getColor(R.color.flight_reservation_color));
                favorText.setBackgroundResource(R.drawable.bg_flight_reserevation_selected);
                firstText.setTextColor(getResources().getColor(R.color.color_333333));
                firstText.setBackgroundResource(R.drawable.bg_flight_reserevation_normal);
                mFlightMoreAdapter.updateList(mFavorClassInfoBeanList);
                break;
            // Mirror of the case above, showing the business and first cabin list.
            case R.id.first_text:
                firstText.setTextColor(getResources().getColor(R.color.flight_reservation_color));
                firstText.setBackgroundResource(R.drawable.bg_flight_reserevation_selected);
                favorText.setTextColor(getResources().getColor(R.color.color_333333));
                favorText.setBackgroundResource(R.drawable.bg_flight_reserevation_normal);
                mFlightMoreAdapter.updateList(mFirstClassInfoBeanList);
                break;
            default:
                break;
        }
    }

    private void initView() {
        mTripIndex = getIntent().getIntExtra("trip_index", -1);
        mFlightInfoBean = (FlightInfoBean) getIntent().getSerializableExtra("flight_info");
        // The cabin lists are built before initDate because initDate hands mFavorClassInfoBeanList
        // to the new adapter.
        getFavourClassList();
        getFirstClassList();
        initDate();

        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);

        favorText.setOnClickListener(this);
        firstText.setOnClickListener(this);

    }

    /**
     * Matches on a substring of each cabin label, so one cabin can land in both lists. Any
     * exception, such as missing flight info, is printed and null is returned, while the field
     * keeps whatever was added before the failure.
     */
    private List<ClassInfoBean> getFavourClassList() {
        try {
            mFavorClassInfoBeanList = new ArrayList<>();
            List<ClassInfoBean> cabins = mFlightInfoBean.getCabins();
            for (int i = 0; i < cabins.size(); i++) {
                if (cabins.get(i).getLabel().contains("经济")) {
                    mFavorClassInfoBeanList.add(cabins.get(i));
                }
            }
            return mFavorClassInfoBeanList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same scan as getFavourClassList, keeping labels that contain either "公务" or "头等". A label
     * with both is added once, because the test is a single or.
     */
    private List<ClassInfoBean> getFirstClassList() {
        try {
            mFirstClassInfoBeanList = new ArrayList<>();
            List<ClassInfoBean> cabins = mFlightInfoBean.getCabins();
            for (int i = 0; i < cabins.size(); i++) {
                if (cabins.get(i).getLabel().contains("公务") || cabins.get(i).getLabel().contains("头等")) {
                    mFirstClassInfoBeanList.add(cabins.get(i));
                }
            }
            return mFirstClassInfoBeanList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 航班信息
     */
    private void initDate() {
        // Without flight info, no view is filled and no adapter is created.
        final FlightInfoBean flight = mFlightInfoBean;
        if (flight == null) {
            return;
        }
        depDate.setText(DateUtil.getDateAndWeek( flight.getDepDate()));
        depTime.setText(flight.getDeptime());
        arrDate.setText(DateUtil.getDateAndWeek( flight.getArriDate()));
        arrTime.setText(flight.getArrtime());
        // The terminal text is appended after the airport name through StringUtil.dealNullStr.
        depCity.setText(flight.getDepPortZhName() + StringUtil.dealNullStr(flight.getDeptTerm()));
        arrCity.setText(flight.getArrPortZhName() + StringUtil.dealNullStr(flight.getArriTerm()));

        String stopnumber = flight.getStopnumber();
        // Any non-empty value other than "0" counts as having stops. For example, "1" shows
        // flight_stop, while "" or "0" shows flight_to.
        if (!TextUtils.isEmpty(stopnumber)
                && !"0".equals(stopnumber)) {
            stopNum.setText(getString(R.string.flight_stop));
        } else {
            stopNum.setText(getString(R.string.flight_to));
        }
        flyTime.setText(DateUtil.getDurationTime( flight.getFlyTime()));

        String airlineCode = null;
        String fno = flight.getFlightNo();
        // The first two characters of the flight number are taken as the airline code, so "AB123"
        // gives "AB". With an empty number, the code stays null and is still passed to the lookups
        // below.
        if (!TextUtils.isEmpty(fno)) {
            airlineCode = fno.substring(0, 2);
        }
        int iconId = AppUtil.getFlightIcon(airlineCode);
        // A result of 0 means no icon was found, so the image view keeps what it already shows.
        if (iconId != 0) {
            airLineImg.setImageResource(iconId);
        }
        String airlinezhname = AppUtil.getFlightName(airlineCode);

        airlineName.setText(airlinezhname + fno);
        flightType.setText(String.format(getString(R.string.flight_type), flight.getPlanezhname()));

        String meal = AppUtil.getMeal(flight.getMeal());

        // The meal marker and the meal text are shown together only when AppUtil.getMeal returns
        // non-empty text; otherwise both are hidden and the text is cleared.
        if (!TextUtils.isEmpty(meal)) {
            isTxtvMeals.setVisibility(View.VISIBLE);
            txtvMeals.setVisibility(View.VISIBLE);
            txtvMeals.setText(meal);
        } else {
            isTxtvMeals.setVisibility(View.GONE);
            txtvMeals.setVisibility(View.GONE);
            txtvMeals.setText("");
        }

        String codeshare = flight.getCodeShare();
        // Code share is accepted as "Y" or "true" in any case, such as "y" or "TRUE"; null or any
        // other value hides both code-share views.
        boolean isCodeshare = "Y".equalsIgnoreCase(codeshare) ||
                "true".equalsIgnoreCase(codeshare);
        if (isCodeshare) {
            isCodeShare.setVisibility(View.VISIBLE);
            codeShare.setVisibility(View.VISIBLE);
        } else {
            isCodeShare.setVisibility(View.GONE);
            codeShare.setVisibility(View.GONE);
        }

        if (isCodeshare) {
            final boolean isShared = true;
            String codeShareInfo = flight.getCodeShareInfo();
            // The operating airline's icon comes from the first two characters of the code-share
            // info, or from a null code when the info is shorter than two characters.
            final int codeShareDrawableId = AppUtil.getFlightIcon(codeShareInfo != null && codeShareInfo.length() >= 2 ? codeShareInfo.substring(0, 2) : null);
            codeShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShared) {
                        // The dialog rereads the code-share info from the field at click time,
                        // rather than using the value captured above.
                        showCodeShareDialog(v.getContext(), mFlightInfoBean.getCodeShareInfo(), codeShareDrawableId);
                    }
                }
            });
        } else {
            // A listener that does nothing is set when the flight is not code-shared.
            codeShare.setOnClickListener(v -> {

            });
        }

        // The search result stored under "flight_result" is cast and handed to the adapter, along
        // with the flight and the trip index.
        FlightSearchResultBean data = (FlightSearchResultBean) DataHolder
                .getInstance().getData("flight_result");
        mFlightMoreAdapter = new FlightMoreAdapter(mFavorClassInfoBeanList, mTripIndex);
        mFlightMoreAdapter.setmFlightInfoBean(mFlightInfoBean);
        mFlightMoreAdapter.setmFlightSearchResultBean(data);
        cabinList.setAdapter(mFlightMoreAdapter);
    }

    /**
     * Shows the operating carrier as the airline name for the info's first two characters,
     * followed by the full info and the icon found earlier. Empty info shows no dialog.
     */
    private void showCodeShareDialog(Context context, String codeShareInfo, int codeShareDrawableId) {
        if (TextUtils.isEmpty(codeShareInfo)) {
            return;
        }

        final CustomDialog customDialog = new CustomDialog(context);
        customDialog.setTitle(context.getString(R.string.actual_carrier));
        customDialog.setMessage(AppUtil.getFlightName(codeShareInfo.substring(0, 2)) + codeShareInfo);
        customDialog.setImageId(codeShareDrawableId);
        // The left button only dismisses the dialog.
        customDialog.setLeftOnclickListener(context.getString(R.string.i_know), new CustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
}
