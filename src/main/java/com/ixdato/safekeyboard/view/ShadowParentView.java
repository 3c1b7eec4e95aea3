/*
 * A FrameLayout that paints shadows for its children on its own canvas in onDraw, which runs
 * before the children draw, so each shadow lies behind its view. A child takes part by
 * implementing ITarget, whose ShadowHelper draws only when its shadow is enabled, or the nested
 * ShadowI, which always draws. Construction turns on drawing and software rendering, and the
 * accessibility overrides make the layout expose no actions, events or node information.
 */
package com.ixdato.safekeyboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.FrameLayout;

import com.ixdato.safekeyboard.jsonparse.interfaces.ITarget;

/**
 * 描述：为了给带阴影的View添加父布局
 */
public class ShadowParentView extends FrameLayout {

    public ShadowParentView(Context context) {
        super(context);
        initView(context);
    }

    public ShadowParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShadowParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ShadowParentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor ends here. A ViewGroup normally skips onDraw, so setWillNotDraw(false) is
     * needed or no shadow appears. Disabling motion-event splitting keeps extra pointers from
     * being routed to a different child during a gesture.
     */
    private void initView(Context context) {
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setMotionEventSplittingEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);

            // ITarget is checked first, so a child that implements both interfaces is drawn only
            // through its ShadowHelper. The bounds passed are the child's layout position and
            // measured size, in this parent's coordinates.
            if (childAt instanceof ITarget) {
                ShadowHelper helper = ((ITarget) childAt).getShadowHelper();
                if (helper.isShadowEnabled()) {
                    int left = childAt.getLeft();
                    helper.drawShadow(canvas, childAt.getLeft(), childAt.getTop(), childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
                }
            } else if (childAt instanceof ShadowI) {
                int left = childAt.getLeft();
                ((ShadowI) childAt).drawShadow(canvas, childAt.getLeft(), childAt.getTop(), childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
            }
        }
    }

    /**
     * All the accessibility hooks below do nothing or report nothing. Actions are refused, events
     * are neither populated nor sent, and no node provider or node details are given.
     */
    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return false;
    }

    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {

    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        return null;
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {

    }

    /**
     * Implemented by children that draw their own shadow, unconditionally, on every draw of the
     * parent, within the child's rectangle as computed in onDraw.
     */
    public interface ShadowI {
        void drawShadow(Canvas canvas, int left, int top, float width, float height);
    }
}
