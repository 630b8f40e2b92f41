/*
 * Shows training analysis as seven swipeable tabs, each a ChartDetailFragment. initView binds the
 * views and starts loadData, and results arrive through showChartData or showErrorMsg.
 * showChartData files a result into one of five ChartData fields by its dataType, then
 * createFragment rebuilds every tab from those fields. On failure a cached copy is shown if one
 * exists; otherwise an empty view with a retry button appears. loading_view and emptyView are
 * switched between these states.
 */
package cc.norvaria.mvp.view.home;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.AnalyzeConfig;
import cc.norvaria.mvp.module.analyze.config.Constant;
import cc.norvaria.mvp.module.analyze.entity.ChartData;
import cc.norvaria.mvp.presenter.analyze.impl.ChartPresenterImpl;
import cc.norvaria.mvp.view.analyze.base.ChartBaseFragment;
import cc.norvaria.mvp.view.analyze.utils.AnalyzeDateUtil;
import cc.norvaria.mvp.view.analyze.view.ChartView;
import cc.norvaria.utils.NetUtil;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.cache.Cache;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 智能数据分析
 */

public class ChartFragment extends ChartBaseFragment implements ChartView {
    /**
     * Set by ChartFragment_MembersInjector when initInject runs. createPresenter copies it into
     * mPresenter, so injection has to happen first or mPresenter ends up null.
     */
    @Inject
    ChartPresenterImpl presenter;
    private final static String TAG = "ChartFragment";

    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.loading_view)
    View loading_view;
    /**
     * Replaced on every createFragment call and null until the first result arrives, which
     * onHiddenChanged checks before touching any page.
     */
    private FragmentStatePagerItemAdapter itemAdapter;

    /**
     * Inflated from a ViewStub on the first showError, then only shown or hidden on later calls.
     */
    private View emptyView;

    /**
     * These hold the latest result per category and persist across loads, so a rebuild in
     * createFragment still carries results received earlier.
     */
    private ChartData indoorData;
    private ChartData walkData;
    private ChartData runData;
    private ChartData cyclingData;
    private ChartData mountainData;
    /**
     * Set once any result reaches showChartData, even a null one; it gates the refresh in
     * onHiddenChanged.
     */
    private boolean hasLoaded = false;

    @Override
    protected int getContentView() {
        return R.layout.frag_chart_view;
    }

    @Override
    protected void initInject() {
        mChartComponent.inject(this);
    }

    @Override
    protected void createPresenter() {
        mPresenter = presenter;
        // Registers this fragment as the presenter's view, so the showChartData and showErrorMsg
        // callbacks reach it.
        mPresenter.onBindView(this);
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        getActivity().getWindow().setBackgroundDrawable(null);
        // On API 23 and up, this pushes the chart container down by the status bar height, so the
        // content starts below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FrameLayout frag_chart = (FrameLayout) rootView.findViewById(R.id.frag_chart);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frag_chart.getLayoutParams();
            lp.setMargins(0, UIutils.getStatusBarHeight(getActivity()), 0, 0);
        }
        // Starts the first request once the views are bound; loading_view must already be bound
        // because loadData touches it.
        loadData(false);

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Stays visible until showContent or showError hides it.
        loading_view.setVisibility(View.VISIBLE);
        final Map<String, String> params = new HashMap<>();
        // Requests the date from AnalyzeDateUtil.getSunday() with dataType 1 and analyType 0; the
        // reply comes back through showChartData or showErrorMsg.
        params.put("dateTime", AnalyzeDateUtil.getSunday());
        params.put("dataType", "1");
        params.put("analyType","0");
        presenter.getChartData(params);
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
        // Falls back to the cached result stored under the key that Constant.userKey builds from
        // CACHE_INDOOR. The same key is read whichever request failed.
        ChartData chartData = Cache.with(App.getAppContext()).path(AnalyzeConfig.CACHE_PATH).getCache(Constant.userKey(Constant.CACHE_INDOOR), ChartData.class);
        // With no cache, the empty view and its retry button appear; otherwise the cached data
        // takes the normal showChartData path.
        if(chartData == null){
            showError();
        }else {
            showChartData(chartData);
        }
    }

    @Override
    public void showChartData(ChartData data) {
        // Set before the null check, so a null result still counts as loaded.
        hasLoaded = true;
        if(data != null){
            // dataType 1, 2 and 3 all land in indoorData, and 4 to 7 go to the walk, run, cycling
            // and mountain fields. An unmatched type stores nothing but still rebuilds the tabs.
            // Example: dataType "6" sets cyclingData, then all seven tabs are recreated.
            if("1".equalsIgnoreCase(data.dataType)){
                indoorData = data;
            }else if("2".equalsIgnoreCase(data.dataType)){
                indoorData = data;
            }else if("3".equalsIgnoreCase(data.dataType)){
                indoorData = data;
            }else if("4".equalsIgnoreCase(data.dataType)){
                walkData = data;
            }else if("5".equalsIgnoreCase(data.dataType)){
                runData = data;
            }else if("6".equalsIgnoreCase(data.dataType)){
                cyclingData = data;
            }else if("7".equalsIgnoreCase(data.dataType)){
                mountainData = data;
            }
            createFragment(data);
        }else {
            showError();
        }
    }

    @Override
    public void showPreviousWeek(ChartData data) {

    }

    @Override
    public void showPreviousMonth(ChartData data) {

    }

    @Override
    public void showPreviousYear(ChartData data) {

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
     * Builds seven tabs with trainType 1 through 7, each bundle carrying one of the stored
     * ChartData fields under a named key. A field that is still null goes into its bundle as null.
     * The method then installs a fresh adapter on the pager and links the tab strip to it.
     */
    private void createFragment(ChartData chartData) {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        Bundle indoorBundle = new Bundle();
        indoorBundle.putInt("trainType", 1);
        indoorBundle.putParcelable("indoorData",indoorData);
        creator.add(getString(R.string.analyze_type1), ChartDetailFragment.class,indoorBundle);

        Bundle walkBundle = new Bundle();
        walkBundle.putInt("trainType", 2);
        walkBundle.putParcelable("indoorData",indoorData);
        creator.add(getString(R.string.analyze_type2), ChartDetailFragment.class,walkBundle);

        Bundle runBundle = new Bundle();
        runBundle.putInt("trainType",3);
        runBundle.putParcelable("indoorData",indoorData);
        creator.add(getString(R.string.analyze_type3),ChartDetailFragment.class,runBundle);

        Bundle cyclingBundle = new Bundle();
        cyclingBundle.putInt("trainType", 4);
        cyclingBundle.putParcelable("walkData",walkData);
        creator.add(getString(R.string.analyze_type4), ChartDetailFragment.class,cyclingBundle);

        Bundle mountainBundle = new Bundle();
        mountainBundle.putInt("trainType",5);
        mountainBundle.putParcelable("runData",runData);
        creator.add(getString(R.string.analyze_type5),ChartDetailFragment.class,mountainBundle);

        Bundle freeBundle = new Bundle();
        freeBundle.putInt("trainType",6);
        freeBundle.putParcelable("cyclingData",cyclingData);
        creator.add(getString(R.string.analyze_type6),ChartDetailFragment.class,freeBundle);

        Bundle teamBundle = new Bundle();
        teamBundle.putInt("trainType",7);
        teamBundle.putParcelable("mountainData",mountainData);
        creator.add(getString(R.string.analyze_type7),ChartDetailFragment.class,teamBundle);

        FragmentPagerItems fragmentPagerItems = creator.create();
        // A new adapter replaces the old one on each call, and its pages are created through the
        // child fragment manager.
        itemAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), fragmentPagerItems);
        viewpager.setAdapter(itemAdapter);
        // Linked after setAdapter so the tab strip sees the new adapter's pages.
        viewpagerTab.setViewPager(viewpager);
        showContent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Acts only when the fragment is shown again, the network is up, a result has arrived and
        // tabs exist. It then asks each page currently visible to the user to reload its chart
        // data.
        if(!hidden && NetUtil.hasNet() && hasLoaded && itemAdapter != null){
            for(int i = 0; i < itemAdapter.getCount(); i++){
                // getPage yields null for a page the adapter does not currently hold, hence the
                // null check before the cast result is used.
                ChartDetailFragment detailFragment = (ChartDetailFragment) itemAdapter.getPage(i);
                if(detailFragment != null && detailFragment.getUserVisibleHint()){
                    detailFragment.getChartData();
                }
            }
        }
    }

    private void showError() {
        loading_view.setVisibility(View.GONE);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // The stub is looked up through the activity, not rootView. inflate() removes the stub
            // from the hierarchy, which is why emptyView is kept and reused instead of looked up
            // again.
            ViewStub viewStub = (ViewStub) getActivity().findViewById(R.id.empty_view);
            emptyView = viewStub.inflate();
            Button mEmptyBtn = (Button) emptyView.findViewById(R.id.btn_empty);
            // Retry reruns loadData, which shows loading_view again; emptyView stays visible until
            // showContent hides it.
            mEmptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(false);
                }
            });
        }
    }

    private void showContent(){
        // emptyView is still null if showError has never run.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        loading_view.setVisibility(View.GONE);
    }
}
