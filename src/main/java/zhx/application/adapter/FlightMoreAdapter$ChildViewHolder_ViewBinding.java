/*
 * Binds the views of one FlightMoreAdapter row into the ChildViewHolder fields and later releases
 * them. ButterKnife.bind in ChildViewHolder finds this class by its name, the constructor looks up
 * each annotated id in the row view, and unbind clears the same fields.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class FlightMoreAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private FlightMoreAdapter.ChildViewHolder target;

  /**
   * The holder is kept only so that unbind can null the same fields later.
   */
  public FlightMoreAdapter$ChildViewHolder_ViewBinding(FlightMoreAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws if a required id is absent or has the wrong type; the quoted field text
    // goes into that error message.
    target.cabinText = Utils.findRequiredViewAsType(source, R.id.cabin_text, "field 'cabinText'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_text, "field 'ruleText'", TextView.class);
    target.bookingButton = Utils.findRequiredViewAsType(source, R.id.booking_button, "field 'bookingButton'", Button.class);
    target.gpPrice = Utils.findRequiredViewAsType(source, R.id.gpPrice, "field 'gpPrice'", TextView.class);
    target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
    target.changeText = Utils.findRequiredViewAsType(source, R.id.change_text, "field 'changeText'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.storge = Utils.findRequiredViewAsType(source, R.id.storge, "field 'storge'", TextView.class);
    target.dashed = Utils.findRequiredViewAsType(source, R.id.dashed, "field 'dashed'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlightMoreAdapter.ChildViewHolder target = this.target;
    // target is cleared before the fields, so any second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cabinText = null;
    target.ruleText = null;
    target.bookingButton = null;
    target.gpPrice = null;
    target.tv_tip_info = null;
    target.changeText = null;
    target.discount = null;
    target.storge = null;
    target.dashed = null;
  }
}
