package zhx.application.view.finger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class AirFingerButton_ViewBinding implements Unbinder {
  private AirFingerButton target;

  public AirFingerButton_ViewBinding(AirFingerButton target) {
    this(target, target);
  }

  public AirFingerButton_ViewBinding(AirFingerButton target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    AirFingerButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.switch_button = null;
  }
}
