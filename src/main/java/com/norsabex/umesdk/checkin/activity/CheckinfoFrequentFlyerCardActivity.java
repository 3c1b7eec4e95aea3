/*
 * Lets the user enter a frequent flyer card type and number and returns both to the caller. The
 * type is chosen on CheckinfoFrequentFlyerCardListActivity, started with request code 199 and read
 * back in onActivityResult. The next button checks both values and finishes with them as a
 * RESULT_OK result. Pressing Enter in the number field does the same as tapping next.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.flightstatus.R;

public class CheckinfoFrequentFlyerCardActivity extends AbstractActivity implements View.OnClickListener,
		View.OnKeyListener
{
	private TextView cardTypeView;
	
	private EditText cardNoEdit;
	
	private Button nextButton;
	
	private InputMethodManager inputMethodManager;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 199 updates the type. A cancelled pick leaves the earlier
		// value shown.
		if (resultCode == RESULT_OK)
		{
			if (requestCode == 199)
			{
				String cardType = data.getStringExtra("frequentFlyerCard");
				cardTypeView.setText(cardType);
			}
		}
	}
	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.ll_airline)
		{
			// Reuses this activity's own launch intent with a new target, so the list screen
			// receives the same extras.
			Intent intent = getIntent();
			intent.setClass(this, CheckinfoFrequentFlyerCardListActivity.class);
			startActivityForResult(intent, 199);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		else if (v.getId() == R.id.btn_next)
		{
			// Both values must be non-empty. Each missing value stops processing with its own
			// toast before any result is set.
			String cardType = cardTypeView.getText().toString();
			if (TextUtils.isEmpty(cardType))
			{
				Toast.makeText(this, "请选择您的常客卡类型", Toast.LENGTH_LONG).show();
				return;
			}
			
			String cardNo = cardNoEdit.getText().toString();
			if (TextUtils.isEmpty(cardNo))
			{
				Toast.makeText(this, "请填写您的常客卡号", Toast.LENGTH_LONG).show();
				return;
			}
			
			// The result uses the keys "cardType" and "cardNo", while onCreate reads the incoming
			// number from "cardNum".
			Intent intent = new Intent();
			intent.putExtra("cardType", cardType);
			intent.putExtra("cardNo", cardNo);
			setResult(Activity.RESULT_OK, intent);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frequentflyercard_layout);

		SystemTitle systemTitle = (SystemTitle) findViewById(R.id.title_bar);
		systemTitle.initLeftView();
		systemTitle.setBackListener(systemBack);
		systemTitle.initRightView();
		systemTitle.requestFocus();
		TextView systemTitleTextView = (TextView) findViewById(R.id.system_title);
		systemTitleTextView.setText("常客卡");
		
		((LinearLayout) findViewById(R.id.ll_airline)).setOnClickListener(this);
		
		nextButton = (Button) findViewById(R.id.btn_next);
		nextButton.setOnClickListener(this);

		cardTypeView = (TextView) findViewById(R.id.tv_card_type);
		cardNoEdit = (EditText) findViewById(R.id.et_cardno);
		cardNoEdit.setOnKeyListener(this);
		
		Intent intent = getIntent();
		String cardtype = intent.getStringExtra("cardType");
		String cardno = intent.getStringExtra("cardNum");
		
		// Prefills come from the launch extras and are applied only when non-empty.
		if(!TextUtils.isEmpty(cardtype))
			cardTypeView.setText(cardtype);
		if(!TextUtils.isEmpty(cardno))
			cardNoEdit.setText(cardno);

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// Only the key-up event of Enter is consumed and turned into a next-button click. The
		// key-down event and all other keys return false and reach the field as usual.
		if (event.getAction() == KeyEvent.ACTION_UP)
		{
			if (keyCode == KeyEvent.KEYCODE_ENTER)
			{
				nextButton.performClick();
				return true;
			}
		}
		return false;
	}

}
