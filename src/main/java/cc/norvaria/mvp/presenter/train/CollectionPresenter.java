package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

/**
 * Course and information collection requests. Each call takes the request parameters and the
 * TrainService that sends them.
 */
public interface CollectionPresenter {
    /***
     * 课程收藏列表
     * @param accountInfo 网络参数
     * @param trainService
     */
    public void toCollectionCourse(Map<String, String> accountInfo, TrainService trainService);

    /***
     * 资讯收藏
     * @param accountInfo 网络参数
     * @param trainService
     */
    public void toCollectionInformation(Map<String, String> accountInfo, TrainService trainService);

    /**
     * 取消课程收藏
     *
     * @param accountInfo 网络参数
     * @param trainService
     */
    public void toCollectionCourseCancel(Map<String, String> accountInfo, TrainService trainService);

    /**
     * 取消资讯收藏
     *
     * @param accountInfo 网络参数
     * @param trainService
     */
    public void toCollectionInformationCancel(Map<String, String> accountInfo, TrainService trainService);
}
