/*
 * Connects the annotated fields of ServiceProviderEvaluateActivity to the views of its layout and
 * releases them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one looks up each of the 21 fields by id with a type check. unbind sets every field
 * back to null and works only once per binding object.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.RadarView;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

/**
 * @Description: 服务商评价
 */

public class ServiceProviderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second call is
   * detected.
   */
  private ServiceProviderEvaluateActivity target;

  public ServiceProviderEvaluateActivity_ViewBinding(ServiceProviderEvaluateActivity target) {
    // Searches the whole window, so the layout must already be set on the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceProviderEvaluateActivity_ViewBinding(ServiceProviderEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted text names
    // the field in that error.
    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.agentText = Utils.findRequiredViewAsType(source, R.id.agent_text, "field 'agentText'", TextView.class);
    target.sellingText = Utils.findRequiredViewAsType(source, R.id.selling_text, "field 'sellingText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarRatingView.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.compareImage = Utils.findRequiredViewAsType(source, R.id.compare_image, "field 'compareImage'", ImageView.class);
    target.compareText = Utils.findRequiredViewAsType(source, R.id.compare_text, "field 'compareText'", TextView.class);
    target.rankImage = Utils.findRequiredViewAsType(source, R.id.rank_image, "field 'rankImage'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.otherEvaluateText = Utils.findRequiredViewAsType(source, R.id.other_evaluate_text, "field 'otherEvaluateText'", TextView.class);
    target.evaluateStarBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'evaluateStarBar'", StarRatingView.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'levelText'", TextView.class);
    target.gridviewTag = Utils.findRequiredViewAsType(source, R.id.gridview_tag, "field 'gridviewTag'", WrapHeightGridView.class);
    target.overButton = Utils.findRequiredViewAsType(source, R.id.over_button, "field 'overButton'", Button.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", Button.class);
    target.servicePhoneText = Utils.findRequiredViewAsType(source, R.id.service_phone_text, "field 'servicePhoneText'", TextView.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
  }

  @Override
  public void unbind() {
    ServiceProviderEvaluateActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the listeners set in initView are not removed here.
    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.tvPlaceName = null;
    target.agentText = null;
    target.sellingText = null;
    target.locationText = null;
    target.phoneText = null;
    target.starBar = null;
    target.pointText = null;
    target.compareImage = null;
    target.compareText = null;
    target.rankImage = null;
    target.rankText = null;
    target.otherEvaluateText = null;
    target.evaluateStarBar = null;
    target.levelText = null;
    target.gridviewTag = null;
    target.overButton = null;
    target.clearButton = null;
    target.servicePhoneText = null;
    target.radarView = null;
  }
}
