/*
 * Shows a two-tab pager whose pages are both ReserveListFragment, one per entry of tabTitles, with
 * a SmartTabLayout strip bound to it. Two public setters show or hide a red marker view for each
 * tab. getContentView names the layout that must contain the four bound ids. initView builds the
 * pages and links the strip to the pager. The presenter, message and click hooks do nothing here.
 */
package cc.norvaria.mvp.view.me.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.me.fragment.ReserveListFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

/**
 * 我的私教接课，约课信息
 */

public class PersonalPlanMessageActivity extends BaseActivity {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.text_red_1)
    TextView text_red_1;
    @BindView(R.id.text_red_2)
    TextView text_red_2;
    private String[] tabTitles;

    {
        // Title order fixes page order: title i becomes page i and is passed as fragmentIndex i,
        // so 派课通知 is index 0 and 约课通知 is index 1.
        tabTitles = new String[]{
                "派课通知",
                "约课通知"
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.act_student_all_reserve;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.message_personal_plan));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Both pages use the same fragment class, so the Bundle carrying the index and title is
        // the only thing that tells them apart.
        for (int i = 0; i < tabTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("fragmentIndex", i);
            bundle.putString("fragmentName", tabTitles[i]);
            creator.add(tabTitles[i], ReserveListFragment.class, bundle);
        }
        FragmentPagerItems fragmentPagerItems = creator.create();
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), fragmentPagerItems);
        viewpager.setAdapter(adapter);
        // With a limit equal to the tab count (2) and only two pages, both fragments stay created
        // while the user swipes between them.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        // Must come after setAdapter, since the tab strip takes its titles from the pager's
        // adapter.
        viewpagerTab.setViewPager(viewpager);

    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * true makes text_red_1 visible and false hides it with GONE, which also frees its layout
     * space. showRedNotification_2 does the same for text_red_2. Both need the views bound first.
     */
    public void showRedNotification_1(boolean anyProcessing) {
        if (anyProcessing) {
            text_red_1.setVisibility(View.VISIBLE);
        } else {
            text_red_1.setVisibility(View.GONE);
        }
    }

    public void showRedNotification_2(boolean anyProcessing) {
        if (anyProcessing) {
            text_red_2.setVisibility(View.VISIBLE);
        } else {
            text_red_2.setVisibility(View.GONE);
        }
    }
}
