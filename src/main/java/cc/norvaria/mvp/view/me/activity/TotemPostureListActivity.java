/*
 * Shows body posture records as a two-column grid that fills one page at a time. initView sets up
 * the grid and sends the first request with startIndex 0 through the injected presenter. The
 * presenter answers through showPostureList, which appends the page and uses its size to decide
 * whether another page may be asked for. A scroll listener asks for the next page when the last
 * item is fully visible. Tapping a picture opens TotemPostureShowActivity with the image address,
 * with a shared-element transition where the platform supports one.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.adapter.StudentBodyPostureAdapter;
import cc.norvaria.mvp.module.me.entity.PhysicalDataBean;
import cc.norvaria.mvp.module.me.entity.StudentBodyPostureBean;
import cc.norvaria.mvp.module.me.entity.TotemItemBean;
import cc.norvaria.mvp.module.me.entity.TotemUtilsBean;
import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl;
import cc.norvaria.mvp.view.me.view.TotemUtilsView;
import cc.norvaria.net.service.MeApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 图腾工具 体态记录列表
 */

public class TotemPostureListActivity extends MeBaseActivity implements TotemUtilsView {

    @Inject
    TotemUtilsPresenterImpl totemUtilsPresenter;

    @Inject
    MeApi meApi;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private StudentBodyPostureAdapter adapter;
    private List<StudentBodyPostureBean> mDatas = new ArrayList<>();

    /**
     * Offset of the page to ask for: it starts at 0, grows by 50 each time the scroll listener
     * requests another page, and is never reset here.
     */
    private int startIndex;
    /**
     * Stays false until a page has arrived, so scrolling to the end before the first response asks
     * for nothing. It is turned off while a page is pending and by any page shorter than 50.
     */
    private boolean canLoadMore = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.act_totem_posture_list;
    }

    @Override
    public void initView() {
        setTitle("体态记录");
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        initRecycleView();

        //请求体态列表
        requestBodyPostureList();
    }


    /**
     * 请求体态列表
     */
    private void requestBodyPostureList() {
        // The offset is sent as a string, e.g. "50" for the second page.
        Map<String, String> params = new HashMap<>();
        params.put("startIndex", "" + startIndex);
        totemUtilsPresenter.getPostureList(meApi, params);
    }



    @Override
    public void onClickView(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void setPresenter() {
        // Binding this view lets the presenter deliver replies to showPostureList.
        // totemUtilsPresenter must already have been filled by initInject, or this line fails.
        mPresenter = totemUtilsPresenter;
        totemUtilsPresenter.onBindView(this);
    }

    @Override
    protected void initInject() {
        // Fills the @Inject fields totemUtilsPresenter and meApi.
        meComponent.inject(this);
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 未知异常的提示方法
     */
    @Override
    public void showErrorMsg(String errorMsg) {

    }

    /**
     * 请求数据
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }


    //初始化 RecyclerView
    private void initRecycleView() {
        //体态记录列表
        adapter = new StudentBodyPostureAdapter(this, mDatas);
        // GridLayoutManager extends LinearLayoutManager, which is why the scroll listener can cast
        // it back to LinearLayoutManager.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        recycle_view.setLayoutManager(mLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(adapter);
        recycle_view.setNestedScrollingEnabled(false);

        adapter.setListener(new StudentBodyPostureAdapter.PosturePicClickListener() {
            @Override
            public void onItemClick(View view, StudentBodyPostureBean bean) {
                startPhotoActivity(view, bean.img);
            }
        });

        // 列表滚动监听
        recycle_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();

                // Loads more only when the final item is completely shown: with 50 items, position
                // 49 must be fully visible before canLoadMore is even checked.
                if (lastVisibleItemPosition == mLayoutManager.getItemCount() - 1) {
                    if (canLoadMore) {
                        // Clearing the flag before requesting means repeated onScrolled calls at
                        // the bottom send just one request.
                        canLoadMore = false;
                        startIndex = startIndex + 50;
                        //请求体态列表
                        requestBodyPostureList();
                    }
                }
            }
        });

    }


    //更新界面
    private void setUIData(List<StudentBodyPostureBean> list) {
        // Pages are appended and never replace earlier ones, so mDatas grows with each reply in
        // the order the replies arrive.
        mDatas.addAll(list);

        // A full page of 50 means more may follow: replies of 50 and then 20 leave 70 items and
        // stop further requests.
        canLoadMore = list.size() >= 50 ? true : false;
        adapter.notifyDataSetChanged();
    }

    private void startPhotoActivity(View view, String imgUrl) {
        Intent intent = new Intent();
        intent.setClass(this, TotemPostureShowActivity.class);
        // The viewer reads the address back from the "img" extra.
        intent.putExtra("img", imgUrl);
        // The shared-element transition needs Lollipop or later; older devices open the viewer
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // "IMAGE1" must match the transition name TotemPostureShowActivity gives its photo, or
            // the picture will not animate between the screens.
            Pair<View, String> pair = new Pair(view, "IMAGE1");
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair);
            ActivityCompat.startActivity(this, intent, optionsCompat.toBundle());
        } else {
            startActivity(intent);
        }
    }


    @Override
    public void showLatestTest(List<TotemUtilsBean> data) {

    }

    @Override
    public void showPostureList(List<StudentBodyPostureBean> data) {
        setUIData(data);
    }

    @Override
    public void showPhysicalData(PhysicalDataBean data) {

    }

    @Override
    public void showTotemTestList(List<TotemItemBean> data) {

    }
}
