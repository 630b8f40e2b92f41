/*
 * Screen contract for reservations; reReserveCourseInfo receives a ReserveCourseInfo, and
 * cancelCourseSucceed signals a successful cancel with no payload.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.me.entity.ReserveCourseInfo;
import cc.norvaria.mvp.view.base.BaseView;

public interface ReserveView extends BaseView {
    void reReserveCourseInfo(ReserveCourseInfo entity);

    void cancelCourseSucceed();
}
