/*
 * An EditText that suppresses the system input method, text selection and pasting, and opens a
 * custom keyboard run by a KeyboardHelper created in the constructor. Taps, focus gain and the
 * reload-and-show calls lead to showNKeyboard. Focus loss, the back key and Enter lead to
 * hideNKeyboard. Many public setters and getters simply forward to the helper, which loads the key
 * configuration and supplies the entered text. A static license status in IxdaToConfig, set by
 * setNlicenseKey, gates the field: without a matching status code the constructor skips loading
 * the configuration, and showNKeyboard shows a warning dialog instead of the keyboard.
 */
package com.ixdato.safekeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixdato.crypto.StatusInfo;
import com.ixdato.safekeyboard.constants.CommonConstant;
import com.ixdato.safekeyboard.fieldinfo.FontInfo;
import com.ixdato.safekeyboard.interfaces.EnterCharacterListener;
import com.ixdato.safekeyboard.interfaces.IKeyBoardApi;
import com.ixdato.safekeyboard.interfaces.IKeyboardFieldHolder;
import com.ixdato.safekeyboard.interfaces.KeyBoardListener;
import com.ixdato.safekeyboard.interfaces.encrypttype.IEncryptTypeModel;
import com.ixdato.safekeyboard.jsonparse.keymodel.JSONKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig;
import com.ixdato.safekeyboard.kit.IxdatoTool;
import com.ixdato.safekeyboard.kit.KeyboardHelper;
import com.ixdato.safekeyboard.kit.ResourceUtilX;
import com.ixdato.safekeyboard.kit.ScaleRatioKit;
import com.ixdato.safekeyboard.test.ILove;
import com.ixdato.safekeyboard.values.ArrayValues;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class NKeyBoardTextField extends EditText implements IKeyBoardApi, IKeyboardFieldHolder {
	/****************************
	 * 键盘自适应设置
	 *******************/
	public interface SoftInputMode {
		/**
		 * 适应窗口模式
		 */
		int SOFT_INPUT_ADJECT_AT_DIALOG = 0x10;

		/**
		 * 残忍的切割模式 改变主窗口的高度
		 *
		 */
		int SOFT_INPUT_KEEP_EDIT_VISIBLE = 0X20;

		int SOFT_INPUT_NOT_THING = 0x30;
	}

	public static char SHOW_PWD_CHAR = '*';

	/**
	 *
	 * @param distanceDp 用于控制弹窗放大策略中，键高将放大多少，单位为dp,默认值为13,数值越大，键高放大率越大
	 */
	public static void setPreviewDistanceKeySizeDp(int distanceDp){
		previewDistanceKeySizeDp = distanceDp;
	}
	/**
	 * Static, so setPreviewDistanceKeySizeDp changes the value for every field at once; the
	 * keyboard reads it back through getPreviewViewDistanceKeySizeDp.
	 */
	private static int previewDistanceKeySizeDp=13;
	/**
	 * 增高弹窗距离,避免弹窗过于贴近键盘
	 * @param distance : dp value;
     */
	public void setInCreaseDialogDistanceDp(int distance){
		inCreaseDialogDistanceDp=distance;
	}
	/**
	 * Static even though its setter is an instance method, so setting it on one field changes it
	 * for all fields; read through getInCreaseDialogDistanceDp.
	 */
	private static int inCreaseDialogDistanceDp=75;
	/**
	 * Kept only to answer isDisableCatupreScreen; setDisableCaptureScreen also passes the same
	 * flag to the helper's secure-window setting.
	 */
	private boolean disableCaptureScreen = false;


	@Override
	public boolean isDisableCatupreScreen() {
		return this.disableCaptureScreen;
	}

	/**
	 * Stores the key, validates it, and copies the resulting code and description into static
	 * IxdaToConfig fields. hasRegisterSucc compares that code, and showNKeyboard shows the
	 * description in its warning dialog, so this should run before any field is constructed if
	 * auto-loading is wanted.
	 */
	public static StatusInfo setNlicenseKey(String jsonLicenseKey) {
		IxdaToConfig.licenseKey = jsonLicenseKey;
		StatusInfo status = IxdatoTool.checkLicense(IxdaToConfig.licenseKey);
		IxdaToConfig.statusCode = status.getStatusCode();
		IxdaToConfig.statusDescribe = status.getStatusDescribe();
		return status;
	}

	/**
	 * Default name, replaced by the json_name XML attribute or setJSONName and handed to the
	 * keyboard holder through getJSONName.
	 */
	private String jsonName = "ixdato.bin";
	/**
	 * Set while the license warning dialog is on screen and cleared by its dismiss listener, so
	 * repeated taps never stack several dialogs.
	 */
	private boolean dialogShowing;

	@Override
	public String getJSONName() {
		return this.jsonName;
	}

	public void setJSONName(String str) {
		this.jsonName = str;
	}

	public NKeyBoardTextField(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public NKeyBoardTextField(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public NKeyBoardTextField(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}

	private KeyboardHelper keyboardHelper;

	protected KeyboardHelper getKeyboardHelper() {
		return this.keyboardHelper;
	}

	/**
	 * Shared by all three constructors; reads the XML attributes first, then locks down the
	 * EditText, builds the helper and installs listeners, and only loads the key configuration
	 * when the license check passes and autoLoad is not false.
	 */
	private void initAttributes(Context context, AttributeSet attrs) {
		boolean isAutoLoadConfig = true;
		if (attrs != null) {
			// The styleable array and indices are looked up by name at runtime; when the array is
			// not found, every XML attribute is ignored and autoLoad stays true.
			int[] attrsArray = ResourceUtilX.getStyleableArray(context, "NKeyBoardTextField");
			if (attrsArray != null) {
				TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
				int jsonNameID = ResourceUtilX.getStyleableId(context, "NKeyBoardTextField", "json_name");
				int isAutoLoadID = ResourceUtilX.getStyleableId(context, "NKeyBoardTextField", "autoLoad");

				if (array.hasValue(jsonNameID)) {
					jsonName = array.getString(jsonNameID);
				}

				// A missing autoLoad attribute means true, so the configuration loads
				// synchronously on the main thread unless the layout opts out.
				isAutoLoadConfig = array.getBoolean(isAutoLoadID, true);


			}
		}

		// Runs before the helper exists, so the system soft input is already switched off by the
		// time any keyboard code can react to focus.
		configureEditText(context);


		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.setSingleLine();

		
		setCompoundDrawablePadding(
				IxdatoTool.dpToPx(context, 5.0F));
		// Created before the license check returns early, so every delegating method below has a
		// helper even when no configuration was loaded.
		keyboardHelper = new KeyboardHelper(context, this);


		// Uses super because this class overrides the key and focus listener setters to throw; the
		// click listener goes the same way.
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showNKeyboard();
			}
		});

		
		initClearIcon(context);
		
		// Focus gain and loss are routed to doOnFocusChange, which subclasses override instead of
		// setting their own listener.
		super.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				doOnFocusChange(arg0, arg1);
			}
		});

		super.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				return doOnKeyListener(arg0, arg1, arg2);
			}
		});
		// With an unlicensed status the field is fully built but no configuration is loaded; a
		// later showNKeyboard shows the warning instead.
		if (!this.hasRegisterSucc()) {
			return;
		}
		if(isAutoLoadConfig)
			getKeyboardHelper().loadAndShowDefaultKeyboard();
	}

	/**
	 * 当配置文件过大时，请调用此函数禁止主线程加载配置文件
	 */
	public void asyncloadDataFromAsset() {
		(new AsyncTask<Object, Object, Object>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Object doInBackground(Object... params) {
				// Runs on a worker thread, so only loading happens here; applying the result and
				// showing the page wait for onPostExecute on the main thread. With autoLoad left
				// true the constructor has already loaded once synchronously, so this loads a
				// second time.
				return loadConfigInBackground(params);
			}

			protected void onPostExecute(Object result) {
				applyLoadedConfig((JSONKeyConfig) result);
			}

			protected JSONKeyConfig loadConfigInBackground(Object... params) {
				return getKeyboardHelper().loadDefaultConfig();
			}

			protected void applyLoadedConfig(JSONKeyConfig result) {
				getKeyboardHelper().setKeyConfig(result);
				// Shows the page of the freshly set configuration right away, whether or not the
				// keyboard was open before.
				getKeyboardHelper().showCurrentPage();

				super.onPostExecute(result);
			}

		}).execute();
	}

	/**
	 * 实现此方法要请继承本类然后重写doOnKeyListener()方法,务必调用super.doOnKeyListener()
	 *
	 * @param view
	 * @param keyCode
	 * @param event
	 */
	protected boolean doOnKeyListener(View view, int keyCode, KeyEvent event) {
		// Back is consumed only when it actually closes the custom keyboard; otherwise it is
		// passed on so the activity can handle it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (keyboardIsShow()) {
				hideNKeyboard();
				return true;
			}
			return false;
		} else if (keyCode < 7) {

			// Key codes 0 to 6 other than BACK (unknown, soft left and right, HOME, CALL, ENDCALL
			// in KeyEvent numbering) are swallowed here so the text field never acts on them.
			return true;
		}
		return false;
	};

	/**
	 * 实现此方法要请继承本类然后重写doOnFocusChange()方法,务必调用super.doOnFocusChange()
	 *
	 * @param view
	 * @param hasFocus
	 */
	protected void doOnFocusChange(View view, boolean hasFocus) {
		// Losing focus always hides the custom keyboard; gaining focus opens it, which in turn may
		// show the license warning.
		if (!hasFocus) {
			keyboardIsShow();
			hideNKeyboard();
		} else {
			showNKeyboard();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (IxdaToConfig.DEBUG) {
			ILove.logWarn("NKeyBoardTextField", "屏幕方向:" + (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? "横屏" : "竖屏"));
		}
		// The platform calls this on a view only when the activity is not recreated for the
		// change; the helper then rebuilds its layout for the new size.
		getKeyboardHelper().refreshLayout();
	}
	
	/**
	 * Both setters are final and throw so subclasses cannot silently replace the listeners
	 * installed in the constructor; the constructor reaches the real setters through super.
	 */
	@Deprecated
	@Override
	public final void setOnKeyListener(OnKeyListener l) {
		throw new RuntimeException("要实现监听请继承本类然后重写doOnKey()方法,务必调用super.doOnKeyListener()");
	}

	@Deprecated
	@Override
	public final void setOnFocusChangeListener(OnFocusChangeListener l) {
		throw new RuntimeException("要实现监听请继承本类然后重写doOnFocusChange()方法,务必调用super.doOnFocusChange()");
	}

	@Override
	public boolean onKeyDown(int arg0, KeyEvent arg1) {
		// Enter always hides the keyboard and is consumed, so the EditText's own Enter handling
		// never runs; Back is consumed only while the keyboard is showing.
		if (arg0 == KeyEvent.KEYCODE_BACK) {
			if (keyboardIsShow()) {
				hideNKeyboard();
				return true;
			}
		} else if (arg0 == KeyEvent.KEYCODE_ENTER) {
			hideNKeyboard();
			return true;
		}
		return super.onKeyDown(arg0, arg1);
	}


	/**
	 * False until setEditClearIcon(true), so by default the icon is cached but not displayed and
	 * onTextChanged leaves the drawables alone.
	 */
	private boolean clearIconEnabled;

	private Drawable clearIcon;

	private void initClearIcon(Context context) {
		// Index 2 is the right drawable in the left, top, right, bottom order, so an icon from the
		// layout takes precedence over the bundled resource.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null){
			int id = ResourceUtilX.getDrawableId(context, "bcs_xicon_clear_logo");
			// A non-positive id is treated as "resource not found" and leaves clearIcon null,
			// which disables the clear feature entirely.
			if (id>0)
            	clearIcon = getResources().getDrawable(id);
		}
		if (clearIcon == null)
			return;

		// Needed because setClearIconVisible uses setCompoundDrawables, which draws a drawable at
		// its own bounds; without bounds the icon would have zero size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());

		// Applies the current flag, which is false during construction, so this removes the right
		// drawable from view until the icon is enabled.
		setEditClearIcon(clearIconEnabled);
	}

	@Override
	protected void viewClicked(InputMethodManager imm) {
		// Replaces the superclass tap handling, which is handed the system InputMethodManager,
		// with opening the custom keyboard.
		showNKeyboard();
	}

	@SuppressLint("NewApi") private void configureEditText(Context context) {
		this.setLongClickable(false);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // 在Android3.0版本以上使用
			// The interceptor's onCreateActionMode returns false, which by the ActionMode.Callback
			// contract cancels the selection toolbar, so copy and cut never appear.
			this.setCustomSelectionActionModeCallback(new MyActionModeCallbackInterceptor());
		}
		this.setTextIsSelectable(false);
		// Keeps the system from opening its full-screen extract editor, which would otherwise
		// appear in landscape.
		this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		
		hideSoftInputMethod(context,this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both checks are needed: the right drawable is non-null only while the icon is visible,
		// and clearIcon supplies the size used for hit testing.
		if (getCompoundDrawables()[2] != null && clearIcon != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (isInClearIconArea(event, clearIcon)) {
					getKeyboardHelper().clearInput();
					return true;
				}
			}

		}
		return super.onTouchEvent(event);
	};

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (clearIconEnabled) {
			setClearIconVisible(text.length() == 0 ? false : true);
		}
	}

	private boolean isInClearIconArea(MotionEvent event, Drawable clearIcon) {
		// Hit box in pixels: width 600, right padding 20, drawable padding 15, icon 60x60, height
		// 120 and 30dp equal to 90px give left 505, right 655, top 30 and bottom 122; the right
		// edge extends 30dp past the icon's right edge.
		int left = getWidth()
				- (getPaddingRight() + getCompoundDrawablePadding() + clearIcon
						.getIntrinsicWidth());
		int right = getWidth()
				- (getPaddingRight() + getCompoundDrawablePadding())
				+ IxdatoTool.dpToPx(getContext(),30.0F);
		int top = getHeight() / 2 - clearIcon.getIntrinsicHeight() / 2;
		int bottom = getHeight() / 2 + clearIcon.getIntrinsicHeight() + 2;
		return (event.getX() >= left) && (event.getX() <= right)
				&& (event.getY() >= top) && (event.getY() <= bottom);
	}

	@Override
	public String getNKeyboardText() {
		// Returns the helper's input text, which getNKeyboardTextLength does not use; that one
		// measures the view's own Editable, so the two can differ.
		return getKeyboardHelper().getInputText();
	}

	@Override
	public int getNKeyboardTextLength() {
		return super.getText().length();
	}

	@Override
	public void setNKeyboardEncryptTypeData(IEncryptTypeModel typeModel) {
		getKeyboardHelper().setEncryptTypeModel(typeModel);
	}

	/**
	 * 请直接调用getNKeyboardText()方法
	 */
	@Deprecated
	@Override
	public Editable getText() {
		return super.getText();
	}
	
	@Override
	public boolean setNkeyboardType(int index) {
		return getKeyboardHelper().renderPage(index);
	}

	public void setNKeyboardTextFont(FontInfo fontInfo) {
		getKeyboardHelper().setFont(fontInfo);
	}
	
	@Override
	public void destoryNKeyboard() {
		getKeyboardHelper().release();
	}

	public float getNKeyboardHigh() {
		return getKeyboardHelper().getKeyboardHeight();
	}



	@Override
	public void setNKeyboardTouchBackground(ArrayValues backgroundVals) {
		getKeyboardHelper().setBackgroundEffect(backgroundVals);
	}


	@Override
	public final void setNKeyboardRandom(ArrayValues arrvals) {
		getKeyboardHelper().setRandomKeys(arrvals);
	}
	
	@Override
	public final void setNKeyboardPreviewFocus(ArrayValues arrvals) {
		getKeyboardHelper().setPreview(arrvals);
	}
	
	@Override
	public final void setDisableCaptureScreen(boolean disable) {
		disableCaptureScreen = disable;
		// The flag is stored here and also handed to the helper, so isDisableCatupreScreen stays
		// consistent with what the helper was told.
		getKeyboardHelper().setSecureWindow(disable);
	}

	@Override
	public final void setNKeyboardKeyEncryption(boolean isEncryption) {
		getKeyboardHelper().setEncryption(isEncryption);
	}

	@Override
	public final void setNKeyboardEncryptionID(boolean isEncryptionID) {
		getKeyboardHelper().setEID(isEncryptionID);
	}


	@Override
	public void showNKeyboard() {
		// Unlicensed: show at most one warning dialog and return, so the custom keyboard is never
		// shown and the system one stays suppressed.
		if (!hasRegisterSucc()) {
			if (dialogShowing) return;
			AlertDialog alert =IxdatoTool.createWarningDialog(getContext(), IxdaToConfig.statusDescribe);
			alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					dialogShowing = false;
				}
			});
			dialogShowing = true;
			alert.show();
			return;
		}
		// requestFocus can fire the focus listener, which calls showNKeyboard again, so the
		// helper's showKeyboard may be reached twice for one tap.
		if(!this.isFocused()){
			requestFocus();
		}

		// Hides any system keyboard already on screen before the custom one appears, since the
		// earlier suppression only affects future focus.
		hideSystemSoftInput();
		getKeyboardHelper().showKeyboard();
	}

	public void hideSystemSoftInput(){
		// Without a window token the view is not attached and there is no system keyboard to hide
		// for it.
		if( this.getWindowToken()==null){
			return;
		}
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏系统软键盘
		imm.hideSoftInputFromWindow(this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

	}


	public final boolean reloadConfigFromAsset() {
		return getKeyboardHelper().loadAndShowDefaultKeyboard();
	}

	public final boolean reloadConfigFromJSONStr(String json) {
		return getKeyboardHelper().loadConfigFromJson(json);
	}


	public boolean reloadConfigFromJSONStrAndShow(String json){
	boolean b= 	reloadConfigFromJSONStr(json);
        // The keyboard is shown only after a successful load, so a failed parse leaves the
        // previous state on screen.
        if (b)showNKeyboard();
		return b;
	}

	public boolean reloadConfigFromAssetAndShow(){
	boolean  b= reloadConfigFromAsset();
		if (b)showNKeyboard();
		return b;
	}

	@Override
	public void setKeyBoardListener(KeyBoardListener keyboardListener) {
		getKeyboardHelper().setKeyBoardListener(keyboardListener);
	}
	
	@Override
	public final int getKeyBoardCount() {
		return getKeyboardHelper().getPageCount();
	}

	public ViewGroup getKeyBoardHeader() {
		return getKeyboardHelper().getViewHolder().headLayout;
	}
	
	public ViewGroup getKeyBoardBody() {
		return getKeyboardHelper().getViewHolder().bodyLayout;
	}

	@Override
	public void hideNKeyboard() {
		getKeyboardHelper().dismissKeyboard();
	}

	@Override
	public boolean keyboardIsShow() {
		// Reflects the helper's dialog state; the back-key and focus handlers rely on it to decide
		// whether there is anything to close.
		return getKeyboardHelper().getDialog().isShowing();
	}


	public int getCurrentKeyboardIndex(){
		return getKeyboardHelper().getCurrentIndex();
	}
	
	public boolean currentIsRandom() {
		// hasConfig is checked first so the chain into the key configuration is never followed
		// before a configuration has been loaded.
		return getKeyboardHelper().hasConfig() && getKeyboardHelper().getKeyConfig().getCurrentKeyBoardConfig().currentPageHasSetRandom();
	}
	
	public boolean currentIsLight() {
		return getKeyboardHelper().isBackgroundPressEffect();
	}
	
	public boolean currentIsPreview() {
		return getKeyboardHelper().isPreviewEnabled();
	}


	public boolean hasInitConfig() {
		return getKeyboardHelper().hasConfig();
	}

	@Override
	public Window getWindow_2() {
		Context context = this.getContext();
		// Requires the view's context to be an Activity; any other context makes this cast throw
		// ClassCastException.
		return ((Activity) context).getWindow();
	}

	public int getNKeyboardKeyEncryption() {
		if (hasInitConfig()) {
			// Reads the flag from the loaded default configuration; 0 is returned before any
			// configuration exists.
			return getKeyboardHelper().getKeyConfig().getDefaultconfig().isEncryption;
		}else{
			return 0;
		}
	}

	public int getNKeyboardEncryptionID() {
		if (hasInitConfig()) {
			return getKeyboardHelper().getKeyConfig().getDefaultconfig().isEID;
		}else{
			return 0;
		}
	}

	@Override
	public boolean hasRegisterSucc() {
		// Only an exact match with CommonConstant.defaultIndex counts as licensed; any other code
		// set by setNlicenseKey blocks loading and showing.
		return IxdaToConfig.statusCode == CommonConstant.defaultIndex;
	}
	@Override
	public void clearNkeyboard() {
		getKeyboardHelper().clearInput();
	}


	public void ifNotLoadJsonTry(){
		getKeyboardHelper().ensureConfigLoaded();
	}

	public ScaleRatioKit getScaleRatioKit(){
		return getKeyboardHelper().getScaleRatioKit();
	}

	@Override
	public void setNKeyboardMaxInputLength(int maxLength) {
		getKeyboardHelper().getKeyBoardSetting().setMaxInputLength(maxLength);
	}

	@Override
	public View getMoveRootView() {
		String model = Build.MODEL;
		String board = Build.BOARD;

		// For one device identified by these MODEL and BOARD strings, the first child of the
		// content frame is moved instead of the frame itself.
		if(model.equals("m1")&&(board.equals("Meizu")||board.equals
				("m1"))){
			ViewGroup contentLayout=(ViewGroup) getWindow_2().findViewById
					(android.R.id.content);
			View rootLayout;
			// When the content frame has no children, the whole decor view is returned instead.
			if (contentLayout.getChildCount()>0){
				rootLayout = contentLayout.getChildAt(0);
			}
			else{
				rootLayout = getWindow_2().getDecorView();
			}
			return rootLayout;
		}
		return getWindow_2().findViewById(android.R.id.content);
	}

	@Override
	public Context getDialogContext() {
		return getContext();
	}
	@Override
	public int getInCreaseDialogDistanceDp() {
		return inCreaseDialogDistanceDp;
	}

	@Override
	public int getPreviewViewDistanceKeySizeDp() {
		return previewDistanceKeySizeDp;
	}

	@Override
	public boolean enableAdustView() {
		return true;
	}

	@Override
	public String getIxdatoKeyboardWrap() {
		return "ixdato_keyboard_dialog_wrap";
	}

	protected CharSequence getCurrentKeyboardRemark(){
		return getKeyboardRemark(getCurrentKeyboardIndex());
	}


	public CharSequence getKeyboardRemark(int index){
		KeyContainerBroadConfig config = getKeyboardHelper().getPageConfig(index);
		// Returns null when the helper has no page configuration for the index, for example before
		// loading or for an index outside the pages.
		if (config!=null){
			return config.getRemark();
		}
		return null;
	}


	@Override
	public int getMoveMarginDistance() {
		return 10;
	}

	public void setOnEnterCharacterListener(EnterCharacterListener enterCharacterListener) {
		this.keyboardHelper.setEnterCharacterListener(enterCharacterListener);
	}

	public void addValidationPolicy(int validPolicyMode, String validExpr) {
		keyboardHelper.addValidationPolicy(validPolicyMode, validExpr);
	}

	public String removeValidationPolicy(int validPolicyMode) {
		return keyboardHelper.removeValidationPolicy(validPolicyMode);
	}

	public Map<Integer, String> getAllValidationPolicy() {
		return keyboardHelper.getValidationPolicies();
	}


	@Override
	public int getNKeyboardStrength() {
		return keyboardHelper.getMatchedPolicyType();
	}



	@Override
	public void setNKeyboardMinInputLength(int minLength) {
		keyboardHelper.getKeyBoardSetting().setMinInputLength(minLength);
	}


	/**
	 * 输入文本内容是否包含param
	 * 
	 *
	 */
	@Override
	public boolean isNKeyboardContain(String... params) {
		return keyboardHelper.isInputMatching(params);
	}

	@Override
	public boolean popUpKeyboardAgainRandom() {
		return false;
	}

	@Override
	public boolean useWrapViewAdjectKeyboardPreview() {
		return false;
	}

	public IEncryptTypeModel getEncryptTypeData() {
		return keyboardHelper.getEncryptTypeModel();
	}
    public static void hideSoftInputMethod(Context ctx,EditText ev){
		int currentVersion = android.os.Build.VERSION.SDK_INT;
		String methodName = null;
		// Non-Activity contexts return here without touching the EditText, so in that case neither
		// the window mode nor the view suppresses the system keyboard.
		if(!(ctx instanceof Activity)){
			return;
		}
		Activity activity = (Activity) ctx;
		// Keeps the window from opening the system keyboard on its own when it gains focus,
		// independent of the per-view switch below.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// From API 21 the public setter is called directly; older versions need the reflective
		// path or the TYPE_NULL fallback.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ev.setShowSoftInputOnFocus(false);
			return;
		}
		// Example: on API 19 the name is setShowSoftInputOnFocus, on API 15 it is
		// setSoftInputShownOnFocus, and below API 14 no name is set.
		if(currentVersion >= Build.VERSION_CODES.JELLY_BEAN){
			// 4.1
			methodName = "setShowSoftInputOnFocus";
		}else if(currentVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			// 4.0
			methodName = "setSoftInputShownOnFocus";
		}

		// TYPE_NULL stops the system keyboard for very old versions that have no per-view switch.
		if(methodName == null){
			ev.setInputType(InputType.TYPE_NULL);
		}else{
			Class<EditText> cls = EditText.class;
			Method setShowSoftInputOnFocus;
			try {
				setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(ev, false);
			} catch (NoSuchMethodException e) {
				// Only a missing method falls back to TYPE_NULL; the other reflection failures are
				// just printed, leaving the system keyboard enabled.
				ev.setInputType(InputType.TYPE_NULL);
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
    }

	/**
	 * Supplies no menu items and refuses to start, so selection never produces a copy, cut or
	 * paste toolbar.
	 */
	private static class MyActionModeCallbackInterceptor implements
			ActionMode.Callback {
		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

			return false;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {

			// Returning false here aborts the action mode before anything is shown.
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

			return false;
		}
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		// The clipboard is overwritten before super handles the paste, so the paste inserts
		// nothing, and the earlier clipboard contents are lost for every app.
		if (id == android.R.id.paste) {//去掉粘贴功能
			 ClipboardManager cmb =(ClipboardManager) getContext(). getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText("");
		}
		return super.onTextContextMenuItem(id);
	}

	public void setEditClearIcon(boolean showClearIcon) {
		clearIconEnabled = showClearIcon;
		// Shows the icon only when there is already text, matching what onTextChanged does for
		// later edits.
		if (showClearIcon) {
			setClearIconVisible(getText().length() == 0 ? false : true);
		} else {
			setClearIconVisible(false);
		}

	}

	/**
	 * set the actual view of the icon visible or invisible.
	 * 
	 * @param visible
	 */
	private void setClearIconVisible(boolean visible) {
		// Only the right drawable is replaced, and the other three are kept; a null clearIcon
		// leaves the right slot empty even when visible is true.
		Drawable rightIcon = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], rightIcon,
				getCompoundDrawables()[3]);
	}

	/**
	 * Defaults to the keep-visible mode; the setter stores any int unchecked and getSoftInputMode
	 * hands it to the keyboard holder.
	 */
	private int softInputMode = SoftInputMode.SOFT_INPUT_KEEP_EDIT_VISIBLE;

	@Override
	public int getSoftInputMode() {
		return softInputMode;
	}

	public void setSoftInputMode(int softInputMode) {
		this.softInputMode = softInputMode;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// When the view leaves its window, the helper's resources are released, but only once the
		// helper and its dialog exist; both may be missing if detaching happens before they are
		// built.
		if (getKeyboardHelper()!=null && getKeyboardHelper().getDialog()!=null) {

				getKeyboardHelper().release();

		}
	}

	/**
	 * 请直接调用{@link NKeyBoardTextField#setText(CharSequence)}
	 *
	 * @param text
	 * @param type
	 */
	@Deprecated
	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}

	/**
	 * 获取版本号
	 */
	public String getVersion() {
		return getKeyboardHelper().getVersion();
	}


}
