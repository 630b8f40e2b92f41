/*
 * Shows a club training ranking screen with three tabs, each a fragment placed in R.id.content and
 * switched by a radio group. initView reuses any tab fragments the fragment manager restored by
 * tag, opens the first tab, binds the presenter to this view and then wires the radio-group
 * listener. setSelectItem does the switching in one transaction: it clears every button's selected
 * flag, hides all existing fragments, marks the chosen button, and adds that tab's fragment on
 * first use or shows it later. Error messages reach the user as toasts.
 */
package cc.norvaria.mvp.view.club.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.presenter.club.ClubCoachPresenterImpl;
import cc.norvaria.mvp.view.base.BaseView;
import cc.norvaria.mvp.view.club.fragment.ClubRankingAllFragment;
import cc.norvaria.mvp.view.club.fragment.ClubRankingFragment;
import cc.norvaria.mvp.view.club.fragment.ClubRankingMonthFragment;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;

import javax.inject.Inject;

public class ClubRankingAllActivity extends ClubBaseActivity implements BaseView {
    @Inject
    ClubCoachPresenterImpl presenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.radio_button_1)
    RadioButton radio_button_1;
    @BindView(R.id.radio_button_2)
    RadioButton radio_button_2;
    @BindView(R.id.radio_button_3)
    RadioButton radio_button_3;
    /**
     * Each tab fragment stays null until its tab is first opened or it is found by tag. After that
     * it is only hidden or shown, never added again.
     */
    private ClubRankingFragment rankingFragment;
    private ClubRankingMonthFragment monthFragment;
    private ClubRankingAllFragment allFragment;
    private FragmentManager fragmentManager;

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
        return R.layout.activity_club_ranking_all;
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle(getString(R.string.club_train_ranking));
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has restored the tabs already added; reuse them.
        rankingFragment = (ClubRankingFragment) fragmentManager.findFragmentByTag(ClubRankingFragment.class.getName());
        monthFragment = (ClubRankingMonthFragment) fragmentManager.findFragmentByTag(ClubRankingMonthFragment.class.getName());
        allFragment = (ClubRankingAllFragment) fragmentManager.findFragmentByTag(ClubRankingAllFragment.class.getName());
        // Needs fragmentManager and the three tag lookups done first; otherwise a restored
        // fragment would be added a second time. Tab 0 is opened directly here, without waiting
        // for a checked-change event.
        setSelectItem(0);
        presenter.onBindView(this);

        RadioGroup radioGroup = (RadioGroup) this.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(typeListener);
    }

    /**
     * Maps each radio button id to a tab index: button 1 to 0, button 2 to 1 and button 3 to 2.
     * Any other id is ignored.
     */
    private final RadioGroup.OnCheckedChangeListener typeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radio_button_1:
                    setSelectItem(0);
                    break;
                case R.id.radio_button_2:
                    setSelectItem(1);
                    break;
                case R.id.radio_button_3:
                    setSelectItem(2);
                    break;
            }
        }
    };

    /**
     * Switches to tab i, which is 0, 1 or 2. The button's selected flag, not its checked state,
     * marks the current tab. For example, choosing tab 1 while radio_button_2 is already selected
     * changes nothing, and the empty transaction is still committed, as it is for an index out of
     * range.
     */
    private void setSelectItem(int i) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (i) {
            case 0:
                if (!radio_button_1.isSelected()) {
                    setMenuNormal();
                    hideAllFragment(fragmentTransaction);
                    radio_button_1.setSelected(true);
                    // A fragment restored by tag is shown rather than added, since the fragment
                    // manager already holds it.
                    if (rankingFragment == null) {
                        rankingFragment = new ClubRankingFragment();
                        // The class-name tag is the key initView looks up to find this fragment
                        // after recreation.
                        fragmentTransaction.add(R.id.content, rankingFragment, ClubRankingFragment.class.getName());
                    } else {
                        fragmentTransaction.show(rankingFragment);
                    }
                }
                break;
            case 1:
                if (!radio_button_2.isSelected()) {
                    setMenuNormal();
                    hideAllFragment(fragmentTransaction);
                    radio_button_2.setSelected(true);
                    if (monthFragment == null) {
                        monthFragment = new ClubRankingMonthFragment();
                        fragmentTransaction.add(R.id.content, monthFragment, ClubRankingMonthFragment.class.getName());
                    } else {
                        fragmentTransaction.show(monthFragment);
                    }
                }
                break;
            case 2:
                if (!radio_button_3.isSelected()) {
                    setMenuNormal();
                    hideAllFragment(fragmentTransaction);
                    radio_button_3.setSelected(true);
                    if (allFragment == null) {
                        allFragment = new ClubRankingAllFragment();
                        fragmentTransaction.add(R.id.content, allFragment, ClubRankingAllFragment.class.getName());
                    } else {
                        fragmentTransaction.show(allFragment);
                    }
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost that this tab change may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Hides only the fragments created so far; a null field is a tab that was never opened.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (null != rankingFragment)
            fragmentTransaction.hide(rankingFragment);
        if (null != monthFragment)
            fragmentTransaction.hide(monthFragment);
        if (null != allFragment)
            fragmentTransaction.hide(allFragment);
    }

    /**
     * Clears all three flags, so once the chosen button is set, exactly one button is marked
     * selected.
     */
    private void setMenuNormal() {
        radio_button_1.setSelected(false);
        radio_button_2.setSelected(false);
        radio_button_3.setSelected(false);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            default:
        }
    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {

        }
    }

    @Override
    protected void setPresenter() {
        // Exposes the injected presenter to the base class through mPresenter.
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
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    private void initData() {

    }
}
