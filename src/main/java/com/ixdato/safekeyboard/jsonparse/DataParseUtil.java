/*
 * Turns a keyboard layout JSON string, which may be encrypted, into a JSONKeyConfig tree.
 * parseKeyboardConfig decrypts when needed, parses the root, builds the default config, then the
 * header, then each keyboard page, and hands the building of each page to parsePage. Each node
 * takes the default config or its page as parent, so the default block must be built before the
 * header and pages that point to it. A page may reuse an earlier page's key layout and then
 * replace its plain key texts and rewrite its function keys. UniversalUtil copies single JSON
 * values into model fields by reflection, or inherits them from a parent object.
 */
package com.ixdato.safekeyboard.jsonparse;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.ixdato.crypto.Tool;
import com.ixdato.safekeyboard.IxdaToConfig;
import com.ixdato.safekeyboard.constants.CommonConstant;
import com.ixdato.safekeyboard.fix.CloneableArrayList;
import com.ixdato.safekeyboard.jsonparse.keymodel.BaseKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.CommonFunKeyInfo;
import com.ixdato.safekeyboard.jsonparse.keymodel.FunKeyInfo;
import com.ixdato.safekeyboard.jsonparse.keymodel.JSONKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.DefaultKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.GroupKeysConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyBoardHeaderConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig;
import com.ixdato.safekeyboard.kit.IxdatoTool;
import com.ixdato.safekeyboard.kit.InitUtil;
import com.ixdato.safekeyboard.kit.KeyTypeUtil;
import com.ixdato.safekeyboard.kit.ResourceUtilX;
import com.ixdato.safekeyboard.test.ConsumeTimeUtil;
import com.ixdato.safekeyboard.test.ILove;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataParseUtil {

    /**
     * Timing helper used only when DEBUG is on; it is static, so every call shares it.
     */
    private static ConsumeTimeUtil consumeTimer;

    /**
     * Returns an empty config if the JSON cannot be parsed, and null if "keyboard" exists but is
     * not an array, so callers must handle both outcomes.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
	public static JSONKeyConfig parseKeyboardConfig(String str){


        // Decryption is forced by MUST_D_J; otherwise a string with no '{' but with both '/' and
        // '+' is taken as encrypted. If decryption throws, the error is logged and parsing goes on
        // with the undecrypted string, because str is only reassigned on success.
        if((IxdaToConfig.MUST_D_J || (str != null &&!str.contains("{")&&str.contains("/")&& str.contains("+")))){
            try {
                if(IxdaToConfig.DEBUG) {
                    consumeTimer = new ConsumeTimeUtil();
                    consumeTimer.startObj();
                }
                str = Tool.decrypt(str);
                if(IxdaToConfig.DEBUG) {
                    consumeTimer = new ConsumeTimeUtil();
                    ILove.debug("JSONParseKeybroadUtil","decrypt json data:consume time" + consumeTimer.endObj() + "ms");
                }
            }catch (Exception e){
                CommonConstant.error(e,"decrypt data fail!");
            }
        }

        JSONKeyConfig config = new JSONKeyConfig();
        JSONObject rootJobj;
        try {
            if(IxdaToConfig.DEBUG) {
                consumeTimer = new ConsumeTimeUtil();
                consumeTimer.startObj();
            }

            // A JSONException here ends parsing early; the log holds a preview of the input and
            // the status code and info from IxdaToConfig.
            rootJobj = new JSONObject(str);
            if(IxdaToConfig.DEBUG) {
                consumeTimer = new ConsumeTimeUtil();
                ILove.debug("JSONParseKeybroadUtil", "json str to jsonobject consume time" + consumeTimer.endObj() + "ms");
            }
        } catch (JSONException e) {
            CommonConstant.error(e, "解析数据错误! code=exception[ "+ IxdatoTool.preview(str)+"]"+"授权码状态::"+IxdaToConfig.getStatusCode()+IxdaToConfig.getStatusInfo());
            return config;
        }

        // The default config is created whenever the key exists, but it is only filled when the
        // value is a JSON object. The header and every page later take it as parent.
        if(rootJobj.has("default")){
            DefaultKeyConfig defaultconfig = new DefaultKeyConfig();

            JSONObject defaObj = rootJobj.optJSONObject("default");
            if(defaObj!=null) {
                InitUtil.initBase(defaultconfig, null, defaObj);
                InitUtil.init(defaultconfig, defaObj);
            }
            config.setDefaultconfig(defaultconfig);
        }


        // "headInfo" is preferred, and "accessory" is read only when "headInfo" is missing or is
        // not an object.
        JSONObject headObj = rootJobj.optJSONObject("headInfo");
        if (headObj== null){
            headObj = rootJobj.optJSONObject("accessory");
        }
        if (headObj  != null) {
            if (IxdaToConfig.DEBUG) {
                consumeTimer = new ConsumeTimeUtil();
                consumeTimer.startObj();
            }

            KeyBoardHeaderConfig headerInfo = new KeyBoardHeaderConfig();
            // The header inherits from the default config, and it is in turn the parent of every
            // component button below.
            headerInfo.parent = config.getDefaultconfig();
            InitUtil.initBase(headerInfo, config.getDefaultconfig(), headObj);
            InitUtil.init((BaseKeyConfig) headerInfo, (BaseKeyConfig) null, headObj);
            // viewBackground is read from the header JSON, or inherited from the default config
            // when assignField reports the inherit case.
            UniversalUtil.assignField(headerInfo, config.getDefaultconfig(), headObj, "viewBackground");
            CloneableArrayList<KeyConfig> infos = new CloneableArrayList<>();
            if (headObj.has("component")) {
                JSONArray componentObj = headObj.optJSONArray("component");
                if (componentObj != null) {
                    for (int i = 0; i < componentObj.length(); i++) {
                        try {
                            CommonFunKeyInfo button = new CommonFunKeyInfo();
                            // getJSONObject throws for a non-object entry; the catch below logs it
                            // and skips only that component, so the later ones are still parsed.
                            JSONObject jsonObject = componentObj.getJSONObject(i);
                            //设置按钮的父容器参数
                            button.parent = (headerInfo);
                            button.parentSecond = (headerInfo);
                            InitUtil.initBase(button, headerInfo, jsonObject);
                            InitUtil.init(button, headerInfo, jsonObject, null);
                            InitUtil.init(jsonObject, button);
                            InitUtil.initFunKey(button, null, jsonObject);
                            infos.add(button);

                        } catch (JSONException e) {
                            CommonConstant.warn(e, "无法解析键盘抬头，抬头索引：" + i);
                            e.printStackTrace();
                            continue;
                        }
                    }
                } else {
                    CommonConstant.warn("头部找不到component节点!");


                }

            }

            // The component list is set even when it is empty or "component" is absent, so the
            // header never carries a null list from here.
            headerInfo.setComponent(infos);
            config.setKeyboardHeadConfig(headerInfo);
            if (IxdaToConfig.DEBUG) {
                consumeTimer = new ConsumeTimeUtil();
                ILove.debug("JSONParseKeybroadUtil", "pase headdata consume time" + consumeTimer.endObj() + "ms");
            }
        }
        
        if(rootJobj.has("keyboard")){
            List<KeyContainerBroadConfig> keyBoardList = new ArrayList<>();
            config.setKeyboardPage(keyBoardList);
            //按键跟键盘配置都在 keyboard
            JSONArray jobjKeys = rootJobj.optJSONArray("keyboard");
            // Returning null here throws away the already built default and header configs, unlike
            // the JSON error above, which returns a config.
            if (jobjKeys ==null){
                return null;
            }

            // Holds the raw page objects by their JSON index, so a reuse index can look up the
            // source page's JSON.
            List<JSONObject> indexTempsList = new ArrayList<>();
            for (int i = 0; i < jobjKeys.length(); i++) {
                //此为每个重用对象的值 page
                JSONObject pageObj = jobjKeys.optJSONObject(i);
                if(pageObj == null){
                    CommonConstant.error("解析键盘页"+i+"错误!");
                }

                // A null page is still added, so later positions in indexTempsList keep matching
                // their JSON indexes.
                indexTempsList.add(pageObj);


                //此处每个keyboard节点 keys==page
                if(pageObj == null || !pageObj.has("keys")){
                    CommonConstant.error("index "+i+" not keys");
                    continue;
                }
                // "reuse" is one-based and 0 means no reuse. Page 0 never reuses. Example: reuse 2
                // on page 3 gives needReuseIndex 1, so page 3 copies the key layout of JSON page
                // 1.
                int reuseIndex = i == 0?0:JSONFetchUtil.optValue(pageObj, "reuse", 0);
                String remark =  JSONFetchUtil.optValue(pageObj, "remark", "");


                int needReuseIndex = reuseIndex - 1;
                if(needReuseIndex < 0){
                    //不需要重用 直接解析
                    parsePage(config, rootJobj, keyBoardList, pageObj,pageObj,i,remark);
                }else{


                    // A forward or self reference is only logged here; the size check below
                    // decides whether the reuse goes ahead.
                    if(needReuseIndex >= i){
                       CommonConstant.error("re use fail, reuse index than currentIndex please regulation order,reuseIndex :"+needReuseIndex+",currentIndex:"+i);
                    }

                    // Debug-only check for chained reuse. A reusing page's "keys" is an object,
                    // not an array, so parsePage would find no keys array when given that page as
                    // the source.
                    if(IxdaToConfig.DEBUG){
                        JSONObject treeReuseJObj = jobjKeys.optJSONObject(needReuseIndex);
                        int treeReuseIndex = JSONFetchUtil.optValue(treeReuseJObj, "reuse", 0) - 1;
                        if(treeReuseIndex >= 0){
                            CommonConstant.error("reused  page "+needReuseIndex + " it's also resuse type ,resuse index= "+treeReuseIndex);
                        }
                    }

                    // The bound is the number of pages built so far, not the JSON index. If an
                    // earlier page failed and was not added, indexes that seem valid may still
                    // fail this check.
                    if(needReuseIndex >=0 && needReuseIndex < keyBoardList.size()){
                        try {
                            // The source page's "keys" array supplies the layout, while the
                            // current pageObj supplies the page attributes. The result is a new
                            // page appended to keyBoardList, separate from the source page's
                            // objects.
                            KeyContainerBroadConfig parsePage = parsePage(config, rootJobj, keyBoardList, indexTempsList.get(needReuseIndex),pageObj,needReuseIndex,remark);
                            parsePage.parent = config.getDefaultconfig();
                            JSONObject keysObj = JSONFetchUtil.optObject(pageObj, "keys");
                            if(keysObj == null){
                                ILove.warn("JSONParseKeybroadUtil", "keys to jsonobject fail ,index:" + i);
                                continue;
                            }
                            // For a reusing page, "keys" is an object that holds optional "text"
                            // and "rewrite" arrays instead of a group array.
                            JSONArray textArray = JSONFetchUtil.optValue(keysObj, "text",(JSONArray)null);

                            // With no "text" array, the keys keep the texts copied from the source
                            // page.
                            if(textArray == null){
                                if(IxdaToConfig.DEBUG){
                                    ILove.warn("JSONParseKeybroadUtil","没有定义text,不要替换任何普通按键文本:"+pageObj.getString("keys"));
                                }
                            }

                            if(parsePage == null){
                                CommonConstant.error("re use fail,parse data is empty!");
                                continue;
                            }
                            // Texts go in order to plain text keys only; special keys are skipped
                            // without using up a text. Example: keys [A, Shift, B] and text
                            // ["x","y"] give A="x" and B="y". Extra texts are ignored, and once
                            // the texts run out the remaining keys keep their copied text.
                            if (textArray != null && textArray.length()>0) {
                                int textIndex = 0;
                                for (int j = 0; j < parsePage.getKeys().size(); j++) {
                                    KeyConfig keyInfo = parsePage.getKeys().get(j);
                                    if (textIndex >= textArray.length()) break;
                                    if (KeyTypeUtil.isTextKey(keyInfo.getType()) && !KeyTypeUtil.isSpecialKey(keyInfo.getType())) {
                                        String text = textArray.getString(textIndex);
                                        keyInfo.setText(text);
                                        textIndex++;
                                    }
                                }
                            }

                            // Each "rewrite" entry picks a function key of this page by "type" and
                            // applies the attributes from its "button" object.
                            JSONArray page_stringArray = JSONFetchUtil.optArray(keysObj, "rewrite");


                            //复用重写属性
                            if(page_stringArray == null)continue;

                            if(page_stringArray.length() <= 0) continue;


                            // Records the function keys already rewritten on this page, so
                            // repeated entries of the same type go to different keys in list
                            // order.
                            List<FunKeyInfo> hasModInfos = new ArrayList<>();
                            for (int j = 0; j < page_stringArray.length(); j++) {
                                JSONObject pageStringObj = page_stringArray.optJSONObject(j);
                                // A non-object entry stops all remaining rewrites for this page,
                                // not just this one entry.
                                if(pageStringObj == null){
                                    ILove.warn("JSONParseKeybroadUtil", "没有定义重写,因为没有定义要重写的type,page index:" + i + "," + "json:" + page_stringArray + ",  Value at rewrite index" + j + ",isempty");
                                    break;
                                }

                                Pair<Integer, Integer> typeInfo = JSONFetchUtil.checkInt(pageStringObj, "type");
                                //重写节点内有按钮类型定义type
                                if(typeInfo.second == 501){

                                    int newType = typeInfo.first;
                                    FunKeyInfo findKey = null;

                                    if(parsePage.getFunKeyInfos() == null){
                                        CommonConstant.error("无法重写功能按键类型，找不到 type: "+newType+",在第" + i + "页,因为被重写集合中没有功能按键");
                                        continue;
                                    }

                                    // Takes the first key of that type not yet rewritten. If every
                                    // key of that type was already rewritten, the last one in the
                                    // list is used again. Example: two keys of type 7 and three
                                    // type-7 entries rewrite the first key, then the second, then
                                    // the second again.
                                    for (FunKeyInfo funKeyInfo : parsePage.getFunKeyInfos()) {
                                        if (funKeyInfo.getType() == newType) {
                                            if(hasModInfos.contains(funKeyInfo)){
                                                if (IxdaToConfig.DEBUG) {
                                                    ILove.debug("JSONParseKeybroadUtil", "功能按键重写类型比对,此按钮已是被修改的按钮，忽略,类型:" + funKeyInfo.getType()+",text:"+funKeyInfo.getText());
                                                }
                                                // 没有未修改的同类型按钮时，使用最后一个已修改的
                                                findKey = funKeyInfo;
                                                continue;
                                            }
                                            if (IxdaToConfig.DEBUG) {
                                                ILove.debug("JSONParseKeybroadUtil", "功能按键重写类型比对,匹配成功，类型:" + funKeyInfo.getType()+",text:"+funKeyInfo.getText());
                                            }
                                            hasModInfos.add(funKeyInfo);
                                            findKey = funKeyInfo;
                                            break;
                                        }
                                    }


                                    if(findKey == null){
                                        CommonConstant.error("无法重写功能按键类型，找不到 type: "+newType+",在第" + i + "页"+ ",当前键盘页面重写总数" + page_stringArray.length()+",json:"+pageStringObj+",parentjson:"+page_stringArray);
                                        continue;
                                    }

                                    JSONObject operateKey =  JSONFetchUtil.optObject(pageStringObj, "button");
                                    if(operateKey ==null){
                                        ILove.warn("JSONParseKeybroadUtil","找不到功能按键buton节点 忽略重写类型");
                                    }else{
                                        // The "type" inside "button" may change the key's own
                                        // type; the attributes are then applied with the page as
                                        // parent.
                                        Pair<Integer, Integer> realofInfo = JSONFetchUtil.checkInt(operateKey, "type");
                                        if(realofInfo.second == 501) {
                                            findKey.setType(realofInfo.first);
                                        }
                                        InitUtil.initBase(findKey, parsePage, operateKey);
                                        InitUtil.init(findKey, parsePage, operateKey, null);
                                        InitUtil.initFunKey(findKey, null, operateKey);
                                        InitUtil.init(operateKey, findKey);
                                    }

                                }else{
                                    ILove.warn("JSONParseKeybroadUtil", "没有定义重写或重写格式错误,因为找不到定义要重写的type,page index:" + i + "," + "json:" + pageStringObj+"," + "parent:" + keysObj+"请检查是否在rewrite节点定义了 type");
                                    break;
                                }
                            }

                        }catch (Exception e){
                            // Any exception while reusing is logged and the loop moves on to the
                            // next JSON page.
                            CommonConstant.error(e," 无法重用键盘"+needReuseIndex+",当前键盘索引"+i+",错误原因:["+e.getMessage()+"]");
                        }

                    }else{
                        CommonConstant.error("重用索引错误 重用index超出,list.size="+keyBoardList.size() + " 实际的 index :" + needReuseIndex  + "比list.size大或者小于0,错误所在item:"+i);
                    }
                }
            }
        }


        return config;
    }

    /**
     * Builds one page from the "keys" array of result and takes the page attributes from pageObj;
     * for a plain page both are the same object. index is used only in log messages. Returns null
     * when result has no keys array, when any group entry is not an object, or when it lacks
     * "group"; a null result is never added to keyBoardList.
     */
    @SuppressWarnings({"unchecked"})
	private static KeyContainerBroadConfig parsePage(JSONKeyConfig param, JSONObject rootJobj, List<KeyContainerBroadConfig> keyBoardList, JSONObject result, JSONObject pageObj,int index,String remark) {
        KeyContainerBroadConfig lastkeyboard = new KeyContainerBroadConfig();
        lastkeyboard.parent = param.getDefaultconfig();
        // viewBackground is read from the root JSON, not from the page, and the default config is
        // used as the parent to inherit from.
        UniversalUtil.assignField(lastkeyboard, param.getDefaultconfig(), rootJobj, "viewBackground");
        InitUtil.initBase(lastkeyboard, param.getDefaultconfig(), pageObj);
        InitUtil.init(lastkeyboard, param, pageObj);

        JSONArray jobjKeys_0 = result.optJSONArray("keys");
        if (jobjKeys_0 == null) {
            CommonConstant.warn("键盘"+index+"页找不到keys");
            return null;
        }

        CloneableArrayList<KeyConfig> lastkeyboardInfo = new CloneableArrayList<KeyConfig>();
        lastkeyboard.setKeys(lastkeyboardInfo);
        CloneableArrayList<GroupKeysConfig> groupKeysInfo = new CloneableArrayList<GroupKeysConfig>();
        lastkeyboard.setKeygroups(groupKeysInfo);

        for (int j = 0; j < jobjKeys_0.length(); j++) {
            JSONObject groupKeys = jobjKeys_0.optJSONObject(j);

            // A bad group entry drops the whole page, even though earlier groups were already
            // built into lastkeyboard.
            if(groupKeys == null){
                CommonConstant.warn("键盘页"+index+"第"+j+"组数据获取失败!");
                return null;
            }

            if (!groupKeys.has("group")){
                CommonConstant.error("找不到group,在键盘"+index+"页,是否配置文件未升级???");
                return null;
            }

            // The group is added before its "group" array is checked, so a non-array "group"
            // leaves an empty group with no key list in the page.
            GroupKeysConfig groupKeysInitInfo = new GroupKeysConfig();
            groupKeysInitInfo.parent = lastkeyboard;
            groupKeysInfo.add(groupKeysInitInfo);
            InitUtil.init(groupKeysInitInfo, lastkeyboard, groupKeys);

            JSONArray jobjKeys_0_group = groupKeys.optJSONArray("group");
            if (jobjKeys_0_group == null){
                CommonConstant.error("group,在键盘"+index+"页的第"+j+"组出现错误");
                continue;
            }


            CloneableArrayList<KeyConfig> keyInfos = new CloneableArrayList<KeyConfig>();
            groupKeysInitInfo.setKeys(keyInfos);


            for (int k = 0; k < jobjKeys_0_group.length(); k++) {
                KeyConfig defaultKeyInfo;
                JSONObject groupsKeys = jobjKeys_0_group.optJSONObject(k);
                if(groupsKeys==null){
                    CommonConstant.error("group,在键盘"+index+"页的第"+j+"组的"+k+"个按键出现错误");
                    continue;
                }

                // The key's "type" decides its class. Function keys are also collected in the
                // page's funKeyInfos list, which is created on first use; the reuse rewrite
                // searches that list.
                if (KeyTypeUtil.isFunctionKey(JSONFetchUtil.getInt(groupsKeys, "type"))) {
                    FunKeyInfo button = new FunKeyInfo();
                    defaultKeyInfo = button;
                    InitUtil.initFunKey(button, null, groupsKeys);
                    if(lastkeyboard.getFunKeyInfos()==null){
                        lastkeyboard.setFunKeyInfos(new ArrayList<FunKeyInfo>());
                    }
                    InitUtil.init(groupsKeys, defaultKeyInfo);
                    lastkeyboard.getFunKeyInfos().add(button);
                }else {
                    defaultKeyInfo = new KeyConfig();

                }

                // Each key records its group as secondary parent and the page as primary parent,
                // and stores its group position j.
                defaultKeyInfo.parentSecond = groupKeysInitInfo;
                defaultKeyInfo.parent = lastkeyboard;

                defaultKeyInfo.setGroupIndex(j);
                InitUtil.initBase(defaultKeyInfo, lastkeyboard, groupsKeys);
                InitUtil.init(defaultKeyInfo, lastkeyboard, groupsKeys, null);

                InitUtil.init(groupsKeys, defaultKeyInfo);

                // The same key object goes both into its group's list and into the page's flat key
                // list; the reuse text step iterates the flat list.
                keyInfos.add(defaultKeyInfo);
                lastkeyboardInfo.add(defaultKeyInfo);
            }
        }
        // The page is only appended after every group is built, and the remark is set on the
        // instance already in the list.
        keyBoardList.add(lastkeyboard);
        lastkeyboard.setRemark(remark);
        return lastkeyboard;

    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes the input stream
     * itself, so callers should not expect to reuse it.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        int len;
        byte[] buffer = new byte[1024];
        while ((len = inputStream.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        inputStream.close();
        bout.flush();
        bout.close();
        return bout.toByteArray();
    }

    /**
     * The bytes are decoded with the platform default charset, which is UTF-8 on Android.
     */
    public static String readAsset(Context context, String name) throws IOException {
        InputStream is = context.getAssets().open(name);
        byte[] data = readStream(is);
        is.close();
        return new String(data);
    }

    /**
     * True for null, empty, or any text without '#'. Example: "#FF0000" gives false and "red"
     * gives true.
     */
    public static boolean isNotColor(String firstViewBackgroundColor) {
        return firstViewBackgroundColor == null || TextUtils.isEmpty(firstViewBackgroundColor) || !firstViewBackgroundColor.contains("#");
    }




    public static String resolveString(Context context, int type, String normal){




        if ((0 == type || 3 == type || KeyTypeUtil.isFunctionKey(type))
                && normal.startsWith("@")&& normal.length()>1) {


            String resName = normal.substring(1, normal.length());

            int resId = ResourceUtilX.getStringId(context,resName);
            if(resId !=0){
                return context.getString(resId);
            }else {
               CommonConstant.warn("找不到资源名"+resName+",keyinfo:");
            }
        }
        return normal;
    }

    /**
     * Reflection helpers that map one JSON key onto a model field of the same name.
     */
    public static class UniversalUtil{


        public static void assignField(Object javaObj, Object parentObj, JSONObject jsonObject,
                                              String key) {
            Pair<Object, Integer> create = JSONFetchUtil.checkValue(jsonObject, key);
            // 501: 从json读取值, 502: 从父对象继承值, 其他状态不赋值
            if (create.second ==  501) {
                // The field is looked up on the target object by the JSON key name, so field names
                // must match the keys exactly.
                Field field = findField(javaObj,  key);
                // 如果不存在这个字段，就直接返回
                if (field == null) {
                    if(IxdaToConfig.DEBUG) {
                        CommonConstant.warn(javaObj.getClass().getName() + "中找不到对象 " + key + "无法进行赋值!");
                    }
                    return;
                }
                Object value = null;
                // The JSON value is read with the default that matches the field's type code.
                // Fields of any other type are logged and set to null.
                switch (fieldType(field)) {
                    case 0:
                        value = JSONFetchUtil.optValue(jsonObject, key, (int) 0);
                        writeField(javaObj,field,  key, value);
                        break;
                    case 1:
                        value = JSONFetchUtil.optValue(jsonObject, key, (boolean) false);
                        writeField(javaObj,field,  key, value);
                        break;
                    case 2:
                        value = (long) JSONFetchUtil.optValue(jsonObject, key, (long) 0);
                        writeField(javaObj,field,  key, value);
                        break;
                    case 3:
                        value =  JSONFetchUtil.optValue(jsonObject, key, (double) 0);
                        writeField(javaObj,field,  key, value);
                        break;
                    case 4:
                        value = JSONFetchUtil.optValue(jsonObject, key, (String) null);
                        writeField(javaObj,field,  key, value);
                        break;
                    default:
                        CommonConstant.error("对象" + javaObj.getClass().getName() + "中的字段" + key + "不能使用," + "当前的类型是:" + field.getType().getName() + "," +
                                "支持的类型,double,int ,boolean,long,string" + "你所添加的字段应该是jsonobject没有的");
                        writeField(javaObj,field,  key, value);
                        break;
                }
            } else if (create.second == 502 && parentObj!= null) {
                // The field is read from the parent and then looked up again by name on the
                // target, so both classes must declare a field with that name.
                Field field = findField(parentObj,  key);
                // 如果不存在这个字段，就直接返回
                if (field == null) {
                    ILove.error("JSONParseKeybroadUtil", javaObj.getClass().getName() +"cannot extend " + " from " + parentObj.getClass().getName() +
                            ",because parentfield " + key +" not exist!");
                    return;
                }
                Object value = null;
                value = getFieldValue(parentObj,  field,  key);
                // A null from the parent, caused by a missing or unreadable field, becomes a zero
                // or false default for the primitive type codes and stays null otherwise.
                if(value == null){
                    switch (fieldType(field)) {
                        case 0:
                            value =  0;
                            break;
                        case 1:
                            value = false;
                            break;
                        case 2:
                            value = 0;
                            break;
                        case 3:
                            value = 0.0;
                            break;
                    }
                }

                UniversalUtil.setFieldValue(javaObj,  key, value);
            }
        }

        /**
         * Maps a field type to a code: int 0, boolean 1, long 2, double 3, String 4, and anything
         * else 5. assignField switches on these codes.
         */
        private static int fieldType(Field field){
            if (field.getType() == int.class) {
                return 0;
            } else if (field.getType() == boolean.class) {
                return 1;
            } else if (field.getType() == double.class) {
                return 3;
            } else if (field.getType() == long.class) {
                return 2;
            } else if (field.getType() == double.class) {
                return 2;
            }else if (field.getType() == String.class) {
                return 4;
            } else {
                return 5;
            }
        }

        /**
         * Returns null when the field is null or cannot be read, logging only at debug level;
         * assignField relies on that null to apply its defaults.
         */
        public static Object getFieldValue( Object javaObj, Field field, String key) {
            Object value = null;
            try {
                if(field!=null){
                    value = field.get(javaObj);
                }else{
                    ILove.debug("JSONParseKeybroadUtil", "get " + javaObj.getClass().getName() + " key:" + key + "的值失败 " + "当前对象没有定义此字段!");
                }


            } catch (IllegalAccessException e) {
                ILove.debug("JSONParseKeybroadUtil", "get " + javaObj.getClass().getName() + " key:" + key + "的值失败 " + e.toString());
            }
            return value;
        }


        public static void setFieldValue( Object javaObj,  String key, Object value) {
            writeField(javaObj,findField(javaObj,  key), key, value);
        }

        /**
         * Failures never propagate: a missing field, a denied access or a value of the wrong type
         * is logged and the field is left unchanged.
         */
        public static void writeField( Object javaObj,Field field,String key, Object value) {
            try {
                if(field == null){
                    ILove.warn("JSONParseKeybroadUtil", "set " + javaObj.getClass().getName() + " key:" + key + "的值" + value + "错误,此Java对象没有定义此字段!");
                    return;
                }
                field.set(javaObj, value);
            } catch (IllegalAccessException e) {
                ILove.debug("JSONParseKeybroadUtil", " setValue IllegalAccessException set " + javaObj.getClass().getName() + " key:" + key + "的值" + value + "错误," + e.toString());
            } catch (IllegalArgumentException e) {
                ILove.warn("JSONParseKeybroadUtil", " setValue IllegalArgumentException set " + javaObj.getClass().getName() + " key:" + key + "的值" + value + "错误," + e.toString() + ",类型错误");
            }
        }

        /**
         * getField finds public fields, including inherited ones; only when that fails are
         * non-public fields searched along the class chain.
         */
        public static Field findField(Object javaObj, String key) {
            Field field = null;
            try {
                field = javaObj.getClass().getField(key);
            } catch (NoSuchFieldException e) {
                field = findDeclaredField(javaObj,  key);
            }
            return field;
        }



        /**
         * Walks from the object's class up to, but not including, Object, and makes the first
         * matching declared field accessible before returning it.
         */
        public static Field findDeclaredField(Object javaObj, String key) {
            Class<?> clazz = javaObj.getClass();
            while (clazz != null && clazz != Object.class) {
                try {
                    Field field = clazz.getDeclaredField(key);
                    field.setAccessible(true);
                    if (IxdaToConfig.DEBUG) {
                        ILove.warn("JSONParseKeybroadUtil", "find private field succ " + key + ",suggest set field public In order to improve efficiency");
                    }
                    return field;
                } catch (NoSuchFieldException ex) {
                    clazz = clazz.getSuperclass();
                }
            }

            String clsName = javaObj.getClass().getSimpleName();

            // When the target is itself a JSONObject or JSONArray, the miss is logged as an error
            // instead of a warning, since such an object has no model fields.
            if (clsName.equals(JSONObject.class.getSimpleName()) || clsName.equals(JSONArray.class.getSimpleName())) {
               CommonConstant.error("find private field fail  " + key + " at " + clsName + ".class 是不是传错类型了?");
            } else {
                ILove.warn("JSONParseKeybroadUtil", "find private field fail  " + key + " at " + clsName + ".class");
            }
            return null;
        }
    }
}
