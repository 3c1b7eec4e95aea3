/*
 * Connects the flight result group row's views to the fields of
 * FlightResultListAdapter.GroupViewHolder and later releases them. The constructor looks up each
 * view by id inside the inflated row and writes it into the holder. unbind() sets each of those
 * fields back to null, and it can do this only once per binding.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class FlightResultListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields this binding fills; null means unbind() has already run.
   */
  private FlightResultListAdapter.GroupViewHolder target;

  /**
   * Every lookup is required: ButterKnife's Utils throws an IllegalStateException, using the
   * quoted field description in its message, when an id is missing from source or the view is not
   * of the requested class.
   */
  public FlightResultListAdapter$GroupViewHolder_ViewBinding(FlightResultListAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.depTime = Utils.findRequiredViewAsType(source, R.id.depTime, "field 'depTime'", TextView.class);
    target.depCity = Utils.findRequiredViewAsType(source, R.id.depCity, "field 'depCity'", TextView.class);
    target.stopNum = Utils.findRequiredViewAsType(source, R.id.stopNum, "field 'stopNum'", TextView.class);
    target.flyTime = Utils.findRequiredViewAsType(source, R.id.flyTime, "field 'flyTime'", TextView.class);
    target.arrTime = Utils.findRequiredViewAsType(source, R.id.arrTime, "field 'arrTime'", TextView.class);
    target.arrCity = Utils.findRequiredViewAsType(source, R.id.arrCity, "field 'arrCity'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.gpPrice = Utils.findRequiredViewAsType(source, R.id.gpPrice, "field 'gpPrice'", TextView.class);
    target.cellStatueImage = Utils.findRequiredViewAsType(source, R.id.cell_statue_image, "field 'cellStatueImage'", ImageView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlightResultListAdapter.GroupViewHolder target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind() call reaches
    // the check above and throws.
    this.target = null;

    // Every field the constructor assigned is set back to null, so the holder no longer refers to
    // the row's views.
    target.depTime = null;
    target.depCity = null;
    target.stopNum = null;
    target.flyTime = null;
    target.arrTime = null;
    target.arrCity = null;
    target.tv_flight_info = null;
    target.gpPrice = null;
    target.cellStatueImage = null;
    target.discount = null;
    target.itemLayout = null;
  }
}
