/*
 * Callbacks for coach relations: both coach lists use MyCoachBean, while the add, cancel and agree
 * results arrive as raw response bodies.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

public interface MyCoachView extends BaseView {
    void toCoachList(List<MyCoachBean> bean);

    void toNewCoachList(List<MyCoachBean> bean);

    void toAddSucceed(ResponseBody bean);

    void toCancelSucceed(ResponseBody bean);

    void toAgreeCoach(ResponseBody bean);
}
