/*
 * Fills the annotated view fields of a ticket check-in row holder and later clears them. The
 * constructor looks up each ID in the row view, casts it to the field's type and stores it on the
 * holder. unbind drops the holder reference and nulls every field, and may be called only once.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class TicketCheckInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketCheckInAdapter.ViewHolder target;

  public TicketCheckInAdapter$ViewHolder_ViewBinding(TicketCheckInAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that includes the quoted field description when
    // the ID is missing from the view, so every listed ID must exist in the row layout.
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.passengerName = Utils.findRequiredViewAsType(source, R.id.passengerName, "field 'passengerName'", TextView.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.idNumber, "field 'idNumber'", TextView.class);
    target.depDate = Utils.findRequiredViewAsType(source, R.id.depDate, "field 'depDate'", TextView.class);
    target.arrDete = Utils.findRequiredViewAsType(source, R.id.arrDete, "field 'arrDete'", TextView.class);
    target.depTime = Utils.findRequiredViewAsType(source, R.id.depTime, "field 'depTime'", TextView.class);
    target.arrTime = Utils.findRequiredViewAsType(source, R.id.arrTime, "field 'arrTime'", TextView.class);
    target.depAirportName = Utils.findRequiredViewAsType(source, R.id.depAirportName, "field 'depAirportName'", TextView.class);
    target.arrAirportName = Utils.findRequiredViewAsType(source, R.id.arrAirportName, "field 'arrAirportName'", TextView.class);
    target.airlineImg = Utils.findRequiredViewAsType(source, R.id.airlineImg, "field 'airlineImg'", ImageView.class);
    target.flightNo = Utils.findRequiredViewAsType(source, R.id.flightNo, "field 'flightNo'", TextView.class);
    target.goTick = Utils.findRequiredViewAsType(source, R.id.goTick, "field 'goTick'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketCheckInAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView3 = null;
    target.passengerName = null;
    target.idNumber = null;
    target.depDate = null;
    target.arrDete = null;
    target.depTime = null;
    target.arrTime = null;
    target.depAirportName = null;
    target.arrAirportName = null;
    target.airlineImg = null;
    target.flightNo = null;
    target.goTick = null;
  }
}
