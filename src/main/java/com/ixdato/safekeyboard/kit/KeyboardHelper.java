/*
 * Drives a custom on-screen password keyboard. It loads a JSON layout from assets or from a string
 * into a JSONKeyConfig, draws the header and the chosen page as key views inside a bottom Dialog,
 * and routes each key touch through ViewTouchListener. Typed characters are kept in
 * KeyBoardValueHepler as text XOR-masked with a per-instance random int, while the visible field
 * gets mask characters. getInputText unmasks them and can wrap them with EncryptDo. After each
 * change the unmasked text is tested against an ordered TreeMap of regex policies, whose ##{...}
 * placeholders are filled from the length settings. Key views exist only after a page has been
 * rendered by showKeyboard, loadAndShowDefaultKeyboard or loadConfigFromJson, so touch handling
 * depends on one of those running first.
 */
package com.ixdato.safekeyboard.kit;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdato.safekeyboard.IxdaToConfig;
import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.ixdato.safekeyboard.constants.CommonConstant;
import com.ixdato.safekeyboard.encrypt.EncryptDo;
import com.ixdato.safekeyboard.fieldinfo.FontInfo;
import com.ixdato.safekeyboard.fix.CloneableArrayList;
import com.ixdato.safekeyboard.interfaces.EnterCharacterListener;
import com.ixdato.safekeyboard.interfaces.IKeyboardFieldHolder;
import com.ixdato.safekeyboard.interfaces.KeyBoardListener;
import com.ixdato.safekeyboard.interfaces.encrypttype.IEncryptTypeModel;
import com.ixdato.safekeyboard.jsonparse.DataParseUtil;
import com.ixdato.safekeyboard.jsonparse.JSONFetchUtil;
import com.ixdato.safekeyboard.jsonparse.interfaces.ITarget;
import com.ixdato.safekeyboard.jsonparse.keymodel.CommonFunKeyInfo;
import com.ixdato.safekeyboard.jsonparse.keymodel.FunKeyInfo;
import com.ixdato.safekeyboard.jsonparse.keymodel.JSONKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.DefaultKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.GroupKeysConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyBoardHeaderConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig;
import com.ixdato.safekeyboard.test.ConsumeTimeUtil;
import com.ixdato.safekeyboard.test.ILove;
import com.ixdato.safekeyboard.values.ArrayValues;
import com.ixdato.safekeyboard.values.IValue;
import com.ixdato.safekeyboard.view.ShadowParentView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class KeyboardHelper {

    private final int designWidth = 750;
    private final int designHeight = 1334;
    /**
     * Scroll offset reported by AdjustUtil when the field was moved above the keyboard. -1 means
     * nothing was recorded. restoreScroll sets it back to -1 after animating the root view to 0.
     */
    private int scrollY = -1;
    private View dialogContentView;
    private String eidTag = "nps01";
    /**
     * Set by dismissKeyboard and never cleared here, so every showKeyboard after the first
     * dismissal may reshuffle the current page.
     */
    private boolean dismissed;
    /**
     * Owns the key preview popup; its captured window params carry the secure flag.
     */
    private PopupWrapper popupWrapper;

    private final Context context;
    private final IKeyboardFieldHolder fieldHolder;
    private final ScreenSize screenSize;
    private final ScaleRatioKit scaleRatioKit;
    private final MyKeyBoardSetting keyBoardSetting;
    /**
     * Many methods here read it without a null check, so a config must be applied first; hasConfig
     * reports whether one is set.
     */
    private JSONKeyConfig keyConfig;
    private final KeyBoardViewHolder viewHolder;
    private final KeyBoardValueHepler valueHelper;
    private ViewGroup keyboardRootView;
    private Dialog dialog;

    private KeyBoardListener keyBoardListener;
    /**
     * Regex policies keyed by type code. Because this is a TreeMap, getMatchedPolicyType tests
     * them in ascending key order and the lowest matching key wins, whatever the order they were
     * added in.
     */
    private TreeMap<Integer, String> validationPolicies = new TreeMap<>();

    /**
     * Registers the built-in policies first, then builds the screen size and scale, inflates the
     * layout named by the field holder, and creates the preview popup and the dialog. The popup
     * must exist before initDialog because the dialog listeners call into it.
     */
    public KeyboardHelper(Context context, IKeyboardFieldHolder fieldHolder) {
        // 内置的密码校验策略
        this.addValidationPolicy(10100, "^.{0,##{min,-1}}$");
        // Each alternative is a chain of "char followed by the next char" steps repeated
        // ##{length,-1} times. With an 8-character input the quantifier becomes {7}, so only a run
        // as long as the whole input matches, such as 12345678, its reverse, or an ascending run
        // along one keyboard row.
        this.addValidationPolicy(10300, "(0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){##{length,-1}}|(9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){##{length,-1}}|(a(?=b)|b(?=c)|c(?=d)|d(?=e)|e(?=f)|f(?=g)|g(?=h)|h(?=i)|i(?=j)){##{length,-1}}|(q(?=w)|w(?=e)|e(?=r)|r(?=t)|t(?=y)|y(?=u)|u(?=i)|i(?=o)|o(?=p)){##{length,-1}}|(a(?=s)|s(?=d)|d(?=f)|f(?=g)|g(?=h)|h(?=j)|j(?=k)|k(?=l)){##{length,-1}}|(z(?=x)|x(?=c)|c(?=v)|v(?=b)|b(?=n)|n(?=n)|n(?=m)){##{length,-1}}");
        // Matches input made only of one block repeated at least twice, e.g. abcabc with the group
        // abc, or aaaa.
        this.addValidationPolicy(10200, "^(.+)\\1+$");
        // The next four match input drawn from a single character class: all digits, all
        // non-alphanumerics, all lowercase (10700) and all uppercase (10600).
        this.addValidationPolicy(10400, "^[0-9]+$");
        this.addValidationPolicy(10500, "^[^0-9a-zA-Z]+$");
        this.addValidationPolicy(10700, "^[a-z]+$");
        this.addValidationPolicy(10600, "^[A-Z]+$");
        // 10800 to 11200 match particular mixes of two or three character classes with nothing
        // else present. 11300 requires upper, lower, digit and symbol together.
        this.addValidationPolicy(10800, "(^(?=.*?[a-z])(?=.*?[0-9])[a-z0-9]*$)|(^(?=.*?[A-Z])(?=.*?[0-9])[A-Z0-9]*$)");
        this.addValidationPolicy(10900, "^(?=.*?[A-Z])^(?=.*?[a-z])[a-zA-Z]*$");
        this.addValidationPolicy(11000, "(^(?=.*?[a-z])(?=.*?[^A-Za-z0-9])([^A-Za-z0-9]|[a-z])*$)|(^(?=.*?[A-Z])(?=.*?[^A-Za-z0-9])([^A-Za-z0-9]|[A-Z])*$)|(^(?=.*?[0-9])(?=.*?[^A-Za-z0-9])([^A-Za-z0-9]|[0-9])*$)");
        this.addValidationPolicy(11100, "^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])[A-Za-z0-9]*$");
        this.addValidationPolicy(11200, "(^(?=.*[A-Za-z])(?=.*[^A-Za-z0-9])(?:[A-Za-z]|[^A-Za-z0-9])*$)|(^(?=.*[A-Z])(?=.*[^A-Za-z0-9])(?=.*[0-9])([A-Z0-9]|[^A-Za-z0-9])*$)|(^(?=.*[^A-Za-z0-9])(?=.*[a-z])(?=.*[0-9])([a-z0-9]|[^A-Za-z0-9])*$)");
        this.addValidationPolicy(11300, "^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9])([A-Za-z0-9]|[^A-Za-z0-9])*$");

        this.context = context;
        this.fieldHolder = fieldHolder;
        this.screenSize = new ScreenSize();
        this.scaleRatioKit = new ScaleRatioKit(this.screenSize);
        // Scaling is enabled only when the device is in portrait at construction time;
        // refreshLayout later recomputes it.
        this.scaleRatioKit.setEnabled(IxdatoTool.isPortrait(context));
        keyBoardSetting = new MyKeyBoardSetting();
        // Fills screenSize before initDialog reads its width.
        this.initScreenSize(context);
        this.keyboardRootView = (ViewGroup) LayoutInflater.from(context).inflate(ResourceUtilX.getLayoutId(context, this.getKeyboardLayoutName()), null, false);
        this.viewHolder = new KeyBoardViewHolder(context, this.keyboardRootView);
        this.viewHolder.rootLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 消费键盘背景的点击事件
                    }
                });
        this.popupWrapper = new PopupWrapper(context, this.keyboardRootView, fieldHolder);
        this.initDialog(context);
        if (fieldHolder instanceof NKeyBoardTextField) {
            // For the library's own text field, AdjustUtil positions the preview popup relative to
            // the dialog.
            AdjustUtil.adjustPreviewWindow(context, this.dialog, this.popupWrapper.popupWindow, (NKeyBoardTextField)fieldHolder, true);
        }

        this.valueHelper = new KeyBoardValueHepler(fieldHolder);
    }

    public MyKeyBoardSetting getKeyBoardSetting() {
        return keyBoardSetting;
    }

    /**
     * Per-instance random int that xorWithKey uses to mask buffered characters. Only its low 16
     * bits change a char, and XOR with the same key twice restores the text.
     */
    private int randomKey = new SecureRandom().nextInt();

    /**
     * Adds or clears FLAG_SECURE on a window. It does nothing for the specific brand and model
     * strings listed below, and nothing when the brand is empty.
     */
    private static void setWindowSecure(Window window, boolean enable) {
        String brand = Build.BRAND;
        String model = Build.MODEL;

        if (brand.equals("Huawei") && model.equals("H30-T10")) {
            return;
        }

        if (!TextUtils.isEmpty(brand) && !brand.contains("nubia") && !brand.contains("UIMI_U5") && !brand.contains("GT-I9128")) {
            if (enable) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                // When disabling, one more listed brand string leaves the flag set.
                if (brand.equals("Nexus 5")) {
                    return;
                }
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * Receives the matched policy code after each character change.
     */
    private EnterCharacterListener enterCharacterListener;

    public void setEnterCharacterListener(EnterCharacterListener listener) {
        this.enterCharacterListener = listener;
    }

    public JSONKeyConfig getKeyConfig() {
        return this.keyConfig;
    }

    /**
     * Zero when there is no config or no page list.
     */
    public int getPageCount() {
        return hasConfig() && keyConfig.getKeyboardPage() != null ? keyConfig.getKeyboardPage().size() : 0;
    }

    public void setKeyConfig(JSONKeyConfig keyConfig) {
        this.keyConfig = keyConfig;
    }

    public ScaleRatioKit getScaleRatioKit() {
        return this.scaleRatioKit;
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    public KeyBoardViewHolder getViewHolder() {
        return this.viewHolder;
    }

    private String getKeyboardLayoutName() {
        return this.fieldHolder.getIxdatoKeyboardWrap();
    }

    /**
     * Builds the bottom-anchored keyboard dialog on the holder's dialog context. The width is
     * taken from screenSize, so initScreenSize must run first.
     */
    private void initDialog(Context context) {
        ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        marginLayoutParams.width = (int) this.screenSize.width;
        this.dialog = new Dialog(fieldHolder.getDialogContext(), ResourceUtilX.getStyleId(context, "ixdato_keyboard_Dialog"));
        this.dialog.getWindow().setWindowAnimations(ResourceUtilX.getStyleId(context, "ixdato_keyboard_DialogAnim"));
        this.dialog.getWindow().setGravity(Gravity.BOTTOM);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_NOT_FOCUSABLE keeps input focus in the app window under the dialog, so the real
        // field keeps its cursor and selection.
        this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.dialog.setContentView(this.keyboardRootView, marginLayoutParams);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setTitle("");
        // On dismiss it closes the preview, tells the listener, drops the popup's secure flag,
        // then animates back any scroll applied by adjustForInputField.
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                KeyboardHelper.this.popupWrapper.dismiss();
                if (keyBoardListener != null) {
                    keyBoardListener.onDismiss(dialogInterface);
                }

                KeyboardHelper.this.popupWrapper.setSecure(false);

                if (KeyboardHelper.this.hasScrollRecorded()) {
                    KeyboardHelper.this.restoreScroll();
                }
            }
        });

        // On show the listener is told first. Then, if the holder disables screen capture, the
        // secure flag is applied to both the popup's captured params and the dialog window.
        this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (keyBoardListener != null) {
                    keyBoardListener.onShow(dialogInterface);
                }

                if (KeyboardHelper.this.fieldHolder.isDisableCatupreScreen()) {
                    popupWrapper.setSecure(true);
                    setWindowSecure(KeyboardHelper.this.dialog.getWindow(), true);
                }
            }
        });
    }

    /**
     * Copies the display's pixel width and height into screenSize.
     */
    private void initScreenSize(Context context) {
        this.screenSize.width = (float) context.getResources().getDisplayMetrics().widthPixels;
        this.screenSize.height = (float) context.getResources().getDisplayMetrics().heightPixels;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * Shows the preview popup with the key's text. Image keys and views that are not ITarget are
     * skipped without showing anything.
     */
    private void showPreview(MotionEvent ev, View v) {
        if (this.popupWrapper == null) {
            return;
        }

        KeyConfig keyinfo = null;
        if (v instanceof ImageView) {
            ILove.logWarn("KeyboardDialogWrapper", " current key is pic ui , not support showKeyBoard ");
            return;
        }

        if (!(v instanceof ITarget)) {
            return;
        }

        keyinfo = ((ITarget) v).getKeyInfo();
        boolean isFunction = keyinfo instanceof FunKeyInfo;

        if (isFunction && TextUtils.isEmpty(keyinfo.getText())) {
        }

        this.popupWrapper.showPreview(v, ev, keyinfo.getText());
    }

    private void hidePreview(View v) {
        if (this.popupWrapper == null) {
            return;
        }

        this.popupWrapper.hidePreview();
    }

    private boolean hasScrollRecorded() {
        return scrollY != -1;
    }

    /**
     * The holder's context must be an Activity because of the cast. Animates the move root view's
     * scrollY from its current value to 0, over the duration in the ixdato_adject_move_anim_ms
     * integer resource.
     */
    private void restoreScroll() {
        Activity activity = (Activity) this.fieldHolder.getContext();
        ObjectAnimator animator = ObjectAnimator.ofInt(this.fieldHolder.getMoveRootView(), "scrollY", this.fieldHolder.getMoveRootView().getScrollY(), 0);
        int moveDuration = ResourceUtilX.getIntegerId(activity, "ixdato_adject_move_anim_ms");
        animator.setDuration((long) activity.getResources().getInteger(moveDuration));
        animator.start();
        this.scrollY = -1;
    }

    /**
     * Marks the keyboard as dismissed, then closes the preview popup and the dialog; the dialog's
     * dismiss listener does the rest of the cleanup.
     */
    public void dismissKeyboard() {
        this.dismissed = true;
        this.popupWrapper.dismiss();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    /**
     * Does nothing while the dialog is showing. Otherwise it loads the default config if none is
     * set, shows the dialog, and moves the input field if the holder asks for it. It also
     * reshuffles random groups when reopened after a dismissal, if the holder requests that.
     */
    public void showKeyboard() {
        if (this.dialog.isShowing()) {
            return;
        }

        this.ensureConfigLoaded();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        if (this.fieldHolder.enableAdustView()) {
            this.adjustForInputField(true);
        }

        if (this.dismissed && this.fieldHolder.popUpKeyboardAgainRandom()) {
            this.shuffleCurrentPage();
        }

    }

    // 调整键盘高度
    private void adjustKeyboardHeight() {
        // Height is the page's keyboard height times the larger of scaleRatioKit.scale and the
        // screen width. For example, 0.4 on a 1080 px wide screen with a smaller scale gives 432
        // px. A zero or negative height hands off to onHeightUnset.
        if (this.hasConfig()) {
            KeyContainerBroadConfig board = this.keyConfig.getCurrentKeyBoardConfig();

            double boardHight = board.getKeyBoardHigh();
            if (boardHight > 0d) {
                double calculateHeight = boardHight * Math.max(scaleRatioKit.scale, screenSize.width);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) this.screenSize.width, (int) (calculateHeight));
                this.viewHolder.rootLayout.setLayoutParams(layoutParams);
                this.viewHolder.bodyLayout.setPadding(0, 0, 0, 0);
            } else {
                this.onHeightUnset();
            }
        }
    }

    /**
     * Hook for subclasses, called when the current page has no positive height. It is empty here,
     * so the root layout keeps its existing size.
     */
    protected void onHeightUnset() {
    }

    /**
     * 调整键盘和输入框位置
     */
    private void adjustForInputField(boolean jsonContainKeyboard) {
        Context context = this.fieldHolder.getContext();
        this.ensureContentView();
        // AdjustUtil reports the applied scroll through the callback's arg1. Storing it makes
        // hasScrollRecorded true, so the dismiss listener restores it.
        AdjustUtil.adjustLayout(context, this.fieldHolder, this.dialogContentView, this.dialog, this.viewHolder, new Handler.Callback() {
            public boolean handleMessage(Message message) {
                scrollY = message.arg1;
                return false;
            }
        });
    }

    /**
     * The dialog content view is looked up only while still null, and only when the holder uses
     * SOFT_INPUT_ADJUST_RESIZE; otherwise null is what AdjustUtil receives.
     */
    private void ensureContentView() {
        if (this.dialogContentView == null) {
            if (this.fieldHolder.getSoftInputMode() == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                int target_id = ResourceUtilX.getViewId(this.context, "ixdato_dialog_content");
                this.dialogContentView = this.fieldHolder.getWindow_2().findViewById(target_id);
            }
        }
    }

    /**
     * Dismisses, removes all key views and drops the config. A later showKeyboard reloads the
     * default config through ensureConfigLoaded.
     */
    public void release() {
        this.dismissKeyboard();
        this.viewHolder.bodyLayout.removeAllViews();
        this.viewHolder.headLayout.removeAllViews();
        this.keyConfig = null;
    }

    /**
     * Uses the measured height, so it is 0 until the root layout has been measured.
     */
    public float getKeyboardHeight() {
        return viewHolder.rootLayout.getMeasuredHeight();
    }

    /**
     * Applies background-effect flags from an ArrayValues. With isAll, every page and the header
     * are set; otherwise the header entry and any in-range page indices are set. Styles are
     * re-applied only to the header and, when the current page was touched, to the body. keyConfig
     * is read without a null check, so a config must be loaded.
     */
    public void setBackgroundEffect(IValue value) {
        if (value instanceof ArrayValues) {
            ArrayValues array = (ArrayValues) value;

            // check background visible
            boolean hasHeadUpdate = false;
            boolean hasBodyUpdate = false;
            if (array.isAll()) {
                boolean bgVisible = array.getAllKeyValue();
                Collection<KeyContainerBroadConfig> set = this.keyConfig.getKeyboardPage();
                for (KeyContainerBroadConfig item : set) {
                    item.setSupportBackgroundEffect(bgVisible);
                }

                if (this.keyConfig.getKeyboardHeadConfig() != null)
                    this.keyConfig.getKeyboardHeadConfig().setSupportBackgroundEffect(bgVisible);
                hasHeadUpdate = true;
                hasBodyUpdate = true;

            } else {
                if (array.getInfos().containsKey(IValue.KEYBOARD_KEYBOARD_HEAD)) {
                    if (this.keyConfig.getKeyboardHeadConfig() != null)
                        this.keyConfig.getKeyboardHeadConfig().setSupportBackgroundEffect(array.getHeaderKeyValue());
                    hasHeadUpdate = true;
                }

                Set<Map.Entry<Integer, Boolean>> bgSet = array.getInfos().entrySet();
                for (Map.Entry<Integer, Boolean> item : bgSet) {
                    Integer key = item.getKey();
                    Boolean bgVisible = item.getValue();

                    //check index valid
                    if (key >= 0 && key < this.keyConfig.getKeyboardPage().size()) {
                        this.keyConfig.getKeyboardPage().get(key).setSupportBackgroundEffect(bgVisible);

                        // Only a change on the visible page needs the body restyled; other pages
                        // pick up the flag when they are rendered.
                        if (key == this.keyConfig.getCurrentIndex()) {
                            hasBodyUpdate = true;
                        }
                    }
                }
            }
            if (hasHeadUpdate) {
                KeyWithViewHelper.applyChildStyles(this.viewHolder.headLayout);
            }

            if (hasBodyUpdate) {
                KeyWithViewHelper.applyChildStyles(this.viewHolder.bodyLayout);
            }
        }
    }

    /**
     * Sets each group's isRandom to 1 or 0, for all pages or for the listed page indices. If the
     * current page changed, its keys are repositioned with keepRandomSet true, so groups just
     * turned off are also laid out again from their configs.
     */
    public void setRandomKeys(IValue value) {
        if (value instanceof ArrayValues) {
            ArrayValues array = (ArrayValues) value;

            boolean hasBodyUpdate = false;
            if (array.isAll()) {
                boolean random = array.getAllKeyValue();
                Collection<KeyContainerBroadConfig> set = this.keyConfig.getKeyboardPage();
                if (set != null) {
                    for (KeyContainerBroadConfig item : set) {
                        CloneableArrayList<GroupKeysConfig> g_set = item.getKeygroups();
                        if (g_set != null) {
                            for (GroupKeysConfig group : g_set) {
                                group.setIsRandom(random ? 1 : 0);
                            }
                        }
                    }
                }

                hasBodyUpdate = true;
            } else {
                Set<Map.Entry<Integer, Boolean>> bgSet = array.getInfos().entrySet();
                for (Map.Entry<Integer, Boolean> item : bgSet) {
                    Integer key = item.getKey();
                    Boolean flag = item.getValue();

                    //check index valid
                    if (key >= 0) {
                        if (keyConfig != null && key < this.keyConfig.getKeyboardPage().size()) {
                            CloneableArrayList<GroupKeysConfig> g_set = this.keyConfig.getKeyboardPage().get(key).getKeygroups();
                            if (g_set != null) {
                                for (GroupKeysConfig group_item : g_set) {
                                    group_item.setIsRandom(flag ? 1 : 0);
                                }
                            }

                            if (key == this.keyConfig.getCurrentIndex()) {
                                hasBodyUpdate = true;
                            }
                        }
                    }
                }
            }
            if (hasBodyUpdate) {
                // With keepRandomSet true, relayoutKeyGroups moves the views of every collected
                // group, not only the random ones.
                relayoutKeyGroups(this.keyConfig.getCurrentKeyBoardConfig(), true);
            }
        }
    }

    /**
     * Updates isPreview on the pages but re-renders nothing, because isPreviewWithoutNumber reads
     * the flag at touch time.
     */
    public void setPreview(IValue value) {
        if (!hasConfig()) return;

        if (value instanceof ArrayValues) {
            ArrayValues array = (ArrayValues) value;

            boolean hasBodyUpdate = false;
            if (array.isAll()) {
                boolean preview = array.getAllKeyValue();
                Collection<KeyContainerBroadConfig> set = null;
                if (keyConfig != null) {
                    set = keyConfig.getKeyboardPage();
                }
                if (set != null) {
                    for (KeyContainerBroadConfig item : set) {
                        item.setIsPreview(preview ? 1 : 0);
                    }
                    hasBodyUpdate = true;
                }
            } else {
                Set<Map.Entry<Integer, Boolean>> bgSet = array.getInfos().entrySet();
                for (Map.Entry<Integer, Boolean> item : bgSet) {
                    Integer key = item.getKey();
                    Boolean flag = item.getValue();

                    //check index valid
                    if (key >= 0) {
                        if (keyConfig != null && key < this.keyConfig.getKeyboardPage().size()) {
                            this.keyConfig.getKeyboardPage().get(key).setIsPreview(flag ? 1 : 0);
                            if (key == this.keyConfig.getCurrentIndex()) {
                                hasBodyUpdate = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the flag that getInputText checks. Without a config it only logs an error, and only
     * when registration has not succeeded.
     */
    public void setEncryption(boolean flag) {
        if (this.getKeyConfig() != null) {
            this.getKeyConfig().getDefaultconfig().isEncryption = flag ? 1 : 0;
        } else {
            logConfigError();
        }
    }

    /**
     * The EID flag makes getInputText wrap the encrypted output in eidTag on both sides.
     */
    public void setEID(boolean flag) {
        DefaultKeyConfig cfg = this.getKeyConfig() != null ? this.getKeyConfig().getDefaultconfig() : null;
        if (cfg != null) {
            cfg.isEID = flag ? 1 : 0;
        } else {
            logConfigError();
        }
    }

    private void logConfigError() {
        if (!this.fieldHolder.hasRegisterSucc()) {
            Log.e("KeyboardDialogWrapper", "SetConfig fail,please check licenseKey  !");
        }
    }

    /**
     * Defaults to true when no config is loaded.
     */
    public boolean isBackgroundPressEffect() {
        boolean ret = true;
        if (this.hasConfig()) {
            ret = this.getKeyConfig().getCurrentKeyBoardConfig().isSupportBackgroundPressEffect();
        }
        return ret;
    }

    public boolean isPreviewEnabled() {
        return !hasConfig() || getKeyConfig().getCurrentKeyBoardConfig().getIsPreview() == 1;
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.keyBoardListener = listener;
    }

    /**
     * Re-reads the display metrics, for example after rotation, recomputes the scale, and rebuilds
     * the header and current page when a config exists.
     */
    public void refreshLayout() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.screenSize.width = (float) dm.widthPixels;
        this.screenSize.height = (float) dm.heightPixels;
        this.scaleRatioKit.updateScale(this.screenSize, IxdatoTool.isPortrait(context));

        if (this.hasConfig()) {
            renderHeader();
            reloadCurrentPage();
        }
    }

    /**
     * Unmasks the buffer with xorWithKey. With encryption on, the unmasked text goes to
     * EncryptDo.appendEncrypted with the current encryptTypeModel; with EID also on, the result is
     * framed as eidTag, then the encrypted text, then eidTag. Otherwise the unmasked text is
     * returned. A non-empty buffer requires a loaded config.
     */
    public String getInputText() {
        if (TextUtils.isEmpty(valueHelper.toString())) return "";

        if (this.getKeyConfig().getDefaultconfig().isEncryption == 1) {
            StringBuilder builder = new StringBuilder("");
            if (this.getKeyConfig().getDefaultconfig().isEID == 1) {
                builder.append(this.eidTag);
            }

            String tempValue = xorWithKey(valueHelper.toString(), this.randomKey);
            EncryptDo.appendEncrypted(this.encryptTypeModel, builder, tempValue);
            if (this.getKeyConfig().getDefaultconfig().isEID == 1) {
                builder.append(this.eidTag);
            }
            return builder.toString();
        }
        return xorWithKey(valueHelper.toString(), this.randomKey);
    }

    public void setSecureWindow(boolean secure) {
        setWindowSecure(dialog.getWindow(), secure);
    }

    /**
     * Sets the font across all pages, but only on keys whose type KeyTypeUtil counts as a switch
     * key type, then re-renders the current page.
     */
    public void setKeyFont(FontInfo info) {
        if (this.hasConfig()) {
            List<KeyContainerBroadConfig> keyboardPages = this.keyConfig.getKeyboardPage();
            if (keyboardPages != null) {
                Iterator<KeyContainerBroadConfig> iterator = keyboardPages.iterator();
                while (iterator.hasNext()) {
                    for (KeyConfig keyData : iterator.next().getKeys()) {
                        if (KeyTypeUtil.isSwitchKeyType(keyData.getType())) {
                            keyData.setFont(info);
                        }
                    }
                }
                this.reloadCurrentPage();
            }
        }
    }

    public void setFont(FontInfo info) {
        this.setKeyFont(info);
    }

    /**
     * Keeps the typed text in a StringBuffer parallel to the field's Editable. Each buffer char is
     * XOR-masked with randomKey and sits at the same index as its visible char, so both must stay
     * the same length.
     */
    private class KeyBoardValueHepler {

        IKeyboardFieldHolder fieldHolder;
        StringBuffer buffer = new StringBuffer();

        @Override
        public String toString() {
            return this.getBuffer().toString();
        }

        public StringBuffer getBuffer() {
            return buffer;
        }

        public KeyBoardValueHepler(IKeyboardFieldHolder fieldHolder) {
            this.fieldHolder = fieldHolder;
        }

        /**
         * Deletes the char before the cursor from both the buffer and the field. It returns false
         * when the field is empty, the cursor is at 0 or the buffer is empty, and that false also
         * stops repeatDeleteTask.
         */
        public boolean deleteLast() {
            int index = this.fieldHolder.getSelectionStart();
            Editable editable = this.fieldHolder.getEditableText();
            if (editable == null || editable.length() <= 0) {
                return false;
            }

            if (buffer != null && index > 0 && buffer.length() > 0) {
                this.buffer.delete(index - 1, index);
                editable.delete(index - 1, index);
                return true;
            } else {
                return false;
            }
        }

        /**
         * Inserts at the cursor into both the buffer and the field, after several checks that keep
         * the two aligned.
         */
        public void insertText(CharSequence source) {
            int maxLength = keyBoardSetting.getMaxLength();
            Editable editable = fieldHolder.getEditableText();

            int index = this.fieldHolder.getSelectionEnd();

            // Refused when a range is selected; only a single cursor position is handled.
            if (index != this.fieldHolder.getSelectionStart()) {
                ILove.logError("KeyboardDialogWrapper", "select mulit return insert invalid");
                return;
            }

            String text = this.fieldHolder.getText().toString();
            // If the field was edited outside this keyboard, the buffer and field differ in
            // length, and both are cleared instead of inserting. For example, a 3-char buffer
            // against a 4-char field leaves an empty field.
            if (!(this.buffer.toString().length() == text.length())) {
                this.clear();
                return;
            }

            // Insertion stops once the field length equals maxLength, which is 16 by default.
            if (KeyboardHelper.this.fieldHolder.getText().length() == maxLength) {
                return;
            }

            // A cursor past the buffer end is moved to the field end; if it is still past the
            // buffer, both are cleared.
            if (index > buffer.length()) {
                this.fieldHolder.setSelection(this.fieldHolder.length());
                index = this.fieldHolder.getSelectionEnd();
                if (index > buffer.length()) {
                    this.buffer.setLength(0);
                    editable.clear();
                    return;
                }
            }
            // The buffer stores the source XOR-masked with randomKey whether or not encryption is
            // enabled; encryption is applied later in getInputText.
            if (keyConfig.getDefaultconfig().getIsEncryption() == 1) {
                String tempValue = xorWithKey(source.toString(), KeyboardHelper.this.randomKey);
                buffer.insert(index, tempValue);
            } else {
                String tempValue = xorWithKey(source.toString(), KeyboardHelper.this.randomKey);
                buffer.insert(index, tempValue);
            }

            // In plain mode the field gets the real characters. Otherwise it gets one mask char
            // per source char, so a two-character key inserts two mask chars and the indexes stay
            // aligned with the buffer.
            if (keyBoardSetting.isPlainTextMode()) {
                editable.insert(index, source);
            } else {
                if (source.length() > 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < source.length(); i++) {
                        stringBuilder.append(KeyboardHelper.this.getPasswordChar());
                    }
                    editable.insert(index, stringBuilder.toString());
                } else {
                    editable.insert(index, KeyboardHelper.this.getPasswordChar());
                }
            }
        }


        /**
         * Empties both the buffer and the field text.
         */
        public void clear() {
            this.buffer.setLength(0);
            fieldHolder.getEditableText().delete(0, fieldHolder.getEditableText().length());
        }
    }

    // 切换大小写
    private boolean toggleCase(ITarget hostView, KeyConfig data) {
        // Flips the page's "case" tag. If the tag was absent, letters go to upper case and the tag
        // is added; if it was present, they go to lower case and it is removed. Only single-letter
        // key texts change, and both the view and its KeyConfig text are updated.
        KeyContainerBroadConfig pageCfg = this.keyConfig.getCurrentKeyBoardConfig();
        Object case_tag = pageCfg.getTags().get("case");
        boolean isOpen = case_tag != null;

        if (case_tag == null) {
            pageCfg.getTags().put("case", true);
        } else {
            pageCfg.getTags().remove("case");
        }

        int count = this.viewHolder.bodyLayout.getChildCount();
        for (int index = 0; index < count; ++index) {
            View child = this.viewHolder.bodyLayout.getChildAt(index);
            if (child instanceof ITarget) {
                ITarget target = (ITarget) child;

                String text = target.getKeyInfo().getText();
                if (text == null) {
                    CommonConstant.reportWarning("按键文本为空，不能转换大小写 width:" + target.getKeyInfo().getWidth() + ",height:" + target.getKeyInfo().getHeight());
                }
                if (IxdatoTool.isSingleLetter(text)) {
                    if (isOpen) {
                        text = text.toLowerCase(Locale.ROOT);
                    } else {
                        text = text.toUpperCase(Locale.ROOT);
                    }
                    target.setText(text);
                    target.getKeyInfo().setText(text);
                }
            }
        }

        // The page's switching flag flips with each toggle. While it is set, the pressed function
        // key shows its touch text, touch image and touched background; when cleared, it returns
        // to its normal ones.
        pageCfg.setSwithing(!pageCfg.isSwithing());
        if (data instanceof FunKeyInfo) {
            FunKeyInfo keyinfo = ((FunKeyInfo) data);
            if (pageCfg.isSwithing()) {
                hostView.setText(keyinfo.getText_touch());
                hostView.setDrawable(JSONFetchUtil.createKeyDrawable(this.context, keyinfo.getImag_b(), keyinfo.getImag_b_touch()));
                KeyWithViewHelper.applyBackground(this.context, data, this.getCurrentIndex(), 0, 0, (View) hostView, true);
            } else {
                hostView.setText(keyinfo.getText());

                Drawable drawNormal;
                if (TextUtils.isEmpty(keyinfo.getImag_touch())) {
                    drawNormal = JSONFetchUtil.createKeyDrawable(this.context, keyinfo.getImag(), keyinfo.getImag_touch());
                } else {
                    drawNormal = JSONFetchUtil.createKeyDrawable(this.context, keyinfo.getImag(), keyinfo.getImag_touch());
                }
                KeyWithViewHelper.applyBackground(this.context, data, this.getCurrentIndex(), 0, 0, (View) hostView, false);
                hostView.setDrawable(drawNormal);
            }
        } else {
            ILove.logError("KeyboardDialogWrapper", "出现了不可能出现的错误了!");
        }
        return true;
    }

    /**
     * Stores the switch state on the key config, then shows the touch text while switching and the
     * normal text otherwise.
     */
    private void setSwitchState(CommonFunKeyInfo funKey, ITarget target, boolean showSwitch) {
        funKey.setSwitching(showSwitch);
        if (funKey.isSwitching()) {
            target.setText(funKey.getText_touch());
        } else {
            target.setText(funKey.getText());
        }
    }

    /**
     * For CommonFunKeyInfo keys the target page alternates: getTargetID when not switching,
     * getTargetID_Turn when switching, and the state flips on each press. For example, a key with
     * targetID 2 and turn ID 0 shows page 2 first, then page 0. Other FunKeyInfo keys always go to
     * getTargetID. Returns showPage's result, or false for a target past the page count or a
     * non-function key.
     */
    private boolean switchKeyboard(ITarget view, KeyConfig data) {
        if (data instanceof FunKeyInfo) {
            FunKeyInfo info = (FunKeyInfo) data;
            int targetID = 0;
            if (info instanceof CommonFunKeyInfo) {
                if (info.isSwitching()) {
                    targetID = info.getTargetID_Turn();
                } else {
                    targetID = info.getTargetID();
                }

                if (targetID >= this.keyConfig.getKeyboardPage().size()) {
                    CommonConstant.reportFatal("switch error index more than keyboardpage,keyboardpage size:" + this.keyConfig.getKeyboardPage().size() + ",current expect index:" + targetID);
                    return false;
                }
                setSwitchState((CommonFunKeyInfo) info, view, !info.isSwitching());

                // 关闭其它已经手动切换的面板
                if (((CommonFunKeyInfo) info).isSwitching()) {
                    int count = this.viewHolder.headLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = this.viewHolder.headLayout.getChildAt(i);
                        if (child instanceof ITarget) {
                            ITarget target = (ITarget) child;
                            if (target.getKeyInfo() instanceof CommonFunKeyInfo) {
                                if (child == view) {
                                    continue;
                                }
                                CommonFunKeyInfo keyinfoCommon = (CommonFunKeyInfo) target.getKeyInfo();
                                if (keyinfoCommon.isSwitching()) {
                                    setSwitchState(keyinfoCommon, target, false);
                                }
                            }
                        }
                    }
                }
            } else {
                targetID = info.getTargetID();
            }
            return this.showPage(targetID);
        } else {
            ILove.logError("KeyboardDialogWrapper", "cannot switch keyboard fun ,because type not instanceof FunKeyInfo");
        }
        return false;
    }

    /**
     * Per-key touch handler. Pressed state follows the finger within touch slop, deletion starts
     * on ACTION_DOWN and repeats, and the key's action runs on ACTION_UP only when the key is
     * released inside its bounds.
     */
    public class ViewTouchListener implements View.OnTouchListener {

        View targetView;

        public ViewTouchListener(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public boolean onTouch(View view, MotionEvent ev) {
            ViewConfiguration config = ViewConfiguration.get(KeyboardHelper.this.context);
            int slop = config.getScaledTouchSlop();
            if (!(view instanceof ITarget)) {
                return false;
            }

            ITarget target = (ITarget) view;
            KeyConfig data = target.getKeyInfo();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setPressed(true);
                    // Switch-type keys other than type 3 only show a preview on press, and only
                    // when the page allows preview and is not a number page. For types 2 and 5,
                    // one character is deleted at once and repeatDeleteTask repeats the delete
                    // every 200 ms until release.
                    if (KeyTypeUtil.isSwitchKeyType(data.getType()) && data.getType() != 3) {
                        if (KeyboardHelper.this.isPreviewWithoutNumber()) {
                            KeyboardHelper.this.showPreview(ev, view);
                        }
                    } else {
                        int type = data.getType();
                        if (type == 2 || type == 5) {
                            valueHelper.deleteLast();
                            // 长按时重复删除
                            mainHandler.postDelayed(repeatDeleteTask, 200);
                        }
                    }
                    break;
                // Returns without falling through; the pressed state tracks whether the finger is
                // still within the key plus slop.
                case MotionEvent.ACTION_MOVE:
                    if (!isInsideView(ev.getX(), ev.getY(), slop)) {
                        view.setPressed(false);
                    } else {
                        view.setPressed(true);
                    }
                    return true;
                // Cancel clears the pressed state and stops repeated deletion.
                case MotionEvent.ACTION_CANCEL:
                    if (data.getType() == 2) {
                        KeyboardHelper.this.hidePreview(view);
                    }

                    view.setPressed(false);
                    mainHandler.removeCallbacks(repeatDeleteTask);

                    break;
                case MotionEvent.ACTION_UP:
                    view.setPressed(false);
                    mainHandler.removeCallbacks(repeatDeleteTask);
                    KeyboardHelper.this.hidePreview(view);

                    // Releasing outside the key plus slop drops the action.
                    if (!isInsideView(ev.getX(), ev.getY(), slop)) {
                        break;
                    }

                    // Types that KeyTypeUtil counts as basic take no action on release.
                    if (KeyTypeUtil.isBasicKeyType(data.getType())) {
                        break;
                    }

                    // Switch-type keys insert their key content, then report the new policy match.
                    if (KeyTypeUtil.isSwitchKeyType(data.getType())) {
                        KeyboardHelper.this.valueHelper.insertText(data.getkeyContent());
                        KeyboardHelper.this.hidePreview(view);
                        KeyboardHelper.this.notifyEnterCharacter();
                    } else {
                        switch (data.getType()) {
                            // Complete key: the listener may keep the keyboard open by returning
                            // true. Without a listener, the keyboard is dismissed.
                            case 4:
                                if (keyBoardListener != null) {
                                    boolean validflag = keyBoardListener.onCompleteKeyboardKeepShow();
                                    if (!validflag) {
                                        KeyboardHelper.this.dismissKeyboard();
                                    }
                                } else {
                                    KeyboardHelper.this.dismissKeyboard();
                                }
                                view.setPressed(false);
                                break;
                            // The delete already happened on ACTION_DOWN, so release only stops
                            // repeats and reports the policy match for the shorter text.
                            case 5:
                                mainHandler.removeCallbacks(repeatDeleteTask);
                                KeyboardHelper.this.notifyEnterCharacter();
                                break;
                            // Page-switch keys first undo an active case toggle on the current
                            // page, then switch pages.
                            case 6:
                            case 8:
                            case 15:
                                if (KeyboardHelper.this.getPageConfig(KeyboardHelper.this.getCurrentIndex()).isSwithing()) {
                                    KeyboardHelper.this.toggleCase(target, data);
                                }
                                KeyboardHelper.this.switchKeyboard(target, data);
                                break;
                            case 7:
                                KeyboardHelper.this.toggleCase(target, data);
                                break;
                            // Clear returns early, so onKey is not sent for this type.
                            case 9:
                                KeyboardHelper.this.valueHelper.clear();
                                return true;
                            case 10:
                                view.setPressed(false);
                                //根据触摸事件隐藏键盘,不影响.setOnClickListener点击事件
                                KeyboardHelper.this.dismissKeyboard();
                                break;
                            default:
                                break;
                        }

                        // onKey goes to the listener for function keys and for any type above 2.
                        if (keyBoardListener != null) {
                            if (data instanceof FunKeyInfo || data.getType() > 2) {
                                keyBoardListener.onKey(data.getType());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        /**
         * Coordinates are relative to the view, and the bounds grow by slop on each side. For
         * example, a 100x80 key with slop 16 accepts x in [-16, 116) and y in [-16, 96).
         */
        public boolean isInsideView(float x, float y, float slop) {
            return x >= -slop && y >= -slop &&
                    x < ((targetView.getRight() - targetView.getLeft()) + slop) &&
                    y < ((targetView.getBottom() - targetView.getTop()) + slop);
        }

    }

    private String getPasswordChar() {
        return NKeyBoardTextField.SHOW_PWD_CHAR + "";
    }

    /**
     * Loads and renders the default asset config only when none is set.
     */
    public void ensureConfigLoaded() {
        if (this.hasConfig()) {
            return;
        }
        this.loadAndShowDefaultKeyboard();
    }

    /**
     * XORs each char with the key, keeping the low 16 bits. Applying it twice with the same key
     * returns the original string, which is how the buffer is both masked and read back.
     */
    private static String xorWithKey(String value, int key) {
        char[] keyChars = value.toCharArray();

        for (int i = 0; i < keyChars.length; i++) {
            keyChars[i] = (char) (((int) keyChars[i]) ^ key);
        }
        return new String(keyChars);
    }


    /**
     * Replaces each ##{name,offset} in the pattern with a number. length uses inputLength, min
     * uses minLength, max uses maxLength, and any other name gives 0. The offset is added and
     * negative results become 0. For example, {##{length,-1}} with inputLength 6 becomes {5}, and
     * ##{min,-1} with minLength 8 becomes 7.
     */
    private static StringBuilder resolvePattern(int maxLength, int minLength, int inputLength, String pattern) {
        StringBuilder builder = new StringBuilder(pattern);

        for (int index = 0; ; ) {
            index = builder.indexOf("##{", index);
            if (index != -1) {
                // index now points at the second #, so index-1 is the start of the marker and the
                // name begins two chars later.
                ++index;
                int endIndex = builder.indexOf("}", index);
                // An unterminated marker stops all replacement and leaves the rest of the pattern
                // as is.
                if (endIndex == -1) {
                    break;
                }

                String flagContent = builder.substring(index + 1 + 1, endIndex);
                // 长度偏移量
                int offset = 0;
                int commaEndIndex = flagContent.indexOf(",");
                if (commaEndIndex != -1) {
                    // The text after the comma must be an integer; anything else makes parseInt
                    // throw NumberFormatException.
                    offset = Integer.parseInt(flagContent.substring(commaEndIndex + 1, flagContent.length()));
                    flagContent = flagContent.substring(0, commaEndIndex);
                }

                int offsetLength = 0;
                switch (flagContent) {
                    case "length":
                        offsetLength = inputLength;
                        break;

                    case "min":
                        offsetLength = minLength;
                        break;

                    case "max":
                        offsetLength = maxLength;
                        break;

                    default:
                        break;
                }

                offsetLength = offsetLength + offset;
                offsetLength = offsetLength < 0 ? 0 : offsetLength;

                // Replaces the whole marker, from ##{ to its first closing brace, so in
                // {##{length,-1}} the outer braces stay around the number. The search resumes just
                // after the marker's start, so later markers are found in turn.
                builder.replace(index - 1, endIndex + 1, "" + offsetLength);
            } else {
                break;
            }
        }
        return builder;
    }

    /**
     * @param pattern   checked pattern
     */
    public void addValidationPolicy(int type, String pattern) {
        Map<Integer, String> hashMap = this.getValidationPolicies();
        // Throws VerifyError when the type is already registered; remove it first to replace its
        // pattern.
        if (hashMap.get(type) != null) {
            throw new VerifyError("type:" + type + " 已存在,请更换其它int值,或者先调用removeValidationPolicy()移除, 用户自定义建议从1开始(系统自带从1000-2000为保留)");
        } else {
            hashMap.put(type, pattern);
        }
    }

    /**
     * Returns the removed pattern, or null when the type was not registered.
     */
    public String removeValidationPolicy(int type) {
        Map<Integer, String> hashMap = this.getValidationPolicies();
        String pattern = hashMap.get(type);
        return hashMap.remove(type);
    }

    /**
     * Returns the live TreeMap itself, so changes made by callers affect matching directly.
     */
    public Map<Integer, String> getValidationPolicies() {
        return this.validationPolicies;
    }

    /**
     * Returns 10100 for empty or too-short input. Otherwise it returns the key of the first
     * policy, in ascending key order, whose resolved pattern is found anywhere in the unmasked
     * text, or 0 if none match. Patterns are compiled on every call. For example, with a minimum
     * of 8, 12345678 fails 10100 and 10200 and matches 10300.
     */
    public int getMatchedPolicyType() {
        String value = valueHelper.toString();
        String str = xorWithKey(value, this.randomKey);
        if (TextUtils.isEmpty(str) || str.length() < this.keyBoardSetting.getMinLength()) {
            return 10100;
        }

        Map<Integer, String> hashMap = this.getValidationPolicies();
        Set<Map.Entry<Integer, String>> mSet = hashMap.entrySet();
        for (Map.Entry<Integer, String> mPolicyType : mSet) {

            String pattern = mPolicyType.getValue();
            Pattern r = Pattern.compile(resolvePattern(this.keyBoardSetting.getMaxLength(), this.keyBoardSetting.getMinLength(), value.length(), pattern).toString());
            if (r.matcher(str).find()) {
                return mPolicyType.getKey();
            }
        }
        return 0;
    }

    /**
     * Runs the policy check only when a listener is set, and passes it the matched type code.
     */
    private void notifyEnterCharacter() {
        if (this.enterCharacterListener != null) {
            int type = this.getMatchedPolicyType();
            this.enterCharacterListener.onEnterCharacter(type);
        }
    }

    public void clearInput() {
        this.valueHelper.clear();
    }

    /**
     * 输入内容与任一给定字符串互相包含时返回 true
     */
    public boolean isInputMatching(String... patterns) {
        // Compares the unmasked input with each pattern both ways. For example, input abc123
        // matches pattern abc, and also pattern xabc123y. An empty input returns false, and an
        // empty pattern matches any non-empty input.
        String value = xorWithKey(valueHelper.toString(), this.randomKey);
        if (TextUtils.isEmpty(value)) return false;

        for (String pattern : patterns) {
            if (value.contains(pattern) || pattern.contains(value)) return true;
        }
        return false;
    }

    private IEncryptTypeModel encryptTypeModel;

    public void setEncryptTypeModel(IEncryptTypeModel encryptTypeModel) {
        this.encryptTypeModel = encryptTypeModel;
    }

    public IEncryptTypeModel getEncryptTypeModel() {
        return this.encryptTypeModel;
    }

    /**
     * Loads the asset JSON, applies it, and renders the page named by the config's showKeyBoard.
     * Returns false when loading fails or the page index is invalid.
     */
    public boolean loadAndShowDefaultKeyboard() {
        JSONKeyConfig defaultConfig = this.loadDefaultConfig();
        this.applyConfig(defaultConfig);

        if (!this.hasConfig()) {
            return false;
        }

        int tag = this.keyConfig.getDefaultconfig().getShowKeyBoard();
        return this.showPage(tag);
    }

    /**
     * Stores the config even when it is null, which clears any previous one. For a non-null
     * config, the scale ratio comes from the default config's keyboard height, the scale is
     * recomputed, and onConfigLoadSucc is sent.
     */
    private void applyConfig(JSONKeyConfig config) {
        this.keyConfig = config;
        if (config != null) {
            if (this.keyConfig.getDefaultconfig() != null) {
                this.scaleRatioKit.setRatio(this.keyConfig.getDefaultconfig().getKeyBoardHigh());
            }
            this.scaleRatioKit.updateScale(this.screenSize, IxdatoTool.isPortrait(this.context));
            if (keyBoardListener != null) {
                this.keyBoardListener.onConfigLoadSucc();
            }
        }
    }

    public JSONKeyConfig loadDefaultConfig() {
        // The asset path is the ixdato folder plus the JSON name from the field holder.
        String fullPath = "ixdato" + File.separator + this.fieldHolder.getJSONName();
        return this.loadConfigFile(fullPath);
    }

    public JSONKeyConfig loadConfigFile(String fileName) {
        return parseConfigFile(context, fileName);
    }

    /**
     * Reads the asset and parses it. An IOException is reported as fatal and yields null. In DEBUG
     * mode the parse time is logged.
     */
    private static JSONKeyConfig parseConfigFile(Context context, String fileName) {
        if (!IxdaToConfig.MUST_D_J) {
            IxdaToConfig.MUST_D_J = true;
        }

        try {
            if (IxdaToConfig.DEBUG) {
                ConsumeTimeUtil.start();
            }
            JSONKeyConfig ret = DataParseUtil.parseKeyboardConfig(DataParseUtil.readAsset(context, fileName));

            if (IxdaToConfig.DEBUG) {
                ILove.logDebugWarn("KeyboardDialogWrapper", "parse json from asset Consume time:" + ConsumeTimeUtil.end() + "ms");
            }
            return ret;
        } catch (IOException e) {
            CommonConstant.reportFatal(e, "json文件打开失败" + fileName);
        }
        return null;
    }

    /**
     * Parses a JSON string and renders it. It rejects a null result, and a config with neither a
     * page list nor a default config.
     */
    public boolean loadConfigFromJson(String json) {
        if (IxdaToConfig.DEBUG) {
            ConsumeTimeUtil.start();
        }
        JSONKeyConfig keyConfig = DataParseUtil.parseKeyboardConfig(json);

        if (IxdaToConfig.DEBUG) {
            ILove.logDebugWarn("KeyboardDialogWrapper", "parse json from json str:" + ConsumeTimeUtil.end() + "ms");
        }

        if (keyConfig == null || (keyConfig.getKeyboardPage() == null && keyConfig.getDefaultconfig() == null)) {
            return false;
        }
        this.applyConfig(keyConfig);
        if (this.keyConfig == null) {
            return false;
        }

        // A showKeyBoard from 0 up to the page count becomes the current index. renderPage then
        // rejects an index equal to the count, so the result is false in that case. The default
        // config must be present here.
        int showKeyBoard = this.keyConfig.getDefaultconfig().showKeyBoard;
        if (showKeyBoard >= 0 && showKeyBoard <= this.keyConfig.getKeyboardPage().size())
            this.keyConfig.setCurrentIndex(showKeyBoard);
        return this.showPage(this.keyConfig.getCurrentIndex());
    }

    public boolean hasConfig() {
        return this.keyConfig != null;
    }

    public boolean showCurrentPage() {
        if (this.keyConfig == null) return false;
        return this.showPage(this.keyConfig.getCurrentIndex());
    }

    /**
     * Every page change rebuilds the header as well as the body.
     */
    private boolean showPage(int index) {
        if (!this.hasConfig()) return false;
        this.prepareLayout();
        this.renderHeader();
        return this.renderPage(index);
    }

    private void prepareLayout() {
    }

    private void reloadCurrentPage() {
        this.renderPage(this.keyConfig.getCurrentIndex());
    }

    /**
     * Rebuilds the header from scratch; a missing or hidden header collapses to GONE. A positive
     * height is scaled, otherwise the header wraps its content.
     */
    private void renderHeader() {
        this.viewHolder.headLayout.removeAllViews();
        KeyBoardHeaderConfig headerConfig = this.keyConfig.getKeyboardHeadConfig();
        if (headerConfig != null && headerConfig.getHidden() == 0) {
            this.viewHolder.headLayout.setBackgroundColor(DefaultValueUtil.parseColor(headerConfig.getViewBackground()));
            this.viewHolder.headLayout.setVisibility(View.VISIBLE);
            if (headerConfig.getHigh() > 0) {
                LinearLayout.LayoutParams headerbodyLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) this.scaleRatioKit.scaleHeight((float) headerConfig.getHigh()));
                this.viewHolder.headLayout.setLayoutParams(headerbodyLayout);
            } else {
                LinearLayout.LayoutParams headerbodyLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                this.viewHolder.headLayout.setLayoutParams(headerbodyLayout);
            }

            for (KeyConfig keyData : headerConfig.getComponent()) {
                View v = KeyWithViewHelper.createKeyView(this.context, keyData, this.scaleRatioKit);
                this.addKeyView(this.viewHolder.headLayout, v, keyData);
            }
        } else {
            this.viewHolder.headLayout.removeAllViews();
            this.viewHolder.headLayout.setVisibility(View.GONE);
        }
    }

    public int getCurrentIndex() {
        if (hasConfig()) return keyConfig.getCurrentIndex();
        return -1;
    }

    /**
     * Null when no config is loaded or the index is outside 0 to pageCount-1.
     */
    public KeyContainerBroadConfig getPageConfig(int pageIndex) {
        if (hasConfig() && pageIndex < this.getPageCount() && pageIndex >= 0) {
            return this.keyConfig.getKeyboardPage().get(pageIndex);
        }
        return null;
    }

    /**
     * Clears the body and validates the index, reporting a fatal error and returning false for an
     * empty page list or an out-of-range index. Then it makes the page current, sizes and colors
     * the root, and creates one view per key, group by group. keyIndex counts across groups while
     * groupIndex counts groups: groups of 10 and 3 keys give keyIndex 0 to 12, with groupIndex 0
     * then 1. A loaded config is required.
     */
    public boolean renderPage(int pageIndex) {
        this.viewHolder.bodyLayout.removeAllViews();
        List<KeyContainerBroadConfig> keyboardpages = this.keyConfig.getKeyboardPage();
        if (keyboardpages == null || keyboardpages.isEmpty() || pageIndex >= keyboardpages.size() || pageIndex < 0) {
            CommonConstant.reportFatal("load keyboardpage fail maxSize:" + (keyboardpages == null ? "null" : keyboardpages.size()) + "," + "expect index: " + pageIndex);
            return false;
        }

        // The index is made current before sizing, because adjustKeyboardHeight reads the current
        // page.
        this.keyConfig.setCurrentIndex(pageIndex);

        KeyContainerBroadConfig containerData = keyboardpages.get(pageIndex);
        if (containerData == null) return false;

        this.adjustKeyboardHeight();
        this.viewHolder.rootLayout.setBackgroundColor(DefaultValueUtil.parseColor(containerData.getViewBackground()));

        // 创建按键
        ViewGroup keyLayout = this.viewHolder.bodyLayout;
        containerData.getKeys();

        int keyIndex = 0;

        CloneableArrayList<GroupKeysConfig> groups = containerData.getKeygroups();

        int groupIndex = 0;
        for (GroupKeysConfig group : groups) {
            Collection<KeyConfig> groupKeys = null;
            // Random groups are shuffled in place before their views are built, so each render can
            // place keys differently.
            if (group.getIsRandom() == 1) {
                groupKeys = this.getGroupKeys(containerData, group);
            } else {
                groupKeys = group.getKeys();
            }

            for (int index = 0; index < groupKeys.size(); ++index) {
                // The cast relies on each group's key collection being a list.
                KeyConfig keyData = ((List<KeyConfig>) groupKeys).get(index);
                View keyView = KeyWithViewHelper.createKeyViewWithPage(this.context, keyData, this.scaleRatioKit, pageIndex, keyIndex, groupIndex, containerData);
                this.addKeyView(keyLayout, keyView, keyData);
                keyIndex += 1;
            }
            groupIndex = groupIndex + 1;
        }
        return true;
    }

    /**
     * Returns the group's own key list; for random groups it is shuffled in place first, so the
     * config itself changes.
     */
    private CloneableArrayList<KeyConfig> getGroupKeys(KeyContainerBroadConfig pageConfig, GroupKeysConfig group) {
        CloneableArrayList<KeyConfig> groupKeys;
        if (group.getIsRandom() == 1) {
            groupKeys = group.getKeys();
            this.shuffleGroupKeys(pageConfig, groupKeys);
        } else {
            groupKeys = group.getKeys();
        }
        return groupKeys;
    }

    /**
     * Only type-2 keys take part, and each gets its parent page set. SecureRandom draws an order
     * without replacement, then key i swaps its location with the i-th drawn key through
     * swapLocationConfig. For example, keys A, B, C drawn as C, A, B give the swaps A with C, B
     * with A, then C with B. Other keys keep their positions, and an empty list does nothing.
     */
    private void shuffleGroupKeys(KeyContainerBroadConfig pageConfig, List<KeyConfig> groupKeys) {
        LinkedList<KeyConfig> basicLinkedKeys = new LinkedList<>();
        LinkedList<KeyConfig> useLinkedKeys = new LinkedList<>();

        for (KeyConfig keyData : groupKeys) {
            keyData.parent = pageConfig;
            if (keyData.getType() == 2) {
                basicLinkedKeys.add(keyData);
                useLinkedKeys.add(keyData);
            }
        }

        List<KeyConfig> shuffleLinked = new ArrayList<>(basicLinkedKeys.size());

        int nc = basicLinkedKeys.size();
        Random rnd = new SecureRandom();
        while (nc > 0) {
            int chosenIndex = rnd.nextInt(nc);

            KeyConfig chosenData = useLinkedKeys.get(chosenIndex);

            useLinkedKeys.remove(chosenIndex);
            shuffleLinked.add(chosenData);
            nc--;
        }

        for (int i = 0; i < shuffleLinked.size(); i++) {
            KeyConfig data = basicLinkedKeys.get(i);
            KeyConfig rndData = shuffleLinked.get(i);
            data.swapLocationConfig(rndData);
        }
    }

    /**
     * Reshuffles only when the current page has random groups; the existing views are moved, not
     * recreated.
     */
    public void shuffleCurrentPage() {
        KeyContainerBroadConfig pageConfig = this.keyConfig.getCurrentKeyBoardConfig();
        // 没有随机键
        if (!pageConfig.currentPageHasSetRandom()) {
            return;
        }
        this.applyRandomGroups(pageConfig);
    }

    private void applyRandomGroups(KeyContainerBroadConfig pageConfig) {
        this.relayoutKeyGroups(pageConfig, false);
    }

    /**
     * Collects the body's type-2 key views by group index and shuffles the configs of groups
     * marked random. Then it moves views to their configs' scaled x, y, width and height through
     * FrameLayout margins. With keepRandomSet false only random groups are moved; with true, every
     * collected group is. Each group index must be valid in the page's keygroups list.
     */
    private void relayoutKeyGroups(KeyContainerBroadConfig pageConfig, boolean keepRandomSet) {
        Map<Integer, Pair<List<KeyConfig>, List<View>>> mPageRandom = new HashMap<>();
        int childCount = this.viewHolder.bodyLayout.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View child = this.viewHolder.bodyLayout.getChildAt(index);

            if (child instanceof ITarget) {
                ITarget target = (ITarget) child;
                KeyConfig keyData = target.getKeyInfo();

                if (keyData.getType() != 2) {
                    continue;
                }

                Pair<List<KeyConfig>, List<View>> mKeyGroupContains = mPageRandom.get(keyData.getGroupIndex());
                if (mKeyGroupContains == null) {
                    mKeyGroupContains = new Pair<List<KeyConfig>, List<View>>(new ArrayList<KeyConfig>(), new ArrayList<View>());
                    mPageRandom.put(keyData.getGroupIndex(), mKeyGroupContains);
                }

                mKeyGroupContains.first.add(keyData);
                mKeyGroupContains.second.add(child);
                mPageRandom.put(keyData.getGroupIndex(), mKeyGroupContains);
            }
        }

        Set<Map.Entry<Integer, Pair<List<KeyConfig>, List<View>>>> entryset = mPageRandom.entrySet();
        for (Map.Entry<Integer, Pair<List<KeyConfig>, List<View>>> mEntry : entryset) {
            GroupKeysConfig mGroupKey = pageConfig.getKeygroups().get(mEntry.getKey());
            if (mGroupKey.getIsRandom() == 1) {
                this.shuffleGroupKeys(pageConfig, mEntry.getValue().first);
            }
        }

        for (Map.Entry<Integer, Pair<List<KeyConfig>, List<View>>> mEntry : entryset) {
            GroupKeysConfig mGroupKey = pageConfig.getKeygroups().get(mEntry.getKey());
            if (!(mGroupKey.getIsRandom() == 1 || keepRandomSet)) continue;

            for (View v : mEntry.getValue().second) {
                if (v instanceof ITarget) {
                    ITarget target = (ITarget) v;

                    KeyConfig keyData = target.getKeyInfo();
                    int width = (int) this.scaleRatioKit.scaleWidth((float) keyData.getWidth());
                    int height = (int) this.scaleRatioKit.scaleHeight((float) keyData.getHeight());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                    int left = (int) this.scaleRatioKit.scaleWidth((float) keyData.getX());
                    int top = (int) this.scaleRatioKit.scaleHeight((float) keyData.getY());

                    layoutParams.leftMargin = left;
                    layoutParams.topMargin = top;
                    v.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * True only when a config exists and the current page has preview on and is not a number page.
     */
    protected boolean isPreviewWithoutNumber() {
        KeyContainerBroadConfig mConfig = null;
        if (this.keyConfig == null) return false;

        mConfig = this.keyConfig.getKeyboardPage().get(this.keyConfig.getCurrentIndex());
        if (mConfig.getIsPreview() == 1 && mConfig.getIsNumber() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Adds the view, applies its key config and scale, and attaches a ViewTouchListener; that
     * listener is what makes each key respond to touch.
     */
    protected void addKeyView(ViewGroup root, View v, KeyConfig data) {
        root.addView(v);
        if (v instanceof ITarget) {
            ((ITarget) v).applyKeyConfig(data, this.scaleRatioKit);
        }
        v.setOnTouchListener(new ViewTouchListener(v));
    }

    /**
     * Screen size in pixels, updated by initScreenSize and refreshLayout.
     */
    public static class ScreenSize {
        public float width;
        public float height;

    }

    /**
     * The inflated keyboard layout must contain the three views named here, with these types,
     * since later code uses them directly.
     */
    public static class KeyBoardViewHolder {


        public FrameLayout rootLayout;
        public ShadowParentView bodyLayout;
        public FrameLayout headLayout;

        public KeyBoardViewHolder(Context context, ViewGroup root) {
            this.rootLayout = (FrameLayout) root.findViewById(ResourceUtilX.getViewId(context, "ixdato_keyboard_layout_root"));
            this.bodyLayout = (ShadowParentView) root.findViewById(ResourceUtilX.getViewId(context, "ixdato_keyboard_body_layout"));
            this.headLayout = (FrameLayout) root.findViewById(ResourceUtilX.getViewId(context, "ixdato_keyboard_head_layout"));
        }

    }

    /**
     * Preview popup that takes neither touch nor focus. It captures the window params the popup is
     * added with, so FLAG_SECURE can be set on them.
     */
    private static class PopupWrapper {

        private int previewX;
        private int previewY;
        private WindowManager.LayoutParams windowLayoutParams;
        private Object windowToken;
        private final IKeyboardFieldHolder fieldHolder;

        private TextView previewText;
        private PopupWindow popupWindow;
        private final View previewView;

        private View anchorView;

        /**
         * Shows the key preview above the given key view.
         */
        public void showPreview(View v, MotionEvent ev, String content) {
            this.previewText.setText(content);
            // Measures the preview once, unconstrained, the first time it has no measured width.
            if (previewView.getMeasuredWidth() == 0) {
                final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                previewView.measure(widthMeasureSpec, heightMeasureSpec);
            }

            int width = previewView.getMeasuredWidth();
            int height = previewView.getMeasuredHeight();

            ViewGroup.LayoutParams param = previewView.getLayoutParams();
            if (param != null) {
                param.width = width;
                param.height = height;
                previewView.setLayoutParams(param);
            } else {
                param = new ViewGroup.LayoutParams(width, height);
                previewView.setLayoutParams(param);
            }

            Rect rect = new Rect();
            v.getLocalVisibleRect(rect);

            int[] wLoc = new int[2];
            v.getLocationOnScreen(wLoc);

            int[] anchor_loc = new int[2];
            anchorView.getLocationOnScreen(anchor_loc);
            int x = wLoc[0];
            int y = wLoc[1] - anchor_loc[1];

            // Centers the preview horizontally on the key and places it above the key, less the
            // keyboard offset from AdjustUtil. For example, a key at x 100 that is 60 wide, with a
            // preview 100 wide, gives previewX 80.
            previewX = x - (width - v.getMeasuredWidth()) / 2;
            int adjustDistance = AdjustUtil.computeKeyboardOffset(v.getContext(), this.fieldHolder);
            Log.w("KeyboardDialogWrapper", "popWindowAdjectDistance:" + adjustDistance);
            previewY = y - adjustDistance - height;

            // A zero-sized preview throws RuntimeException.
            if (width <= 0 || height <= 0) {
                throw new RuntimeException("popup size error");
            }

            ILove.logWarn("KeyboardDialogWrapper", "mPopupPreviewX:" + previewX + ",mPopupPreviewy:" + previewY + ",popwidth:" + width + ",popheight:" + height + ",x" + x + ",y:" + y);

            // An open popup is moved and resized; otherwise it is sized and shown at the computed
            // spot.
            if (this.popupWindow.isShowing()) {
                this.popupWindow.update(previewX, previewY, width, height);
            } else {
                popupWindow.setWidth(width);
                popupWindow.setHeight(height);
                this.popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, previewX, previewY);
            }

            previewView.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the preview view.
         */
        public void hidePreview() {
            // Hides the preview by making its content invisible; the popup window stays open until
            // dismiss.
            previewView.setVisibility(View.INVISIBLE);
        }

        public PopupWrapper(Context context, View anchorView, final IKeyboardFieldHolder fieldHolder) {
            this.popupWindow = new PopupWindow(context);

            // Replaces PopupWindow's private mWindowManager with a proxy that forwards every call.
            // On a two-argument addView it keeps the params and applies the holder's
            // screen-capture setting before the real addView runs. If reflection fails, the error
            // is printed and the params stay null, so setSecure has no effect.
            try {
                Field field = PopupWindow.class.getDeclaredField("mWindowManager");
                field.setAccessible(true);
                final Object oldManager = field.get(this.popupWindow);
                field.set(this.popupWindow,
                        Proxy.newProxyInstance(Handler.class.getClassLoader(),
                                new Class[]{WindowManager.class},
                                new InvocationHandler() {
                                    @Override
                                    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                                        if (method.getName().equals("addView") && args.length == 2) {
                                            if (fieldHolder != null) {
                                                windowToken = args[0];
                                                windowLayoutParams = (WindowManager.LayoutParams) args[1];
                                                setSecure(fieldHolder.isDisableCatupreScreen());
                                            }
                                        }
                                        return method.invoke(oldManager, args);
                                    }
                                }));
            } catch (Exception e) {
                e.printStackTrace();
            }
            int ixdato_preview_keyboard_id = ResourceUtilX.getLayoutId(context, "ixdato_preview_keyboard");
            // The preview layout is either a TextView itself or contains a view named
            // ixdato_preview_text.
            View previewView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(ixdato_preview_keyboard_id, (ViewGroup) anchorView, false);
            if (previewView instanceof TextView) {
                this.previewText = (TextView) previewView;
            } else {
                this.previewText = ((TextView) previewView.findViewById(ResourceUtilX.getViewId(context, "ixdato_preview_text")));
            }

            this.popupWindow.setContentView(previewView);
            this.popupWindow.setTouchable(false);
            this.popupWindow.setFocusable(false);
            this.popupWindow.setBackgroundDrawable(null);

            this.fieldHolder = fieldHolder;
            this.previewView = previewView;
            this.anchorView = anchorView;
        }

        public void dismiss() {
            if (this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }
        }

        public void setSecure(boolean secure) {
            if (secure) {
                this.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                this.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        public WindowManager.LayoutParams getLayoutParams() {
            return this.windowLayoutParams;
        }

        public void clearFlags(int flags) {
            this.updateFlags(0, flags);
        }

        /**
         * Replaces the masked bits of the captured flags with those of newFlags: (flags & ~mask) |
         * (newFlags & mask). addFlags sets the bits and clearFlags clears them. Nothing happens
         * before the popup has been added.
         */
        public void updateFlags(int newFlags, int mask) {
            WindowManager.LayoutParams layoutParams = this.getLayoutParams();
            if (layoutParams == null) {
                return;
            }
            int flags = layoutParams.flags & ~mask | newFlags & mask;
            if (layoutParams.flags != flags) {
                layoutParams.flags = flags;
            }
        }

        public void addFlags(int flags) {
            this.updateFlags(flags, flags);
        }
    }

    /**
     * Main-thread handler, so repeated deletes run on the UI thread along with the views they
     * edit.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Deletes one char and reposts itself every 200 ms while deletion succeeds; touch release or
     * cancel removes it.
     */
    Runnable repeatDeleteTask = new Runnable() {
        @Override
        public void run() {
            if (KeyboardHelper.this.valueHelper.deleteLast()) {
                KeyboardHelper.this.mainHandler.postDelayed(this, 200);
            }
        }
    };


    public String getVersion() {
        return "4.0.9";
    }

    /**
     * Input length limits, 8 and 16 by default. The minimum feeds policy 10100 and ##{min}; the
     * maximum limits insertText and fills ##{max}.
     */
    public static class MyKeyBoardSetting {

        private boolean enabled = true;
        private int minLength = 8;
        private int maxLength = 16;

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

        public int getMinLength() {
            return minLength;
        }

        public void setMinLength(int minLength) {
            this.minLength = minLength;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public void setMaxInputLength(int maxLength) {
            this.setMaxLength(maxLength);
        }

        public void setMinInputLength(int minLength) {
            this.setMinLength(minLength);
        }

        /**
         * Always false in this class, so the field shows mask characters.
         */
        public boolean isPlainTextMode() {
            return false;
        }
    }
}
