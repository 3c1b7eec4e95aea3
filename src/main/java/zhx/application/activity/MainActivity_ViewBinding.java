/*
 * Connects the main tab screen to its layout: the constructor finds eleven required views,
 * including the TabHost, the bottom-bar containers, and their icons and labels, then assigns them
 * to the activity's fields. unbind clears all of them. The activity uses these fields right after
 * its own onCreate calls super, so binding has to be finished by then.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the default root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is missing or the view has a
    // different type, so a layout without any of these views fails at binding.
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", ImageView.class);
    target.ivFlight = Utils.findRequiredViewAsType(source, R.id.iv_flight, "field 'ivFlight'", ImageView.class);
    target.tabFlight = Utils.findRequiredViewAsType(source, R.id.tab_flight, "field 'tabFlight'", LinearLayout.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.tabHelp = Utils.findRequiredViewAsType(source, R.id.tab_help, "field 'tabHelp'", LinearLayout.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", LinearLayout.class);
    // The TabHost uses the platform id android.R.id.tabhost, which TabHost.setup requires.
    target.tabhost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabhost'", TabHost.class);
    target.tvFlight = Utils.findRequiredViewAsType(source, R.id.tv_flight, "field 'tvFlight'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws; the target reference is cleared first, so the activity is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.ivFlight = null;
    target.tabFlight = null;
    target.ivHelp = null;
    target.tabHelp = null;
    target.ivMine = null;
    target.tabMine = null;
    target.tabhost = null;
    target.tvFlight = null;
    target.tvHelp = null;
    target.tvMine = null;
  }
}
