/*
 * Shows the user's own coaches by placing a CoachListFragment of type CoachListType_My into
 * frame_layout. initView also sets the title and shows both title buttons, with an add icon on the
 * right one. Tapping that right button opens MyCoachAddActivity. The activity has no presenter and
 * handles no messages.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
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
 * 我的教练
 */
public class MyCoachActivity extends BaseActivity {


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
        setTitle(getString(R.string.my_coach));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_add_white);

        // The transaction is begun every time but committed only inside the check below, so when a
        // fragment is already present nothing is committed.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //列表
        CoachListFragment fragment = CoachListFragment.newInstance(CoachListAdapter.CoachListType_My,"");
        // add, not replace. The list is added only when frame_layout holds no fragment yet, so a
        // restored list is kept.
        if (fragmentManager.findFragmentById(R.id.frame_layout) == null) {
            fragmentTransaction.add(R.id.frame_layout, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onClickView(View v) {
        // Matched by identity against the title's right button, so every other click is ignored.
        if (v == getTitleRightImageButton()){
            Intent intent = new Intent();
            intent.setClass(mContext, MyCoachAddActivity.class);
            startActivity(intent);
        }
    }
}
