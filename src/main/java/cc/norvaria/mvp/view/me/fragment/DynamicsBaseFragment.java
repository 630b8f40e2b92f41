/*
 * Abstract base that binds its views in onViewCreated and unbinds them in onDestroyView. A pull
 * gesture calls requestDataRefresh, which here only shows the spinner; subclasses override it to
 * load data and then call setRefresh(false).
 */
package cc.norvaria.mvp.view.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.interf.SwipeRefreshLayer;
import cc.norvaria.widget.MultiSwipeRefreshLayout;

/**
 * Base of the pull-to-refresh lists of the profile tabs; it binds the subclass's views too. A pull
 * calls requestDataRefresh, and the subclass ends the spinner with setRefresh(false).
 */
public abstract class DynamicsBaseFragment extends MeBaseFragment implements SwipeRefreshLayer {
    @BindView(R.id.swipe_refresh_layout)
    MultiSwipeRefreshLayout mSwipeRefreshLayout;

    private Unbinder mDynamicsUnbinder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding happens before super.onViewCreated, so the layout field is ready when the base
        // class and subclasses use it there.
        mDynamicsUnbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestDataRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls mSwipeRefreshLayout, and setRefresh's null check then turns later calls
        // into no-ops.
        super.onDestroyView();
        if (mDynamicsUnbinder != null) {
            mDynamicsUnbinder.unbind();
            mDynamicsUnbinder = null;
        }
    }

    @Override
    public void requestDataRefresh() {
        // The default only shows the spinner and loads nothing.
        setRefresh(true);
    }

    @Override
    public void setRefresh(boolean requestDataRefresh) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(requestDataRefresh);
    }

    @Override
    public void setCanChildScrollUpCallback(MultiSwipeRefreshLayout.CanChildScrollUpCallback canChildScrollUpCallback) {
        // Unlike setRefresh, this method and setProgressViewOffset pass straight through. They
        // need the view bound, meaning they must be called between onViewCreated and
        // onDestroyView.
        mSwipeRefreshLayout.setCanChildScrollUpCallback(canChildScrollUpCallback);
    }

    @Override
    public void setProgressViewOffset(boolean scale, int start, int end) {
        mSwipeRefreshLayout.setProgressViewOffset(scale, start, end);
    }
}
