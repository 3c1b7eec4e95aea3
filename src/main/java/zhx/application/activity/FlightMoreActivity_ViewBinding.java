/*
 * Connects FlightMoreActivity's annotated view fields to the views in its layout, and later
 * releases them. The constructor looks up each id under a root view and stores the cast result in
 * the matching field. unbind nulls the same fields and may run only once per instance.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class FlightMoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; it becomes null once unbind has run.
   */
  private FlightMoreActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public FlightMoreActivity_ViewBinding(FlightMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source, naming the field in the message. The
   * requested class must match the view found for that id.
   */
  public FlightMoreActivity_ViewBinding(FlightMoreActivity target, View source) {
    this.target = target;

    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.airLineImg = Utils.findRequiredViewAsType(source, R.id.air_line_img, "field 'airLineImg'", ImageView.class);
    target.airlineName = Utils.findRequiredViewAsType(source, R.id.airlineName, "field 'airlineName'", TextView.class);
    target.flightType = Utils.findRequiredViewAsType(source, R.id.flight_type, "field 'flightType'", TextView.class);
    // These two fields are declared as plain View, so the lookup does no cast.
    target.isTxtvMeals = Utils.findRequiredView(source, R.id.is_txtv_meals, "field 'isTxtvMeals'");
    target.txtvMeals = Utils.findRequiredViewAsType(source, R.id.txtv_meals, "field 'txtvMeals'", TextView.class);
    target.isCodeShare = Utils.findRequiredView(source, R.id.is_code_share, "field 'isCodeShare'");
    target.codeShare = Utils.findRequiredViewAsType(source, R.id.code_share, "field 'codeShare'", TextView.class);
    target.depDate = Utils.findRequiredViewAsType(source, R.id.depDate, "field 'depDate'", TextView.class);
    target.depTime = Utils.findRequiredViewAsType(source, R.id.depTime, "field 'depTime'", TextView.class);
    target.depCity = Utils.findRequiredViewAsType(source, R.id.depCity, "field 'depCity'", TextView.class);
    target.stopNum = Utils.findRequiredViewAsType(source, R.id.stopNum, "field 'stopNum'", TextView.class);
    target.flyTime = Utils.findRequiredViewAsType(source, R.id.flyTime, "field 'flyTime'", TextView.class);
    target.arrDate = Utils.findRequiredViewAsType(source, R.id.arrDate, "field 'arrDate'", TextView.class);
    target.arrTime = Utils.findRequiredViewAsType(source, R.id.arrTime, "field 'arrTime'", TextView.class);
    target.arrCity = Utils.findRequiredViewAsType(source, R.id.arrCity, "field 'arrCity'", TextView.class);
    target.favorText = Utils.findRequiredViewAsType(source, R.id.favor_text, "field 'favorText'", TextView.class);
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    target.cabinList = Utils.findRequiredViewAsType(source, R.id.cabin_list, "field 'cabinList'", ListView.class);
  }

  /**
   * Clears the target reference first, so a second call throws IllegalStateException. It then
   * drops every view reference the activity holds.
   */
  @Override
  public void unbind() {
    FlightMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.airLineImg = null;
    target.airlineName = null;
    target.flightType = null;
    target.isTxtvMeals = null;
    target.txtvMeals = null;
    target.isCodeShare = null;
    target.codeShare = null;
    target.depDate = null;
    target.depTime = null;
    target.depCity = null;
    target.stopNum = null;
    target.flyTime = null;
    target.arrDate = null;
    target.arrTime = null;
    target.arrCity = null;
    target.favorText = null;
    target.firstText = null;
    target.cabinList = null;
  }
}
