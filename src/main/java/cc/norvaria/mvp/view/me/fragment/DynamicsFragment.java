/*
 * Shows a user's posts as a paged list inside ProfileActivity, taking the user id and avatar URL
 * from that activity. A first-page request (startIndex 0) goes out from onViewCreated and from
 * requestDataRefresh. Further pages of 10 are requested by the scroll listener near the bottom of
 * the list. Requests go through the injected presenter with the injected MeApi, and the answer
 * comes back through toDynamicsView. That method replaces or extends mDynsList according to index
 * and uses totalCount to decide whether more pages remain.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.me.adapter.DynamicsAdapter;
import cc.norvaria.mvp.module.me.entity.Dyn;
import cc.norvaria.mvp.module.me.entity.DynamcisInfo;
import cc.norvaria.mvp.presenter.me.DynamcisPresenterimpl;
import cc.norvaria.mvp.view.me.activity.ProfileActivity;
import cc.norvaria.mvp.view.me.view.DynamicsView;
import cc.norvaria.net.service.MeApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DynamicsFragment extends DynamicsBaseFragment implements DynamicsView {
    private static final int HANDLER_INT_DATA = 3;
    private static final int PRELOAD_SIZE = 6;
    @Inject
    MeApi meApi;
    @Inject
    DynamcisPresenterimpl dynamcisPresenter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ProfileActivity mActivity;
    private DynamicsAdapter dyAdapter;
    private int totalItemCount;
    private int lastVisibleItemPosition;

    List<String> list = new ArrayList<>();
    /**
     * Start offset of the last request; while it is 0, the next response replaces the list instead
     * of appending to it.
     */
    private int index = 0;
    List<Dyn> mDynsList=new ArrayList<>();

    /**
     * Number of rows left below the last visible one at which the next page is requested.
     */
    private int visibleThreshold =5;
    /**
     * Set to false once the loaded rows reach totalCount, which stops the scroll listener from
     * paging.
     */
    private boolean mHasMore = true;

    private boolean mIsFirstTimeTouchBottom = true;//是否第一次滚动到底部


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_dynamics, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a ProfileActivity or this cast throws ClassCastException; mUserId and
        // mAvatarUrl are read from it.
        mActivity = (ProfileActivity) getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        recyclerView.setLayoutManager(layoutManager);
        dyAdapter = new DynamicsAdapter(mDynsList, mActivity.mAvatarUrl, recyclerView);
        recyclerView.setAdapter(dyAdapter);
        //底部加载更多
        recyclerView.addOnScrollListener(getOnBottomListener(layoutManager));
        getData();
    }
    private void getData(){
        // Resetting index makes toDynamicsView clear the list before adding this first page.
        index = 0;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mActivity.mUserId);
        params.put("startIndex", index + "");
        dynamcisPresenter.getData(params, meApi);
    }
    @Override
    public void requestDataRefresh() {
        getData();
        super.requestDataRefresh();
    }
    private void getMoreData() {
        // Pages are 10 items wide, so requests go out with startIndex 0, 10, 20 and so on.
        index = index + 10;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mActivity.mUserId);
        params.put("startIndex", index + "");
        dynamcisPresenter.getData(params, meApi);

    }
    @Override
    protected void initInject() {
        meComponent.inject(this);
    }


    RecyclerView.OnScrollListener getOnBottomListener(final LinearLayoutManager layoutManager) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalItemCount = dyAdapter.getItemCount();
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Loads when about visibleThreshold rows remain: with 10 items and the last
                // visible row at position 5, 10 <= 5 + 5 holds. The refreshing check keeps a load
                // that is already in flight from being requested again on every scroll event.
                if (mHasMore && !mSwipeRefreshLayout.isRefreshing() && totalItemCount <= (lastVisibleItemPosition + visibleThreshold)) {
                    // The first time the condition holds, this only clears the flag, so it is the
                    // next qualifying scroll event that loads.
                    if (!mIsFirstTimeTouchBottom) {
                        // Marking the layout as refreshing before the request blocks the condition
                        // above until it is reset.
                        mSwipeRefreshLayout.setRefreshing(true);
                        getMoreData();
                    } else {
                        mIsFirstTimeTouchBottom = false;
                    }
                }
            }

        };
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toDynamicsView(DynamcisInfo info) {
        ArrayList<Dyn> list = info.dataList;
        // totalCount arrives as a string and is parsed here; a value that is not a number throws
        // NumberFormatException.
        if(Integer.parseInt(info.totalCount)==0){
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        if(index==0){
            mDynsList.clear();
        }

        mDynsList.addAll(list);
        dyAdapter.notifyDataSetChanged();
        setRefresh(false);
        // With totalCount 25, after two pages 20 < 25 keeps paging; after the third page 25 is
        // reached, so paging stops and the adapter is marked loaded.
        if(mDynsList.size()<Integer.parseInt(info.totalCount)){
            dyAdapter.setLoaded(false);
            mHasMore = true;
        }else {
            dyAdapter.setLoaded(true);
            mHasMore = false;
        }


    }

    @Override
    protected void setPresenter() {
        mPresenter = dynamcisPresenter;
        mPresenter.onBindView(this);
    }
}
