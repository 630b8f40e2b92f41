/*
 * Declares the coach-related requests a view can trigger, each taking request parameters as a
 * string map and the TrainService used for the call. Implementations report results to their view
 * instead of returning them.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface AboutCoachPresenter {
    void toMyCoach(Map<String, String> map , TrainService mApi);

    void toCoachSched(Map<String, String> map , TrainService mApi);

    void toAboutCoach(Map<String, String> map , TrainService mApi);

    void toCoachCancel(Map<String, String> map , TrainService mApi);

    void toCoachInfo( Map<String, String> map , TrainService mApi);

    void addNewCoach( Map<String, String> map , TrainService mApi);
    //获取预约时间列表
    void getReserveTimerList( Map<String, String> map , TrainService mApi);
    //预约教练课程
    void requestReserveCourse( Map<String, String> map , TrainService mApi);


}
