/*
 * Lets the user add one frequent-flyer card to a traveler and returns it to the caller as an
 * activity result. onCreate reads the traveler's existing cards from the launching intent and the
 * card programs from a JSON string in shared preferences. The picker popup fills ffpCode and
 * ffpName from that program list. Two text watchers keep the add button enabled only while both
 * the number field and the program field are non-empty. On add, the chosen program is checked
 * against the existing cards and the number against the program's regular expression, and then a
 * new TravelerFfp is returned with result code 1.
 */
package zhx.application.activity;

import android.app.Service;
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

public class AddTravelerFfpsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created on the first showPopUp call and reused afterwards, so the picker list is filled only
     * once.
     */
    private PopupWindow mPopupWindow;
    private LinearLayout addtravelerffps;
    private TravelerFfpsCarIdAdapter travelerffpsAdapter;
    private View showView;
    private EditText et_select_travelerffps;
    private Button bt_add_travelerffps;
    private EditText cet_ffpNumber;
    private TextView tv_ffpNumber;
    private TextView tv_erroy;
    /**
     * Replaced in onCreate by the list passed in the "travelerFfps" extra; it is used only to
     * reject a program the traveler already has.
     */
    private ArrayList<TravelerFfp> travelerFfps = new ArrayList<>();
    /**
     * Card programs parsed from the cached JSON; it stays unassigned when the preference is
     * missing or empty.
     */
    private ArrayList<FfpInfo> ffpInfos;
    /**
     * Set only by the picker's complete button, together with ffpName; the add handler reads these
     * fields, not the text typed in the program field.
     */
    private String ffpCode;
    private String ffpName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        travelerFfps = (ArrayList<TravelerFfp>) getIntent().getSerializableExtra("travelerFfps");
        //常旅卡数据Json
        String ffpinfo = SharedPrefUtils.getString(this, "ffpinfo", null);
        if (ffpinfo != null && !ffpinfo.equals("")) {
            Gson gson = new Gson();
            ffpInfos = new ArrayList<>();
            // Gson needs the TypeToken to know the generic ArrayList<FfpInfo> type; the empty list
            // made on the line before is replaced by the parsed result.
            ffpInfos = gson.fromJson(ffpinfo, new TypeToken<ArrayList<FfpInfo>>() {
            }.getType());
        }
        travelerffpsAdapter = new TravelerFfpsCarIdAdapter(this, ffpInfos);
        initView();
    }

    /**
     * Both values are trimmed before the empty check, so a number of "  " counts as empty and
     * keeps the button disabled; enabling the button also clears the error line.
     */
    private void verify() {
        String ffpNumber = cet_ffpNumber.getText().toString().trim();
        String ffpName = et_select_travelerffps.getText().toString().trim();

        if (ffpNumber.equals("") || ffpName.equals("")) {
            bt_add_travelerffps.setEnabled(false);
        } else {
            bt_add_travelerffps.setEnabled(true);
            tv_erroy.setText("");
        }
    }

    private void initView() {
        addtravelerffps = (LinearLayout) findViewById(R.id.addtravelerffps);
        bt_add_travelerffps = (Button) findViewById(R.id.bt_add_travelerffps);
        cet_ffpNumber = (EditText) findViewById(R.id.cet_ffpNumber);
        et_select_travelerffps = (EditText) findViewById(R.id.et_select_travelerffps);
        ImageView iv_select_travelerffps = (ImageView) findViewById(R.id.iv_select_travelerffps);
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        ImageView im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);
        im_title_back.setOnClickListener(this);
        im_title_myHome.setOnClickListener(this);
        iv_select_travelerffps.setOnClickListener(this);
        et_select_travelerffps.setOnClickListener(this);

        tv_ffpNumber = (TextView) findViewById(R.id.tv_ffpNumber);
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);

        // Both fields share one watcher class; the watcher checks which view it was built for to
        // decide whether to reset the number label's colour.
        cet_ffpNumber.addTextChangedListener(new MyTextWatcher(cet_ffpNumber));
        et_select_travelerffps.addTextChangedListener(new MyTextWatcher(et_select_travelerffps));

        bt_add_travelerffps.setOnClickListener(this);
        im_title_back.setOnClickListener(this);

        // The button starts disabled until verify sees both fields filled.
        bt_add_travelerffps.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_travelerffps:
                showPopUp(et_select_travelerffps);
                break;
            case R.id.et_select_travelerffps:
                showPopUp(et_select_travelerffps);
                break;
            case R.id.bt_add_travelerffps:
                String ffpNumber = cet_ffpNumber.getText().toString().trim();
                // The code chosen in the picker is used here; the program field's text is only for
                // display.
                String ffpCode = this.ffpCode;

                // If any existing card already has the same program code, an error is shown and
                // the handler returns, so the activity stays open.
                if (travelerFfps.size() > 0) {
                    for (TravelerFfp travelerFfp : travelerFfps) {
                        if (travelerFfp.getFfpCode().equals(ffpCode)) {
                            tv_erroy.setText("常客卡类型已存在！请重新选择");
                            return;
                        }
                    }
                }
                String regularExpression = null;
                // There is no break, so when several programs share the code the last match's
                // expression wins; when none matches, regularExpression stays null and the number
                // is not checked at all.
                for (FfpInfo ffpInfo : ffpInfos) {
                    if (this.ffpCode.equals(ffpInfo.getCode())) {
                        regularExpression = ffpInfo.getRegularExpression();
                    }
                }
                // A failed match turns the number label red; the text watcher restores the colour
                // once the number changes and is non-empty.
                if (regularExpression != null && !CommonUtil.verifyForNummber(ffpNumber, regularExpression)) {
                    tv_ffpNumber.setTextColor(Color.rgb(255, 0, 0));
                    tv_erroy.setText("常客卡号错误！请重新输入");
                    return;
                }

                // The new card gets id 0 and a null last argument.
                TravelerFfp travelerFfp = new TravelerFfp(0, ffpCode, ffpName, ffpNumber, null);

                Intent intent = new Intent();
                intent.setClass(this, AddPassengerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("travelerFfp", travelerFfp);
                intent.putExtras(bundle);
                // Result code 1 carries the card under the "travelerFfp" key; the class set on the
                // intent has no effect on where a result is delivered.
                this.setResult(1, intent);
                finish();
                break;
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * The popup is built only on the first call, sized to the root layout's width and height at
     * that moment, and it is shown at the top of the given view's window on every call.
     */
    private void showPopUp(View view) {
        if (showView == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            showView = inflater.inflate(R.layout.pop_selected_travelffp, null);
            mPopupWindow = new PopupWindow(showView, addtravelerffps.getWidth(), addtravelerffps.getHeight());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // A failure while filling the popup is only printed, and the popup is still shown.
            try {
                initPopView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mPopupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
    }

    /**
     * 初始化 弹出选择页
     */
    private void initPopView() {
        TextView cancel = (TextView) showView.findViewById(R.id.txtv_cancel);
        TextView tv_complete = (TextView) showView.findViewById(R.id.txtv_complete);
        final EasyPickerView picker_view = (EasyPickerView) showView.findViewById(R.id.picker_view);

        //加载数据
        ArrayList<String> list = new ArrayList<>();
        // Picker rows follow the order of ffpInfos, so the picker's index maps straight back to an
        // entry in ffpInfos.
        for (int i = 0; i < ffpInfos.size(); i++) {
            list.add(ffpInfos.get(i).getName());
        }
        picker_view.setDataList(list);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed first, and then the entry at the picker's index is copied
                // into the field and into ffpCode and ffpName. For example, index 2 selects
                // ffpInfos.get(2). Setting the text fires the watcher, which runs verify.
                mPopupWindow.dismiss();
                try {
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
        return R.layout.activity_add_travelerffps;
    }

    /**
     * Runs verify after every change to the field it watches.
     */
    private class MyTextWatcher implements TextWatcher {
        private TextView et;

        public MyTextWatcher(TextView et) {
            this.et = et;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (et.getId() == R.id.cet_ffpNumber) {
                // Only a non-empty number restores the label colour and clears the error line.
                if (!"".equals(cet_ffpNumber.getText().toString().trim())) {
                    tv_ffpNumber.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    tv_erroy.setText("");
                }
            }
            verify();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
