/*
 * Presenter that calls MeApi directly for three unrelated results and hands each to its own
 * NotificationView method. Every request follows the same chain: a fixed string plus the caller's
 * map goes to MeApi, the stream is composed with RxjavaHelperUtil.schedulersTransformer(), and the
 * subscription is stored in the inherited mDisposable. Success and error consumers both check
 * isViewAttached() first. Errors go to showErrorMsg rather than a toast, so the view decides how
 * to show them. The data type parameter is Object, and the results (two lists and one
 * PersonalTrainDetailsBean) are handled in the consumers instead.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.entity.CoachCommentBean;
import cc.norvaria.mvp.module.me.entity.PraiseBean;
import cc.norvaria.mvp.module.train.entity.PersonalTrainDetailsBean;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.view.NotificationView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.RxjavaHelperUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NotificationPresenterImpl extends BasePresenter<NotificationView,Object> implements NotificationPresenter {

    @Inject
    public NotificationPresenterImpl(){}
    /***
     *获取教练评论
     */
    @Override
    public void getCoachComment(Map<String, String> params, MeApi meApi) {
        // Whatever threading the transformer applies decides which thread runs the consumers, and
        // both of them call into the view.
        Disposable disposable = meApi.getCoachComment("notify?do=coachCommentNotify", params)
                .compose(RxjavaHelperUtil.schedulersTransformer())
                .subscribe(new Consumer<List<CoachCommentBean>>() {
                    @Override
                    public void accept(List<CoachCommentBean> data) {
                        // The result is dropped when isViewAttached() is false, so a response that
                        // arrives after detachment makes no view call.
                        if (isViewAttached()) {
                            getView().showCoachComment(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            // getMessage() may be null, in which case showErrorMsg receives null.
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
        // Keeping the subscription in mDisposable lets it be cancelled together with the
        // presenter's other requests.
        mDisposable.add(disposable);
    }
    /***
     *获取点赞
     */
    @Override
    public void getPraise(Map<String, String> params, MeApi meApi) {
        // Same chain as getCoachComment, with a different fixed string and a result typed as a
        // list of PraiseBean.
        Disposable disposable = meApi.getPraise("notify?do=likesNotify", params)
                .compose(RxjavaHelperUtil.schedulersTransformer())
                .subscribe(new Consumer<List<PraiseBean>>() {
                    @Override
                    public void accept(List<PraiseBean> data) {
                        if (isViewAttached()) {
                            getView().showPraise(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
        mDisposable.add(disposable);
    }
    /***
     *获取训练详情
     */
    @Override
    public void getTrainDetail(Map<String,String> params,MeApi meApi) {
        // Here the result is a single PersonalTrainDetailsBean, not a list, and the request string
        // starts with train rather than notify.
        Disposable disposable = meApi.getTrainDetail("train?do=openDetail", params)
                .compose(RxjavaHelperUtil.schedulersTransformer())
                .subscribe(new Consumer<PersonalTrainDetailsBean>() {
                    @Override
                    public void accept(PersonalTrainDetailsBean data) {
                        if (isViewAttached()) {
                            getView().showTrainDetail(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
        mDisposable.add(disposable);
    }
}
