/*
 * An Android screen for editing one frequent-flyer card entry of a traveler. It receives the entry
 * and the traveler's full card list as intent extras, and reads the catalog of card programs from
 * a JSON string in shared preferences. A popup picker over that catalog sets the program code and
 * name fields. The typed number is then checked against the chosen program's regular expression.
 * Saving or going back returns a TravelerFfp to the calling screen with result code 2.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.adapter.TravelerFfpsCarIdAdapter;
import zhx.application.bean.appupdate.FfpInfo;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.EasyPickerView;

public class EditTravelerFfpsActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText cet_ffpNumber,et_select_travelerffps;
	private ArrayList<TravelerFfp> travelerFfps=new ArrayList<>();
	/**
	 * The entry being edited. Its original code is what edit() compares against, so re-saving an
	 * entry under its own program is never reported as a duplicate.
	 */
	private TravelerFfp travelerFfp;
	private LinearLayout addtravelerffps;
	private Button bt_edit_travelerffps,bt_delete;
	/**
	 * Current program selection. It starts from the incoming entry and is overwritten only by the
	 * picker's complete button.
	 */
	private String ffpCode,ffpName;
	private PopupWindow mPopupWindow;
	private View showView;
	private TextView tv_ffpNumber,tv_erroy;
	private TravelerFfpsCarIdAdapter travelerffpsAdapter;
	/**
	 * Program catalog read from preferences. It stays an empty list when the stored string is null
	 * or empty, which leaves the picker empty and skips number validation.
	 */
	private ArrayList<FfpInfo> ffpInfos = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		travelerFfp=(TravelerFfp) intent.getSerializableExtra("travelerFfp");
		travelerFfps=(ArrayList<TravelerFfp>) intent.getSerializableExtra("travelerFfps");
		String ffpInfo = SharedPrefUtils.getString(EditTravelerFfpsActivity.this,
				"ffpinfo", null);
		if(ffpInfo != null && !ffpInfo.equals("")){
			Gson gson = new Gson();
			ffpInfos = new ArrayList<>();
			// Gson replaces the list with whatever the JSON holds, so the order of the stored
			// array is the order shown in the picker.
			ffpInfos = gson.fromJson(ffpInfo, new TypeToken<ArrayList<FfpInfo>>() {
			}.getType());
		}
		ffpCode = travelerFfp.getFfpCode();
		ffpName = travelerFfp.getFfpName();
		travelerffpsAdapter = new TravelerFfpsCarIdAdapter(EditTravelerFfpsActivity.this, ffpInfos);
		initView();

	}

	private void initView(){
		addtravelerffps = (LinearLayout) findViewById(R.id.addtravelerffps);
		et_select_travelerffps = (EditText) findViewById(R.id.et_select_travelerffps);
		ImageView mselect_travelerffps = (ImageView) findViewById(R.id.iv_select_travelerffps);

		bt_edit_travelerffps = (Button) findViewById(R.id.bt_edit_travelerffps);
		bt_delete = (Button) findViewById(R.id.bt_delete);
		cet_ffpNumber = (EditText)findViewById(R.id.cet_ffpNumber);
		tv_ffpNumber = (TextView) findViewById(R.id.tv_ffpNumber);
		tv_erroy = (TextView) findViewById(R.id.tv_erroy);
		// The watcher is registered before the number is filled in, so the setText call below
		// already runs it once.
		cet_ffpNumber.addTextChangedListener(new MyTextWatcher(cet_ffpNumber));
		cet_ffpNumber.setText(travelerFfp.getFfpNumber());
		et_select_travelerffps.setText(travelerFfp.getFfpName());

		ImageView im_back = (ImageView) this.findViewById(R.id.im_title_back);
		ImageView im_home = (ImageView) this.findViewById(R.id.im_title_myHome);
		im_back.setOnClickListener(this);
		im_home.setOnClickListener(this);
		bt_edit_travelerffps.setOnClickListener(this);
		bt_delete.setOnClickListener(this);
		im_back.setOnClickListener(this);
		mselect_travelerffps.setOnClickListener(this);
		et_select_travelerffps.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_select_travelerffps:
		case R.id.et_select_travelerffps:
			showPopUp(et_select_travelerffps);
			break;
		// Closes without calling setResult, so the caller receives the platform's canceled result
		// and no data.
		case R.id.bt_delete:
			finish();
			break;
		// Hands back the unchanged original entry with the same result code 2 that a successful
		// save uses.
		case R.id.im_title_back:
			Intent intent=new Intent();
			intent.setClass(EditTravelerFfpsActivity.this, AddPassengerActivity.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("travelerFfp",travelerFfp);
			intent.putExtras(bundle);
			setResult(2, intent);
			finish();
			break;
		case R.id.im_title_myHome:
			Intent intent_home = new Intent(
					EditTravelerFfpsActivity.this,
					MainActivity.class);
			startActivity(intent_home);
			finish();
			break;
		case R.id.bt_edit_travelerffps:
			edit();
			break;
		default:
			break;
		}
	}

	/**
	 * Runs the duplicate check, then the number format check, then returns a newly built entry.
	 * The first failed check writes a message to tv_erroy and stops.
	 */
	public void edit() {
		String ffpNumber = cet_ffpNumber.getText().toString().trim();
		String ffpName = et_select_travelerffps.getText().toString().trim();

		if(travelerFfps.size()>0){

			for(TravelerFfp travelerFfp_select:travelerFfps) {

				// Rejects only a changed program that another card in the list already uses.
				// Example: the list holds programs A and B and A is being edited; choosing B
				// fails, choosing A skips the check, choosing C passes.
				if(!this.ffpCode.equals(travelerFfp.getFfpCode()) && travelerFfp_select.getFfpCode().equals(this.ffpCode)){
					tv_erroy.setText("常客卡类型已存在！请重新选择");
					return;
				}
			}
		}
		String regx = null;
		// There is no break, so if several catalog entries share the code, the last one's
		// expression wins. With no match, regx stays null and any number, even an empty one, is
		// accepted.
		for (FfpInfo ffpInfo : ffpInfos) {
			if (this.ffpCode.equals(ffpInfo.getCode())) {
				regx = ffpInfo.getRegularExpression();
			}
		}
		if (regx != null && !CommonUtil.verifyForNummber(ffpNumber, regx)) {
			tv_ffpNumber.setTextColor(Color.rgb(255, 0, 0));
			tv_erroy.setText("常客卡号错误！请重新输入");
			return;
		}
		// Built from the picker-selected code and name, with 0 and null for the first and last
		// constructor arguments. Any other data the original entry held is not copied over.
		TravelerFfp travelerFfp=new TravelerFfp(0, this.ffpCode,
				this.ffpName, ffpNumber, null);
		Intent intent=new Intent();
		intent.setClass(EditTravelerFfpsActivity.this, AddPassengerActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("travelerFfp",travelerFfp);
		intent.putExtras(bundle);
		setResult(2, intent);
		finish();
	}

	private void showPopUp(View rootV) {

		// The window and its picker are built once and reused, so later openings keep the list
		// built at first use.
		if (showView == null) {
			LayoutInflater cinflater = (LayoutInflater) EditTravelerFfpsActivity.this
					.getSystemService(EditTravelerFfpsActivity.this.LAYOUT_INFLATER_SERVICE);
			showView = cinflater.inflate(R.layout.pop_selected_travelffp, null); // 加载布局
			// Sized to the current width and height of the addtravelerffps layout, measured when
			// the picker is first opened.
			mPopupWindow = new PopupWindow(showView,
					addtravelerffps.getWidth(), addtravelerffps.getHeight()); // 创建PopupWindow实例
			mPopupWindow.setFocusable(true);
			// 设置允许在外点击消失
			mPopupWindow.setOutsideTouchable(true);

			// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

			try {
				// 初始化popView View
				initPopView();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 显示在顶部
		mPopupWindow.showAtLocation(rootV, Gravity.TOP, 0, 0);

	}
	/**
	 * 初始化popView View
	 */
	private void initPopView() {
		EasyPickerView picker_view = (EasyPickerView) showView
				.findViewById(R.id.picker_view);
		TextView txtv_cancel = (TextView) showView
				.findViewById(R.id.txtv_cancel);
		TextView txtv_complete = (TextView) showView
				.findViewById(R.id.txtv_complete);
		// Picker rows line up with ffpInfos by index, which lets the complete handler map the
		// chosen row back to its code.
		ArrayList<String> ffpNames = new ArrayList<>();
		for (int i = 0; i < this.ffpInfos.size(); i++) {
			ffpNames.add(this.ffpInfos.get(i).getName());
		}
		picker_view.setDataList(ffpNames);
		// 设置按钮的事件
		txtv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mPopupWindow.dismiss();
			}
		});

		txtv_complete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mPopupWindow.dismiss();
				try {
					// An index outside the catalog throws, and the catch below leaves the earlier
					// selection untouched.
					int curIndex = picker_view.getCurIndex();
					et_select_travelerffps.setText(ffpInfos.get(curIndex).getName());
					ffpCode = ffpInfos.get(curIndex).getCode();
					ffpName = ffpInfos.get(curIndex).getName();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_travelerffps;
	}

	private class MyTextWatcher implements TextWatcher{

		private TextView et;
		public MyTextWatcher(TextView view){
			et = view;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Typing a non-empty number resets the label color and clears any error message.
			// Clearing the field leaves an existing error in place.
			if(et.getId() == R.id.cet_ffpNumber){
				if(!"".equals(cet_ffpNumber.getText().toString().trim())){
					tv_ffpNumber.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
					tv_erroy.setText("");
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}
}
