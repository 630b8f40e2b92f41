package cc.norvaria.mvp.module.me.interf;

import cc.norvaria.widget.MultiSwipeRefreshLayout;

/**
 *
 * 手势decorator的接口类，主要负责处理上层界面的请求和手势界面的接口
 */
public interface SwipeRefreshLayer {
    /**
     * 设置当前是刷新还是不刷新，主要通过是否显示progress圆圈来区分是否刷新
     */
    void setRefresh(boolean bool);

    /**
     * 设定child是否可以向上滚动
     */
    void setCanChildScrollUpCallback(MultiSwipeRefreshLayout.CanChildScrollUpCallback canChildScrollUpCallback);

    /**
     * 请求刷新数据
     */
    void requestDataRefresh();

    /**
     * Set the distances by which the progress spinner will
     * travel when it is dragged.
     *
     * @param start The distance from the top that the spinner should start
     * @param end The distance from the top that the spinner should come to rest
     */
    void setProgressViewOffset(boolean scale, int start, int end);
}
