/*
 * Binds international flight search results into a RecyclerView, picking a layout per item from
 * the segment's direct flag. For a direct item it fills one row from the first flight: times,
 * cities with terminals, date mark, stopover airports, duration, airline icon and name, and price.
 * For a transit item it clears the holder's segmentList and adds one inflated row per flight
 * through fillItemView, which also looks at the next flight for the layover text. Both kinds show
 * either a provider button or a book button, chosen by canOrder. Each button opens a confirmation
 * dialog whose left button starts another activity.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zhx.application.R;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.ServiceProvidersListActivity;
import zhx.application.bean.intlflight.FlightsEntity;
import zhx.application.bean.intlflight.SegmentEntity;
import zhx.application.bean.intlflight.TravelsEntity;
import zhx.application.util.AppUtil;
import zhx.application.util.DateUtil;
import zhx.application.util.StringUtil;
import zhx.application.view.IntlCustomDialog;

/**
 * Items come from the inherited mDatas list, and the layout is decided once per position in
 * getItemViewType.
 */
public class IntlFlightRecBackAdaper extends BaseRvAdapter<TravelsEntity> {

    /**
     * These two values are the only view types returned. onCreateViewHolder compares only against
     * VIEW_TYPE_DIRECT.
     */
    private final int VIEW_TYPE_DIRECT = 1;
    private final int VIEW_TYPE_TRANSIT = 0;


    public IntlFlightRecBackAdaper(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Only an isDirect of 0 is treated as transit. Any other value, such as 1 or 2, gets the
        // direct layout.
        if (mDatas.get(position).getSegments().getIsDirect() == 0) {   //中转
            return VIEW_TYPE_TRANSIT;
        } else {   //直达
            return VIEW_TYPE_DIRECT;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_DIRECT falls through to the transit holder.
        if (viewType == VIEW_TYPE_DIRECT) {
            return new DirectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_direct_rec_list, parent, false));
        } else {
            return new TransitViewHolder(LayoutInflater.from(mContext).inflate(R.layout.flight_transit_rect_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The whole bind runs inside this try. A null segment, an empty flight list or null prices
        // throws, the error is printed, and binding of that holder stops at the failing step.
        try {
            final TravelsEntity segment = mDatas.get(position);
            final SegmentEntity entity = segment.getSegments();
            if (holder instanceof DirectViewHolder) {
                DirectViewHolder directViewHolder = (DirectViewHolder) holder;
                //直达
                String flightNumber = null;
                // A direct item shows only the first flight. An empty list throws here and is
                // caught below.
                final FlightsEntity flightNumBean = entity.getFlights().get(0);
                directViewHolder.depTime.setText(flightNumBean.getDepTime());
                directViewHolder.arrTime.setText(flightNumBean.getArrTime());
                directViewHolder.depCity.setText(flightNumBean.getDepCityName() + StringUtil.dealNullStr(flightNumBean.getDepTerminal()));
                directViewHolder.arrCity.setText(flightNumBean.getArrCityName() + StringUtil.dealNullStr(flightNumBean.getArrTerminal()));
                // The arrival-date label is shown only when the arrival date differs from the
                // departure date. TextUtils.equals also counts two nulls as equal, which hides the
                // label.
                if (TextUtils.equals(flightNumBean.getDepDate(), flightNumBean.getArrDate())) {
                    directViewHolder.tvlab.setVisibility(View.GONE);
                } else {
                    directViewHolder.tvlab.setVisibility(View.VISIBLE);
                    directViewHolder.tvlab.setText(DateUtil.strToStr(flightNumBean.getArrDate()));
                }
                // With a non-zero stop count but a null or empty airport list, neither branch sets
                // text, so stopNum keeps whatever it held before.
                if (flightNumBean.getStopNum() == 0) {
                    directViewHolder.stopNum.setText("");
                } else {
                    if (null != flightNumBean.getIntermediateAirports() && flightNumBean.getIntermediateAirports().size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("经停 ");
                        // Each airport is followed by a comma. For airports [A, B] the builder
                        // holds "经停 A,B," before the trim.
                        for (int i = 0; i < flightNumBean.getIntermediateAirports().size(); i++) {
                            builder.append(flightNumBean.getIntermediateAirports().get(i).toString());
                            builder.append(",");
                        }
                        // This drops the trailing comma, giving "经停 A,B". The list was checked to
                        // be non-empty, so at least one comma exists.
                        builder.deleteCharAt(builder.length() - 1);

                        directViewHolder.stopNum.setText(builder.toString());

                    }
                }

                directViewHolder.flyTime.setText(DateUtil.getDurationTime1(String.valueOf(flightNumBean.getFlyTime())));
                flightNumber = flightNumBean.getFlightNumber();
                // The first two characters of the flight number are passed as the airline code, so
                // "CA1234" gives "CA". A null or empty number passes null. A one-character number
                // throws here and lands in the catch.
                int flightIconRes = AppUtil.getFlightIcon(!TextUtils.isEmpty(flightNumber) ? flightNumber.substring(0, 2) : null);
                // A result of 0 means no icon, and the image view is left as it was.
                if (flightIconRes != 0)
                    directViewHolder.air_line_img.setImageResource(flightIconRes);
                String flightName = flightNumBean.getAirlineName();
                // The airline name and flight number are joined with no separator.
                directViewHolder.airlineName.setText(flightName + flightNumber);

                directViewHolder.tvTotalPrice.setText(String.format(mContext.getResources().getString(R.string.flight_price), String.valueOf(segment.getPrices().getGpPrice())));
                // A canOrder of 0 shows only the provider button. Any other value shows only the
                // book button.
                if (entity.getCanOrder() == 0) {
                    directViewHolder.tvSearchProvider.setVisibility(View.VISIBLE);
                    directViewHolder.tvBook.setVisibility(View.GONE);
                } else {
                    directViewHolder.tvSearchProvider.setVisibility(View.GONE);
                    directViewHolder.tvBook.setVisibility(View.VISIBLE);
                }

                // The listeners are set again on every bind so they capture this position's entity
                // rather than a recycled one.
                directViewHolder.tvSearchProvider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showConfirmProviderDialog(mContext, entity, true);
                    }
                });

                directViewHolder.tvBook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showConfirmBookDialog(mContext, entity, true);
                    }
                });

            } else {
                //中转
                TransitViewHolder transitViewHolder = (TransitViewHolder) holder;
                // The holder is recycled, so rows from the previous item must be removed before
                // adding this item's legs. Otherwise they would pile up.
                transitViewHolder.segmentList.removeAllViews();
                // n is the 1-based leg number. fillItemView uses it for the leg label, to find the
                // next leg with get(n), and to decide on date labels.
                int n = 1;
                for (FlightsEntity lineBean : entity.getFlights()) {
                    // The row is inflated without a parent. fillItemView attaches it to
                    // segmentList as its last step.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_transit_rect_list, null);
                    fillItemView(transitViewHolder, view, lineBean, n, entity);
                    n++;
                }
                transitViewHolder.tvTotalPrice.setText(String.format(mContext.getResources().getString(R.string.flight_price), String.valueOf(segment.getPrices().getGpPrice())));
                if (entity.getCanOrder() == 0) {
                    transitViewHolder.tvSearchProvider.setVisibility(View.VISIBLE);
                    transitViewHolder.tvBook.setVisibility(View.GONE);
                } else {
                    transitViewHolder.tvSearchProvider.setVisibility(View.GONE);
                    transitViewHolder.tvBook.setVisibility(View.VISIBLE);
                }

                transitViewHolder.tvSearchProvider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showConfirmProviderDialog(mContext, entity, false);
                    }
                });


                transitViewHolder.tvBook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showConfirmBookDialog(mContext, entity, false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one leg row from lineBean and appends it to tHolder.segmentList, using n (1-based) and
     * the whole segment to decide the layover line and date labels.
     */
    private void fillItemView(TransitViewHolder tHolder, View view, FlightsEntity lineBean, int n, SegmentEntity segment) {
        TextView depTime = (TextView) view.findViewById(R.id.depTime);
        TextView arrTime = (TextView) view.findViewById(R.id.arrTime);
        TextView depCity = (TextView) view.findViewById(R.id.depCity);
        TextView arrCity = (TextView) view.findViewById(R.id.arrCity);
        TextView flyTime = (TextView) view.findViewById(R.id.flyTime);
        TextView tvSLab = (TextView) view.findViewById(R.id.tvSLab);

        depTime.setText(lineBean.getDepTime());
        arrTime.setText(lineBean.getArrTime());
        depCity.setText(lineBean.getDepCityName() + StringUtil.dealNullStr(lineBean.getDepTerminal()));
        arrCity.setText(lineBean.getArrCityName() + StringUtil.dealNullStr(lineBean.getArrTerminal()));
        // Legs 2, 3 and 4 get their own labels. Every other n, including 1 and anything above 4,
        // gets the first-leg label.
        tvSLab.setText(n == 2 ? "第二程" : n == 3 ? "第三程" : n == 4 ? "第四程" : "第一程");

        RelativeLayout transitPort_lay = (RelativeLayout) view.findViewById(R.id.TransitPort_lay);
        TextView tvTransitPort = (TextView) view.findViewById(R.id.tvTransitPort);
        // Because n is 1-based, get(n) is the following leg. Its stayTime is shown as the wait at
        // this leg's arrival city. The h, m and d units are replaced in that order, so "2h30m"
        // becomes "2小时30分".
        if (segment.getFlights().size() > n) {
            transitPort_lay.setVisibility(View.VISIBLE);
            tvTransitPort.setText(lineBean.getArrCityName() + " 停留" + segment.getFlights().get(n).getStayTime().replace("h", "小时").replace("m", "分").replace("d", "天"));
        }
        // Only the final leg hides the layover block. No other case sets its visibility here.
        if (segment.getFlights().size() == n) {
            transitPort_lay.setVisibility(View.GONE);
        }

        TextView stopNum = (TextView) view.findViewById(R.id.stopNum);
        if (lineBean.getStopNum() == 0) {
            stopNum.setText("");
        } else {
            if (null != lineBean.getIntermediateAirports() && lineBean.getIntermediateAirports().size() > 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("经停 ");
                for (int i = 0; i < lineBean.getIntermediateAirports().size(); i++) {
                    builder.append(lineBean.getIntermediateAirports().get(i).toString());
                    builder.append(",");
                }
                builder.deleteCharAt(builder.length() - 1);
                stopNum.setText(builder.toString());
            }
        }
        // Date labels are set only for legs after the first, each compared with the first leg's
        // departure date. For example, a second leg leaving the next day shows its departure date
        // in tvlab2. INVISIBLE keeps the label's space so the row does not shift.
        if (n >= 2) {
            String depDate = segment.getFlights().get(0).getDepDate();
            TextView tvlab1 = (TextView) view.findViewById(R.id.tvlab1);
            TextView tvlab2 = (TextView) view.findViewById(R.id.tvlab2);
            if (TextUtils.equals(depDate, lineBean.getArrDate())) {
                tvlab1.setVisibility(View.INVISIBLE);
            } else {
                tvlab1.setVisibility(View.VISIBLE);
                tvlab1.setText(DateUtil.strToStr(lineBean.getArrDate()));
            }

            if (TextUtils.equals(depDate, lineBean.getDepDate())) {
                tvlab2.setVisibility(View.INVISIBLE);
            } else {
                tvlab2.setVisibility(View.VISIBLE);
                tvlab2.setText(DateUtil.strToStr(lineBean.getDepDate()));
            }
        }
        flyTime.setText(DateUtil.getDurationTime1(String.valueOf(lineBean.getFlyTime())));
        String flightNumber = lineBean.getFlightNumber();
        // This uses the same two-character airline code rule as the direct row. A null or empty
        // number gives null.
        String flightCode = !TextUtils.isEmpty(flightNumber) ? flightNumber.substring(0, 2) : null;
        ImageView air_line_img = (ImageView) view.findViewById(R.id.air_line_img);
        int flightIconRes = AppUtil.getFlightIcon(flightCode);
        if (flightIconRes != 0)
            air_line_img.setImageResource(flightIconRes);
        ((TextView) view.findViewById(R.id.airlineName)).setText(lineBean.getAirlineName() + flightNumber);
        // Rows are appended in the order the loop visits the flights, so the legs appear in list
        // order.
        tHolder.segmentList.addView(view);
    }


    /**
     * The left button dismisses the dialog and starts FlightsTowardReservationAcitivity through
     * the adapter's mContext, carrying a single "queryType" extra. The right button only dismisses
     * it.
     */
    private void showConfirmBookDialog(Context context, final SegmentEntity entity, boolean isDirect) {
        final IntlCustomDialog customDialog = new IntlCustomDialog(context);
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(context.getString(R.string.intl_dialog_notice));
        customDialog.setLeftOnclickListener("立即前往", new IntlCustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                customDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("queryType", "R");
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
     * This dialog has the same title, message and button texts as the booking dialog. Its left
     * button opens ServiceProvidersListActivity using the context passed in, with no extras.
     */
    private void showConfirmProviderDialog(final Context context, final SegmentEntity entity, boolean isDirect) {
        final IntlCustomDialog customDialog = new IntlCustomDialog(context);
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(context.getString(R.string.intl_dialog_notice));
        customDialog.setLeftOnclickListener("立即前往", new IntlCustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                customDialog.dismiss();
                context.startActivity(new Intent(context, ServiceProvidersListActivity.class));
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


}
