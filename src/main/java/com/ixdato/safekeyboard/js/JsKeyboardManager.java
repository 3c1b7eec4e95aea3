/*
 * Keeps one secure keyboard per JavaScript input id and turns bridge requests into keyboard
 * actions on the main thread. Request methods post Message codes to a main-looper Handler, and
 * onHandleMessageOnMainThrad dispatches them. It creates keyboards lazily through
 * getOrCreateKeyboard and applies JSON settings in onSetInputAttrib. Show, hide and show-keep-one
 * requests first cancel each other's pending messages, so only the latest takes effect; close,
 * hide-all, destroy-all and config messages are never cancelled. Text typed into each keyboard is
 * pushed back to JavaScript through the bridge, and query methods read the shared map directly.
 */
package com.ixdato.safekeyboard.js;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixdato.safekeyboard.IxdaToConfig;
import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.ixdato.safekeyboard.encrypt.EncryptTypeFactory;
import com.ixdato.safekeyboard.interfaces.IKeyBoardApi;
import com.ixdato.safekeyboard.interfaces.encrypttype.BaseEncryptionType;
import com.ixdato.safekeyboard.interfaces.encrypttype.EncryptType;
import com.ixdato.safekeyboard.interfaces.encrypttype.IrreversibleXYEncryptionType;
import com.ixdato.safekeyboard.interfaces.encrypttype.XYEncryptionType;
import com.ixdato.safekeyboard.values.ArrayValues;
import com.ixdato.safekeyboard.values.ValueFactory;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * js键盘控制器
 */
public class JsKeyboardManager {
    /**
     * Carries an input id and its raw JSON config through one CONFIG_INPUT message, since
     * Message.obj holds a single object.
     */
    protected class Bean {

        public Bean(String inputId, String json) {
            this.inputId = inputId;
            this.json = json;
        }

        public String inputId, json;
    }

    /**
     * Supplies the Context for new keyboards, the optional creation listener, and setJSInputValue,
     * which receives typed text.
     */
    private final KeyboardJavaScriptBridge bridge;//桥接对象

    /**
     * One keyboard per input id, filled lazily by getOrCreateKeyboard and emptied by close or
     * destroy-all requests; query methods read it without going through the handler.
     */
    volatile Hashtable<String, IKeyBoardApi> keyboards = new Hashtable<String, IKeyBoardApi>();//按输入框id保存的键盘对象

    /**
     * Delay in milliseconds before a show-keep-one request runs; plain show requests wait 200 ms
     * instead.
     */
    public static final long SHOW_DELAY_TIME = 10;

    /**
     * Bound to the main looper, so every show, hide, close and configure step runs on the UI
     * thread whatever thread posted the request.
     */
    protected Handler _handler = new Handler(Looper.getMainLooper(),
            new Handler.Callback() {
                @Override
                public boolean handleMessage(final Message msg) {
                    // Returning false lets Handler fall back to its own handleMessage for codes
                    // the hook does not claim.
                    if (onHandleMessageOnMainThrad(msg))
                        return true;

                    return false;
                }

            });

    public JsKeyboardManager(KeyboardJavaScriptBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Exposes the main-thread handler so callers can post messages that onHandleMessageOnMainThrad
     * will receive.
     */
    public Handler gethandler() {
        return _handler;
    }

    /**
     * 子类可继承处理消息
     *
     * @param msg 消息
     */
    protected boolean onHandleMessageOnMainThrad(Message msg) {
        // SHOW and SHOW_HIDE_OTHER break out to the shared show code below; every other handled
        // code returns inside the switch.
        switch (msg.what) {
            case SHOW:
                break;
            case HIDDEN:
                // Hiding never creates a keyboard; an unknown id is ignored.
                String inputId = (String) msg.obj;
                IKeyBoardApi input = keyboards.get(inputId);
                if (input != null)
                    input.hideNKeyboard();

                return true;
            case CLOASE:
                // Closes with removal: hide, destroy, drop the listener and forget the id.
                closeKeyboard((String) msg.obj, true);
                return true;
            case REMOVE_ALL:
                // closeKeyboard gets remove false so the key set is not changed while being
                // iterated; the map is cleared in one step afterwards.
                Set<String> set = keyboards.keySet();
                for (String inputId_inner : set) {
                    closeKeyboard(inputId_inner, false);
                }
                keyboards.clear();
                return true;

            case HIDDEN_ALL:
                // Hides every keyboard but keeps them all in the map for later show requests.
                Set<String> set2 = keyboards.keySet();
                for (String inputId_inner : set2) {
                    hideKeyboard(inputId_inner, false);
                }
                return true;


            case CONFIG_INPUT:
                Bean bean = (Bean) msg.obj;

                //仅支持json字符串格式解析
                String json = bean.json;
                // A parse error or any exception while applying attributes, including an
                // unsupported encryption type, is logged and dropped; attributes applied before
                // the failure stay applied.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    onSetInputAttrib(bean.inputId, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w("JavascriptBridge", "json:" + json + ",inputId:" + bean.inputId, e);
                }
                return true;
            case SHOW_HIDE_OTHER:
                // Hides every keyboard except the requested one, then falls through to the show
                // code; e.g. with ids a, b and c and a request for b, a and c are hidden and b is
                // shown.
                String showingInputId = (String) msg.obj;
                Set<Map.Entry<String, IKeyBoardApi>> entrys = keyboards.entrySet();
                Iterator<Map.Entry<String, IKeyBoardApi>> it = entrys.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, IKeyBoardApi> entry = it.next();
                    if (!entry.getKey().equals(showingInputId)) {
                        entry.getValue().hideNKeyboard();
                    }
                }
                break;
            default:
                // Unknown codes return false so the handler callback reports them unhandled.
                return false;

        }

        //show
        String inputId = (String) msg.obj;
        // A show request for an id never configured creates a keyboard with default settings.
        IKeyBoardApi input = getOrCreateKeyboard(inputId);
        // An already showing keyboard is left as is, so showNKeyboard is not called on it again.
        if (input.keyboardIsShow()) {
            return true;
        }
        input.showNKeyboard();
        return true;
    }

    /**
     * 当js设置输入框属性时调用
     *
     * @param jsonObject 属性对象
     */
    protected void onSetInputAttrib(String inputId, final JSONObject jsonObject) {
        // Configuring an id creates its keyboard even if it was never shown, so later show
        // requests reuse these settings.
        final IKeyBoardApi api = getOrCreateKeyboard(inputId);

        // Used only when the value is a JSON object; JSON null or any other type skips encryption
        // setup.
        Object encryptTypeData = optValue("encryptTypeData", jsonObject);
        if (encryptTypeData != null && encryptTypeData instanceof JSONObject) {
            JSONObject encryptKeyData = ((JSONObject) encryptTypeData);
            // optString gives an empty string for a missing key, and optInt defaults encryptType
            // to 0, so an object without encryptType is treated as XY.
            String keyX = encryptKeyData.optString("keyX");
            int encryptType = encryptKeyData.optInt("encryptType", 0);
            String keyY = encryptKeyData.optString("keyY");
            boolean encryRandom = encryptKeyData.optBoolean("random");
            String encryptRandomStr = encryptKeyData.optString("random_seed_Str");
            BaseEncryptionType baseEncryptionType = null;
            if (keyX != null && keyY != null && encryptRandomStr != null) {
                // Type 1 also reads a salt string, type 0 needs none, and any other code goes to
                // onConfigOtherEncryptType, which may throw.
                if (encryptType == EncryptType.Irreversible_XY) {
                    String salt_str = encryptKeyData.optString("salt");
                    baseEncryptionType = new IrreversibleXYEncryptionType(keyX, keyY, encryRandom, encryptRandomStr, salt_str);
                } else if (encryptType == EncryptType.XY) {
                    baseEncryptionType = new XYEncryptionType(keyX, keyY, encryRandom, encryptRandomStr);
                } else {
                    baseEncryptionType = onConfigOtherEncryptType(encryptKeyData, encryptType, keyX, keyY, encryRandom, encryptRandomStr);
                }
                api.setNKeyboardEncryptTypeData(baseEncryptionType);
            } else {
                Log.w("JavascriptBridge", "encryptKeyXY json error Ensure that there are no null values:" + encryptKeyData + ",inputId:" + inputId);
            }
        }

        // Accepts true or false for all keyboards, or an array of keyboard indices to enable; a
        // missing key, JSON null or any other type leaves the setting unchanged.
        parseValue("random", jsonObject, new OnParseValueListener() {

            @Override
            public void onEmpty() {
            }

            @Override
            public void onBoolean(boolean sValue) {
                ArrayValues arrayValues = sValue ? ValueFactory
                        .buildAllTrue() : ValueFactory.buildAllFalse();
                api.setNKeyboardRandom(arrayValues);

            }

            @Override
            public void onArray(JSONArray jsonArray) {
                ArrayValues arrayValues = toArrayValues(jsonArray, api);
                api.setNKeyboardRandom(arrayValues);

            }

            @Override
            public void onOther(Object o) {
            }
        });

        // Same true/false or index-array form as random, applied to key preview.
        parseValue("keyPreview", jsonObject, new OnParseValueListener() {

            @Override
            public void onEmpty() {
            }

            @Override
            public void onBoolean(boolean sValue) {

                ArrayValues arrayValues = sValue ? ValueFactory
                        .buildAllTrue() : ValueFactory.buildAllFalse();
                api.setNKeyboardPreviewFocus(arrayValues);

            }

            @Override
            public void onArray(JSONArray jsonArray) {
                ArrayValues arrayValues = toArrayValues(jsonArray, api);
                api.setNKeyboardPreviewFocus(arrayValues);

            }

            @Override
            public void onOther(Object o) {
            }
        });

        // Same form again, applied to the pressed-key background.
        parseValue("pressEffect", jsonObject, new OnParseValueListener() {

            @Override
            public void onEmpty() {
            }

            @Override
            public void onBoolean(boolean sValue) {

                ArrayValues arrayValues = sValue ? ValueFactory
                        .buildAllTrue() : ValueFactory.buildAllFalse();
                api.setNKeyboardTouchBackground(arrayValues);

            }

            @Override
            public void onArray(JSONArray jsonArray) {

                ArrayValues arrayValues = toArrayValues(jsonArray, api);
                api.setNKeyboardTouchBackground(arrayValues);
            }

            @Override
            public void onOther(Object o) {
            }
        });

        // Only a JSON boolean is applied; a string such as "true" is ignored.
        final Object tmp_disableCaptureScreen = optValue("disableCapture", jsonObject);

        if (tmp_disableCaptureScreen != null && tmp_disableCaptureScreen instanceof Boolean)
            api.setDisableCaptureScreen((Boolean) tmp_disableCaptureScreen);

        Object value;
        value = optValue("encryption", jsonObject);
        if (value != null && value instanceof Boolean)
            api.setNKeyboardKeyEncryption((Boolean) value);
        value = optValue("encryptionID", jsonObject);
        if (value != null && value instanceof Boolean)
            api.setNKeyboardEncryptionID((Boolean) value);
        // org.json parses whole numbers that fit in an int as Integer, so 8 applies while 8.0 as a
        // Double or "8" as a String is skipped.
        value = optValue("maxLength", jsonObject);
        if (value != null && value instanceof Integer)
            api.setNKeyboardMaxInputLength((Integer) value);
        // Min and max are passed on separately; nothing here checks one against the other.
        value = optValue("minLength", jsonObject);
        if (value != null && value instanceof Integer)
            api.setNKeyboardMinInputLength((Integer) value);
        value = jsonObject.optInt("page");
        if (value != null && value instanceof Integer)
            api.setNkeyboardType(((Integer) value));
    }

    /**
     * @return 其他加密类型，不支持时抛出异常
     */
    protected BaseEncryptionType onConfigOtherEncryptType(JSONObject jsonObject, int encryptType, String keyX, String keyY, boolean encryRandom, String encryptRandomStr) {
        // Reached only for codes other than 0 and 1. On the bank branch, 2 yields a login type and
        // 3 a trade type; any other code there, e.g. -1, or any code on another branch, e.g. 2,
        // throws, and the CONFIG_INPUT handler catches it. Subclasses may override to add types.
        if (IxdaToConfig.getBranchName().equals(IxdaToConfig.BRANCH_BANK) && encryptType <= EncryptType.TRADE_ENCRYPT) {
            if (encryptType == EncryptType.LOGIN_ENCRYPT) {
                //生成登录加密
                return EncryptTypeFactory.genereateLoginEncryptionType(keyX, keyY, encryRandom, encryptRandomStr);
            } else if (encryptType == EncryptType.TRADE_ENCRYPT) {
                return EncryptTypeFactory.generateTradeEncryptionType(keyX, keyY, encryRandom, encryptRandomStr);
            } else
                throw new RuntimeException("不支持的加密类型:" + encryptType);
        } else
            throw new RuntimeException("不支持的加密类型:" + encryptType + "," + "如果属于支持的类型，请继承本类" + JsKeyboardManager.class.getSimpleName() + "复写本方法");
    }

    /**
     * Returns null when the key is absent and otherwise what opt returns, which is JSONObject.NULL
     * for an explicit null, so callers' instanceof checks reject both.
     */
    private static Object optValue(String key, JSONObject jsonObject) {
        if (jsonObject.has(key))
            return jsonObject.opt(key);
        return null;
    }

    /**
     * Builds per-keyboard flags from an index array; e.g. with getKeyBoardCount() 3 and [2, 0],
     * keyboards 0 and 2 become true and 1 false.
     */
    private ArrayValues toArrayValues(JSONArray jsonArray, IKeyBoardApi api) {
        int length = jsonArray.length();
        ArrayValues arrayValues = ValueFactory.create();
        int keyBoardCount = api.getKeyBoardCount();
        //先将所有键盘置为false，再将数组中指定的键盘置为true
        for (int i = 0; i < keyBoardCount; i++) {
            arrayValues.put(i, false);
        }
        for (int i = 0; i < length; i++) {
            // optInt reads a non-numeric entry as 0, which then enables keyboard 0.
            Integer index = jsonArray.optInt(i);
            if (index != null)
                arrayValues.put(index, true);
        }
        return arrayValues;
    }

    /**
     * Callbacks for the four shapes a JSON attribute can take, dispatched by parseValue.
     */
    interface OnParseValueListener {
        void onEmpty();

        void onBoolean(boolean sValue);

        void onArray(JSONArray jsonArray);

        void onOther(Object o);
    }

    /**
     * A missing key goes to onEmpty; JSON null is a non-null sentinel, so it goes to onOther along
     * with strings and numbers.
     */
    private static void parseValue(String key, JSONObject jsonObject, final OnParseValueListener callback) {
        Object o = jsonObject.opt(key);
        if (o != null) {
            if (o instanceof Boolean) {
                callback.onBoolean(((Boolean) o).booleanValue());
            } else //Array
                if (o instanceof JSONArray)
                    callback.onArray((JSONArray) o);
                else
                    callback.onOther(o);
        } else
            callback.onEmpty();

    }

    /**
     * Creates and caches the keyboard on first use, so later lookups for the id return the same
     * instance until it is closed.
     */
    private IKeyBoardApi getOrCreateKeyboard(String inputId) {
        IKeyBoardApi input = keyboards.get(inputId);
        if (input == null) {
            input = createTextField(inputId);
            keyboards.put(inputId, input);
        }
        return input;
    }

    /**
     * With remove true the keyboard is hidden, destroyed and detached from its listener before the
     * id is dropped; with remove false it is only hidden and stays in the map.
     */
    private void closeKeyboard(String inputId, boolean remove) {
        IKeyBoardApi input = keyboards.get(inputId);
        if (input != null) {
            input.hideNKeyboard();
            if (remove) {
                input.destoryNKeyboard();
                input.setKeyBoardListener(null);
            }
        }
        // Removing an id that has no keyboard has no effect on the map.
        if (remove)
            keyboards.remove(inputId);
    }

    /**
     * Hides the keyboard for the id if one exists; the map is not changed.
     */
    private void hideKeyboard(String inputId, boolean remove) {
        IKeyBoardApi input = keyboards.get(inputId);
        if (input != null) {
            input.keyboardIsShow();
            input.hideNKeyboard();
        }
    }

    /**
     * Cancels pending show and hide requests, then after 10 ms hides every other keyboard and
     * shows this one.
     */
    public void requestShowKeepOne(String inputId) {
        clearPendingMessages();
        Message msg = _handler.obtainMessage(SHOW_HIDE_OTHER, inputId);
        _handler.sendMessageDelayed(msg, SHOW_DELAY_TIME);
    }




    /**
     * Message codes; as constant-valued finals they work as switch case labels, and the values 0
     * to 6 must stay distinct.
     */
    public final int SHOW = 0;
    public final int HIDDEN = 1;
    public final int CLOASE = 2;
    public final int REMOVE_ALL = 3;
    public final int HIDDEN_ALL = 4;
    public final int CONFIG_INPUT = 5;
    public final int SHOW_HIDE_OTHER = 6;

    /**
     * Cancels pending show and hide requests so the latest one wins; e.g. requestDismiss(a) then
     * requestShow(a) before the handler runs leaves only the show, which runs 200 ms later.
     */
    public void requestShow(String inputId) {
        clearPendingMessages();

        // The 200 ms delay lets a CONFIG_INPUT posted right after this call run before the show.
        Message msg = _handler.obtainMessage(SHOW, inputId);
        _handler.sendMessageDelayed(msg, 200);

    }

    /**
     * Asks InputMethodManager to hide the system soft keyboard attached to textInput's window;
     * flag 0 sets no conditions.
     */
    public static void hideSoftKeyboard(Context context, View textInput) {
        ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        textInput.getWindowToken(), 0);
    }

    /**
     * A target time 100 ms in the past puts the hide ahead of messages due now or later, so it
     * runs on the next loop turn unless a newer show request removes it first.
     */
    public void requestDismiss(String inputId) {
        clearPendingMessages();
        Message msg = _handler.obtainMessage(HIDDEN, inputId);
        _handler.sendMessageAtTime(msg, SystemClock.uptimeMillis() - 100);
    }

    /**
     * CLOASE, REMOVE_ALL, HIDDEN_ALL and CONFIG_INPUT are not removed here, so close, bulk and
     * config requests still run.
     */
    private void clearPendingMessages() {
        //清除待执行的显示/隐藏消息
        _handler.removeMessages(SHOW);
        _handler.removeMessages(HIDDEN);
        _handler.removeMessages(SHOW_HIDE_OTHER);
    }

    /**
     * Sent without delay and never cancelled by show or hide requests.
     */
    public void requestClose(String inputId) {
        Message msg = _handler.obtainMessage(CLOASE, inputId);
        msg.sendToTarget();
    }

    public void requestDestoryAll() {
        // The "all" object is not read by the handler.
        Message msg = _handler.obtainMessage(REMOVE_ALL, "all");
        msg.sendToTarget();
    }

    public void requestHideAll() {
        Message msg = _handler.obtainMessage(HIDDEN_ALL, "all");
        msg.sendToTarget();
    }

    /**
     * True when any cached keyboard is showing.
     */
    public boolean keyboardHasShow() {
        return findShowInputField() != null;
    }

    /**
     * Returns the first showing keyboard in Hashtable iteration order, which is not insertion
     * order, or null when none shows.
     */
    public IKeyBoardApi findShowInputField() {
        Iterator<String> it = keyboards.keySet().iterator();

        while (it.hasNext()) {
            String key = it.next();
            if (keyboards.get(key).keyboardIsShow())
                return keyboards.get(key);
        }
        return null;
    }


    /**
     * False for an id that has no keyboard yet.
     */
    public boolean keyboardHasShow(String inputId) {
        IKeyBoardApi inputField = keyboards.get(inputId);

        if (inputField == null)
            return false;

        return inputField.keyboardIsShow();
    }


    /**
     * Null for an unknown id, so callers can tell it apart from empty text.
     */
    public String getKeyboardTextByInputId(String inputId) {
        IKeyBoardApi inputField = keyboards.get(inputId);
        if (inputField != null)
            return inputField.getNKeyboardText();
        else
            return null;
    }

    /**
     * Length as a decimal string, e.g. "6", or null for an unknown id.
     */
    public String getKeyboardLengthByInputId(String inputId) {
        IKeyBoardApi inputField = keyboards.get(inputId);
        if (inputField != null)
            return String.valueOf(inputField.getNKeyboardTextLength());
        else
            return null;
    }


    /**
     * Acts at once on the calling thread instead of going through the handler; unknown ids are
     * ignored.
     */
    public void setKeyboardEmptyByInputId(String inputId) {
        IKeyBoardApi inputField = keyboards.get(inputId);
        if (inputField != null) {
            inputField.clearNkeyboard();
        }

    }


    /**
     * Hides at once on the calling thread, not through the handler; unknown ids are ignored.
     */
    public void setKeyboardHideByInputId(String inputId) {
        IKeyBoardApi inputField = keyboards.get(inputId);
        if (inputField != null)
            inputField.hideNKeyboard();

    }

    /**
     * True from the first show or config request for the id until it is closed.
     */
    public boolean inputHasInit(String id) {
        return keyboards.get(id) != null;
    }

    /**
     * Keyboards created here are NKeyBoardTextField instances, which the cast relies on; an
     * unknown id gives null.
     */
    public NKeyBoardTextField getInput(String inputId) {
        return (NKeyBoardTextField) keyboards.get(inputId);
    }

    /**
     * 根据action获取输入框信息
     */
    public String getNativeConfigByAction(String inputId, String action, String ...args) {
        // Null for an unknown input or an unknown action.
        IKeyBoardApi input = keyboards.get(inputId);
        if (input == null)
            return null;

        switch (action) {
            case "isNKeyboardContain":
                if (args == null) {
                    Log.w("JavascriptBridge", inputId + "action:" + action + "参数错误" + args);
                    return null;
                }
                boolean result = input.isNKeyboardContain(args);
                // Boolean result encoded as "1" or "0" for the JavaScript side.
                return "" + (result ? 1 : 0);
            case "getNKeyboardStrength":
                // Strength as a decimal string.
                return "" + input.getNKeyboardStrength();

        }
        return null;
    }

    public boolean getNativeQueryContain(String s, String s1) {
        return false;
    }

    /**
     * Posts the raw JSON for parsing on the main thread, where messages run in order, so a config
     * posted before a show is applied before it.
     */
    public void setInputConfig(String inputId, String configJson) {
        Message msg = _handler.obtainMessage(CONFIG_INPUT, new Bean(inputId, configJson));
        msg.sendToTarget();
    }

    /**
     * 获取键位输入框，用于之后的逻辑处理
     *
     * @param inputId 输入框id
     * @return 键盘对象
     */
    private NKeyBoardTextField createTextField(final String inputId) {
        // The keyboard is built on the bridge's Context and offered to the optional creation
        // listener before the text watcher is attached.
        final NKeyBoardTextField textField = new NKeyBoardTextField(bridge.getContext());
        if (bridge.createJavaInputListener != null) {
            bridge.createJavaInputListener.onCreate(inputId, textField);
        }

        textField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Every change sends the whole current text to JavaScript for this input id.
                bridge.setJSInputValue(inputId, sequence);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return textField;
    }
}
