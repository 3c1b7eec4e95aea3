package zhx.application.dialogfragment.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

/**
 * Binds the fragment's calendar RecyclerView: the constructor looks up the required view in the
 * given root and assigns it, and unbind clears the field and the target, so a second unbind throws
 * IllegalStateException.
 */
public class DefaultRangeCalendarFragment_ViewBinding implements Unbinder {
  private DefaultRangeCalendarFragment target;

  public DefaultRangeCalendarFragment_ViewBinding(DefaultRangeCalendarFragment target,
      View source) {
    this.target = target;

    target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DefaultRangeCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyler_view_calendar = null;
  }
}
