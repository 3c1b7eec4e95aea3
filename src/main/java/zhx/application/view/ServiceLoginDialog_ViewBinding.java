/*
 * Butterknife-style binding that fills eight view fields of a ServiceLoginDialog with views found
 * by id under a root view, and nulls them again in unbind. The fields are usable only after the
 * constructor runs, and unbind works once per binding.
 */
package zhx.application.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class ServiceLoginDialog_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null afterwards marks this binding as cleared.
   */
  private ServiceLoginDialog target;

  public ServiceLoginDialog_ViewBinding(ServiceLoginDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceLoginDialog_ViewBinding(ServiceLoginDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
    target.fastLoginButton = Utils.findRequiredViewAsType(source, R.id.fast_login_button, "field 'fastLoginButton'", Button.class);
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'noticeText'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceLoginDialog target = this.target;
    // A second unbind call stops here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    target.btSend = null;
    target.fastLoginButton = null;
    target.noticeText = null;
    target.rlRoot = null;
    target.llRoot = null;
  }
}
