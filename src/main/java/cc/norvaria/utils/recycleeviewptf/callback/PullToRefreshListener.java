package cc.norvaria.utils.recycleeviewptf.callback;

/**
 * desc ：下拉刷新+加载更多 时回调
 */

public interface PullToRefreshListener {

    /**
     * Both callbacks must be implemented; refresh and load-more are reported separately.
     */
    void onRefresh();//刷新

    void onLoadMore();//加载更多
}
