/*
 * Shows the user's training camps on two tabs backed by one fragment class. initView builds a
 * FragmentPagerItems list with one CampFragment per tab, each given an int "data" argument that
 * tells the two instances apart. It wraps the list in a FragmentPagerItemAdapter and attaches the
 * pager to the tab strip. Apart from that, initInject requests injection from mTrainComponent,
 * back finishes the activity and the other hooks do nothing.
 */
package cc.norvaria.mvp.view.find.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.view.club.activity.ClubBaseActivity;
import cc.norvaria.mvp.view.find.fragment.CampFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CampMyListActivity extends ClubBaseActivity implements View.OnClickListener {

    private FragmentPagerItemAdapter adapter;

    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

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
        return R.layout.activity_find_my_camp;
    }

    @Override
    protected void initView() {
        setTitle("我的训练营");
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(mContext);
        Bundle bundle = new Bundle();
        // Tab order follows the add calls. The first tab carries data 0 and the second data 1, the
        // only difference between the two fragments.
        bundle.putInt("data", 0);
        creator.add("未完成", CampFragment.class,bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("data", 1);
        creator.add("已完成", CampFragment.class,bundle1);
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        // The tab strip is built from the pager's adapter, so the adapter has to be set on the
        // pager first.
        viewpagerTab.setViewPager(viewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
