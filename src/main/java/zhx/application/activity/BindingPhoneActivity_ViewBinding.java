/*
 * Binds the views of a phone-binding screen onto fields of a BindingPhoneActivity and sends clicks
 * from the back icon, home icon, send button and verify button to the activity's single
 * onClick(View). The constructor looks up each view by id under a root view, casts it to the
 * field's type and stores it in the target. The four clickable views are also kept here so unbind
 * can detach their listeners later. unbind clears the target fields and the listeners, and may run
 * only once per instance.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private BindingPhoneActivity target;

  /**
   * The clickable views are kept apart from the target's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View imTitleBackView;

  private View imTitleMyHomeView;

  private View btPhoneSendView;

  private View btPhoneVerifyView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's current layout; call it after the content view is set.
   */
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The binding utility reports this description string when the id is not found, so a missing
    // view fails here during construction rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
    target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    imTitleBackView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. Every clickable view forwards to the same onClick, which must tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_title_myHome, "field 'imTitleMyHome' and method 'onClick'");
    target.imTitleMyHome = Utils.castView(view, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    imTitleMyHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step; a different widget class in
    // the layout fails here.
    target.tvSendPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_send_phone_name, "field 'tvSendPhoneName'", TextView.class);
    target.etSendPhoneName = Utils.findRequiredViewAsType(source, R.id.et_send_phone_name, "field 'etSendPhoneName'", ClearEditText.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.etPhoneAuthCode = Utils.findRequiredViewAsType(source, R.id.et_phone_auth_code, "field 'etPhoneAuthCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_phone_send, "field 'btPhoneSend' and method 'onClick'");
    target.btPhoneSend = Utils.castView(view, R.id.bt_phone_send, "field 'btPhoneSend'", Button.class);
    btPhoneSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_phone_verify, "field 'btPhoneVerify' and method 'onClick'");
    target.btPhoneVerify = Utils.castView(view, R.id.bt_phone_verify, "field 'btPhoneVerify'", Button.class);
    btPhoneVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRigisterEmaill = Utils.findRequiredViewAsType(source, R.id.ll_rigister_emaill, "field 'llRigisterEmaill'", LinearLayout.class);
    target.ivErrorinfo = Utils.findRequiredViewAsType(source, R.id.iv_errorinfo, "field 'ivErrorinfo'", ImageView.class);
    target.tvSendPhoneCodeErr = Utils.findRequiredViewAsType(source, R.id.tv_send_phone_code_err, "field 'tvSendPhoneCodeErr'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slCenter = Utils.findRequiredViewAsType(source, R.id.sl_center, "field 'slCenter'", ScrollView.class);
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.tvSendPhoneName = null;
    target.etSendPhoneName = null;
    target.tvPhoneCode = null;
    target.etPhoneAuthCode = null;
    target.btPhoneSend = null;
    target.btPhoneVerify = null;
    target.llRigisterEmaill = null;
    target.ivErrorinfo = null;
    target.tvSendPhoneCodeErr = null;
    target.tvTitle = null;
    target.slCenter = null;

    // The listeners are removed so the anonymous listeners, which capture the activity, no longer
    // keep it reachable from these views.
    imTitleBackView.setOnClickListener(null);
    imTitleBackView = null;
    imTitleMyHomeView.setOnClickListener(null);
    imTitleMyHomeView = null;
    btPhoneSendView.setOnClickListener(null);
    btPhoneSendView = null;
    btPhoneVerifyView.setOnClickListener(null);
    btPhoneVerifyView = null;
  }
}
