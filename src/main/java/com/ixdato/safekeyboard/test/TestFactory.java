/*
 * Builds a demo keyboard by reading and parsing the asset ixdato/ixdato.bin into a JSONKeyConfig
 * and making a ScaleRatioKit from the display's pixel size. It fills a full-width FrameLayout with
 * one view per key, each created by KeyWithViewHelper.createKeyView. Body views take the keys of
 * page 0, and header views take the header components. When loading gives null, the layout is
 * returned with no children.
 */
package com.ixdato.safekeyboard.test;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixdato.safekeyboard.jsonparse.DataParseUtil;
import com.ixdato.safekeyboard.jsonparse.keymodel.JSONKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyBoardHeaderConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig;
import com.ixdato.safekeyboard.kit.KeyWithViewHelper;
import com.ixdato.safekeyboard.kit.KeyboardHelper;
import com.ixdato.safekeyboard.kit.ScaleRatioKit;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class TestFactory {
    private static final String TAG = "TestFactory";

    /**
     * Returns null on an IOException from reading or parsing. The parsed config is logged through
     * ILove, so it appears only when DEBUG is on.
     */
    private static JSONKeyConfig GenereateKeyBoardFromAssetsStatic(Context context, String path) {
        try {
            String json = DataParseUtil.readAsset(context, path);
            JSONKeyConfig jsonKeyInfo = DataParseUtil.parseKeyboardConfig(json);
            ILove.logWarn(TAG, "jsonKeyInfo:" + jsonKeyInfo);
            return jsonKeyInfo;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static FrameLayout createKeyBoardBodyView(Context context) {
        return createKeyBoardView(context, true);
    }

    public static FrameLayout createKeyBoardHeadView(Context context) {
        return createKeyBoardView(context, false);
    }

    public static FrameLayout createKeyBoardView(Context context, boolean isBody) {
        FrameLayout textKeyboardFL = new FrameLayout(context);
        // Raw pixel sizes, not dp, become the ScreenSize, and updateScale is not called on the kit
        // here.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        final KeyboardHelper.ScreenSize screenSize = new KeyboardHelper.ScreenSize();
        screenSize.width = width;
        screenSize.height = height;
        ScaleRatioKit scaleRatioKit = new ScaleRatioKit(screenSize);

        textKeyboardFL.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        final JSONKeyConfig jsonKeyInfo = GenereateKeyBoardFromAssetsStatic(context,
                "ixdato" + File.separator + "ixdato.bin");

        if (jsonKeyInfo != null) {

            if (isBody) {
                // Index 0 selects the first keyboard page.
                insertBody(textKeyboardFL, scaleRatioKit, jsonKeyInfo, 0);
            } else {
                insertHeader(textKeyboardFL, scaleRatioKit, jsonKeyInfo, 0);
            }
        } else {
            TextView textView = new TextView(context);
            textView.setText("插入失败,json错误");
            textView.setTextColor(Color.RED);
        }
        return textKeyboardFL;
    }

    /**
     * Adds views only when a header config exists and getHidden() returns 0; any other value
     * leaves the layout unchanged.
     */
    private static void insertHeader(FrameLayout textKeyboardFL, ScaleRatioKit scaleRatioKit,
                                     JSONKeyConfig jsonKeyInfo, int i) {
        KeyBoardHeaderConfig keyboardHeadConfig = jsonKeyInfo.getKeyboardHeadConfig();
        if (keyboardHeadConfig == null) {
            return;
        }
        if (keyboardHeadConfig.getHidden() == 0) {
            for (KeyConfig keyConfig :
                    keyboardHeadConfig.getComponent()) {
                textKeyboardFL.addView(KeyWithViewHelper.createKeyView(
                        textKeyboardFL.getContext(), keyConfig, scaleRatioKit));
            }
        }
    }

    /**
     * Rejects a null or empty page list and any index outside 0..size-1, logging the page count
     * and the requested index, then returns false. For example, pageIndex 2 with 2 pages fails.
     * Otherwise it adds one view per key of that page and returns true.
     */
    private static boolean insertBody(FrameLayout textKeyboardFL, ScaleRatioKit scaleRatioKit,
                                      JSONKeyConfig jsonKeyInfo, int pageIndex) {
        List<KeyContainerBroadConfig> pages = jsonKeyInfo.getKeyboardPage();


        //描述：判断数组是否为空或判断数组是否为null
        if (pages == null || pages.isEmpty() || pageIndex >= pages.size() || pageIndex < 0) {
            ILove.logError(TAG, "load keyboardpage fail maxIndex:"
                    + (pages == null ? "null" : pages.size()) + ",expect index: " + pageIndex);
            return false;
        }
        // The current index is recorded before the null-page check, so a null page still leaves
        // the index updated.
        jsonKeyInfo.setCurrentIndex(pageIndex);
        KeyContainerBroadConfig keyboard = pages.get(pageIndex);
        if (keyboard == null) {
            return false;
        }
        for (KeyConfig keyConfig :
                keyboard.getKeys()) {
            textKeyboardFL.addView(KeyWithViewHelper.createKeyView(
                    textKeyboardFL.getContext(), keyConfig, scaleRatioKit));
        }
        return true;
    }
}
