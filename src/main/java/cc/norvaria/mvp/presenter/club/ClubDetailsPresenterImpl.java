/*
 * Presenter for the club details screen: it sends two requests through the injected interactor and
 * hands their results to the view. The course-list request passes this presenter itself as the
 * callback, so its result arrives in onSuccess below and goes to toClubCourseView. The
 * recommended-template request uses its own anonymous callback because its result type differs.
 * Every Disposable the interactor returns is added to the inherited mDisposable, so the base class
 * can dispose it together with the others.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.interactor.ClubDetailsInteractorImpl;
import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.club.view.ClubDetailsView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ClubDetailsPresenterImpl extends BasePresenter<ClubDetailsView,ArrayList<ClubByTplBean>> implements ClubDetailsPresenter{

    /**
     * Set once by the injecting constructor and not reassigned afterwards.
     */
    private ClubDetailsInteractorImpl interactor;

    @Inject
    public ClubDetailsPresenterImpl(ClubDetailsInteractorImpl interactor) {
        this.interactor = interactor;
    }

    /**
     * 查询课程列表
     * @param query
     */
    @Override
    public void toClubCourseView(Map<String, String> query, TrainService trainService) {
        // Passing this as the RequestCallBack routes the response to
        // onSuccess(ArrayList<ClubByTplBean>) below.
        Disposable disposable = interactor.toClubCourse(query, trainService, this);
        mDisposable.add(disposable);
    }

    /**
     * 查询推荐课程
     * @param query
     */
    @Override
    public void toClubRecommTpl(Map<String, String> query, TrainService trainService) {

        // This request needs a separate callback because its result is ArrayList<TemplateBean>,
        // not the presenter's type; only a success result reaches the view, through
        // toClubRecommView.
        RequestCallBack<ArrayList<TemplateBean>> callBack = new RequestCallBack<ArrayList<TemplateBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<TemplateBean> data) {
                getView().toClubRecommView(data);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toClubRecommTpl(query, trainService, callBack);
        mDisposable.add(disposable);
    }




    /**
     * Start, completion and error handling for the course-list request are all left to
     * BasePresenter.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ArrayList<ClubByTplBean> data) {
        getView().toClubCourseView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
    }
}
