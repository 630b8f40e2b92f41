package cc.norvaria.mvp.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import cc.norvaria.mvp.presenter.base.PresenterLife;

/**
 * Base of every fragment: the hosting activity in activityContext, a reusable Intent, a
 * main-thread handler whose messages go to onHandle, and the presenter in mPresenter, handed over
 * by setPresenter() once the view exists (subclasses inject before that).
 */
public abstract class BaseFragment<P extends PresenterLife> extends Fragment {

    protected P mPresenter;
    protected Context activityContext;
    protected Intent intent = new Intent();
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onHandle(msg);
        }
    };

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityContext = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPresenter();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /** Puts the fragment's presenter into mPresenter. */
    protected abstract void setPresenter();

    /** Messages sent to mHandler. */
    protected abstract void onHandle(Message msg);

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }
}
