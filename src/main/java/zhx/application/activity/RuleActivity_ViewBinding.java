/*
 * Assigns RuleActivity's seven view fields from views in its layout, and clears them again. One
 * constructor looks the views up under the window's decor view, the other under any given root
 * view. unbind nulls every field and can only run once.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  public RuleActivity_ViewBinding(RuleActivity target) {
    // Looks the views up under the whole window, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RuleActivity_ViewBinding(RuleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.classText = Utils.findRequiredViewAsType(source, R.id.class_text, "field 'classText'", TextView.class);
    target.changeText = Utils.findRequiredViewAsType(source, R.id.change_text, "field 'changeText'", TextView.class);
    target.refundText = Utils.findRequiredViewAsType(source, R.id.refund_text, "field 'refundText'", TextView.class);
    target.changeLabel = Utils.findRequiredViewAsType(source, R.id.change_label, "field 'changeLabel'", TextView.class);
    target.refundLabel = Utils.findRequiredViewAsType(source, R.id.refund_label, "field 'refundLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.classText = null;
    target.changeText = null;
    target.refundText = null;
    target.changeLabel = null;
    target.refundLabel = null;
  }
}
