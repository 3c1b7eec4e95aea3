package zhx.application.view.swiperefreshandload;

/**
 * 可以拉动的方向：TOP 下拉刷新，BOTTOM 上拉加载，BOTH 两者都可以
 */
public enum SwipeRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
