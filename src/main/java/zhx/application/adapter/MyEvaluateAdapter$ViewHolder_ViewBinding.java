/*
 * Connects MyEvaluateAdapter.ViewHolder to its row layout. The constructor looks up each of nine
 * views by id in source and assigns it to the matching holder field. ButterKnife's
 * findRequiredViewAsType throws when a view is missing or has another type, and the quoted field
 * name goes into that error message. unbind clears the holder reference and all nine fields, and
 * it may run only once.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public class MyEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its being null is what marks the bindings as cleared.
   */
  private MyEvaluateAdapter.ViewHolder target;

  public MyEvaluateAdapter$ViewHolder_ViewBinding(MyEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both the id and the expected view class, so a layout change that removes
    // or retypes one of these views fails at bind time.
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.agentText = Utils.findRequiredViewAsType(source, R.id.agent_text, "field 'agentText'", TextView.class);
    target.sellingText = Utils.findRequiredViewAsType(source, R.id.selling_text, "field 'sellingText'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarRatingView.class);
    target.gridviewTag = Utils.findRequiredViewAsType(source, R.id.gridview_tag, "field 'gridviewTag'", WrapHeightGridView.class);
    target.eveluateCountText = Utils.findRequiredViewAsType(source, R.id.eveluate_count_text, "field 'eveluateCountText'", TextView.class);
    target.eveluateAgainText = Utils.findRequiredViewAsType(source, R.id.eveluate_again_text, "field 'eveluateAgainText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEvaluateAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    target.userNameText = null;
    target.timeText = null;
    target.tvPlaceName = null;
    target.agentText = null;
    target.sellingText = null;
    target.starBar = null;
    target.gridviewTag = null;
    target.eveluateCountText = null;
    target.eveluateAgainText = null;
  }
}
