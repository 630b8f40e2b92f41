/*
 * Shows a two-page notification screen: a coach review page and a who-praised-me page in a
 * swipeable pager with tabs. initView builds the pages, each receiving its title as a
 * "fragmentName" argument. It then attaches the adapter and tab strip. Last, it shows a marker
 * view for each page whose static flag on HomeActivity is set.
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
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.me.fragment.CoachCommentFragment;
import cc.norvaria.mvp.view.me.fragment.PraiseFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

/**
 * 消息通知
 */
public class NotificationActivity extends MeBaseActivity {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_new_coach_dut)
    TextView tv_new_coach_dut;

    @BindView(R.id.tv_new_praise_dut)
    TextView tv_new_praise_dut;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.act_notification;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle(getResources().getString(R.string.act_notification));
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        Bundle bundle = new Bundle();
        // Each page gets its own title under the "fragmentName" key, and the same string labels
        // its tab.
        bundle.putString("fragmentName", getResources().getString(R.string.coach_review));
        creator.add(getResources().getString(R.string.coach_review), CoachCommentFragment.class, bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putString("fragmentName", getResources().getString(R.string.who_praise_me));
        creator.add(getResources().getString(R.string.who_praise_me), PraiseFragment.class, bundle1);
        FragmentPagerItems pages = creator.create();
        // A state adapter can destroy page fragments and later recreate them from the arguments
        // bundled above, so each page must rebuild itself from "fragmentName".
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                getSupportFragmentManager(),  pages);
        viewpager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments created, so switching tabs does
        // not rebuild either.
        viewpager.setOffscreenPageLimit(2);
        viewpagerTab.setViewPager(viewpager);
        // The flags are read once during initView. If they change while this screen stays open,
        // the markers do not update.
        if (HomeActivity.isNewCoachReview){
            tv_new_coach_dut.setVisibility(View.VISIBLE);
        }
        if (HomeActivity.isNewPraiseReview){
            tv_new_praise_dut.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickView(View view) {

    }

    @Override
    protected void onHandle(Message msg) {
    }

    @Override
    protected void setPresenter() {

    }
}
