/*
 * Lists the user's flight tickets for check-in, one row per result. Each row shows the masked
 * passenger name, ID number, departure and arrival dates with weekday and time, airports, flight
 * number and airline logo. Each row's button either opens in-app seat selection through the
 * seat-selection SDK or, when the ticket's flag is not "1", shows a dialog offering the airline's
 * own web page. Rows are recycled through a ViewHolder whose fields ButterKnife binds from the row
 * layout.
 */
package zhx.application.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsabex.umesdk.checkin.activity.CheckInfoSelectSeats;
import com.norsabex.umesdk.checkin.data.c2s.C2sFlightBean;
import com.norsabex.umesdk.helper.NorsabexSdk;

import java.util.Date;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.MyCheckList;
import zhx.application.util.DateUtil;
import zhx.application.util.SharedPrefUtils;

public class TicketCheckInAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater mInflater;
    private List<MyCheckList.ResultBean> mList;

    public TicketCheckInAdapter(Context mContext, List<MyCheckList.ResultBean> list) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MyCheckList.ResultBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_ticket_checkin, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MyCheckList.ResultBean checkInBean = mList.get(position);
        // Both date strings are expected in the yyyy-MM-dd hh:mm:ss layout. The parsed departure
        // date is kept final because the click handler passes it on to the seat selection.
        final Date depDate = DateUtil.strToDate(checkInBean.getDepDateStr(), "yyyy-MM-dd hh:mm:ss");
        Date arrDate = DateUtil.strToDate(checkInBean.getArrDateStr(), "yyyy-MM-dd hh:mm:ss");
        // Replaces the first character with an asterisk, so a three-character name ABC shows as
        // *BC. The name must be non-empty for the substring call.
        viewHolder.passengerName.setText("*" + checkInBean.getPassengerName().substring(1, checkInBean.getPassengerName().length()));
        viewHolder.idNumber.setText("证件号："+checkInBean.getIdentityNumber());
        viewHolder.depDate.setText(DateUtil.dateToStr1(depDate) + " " + DateUtil.getWeek2(depDate));
        viewHolder.arrDete.setText(DateUtil.dateToStr1(arrDate) + " " + DateUtil.getWeek2(arrDate));
        // Characters 11 to 15 of the date string hold the hour, colon and minute, so the time is
        // taken straight from the text.
        viewHolder.depTime.setText(checkInBean.getDepDateStr().substring(11, 16));
        viewHolder.arrTime.setText(checkInBean.getArrDateStr().substring(11, 16));
        viewHolder.depAirportName.setText(checkInBean.getDepAirportName());
        viewHolder.arrAirportName.setText(checkInBean.getArrAirportName());
        viewHolder.flightNo.setText(checkInBean.getFlightNo());
        String code = checkInBean.getAirlineCode();
        if(code!=null){
            code=code.toLowerCase();
            // Lowercases the airline code to build a mipmap name, so AB looks up air_code_ab.
            // getIdentifier returns 0 when no such image exists.
            int rid = mContext.getResources().getIdentifier("air_code_" + code, "mipmap", mContext.getPackageName());
            viewHolder.airlineImg.setImageResource(rid);
        }
        viewHolder.goTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag "1" marks tickets that in-app seat selection handles; any other value sends
                // the user to the airline's page.
                if(checkInBean.getPaFlag().equals("1")){
                    jumpGPCheck(checkInBean,depDate);
                }else {
                    showInExplorer(checkInBean.getPaUrl());
                }
            }
        });
        return convertView;
    }

    /**
     * The cancel button's empty handler just lets the dialog close. The jump button opens the URL
     * with an ACTION_VIEW intent, leaving the choice of app to the system.
     */
    private void showInExplorer(final String url) {
        AlertDialog.Builder packageDialog = new AlertDialog.Builder(mContext);
        packageDialog.setTitle("该航空公司暂不支持选座")
                .setMessage("点击\"跳转\"可进入该航空公司官网选座")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                    }
                })
                .setPositiveButton("跳转", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        mContext.startActivity(intent);
                    }
                });
        packageDialog.create().show();
    }

    /**
     * Copies the ticket number, departure date, flight number, airport codes and full passenger
     * name into the SDK's flight bean, then starts its seat-selection screen.
     */
    private void jumpGPCheck(final MyCheckList.ResultBean checkInBean, Date depDate){
        C2sFlightBean mData = new C2sFlightBean();
        mData.setTktNo(checkInBean.getTicketNo());
        mData.setFlightDate(DateUtil.dateToStr(depDate));
        mData.setFlightNo(checkInBean.getFlightNo());
        mData.setDeptAirportCode(checkInBean.getDepAirport());
        mData.setDestAirportCode(checkInBean.getArrAirport());
        mData.setPassengerName(checkInBean.getPassengerName());

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The jump type is a static setting on the SDK, so it is set before the activity starts.
        NorsabexSdk.setJumpType(NorsabexSdk.JUMP_TO_SEAT_MAP);
        bundle.putString("app_id", "YOUR_NORSABEX_APP_ID");
        bundle.putString("app_key", "YOUR_NORSABEX_APP_KEY");
        // Passes the saved device token as the third-party user ID; it is null when no token has
        // been stored.
        bundle.putString("third_user_id", SharedPrefUtils.getString(mContext,"DeviceToken",null));
        bundle.putSerializable("c2s", mData);
        intent.setClass(mContext, CheckInfoSelectSeats.class);
        bundle.putInt("l_zh", 0);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from the given row view
     * when the holder is created.
     */
    static class ViewHolder {
        @BindView(R.id.imageView3)
        ImageView imageView3;
        @BindView(R.id.passengerName)
        TextView passengerName;
        @BindView(R.id.idNumber)
        TextView idNumber;
        @BindView(R.id.depDate)
        TextView depDate;
        @BindView(R.id.arrDete)
        TextView arrDete;
        @BindView(R.id.depTime)
        TextView depTime;
        @BindView(R.id.arrTime)
        TextView arrTime;
        @BindView(R.id.depAirportName)
        TextView depAirportName;
        @BindView(R.id.arrAirportName)
        TextView arrAirportName;
        @BindView(R.id.airlineImg)
        ImageView airlineImg;
        @BindView(R.id.flightNo)
        TextView flightNo;
        @BindView(R.id.goTick)
        TextView goTick;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
