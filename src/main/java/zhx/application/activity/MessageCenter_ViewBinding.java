/*
 * Connects the message center screen to its layout: the constructor finds eight required views and
 * assigns them to fields. It also attaches a debounced click listener to the back button and the
 * three category rows, and each listener forwards to the screen's onClick. unbind clears the
 * fields, then removes each listener and drops the kept view references.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class MessageCenter_ViewBinding implements Unbinder {
  private MessageCenter target;

  /**
   * The clickable views are kept here, apart from the target fields, so unbind can still remove
   * their listeners after the target is cleared.
   */
  private View imTitleBackView;

  private View gonggaoView;

  private View kepiaoView;

  private View hangbanView;

  public MessageCenter_ViewBinding(MessageCenter target) {
    // Defaults to the window's decor view as the lookup root, which requires the content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenter_ViewBinding(final MessageCenter target, View source) {
    this.target = target;

    View view;
    // Finds the view first so that it can be cast to the field type and also given a click
    // listener. A missing id throws an error that names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
    target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    imTitleBackView = view;
    // The debouncing listener drops repeat taps that come before the first tap is handled, so a
    // double tap does not open two list screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gonggaoImg = Utils.findRequiredViewAsType(source, R.id.gonggao_img, "field 'gonggaoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gonggao, "field 'gonggao' and method 'onClick'");
    target.gonggao = Utils.castView(view, R.id.gonggao, "field 'gonggao'", RelativeLayout.class);
    gonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kepiaoImg = Utils.findRequiredViewAsType(source, R.id.kepiao_img, "field 'kepiaoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kepiao, "field 'kepiao' and method 'onClick'");
    target.kepiao = Utils.castView(view, R.id.kepiao, "field 'kepiao'", RelativeLayout.class);
    kepiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hangbanImg = Utils.findRequiredViewAsType(source, R.id.hangban_img, "field 'hangbanImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hangban, "field 'hangban' and method 'onClick'");
    target.hangban = Utils.castView(view, R.id.hangban, "field 'hangban'", RelativeLayout.class);
    hangbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEditpassword = Utils.findRequiredViewAsType(source, R.id.ll_editpassword, "field 'llEditpassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageCenter target = this.target;
    // A second unbind throws before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTitleBack = null;
    target.gonggaoImg = null;
    target.gonggao = null;
    target.kepiaoImg = null;
    target.kepiao = null;
    target.hangbanImg = null;
    target.hangban = null;
    target.llEditpassword = null;

    // Removing the listeners stops them from holding the target through the views after unbinding.
    imTitleBackView.setOnClickListener(null);
    imTitleBackView = null;
    gonggaoView.setOnClickListener(null);
    gonggaoView = null;
    kepiaoView.setOnClickListener(null);
    kepiaoView = null;
    hangbanView.setOnClickListener(null);
    hangbanView = null;
  }
}
