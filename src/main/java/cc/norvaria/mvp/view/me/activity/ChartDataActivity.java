/*
 * Shows weekly training statistics as seven tabbed ChartDetailFragment pages. initView calls
 * loadData, which shows the loading view and asks the injected presenter for chart data; the
 * presenter answers through showChartData or showErrorMsg. showChartData stores the result in a
 * per-category field and rebuilds the whole pager from all those fields. On error, a cached indoor
 * ChartData is shown instead, or an empty view whose button retries. createPresenter reads the
 * presenter field, so initInject must have run before it.
 */
package cc.norvaria.mvp.view.me.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.AnalyzeConfig;
import cc.norvaria.mvp.module.analyze.config.Constant;
import cc.norvaria.mvp.module.analyze.entity.ChartData;
import cc.norvaria.mvp.presenter.analyze.impl.ChartPresenterImpl;
import cc.norvaria.mvp.view.analyze.base.ChartBaseActivity;
import cc.norvaria.mvp.view.analyze.utils.AnalyzeDateUtil;
import cc.norvaria.mvp.view.analyze.view.ChartView;
import cc.norvaria.mvp.view.home.ChartDetailFragment;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.cache.Cache;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ChartDataActivity extends ChartBaseActivity implements ChartView {

    private static final String TAG = "ChartFragment";
    @Inject
    ChartPresenterImpl presenter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.loading_view)
    View loading_view;

    /**
     * These hold the latest result per category. dataTypes 1 to 3 all land in indoorData, so the
     * first three pages share it. A field stays null until a matching result arrives, and that
     * null is put into its page's bundle.
     */
    private ChartData indoorData;
    private ChartData walkData;
    private ChartData runData;
    private ChartData cyclingData;
    private ChartData mountainData;

    private FragmentStatePagerItemAdapter itemAdapter;
    /**
     * This stays null until showError first inflates the stub; after that it is reused and only
     * its visibility changes.
     */
    private View emptyView;

    @Override
    protected int getContentView() {
        return R.layout.frag_chart_view;
    }

    @Override
    protected void initInject() {
        mChartComponent.inject(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.train_data_statistics_title));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleCenterImageView().setVisibility(View.VISIBLE);
        getTitleCenterImageView().setBackgroundResource(R.drawable.ic_sport_up);
        loadData(false);
    }

    @Override
    protected void createPresenter() {
        mPresenter = presenter;
        mPresenter.onBindView(this);
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        // The loading view stays up until showContent or showError hides it.
        loading_view.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        // The request always asks for the week keyed by AnalyzeDateUtil.getSunday(), with dataType
        // "1" and analyType "0".
        map.put("dateTime", AnalyzeDateUtil.getSunday());
        map.put("dataType", "1");
        map.put("analyType", "0");
        presenter.getChartData(map);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
        // The fallback reads only the indoor cache entry under the user key, whatever request
        // failed. If that entry is missing, the empty view appears.
        ChartData chartData = Cache.with(App.getAppContext()).path(AnalyzeConfig.CACHE_PATH).getCache(Constant.userKey(Constant.CACHE_INDOOR), ChartData.class);
        if (chartData == null) {
            showError();
        } else {
            showChartData(chartData);
        }
    }

    @Override
    public void showChartData(ChartData chartData) {
        // A null result is ignored: the loading view stays visible and the pager is left as it
        // was.
        if (chartData != null) {
            // For example, dataType "5" goes into runData before the pager is rebuilt. An
            // unmatched type such as "8" stores nothing but still rebuilds the pager from the
            // fields already held.
            if ("1".equalsIgnoreCase(chartData.dataType)) {
                indoorData = chartData;
            } else if ("2".equalsIgnoreCase(chartData.dataType)) {
                indoorData = chartData;
            } else if ("3".equalsIgnoreCase(chartData.dataType)) {
                indoorData = chartData;
            } else if ("4".equalsIgnoreCase(chartData.dataType)) {
                walkData = chartData;
            } else if ("5".equalsIgnoreCase(chartData.dataType)) {
                runData = chartData;
            } else if ("6".equalsIgnoreCase(chartData.dataType)) {
                cyclingData = chartData;
            } else if ("7".equalsIgnoreCase(chartData.dataType)) {
                mountainData = chartData;
            }
            createFragment(chartData);
        }
    }

    @Override
    public void showPreviousWeek(ChartData chartData) {
    }

    @Override
    public void showPreviousMonth(ChartData chartData) {
    }

    @Override
    public void showPreviousYear(ChartData chartData) {

    }

    @Override
    public void preWeekError(String error) {

    }

    @Override
    public void preMonthError(String error) {
    }

    @Override
    public void preYearError(String error) {

    }

    /**
     * Builds seven pages on every call, using trainType 1 to 7. Each bundle carries its data under
     * a key named after its field, and pages 1 to 3 all use the key indoorData.
     */
    private void createFragment(ChartData chartData) {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        Bundle data1 = new Bundle();
        data1.putInt("trainType", 1);
        data1.putParcelable("indoorData", indoorData);
        creator.add(getString(R.string.analyze_type1), ChartDetailFragment.class, data1);

        Bundle data2 = new Bundle();
        data2.putInt("trainType", 2);
        data2.putParcelable("indoorData", indoorData);
        creator.add(getString(R.string.analyze_type2), ChartDetailFragment.class, data2);

        Bundle data3 = new Bundle();
        data3.putInt("trainType", 3);
        data3.putParcelable("indoorData", indoorData);
        creator.add(getString(R.string.analyze_type3), ChartDetailFragment.class, data3);

        Bundle data4 = new Bundle();
        data4.putInt("trainType", 4);
        data4.putParcelable("walkData", walkData);
        creator.add(getString(R.string.analyze_type4), ChartDetailFragment.class, data4);

        Bundle data5 = new Bundle();
        data5.putInt("trainType", 5);
        data5.putParcelable("runData", runData);
        creator.add(getString(R.string.analyze_type5), ChartDetailFragment.class, data5);


        Bundle data6 = new Bundle();
        data6.putInt("trainType", 6);
        data6.putParcelable("cyclingData", cyclingData);
        creator.add(getString(R.string.analyze_type6), ChartDetailFragment.class, data6);

        Bundle data7 = new Bundle();
        data7.putInt("trainType", 7);
        data7.putParcelable("mountainData", mountainData);
        creator.add(getString(R.string.analyze_type7), ChartDetailFragment.class, data7);
        FragmentPagerItems pages = creator.create();

        // Each call sets a new adapter over freshly created pages, so repeated results refill
        // every tab from the current fields.
        this.itemAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), pages);
        // A limit equal to the page count (7) lets ViewPager keep every page alive instead of
        // recreating pages as the user swipes away.
        viewpager.setOffscreenPageLimit(pages.size());
        viewpager.setAdapter(itemAdapter);
        // The tab strip is attached after the adapter is set, so it can take its tabs and titles
        // from that adapter.
        viewpagerTab.setViewPager(viewpager);
        showContent();
    }

    private void showError() {
        loading_view.setVisibility(View.GONE);
        // A ViewStub can be inflated only once, and afterwards its id no longer finds it, so later
        // calls reuse emptyView.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = (ViewStub) findViewById(R.id.empty_view);
            emptyView = stub.inflate();
            Button emptyBtn = (Button) emptyView.findViewById(R.id.btn_empty);
            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry runs loadData again. The empty view is hidden only when a result
                    // reaches showContent.
                    loadData(false);
                }
            });
        }
    }

    private void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        loading_view.setVisibility(View.GONE);
    }

    /**
     * The ViewBinder binds this to ll_base_center_title, whose image initView sets to ic_sport_up,
     * so tapping it closes the screen.
     */
    @Override
    @OnClick({R.id.ll_base_center_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_base_center_title:
                finish();
                break;
        }
    }

    public void finish() {
        super.finish();
        // Called after super.finish(), this replaces the default exit transition with in_from_up
        // and a fade-out.
        overridePendingTransition(R.anim.in_from_up, android.R.anim.fade_out);
    }
}
