package zhx.application.view.finger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class AirGestureButton_ViewBinding implements Unbinder {
  private AirGestureButton target;

  public AirGestureButton_ViewBinding(AirGestureButton target) {
    this(target, target);
  }

  public AirGestureButton_ViewBinding(AirGestureButton target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    AirGestureButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.switch_button = null;
  }
}
