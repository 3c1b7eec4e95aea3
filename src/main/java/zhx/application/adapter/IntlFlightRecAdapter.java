/*
 * Binds a list of international flight options to a RecyclerView, using one row layout for direct
 * flights and another for flights with connections. getItemViewType picks the layout from the
 * first segment's direct flag, and onBindViewHolder fills the chosen holder; transit rows inflate
 * one sub-view per flight through fillItemView. The shared isOneWay flag decides which action
 * button a row shows and which query type the booking dialog sends. Row buttons open confirmation
 * dialogs or jumpToTrip, which hands the chosen outbound option to the return-leg list through
 * DataHolder.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.IntlFlightRecListActivity;
import zhx.application.activity.ServiceProvidersListActivity;
import zhx.application.bean.intlflight.FirstSegmentsEntity;
import zhx.application.bean.intlflight.FlightsEntity;
import zhx.application.bean.intlflight.SegmentEntity;
import zhx.application.bean.intlflight.TravelsEntity;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.StringUtil;
import zhx.application.view.IntlCustomDialog;

public class IntlFlightRecAdapter extends BaseRvAdapter<FirstSegmentsEntity> {
    /**
     * Returned by getItemViewType and compared in onCreateViewHolder; the two values only have to
     * differ from each other.
     */
    private final int VIEW_TYPE_DIRECT = 1;
    private final int VIEW_TYPE_TRANSIT = 0;
    /**
     * Defaults to a one-way search; when false, bookable rows show the look-back button instead of
     * the book button, and the booking dialog sends query type "R" rather than "S".
     */
    private boolean isOneWay = true;

    public boolean isOneWay() {
        return isOneWay;
    }

    public void setOneWay(boolean oneWay) {
        isOneWay = oneWay;
    }

    public IntlFlightRecAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout is chosen from the first segment alone: an isDirect value of exactly 1 gives
        // the direct layout, and any other value, including 0, gives the transit layout.
        FirstSegmentsEntity firstSegmentsEntity = mDatas.get(position);
        SegmentEntity segmentEntity = firstSegmentsEntity.getFirstSegment();
        int viewtype;
        if (segmentEntity.getIsDirect() == 1) {
            //直飞
            viewtype = VIEW_TYPE_DIRECT;
        } else {
            //转机
            viewtype = VIEW_TYPE_TRANSIT;
        }
        return viewtype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DIRECT) {
            View directView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_direct_rec_list, parent, false);
            return new DirectViewHolder(directView);
        }
        View transitView = LayoutInflater.from(mContext)
                .inflate(R.layout.flight_transit_rect_list, parent, false);
        return new TransitViewHolder(transitView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding, such as from a missing list or price, is caught and
        // logged, so the row stays partly filled instead of crashing the list.
        try {
            FirstSegmentsEntity firstSegmentsEntity = mDatas.get(position);
            final SegmentEntity segmentEntity = firstSegmentsEntity.getFirstSegment();
            String airlineCode = null;
            if (holder instanceof DirectViewHolder) {
                DirectViewHolder ho = (DirectViewHolder) holder;
                // A direct row shows only the first flight of the segment.
                FlightsEntity flightsEntity = segmentEntity.getFlights().get(0);
                ho.depTime.setText(flightsEntity.getDepTime());
                ho.arrTime.setText(flightsEntity.getArrTime());
                ho.depCity.setText(flightsEntity.getDepCityName() +
                        StringUtil.dealNullStr(flightsEntity.getDepTerminal()));
                ho.arrCity.setText(flightsEntity.getArrCityName() +
                        StringUtil.dealNullStr(flightsEntity.getArrTerminal()));
                // The arrival-date label is shown only when arrival falls on a different date
                // string than departure, for example an overnight arrival; INVISIBLE keeps its
                // space so the row layout does not shift.
                if (TextUtils.equals(flightsEntity.getDepDate(), flightsEntity.getArrDate())) {
                    ho.tvlab.setVisibility(View.INVISIBLE);
                } else {
                    ho.tvlab.setVisibility(View.VISIBLE);
                    ho.tvlab.setText(DateUtil.strToStr(flightsEntity.getArrDate()));
                }
                // A stop count of zero clears the stopover text, which matters because holders are
                // recycled and may still hold an earlier row's text; with stops, only the first
                // intermediate airport is named.
                if (flightsEntity.getStopNum() == 0) {
                    ho.stopNum.setText("");
                } else {
                    if (flightsEntity.getIntermediateAirports() != null && flightsEntity.getIntermediateAirports().size() > 0) {
                        ho.stopNum.setText("经停 " + flightsEntity.getIntermediateAirports().get(0).toString());
                    }
                }
                ho.flyTime.setText(DateUtil.getDurationTime1(String.valueOf(flightsEntity.getFlyTime())));
                // The first two characters of the flight number are taken as the airline code, so
                // "CA981" looks up the icon for "CA"; an empty number passes null to the lookup.
                airlineCode = flightsEntity.getFlightNumber();
                if (!TextUtils.isEmpty(airlineCode)) {
                    airlineCode = airlineCode.substring(0, 2);
                } else {
                    airlineCode = null;
                }
                int iconId = AppUtil.getFlightIcon(airlineCode);
                // An icon id of 0 means no icon was found, and the image is left as it is.
                if (iconId != 0) {
                    ho.air_line_img.setImageResource(iconId);
                }
                String airname = flightsEntity.getAirlineName();
                ho.airlineName.setText(airname + flightsEntity.getFlightNumber());
                // The displayed price is the lowest GP price over all travel options of this row,
                // from getLowPrice.
                ho.tvTotalPrice.setText(String.format(mContext.getResources().getString(R.string.flight_price),
                        String.valueOf(getLowPrice(firstSegmentsEntity.getTravels()))));
                // A canOrder value of 0 means the row cannot be booked directly, so only the
                // provider search button is shown; otherwise the book or look-back button is shown
                // depending on isOneWay.
                if (segmentEntity.getCanOrder() == 0) {
                    //显示查服务商
                    ho.tvSearchProvider.setVisibility(View.VISIBLE);
                    ho.tvBook.setVisibility(View.GONE);
                    ho.tvLookBack.setVisibility(View.GONE);
                } else {
                    ho.tvSearchProvider.setVisibility(View.GONE);
                    //显示订票和往返
                    if (isOneWay) {
                        ho.tvBook.setVisibility(View.VISIBLE);
                        ho.tvLookBack.setVisibility(View.GONE);
                    } else {
                        ho.tvBook.setVisibility(View.GONE);
                        ho.tvLookBack.setVisibility(View.VISIBLE);
                    }
                }
                // Listeners are set again on every bind so that a recycled holder's buttons act on
                // the current row's segment and not on the row it last showed.
                ho.tvSearchProvider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmProviderDialog(mContext, segmentEntity, true);
                    }
                });
                ho.tvBook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmBookDialog(mContext, segmentEntity, true);
                    }
                });
                ho.tvLookBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToTrip(firstSegmentsEntity);
                    }
                });
            } else {
                final TransitViewHolder ho = (TransitViewHolder) holder;
                // Holders are reused, so earlier flight sub-views are removed before this row's
                // flights are added again; without this, legs would pile up across binds.
                ho.segmentList.removeAllViews();
                // Positions start at 1 because fillItemView uses pos both as a leg label and as
                // the index of the following flight.
                int iPos = 1;
                List<FlightsEntity> list = segmentEntity.getFlights();
                for (FlightsEntity flightsEntity : list) {
                    // Each flight gets its own inflated sub-view, which fillItemView fills and
                    // appends to segmentList.
                    View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_transit_rect_list, null);
                    fillItemView(ho, itemView, flightsEntity, iPos, segmentEntity);
                    iPos++;
                }
                ho.tvTotalPrice.setText(String.format(mContext.getResources().getString(R.string.flight_price),
                        String.valueOf(getLowPrice(firstSegmentsEntity.getTravels()))));
                // Transit rows differ from direct rows here: when the row cannot be booked
                // directly, a round-trip search still shows the look-back button instead of the
                // provider search button.
                if (segmentEntity.getCanOrder() == 0) {
                    ho.tvBook.setVisibility(View.GONE);
                    if (isOneWay) {
                        ho.tvSearchProvider.setVisibility(View.VISIBLE);
                        ho.tvLookBack.setVisibility(View.GONE);
                    } else {
                        ho.tvSearchProvider.setVisibility(View.GONE);
                        ho.tvLookBack.setVisibility(View.VISIBLE);
                    }
                    //显示查服务商
                } else {
                    if (isOneWay) {
                        ho.tvSearchProvider.setVisibility(View.GONE);
                        ho.tvLookBack.setVisibility(View.GONE);
                        ho.tvBook.setVisibility(View.VISIBLE);
                    } else {
                        ho.tvSearchProvider.setVisibility(View.GONE);
                        ho.tvBook.setVisibility(View.GONE);
                        ho.tvLookBack.setVisibility(View.VISIBLE);
                    }
                }
                ho.tvSearchProvider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmProviderDialog(mContext, segmentEntity, false);
                    }
                });
                ho.tvBook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmBookDialog(mContext, segmentEntity, false);
                    }
                });
                ho.tvLookBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToTrip(firstSegmentsEntity);
                    }
                });
                segmentEntity.getFlights().size();
            }
        } catch (Exception ex) {
            Log.d("TAG", ex.getMessage());
        }
    }

    /**
     * 转机
     */
    private void fillItemView(TransitViewHolder tHolder, View view, FlightsEntity flightsEntity, int pos, SegmentEntity segmentEntity) {
        // Fills one leg's sub-view and appends it to the holder's segmentList, so legs appear in
        // the order they are passed in.
        TextView depTime = (TextView) view.findViewById(R.id.depTime);
        TextView arrTime = (TextView) view.findViewById(R.id.arrTime);

        TextView depCity = (TextView) view.findViewById(R.id.depCity);
        TextView arrCity = (TextView) view.findViewById(R.id.arrCity);
        TextView pcLab = (TextView) view.findViewById(R.id.tvSLab);

        depTime.setText(flightsEntity.getDepTime());
        arrTime.setText(flightsEntity.getArrTime());
        depCity.setText(flightsEntity.getDepCityName() +
                StringUtil.dealNullStr(flightsEntity.getDepTerminal()));
        arrCity.setText(flightsEntity.getArrCityName() +
                StringUtil.dealNullStr(flightsEntity.getArrTerminal()));
        // Positions 1 through 4 get the first- to fourth-leg labels; any other position keeps the
        // first-leg label.
        String text1 = pos == 2 ? "第二程" : "第一程";
        text1 = pos == 3 ? "第三程" : text1;
        text1 = pos == 4 ? "第四程" : text1;
        pcLab.setText(text1);
        //中转提示
        final RelativeLayout layout = ((RelativeLayout) view.findViewById(R.id.TransitPort_lay));
        final TextView tvTransitPort = ((TextView) view.findViewById(R.id.tvTransitPort));

        // While another flight follows this one, the stop hint is shown under this leg, using the
        // stay time of the next flight, at index pos since pos is 1-based; "2h30m" becomes
        // "2小时30分" after the unit replacements.
        if (segmentEntity.getFlights().size() > pos) {
            layout.setVisibility(View.VISIBLE);
            tvTransitPort.setText(flightsEntity.getArrCityName() + " 停留" + segmentEntity.getFlights()
                    .get(pos).getStayTime().replace("h", "小时").replace("m", "分").replace("d", "天"));
        }
        // The last leg (pos equal to the flight count) hides the stop hint, since no connection
        // follows it.
        if (segmentEntity.getFlights().size() == pos) {
            layout.setVisibility(View.GONE);
        }

        TextView stopNum = (TextView) view.findViewById(R.id.stopNum);
        if (flightsEntity.getStopNum() == 0) {
            stopNum.setText("");
        } else {
            // Unlike the direct row, every intermediate airport is listed, separated by commas;
            // the trailing comma from the loop is removed afterward, which is only reached when
            // the list has at least one entry.
            if (flightsEntity.getIntermediateAirports() != null && flightsEntity.getIntermediateAirports().size() > 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("经停 ");
                for (int i = 0; i < flightsEntity.getIntermediateAirports().size(); i++) {
                    builder.append(flightsEntity.getIntermediateAirports().get(i).toString());
                    builder.append(",");
                }
                builder.deleteCharAt(builder.length() - 1);
                stopNum.setText(builder.toString());
            }
        }

        // From the second leg on, both arrival and departure dates are compared with the first
        // flight's departure date, so a leg that starts or ends on a later day gets a visible date
        // label.
        if (pos >= 2) {
            String firstDepDate = segmentEntity.getFlights().get(0).getDepDate();
            TextView tvlab1 = (TextView) view.findViewById(R.id.tvlab1);
            TextView tvlab2 = (TextView) view.findViewById(R.id.tvlab2);
            if (TextUtils.equals(firstDepDate, flightsEntity.getArrDate())) {
                tvlab1.setVisibility(View.INVISIBLE);
            } else {
                tvlab1.setVisibility(View.VISIBLE);
                tvlab1.setText(DateUtil.strToStr(flightsEntity.getArrDate()));
            }

            if (TextUtils.equals(firstDepDate, flightsEntity.getDepDate())) {
                tvlab2.setVisibility(View.INVISIBLE);
            } else {
                tvlab2.setVisibility(View.VISIBLE);
                tvlab2.setText(DateUtil.strToStr(flightsEntity.getDepDate()));
            }
        }
        TextView flyTime = (TextView) view.findViewById(R.id.flyTime);
        flyTime.setText(DateUtil.getDurationTime1(String.valueOf(flightsEntity.getFlyTime())));

        // Same airline-code and icon lookup as the direct row, applied per leg so each leg can
        // show a different airline.
        String airlineCode = flightsEntity.getFlightNumber();
        if (!TextUtils.isEmpty(airlineCode)) {
            airlineCode = airlineCode.substring(0, 2);
        } else {
            airlineCode = null;
        }
        ImageView logoImg = (ImageView) view.findViewById(R.id.air_line_img);
        int iconId = AppUtil.getFlightIcon(airlineCode);
        if (iconId != 0) {
            logoImg.setImageResource(iconId);
        }
        TextView airlineName = (TextView) view.findViewById(R.id.airlineName);
        String airname = flightsEntity.getAirlineName();
        airlineName.setText(airname + flightsEntity.getFlightNumber());
        // Appending happens last, after every field of the sub-view is filled.
        tHolder.segmentList.addView(view);
    }

    /**
     * Returns the smallest GP price in the list, for example 750 for prices 900, 750 and 820; the
     * first element always replaces the starting 0, and an empty list returns 0.
     */
    private int getLowPrice(List<TravelsEntity> list) {
        int result = 0;
        for (int i = 0; i < list.size(); i++) {
            int price = list.get(i).getPrices().getGpPrice();
            result = (i == 0 || result > price) ? price : result;
        }
        return result;
    }

    /**
     * Opens the flight list for the return trip: the stored search values are read from shared
     * preferences and passed as extras, trip_index 1 and isOneWay false mark it as the return leg,
     * and the chosen outbound option is handed over through DataHolder under the "intl_rec_list"
     * key.
     */
    private void jumpToTrip(FirstSegmentsEntity entity) {
        Intent i = new Intent();
        i.setClass(mContext, IntlFlightRecListActivity.class);
        i.putExtra("isOneWay", false);
        String departureSite = SharedPrefUtils.getString(mContext, "departureSite", "");
        String destination = SharedPrefUtils.getString(mContext, "destination", "");
        String departureSiteCode = SharedPrefUtils.getString(mContext, "departureSiteCode", "");
        // The stored key here is "destinationCode", while the extra it fills is named
        // "arrCityCode".
        String destinationSiteCode = SharedPrefUtils.getString(mContext, "destinationCode", "");
        String departureDate = SharedPrefUtils.getString(mContext, "departureDate", "");
        String returnDate = SharedPrefUtils.getString(mContext, "returnDate", "");

        i.putExtra("departureSite", departureSite);
        i.putExtra("destination", destination);
        i.putExtra("depCityCode", departureSiteCode);
        i.putExtra("arrCityCode", destinationSiteCode);
        i.putExtra("depDate", departureDate);
        // The stored return date is passed under the "arrDate" extra.
        i.putExtra("arrDate", returnDate);
        i.putExtra("trip_index", 1);
        // The entity is stored in the shared holder before the activity starts, so the next screen
        // can read it when it is created.
        DataHolder.getInstance().setData("intl_rec_list", entity);
        mContext.startActivity(i);
    }

    /**
     * 订票提示dialog
     */
    private void showConfirmBookDialog(final Context context, final SegmentEntity segmentEntity, boolean direct) {
        // Builds a two-button dialog: the left button dismisses it and opens the reservation
        // screen, the right button only dismisses it.
        final IntlCustomDialog customDialog = new IntlCustomDialog(context);
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(context.getString(R.string.intl_dialog_notice));
        customDialog.setLeftOnclickListener("立即前往", new IntlCustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                customDialog.dismiss();
                Intent intent = new Intent();
                // The query type follows the adapter's isOneWay flag at click time, not at the
                // time the dialog was built.
                if (isOneWay) {
                    intent.putExtra("queryType", "S");
                } else {
                    intent.putExtra("queryType", "R");
                }

                intent.setClass(mContext, FlightsTowardReservationAcitivity.class);
                mContext.startActivity(intent);
            }
        });
        customDialog.setRightOnclickListener("再看看", new IntlCustomDialog.onRightOnclickListener() {
            @Override
            public void onRightClick() {
                customDialog.dismiss();
            }
        });
        customDialog.show();

    }
    /**
     * 查找服务者提示
     */
    private void showConfirmProviderDialog(final Context context, final SegmentEntity segmentEntity, boolean direct) {
        // Same dialog text as the booking dialog, but the left button opens the service provider
        // list instead of the reservation screen.
        final IntlCustomDialog customDialog = new IntlCustomDialog(context);
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(context.getString(R.string.intl_dialog_notice));
        customDialog.setLeftOnclickListener("立即前往", new IntlCustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                customDialog.dismiss();
                // The activity is started from the context passed in, which callers in this
                // adapter supply as mContext.
                context.startActivity(new Intent(context, ServiceProvidersListActivity.class));
            }
        });
        customDialog.setRightOnclickListener("再看看", new IntlCustomDialog.onRightOnclickListener() {
            @Override
            public void onRightClick() {
                customDialog.dismiss();
            }
        });
        // The dialog shows without waiting; each button's listener dismisses it before doing
        // anything else.
        customDialog.show();
    }

}
