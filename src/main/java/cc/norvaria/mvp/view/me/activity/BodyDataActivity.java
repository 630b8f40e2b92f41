/*
 * Shows and edits the user's body height and weight. Both values are read from
 * UserPrefHelperUtils, falling back to gender-based defaults, and appear in two rows. They are
 * edited through a bottom sheet that reuses one HorizontalSelectorView for both, while type and
 * mValue hold which value is being edited and the pending reading. Confirming sends these through
 * BodyDataPresenterimpl with MeApi, and saveBodyDataed writes the returned value back to
 * preferences and to the screen. A BodyDataHistoryFragment can be laid over the screen; while it
 * is visible, the row clicks are ignored and the back button closes it.
 */
package cc.norvaria.mvp.view.me.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.BodyDataInfo;
import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.mvp.presenter.me.BodyDataPresenterimpl;
import cc.norvaria.mvp.view.me.fragment.BodyDataHistoryFragment;
import cc.norvaria.mvp.view.me.view.EditBodyDataView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.widget.HorizontalSelectorView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BodyDataActivity extends MeBaseActivity implements EditBodyDataView {

    @BindView(R.id.tv_body_height)
    TextView tvHeightValue;
    @BindView(R.id.tv_body_weight)
    TextView tvWeightValue;
    @BindView(R.id.design_bottom_sheet)
    View bottomSheet;
    @BindView(R.id.ruler_height)
    HorizontalSelectorView hsHeight;
    @BindView(R.id.tv_bodydataok)
    TextView tvOk;
    @BindView(R.id.tv_bodydatacancel)
    TextView tvCancel;
    @BindView(R.id.tv_bottom_data)
    TextView tvBottomData;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    /**
     * Controls bottomSheet; it is null until initBottomDialog runs in initView, which is why show
     * and hide check it.
     */
    private BottomSheetBehavior<View> mbehavior;
    /**
     * Values of type sent to the server and matched against the type in the saved result.
     */
    public static final int HEIGHT_MODE = 1;
    public static final int WEIGHT_MODE = 2;
    /**
     * Pending value for the bottom sheet, kept as text; because it is static, every instance of
     * this activity shares it within the process.
     */
    private static String mValue;
    /**
     * Which value the bottom sheet edits, set by showBottomDialog; it starts at 0 and, being
     * static, keeps its last mode across instances.
     */
    private static int type = 0;

    @Inject
    BodyDataPresenterimpl bodyDataPresenter;
    @Inject
    MeApi meApi;

    private BodyDataHistoryFragment fragment;

    private int bodyHeight;
    private float bodyWeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivityToStack(this);
        // bodyDataPresenter must already be injected here, or this call throws a
        // NullPointerException.
        bodyDataPresenter.onBindView(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_body_data;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.my_body_data));
        getTitleRightTextView().setVisibility(View.VISIBLE);
        setTitleRightTextView(getResources().getString(R.string.record));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        // Height is set up before weight and both write mValue, so afterwards mValue holds the
        // weight; showBottomDialog resets it for whichever mode is chosen.
        initHeight();
        iniWeight();

        // The sheet starts hidden, so it only appears after a row click.
        initBottomDialog();


        getTitleLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back removes a visible history fragment instead of leaving the screen.
                if (fragment != null && fragment.isVisible()) {
                    removeFragment();
                } else {
                    finish();
                }
            }
        });

    }

    public void removeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // fragment is not set to null, so later isVisible checks rely on the fragment's own state.
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
        setTitle(getResources().getString(R.string.my_body_data));
        getTitleRightTextView().setVisibility(View.VISIBLE);
        setTitleRightTextView(getResources().getString(R.string.record));
    }

    private void iniWeight() {
        String gander = getIntent().getStringExtra("gander");
        bodyWeight = UserPrefHelperUtils.getInstance().getBodyWeight();
        // A stored weight of zero or less counts as unset: gender extra "1" gives 60 kg, and any
        // other value or a missing extra gives 50 kg.
        if (bodyWeight <= 0) {
            if ("1".equals(gander)) {
                bodyWeight = 60f;
            } else {
                bodyWeight = 50f;
            }
        }

        // String.valueOf on a float always includes a decimal, so the row reads, for example, 60.0
        // followed by the kg string.
        tvWeightValue.setText(String.valueOf(bodyWeight) + getString(R.string.kg));
        mValue = String.valueOf(bodyWeight);
    }

    private void initHeight() {
        String gander = getIntent().getStringExtra("gander");
        bodyHeight = UserPrefHelperUtils.getInstance().getBodyHeight();
        // An unset height defaults to 170 cm for gender "1" and to 155 cm otherwise.
        if (bodyHeight <= 0) {
            if ("1".equals(gander)) {
                bodyHeight = 170;
            } else {
                bodyHeight = 155;
            }
        }

        tvHeightValue.setText(String.valueOf(bodyHeight) + getString(R.string.cm));
        mValue = String.valueOf(bodyHeight);
    }

    @Override
    @OnClick({R.id.base_title_right_textView, R.id.rl_height, R.id.rl_weight, R.id.tv_bodydatacancel, R.id.tv_bodydataok})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.base_title_right_textView:
                initHistoryFragment();
                break;
            case R.id.rl_height:
                // Row clicks are ignored while the history fragment covers the screen.
                if (fragment != null && fragment.isVisible()) {
                    return;
                }
                showBottomDialog(HEIGHT_MODE);
                break;
            case R.id.rl_weight:
                if (fragment != null && fragment.isVisible()) {
                    return;
                }
                showBottomDialog(WEIGHT_MODE);
                break;
            case R.id.tv_bodydatacancel:
                hideBottomDialog();
                break;
            case R.id.tv_bodydataok:
                // The mode and pending value are sent as strings, for example type 1 and value 172
                // after the ruler is dragged to 172; the sheet is hidden at once, without waiting
                // for the reply.
                Map<String, String> requestParams = new HashMap<>();
                requestParams.put("type", "" + type);
                requestParams.put("value", "" + mValue);
                bodyDataPresenter.saveBodyData(requestParams, meApi);
                hideBottomDialog();
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = bodyDataPresenter;
    }


    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Override
    public void toActivityFinish(EditorProfileInfo data) {

    }

    @Override
    public void saveBodyDataed(BodyDataInfo fillBodyDataBean) {
        if (fillBodyDataBean != null) {
            // This local type hides the static field, so the row that gets updated follows the
            // server result, not the mode last edited.
            int type = fillBodyDataBean.type;
            switch (type) {
                case HEIGHT_MODE:
                    UserPrefHelperUtils.getInstance().setBodyHeight(fillBodyDataBean.value);
                    tvHeightValue.setText(fillBodyDataBean.value + getString(R.string.cm));
                    break;

                case WEIGHT_MODE:
                    UserPrefHelperUtils.getInstance().setBodyWeight(fillBodyDataBean.value);
                    // The float cast gives the same decimal formatting that iniWeight uses for the
                    // weight row.
                    tvWeightValue.setText((float) fillBodyDataBean.value + getString(R.string.kg));
                    break;
                default:
                    break;
            }


            // The history list is refreshed only when its fragment is attached and shown, so a new
            // entry appears without reopening it.
            if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
                fragment.initData();
            }
        }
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


    public void initBottomDialog() {
        // bottomSheet must sit in a CoordinatorLayout with a BottomSheetBehavior attached, or
        // from() throws.
        mbehavior = BottomSheetBehavior.from(bottomSheet);
        mbehavior.setHideable(true);
        mbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mbehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag snaps the sheet back to expanded, so it cannot be swiped away; it
                // closes only through cancel, ok or the history button.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mbehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    //隐藏
    public void hideBottomDialog() {
        if (mbehavior != null) {
            // Only an expanded sheet is hidden; a sheet in any other state is left alone.
            if (mbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    }


    //显示
    public void showBottomDialog(int Mode) {
        if (mbehavior != null) {
            // type is set before changeData so that ok sends the mode that matches the ruler on
            // screen.
            type = Mode;
            mbehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            changeData(Mode);
        }
    }

    private void changeData(int Mode) {
        switch (Mode) {
            case HEIGHT_MODE:
                // initHeight reloads the stored height and resets mValue, so an unconfirmed
                // reading from an earlier opening is dropped.
                initHeight();
                int minHeight = 50;
                int maxHeight = 240;
                // The one selector is reconfigured each time the sheet opens, with a range of 50
                // to 240 for height.
                hsHeight.setValue(bodyHeight, minHeight, maxHeight, 1);
                tvBottomData.setText(String.valueOf(bodyHeight) + getString(R.string.cm));

                // Setting the listener again on each opening replaces the weight handler; readings
                // are cut to whole centimetres, so 172.6 becomes 172.
                hsHeight.setOnValueChangeListener(new HorizontalSelectorView.OnValueChangeListener() {
                    @Override
                    public void onValueChange(float value) {
                        int value1 = (int) value;
                        tvBottomData.setText(String.valueOf(value1) + getString(R.string.cm));
                        mValue = String.valueOf(value1);
                    }
                });
                break;
            case WEIGHT_MODE:
                iniWeight();

                // Weight uses a range of 10 to 200 on the same selector and keeps the float
                // reading as it is, so 65.5 goes into mValue as 65.5.
                int minWeight = 10;
                int maxWeight = 200;
                hsHeight.setValue(bodyWeight, minWeight, maxWeight, 1);
                tvBottomData.setText(String.valueOf(bodyWeight) + getString(R.string.kg));
                hsHeight.setOnValueChangeListener(new HorizontalSelectorView.OnValueChangeListener() {
                    @Override
                    public void onValueChange(float value) {
                        tvBottomData.setText(String.valueOf(value) + getString(R.string.kg));
                        mValue = String.valueOf(value);
                    }
                });
                break;
        }
    }

    private void initHistoryFragment() {
        // The sheet is hidden first so it does not stay on top of the history list.
        hideBottomDialog();
        getTitleRightTextView().setVisibility(View.GONE);
        setTitle(R.string.body_data_history);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A new fragment is created and added on each tap, replacing the reference; the title
        // button was hidden just above so it cannot be tapped again while the list shows, and
        // removeFragment shows it again.
        fragment = BodyDataHistoryFragment.newInstance();
        fragmentTransaction.add(R.id.frame_layout, fragment);
        fragmentTransaction.commit();
    }
}
