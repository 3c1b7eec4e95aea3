/*
 * Binds each view field of AdditionalServiceActivity by id and clears those fields again. The
 * one-argument constructor searches the window's decor view. Each lookup goes through
 * findRequiredViewAsType and passes the field's name as the description used when a view is
 * missing or has the wrong type. unbind sets every bound field back to null and can succeed only
 * once.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class AdditionalServiceActivity_ViewBinding implements Unbinder {
  private AdditionalServiceActivity target;

  public AdditionalServiceActivity_ViewBinding(AdditionalServiceActivity target) {
    // Searching the decor view means the activity's content must already be set when this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public AdditionalServiceActivity_ViewBinding(AdditionalServiceActivity target, View source) {
    this.target = target;

    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.txtvSupplierTitle = Utils.findRequiredViewAsType(source, R.id.txtv_supplier_title, "field 'txtvSupplierTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.trUpgrade = Utils.findRequiredViewAsType(source, R.id.tr_upgrade, "field 'trUpgrade'", TableRow.class);
    target.llAdditionalService = Utils.findRequiredViewAsType(source, R.id.ll_additional_service, "field 'llAdditionalService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdditionalServiceActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.txtvSupplierTitle = null;
    target.rlTitle = null;
    target.trUpgrade = null;
    target.llAdditionalService = null;
  }
}
