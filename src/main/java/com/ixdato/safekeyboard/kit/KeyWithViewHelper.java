/*
 * Builds and styles the Android view for one keyboard key from its KeyConfig.
 * createKeyViewWithPage scales the key's frame through ScaleRatioKit into
 * FrameLayout.LayoutParams, picks a KeyImageView or KeyWrapView from the key type and content,
 * then applies font, text color, background and shadow. Background colors go through
 * applyBackgroundStates, which builds a plain or pressed-state drawable with ShapeUtil; background
 * images go through applyPicBackground onto IPicBackground views. applyChildStyles repeats the
 * background and text color steps for keys already placed in a layout. Page, key and group indexes
 * are used only to build locations for warning messages.
 */
package com.ixdato.safekeyboard.kit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdato.safekeyboard.constants.CommonConstant;
import com.ixdato.safekeyboard.fieldinfo.FontInfo;
import com.ixdato.safekeyboard.fix.Except;
import com.ixdato.safekeyboard.jsonparse.JSONFetchUtil;
import com.ixdato.safekeyboard.jsonparse.JSONTypeUtil;
import com.ixdato.safekeyboard.jsonparse.interfaces.INode;
import com.ixdato.safekeyboard.jsonparse.interfaces.IPicBackground;
import com.ixdato.safekeyboard.jsonparse.interfaces.ITarget;
import com.ixdato.safekeyboard.jsonparse.keymodel.BaseKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.FunKeyInfo;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig;
import com.ixdato.safekeyboard.test.ILove;
import com.ixdato.safekeyboard.view.ISetText;
import com.ixdato.safekeyboard.view.IShadowHolder;
import com.ixdato.safekeyboard.view.KeyImageView;
import com.ixdato.safekeyboard.view.KeyWrapView;
import com.ixdato.safekeyboard.view.ShadowHelper;

import java.io.File;

public class KeyWithViewHelper {

    /**
     * Shared across all calls and overwritten each time a key with a font name loads its typeface,
     * so it holds only the most recent one.
     */
    private static Typeface loadedTypeface;

    /**
     * Passes page index -1, key and group index 0 and no container. Messages therefore show page
     * -1, and the switching background state is never used.
     */
    public static View createKeyView(Context context, KeyConfig key, ScaleRatioKit ratio) {
        return createKeyViewWithPage(context,key,ratio,-1,0,0,null);
    }

    public static View createKeyViewWithPage(Context context, KeyConfig key, ScaleRatioKit ratio, int pageIndex, int keyIndex, int groupIndex, KeyContainerBroadConfig keyboads) {
        View button;
        // Width and x scale with scaleWidth, height and y with scaleHeight, and each is then
        // truncated to int.
        int width = (int) ratio.scaleWidth((float) key.getWidth());
        int high = (int) ratio.scaleHeight((float) key.getHeight());
        int x = (int) ratio.scaleWidth((float) key.getX());
        int y = (int) ratio.scaleHeight((float) key.getY());
        FrameLayout.LayoutParams layoutParams;
        // Type 0 keys become WRAP_CONTENT wide, but only in the textAlign branch; without
        // textAlign the scaled width is used.
        int alignedWidth = width;
        if (key.getType() == 0){
            alignedWidth = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        if (key.getTextAlign() != null){
            layoutParams = new FrameLayout.LayoutParams(alignedWidth,high);
            switch (key.getTextAlign()){
                case "left":
                    layoutParams.gravity = Gravity.LEFT;
                    layoutParams.leftMargin = x;//只设x，一定是左对齐的。
                    break;
                // x is reused here as the distance from the right edge. For example, x=20 with
                // right alignment leaves a 20 px gap on the right.
                case "right":
                    layoutParams.gravity = Gravity.RIGHT;
                    //设置了右边距,一定是右对齐
                    layoutParams.rightMargin = x;
                    break;
                case "center":
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    layoutParams.rightMargin = 0;//居中对齐,只能是中间对齐,不允许左右对齐了,
                    layoutParams.leftMargin = 0;
                    break;
            }
            // A textAlign value other than left, right or center matches no case, so no gravity or
            // horizontal margin is set and only this top margin applies.
            layoutParams.topMargin = y;
        }else {
            // Without textAlign the key is placed at (x, y) measured from the parent's top-left
            // corner.
            layoutParams = new FrameLayout.LayoutParams(width, high);
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
        }
        // Type 1 keys get only their image; this method applies no background or shadow to them.
        if (key.getType() == 1) {
            KeyImageView keyImageView = new KeyImageView(context);
            button = keyImageView;
            keyImageView.applyKeyConfig(key,ratio);
            keyImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Drawable keyImage = JSONFetchUtil.getKeyImage(context, key);
            if (keyImage != null) {
                keyImageView.setImageDrawable(keyImage);
            }
        } else if (JSONTypeUtil.isEmptyTextKey(key)) {//按钮的字符串,图片都是空的,只有背景色.
            KeyImageView keyImageView = new KeyImageView(context);
            button = keyImageView;
            keyImageView.applyKeyConfig(key,ratio);
            keyImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Drawable keyImage = JSONFetchUtil.getKeyImage(context, key);
            if (keyImage != null) {
                keyImageView.setImageDrawable(keyImage);
            }
            // This is true only when a container is passed and reports switching.
            boolean isSwithing = keyboads!=null && keyboads.isSwithing();
            applyBackground(context,key,pageIndex,keyIndex,groupIndex,button,isSwithing);
            applyShadow(context,key,ratio,pageIndex,keyIndex,groupIndex,button);
        } else {//按钮上字符天然不为空.
            KeyWrapView keyView;
            boolean isFunKeyInfo = key instanceof FunKeyInfo;
            boolean hasImage = isFunKeyInfo && JSONTypeUtil.hasImage(key);
            if (isFunKeyInfo && hasImage) {
                keyView = new KeyWrapView(context);
                keyView.applyKeyConfig(key,ratio);
                Drawable keyImage = JSONFetchUtil.getKeyImage(context, key);
                if (keyImage != null) {
                    keyView.setDrawableLeftOrRight(keyImage);
                }
            } else {
                keyView = new KeyWrapView(context);
                keyView.applyKeyConfig(key,ratio);
                Drawable keyImage = JSONFetchUtil.getKeyImage(context, key);
                if (keyImage != null) {
                    keyView.setDrawableLeftOrRight(keyImage);
                }
            }
            ((ITarget) keyView).applyKeyConfig(key, ratio);
            button = keyView;
            //===设置字体.
            if (key.getFont() != null) {
                float size = (float) (key.getFont().getSize());
                FontInfo fontInfo = key.getFont();
                if (!TextUtils.isEmpty(fontInfo.getName())){
                    try {
                        // The font is loaded from fonts/<name>.ttf through FontCacheUtil. On
                        // failure a warning is reported, and the view keeps its current typeface
                        // while the size below is still set.
                        loadedTypeface = FontCacheUtil.loadTypeface("fonts"+ File.separator+fontInfo.getName()+".ttf", context);
                        keyView.setTypeface(loadedTypeface);
                    } catch (Exception e) {
                        CommonConstant.reportWarning(key.getText() + "控件设置的字体/assets/fonts/" + fontInfo.getName() + ".ttf加载失败" + describeKeyPosition(pageIndex, keyIndex, groupIndex) + e.toString());
                    }
                }
                // The size is scaled with scaleFullHeight and set as raw pixels (COMPLEX_UNIT_PX).
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ratio.scaleFullHeight(size));
            } else {
                // Without a font, neither typeface nor text size is set; only a warning is
                // reported.
                String describe = describeKeyPosition(pageIndex, keyIndex, groupIndex);
                CommonConstant.reportWarning(key.getText() + "控件没有设置字体," + describe);
            }
            //======设置颜色
            applyTextColor(key,keyView);
            //============
            String text;
            // A null or empty text becomes an empty string.
            if (!TextUtils.isEmpty(key.getText())) {
                text = key.getText();
            } else {
                text = "";
            }
            keyView.setText(text);
            keyView.setGravity(Gravity.CENTER);
            boolean isSwithing = keyboads!=null && keyboads.isSwithing();
            applyBackground(context,key,pageIndex,keyIndex,groupIndex,button,isSwithing);
            applyShadow(context,key,ratio,pageIndex,keyIndex,groupIndex,button);

        }
        // Every branch ends here, so each key view is clickable and carries the layout params
        // built above.
        button.setClickable(true);
        button.setLayoutParams(layoutParams);
        return button;
    }

    /**
     * With a touch text color, a ColorStateList is built from the normal and touch colors;
     * otherwise a single color is set. All colors go through Except.parseColorLogged with the key.
     */
    private static void applyTextColor(KeyConfig key, ISetText button) {//======设置颜色
        if (key.hasTouchPressTextColorEffect()) {//设置了点击事件的下文字颜色
            String textColor_b = key.getTextColor();
            String textColor_touch = key.getTextColor_touch();
            button.setTextColor(ShapeUtil.createColorStateList(Except.parseColorLogged(textColor_b,key),
                    Except.parseColorLogged(textColor_touch,key)));
        } else {
            int textcolor = Except.parseColorLogged(key.getTextColor(),key);
            button.setTextColor(textcolor);
        }
    }

    /**
     * A visible background image is applied first, and a background color can still be applied
     * afterwards, because the image check does not exclude the branches below.
     */
    public static void applyBackground(Context context, KeyConfig key, int pageIndex, int keyIndex, int groupIndex, View button, boolean isSwithing) {

        if (JSONTypeUtil.isVisibleColor(key.getBackgroundImag())) {//背景图片支持点击态
            applyPicBackground(context, key, button, "无法设置背景图片,因为当前空间不只支持哈!uiName:" + button.getClass().getName() + describeKeyPosition(pageIndex, keyIndex, groupIndex));
        }
        // With switching on, a type-7 key uses its alternate background_b colors. Such a key must
        // be a FunKeyInfo, or the cast throws ClassCastException.
        if (isSwithing && key.getType() == 7) {
            FunKeyInfo funKeyInfo = (FunKeyInfo) key;
            if (JSONTypeUtil.isVisibleColor(funKeyInfo.getBackground_b())) {//背景色不透明
                applyBackgroundStates(context, key, button, funKeyInfo.getBackground_b(), funKeyInfo.getBackground_b_touch());
            } else {//背景色不可见
                if (KeyTypeUtil.isBasicKeyType(key.getType())) {//普通按键的背景色--界面上肯定不可见
                } else {
                }
            }
        } else if (JSONTypeUtil.isVisibleColor(key.getBackground())) {//背景色不透明
            // Otherwise the regular background and background_touch colors are used.
            applyBackgroundStyle(context, key, button);
        } else {//背景色不可见
            if (KeyTypeUtil.isBasicKeyType(key.getType())) {//普通按键的背景色--界面上肯定不可见
            } else {
            }
        }
    }


    /**
     * A shadow is drawn only for a key that has no background image and does have a shadow, and
     * only on a view implementing IShadowHolder; any other view is reported as fatal.
     */
    private static void applyShadow(Context context, KeyConfig key, ScaleRatioKit ratio, int pageIndex, int keyIndex, int groupIndex, View button) {
        if (TextUtils.isEmpty(key.getBackgroundImag())) {
            //有配置阴影
            if (key.hasShadow()) {
                if (button instanceof IShadowHolder){
                    ShadowHelper shadowHelper = ((IShadowHolder) button).getShadowHelper();//按钮背景的阴影效果
                    // Shadow size and y offset scale with height and the x offset with width,
                    // matching how the frame was scaled.
                    int shadowLevel = (int) ratio.scaleHeight((float) key.getShadow().getSize());//适配阴影
                    int x = (int) ratio.scaleWidth(key.getShadow().getX());
                    int y = (int) ratio.scaleHeight(key.getShadow().getY());
                    if (!TextUtils.isEmpty(key.getBackground())) {//当前key中有背景色,则使用该背景色内层填充
                        shadowHelper.setFillColor(Except.parseColor(key.getBackground()));
                    } else {
                        if (key.getParent() != null) {
                            INode parent;
                            // The empty-bodied loop climbs getParent() to the topmost node. A fill
                            // color is chosen below only when that root is a BaseKeyConfig.
                            for (parent = key.getParent(); parent.getParent() != null; parent = parent.getParent()) ;
                            if (parent instanceof BaseKeyConfig) {
                                String background = key.getBackground();
                                if (!TextUtils.isEmpty(background)) {
                                    shadowHelper.setFillColor(Except.parseColorLogged(background,key));
                                } else {//没有内存填充色.
                                    shadowHelper.setFillColor(Color.WHITE);
                                    ILove.logWarn("KeyWithViewHelper", "not set background color, so set color wrhite,ignore ," + key + describeKeyPosition(pageIndex, keyIndex, groupIndex));
                                }
                            }
                        }
                    }
                    // The corner radius goes through IxdatoTool.dpToPx, while shadow size and
                    // offset use the ratio.
                    shadowHelper.setCornerRadius(IxdatoTool.dpToPx(context, key.getCornerRadius()));
                    shadowHelper.setAlphaScale(key.getShadow().getAlpha());//透明度
                    shadowHelper.applyShadow(shadowLevel, x, y, Except.parseColor(key.getShadow().getColor()), false);

                }else {
                    CommonConstant.reportFatal("无法设置shadow,因为"+button.getClass().getName()+"不是IShadowHolder的实例"+describeKeyPosition(pageIndex, keyIndex, groupIndex));
                }
            }
        }
    }

    /**
     * Builds the location suffix for warnings from the three indexes; keys built through
     * createKeyView show page -1.
     */
    private static String describeKeyPosition(int pageIndex, int keyIndex, int groupIndex) {
        return "在键盘第" + pageIndex + "页第" + keyIndex + "个键盘," + "第" + groupIndex + "组";
    }

    /**
     * With a touch background effect the drawable comes from getKeyBackgroundImage; otherwise it
     * is built from backgroundImag alone. A null drawable is skipped silently, and a view that is
     * not an IPicBackground gets the warming text reported as fatal.
     */
    private static void applyPicBackground(Context context, KeyConfig key, View uiControl,String warming) {
        Drawable keyImageBackgroud;
        if (key.hasTouchPressBackgroundEffect()) {//点击按钮有背景颜色
            keyImageBackgroud = JSONFetchUtil.getKeyBackgroundImage(context, key);
        } else {
            keyImageBackgroud = JSONFetchUtil.createKeyDrawable(context, key.getBackgroundImag(),null);
        }
        if (keyImageBackgroud != null) {
            if (uiControl instanceof IPicBackground){
                IPicBackground iPicBackground = (IPicBackground) uiControl;
                iPicBackground.setKeyImageBackgroud(keyImageBackgroud);

            }else{
                CommonConstant.reportFatal(warming);
            }
        }
    }


    /**
     * Re-styles the direct children that implement ITarget and skips basic keys (types 0 and 1)
     * entirely. Here a visible background image excludes the color branch, unlike applyBackground,
     * where both may apply.
     */
    public static void applyChildStyles(ViewGroup layout){
        int childCount = layout.getChildCount();
        for(int i=0;i<childCount;i++){
            View childAt = layout.getChildAt(i);
            if (childAt instanceof ITarget){
                ITarget target = (ITarget) childAt;
                KeyConfig keyInfo = target.getKeyInfo();
                if (!KeyTypeUtil.isBasicKeyType(keyInfo.getType())) {//非普通按键
                    if (JSONTypeUtil.isVisibleColor(keyInfo.getBackgroundImag())) {//背景图片支持点击态
                        String warming = "无法设置背景图片,因为当前空间不只支持哈 " +
                                "父view "+layout.getClass().getName()+",childIndex:"+i;
                        applyPicBackground(childAt.getContext(),keyInfo,childAt,warming);
                    }else if (JSONTypeUtil.isVisibleColor(keyInfo.getBackground())) {//背景色不透明
                        boolean isSwithing = false;
                        // Only type-7 keys look up switching, by climbing to the nearest
                        // KeyContainerBroadConfig ancestor; if there is none, switching stays
                        // false.
                        if (keyInfo.getType() == 7) {
                            INode parent = keyInfo.getParent();
                            while (parent!=null){
                                if (parent instanceof KeyContainerBroadConfig) {
                                    break;
                                }
                                parent = parent.getParent();
                            }
                            if (parent!=null){
                                isSwithing = ((KeyContainerBroadConfig)parent).isSwithing();
                            }
                        }
                        // Because of the instanceof check, a type-7 key that is not a FunKeyInfo
                        // falls back to the regular background.
                        if (isSwithing && keyInfo instanceof FunKeyInfo) {
                            FunKeyInfo funKeyInfo = (FunKeyInfo) keyInfo;
                            applyBackgroundStates(childAt.getContext(), keyInfo,childAt, funKeyInfo.getBackground_b(), funKeyInfo.getBackground_b_touch());
                        } else {
                            applyBackgroundStyle(childAt.getContext(), keyInfo,childAt);
                        }
                    }else {//背景色不可见
                        if (KeyTypeUtil.isBasicKeyType(keyInfo.getType())) {//普通按键的背景色--界面上肯定不可见
                        }
                    }

                    // Text color is reapplied only for keys that are not empty-text keys, and only
                    // to KeyWrapView targets whose inner TextView implements ISetText.
                    if (!(keyInfo.getType() == 1|| JSONTypeUtil.isEmptyTextKey(keyInfo))) {//按钮上字符天然不为空.
                        if (target instanceof KeyWrapView) {
                            KeyWrapView keyView = (KeyWrapView) target;
                            TextView btnView = keyView.getTextView();
                            if (btnView instanceof ISetText){
                                applyTextColor(keyInfo, (ISetText) btnView);
                            }
                        }

                    }
                }

            }
        }
    }

    public static void applyBackgroundStyle(Context context, KeyConfig key, View view) {
        applyBackgroundStates(context, key, view,key.getBackground(),key.getBackground_touch());
    }

    /**
     * With a touch effect, a state list of two ShapeUtil drawables is set that differ only in fill
     * color; border width, border color, alpha and corner radius come from the key for both.
     * Without a touch effect only the normal color is used, and background_touch is ignored.
     */
    public static void applyBackgroundStates(Context context, KeyConfig key, View view, String background,String background_touch){
        if (key.hasTouchPressBackgroundEffect()) {//点击按钮有背景颜色
            double borderWidth = key.getBorderWidth();
            int borderColor = key.getBorderColor();
            int borderColorAlpla = key.getBorderColorAlpha255();
            int cornerRadius = key.getCornerRadius();
            view.setBackgroundDrawable(ShapeUtil.createStateListDrawable(
                    ShapeUtil.createGradientDrawable(context, Except.parseColor(background), borderWidth, borderColor, borderColorAlpla, 0, 0, cornerRadius),
                    ShapeUtil.createGradientDrawable(context, Except.parseColor(background_touch), (float) key.getBorderWidth(), key.getBorderColor(), key.getBorderColorAlpha255(), 0, 0, key.getCornerRadius())));
        } else {
            view.setBackgroundDrawable(ShapeUtil.createGradientDrawable(context, Except.parseColor(background), key.getBorderWidth(), key.getBorderColor(), key.getBorderColorAlpha255(), 0, 0, key.getCornerRadius()));
        }
    }
}
