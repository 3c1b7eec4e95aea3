// Stand-in for com.gyf.barlibrary.ImmersionBar (ImmersionBar 2.x), which no registry here serves.
// Does what the app asks of it: colours the navigation bar, pads the title bar below the status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class ImmersionBar {
    private final Activity mActivity;
    private final Window mWindow;
    private int mNavigationBarColor = -1;
    private int mTitleBarId;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity, Window window) {
        mActivity = activity;
        mWindow = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow());
    }

    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar(activity, dialog.getWindow());
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        mNavigationBarColor = colorRes;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        mTitleBarId = viewId;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        if (mWindow == null) {
            return;
        }
        if (mNavigationBarColor != -1 && Build.VERSION.SDK_INT >= 21) {
            mWindow.setNavigationBarColor(mActivity.getResources().getColor(mNavigationBarColor));
        }
        if (mTitleBarId != 0) {
            View titleBar = mWindow.findViewById(mTitleBarId);
            if (titleBar != null && titleBar.getTag(mTitleBarId) == null) {
                int top = getStatusBarHeight(mActivity);
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + top,
                        titleBar.getPaddingRight(), titleBar.getPaddingBottom());
                titleBar.setTag(mTitleBarId, Boolean.TRUE);
            }
        }
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void destroy() {
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
