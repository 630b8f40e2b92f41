/*
 * Holds the bound view and a container of live subscriptions, and acts as the default request
 * callback for the result type T. onBindView must run before any request is added, because it
 * creates the container. onDestroy drops the view and disposes every pending subscription at once.
 * The default success and error handlers touch the view only while one is attached.
 */
package cc.norvaria.mvp.presenter.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cc.norvaria.mvp.view.base.BaseView;
import cc.norvaria.net.callback.RequestCallBack;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V extends BaseView, T> implements PresenterLife, RequestCallBack<T> {
    protected V mView;
    protected CompositeDisposable mDisposable;

    public BasePresenter() {
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onBindView(@NonNull BaseView view) {
        // Unchecked cast: a view that is not really a V is not rejected here, only later where a
        // V-specific method is called on it.
        this.mView = (V) view;
        // A new container is made on each bind, so binding again after onDestroy restores working
        // requests.
        mDisposable = new CompositeDisposable();
    }

    @Nullable
    public V getView() {
        return mView;
    }

    /**
     * 是否依附
     */
    public boolean isViewAttached() {
        return mView != null && mView != null;
    }

    @Override
    public void onDestroy() {
        if (mView != null) {
            mView = null;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(T data) {
        if (isViewAttached()) {
            mView.hideProgress();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(String errorMsg) {
        if (isViewAttached()) {
            mView.hideProgress();
            mView.showErrorMsg(errorMsg);
        }
    }
}
