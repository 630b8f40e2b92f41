/*
 * Shows recommended coaches by placing a CoachListFragment of type CoachListType_Recommend into
 * frame_layout, and opens MyCoachSerchActivity when text_each is tapped. On Android 5.0 and later
 * the tapped view is handed to the next screen as a shared element named "IMAGE". Older versions
 * start that screen without a transition.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.me.adapter.CoachListAdapter;
import cc.norvaria.mvp.view.me.fragment.CoachListFragment;

/**
 * 我的教练添加界面
 */
public class MyCoachAddActivity extends BaseActivity {


    @BindView(R.id.text_each)
    TextView text_each;

    @Override
    protected int getContentView() {
        return R.layout.activity_coach_add;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.my_new_coach));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        CoachListFragment fragment =  CoachListFragment.newInstance(CoachListAdapter.CoachListType_Recommend,"");
        // Adds the list only when the container is empty, so a list restored with the activity is
        // kept. The transaction is committed either way and is empty when nothing was added.
        if (fragmentManager.findFragmentById(R.id.frame_layout) == null) {
            fragmentTransaction.add(R.id.frame_layout, fragment);
        }
        fragmentTransaction.commit();

        // The activity itself is the listener, and this view's taps are matched in onClickView.
        text_each.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        if (v == text_each){
            toSearchCoach(v);
        }
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    private void toSearchCoach(View view){
        Intent intent = new Intent();
        intent.setClass(mContext, MyCoachSerchActivity.class);
        //检测版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//系统版本不低于5.0时，执行动画
            // The name "IMAGE" pairs the tapped view with the element of that transition name on
            // the search screen.
            Pair pair = new Pair<View, String>(view, "IMAGE");
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair);
            ActivityCompat.startActivity(mContext, intent,activityOptions.toBundle());
        } else {
            startActivity(intent);
        }
    }
}
