/*
 * Connects MyEvalueteActivity's bound view fields to the views in its layout and later releases
 * them. The constructor looks up each id under the given root, which by default is the window's
 * decor view, and assigns the views straight into the activity's package-visible fields. unbind
 * nulls those same fields and drops the activity reference.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

/**
 * 我的评价页面的视图绑定
 */
public class MyEvalueteActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; once it is null, the bindings count as released.
     */
    private MyEvalueteActivity target;

    public MyEvalueteActivity_ViewBinding(MyEvalueteActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyEvalueteActivity_ViewBinding(MyEvalueteActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the field string only names the field in that error.
        target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
        target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
        target.evaluateCountText = Utils.findRequiredViewAsType(source, R.id.evaluate_count_text, "field 'evaluateCountText'", TextView.class);
        target.checkeAll = Utils.findRequiredViewAsType(source, R.id.checke_all, "field 'checkeAll'", TextView.class);
        target.checkeStar1 = Utils.findRequiredViewAsType(source, R.id.checke_star1, "field 'checkeStar1'", TextView.class);
        target.checkeStar2 = Utils.findRequiredViewAsType(source, R.id.checke_star2, "field 'checkeStar2'", TextView.class);
        target.checkeStar3 = Utils.findRequiredViewAsType(source, R.id.checke_star3, "field 'checkeStar3'", TextView.class);
        target.checkeStar4 = Utils.findRequiredViewAsType(source, R.id.checke_star4, "field 'checkeStar4'", TextView.class);
        target.checkeStar5 = Utils.findRequiredViewAsType(source, R.id.checke_star5, "field 'checkeStar5'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.evaluateList = Utils.findRequiredViewAsType(source, R.id.evaluate_list, "field 'evaluateList'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyEvalueteActivity target = this.target;
        // A second call to unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, which works through the local
        // copy.
        this.target = null;

        target.imTitleBack = null;
        target.imTitleMyHome = null;
        target.evaluateCountText = null;
        target.checkeAll = null;
        target.checkeStar1 = null;
        target.checkeStar2 = null;
        target.checkeStar3 = null;
        target.checkeStar4 = null;
        target.checkeStar5 = null;
        target.llNoData = null;
        target.evaluateList = null;
        target.refreshLayout = null;
    }
}
