/*
 * Shows each flight segment of a verified ticket as a row of departure and arrival city, flight
 * number, airline code and take-off date. Rows are recycled through a ViewHolder kept in the
 * view's tag. The single PassengerTicketVO passed in applies to every row and decides, from its
 * validation status and refunded segment list, whether a row's refund marker is shown.
 */
package zhx.application.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.verifyticket.PassengerTicketVO;
import zhx.application.bean.verifyticket.SegmentPrintVO;

public class SegmentFlightAdapter extends BaseAdapter{

	private Context con;
	private LayoutInflater mInflater;
	private ArrayList<SegmentPrintVO> segmentPrintVOs;
	private PassengerTicketVO passengerTicketVO;
	/**
	 * Holds only the status read during the latest getView call; no other method uses it.
	 */
	private String status;

	public SegmentFlightAdapter(Context con,ArrayList<SegmentPrintVO> segmentPrintVOs,PassengerTicketVO passengerTicketVO) {
		super();
		this.con = con;
		this.mInflater = LayoutInflater.from(con);
		this.segmentPrintVOs = segmentPrintVOs;
		this.passengerTicketVO = passengerTicketVO;
		
	}

	@Override
	public int getCount() {
		return segmentPrintVOs.size();
	}
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// On first use the row is inflated and its six TextViews are looked up once and stored in
		// a ViewHolder set as the tag; a recycled convertView skips the lookups and takes the
		// holder back from its tag.
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.verify_ticket_detail_item, null);
			holder.arrive_city_name = (TextView) convertView.findViewById(R.id.tv_arrive_city_name);
			holder.takeoff_city_name = (TextView) convertView.findViewById(R.id.tv_takeoff_city_name);
			holder.flight_no = (TextView) convertView.findViewById(R.id.tv_flight_no);
			holder.airline_code = (TextView) convertView.findViewById(R.id.tv_airline_code);
			holder.takeoff_date = (TextView) convertView.findViewById(R.id.tv_takeoff_date);
			holder.return_ticket = (TextView) convertView.findViewById(R.id.tv_return_ticket);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.arrive_city_name.setText(segmentPrintVOs.get(position).getArriveCityName());
		holder.takeoff_city_name.setText(segmentPrintVOs.get(position).getTakeOffCityName());
		holder.flight_no.setText(segmentPrintVOs.get(position).getFlightNo());
		holder.airline_code.setText(segmentPrintVOs.get(position).getAirlineCode());
		holder.takeoff_date.setText(segmentPrintVOs.get(position).getTakeOffDate());
		
		// 状态为"2"时，按 refdSegIdx 是否包含本航段序号显示或隐藏退票标记
		status = passengerTicketVO.getIsEleValidate();
		if(!TextUtils.isEmpty(status) && "2".equals(status)){
			if(passengerTicketVO != null && !TextUtils.isEmpty(passengerTicketVO.getRefdSegIdx())){
				String segIndex = String.valueOf(segmentPrintVOs.get(position).getSegIndex());
				// A plain substring test on the string form of the index: for segIndex 2 and
				// refdSegIdx "1,2" the text "2" is found and the marker shows, while for
				// refdSegIdx "1" it is hidden.
				if(passengerTicketVO.getRefdSegIdx().contains(segIndex)){
					holder.return_ticket.setVisibility(View.VISIBLE);
				}else{
					holder.return_ticket.setVisibility(View.GONE);
				}
			}
		}
		
		return convertView;
	}

	class ViewHolder {
		public TextView takeoff_city_name;
		public TextView arrive_city_name;
		public TextView flight_no;
		public TextView airline_code;
		public TextView takeoff_date;
		public TextView return_ticket;
	}

}
