/*
 * Lists the check-in trips passed in by the login screen and opens the seat screen for a chosen
 * trip. The S2cCheckinTravels reply arrives as a serializable extra, and its trip list fills the
 * adapter. Tapping a trip whose ticket status allows it starts CheckInfoSelectSeats for request
 * 6025. An OK result from that screen is passed on to this screen's caller.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.adapter.TravelInfoAdapter;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravelInfo;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravels;
import com.norsabex.umesdk.flightstatus.R;

import java.util.ArrayList;

/**
 * 多行程列表
 */
public class CheckinfoListActvity extends AbstractActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
	
	private ListView         					listView;
	private TravelInfoAdapter 					adapter;
	private S2cCheckinTravels  		 			travels;
	private S2cCheckinTravelInfo        		selectedTravelInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.listlayout);
		SystemTitle systemTitle = (SystemTitle) findViewById(R.id.title_bar);
		systemTitle.initLeftView();
		systemTitle.setBackListener(systemBack);
		systemTitle.initRightView();
		systemTitle.requestFocus();
		TextView systemTitleTextView = (TextView) findViewById(R.id.system_title);
		systemTitleTextView.setText("值机行程列表");

		listView = (ListView) findViewById(R.id.listview);
		
		adapter = new TravelInfoAdapter(this);
		adapter.setTravelInfos(new ArrayList<S2cCheckinTravelInfo>());

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);

		// The launch intent must carry the "CheckinTravelInfo" extra. Without it, travels is null
		// and the next call throws NullPointerException.
		travels=(S2cCheckinTravels) getIntent().getSerializableExtra("CheckinTravelInfo");

		adapter.setTravelInfos(travels.getCheckinTravelInfoList());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result from the seat screen also closes this list and reports OK to its caller, so
		// both screens leave together.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 6025) {
				// 从选座页面返回
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's object is cast to S2cCheckinTravelInfo. Both "OPEN FOR USE" and "CHECKED IN"
		// open the seat screen with the same extras and resource 1. A null or any other status
		// only shows a ticket-status error toast.
		selectedTravelInfo = (S2cCheckinTravelInfo) parent.getItemAtPosition(position);

		String ktStatus = selectedTravelInfo.getTktStatus();
		if (ktStatus != null && ktStatus.equals("OPEN FOR USE")) {
			Intent intent = new Intent(CheckinfoListActvity.this, CheckInfoSelectSeats.class);
			intent.putExtra("CheckinTravelInfo", selectedTravelInfo);
			intent.putExtra("resource", 1);
			startActivityForResult(intent, 6025);
		} else if (ktStatus != null && ktStatus.equals("CHECKED IN") ){
			// 已值机
			Intent intent = new Intent(CheckinfoListActvity.this, CheckInfoSelectSeats.class);
			intent.putExtra("CheckinTravelInfo", selectedTravelInfo);
			intent.putExtra("resource", 1);
			startActivityForResult(intent, 6025);
		} else {
			Toast.makeText(getApplicationContext(), "客票状态错误", Toast.LENGTH_LONG).show();
		}
	}
}
