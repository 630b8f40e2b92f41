/*
 * Runs four physical-test requests against the supplied MeApi. Each runs on the io scheduler with
 * results observed on the Android main thread, and each result type goes to the matching
 * TotemUtilsView method when a view is attached. The methods share only the inherited mDisposable
 * container and the BasePresenter view accessors, so they can be called independently and in any
 * order. Every failure reaches the view through showErrorMsg with the throwable's message.
 */
package cc.norvaria.mvp.presenter.me;

import android.support.annotation.Nullable;

import cc.norvaria.mvp.module.me.entity.PhysicalDataBean;
import cc.norvaria.mvp.module.me.entity.StudentBodyPostureBean;
import cc.norvaria.mvp.module.me.entity.TotemItemBean;
import cc.norvaria.mvp.module.me.entity.TotemUtilsBean;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.activity.TotemNetUtils;
import cc.norvaria.mvp.view.me.view.TotemUtilsView;
import cc.norvaria.net.service.MeApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TotemUtilsPresenterImpl extends BasePresenter<TotemUtilsView, Nullable> implements TotemUtilsPresenter {

    @Inject
    public TotemUtilsPresenterImpl() {
    }

    /**
     * 获取图腾工具最新检测的内容
     */
    @Override
    public void getLatestTest(MeApi service, Map<String, String> options) {
        // The action named in the path selects the server operation, and options are forwarded
        // unchanged.
        Disposable d = service.getTotemLatestTest("physicalTest?do=latestTest", options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TotemUtilsBean>>() {
                    @Override
                    public void accept(List<TotemUtilsBean> totemUtilsBeans) {
                        //判断是否有未读的报告
                        TotemNetUtils.checkUnReadNum(totemUtilsBeans);
                        // checkUnReadNum runs before the attachment check, so the unread count is
                        // processed even when no view is present to show the list.
                        if (isViewAttached()) {
                            getView().showLatestTest(totemUtilsBeans);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    }
                });
        // When mDisposable is null the request still runs, but its subscription is not tracked and
        // cannot be cancelled through the container.
        if (mDisposable != null) {
            mDisposable.add(d);
        }
    }

    /**
     * 获取图腾工具检测项
     */
    @Override
    public void getTotemTestList(MeApi service, Map<String, String> options) {
        // Same scheduling and error handling as getLatestTest. The item list goes straight to the
        // view with no extra processing.
        Disposable d = service.getTotemTestList("physicalTest?do=testList", options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TotemItemBean>>() {
                    @Override
                    public void accept(List<TotemItemBean> result) {
                        if (isViewAttached()) {
                            getView().showTotemTestList(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    }
                });
        // Here mDisposable is used without a null check, so this call requires BasePresenter to
        // have created the container beforehand.
        mDisposable.add(d);
    }

    /**
     * 获取最新的人体数据
     */
    @Override
    public void getPhysicalData(MeApi service, Map<String, String> options) {
        // Unlike the other three requests, this one yields a single PhysicalDataBean rather than a
        // list.
        Disposable d = service.getPhysicalData("physicalTest?do=physicalData", options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PhysicalDataBean>() {
                    @Override
                    public void accept(PhysicalDataBean result) {
                        if (isViewAttached()) {
                            getView().showPhysicalData(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    }
                });
        mDisposable.add(d);
    }

    /**
     * 获取人体外观形态
     */
    @Override
    public void getPostureList(MeApi service, Map<String, String> options) {
        // Posture results arrive as a list of StudentBodyPostureBean and are shown unchanged
        // through showPostureList.
        Disposable d = service.getPostureList("physicalTest?do=postureList", options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StudentBodyPostureBean>>() {
                    @Override
                    public void accept(List<StudentBodyPostureBean> result) {
                        if (isViewAttached()) {
                            getView().showPostureList(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the view has detached, both the result and the error are dropped
                        // without any retry.
                        if (isViewAttached()) {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    }
                });
        mDisposable.add(d);
    }
}
