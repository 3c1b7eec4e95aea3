/*
 * Connects OtherEvalueteActivity's view fields to the widgets in its layout, looking each one up
 * by id and casting it to the field's type. The one-argument constructor searches the activity's
 * decor view. unbind clears the same fields so the activity stops holding the views.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.StarRatingView;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

public class OtherEvalueteActivity_ViewBinding implements Unbinder {
  private OtherEvalueteActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public OtherEvalueteActivity_ViewBinding(OtherEvalueteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is missing from source or the view has a
   * different type. The error message names the field.
   */
  public OtherEvalueteActivity_ViewBinding(OtherEvalueteActivity target, View source) {
    this.target = target;

    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.agentText = Utils.findRequiredViewAsType(source, R.id.agent_text, "field 'agentText'", TextView.class);
    target.sellingText = Utils.findRequiredViewAsType(source, R.id.selling_text, "field 'sellingText'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarRatingView.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.checkeAll = Utils.findRequiredViewAsType(source, R.id.checke_all, "field 'checkeAll'", TextView.class);
    target.checkeStar1 = Utils.findRequiredViewAsType(source, R.id.checke_star1, "field 'checkeStar1'", TextView.class);
    target.checkeStar2 = Utils.findRequiredViewAsType(source, R.id.checke_star2, "field 'checkeStar2'", TextView.class);
    target.checkeStar3 = Utils.findRequiredViewAsType(source, R.id.checke_star3, "field 'checkeStar3'", TextView.class);
    target.checkeStar4 = Utils.findRequiredViewAsType(source, R.id.checke_star4, "field 'checkeStar4'", TextView.class);
    target.checkeStar5 = Utils.findRequiredViewAsType(source, R.id.checke_star5, "field 'checkeStar5'", TextView.class);
    target.evaluateList = Utils.findRequiredViewAsType(source, R.id.evaluate_list, "field 'evaluateList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.evaluateCountText = Utils.findRequiredViewAsType(source, R.id.evaluate_count_text, "field 'evaluateCountText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  /**
   * Can run only once. A second call throws IllegalStateException, because target is set to null
   * before the fields are cleared.
   */
  @Override
  public void unbind() {
    OtherEvalueteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.tvPlaceName = null;
    target.agentText = null;
    target.sellingText = null;
    target.starBar = null;
    target.pointText = null;
    target.checkeAll = null;
    target.checkeStar1 = null;
    target.checkeStar2 = null;
    target.checkeStar3 = null;
    target.checkeStar4 = null;
    target.checkeStar5 = null;
    target.evaluateList = null;
    target.refreshLayout = null;
    target.evaluateCountText = null;
    target.llNoData = null;
  }
}
