/*
 * Binds the views of a single-leg flight row into a ChoosePositionsActivity.ViewHolder, using the
 * same ids as the first-leg views of the two-segment holder. Each view is required and cast to its
 * declared type at construction, and unbind nulls every field once.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class ChoosePositionsActivity$ViewHolder_ViewBinding implements Unbinder {
  private ChoosePositionsActivity.ViewHolder target;

  /**
   * source is the row's root view; a row layout that lacks any of these ids, or has a view of a
   * different class, fails here.
   */
  public ChoosePositionsActivity$ViewHolder_ViewBinding(ChoosePositionsActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.routeText = Utils.findRequiredViewAsType(source, R.id.route_text, "field 'routeText'", TextView.class);
    target.depCity = Utils.findRequiredViewAsType(source, R.id.depCity, "field 'depCity'", TextView.class);
    target.desCity = Utils.findRequiredViewAsType(source, R.id.desCity, "field 'desCity'", TextView.class);
    target.istTransit = Utils.findRequiredViewAsType(source, R.id.istTransit, "field 'istTransit'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.startNue = Utils.findRequiredViewAsType(source, R.id.startNue, "field 'startNue'", TextView.class);
    target.airlineName = Utils.findRequiredViewAsType(source, R.id.airlineName, "field 'airlineName'", TextView.class);
    target.craf = Utils.findRequiredViewAsType(source, R.id.craf, "field 'craf'", TextView.class);
    target.tvDinner = Utils.findRequiredViewAsType(source, R.id.tv_dinner, "field 'tvDinner'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.endNue = Utils.findRequiredViewAsType(source, R.id.endNue, "field 'endNue'", TextView.class);
    // The airline image and flight time are bound after the text fields; the order does not matter
    // because each lookup stands alone.
    target.air_line_img = Utils.findRequiredViewAsType(source, R.id.air_line_img, "field 'air_line_img'", ImageView.class);
    target.flyTime = Utils.findRequiredViewAsType(source, R.id.flyTime, "field 'flyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoosePositionsActivity.ViewHolder target = this.target;
    // A second call throws; target doubles as the flag that the binding is still active.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeText = null;
    target.depCity = null;
    target.desCity = null;
    target.istTransit = null;
    target.startDate = null;
    target.startTime = null;
    target.startNue = null;
    target.airlineName = null;
    target.craf = null;
    target.tvDinner = null;
    target.endDate = null;
    target.endtime = null;
    target.endNue = null;
    target.air_line_img = null;
    target.flyTime = null;
  }
}
