/*
 * Callback contract through which a presenter hands this view the user's coach data, a coach list,
 * a coach home page, booking and cancellation results, reservation times and trip data.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.AboutBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachCancel;
import cc.norvaria.mvp.module.train.entity.AboutCoachSuccess;
import cc.norvaria.mvp.module.train.entity.AboutTripBean;
import cc.norvaria.mvp.module.train.entity.CoachHomePageBean;
import cc.norvaria.mvp.module.train.entity.DayReserveTimer;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

public interface AboutCoachView extends BaseView {
    void toMyCoachView(AboutBean aboutBean);

    void toCoachList(List<AboutCoachBean> aboutCoachBean);

    void toCoachInfo(CoachHomePageBean coachHomePageBean);

    void toAbout(AboutCoachSuccess success);

    void toCancelAbout(AboutCoachCancel cancel);

    void showReserveTimerList(List<DayReserveTimer> reserveTimerList);     //显示预约时间状态列表

    /**
     * Receives the raw response body, so the implementer must read or ignore it itself.
     */
    void toAddSucceed(ResponseBody bean);

    void toAboutTripView(AboutTripBean aboutTripBean);
    /**
     * Takes no data; it only signals that a reservation succeeded.
     */
    void showReserveSucceed();

}
