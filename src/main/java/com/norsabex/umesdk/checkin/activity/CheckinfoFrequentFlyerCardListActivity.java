/*
 * Shows the available frequent flyer card types and returns the chosen airline code to the caller.
 * onCreate fills the list with an empty adapter and requests cards for airline code "CA" through
 * doBusiness, with the reply routed to FfpListHandler. Tapping a row returns that row's code under
 * "frequentFlyerCard" and finishes, which CheckinfoFrequentFlyerCardActivity reads for request
 * 199.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.checkin.adapter.FfpCardAdapter;
import com.norsabex.umesdk.checkin.data.c2s.C2sGetAvailFfp;
import com.norsabex.umesdk.checkin.data.s2c.FfpInfo;
import com.norsabex.umesdk.flightstatus.R;

import java.util.ArrayList;
import java.util.List;

public class CheckinfoFrequentFlyerCardListActivity extends AbstractActivity implements View.OnClickListener
{
	private ListView listView;
	
	FfpCardAdapter adapter;
	
	List<FfpInfo> ffpList;
	
	private Handler handler = new FfpListHandler(this);
	
	@Override
	public void onClick(View v)
	{
		// Reads the clicked view's tag as an Integer index into ffpList. ffpList must therefore
		// hold the same items the adapter shows at the moment a row is tapped.
		Integer pos = (Integer) v.getTag();
		
		String cardType = ffpList.get(pos).getAirlineCode();
		
		Intent intent = new Intent();
		intent.putExtra("frequentFlyerCard", cardType);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.listlayout);

		SystemTitle systemTitle = (SystemTitle) findViewById(R.id.title_bar);
		systemTitle.initLeftView();
		systemTitle.setBackListener(systemBack);
		systemTitle.initRightView();
		systemTitle.requestFocus();
		TextView systemTitleTextView = (TextView) findViewById(R.id.system_title);
		systemTitleTextView.setText("常客卡类型");
		listView = (ListView) findViewById(R.id.listview);
		
		// Starts with an empty list so the screen can draw before the server reply arrives.
		adapter = new FfpCardAdapter(this);
		adapter.setFfpInfos(new ArrayList<FfpInfo>());
		listView.setAdapter(adapter);
		adapter.setClickListener(this);
	
		C2sGetAvailFfp source = new C2sGetAvailFfp();
		source.setAirlineCode("CA");
		doBusiness(new Req("query", "1040014", source,
				3, ""), new Resp(602, "获取常客卡", "com.norsabex.umesdk.checkin.data.s2c.S2cFfpList",handler));
	}
}
