/*
 * Binds the twenty views of an AirTicketsReservationAdapter row holder in the ButterKnife style:
 * the constructor looks up each view by id in the inflated row and stores it, cast to its type, in
 * the matching holder field, and unbind releases them again. ButterKnife.bind in the holder's
 * constructor finds this class by its name, so the class name and this field list must stay in
 * step with the holder's @BindView fields.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class AirTicketsReservationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as released.
   */
  private AirTicketsReservationAdapter.ViewHolder target;

  public AirTicketsReservationAdapter$ViewHolder_ViewBinding(AirTicketsReservationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the row layout
    // or the view has another type, so a layout change that drops one of these ids breaks row
    // creation at once.
    target.oneServiceLevel = Utils.findRequiredViewAsType(source, R.id.one_serviceLevel, "field 'oneServiceLevel'", TextView.class);
    target.oneRefundInfo = Utils.findRequiredViewAsType(source, R.id.one_refundInfo, "field 'oneRefundInfo'", TextView.class);
    target.oneWayLayout = Utils.findRequiredViewAsType(source, R.id.one_way_layout, "field 'oneWayLayout'", LinearLayout.class);
    target.serviceLevel = Utils.findRequiredViewAsType(source, R.id.serviceLevel, "field 'serviceLevel'", TextView.class);
    target.refundInfo1 = Utils.findRequiredViewAsType(source, R.id.refundInfo1, "field 'refundInfo1'", TextView.class);
    target.twoLayout1 = Utils.findRequiredViewAsType(source, R.id.two_layout1, "field 'twoLayout1'", LinearLayout.class);
    target.serviceLevelt = Utils.findRequiredViewAsType(source, R.id.serviceLevelt, "field 'serviceLevelt'", TextView.class);
    target.refundInfo1t = Utils.findRequiredViewAsType(source, R.id.refundInfo1t, "field 'refundInfo1t'", TextView.class);
    target.twoLayout1t = Utils.findRequiredViewAsType(source, R.id.two_layout1t, "field 'twoLayout1t'", LinearLayout.class);
    target.serviceLeve2 = Utils.findRequiredViewAsType(source, R.id.serviceLeve2, "field 'serviceLeve2'", TextView.class);
    target.refundInfo2 = Utils.findRequiredViewAsType(source, R.id.refundInfo2, "field 'refundInfo2'", TextView.class);
    target.twoLayout2 = Utils.findRequiredViewAsType(source, R.id.two_layout2, "field 'twoLayout2'", LinearLayout.class);
    target.serviceLeve2t = Utils.findRequiredViewAsType(source, R.id.serviceLeve2t, "field 'serviceLeve2t'", TextView.class);
    target.refundInfo2t = Utils.findRequiredViewAsType(source, R.id.refundInfo2t, "field 'refundInfo2t'", TextView.class);
    target.twoLayout2t = Utils.findRequiredViewAsType(source, R.id.two_layout2t, "field 'twoLayout2t'", LinearLayout.class);
    target.gpPrice = Utils.findRequiredViewAsType(source, R.id.gpPrice, "field 'gpPrice'", TextView.class);
    target.youhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'youhui'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.leftTicketNum = Utils.findRequiredViewAsType(source, R.id.leftTicketNum, "field 'leftTicketNum'", TextView.class);
    target.submitLalyout = Utils.findRequiredViewAsType(source, R.id.submit_lalyout, "field 'submitLalyout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AirTicketsReservationAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views so they can be collected
    // along with the row.
    target.oneServiceLevel = null;
    target.oneRefundInfo = null;
    target.oneWayLayout = null;
    target.serviceLevel = null;
    target.refundInfo1 = null;
    target.twoLayout1 = null;
    target.serviceLevelt = null;
    target.refundInfo1t = null;
    target.twoLayout1t = null;
    target.serviceLeve2 = null;
    target.refundInfo2 = null;
    target.twoLayout2 = null;
    target.serviceLeve2t = null;
    target.refundInfo2t = null;
    target.twoLayout2t = null;
    target.gpPrice = null;
    target.youhui = null;
    target.textView5 = null;
    target.leftTicketNum = null;
    target.submitLalyout = null;
  }
}
