/*
 * Shows a two-tab pager: a community training activities tab backed by ClubExerciseFragment and a
 * course tab backed by ClubCourseFragment. initView binds the presenter, builds the tabs and links
 * the tab strip to the pager; the back button and the back key both close the screen.
 */
package cc.norvaria.mvp.view.club.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.mvp.view.base.BaseView;
import cc.norvaria.mvp.view.club.fragment.ClubCourseFragment;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseFragment;
import cc.norvaria.net.service.TrainService;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import javax.inject.Inject;

public class ClubCourseExerciseActivity extends ClubBaseActivity implements View.OnClickListener, BaseView {
    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @Inject
    ClubCampPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private FragmentPagerItemAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_club_exercise_course;
    }

    @Override
    protected void initView() {
        presenter.onBindView(this);
        // Tabs appear in the order they are added; titles come from string resources, and each
        // fragment gets its own argument Bundle with a trainId key.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(mContext);
        Bundle bdunit = new Bundle();
        bdunit.putString("trainId", "");
        creator.add(getString(R.string.club_community_train_activities), ClubExerciseFragment.class, bdunit);

        Bundle bdrecommend = new Bundle();
        bdrecommend.putString("trainId", "");
        creator.add(getString(R.string.club_course), ClubCourseFragment.class,bdrecommend);

        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        // SmartTabLayout builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        viewpagerTab.setViewPager(viewpager);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Reached through the debounced listener the ViewBinder puts on image_back; any other id falls
     * through and does nothing.
     */
    @Override
    @OnClick(R.id.image_back)
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * Closes the screen directly, just like the back button.
     */
    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class; if this ran before initInject, null
        // would be passed on.
        mPresenter = presenter;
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
    protected void onDestroy() {
        super.onDestroy();
    }

}
