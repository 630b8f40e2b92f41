/*
 * Shows a fixed recipe and exercise text. initView sets the screen title, shows the back button
 * and writes one hard-coded string into text_foot, which must already be bound. onCreate binds the
 * views through Butter Knife after the superclass runs; the other overrides do nothing.
 */
package cc.norvaria.mvp.view.find.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseActivity;

/**
 * 食谱
 */
public class CampFootActivity extends BaseActivity {
    @BindView(R.id.text_foot)
    TextView text_foot;

    @Override
    public int getContentView() {
        return R.layout.activity_camp_foot;
    }

    @Override
    public void initView() {
        setTitle("食谱");
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // The text is a single literal, so changing the plan means editing this string.
        text_foot.setText("　早餐：糙米糊中午：水煮青菜+清蒸鲈鱼晚上：水煮青菜(如紫甘蓝，茄子)加餐：苹果*1+香蕉*1+每日坚果*1运动方式：晚上8.00，10min热身+60min快走+20min拉伸，睡前揉肚子，正反50圈，促进肠道蠕动");
    }

    @Override
    public void onClickView(View v) {


    }

    @Override
    protected void setPresenter() {
    }

    @Override
    protected void onHandle(Message msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
