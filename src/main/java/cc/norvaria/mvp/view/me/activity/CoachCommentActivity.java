/*
 * Hosts a CoachCommentFragment in frame_layout under a coach-review title with the left title
 * button shown. initView builds and commits the fragment transaction, and the other base hooks do
 * nothing.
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
import cc.norvaria.mvp.view.me.fragment.CoachCommentFragment;

public class CoachCommentActivity extends BaseActivity {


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
        setTitle(getString(R.string.coach_review));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A new fragment is created on every call even when the check below leaves it unused.
        CoachCommentFragment coachCommentFragment = CoachCommentFragment.newInstance();
        // add, not replace: only when frame_layout holds no fragment yet, such as a restored one.
        if (fm.findFragmentById(R.id.frame_layout) == null) {
            ft.add(R.id.frame_layout, coachCommentFragment);
        }
        // The commit runs even when nothing was added, in which case the transaction is empty.
        ft.commit();
    }

    @Override
    protected void onClickView(View view) {

    }
}
