/*
 * Draws the cached session's pace values as a bar chart, with fastest, average and slowest pace
 * labels. onViewCreated reads the result bean from CacheRef. If the bean has pace values, it shows
 * the data container, styles the labels, configures the chart in initView and then fills it in
 * setData. Otherwise it shows only the no-data container. initView must run before setData, since
 * setData may zoom the chart and sets the left-axis maximum that initView leaves open. Becoming
 * visible replays the chart animation once the view is bound.
 */
package cc.norvaria.mvp.view.outdoor.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.mvp.view.base.BaseFragment;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.outdoor.MyPaceValueFormatter;
import cc.norvaria.utils.outdoor.MyPaceYAxisValueFormatter;
import cc.norvaria.utils.outdoor.OutdoorUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SportsPaceFragment extends BaseFragment implements OnChartValueSelectedListener {
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.tv_pace_fast)
    TextView tvPaceFast;
    @BindView(R.id.tv_pace_avg)
    TextView tvPaceAvg;
    @BindView(R.id.tv_pace_slow)
    TextView tvPaceSlow;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pll_data)
    LinearLayout pllData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports_pace, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SportsResultBean resultBean = CacheRef.getInstance().getSportsResultBean();
        // The isEmpty check makes an empty pace list count as no data, so setData always receives
        // at least one value.
        if (resultBean != null && (!resultBean.spaceTimeValues.isEmpty())) {
            llNoData.setVisibility(View.GONE);
            pllData.setVisibility(View.VISIBLE);
            Typeface typeFaceYaHei = Typeface.createFromAsset(activityContext.getAssets(), "fonts/2.TTF");
            tvPaceAvg.setTypeface(typeFaceYaHei);
            tvPaceFast.setTypeface(typeFaceYaHei);
            tvPaceSlow.setTypeface(typeFaceYaHei);
            initView();
            tvPaceAvg.setText(OutdoorUtils.generatePaceUnit(resultBean.mAvgPaceValue));
            setData(resultBean.spaceTimeValues);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            pllData.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // barChart is null until ButterKnife binds the view, so the hint is ignored before that;
        // afterwards becoming visible restarts the one-second X and Y animations and redraws.
        if (isVisibleToUser && barChart != null) {
            barChart.animateX(1000);
            barChart.animateY(1000);
            barChart.invalidate();
        }
    }

    /**
     * Selection callbacks are required by OnChartValueSelectedListener but do nothing.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    private void initView() {
        barChart.setOnChartValueSelectedListener(this);
        barChart.setDrawBarShadow(false);
        barChart.setNoDataText("");
        barChart.setNoDataTextDescription("");
        barChart.setDescription("");
        barChart.setDrawValueAboveBar(true);
        // The library skips drawing per-bar value labels when more entries than this are visible.
        barChart.setMaxVisibleValueCount(60);
        barChart.setDrawGridBackground(false);
        barChart.getLegend().setEnabled(false);
        barChart.setPinchZoom(false);  //Sets whether the chart should scale along x-axis and y-axis with pinch-zoom.
        // Only horizontal scaling and dragging are allowed, so the zoom applied in setData can be
        // scrolled while the Y range stays fixed.
        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);
        barChart.setDragEnabled(true);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);
        xAxis.setTextColor(getResources().getColor(R.color.bp_color_r7));

        YAxisValueFormatter custom = new MyPaceYAxisValueFormatter();

        YAxis leftAxis = barChart.getAxisLeft();
        // Five left-axis labels, not forced, formatted by MyPaceYAxisValueFormatter; the axis
        // starts at zero and its maximum is set later in setData.
        leftAxis.setLabelCount(5, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        leftAxis.setAxisMinValue(0f);
        leftAxis.setGridColor(getResources().getColor(R.color.bp_color_r7));
        leftAxis.setTextColor(getResources().getColor(R.color.bp_color_r7));
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        barChart.animateX(1000);
        barChart.animateY(1000);

    }


    /**
     * Pads short lists to ten bars with zero entries and zooms longer ones so about ten bars fit
     * the screen: 4 values give bars 1 to 10 with six empty, and 25 values give a 2.5x horizontal
     * zoom anchored at the origin. It also tracks the smallest and largest pace for the labels and
     * derives the axis top from the largest.
     */
    private void setData(List<Integer> paceLists) {
        int count = paceLists.size();
        if (count <= 10) {
            count = 10;//这里我们这种样式默认是显示10个数据，如果粒度很大，能把屏幕填满的话就按那个显示，如果太稀疏，最少也要显示10个数据占据图表一半
        } else {
            float zoom = count / 10f;
            barChart.zoom(zoom, 1, 0, 0);// 放大到合适的值(x轴放大zoom倍, y轴不缩放, 以左下角为中心点)
        }

        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            xVals.add((i + 1) + "");
        }
        int minValue = 0;
        int maxValue = 0;
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        // BarEntry takes the value first and the x index second, matching the labels built above;
        // padding bars are zero and do not affect minValue or maxValue.
        for (int i = 0; i < count; i++) {

            if (i < paceLists.size()) {
                int val = paceLists.get(i);
                yVals1.add(new BarEntry(val, i));
                if (val > maxValue) {
                    maxValue = val;
                }
                // Zero doubles as the unset marker, so a zero pace is kept as the minimum only
                // until a nonzero value arrives: for [0, 300, 240] minValue ends at 240, and if
                // every value is zero it stays 0.
                if (minValue == 0 || minValue > val) {
                    minValue = val;
                }
            } else {
                yVals1.add(new BarEntry(0, i));
            }
        }
        cc.norvaria.utils.outdoor.MyPaceValueFormatter myPaceValueFormatter = new MyPaceValueFormatter();
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "");
        set1.setBarSpacePercent(30);
        set1.setValueFormatter(myPaceValueFormatter);
        set1.setColor(getResources().getColor(R.color.appColor));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(true);
        data.setValueTextColor(getResources().getColor(R.color.bp_color_r7));
        // set data
        tvPaceFast.setText(OutdoorUtils.generatePaceUnit(minValue));
        tvPaceSlow.setText(OutdoorUtils.generatePaceUnit(maxValue));
        //计算maxValue的设定值(单位为分)
        maxValue = maxValue / 60 + 3;
        barChart.getAxisLeft().setAxisMaxValue(maxValue * 60);
        barChart.setData(data);
    }

    /**
     * No presenter or message handling is needed; both hooks are empty.
     */
    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }
}
