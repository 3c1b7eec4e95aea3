/*
 * ButterKnife view binding for SafeSetActivity. The constructors look up the three custom views by
 * id in the given root view and assign them to the activity's fields. unbind nulls them and may
 * run only once.
 */
package zhx.application.activity.safe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.finger.AirFingerButton;
import zhx.application.view.finger.AirGestureButton;
import zhx.application.view.finger.UpdateGestureTextView;

public class SafeSetActivity_ViewBinding implements Unbinder {
  private SafeSetActivity target;

  public SafeSetActivity_ViewBinding(SafeSetActivity target) {
    // With no source view given, the window's decor view is the search root, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SafeSetActivity_ViewBinding(SafeSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error.
    target.tv_update_gpwd = Utils.findRequiredViewAsType(source, R.id.tv_update_gpwd, "field 'tv_update_gpwd'", UpdateGestureTextView.class);
    target.button_gesture = Utils.findRequiredViewAsType(source, R.id.button_gesture, "field 'button_gesture'", AirGestureButton.class);
    target.button_finger_print = Utils.findRequiredViewAsType(source, R.id.button_finger_print, "field 'button_finger_print'", AirFingerButton.class);
  }

  @Override
  public void unbind() {
    SafeSetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_update_gpwd = null;
    target.button_gesture = null;
    target.button_finger_print = null;
  }
}
