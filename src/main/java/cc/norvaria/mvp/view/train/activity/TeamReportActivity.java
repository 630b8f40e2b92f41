/*
 * Shows a training report as two swipeable tabs, a report page and a log page. Each page is a
 * fragment that gets the training's values through its arguments bundle. initView takes those
 * values from the cached TrainDataListBean in CacheRef when the screen is started with type 1 and
 * the cache holds a bean, and from intent extras otherwise. The share image passes the current
 * trainId to whatever OnButtonClickedListener was set through setButtonClickedListener, and the
 * back image closes the screen. The CoursePresenterImpl callbacks toCourse and showErrorMsg only
 * close the progress dialog.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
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
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.presenter.train.CoursePresenterImpl;
import cc.norvaria.mvp.view.train.adapter.FragmentPagerItemAdapter;
import cc.norvaria.mvp.view.train.fragment.TeamLogFragment;
import cc.norvaria.mvp.view.train.fragment.TeamReportFragment;
import cc.norvaria.mvp.view.train.view.CourseView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import javax.inject.Inject;

public class TeamReportActivity extends TrainBaseActivity implements View.OnClickListener, CourseView {
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @Inject
    CoursePresenterImpl coursePresenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ProgressDialog progressDialog;
    @BindView(R.id.relative_top)
    FrameLayout relative_top;
    private FragmentPagerItemAdapter adapter;
    private String trainId;
    /**
     * Template name taken from the cache or from the "name" extra, and passed to the log tab.
     */
    private String TeamName;
    /**
     * Set from outside this class. Share clicks do nothing while it is null.
     */
    private OnButtonClickedListener buttonClickedListener;

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_report;
    }

    /**
     * Puts only "type" in the intent. When initView does not use the cache, the other extras it
     * reads come back null for an intent built here.
     */
    public static void startTeamReportActivity(Context context, int type) {
        Intent intent = new Intent(context, TeamReportActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        coursePresenter.onBindView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));
        int type = getIntent().getIntExtra("type", 0);
        String trainDB, sportTime, kCal;
        // The cache is used only for type 1 with a non-null bean. Type 1 with an empty cache falls
        // back to the extras.
        if (type == 1 && CacheRef.getInstance().getTrainDataListBean() != null) {
            TrainDataListBean dataListBean = CacheRef.getInstance().getTrainDataListBean();
            trainId = dataListBean.getTrainId();
            trainDB = dataListBean.getTrainDB();
            sportTime = dataListBean.getSportTime();
            kCal = dataListBean.getkCal();
            TeamName = dataListBean.getTemplateName();
        } else {
            trainId = getIntent().getStringExtra("trainId");
            trainDB = getIntent().getStringExtra("trainDB");
            sportTime = getIntent().getStringExtra("sportTime");
            kCal = getIntent().getStringExtra("kCal");
            TeamName = getIntent().getStringExtra("name");
        }

        // Page order follows the add calls, so index 0 is the report tab and index 1 is the log
        // tab. The report fragment gets trainId, trainDB, sportTime, kCal and type. The log
        // fragment gets trainId, name and sportTime.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(mContext);
        Bundle bundle = new Bundle();
        bundle.putString("trainId", trainId);
        bundle.putString("trainDB", trainDB);
        bundle.putString("sportTime", sportTime);
        bundle.putString("kCal", kCal);
        bundle.putInt("type", type);
        creator.add(getString(R.string.analyze_right_title), TeamReportFragment.class, bundle);


        Bundle bundle1 = new Bundle();
        bundle1.putString("trainId", trainId);
        bundle1.putString("name", TeamName);
        bundle1.putString("sportTime", sportTime);
        creator.add(getString(R.string.record), TeamLogFragment.class, bundle1);

        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        // The tab strip is linked after the adapter is set so it can read the pages and their
        // titles.
        viewpagerTab.setViewPager(viewpager);
    }


    @OnClick({R.id.image_back, R.id.image_share})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_share:
                // trainId here is the value chosen in initView.
                if (buttonClickedListener != null) {
                    buttonClickedListener.onclicked(trainId);
                }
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
        // Only closes the dialog. No message is shown.
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void toCourse(ArrayList<ClubByTplBean> allData) {
        progressDialog.dismiss();
    }

    /**
     * Replaces any earlier listener. Passing null turns sharing off.
     */
    public void setButtonClickedListener(OnButtonClickedListener buttonClickedListener) {
        this.buttonClickedListener = buttonClickedListener;
    }

    public interface OnButtonClickedListener {
        void onclicked(String trainId);
    }
}
