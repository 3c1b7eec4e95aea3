/*
 * Binds TicketCheckInActivity's annotated view fields to views found by id and clears them again
 * on unbind. The constructor looks each view up in a source view, which is the window's decor view
 * unless another is passed, and casts it to the field's type. unbind drops the stored target and
 * sets every bound field back to null.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.NoScrollListView;

public class TicketCheckInActivity_ViewBinding implements Unbinder {
  private TicketCheckInActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public TicketCheckInActivity_ViewBinding(TicketCheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so unbind can clear the same fields later.
   */
  public TicketCheckInActivity_ViewBinding(TicketCheckInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has a different type, so the layout and these fields must stay in
    // step.
    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.txtvSupplierTitle = Utils.findRequiredViewAsType(source, R.id.txtv_supplier_title, "field 'txtvSupplierTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.ivFlight = Utils.findRequiredViewAsType(source, R.id.iv_flight, "field 'ivFlight'", ImageView.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
    target.tvNoFlight = Utils.findRequiredViewAsType(source, R.id.tv_no_flight, "field 'tvNoFlight'", TextView.class);
    target.tvCheckinRecord2 = Utils.findRequiredViewAsType(source, R.id.tv_checkin_record2, "field 'tvCheckinRecord2'", TextView.class);
    target.tvOtherFlight2 = Utils.findRequiredViewAsType(source, R.id.tv_other_flight2, "field 'tvOtherFlight2'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.lvCheckinList = Utils.findRequiredViewAsType(source, R.id.lv_checkin_list, "field 'lvCheckinList'", NoScrollListView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCheckinRecord = Utils.findRequiredViewAsType(source, R.id.tv_checkin_record, "field 'tvCheckinRecord'", TextView.class);
    target.tvOtherFlight = Utils.findRequiredViewAsType(source, R.id.tv_other_flight, "field 'tvOtherFlight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTicketCheckin = Utils.findRequiredViewAsType(source, R.id.ll_ticket_checkin, "field 'llTicketCheckin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TicketCheckInActivity target = this.target;
    // A second call to unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the instance no longer holds the activity, and the field
    // nulling below lets the views be released with it.
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.txtvSupplierTitle = null;
    target.rlTitle = null;
    target.tvRules = null;
    target.ivFlight = null;
    target.tvNoMessage = null;
    target.tvNoFlight = null;
    target.tvCheckinRecord2 = null;
    target.tvOtherFlight2 = null;
    target.llNoData = null;
    target.lvCheckinList = null;
    target.llTop = null;
    target.tvCheckinRecord = null;
    target.tvOtherFlight = null;
    target.llBottom = null;
    target.llTicketCheckin = null;
  }
}
