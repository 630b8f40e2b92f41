package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

/**
 * Requests for the course detail screen. Each call takes the request parameters and the
 * TrainService that sends them.
 */
public interface CourseDetailsPresenter {
    /**
     * 课程详情接口
     * @param accountInfo
     * @param trainService
     */
    public void toCourseDetails(Map<String,String> accountInfo, TrainService trainService);

    /**
     * 添加我的训练
     * @param accountInfo
     * @param trainService
     */
    public void addTrain(Map<String,String> accountInfo,TrainService trainService);

    /**
     * 正在训练或要加入的训练
     * @param accountInfo
     * @param trainService
     */
    public void toTrainDetails(Map<String,String> accountInfo,TrainService trainService);

    public void toJoinClub(Map<String,String> accountInfo,TrainService trainService);
}
