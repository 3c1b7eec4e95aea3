/*
 * TextView for key labels that opts out of accessibility: it populates and dispatches no
 * accessibility events, fills in no node info, offers no node provider, refuses every
 * accessibility action and discards events sent to it. setText(String) only forwards to TextView.
 */
package com.ixdato.safekeyboard.view;

import android.content.Context;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.TextView;

/**
 * Description: TextView that exposes nothing to accessibility services.
 */
public class ProxyTextView extends TextView implements ISetText {


    public ProxyTextView(Context context) {
        super(context);

    }

    @Override
    public void setText(String text) {
        super.setText(text);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return false;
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

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        return null;
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        return false;
    }

    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {

    }
}
