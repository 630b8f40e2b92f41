/*
 * Screen contract for a notifications page; a presenter delivers one PersonalTrainDetailsBean to
 * showTrainDetail, and CoachCommentBean and PraiseBean lists to showCoachComment and showPraise.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.me.entity.CoachCommentBean;
import cc.norvaria.mvp.module.me.entity.PraiseBean;
import cc.norvaria.mvp.module.train.entity.PersonalTrainDetailsBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.List;

public interface NotificationView extends BaseView {
    void showTrainDetail(PersonalTrainDetailsBean data);

    void showCoachComment(List<CoachCommentBean> data);

    void showPraise(List<PraiseBean> data);
}
