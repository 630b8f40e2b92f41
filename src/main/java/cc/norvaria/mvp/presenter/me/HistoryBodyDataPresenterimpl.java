/*
 * Presenter that fetches body-data history straight from MeApi, with no interactor, and pushes the
 * result to BodyDataHistoryView. Failures go through its own onError override, which adds a toast.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.entity.HistoryBodyDataBean;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.view.BodyDataHistoryView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class HistoryBodyDataPresenterimpl extends BasePresenter<BodyDataHistoryView, HistoryBodyDataBean> implements HistoryBodyDataPresenter {

    @Inject
    public HistoryBodyDataPresenterimpl() {
    }
    /**
     * Runs the base error handling first, then shows the message as a toast; the request's error
     * consumer below routes here.
     */
    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        ToastUtil.show(errorMsg);
    }

    @Override
    public void getBodyDataHistory(Map<String, String> map, MeApi meApi) {
        // The request runs on the io scheduler and results are observed on the Android main
        // thread, so both consumers can touch the view; disposal upstream also happens on io.
        Disposable disposable = meApi.getBodyDataHistory("physical?do=history",map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HistoryBodyDataBean>() {
                    @Override
                    public void accept(HistoryBodyDataBean historyBodyDataBeen) throws Exception {
                        getView().updateHistoryData(historyBodyDataBeen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage() can be null for exceptions built without a message, and
                        // that null is what onError then receives.
                        onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
        // Registering in the inherited mDisposable lets whatever clears that container cancel this
        // request together with the presenter's others.
        mDisposable.add(disposable);

    }
}
