/*
 * Presenter that loads a PersonalNumberBean through PersonalTrainDetailsInteractorImpl and passes
 * it to the view. It passes itself as the request callback, so the interactor's start, success,
 * completion and error calls arrive at the overrides below. The Disposable for each request is
 * added to the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.mvp.module.train.interactor.PersonalTrainDetailsInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.PersonalTrainDetailsView;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class PersonalTrainDetailsPresenterImpl extends BasePresenter<PersonalTrainDetailsView,PersonalNumberBean> implements PersonalTrainDetailsPresenter{


    private PersonalTrainDetailsInteractorImpl interactor;

    @Inject
    public PersonalTrainDetailsPresenterImpl(PersonalTrainDetailsInteractorImpl personalTrainDetailsInteractor) {
        this.interactor = personalTrainDetailsInteractor;
    }


    @Override
    public void toPersonalDetailsData(Map<String, String> accountInfo, TrainService trainService) {
        // Because the presenter is the callback, the result comes back through onSuccess below.
        // getView() is called there, so a view must still be attached when the response arrives.
        Disposable disposable = interactor.toPersonalTrainDetailsData(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(PersonalNumberBean personalNumberBean) {
        // Unlike onStart, onCompleted and onError, this override does not call super, so
        // BasePresenter.onSuccess is skipped for this result.
        getView().toPersonalTrainDetailsView(personalNumberBean);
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
