/*
 * Describes a dialog through public fields: title, content, confirm and cancel strings, a confirm
 * colour id, gravity, drawableId, ErrorClickScreenName, and flags for HTML content, touching
 * outside, cancelling and title clicks. Each constructor overload sets one combination of these
 * fields. Every other field keeps its default: false for isShowHtml, isTouchSide and
 * titleHtmlClick, true for isCancel, null for strings and 0 for ints. setCancel and setShowHtml
 * return this, so they can be chained after any constructor to adjust the flags that a given
 * overload does not take.
 */
package zhx.application.bean.dialog;

import java.io.Serializable;

public class DialogInfoModel implements Serializable {
    public String title;
    public String content;
    /**
     * 是否为html代码段
     */
    public boolean isShowHtml = false;
    public String confirmString;
    public String cancelString;
    /**
     * Set only by the overloads that take an int just before cancelString. Every other overload
     * leaves it 0.
     */
    public int confirmColorId;

    /**
     * 是否可点击弹框之外，消失弹框
     */
    public boolean isTouchSide = false;

    /**
     * 是否可点击取消消失弹框
     */
    public boolean isCancel = true;

    /**
     * No constructor or chained setter assigns this, so it changes only by writing the public
     * field directly.
     */
    public String ErrorClickScreenName;

    /**
     * title支持点击跳转，默认不可点击
     */
    public boolean titleHtmlClick = false;

    /**
     * 显示类型(text)
     */
    public int gravity;

    /**
     * Set only by the (title, content, confirmString, int) overload. The (String, int) overload
     * stores its int in gravity instead, so passing an int through the wrong shape fills the other
     * field.
     */
    public int drawableId;

    public DialogInfoModel(String content, String confirmString) {
        this.content = content;
        this.confirmString = confirmString;
    }

    /**
     * Unlike the (String, boolean) overload below, this one also sets confirmString.
     */
    public DialogInfoModel(String content, String confirmString, boolean isTouchSide) {
        this.content = content;
        this.confirmString = confirmString;
        this.isTouchSide = isTouchSide;
    }

    /**
     * The single string here is content, not title. With no confirmString passed, that field stays
     * null.
     */
    public DialogInfoModel(String content, boolean isTouchSide) {
        this.content = content;
        this.isTouchSide = isTouchSide;
    }

    /**
     * The only constructor that can make isCancel false. Otherwise, setCancel(false) has to be
     * chained.
     */
    public DialogInfoModel(String content, boolean isTouchSide, boolean isCancel) {
        this.content = content;
        this.isTouchSide = isTouchSide;
        this.isCancel = isCancel;
    }

    public DialogInfoModel(String title, boolean isShowHtml, String content, String confirmString) {
        this.title = title;
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
    }

    /**
     * The widest overload. Only gravity, drawableId, isCancel and ErrorClickScreenName are left at
     * their defaults.
     */
    public DialogInfoModel(String title, boolean isShowHtml, String content, String confirmString, int confirmColorId, String cancelString, boolean titleHtmlClick, boolean isTouchSide) {
        this.title = title;
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
        this.confirmColorId = confirmColorId;
        this.cancelString = cancelString;
        this.titleHtmlClick = titleHtmlClick;
        this.isTouchSide = isTouchSide;
    }

    /**
     * Same as the wide overload but without title and isTouchSide, which stay null and false.
     */
    public DialogInfoModel(boolean isShowHtml, String content, String confirmString, int confirmColorId, String cancelString, boolean titleHtmlClick) {
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
        this.confirmColorId = confirmColorId;
        this.cancelString = cancelString;
        this.titleHtmlClick = titleHtmlClick;
    }

    public DialogInfoModel(String content, String confirmString, String cancelString) {
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
    }

    /**
     * Like the three-string overload, with a confirm colour id placed between confirmString and
     * cancelString.
     */
    public DialogInfoModel(String content, String confirmString, int confirmColorId, String cancelString) {
        this.content = content;
        this.confirmString = confirmString;
        this.confirmColorId = confirmColorId;
        this.cancelString = cancelString;
    }

    /**
     * This overload and the two below share the leading (title, content, confirmString). The type
     * of the fourth argument picks the field it fills: a boolean sets isTouchSide, an int sets
     * drawableId, and a String sets cancelString. For example, (t, c, ok, 5) sets drawableId to 5.
     */
    public DialogInfoModel(String title, String content, String confirmString, boolean isTouchSide) {
        this.title = title;
        this.content = content;
        this.confirmString = confirmString;
        this.isTouchSide = isTouchSide;
    }

    public DialogInfoModel(String title, String content, String confirmString, int drawableId) {
        this.title = title;
        this.content = content;
        this.confirmString = confirmString;
        this.drawableId = drawableId;
    }

    /**
     * The only place gravity is assigned. No confirm or cancel strings are set.
     */
    public DialogInfoModel(String content, int gravity) {
        this.content = content;
        this.gravity = gravity;
    }

    public DialogInfoModel(String title, String content, String confirmString, String cancelString) {
        this.title = title;
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
    }

    /**
     * The four-string overload plus isTouchSide.
     */
    public DialogInfoModel(String title, String content, String confirmString, String cancelString, boolean isTouchSide) {
        this.title = title;
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
        this.isTouchSide = isTouchSide;
    }

    /**
     * The leading boolean sets isShowHtml, which keeps this overload apart from the four-string
     * one that starts with title.
     */
    public DialogInfoModel(boolean isShowHtml, String content, String confirmString, String cancelString) {
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
    }

    /**
     * Sets content only. All other fields keep their defaults.
     */
    public DialogInfoModel(String content) {
        this.content = content;
    }

    public DialogInfoModel(String title, boolean isShowHtml, String content, String confirmString, String cancelString) {
        this.title = title;
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
    }

    public DialogInfoModel(String title, boolean isShowHtml, String content, String confirmString, String cancelString, boolean titleHtmlClick) {
        this.title = title;
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
        this.titleHtmlClick = titleHtmlClick;
    }

    /**
     * Returns this, so it chains, for example new DialogInfoModel(text).setCancel(false).
     */
    public DialogInfoModel setCancel(boolean cancel) {
        isCancel = cancel;
        return this;
    }

    /**
     * Chainable, and lets overloads without an isShowHtml parameter still mark content as HTML.
     */
    public DialogInfoModel setShowHtml(boolean showHtml) {
        isShowHtml = showHtml;
        return this;
    }
}
