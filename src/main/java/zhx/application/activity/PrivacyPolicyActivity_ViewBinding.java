/*
 * Binds the five view fields of PrivacyPolicyActivity by id, from a given root view or else from
 * the window's decor view. It fails with an exception if an id is missing or has the wrong type.
 * unbind clears the fields and the target, so a second unbind throws IllegalStateException.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing view reports which field failed.
    target.privacy_layout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacy_layout'", LinearLayout.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", Button.class);
    target.refuse = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'refuse'", Button.class);
    target.privacy_policy_tv = Utils.findRequiredViewAsType(source, R.id.privacy_policy_tv, "field 'privacy_policy_tv'", TextView.class);
    target.privacyPolicyTips = Utils.findRequiredViewAsType(source, R.id.privacy_policy_des, "field 'privacyPolicyTips'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.privacy_layout = null;
    target.tv_sure = null;
    target.refuse = null;
    target.privacy_policy_tv = null;
    target.privacyPolicyTips = null;
  }
}
