/*
 * Looks up the views of one list row that shows a two-segment flight: a first leg, a transit stop
 * and a second leg. It stores them in the fields of a ChoosePositionsActivity.ViewHolder1. Every
 * lookup is required, so the constructor fails at the first id that is missing from the row or
 * bound to a different widget class. No click listeners are attached, so unbind only clears the
 * holder's fields, and it may be called once.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class ChoosePositionsActivity$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind nulls it to mark the binding as cleared.
   */
  private ChoosePositionsActivity.ViewHolder1 target;

  /**
   * source is the row's root view, and ids are searched only beneath it, so the same ids can
   * repeat in every row of the list.
   */
  public ChoosePositionsActivity$ViewHolder1_ViewBinding(ChoosePositionsActivity.ViewHolder1 target,
      View source) {
    this.target = target;

    // The description string names the field when the lookup reports a missing or mistyped view.
    target.air_line_img = Utils.findRequiredViewAsType(source, R.id.air_line_img, "field 'air_line_img'", ImageView.class);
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
    // The transit place and time come next, then the second leg's views, which have the same kinds
    // of fields as the first leg's above.
    target.transitPlace = Utils.findRequiredViewAsType(source, R.id.transit_place, "field 'transitPlace'", TextView.class);
    target.transitTime = Utils.findRequiredViewAsType(source, R.id.transit_time, "field 'transitTime'", TextView.class);
    target.secondStartDate = Utils.findRequiredViewAsType(source, R.id.secondStartDate, "field 'secondStartDate'", TextView.class);
    target.secondStartTime = Utils.findRequiredViewAsType(source, R.id.secondStartTime, "field 'secondStartTime'", TextView.class);
    target.secondStartNue = Utils.findRequiredViewAsType(source, R.id.secondStartNue, "field 'secondStartNue'", TextView.class);
    // The second leg has its own airline image view, separate from air_line_img, so each leg can
    // show a different airline.
    target.secondAirLineImg = Utils.findRequiredViewAsType(source, R.id.second_air_line_img, "field 'secondAirLineImg'", ImageView.class);
    target.secondAirlineName = Utils.findRequiredViewAsType(source, R.id.secondAirlineName, "field 'secondAirlineName'", TextView.class);
    target.secondCraf = Utils.findRequiredViewAsType(source, R.id.secondCraf, "field 'secondCraf'", TextView.class);
    target.tvSecondDinner = Utils.findRequiredViewAsType(source, R.id.tv_second_dinner, "field 'tvSecondDinner'", TextView.class);
    target.secondeEndDate = Utils.findRequiredViewAsType(source, R.id.secondeEndDate, "field 'secondeEndDate'", TextView.class);
    target.secondEndtime = Utils.findRequiredViewAsType(source, R.id.secondEndtime, "field 'secondEndtime'", TextView.class);
    target.secondEndNue = Utils.findRequiredViewAsType(source, R.id.secondEndNue, "field 'secondEndNue'", TextView.class);
    target.flyTime = Utils.findRequiredViewAsType(source, R.id.flyTime, "field 'flyTime'", TextView.class);
    target.flyTime2 = Utils.findRequiredViewAsType(source, R.id.flyTime2, "field 'flyTime2'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoosePositionsActivity.ViewHolder1 target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views; the holder needs a new
    // binding before its fields are usable again.
    target.air_line_img = null;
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
    target.transitPlace = null;
    target.transitTime = null;
    target.secondStartDate = null;
    target.secondStartTime = null;
    target.secondStartNue = null;
    target.secondAirLineImg = null;
    target.secondAirlineName = null;
    target.secondCraf = null;
    target.tvSecondDinner = null;
    target.secondeEndDate = null;
    target.secondEndtime = null;
    target.secondEndNue = null;
    target.flyTime = null;
    target.flyTime2 = null;
  }
}
