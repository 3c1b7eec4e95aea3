/*
 * Base activity for screens with a toolbar. onCreate inflates the layout from getLayoutId(), binds
 * ButterKnife views to it, applies the immersion status-bar style and then calls initView().
 * Subclasses must call super.onCreate before touching bound fields. onDestroy releases the view
 * bindings and, when enabled, the immersion bar. The public isDataLoading flag backs the
 * isDataLoading() override.
 */
package zhx.application.activity.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.util.AppUtil;

@Deprecated
public abstract class BaseToolBarActivity extends BaseActivity {

    /**
     * 数据加载中
     */
    public boolean isDataLoading = false;

    /**
     * Set in onCreate and cleared in onDestroy; onDestroy calls unbind on it unconditionally.
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.getWindowHeight(this);
        // The layout is set before binding, so ButterKnife can find the views by id.
        setContentView(getLayoutView(getLayoutId()));
        // initImmersionBar and initView run after this line, so subclasses may use bound fields in
        // them.
        mUnbinder = ButterKnife.bind(this);
        initImmersionBar();
        initView();
    }

    protected View getLayoutView(int layoutId) {
        // Inflates with no parent, so the root's own layout_ attributes are not resolved against a
        // container.
        return getLayoutInflater().inflate(layoutId, null);
    }

    /**
     * 初始化UI
     */
    protected void initView() {
    }

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }
    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        if (isImmersionBarEnabled()) {
            // Marks the view with id toolbar as the title bar, which the layout must contain.
            ImmersionBar.with(this)
                    .titleBar(R.id.toolbar)  //解决状态栏和布局重叠问题
                    .navigationBarColor(R.color.white)
                    .keyboardEnable(true)
                    .init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        // Checks the same flag as initImmersionBar, so the bar is only destroyed when it was set
        // up.
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy();
        }
    }

    @Override
    public boolean isDataLoading() {
        return isDataLoading;
    }

    protected abstract int getLayoutId();

}
