/*
 * Hosts two tabbed pages, a team page and a club page, in a ViewPager driven by a SmartTabLayout
 * strip. initView binds the injected presenter to this activity, sets the title and back button,
 * then builds the pager adapter through initData and setFragment. The back key simply finishes the
 * activity. The progress, error and load callbacks from BaseView do nothing here.
 */
package cc.norvaria.mvp.view.train.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.presenter.train.CollectionPresenterImpl;
import cc.norvaria.mvp.view.base.BaseView;
import cc.norvaria.mvp.view.train.fragment.ScanInputClubFragment;
import cc.norvaria.mvp.view.train.fragment.ScanInputTeamFragment;
import cc.norvaria.net.service.TrainService;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import javax.inject.Inject;

public class ScanInputActivity extends TrainBaseActivity implements View.OnClickListener,BaseView {
    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @Inject
    TrainService trainService;
    @Inject
    CollectionPresenterImpl presenter;
    /**
     * Built in setFragment; the fragment manager creates each page from the class and the
     * arguments Bundle given for it.
     */
    private  FragmentPagerItemAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        // 屏幕常亮
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_scan_input;
    }

    @Override
    protected void initView() {
        setAllowFullScreenLinearLayout();
        presenter.onBindView(this);
        setTitle(getString(R.string.join_scan_input));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    protected void onClickView(View v) {

    }
    /**
     * Needs viewpager and viewpagerTab already bound, since both are used directly. Tab order
     * follows add order: the team page is index 0 and the club page is index 1.
     */
    private void setFragment(){
        Bundle scheduleBundle = new Bundle();
        Bundle introductionBundle = new Bundle();
        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(getString(R.string.train_team), ScanInputTeamFragment.class,introductionBundle)
                .add(getString(R.string.train_find_club),ScanInputClubFragment.class,scheduleBundle)
                .create());

        viewpager.setAdapter(adapter);
        // Runs after setAdapter because the tab strip builds its tabs from the pager's adapter and
        // page titles.
        viewpagerTab.setViewPager(viewpager);
    }
    @Override
    protected void onKeyBack() {
        this.finish();
    }

    @Override
    protected void onHandle(Message msg) {

        switch (msg.what) {
        }
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class through its mPresenter field.
        mPresenter = presenter;
    }
    private void initData() {
        setFragment();

    }

    @Override
    public void loadData(boolean pullToRefresh) {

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
}
