/*
 * Hosts one PraiseFragment in the frame_layout container of a shared layout, under the
 * who_praise_me title with the back button shown. initView adds the fragment only when the
 * container holds none, so a fragment the FragmentManager already restored is not added twice. The
 * presenter, message and click hooks are empty.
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
import cc.norvaria.mvp.view.me.fragment.PraiseFragment;

/**
 * 谁赞了我
 */

public class PraiseActivity extends BaseActivity {


    public PraiseActivity() {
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
    protected int getContentView() {
        return R.layout.activity_my_coach;
    }

    @Override
    protected void initView() {
        //设置标题栏
        setTitle(getString(R.string.who_praise_me));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A new PraiseFragment is built on every call. When the container is already filled it is
        // simply dropped, and the empty transaction is still committed.
        PraiseFragment praiseFragment = PraiseFragment.newInstance();
        if (fragmentManager.findFragmentById(R.id.frame_layout) == null) {
            fragmentTransaction.add(R.id.frame_layout, praiseFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onClickView(View v) {

    }
}
