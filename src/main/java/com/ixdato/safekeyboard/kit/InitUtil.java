/*
 * Fills keyboard configuration objects from parsed JSON. The public init overloads are thin entry
 * points that each forward to one parse method, so a caller picks the overload that matches the
 * config level: global defaults, keyboard header, page, key group, single key or function key.
 * Most fields are handed by name to UniversalUtil.assignField together with the object being
 * filled and a parent config, or null. The nested shadow, border and font objects are built here
 * by hand, and font handling reports through CommonConstant.reportFatal when it must fall back to
 * a parent that is null. Per-key alignment branches on the key type, so the type must already be
 * set before parseKeyAlignment runs.
 */
package com.ixdato.safekeyboard.kit;

import android.util.Pair;

import com.ixdato.safekeyboard.constants.CommonConstant;
import com.ixdato.safekeyboard.fieldinfo.BorderInfo;
import com.ixdato.safekeyboard.fieldinfo.FontInfo;
import com.ixdato.safekeyboard.fieldinfo.ShadowInfo;
import com.ixdato.safekeyboard.jsonparse.DataParseUtil.UniversalUtil;
import com.ixdato.safekeyboard.jsonparse.JSONFetchUtil;
import com.ixdato.safekeyboard.jsonparse.keymodel.BaseKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.CommonFunKeyInfo;
import com.ixdato.safekeyboard.jsonparse.keymodel.FunKeyInfo;
import com.ixdato.safekeyboard.jsonparse.keymodel.JSONKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.DefaultKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.GroupKeysConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig;
import com.ixdato.safekeyboard.test.ILove;

import org.json.JSONObject;

public class InitUtil {
    /** 样式: 背景, 图片, 文字颜色, 圆角, 阴影, 边框, 字体 */
    public static void initBase(BaseKeyConfig keyConfig, BaseKeyConfig parent, JSONObject json) {
        parseKeyStyle(keyConfig, parent, json);
    }

    /** 全局默认配置 */
    public static void init(DefaultKeyConfig defaultkeyConfig, JSONObject json) {
        fillKeyboardDefaults(defaultkeyConfig, json);
    }

    /** 键盘抬头: 高度与是否隐藏 */
    public static void init(BaseKeyConfig keyConfig, BaseKeyConfig parent, JSONObject json) {
        parseKeyBoardHeight(keyConfig, parent, json);
    }

    /** 键盘页: 随机, 预览, 按压效果, 背景, 高度, 数字键盘 */
    public static void init(KeyContainerBroadConfig pageConfig, JSONKeyConfig config, JSONObject json) {
        parseKeyBoardFlags(pageConfig, config, json);
    }

    /** 按键组: 是否随机 */
    public static void init(GroupKeysConfig groupConfig, KeyContainerBroadConfig pageConfig, JSONObject json) {
        parseRandomFlag(groupConfig, pageConfig, json);
    }

    /** 按键: 类型, 文本, 内容, 位置 */
    public static void init(KeyConfig keyConfig, BaseKeyConfig parent, JSONObject json, JSONObject itemObject) {
        parseKeyBasics(keyConfig, parent, json, itemObject);
    }

    /** 按键: 文本对齐与图片位置 */
    public static void init(JSONObject json, KeyConfig keyConfig) {
        parseKeyAlignment(json, keyConfig);
    }

    /** 功能键: 切换态的图片, 背景, 文本与目标键盘 */
    public static void initFunKey(FunKeyInfo keyConfig, BaseKeyConfig parent, JSONObject json) {
        parseKeyImagesAndTarget(keyConfig, parent, json);
    }

    /**
     * Every field is assigned with a null parent, so no other config is consulted at this level.
     */
    public static void fillKeyboardDefaults(DefaultKeyConfig defaultkeyConfig, JSONObject json) {
        UniversalUtil.assignField(defaultkeyConfig, null, json, "isEID");
        UniversalUtil.assignField(defaultkeyConfig, null, json, "isPreview");
        UniversalUtil.assignField(defaultkeyConfig, null, json, "isRandom");
        UniversalUtil.assignField(defaultkeyConfig, null, json, "showKeyBoard");
        UniversalUtil.assignField(defaultkeyConfig, null, json, "keyBoardHigh");
        UniversalUtil.assignField(defaultkeyConfig, null, json, "viewBackground");
    }

    /**
     * Header height, high and hidden are assigned with defaultkeyConfig passed as the parent for
     * each field.
     */
    public static void parseKeyBoardHeight(BaseKeyConfig keyConfig, BaseKeyConfig defaultkeyConfig, JSONObject json) {
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, json, "keyBoardHigh");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, json, "high");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, json, "hidden");
    }

    /**
     * Alignment is parsed first, and only for KeyConfig instances. After that come the alternate
     * _b images and backgrounds, the touch image and text, and targetID, each assigned with the
     * given parent.
     */
    public static void parseKeyImagesAndTarget(BaseKeyConfig keyConfig, BaseKeyConfig defaultkeyConfig, JSONObject json) {
        if (keyConfig instanceof KeyConfig) {
            KeyConfig keyInfo = (KeyConfig) keyConfig;
            int type = keyInfo.getType();
            parseKeyAlignment(json, keyInfo);
        }
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, json, "imag_b_touch");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, json, "imag_b");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, json, "background_b_touch");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, json, "background_b");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, json, "imag_touch");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, json, "text_touch");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, json, "targetID");
        if (keyConfig instanceof CommonFunKeyInfo) {
            CommonFunKeyInfo funKeyInfo = (CommonFunKeyInfo) keyConfig;
            // targetID_Turn is read directly with a default of 0 and never from the parent. For
            // example, JSON without targetID_Turn leaves the key with 0.
            int targetID = JSONFetchUtil.optInt(json, "targetID_Turn", 0);
            funKeyInfo.setTargetID_Turn(targetID);
        }

    }

    /**
     * This reads getType(), so the type must already be assigned, as parseKeyBasics does, or the
     * wrong branch runs. A value is written only when the fetch code is 501; otherwise the key
     * keeps what it had.
     */
    public static void parseKeyAlignment(JSONObject jsonObject,KeyConfig keyInfo){
        // Type 0 is the only type that takes both textAlign and imgPosition.
        if (keyInfo.getType() == 0){
            Pair<String, Integer> pair = JSONFetchUtil.getStringWithCode(jsonObject, "textAlign");
            if (pair.second == 501){
                keyInfo.setTextAlign(pair.first);
            }
            Pair<String, Integer> pair2 = JSONFetchUtil.getStringWithCode(jsonObject, "imgPosition");
            if (pair2.second == 501){
                keyInfo.setImgPosition(pair2.first);
            }
        }else if (KeyTypeUtil.isOtherKeyType(keyInfo.getType()) || keyInfo.getType()==3) {
            Pair<String, Integer> pair = JSONFetchUtil.getStringWithCode(jsonObject, "textAlign");
            if (pair.second == 501){
                keyInfo.setTextAlign(pair.first);
            }
        }
    }

    /**
     * Plain style fields go through assignField with the parent. Shadow, border and font branch on
     * the code returned by getJsonObjectWithCode: 501 builds a fresh object from the JSON, 502
     * reuses the parent's object when a parent exists, and 500 leaves the key untouched, except
     * that font logs an error.
     */
    public static void parseKeyStyle(final BaseKeyConfig keyConfig, BaseKeyConfig defaultkeyConfig, final JSONObject jsonObject) {
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, jsonObject, "background");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, jsonObject, "background_touch");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, jsonObject, "imag");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, jsonObject, "imag_touch");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, jsonObject, "textColor");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, jsonObject, "textColor_touch");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, jsonObject, "cornerRadius");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, jsonObject, "backgroundImag");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, jsonObject, "spacing");
        UniversalUtil.assignField(keyConfig, defaultkeyConfig, jsonObject, "backgroundImag_touch");

        Pair<JSONObject, Integer> pair = JSONFetchUtil.getJsonObjectWithCode(jsonObject, "shadow");
        if (pair.second == 501) {
            // A null parent is allowed here; null is then passed to assignField as the shadow
            // parent.
            ShadowInfo shadowInfo_parent;
            if (defaultkeyConfig != null) {
                shadowInfo_parent = defaultkeyConfig.getShadow();
            } else {
                shadowInfo_parent = null;
            }
            JSONObject shadow = pair.first;
            ShadowInfo shadowInfo = new ShadowInfo();
            UniversalUtil.assignField(shadowInfo, shadowInfo_parent, shadow, "color");
            UniversalUtil.assignField(shadowInfo, shadowInfo_parent, shadow, "alpha");
            UniversalUtil.assignField(shadowInfo, shadowInfo_parent, shadow, "size");
            JSONObject offset = JSONFetchUtil.optJSONObject(shadow, "offset");
            // offset is optional, and without it setX and setY are not called. An offset missing x
            // or y yields 0 for it; for example, {x:3} gives x=3, y=0.
            if (offset != null) {
                shadowInfo.setX(JSONFetchUtil.optInt(offset, "x", 0));
                shadowInfo.setY(JSONFetchUtil.optInt(offset, "y", 0));
            }
            keyConfig.setShadow(shadowInfo);
        } else if (pair.second == 500) {
        } else if (pair.second == 502) {
            if (defaultkeyConfig != null) {
                keyConfig.setShadow(defaultkeyConfig.getShadow());
            }
        }

        Pair<JSONObject, Integer> pair_1 = JSONFetchUtil.getJsonObjectWithCode(jsonObject, "border");
        if (pair_1.second == 501) {
            JSONObject border = pair_1.first;
            // Border fields never consult a parent: a border object holding only a color gets
            // alpha 1.0 and size 0.
            BorderInfo borderInfo = new BorderInfo();
            borderInfo.setColor(JSONFetchUtil.optString(border,"color",null));
            borderInfo.setAlpla(JSONFetchUtil.optDouble(border,"alpha",1.0));
            borderInfo.setSize(JSONFetchUtil.optDouble(border,"size",0));
            keyConfig.setBorderInfo(borderInfo);
        } else if (pair_1.second == 500) {
        } else if (pair_1.second == 502) {
            if (defaultkeyConfig !=null){
                keyConfig.setBorderInfo(defaultkeyConfig.getBorderInfo());
            }
        }

        Pair<JSONObject, Integer> pair_2 = JSONFetchUtil.getJsonObjectWithCode(jsonObject, "font");
        if (pair_2.second == 501) {
            JSONObject font = pair_2.first;
            // The font name defaults to null and the size to 0, so a font object without a size
            // yields a zero size.
            FontInfo fontInfo = new FontInfo();
            fontInfo.setName(JSONFetchUtil.optString(font,"name",null));
            fontInfo.setSize(JSONFetchUtil.optDouble(font,"size",0));
            keyConfig.setFont(fontInfo);
        } else if (pair_2.second == 500) {
            // Code 500 only logs, and no font is set on the key.
            ILove.logError("ixdato_WARING","严重错误:"+keyConfig+"没有设置字体-"+keyConfig);
        } else if (pair_2.second == 502) {
            if (defaultkeyConfig !=null){
                keyConfig.setFont(defaultkeyConfig.getFont());
            }else {//没有继承，也无法继承了。
                CommonConstant.reportFatal(" 严重错误!字体不存在也无法继承父类,当前keyConfig:" + keyConfig.getClass().getName());
            }
        }
    }


    /**
     * defaultKeyConfig must be non-null, because getDefaultconfig() is called on it for every
     * field. Its result is the parent for all six page flags.
     */
    public static void parseKeyBoardFlags(BaseKeyConfig keyConfig, JSONKeyConfig defaultKeyConfig, JSONObject jsonObject) {

        UniversalUtil.assignField(keyConfig, defaultKeyConfig.getDefaultconfig(), jsonObject, "isRandom");
        UniversalUtil.assignField(keyConfig, defaultKeyConfig.getDefaultconfig(), jsonObject, "isPreview");
        UniversalUtil.assignField(keyConfig, defaultKeyConfig.getDefaultconfig(), jsonObject, "isBackground");
        UniversalUtil.assignField(keyConfig, defaultKeyConfig.getDefaultconfig(), jsonObject, "viewBackground");
        UniversalUtil.assignField(keyConfig, defaultKeyConfig.getDefaultconfig(), jsonObject, "keyBoardHigh");
        UniversalUtil.assignField(keyConfig, defaultKeyConfig.getDefaultconfig(), jsonObject, "isNumber");

    }

    /**
     * The parameters are plain Object, so any pair of config objects is accepted; only isRandom is
     * assigned.
     */
    public static void parseRandomFlag(Object keyConfig, Object parent, JSONObject jsonObject) {
        UniversalUtil.assignField(keyConfig,parent,jsonObject,"isRandom");
    }


    /**
     * type is assigned with defaultConfig as its parent, but text always gets a null parent.
     */
    public static void parseKeyBasics(BaseKeyConfig keyConfig, BaseKeyConfig defaultConfig, JSONObject jsonObject, JSONObject itemObject){
        UniversalUtil.assignField(keyConfig, defaultConfig, jsonObject, "type");
        UniversalUtil.assignField(keyConfig, null, jsonObject, "text");
        if (keyConfig instanceof KeyConfig) {
            KeyConfig keyInfo = (KeyConfig) keyConfig;

            int type = keyInfo.getType();
            String content = JSONFetchUtil.optString(jsonObject, "content");
            keyInfo.setTarget0(content);

            // The key's own frame wins; itemObject is consulted only when the key JSON has no
            // frame object.
            JSONObject frame = jsonObject.optJSONObject("frame");
            if (frame == null && itemObject!=null){
                frame = itemObject.optJSONObject("frame");
            }
            if (frame != null) {
                double x = JSONFetchUtil.optDouble(frame, "x", 0);
                double y = JSONFetchUtil.optDouble(frame, "y", 0);
                // x and y default to 0, and width (wide) and height (high) default to 10. For
                // example, frame {x:5, wide:40} yields {5, 0, 40, 10}, in the order x, y, width,
                // height.
                double width = JSONFetchUtil.optDouble(frame, "wide", 10);
                double high = JSONFetchUtil.optDouble(frame, "high", 10);
                keyInfo.setFrame(new double[]{x, y, width, high});
            }else if (keyInfo.getFrame()==null){//还没有设置也没有外置设置,报错
                CommonConstant.reportFatal("按键坐标未定义,json:" + jsonObject);
            }
        }

    }
}
