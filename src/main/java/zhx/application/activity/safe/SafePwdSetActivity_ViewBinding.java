package zhx.application.activity.safe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdato.safekeyboard.NKeyBoardTextField;

import zhx.application.R;

public class SafePwdSetActivity_ViewBinding implements Unbinder {
  private SafePwdSetActivity target;

  private View btnNextView;

  public SafePwdSetActivity_ViewBinding(SafePwdSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafePwdSetActivity_ViewBinding(final SafePwdSetActivity target, View source) {
    this.target = target;

    View view;
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", NKeyBoardTextField.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafePwdSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
