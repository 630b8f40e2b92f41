/*
 * Shows a person's height and weight history in two tabs, each with its own line chart, plus one
 * list that switches between the two series. After the views are bound, initTab builds the two
 * pages, the charts are taken from those pages and styled, and initData asks the presenter for the
 * history. When updateHistoryData receives a result, it stores both lists, plots them, then
 * reverses them in place and passes them to the list adapter. The selected tab sets both the list
 * type and tabPos, and the add-record button passes tabPos to the host activity.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.HistoryBodyDataBean;
import cc.norvaria.mvp.presenter.me.HistoryBodyDataPresenterimpl;
import cc.norvaria.mvp.view.me.activity.BodyDataActivity;
import cc.norvaria.mvp.view.me.adapter.HistoryBodyDataListAdapter;
import cc.norvaria.mvp.view.me.view.BodyDataHistoryView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.widget.viewPager.MyViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItem;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class BodyDataHistoryFragment extends MeBaseFragment implements BodyDataHistoryView {
    private ViewPagerItemAdapter adapter;
    private LineChart lineChartHeight;
    private LineChart lineChartWeight;
    /**
     * These two lists are set in updateHistoryData and shared by the charts and the list.
     * setListData reverses them in place, so their order depends on whether plotting has already
     * happened.
     */
    private List<HistoryBodyDataBean.WeightListBean>    bodyWeightDataBeans;
    private List<HistoryBodyDataBean.HeightLIstBean> bodyHeightDataBeans;
    @Inject
    HistoryBodyDataPresenterimpl historyBodyDataPresenter;
    @Inject
    MeApi meApi;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.vp_viewPager)
    MyViewPager    viewPager;
    @BindView(R.id.reclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_record)
    TextView tvaddRecord;
    @BindView(R.id.tv_title_record)
    TextView tv_title_record;
    private HistoryBodyDataListAdapter myAdapter;
    /**
     * After setListData this holds exactly two entries: the height list at index 0 and the weight
     * list at index 1. These indices match the tab positions that the adapter's list type is set
     * from.
     */
    private ArrayList<Object> listdatas=new ArrayList<>();
    /**
     * This mode is passed to the host activity's bottom dialog. It starts at height to match page
     * 0, which a ViewPager shows first.
     */
    private int tabPos=BodyDataActivity.HEIGHT_MODE;

    public static BodyDataHistoryFragment newInstance() {
        return new BodyDataHistoryFragment();
    }

    @Override
    protected void setPresenter() {
        super.setPresenter();
        // This reads the injected presenter field, so initInject must already have filled it;
        // otherwise the bind call below dereferences null.
        mPresenter = historyBodyDataPresenter;
        historyBodyDataPresenter.onBindView(this);
    }

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_bodydata_history, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initTab, which uses viewPager and smartTabLayout, and before
        // the click listener and the RecyclerView setup below.
        ButterKnife.bind(this, view);
        initTab();
        //得到每个view的轨迹折线图
        lineChartHeight = (LineChart) adapter.getPage(0).findViewById(R.id.lc_linechart);
        // Both pages inflate the same layout, so the same id finds a different chart on each page.
        // Index 1 is the weight page because of the order in which initTab adds the pages.
        lineChartWeight = (LineChart) adapter.getPage(1).findViewById(R.id.lc_linechart);
        initLineChart(lineChartWeight);
        initLineChart(lineChartHeight);
        // tabPos is read when the button is clicked, so the dialog opens for whichever tab is
        // current. The host activity must be a BodyDataActivity for the cast to succeed.
        tvaddRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BodyDataActivity)getActivity()).showBottomDialog(tabPos);
            }
        });

        // 循环利用每一项
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter exists before initData runs, so a delivered result always has somewhere to
        // go. It holds no rows until setListData calls setDate.
        myAdapter=new HistoryBodyDataListAdapter(activityContext,R.layout.item_bodyhistory_list);
        mRecyclerView.setAdapter(myAdapter);

        // This call comes last, so both charts and the list adapter are ready before any history
        // can reach updateHistoryData.
        initData();
    }

    /**
     * The order of the tabs, height and then weight, defines the positions that onPageSelected,
     * the chart lookup in onViewCreated and listdatas all rely on. With only two pages, an
     * offscreen limit of 3 keeps both pages alive.
     */
    private void initTab() {
        adapter = new ViewPagerItemAdapter(
                ViewPagerItems.with(getActivity())
                        .add(ViewPagerItem.of(getResources().getString(R.string.height), R.layout.view_history_bodydata))
                        .add(ViewPagerItem.of(getResources().getString(R.string.weight), R.layout.view_history_bodydata))
                        .create());
        viewPager.setAdapter(adapter);
        viewPager.setScrollble(false);
        viewPager.setOffscreenPageLimit(3);
        smartTabLayout.setViewPager(viewPager);

        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is passed directly as the list type, so 0 selects the heights and 1
                // the weights in listdatas. Any other position skips both cases and only refreshes
                // the list.
                switch (position) {
                    case 0:
                        myAdapter.setListType(position);
                        tv_title_record.setText(R.string.height_record);
                        tabPos=BodyDataActivity.HEIGHT_MODE;
                        break;
                    case 1:
                        myAdapter.setListType(position);
                        tv_title_record.setText(R.string.weight_record);
                        tabPos=BodyDataActivity.WEIGHT_MODE;
                        break;
                }
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化折线图
     */
    private void initLineChart(LineChart lineChart) {
        // Both charts get identical styling here before any data exists. Only horizontal zoom and
        // drag are enabled, so the user moves through dates sideways while the y scale stays
        // fixed.
        lineChart.setNoDataTextDescription(getString(R.string.analyze_no_report));
        lineChart.setNoDataText(" ");
        lineChart.setDescriptionColor(Color.TRANSPARENT);
        lineChart.setGridBackgroundColor(Color.parseColor("#292A31"));
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setDescription(null);
        lineChart.getLegend().setEnabled(false);
        lineChart.setDrawGridBackground(true);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        //设置表格属性
        lineChart.getLegend().setEnabled(false);
        //禁止右Y轴
        lineChart.getAxisRight().setDrawLabels(false);
        //右y轴网格线
        lineChart.getAxisRight().setDrawGridLines(false);
        //右y的轴线
        lineChart.getAxisRight().setDrawAxisLine(false);
        //左侧Y轴属性
        YAxis leftAxis = lineChart.getAxisLeft();
        //左y轴的轴线
        leftAxis.setDrawAxisLine(false);
        //左y轴的数据
        leftAxis.setDrawLabels(true);
        //左y轴网格线
        leftAxis.setDrawGridLines(false);
        //是否从0开始
        leftAxis.setStartAtZero(false);
        //左部分(Y轴区域)数据 相对统计图View的Padding值
        leftAxis.setYOffset(-5);
        //数据在Y轴的位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //Y轴只显示最大值和最小值
        leftAxis.setShowOnlyMinMax(true);
        leftAxis.setTextSize(13);
        leftAxis.setTextColor(Color.parseColor("#FFBEBEBE"));

        //用于设置X轴的属性
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);
        //设置x轴的数据信息字体大小
        xAxis.setTextSize(13);
        xAxis.setDrawLabels(true);
        //x轴数据的位置在底部（默认在顶部）
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFBEBEBE"));
        //x轴网格线的显示
        xAxis.setDrawGridLines(false);
        //x轴的坐标轴显示
        xAxis.setDrawAxisLine(false);
        xAxis.setSpaceBetweenLabels(4);
    }



    public void initData() {
        HashMap<String, String> params=new HashMap<>();
        // The request carries a single "date" key and is passed to the presenter together with the
        // injected MeApi.
        params.put("date","");
        historyBodyDataPresenter.getBodyDataHistory(params,meApi);
    }

    @Override
    public void updateHistoryData(HistoryBodyDataBean historyBodyDataBean) {
        // Neither list may be null: setLineData calls size() on each one, and setListData reverses
        // both.
        bodyWeightDataBeans = historyBodyDataBean.getWeightList();
        bodyHeightDataBeans = historyBodyDataBean.getHeightLIst();
        // The charts must be plotted before the list is built, because setListData reverses these
        // same lists in place. This way the charts keep the order as received, while the list
        // shows it reversed.
        setLineData();
        setListData();

    }
    private void setLineData(){
        // A series with no items leaves its chart without data, which then shows the no-data text
        // set in initLineChart.
        int size= bodyHeightDataBeans.size();
        //没数据不绘制
        if(size>0){
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<Entry> yVals = new ArrayList<>();
            for (int i= 0; i <size; i++) {
                String date= bodyHeightDataBeans.get(i).getDate();
                // Items whose date is empty, or five characters or fewer, are skipped, because the
                // substring(5) below needs more characters than that.
                if (date.isEmpty()) {
                    continue;
                }
                if (date.length() <= 5) {
                    continue;
                }
                // This drops the first five characters and turns dashes into slashes, so a date
                // shaped like yyyy-MM-dd becomes the label MM/dd.
                String d= date.substring(5).replace("-", "/");
                xVals.add( d );
                // The x index comes from the label just added, not from i, so skipped items leave
                // no gaps. For example, if item 1 of 3 is skipped, items 0 and 2 get x indices 0
                // and 1. Each value must parse as a float.
                yVals.add(new Entry(Float.parseFloat(bodyHeightDataBeans.get(i).getValue()), xVals.size() - 1));
            }
            LineDataSet set = new LineDataSet(yVals, "");
            //图表中的折线颜色
            set.setColor(Color.parseColor("#fe6f61"));
            set.setLineWidth(2f);
            set.setFillAlpha(65);
            set.setHighlightEnabled(true);
            set.setDrawHighlightIndicators(false);
            set.setValueTextColor(Color.parseColor("#FFFFFF"));//数据点文字颜色
            set.setDrawValues(true);
            set.setValueTextSize(12f);
            set.setDrawCircles(true);
            //可以对每个点的显示数据格式化
            set.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    // Point labels are truncated rather than rounded: a value of 172.9 is shown as
                    // 172.
                    int n = (int) value;
                    return String.valueOf(n);
                }
            });
            set.setCircleColorHole(Color.parseColor("#fe6f61"));
            set.setCircleColor(Color.parseColor("#fe6f61"));
            set.setDrawCubic(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            LineData data = new LineData(xVals, dataSets);
            // The y range is padded by 10 on each side of the data. For example, heights from 160
            // to 175 give an axis from 150 to 185.
            lineChartHeight.getAxisLeft().setAxisMaxValue(set.getYMax()+10);
            lineChartHeight.getAxisLeft().setAxisMinValue(set.getYMin()-10);
            lineChartHeight.getAxisLeft().setValueFormatter(new YAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, YAxis yAxis) {
                    // Axis labels are truncated and given the cm suffix: 172.6 is shown as
                    // "172cm".
                    int n = (int) value;
                    return n+"cm";
                }
            });
            lineChartHeight.setData(data);
            // At most six x values fit on screen at once; the rest are reached by dragging.
            lineChartHeight.setVisibleXRangeMaximum(6);
            lineChartHeight.animateX(1000);
        }

        // The weight series follows the same steps as the height series, using its own list,
        // labels and chart.
        int wsize= bodyWeightDataBeans.size();
        if(wsize>0){
            ArrayList<String> xVals2 = new ArrayList<>();
            ArrayList<Entry> yVals2 = new ArrayList<>();
            for (int i= 0; i <wsize; i++) {
                String date= bodyWeightDataBeans.get(i).getDate();
                if (date.isEmpty()) {
                    continue;
                }
                if (date.length() <= 5) {
                    continue;
                }
                String d= date.substring(5).replace("-", "/");
                xVals2.add( d );
                // As with the heights, the x index follows the count of labels kept, not the loop
                // index.
                yVals2.add(new Entry(Float.parseFloat(bodyWeightDataBeans.get(i).getValue()), xVals2.size() - 1));
            }
            LineDataSet set2 = new LineDataSet(yVals2, "");
            //图表中的折线颜色
            set2.setColor(Color.parseColor("#fe6f61"));
            set2.setLineWidth(2f);
            set2.setFillAlpha(65);
            set2.setValueTextColor(Color.parseColor("#FFFFFF"));//数据点文字颜色
            set2.setDrawValues(true);
            set2.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    int n = (int) value;
                    return String.valueOf(n);
                }
            });
            set2.setValueTextSize(12f);
            set2.setDrawCircles(true);
            set2.setHighlightEnabled(true);
            set2.setDrawHighlightIndicators(false);
            set2.setCircleColorHole(Color.parseColor("#fe6f61"));
            set2.setCircleColor(Color.parseColor("#fe6f61"));
            set2.setDrawCubic(false);
            ArrayList<ILineDataSet> dataSets2 = new ArrayList<>();
            dataSets2.add(set2);
            LineData data2 = new LineData(xVals2, dataSets2);
            // This uses the same padding of 10: weights from 60 to 70 give an axis from 50 to 80.
            lineChartWeight.getAxisLeft().setAxisMaxValue(set2.getYMax()+10);
            lineChartWeight.getAxisLeft().setAxisMinValue(set2.getYMin()-10);
            lineChartWeight.getAxisLeft().setValueFormatter(new YAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, YAxis yAxis) {
                    int n = (int) value;
                    return n+"kg";
                }
            });
            lineChartWeight.setData(data2);
            lineChartWeight.setVisibleXRangeMaximum(6);//一个屏幕最多显示几个X轴刻度
            lineChartWeight.animateX(1000);
        }

    }
    /**
     * This rebuilds the two-entry list the adapter reads, with heights at index 0 and weights at
     * index 1, and reuses the same ArrayList on every call.
     */
    private void setListData(){
        if(listdatas!=null){
            listdatas.clear();
        }
        // The reversal changes the field lists themselves, not copies, so each call flips their
        // current order.
        Collections.reverse(bodyHeightDataBeans);
        Collections.reverse(bodyWeightDataBeans);
        listdatas.add(bodyHeightDataBeans);
        listdatas.add(bodyWeightDataBeans);
        myAdapter.setDate(listdatas);
    }

    /**
     * Reload, progress and error callbacks from the view interface are left empty, so they have no
     * effect on this screen.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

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

}
