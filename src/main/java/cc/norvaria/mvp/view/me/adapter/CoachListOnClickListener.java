package cc.norvaria.mvp.view.me.adapter;

import cc.norvaria.mvp.module.train.entity.MyCoachBean;

/**
 * 私教列表 按钮点击事件
 */
public interface CoachListOnClickListener {

    /**
     * 添加事件
     *
     * @param bean
     */
    void handleAddClick(MyCoachBean bean);

    /**
     * 拒绝事件
     *
     * @param bean
     */
    void handleIgnoreClick(MyCoachBean bean);

    /**
     * 同意事件
     *
     * @param bean
     */
    void handleAgreeClick(MyCoachBean bean);
}
