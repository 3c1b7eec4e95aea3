/*
 * Connects OtherEvaluateAdapter.ViewHolder to its row layout. The four holder fields are looked up
 * by id and checked for type, and unbind nulls them. A missing or wrongly typed view throws when
 * the holder is built. A second unbind throws.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public class OtherEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private OtherEvaluateAdapter.ViewHolder target;

  public OtherEvaluateAdapter$ViewHolder_ViewBinding(OtherEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarRatingView.class);
    target.gridviewTag = Utils.findRequiredViewAsType(source, R.id.gridview_tag, "field 'gridviewTag'", WrapHeightGridView.class);
  }

  @Override
  public void unbind() {
    OtherEvaluateAdapter.ViewHolder target = this.target;
    // The target is cleared first, so the fields are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameText = null;
    target.timeText = null;
    target.starBar = null;
    target.gridviewTag = null;
  }
}
