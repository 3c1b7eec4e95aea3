package zhx.application.dialogfragment.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

/**
 * Binds the fragment's calendar RecyclerView: the constructor assigns the required view found in
 * the given root, and unbind clears it together with the target, so unbinding twice throws
 * IllegalStateException.
 */
public class OneCalendarFragment_ViewBinding implements Unbinder {
  private OneCalendarFragment target;

  public OneCalendarFragment_ViewBinding(OneCalendarFragment target, View source) {
    this.target = target;

    target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OneCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyler_view_calendar = null;
  }
}
