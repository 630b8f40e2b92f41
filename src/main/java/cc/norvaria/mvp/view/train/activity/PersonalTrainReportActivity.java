/*
 * Shows a training report as two swipeable tabs, a report page and a log page, under a tab strip.
 * initView reads the training details from the launching intent and copies them into one argument
 * bundle per tab. It builds a FragmentPagerItemAdapter from these bundles and then links the tab
 * strip to the pager. The back image finishes the activity. The share image forwards trainId to
 * the registered OnButtonClickedListener, and does nothing when none is registered.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.presenter.train.CoursePresenterImpl;
import cc.norvaria.mvp.view.train.fragment.PersonalLogFragment;
import cc.norvaria.mvp.view.train.fragment.PersonalReportFragment;
import cc.norvaria.mvp.view.train.view.CourseView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import javax.inject.Inject;

public class PersonalTrainReportActivity extends TrainBaseActivity implements View.OnClickListener, CourseView {
    @BindView(R.id.relative_top)
    FrameLayout relative_top;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @Inject
    CoursePresenterImpl coursePresenter;
    @Inject
    TrainService trainService;

    private FragmentPagerItemAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Set through setButtonClickedListener. While it is null, share clicks are ignored.
     */
    private OnButtonClickedListener buttonClickedListener;
    /**
     * personalName and trainId start empty, but initView replaces them with intent extras, which
     * are null when the launcher did not supply that key.
     */
    private String personalName = "";
    private String trainId = "";
    private String shareImage = "";

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_report;
    }


    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        coursePresenter.onBindView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));

        // All six extras are read as strings and passed on unchecked. A missing one reaches the
        // fragments as null.
        trainId = getIntent().getStringExtra("trainId");
        String trainDB = getIntent().getStringExtra("trainDB");
        String sportTime = getIntent().getStringExtra("sportTime");
        String kCal = getIntent().getStringExtra("kCal");
        personalName = getIntent().getStringExtra("name");
        String trainType = getIntent().getStringExtra("trainType");

        // Tabs appear in the order they are added. The report tab comes first and gets trainId,
        // trainDB, sportTime and kCal. The log tab follows and gets trainId, name and trainType.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(mContext);
        Bundle bundle_1 = new Bundle();
        bundle_1.putString("trainId", trainId);
        bundle_1.putString("trainDB", trainDB);
        bundle_1.putString("sportTime", sportTime);
        bundle_1.putString("kCal", kCal);
        creator.add(getString(R.string.analyze_title_report), PersonalReportFragment.class, bundle_1);
        Bundle bundle_2 = new Bundle();
        bundle_2.putString("trainId", trainId);
        bundle_2.putString("name", personalName);
        bundle_2.putString("trainType", trainType);
        creator.add(getString(R.string.train_report_free), PersonalLogFragment.class, bundle_2);
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        // setViewPager comes after setAdapter because the tab strip builds its tabs from the
        // pager's adapter.
        viewpager.setAdapter(adapter);
        viewpagerTab.setViewPager(viewpager);
    }

    /**
     * Reached through the listeners that the view binder installs on image_back and image_share.
     * The view id picks the action.
     */
    @Override
    @OnClick({R.id.image_back, R.id.image_share})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_share:
                // trainId is passed on as read from the intent, so it may be null.
                if (buttonClickedListener != null)
                    buttonClickedListener.onclicked(trainId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = coursePresenter;
    }

    @Override
    protected void onHandle(Message msg) {
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * The course list is ignored, and only the dialog is closed.
     */
    @Override
    public void toCourse(ArrayList<ClubByTplBean> list) {
        progressDialog.dismiss();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null turns
     * sharing off.
     */
    public void setButtonClickedListener(OnButtonClickedListener buttonClickedListener) {
        this.buttonClickedListener = buttonClickedListener;
    }

    /**
     * Callback for the share image. It receives the trainId read from the launching intent.
     */
    public interface OnButtonClickedListener {
        public void onclicked(String trainId);
    }
}
