/*
 * Hosts a coach list for the user's default club: initView sets the title, shows the back button
 * and adds one CoachListFragment to the frame layout in the shared activity_my_coach layout. It
 * uses no presenter or messages, so those hooks are empty.
 */
package cc.norvaria.mvp.view.club.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.me.adapter.CoachListAdapter;
import cc.norvaria.mvp.view.me.fragment.CoachListFragment;
import cc.norvaria.spref.UserPrefHelperUtils;

/**
 *        俱乐部——教练列表
 */

public class ClubCoachActivity extends BaseActivity {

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
    protected int getContentView() {
        return R.layout.activity_my_coach;
    }
    @Override
    protected void initView() {
        setTitle(getString(R.string.club_coach));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // Uses the support fragment manager because CoachListFragment comes from the support
        // library types imported here.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The list type CoachListType_Club and the club id stored as the user's default decide
        // what the fragment lists.
        CoachListFragment fragment = CoachListFragment.newInstance(CoachListAdapter.CoachListType_Club, UserPrefHelperUtils.getInstance().getDefClubId());
        // add, not replace, so it relies on frame_layout starting empty; initView running again
        // would stack a second fragment.
        fragmentTransaction.add(R.id.frame_layout, fragment);
        // commit schedules the transaction, so the fragment appears asynchronously after initView
        // returns.
        fragmentTransaction.commit();

    }
    @Override
    protected void onClickView(View v) {

    }

}
