/*
 * One keyboard key: label text, type, frame, alignment and the two targets that some key types use
 * as content. The frame holds x, y, width and height and is read through getCalcFrame, which uses
 * the shuffled frameRandom for a key in a random group. swapLocationConfig writes those shuffled
 * frames. getkeyContent yields what a key enters, and getUniKey a string to identify it.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel;

import android.text.TextUtils;

import com.ixdato.safekeyboard.jsonparse.interfaces.INode;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.GroupKeysConfig;
import com.ixdato.safekeyboard.kit.KeyTypeUtil;

import java.util.Arrays;

public class KeyConfig extends BaseKeyConfig implements INode {
    public String text; //文案
    public int type;
    /**
     * Default frame for keys whose JSON gives none; each instance gets its own array, but setFrame
     * stores the caller's array as is.
     */
    public double[] frame = new double[]{5, 5, 32, 47.115};
    public String textAlign = null; //left center right
    public String target0;

    /**
     * Position used in place of frame while the key is in a random group; while it is null,
     * getCalcFrame keeps returning frame.
     */
    public double[] frameRandom = null;

    public void setFrameRandom(double[] frameRandom) {
        this.frameRandom = frameRandom;
    }

    public double[] getFrameRandom() {
        return frameRandom;
    }

    public String getText() {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The four position getters all go through getCalcFrame, so they show the random frame when it
     * applies and return 0 only when the chosen array is null.
     */
    public double getX() {
        double[] frame = getCalcFrame();
        return frame == null ? 0 : frame[0];
    }

    public double getY() {
        double[] frame = getCalcFrame();
        return frame == null ? 0 : frame[1];
    }

    public double[] getFrame() {
        return frame;
    }

    public void setFrame(double[] frame) {
        this.frame = frame;
    }

    public double getWidth() {
        double[] frame = getCalcFrame();
        return frame == null ? 0 : frame[2];
    }

    public double getHeight() {
        double[] frame = getCalcFrame();
        return frame == null ? 0 : frame[3];
    }

    /**
     * frameRandom wins only when all of these hold: type is 2, parentSecond is a GroupKeysConfig
     * with isRandom equal to 1, and frameRandom is not null. Otherwise the layout frame is
     * returned. The stored array itself is returned, so writing into it moves the key.
     */
    public double[] getCalcFrame() {
        //只有在混合键盘，且为随机配置时，使用frameRandom
        if (type == 2) {
            if (parentSecond != null && parentSecond instanceof GroupKeysConfig && ((GroupKeysConfig) parentSecond).isRandom == 1) {
                double[] tt = frameRandom;
                if (frameRandom != null) {
                    return tt;
                }
            }
        }

        return frame;
    }

    /**
     * A null or empty target0 comes back as a single space, not an empty string.
     */
    public String getTarget0() {
        if(TextUtils.isEmpty(target0)){
            return " ";
        }
        return target0;
    }

    public void setTarget0(String target0) {
        this.target0 = target0;
    }

    public String getTarget1() {
        return target1;
    }

    public void setTarget1(String target1) {
        this.target1 = target1;
    }

    public String target1;


    /**
     * Keys accepted by KeyTypeUtil.isThirdKeyType yield target0, so an empty target gives " ";
     * every other key yields its text, with null read as "".
     */
    public String getkeyContent() {
        if (KeyTypeUtil.isThirdKeyType(getType())) {
            return getTarget0();
        } else {
            return text == null ? "" : text;
        }

    }

    @Override
    public String toString() {
        return super.toString() + "-{" +
                "text='" + text + '\'' +
                ", type=" + type +
                ", frame=" + Arrays.toString(frame) +
                ", parent=" + parent +
                '}';
    }

    /**
     * Shallow like BaseKeyConfig.clone: the copy shares the frame and frameRandom arrays, so
     * writing into one array moves both keys.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Second parent link, kept apart from parent; getCalcFrame reads it to find the enclosing
     * group and its isRandom flag.
     */
    public INode parentSecond;
    //交换此按键所属的键盘的位置信息
    public void swapLocationConfig(KeyConfig configSwap) {
        // Saves the other key's current frame before anything is overwritten, then gives it this
        // key's frame. Both keys end with frameRandom set, but getCalcFrame shows the swap only
        // for keys with type 2 in a random group. The arrays are exchanged, not copied.
        double[] old = configSwap.getCalcFrame();
        configSwap.setFrameRandom(getCalcFrame());
        this.setFrameRandom(old);
    }


    /**
     * When the text is empty, falls back to toString, so an unlabelled key is identified by its
     * printed fields and the key changes whenever any printed field changes.
     */
    public String getUniKey() {
        return TextUtils.isEmpty(getText()) ? toString() : getText();
    }

    public String getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public String getImgPosition() {
        return imgPosition;
    }

    public void setImgPosition(String position) {
        this.imgPosition = position;
    }

    public String imgPosition = "left"; // 文本与图片的显示顺序
    private int groupIndex; // 所属键盘组index
    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }
}
