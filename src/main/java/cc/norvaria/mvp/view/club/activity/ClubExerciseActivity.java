/*
 * Shows two tab pages in a ViewPager under a title bar, each page a fragment class created with an
 * empty argument bundle. initView binds the presenter and builds the pager adapter, with no
 * request sent. The binder routes the back button, the find-exercise entry and the add entry to
 * onClickView. The add entry opens a ClubExerciseDialog below the title bar. Each of its two
 * callbacks dismisses and drops the dialog before opening either the ranking-join screen or the
 * create-exercise screen.
 */
package cc.norvaria.mvp.view.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.mvp.view.base.BaseView;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseIngFragment;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseOverFragment;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.widget.dialog.ClubExerciseDialog;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import javax.inject.Inject;

public class ClubExerciseActivity extends ClubBaseActivity implements View.OnClickListener, BaseView {
    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.base_title_view_top)
    RelativeLayout baseTitleViewTop;
    @Inject
    ClubCampPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private FragmentPagerItemAdapter adapter;
    private ClubExerciseDialog clubExerciseDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_collection;
    }

    @Override
    protected void initView() {

        presenter.onBindView(this);
        // initData only sets up the tab pages.
        initData();

    }

    @OnClick({R.id.base_title_left, R.id.to_my_exercise, R.id.to_my_exercise_add})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.base_title_left:
                finish();
                break;
            case R.id.to_my_exercise:
                // An explicit intent with no extras, so the next screen receives no data from
                // here.
                Intent intent = new Intent();
                intent.setClass(mContext, ClubFindExerciseActivity.class);
                startActivity(intent);
                break;
            case R.id.to_my_exercise_add:
                showPopu();
                break;
            default:
                break;
        }
    }

    private void showPopu() {
        // The dialog is created on demand and reused while it exists. Both callbacks reset it to
        // null, so the next tap builds a new one.
        if (clubExerciseDialog == null) {
            clubExerciseDialog = new ClubExerciseDialog(mContext, itemsOnClick);
        }

        // Anchored to the top title bar, so the drop-down opens just below it.
        clubExerciseDialog.showAsDropDown(baseTitleViewTop);

    }


    //为弹出窗口实现监听类
    private ClubExerciseDialog.OnExerciseClickListener itemsOnClick = new ClubExerciseDialog.OnExerciseClickListener() {
        //参加训练
        public void onJoinExerciseClick() {
            // Dismissed and cleared before leaving, so showPopu builds a fresh dialog when the
            // user returns.
            clubExerciseDialog.dismiss();
            clubExerciseDialog = null;
            Intent intent = new Intent();
            intent.setClass(mContext, ClubAddRankingActivity.class);
            startActivity(intent);

        }

        //创建训练
        public void onCreateExerciseClick() {
            // Same teardown as the join callback, then the create screen is started.
            clubExerciseDialog.dismiss();
            clubExerciseDialog = null;
            Intent intent = new Intent();
            intent.setClass(mContext, ClubCreateExerciseActivity.class);
            startActivity(intent);

        }

    };

    @Override
    protected void onKeyBack() {
        finish();
    }

    /**
     * This screen handles no message codes.
     */
    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    private void initData() {
        setFragment();
    }

    private void setFragment() {
        // Both pages receive empty bundles. The adapter creates each fragment from its class with
        // these arguments.
        Bundle ingArgs = new Bundle();
        Bundle overArgs = new Bundle();
        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(getString(R.string.club_exercise_my), ClubExerciseIngFragment.class, ingArgs)
                .add(getString(R.string.club_exercise_my_create), ClubExerciseOverFragment.class, overArgs)
                .create());
        viewpager.setAdapter(adapter);
        // Must come after setAdapter, because the tab strip builds its tabs from the pager's
        // adapter.
        viewpagerTab.setViewPager(viewpager);

    }


    /**
     * The BaseView callbacks from here down do nothing on this screen.
     */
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
}
