/*
 * Connects an international flight search screen to its layout: the constructor finds two required
 * views under a root view and stores them in the screen's fields, and unbind clears both fields.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class IntlFlightSearchActivity_ViewBinding implements Unbinder {
  private IntlFlightSearchActivity target;

  public IntlFlightSearchActivity_ViewBinding(IntlFlightSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public IntlFlightSearchActivity_ViewBinding(IntlFlightSearchActivity target, View source) {
    this.target = target;

    target.normalBookingImage = Utils.findRequiredViewAsType(source, R.id.normal_booking_image, "field 'normalBookingImage'", ImageView.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntlFlightSearchActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalBookingImage = null;
    target.noticeLayout = null;
  }
}
