/*
 * Loads the course list through CourseInteractorImpl with this presenter as callback. The
 * ArrayList of ClubByTplBean arrives in onSuccess and is passed to the view's toCourse. The
 * Disposable is kept in the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.module.train.interactor.CourseInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.CourseView;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class CoursePresenterImpl extends BasePresenter<CourseView, ArrayList<ClubByTplBean>> implements CoursePresenter {

    private CourseInteractorImpl courseInteractor;

    @Inject
    public CoursePresenterImpl(CourseInteractorImpl courseInteractor) {
        this.courseInteractor = courseInteractor;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void toCourse(Map<String, String> accountInfo, TrainService trainService) {
        // Passing this routes the result, errors and completion to the overrides in this class.
        Disposable disposable = courseInteractor.toCourse(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void onSuccess(ArrayList<ClubByTplBean> data) {
        // The list goes to the view as received.
        getView().toCourse(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        // Errors are handled only by BasePresenter.
        super.onError(errorMsg);

    }


}
