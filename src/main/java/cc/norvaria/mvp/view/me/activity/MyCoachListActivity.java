/*
 * Reuses the activity_my_coach layout to show a CoachListFragment of type
 * CoachListType_Club_My_Select, with only the back button in the title bar. The activity has no
 * presenter, no message handling and no click handling.
 */
package cc.norvaria.mvp.view.me.activity;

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

/**
 * 选择教练
 */
public class MyCoachListActivity extends BaseActivity {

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
        setTitle(getString(R.string.my_coach_select));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        CoachListFragment fragment = CoachListFragment.newInstance(CoachListAdapter.CoachListType_Club_My_Select,"");
        // Adds the fragment only when the container is empty, so a fragment restored with the
        // activity is not stacked on top of it. The commit runs regardless.
        if (fragmentManager.findFragmentById(R.id.frame_layout) == null) {
            fragmentTransaction.add(R.id.frame_layout, fragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onClickView(View v) {

    }
}
