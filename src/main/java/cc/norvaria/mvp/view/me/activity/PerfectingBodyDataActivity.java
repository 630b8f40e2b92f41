/*
 * Collects the user's height and weight with two horizontal selectors, then submits them together
 * with profile values passed in the launching intent. startPerfectingBodyDataActivity puts avatar,
 * name, birth and gander into the intent. initView seeds each selector from stored preferences, or
 * from a gander-based default. Confirm builds a field map from the displayed texts and hands it to
 * the presenter. When the presenter reports success through onFillBodyData, the returned data is
 * saved and the home screen opened.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.mvp.module.me.entity.FillBodyDataBean;
import cc.norvaria.mvp.presenter.me.EditorProfilePresenterimpl;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.me.view.EditorProfileView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.LoginDataUtils;
import cc.norvaria.widget.HorizontalSelectorView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 完善体形数据
 */
public class PerfectingBodyDataActivity extends MeBaseActivity implements EditorProfileView {

    @Inject
    MeApi meApi;
    @Inject
    EditorProfilePresenterimpl editorProfilePresenter;
    @BindView(R.id.ruler_height)
    HorizontalSelectorView rulerHeight;
    @BindView(R.id.tv_info_height_value)
    TextView tvHeightValue;
    @BindView(R.id.ruler_weight)
    HorizontalSelectorView rulerWeight;
    @BindView(R.id.tv_info_weight_value)
    TextView tvWeightValue;

    @Override
    public int getContentView() {
        return R.layout.activity_body_data;
    }

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivityToStack(this);
        // Runs after super.onCreate, which relies on editorProfilePresenter already being injected
        // through initInject; otherwise this call would hit a null field.
        editorProfilePresenter.onBindView(this);
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.fill_body_data));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        initHeight();
        initWeight();
    }

    /**
     * 身高设置
     */
    private void initHeight() {
        int height = UserPrefHelperUtils.getInstance().getBodyHeight();
        String gander = getIntent().getStringExtra("gander");
        // A non-positive stored height counts as none saved. The default is 170 when gander is
        // "1", otherwise 155, which also applies when the extra is absent.
        if (height <= 0) {
            if ("1".equals(gander)) {
                height = 170;
            } else {
                height = 155;
            }
        }
        int minScale = 50;
        int maxScale = 240;
        float spacing = 1.0f;
        // The ruler spans 50 to 240 in steps of 1, so a stored height outside that range is handed
        // to the selector as is.
        rulerHeight.setValue(height, minScale, maxScale, spacing);
        tvHeightValue.setText(String.valueOf(height));
        rulerHeight.setOnValueChangeListener(new HorizontalSelectorView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                if (tvHeightValue != null) {
                    // The value is cast to int, so 172.0 shows as "172". The null check covers
                    // callbacks arriving after unbind has cleared the field.
                    tvHeightValue.setText(String.valueOf((int) value));
                }
            }
        });
    }

    /**
     * 体重设置
     */
    private void initWeight() {
        float weight = UserPrefHelperUtils.getInstance().getBodyWeight();
        String gander = getIntent().getStringExtra("gander");
        // Same rule as height: with no stored weight, the default is 60 for gander "1", otherwise
        // 50.
        if (weight <= 0) {
            if ("1".equals(gander)) {
                weight = 60;
            } else {
                weight = 50;
            }
        }
        int minScale = 10;
        int maxScale = 200;
        float spacing = 0.5f;
        rulerWeight.setValue(weight, minScale, maxScale, spacing);
        // weight is a float, so the text shows a decimal: 60 becomes "60.0", and the 0.5 steps
        // give values such as "60.5".
        tvWeightValue.setText(String.valueOf(weight));
        rulerWeight.setOnValueChangeListener(new HorizontalSelectorView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                if (tvWeightValue != null) {
                    // Unlike height, the float is shown unrounded, keeping the half steps.
                    tvWeightValue.setText(String.valueOf(value));
                }
            }
        });
    }

    @Override
    @OnClick({R.id.bt_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                updateUserProfile();
                break;
        }
    }

    @Override
    protected void setPresenter() {
        this.mPresenter = editorProfilePresenter;
    }

    /**
     * 修改个人资料
     */
    private void updateUserProfile() {
        Intent intent = getIntent();
        String avatarUrl = intent.getStringExtra("avatarUrl");
        String name = intent.getStringExtra("name");
        String birth = intent.getStringExtra("birth");
        String gander = intent.getStringExtra("gander");
        Map<String, String> map = new HashMap<>();
        map.put("gender", gander);
        map.put("birth", birth);
        // The submitted weight and height are the strings shown in the text views, not values read
        // back from the selectors, so the listeners above must keep those texts in sync, for
        // example "60.5" and "172".
        map.put("weight", tvWeightValue.getText().toString());
        map.put("height", tvHeightValue.getText().toString());
        // province, city and profile are sent as empty strings; nickname, birth and gender come
        // from the intent.
        map.put("province", "");
        map.put("city", "");
        map.put("profile", "");
        map.put("nickname", name);
        if (avatarUrl != null) {
            editorProfilePresenter.fillBodyData(map, avatarUrl, meApi);
        } else {
            editorProfilePresenter.fillBodyData(map, null, meApi);
        }
    }

    @Override
    protected void onHandle(Message msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void toActivityFinish(EditorProfileInfo data) {

    }

    @Override
    public void compressImgSuccess(String picturePath) {

    }

    @Override
    public void onFillBodyData(FillBodyDataBean fillBodyDataBean) {
        // The returned data is saved before the home screen starts. This activity is not finished
        // here.
        LoginDataUtils.saveLoginData(fillBodyDataBean);
        Intent intent = new Intent(PerfectingBodyDataActivity.this, HomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * All four values travel as string extras. gander "1" selects the first set of defaults in
     * initHeight and initWeight, and updateUserProfile reads these same keys back.
     */
    public static void startPerfectingBodyDataActivity(BaseActivity activity, String imgUrl, String nickName, String birth, String gander) {
        Intent intent = new Intent(activity,
                PerfectingBodyDataActivity.class);
        intent.putExtra("avatarUrl", imgUrl);
        intent.putExtra("name", nickName);
        intent.putExtra("birth", birth);
        intent.putExtra("gander", gander);
        activity.startActivity(intent);
    }

}
