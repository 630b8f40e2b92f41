/*
 * Shows one finished outdoor workout as three line charts (speed, step rate, altitude) plus a
 * heart-rate zone view. When the view is created it reads the cached SportsResultBean and sizes
 * the three chart panels to half the space below the title area. It then joins the per-segment GPS
 * point lists into one list and, given at least ten points, reduces it with getAverage to averaged
 * buckets in sportPointArray, which every chart setter reads. Each setter fills its chart, caps
 * the left axis at 1.5 times its peak and writes max and average labels with the DecimalFormats
 * built in onViewCreated, so those formats must exist before any setter runs.
 */
package cc.norvaria.mvp.view.outdoor.fragment;

import android.graphics.Color;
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

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.MyLatLng;
import cc.norvaria.mvp.module.outdoor.entity.SportReportBean;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.mvp.view.base.BaseFragment;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.HeartSectionView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The bound fields below are filled by ButterKnife.bind in onCreateView, and onViewCreated and the
 * chart setters use them, so all of those must run after binding.
 */
public class SportsChartFragment extends BaseFragment {
    @BindView(R.id.line_chart_speed)
    LineChart lineChartSpeed;
    @BindView(R.id.text_speed_max)
    TextView textSpeedMax;
    @BindView(R.id.text_speed_avg)
    TextView textSpeedAvg;
    @BindView(R.id.line_chart_step)
    LineChart lineChartStep;
    @BindView(R.id.text_step_max)
    TextView textStepMax;
    @BindView(R.id.text_step_avg)
    TextView textStepAvg;
    @BindView(R.id.line_chart_altitude)
    LineChart lineChartAltitude;
    @BindView(R.id.text_altitude_max)
    TextView textAltitudeMax;
    @BindView(R.id.text_altitude_avg)
    TextView textAltitudeAvg;
    @BindView(R.id.ll_step_layout)
    LinearLayout llStepLayout;
    @BindView(R.id.view_speed)
    LinearLayout viewSpeed;
    @BindView(R.id.view_step)
    LinearLayout viewStep;
    @BindView(R.id.view_altitude)
    LinearLayout viewAltitude;
    @BindView(R.id.heart_section_view)
    HeartSectionView heart_section_view;
    /**
     * Two-decimal format for the max and average labels, rounding HALF_UP once configured; 7 is
     * shown as 7.00.
     */
    private DecimalFormat decimalFormat;
    /**
     * One-decimal format for x-axis labels in minutes or kilometres, such as 2.5.
     */
    private DecimalFormat decimalFormat2;
    /**
     * Read from CacheRef in onViewCreated; when it is null no chart or label is filled.
     */
    private SportsResultBean resultBean;
    /**
     * Every GPS point of the workout, in order, joined from the segments of
     * resultBean.mGpsPointArray.
     */
    private List<MyLatLng> gpsPointArrayTotal = new ArrayList<>();
    /**
     * Output of getAverage: index 0 is the first raw point, the rest are bucket averages, and
     * every chart uses the list index as its x position.
     */
    private List<SportReportBean> sportPointArray = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports_chart, container, false);
        // Binding must happen before the view is returned, because onViewCreated touches the bound
        // views right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses getActivity() to reach assets, so the fragment must be attached at this point.
        setFonts();
        decimalFormat = new DecimalFormat("##0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        decimalFormat2 = new DecimalFormat("##0.0");
        decimalFormat2.setRoundingMode(RoundingMode.HALF_UP);

        resultBean = CacheRef.getInstance().getSportsResultBean();
        int heightTitle = UIutils.dip2px(86);
        int titleAllHeight = heightTitle + UIutils.getStatusBarHeight(App.getAppContext());
        // Each panel gets half the screen height left after the 86dp title and the status bar; for
        // example 1920 px with a 258 px title and 72 px status bar gives (1920 - 330) / 2 = 795
        // px.
        int viewHeight = (App.PHONE_HEIGHT - titleAllHeight) / 2;
        // One LayoutParams instance is shared by all three panels, so they keep the same height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
        viewSpeed.setLayoutParams(params);
        viewStep.setLayoutParams(params);
        viewAltitude.setLayoutParams(params);
        if (null != resultBean) {
            // isFlush true here loads the zone data into heart_section_view; later calls pass
            // false.
            initHeartInterval(resultBean.heartTimeValues, true);
            // Cleared first so a repeated onViewCreated does not duplicate points.
            gpsPointArrayTotal.clear();
            for (int i = 0; i < resultBean.mGpsPointArray.size(); i++) {
                gpsPointArrayTotal.addAll(resultBean.mGpsPointArray.get(i));
            }
            // With fewer than ten points nothing is averaged, the charts get no data and the
            // max/average labels are not set.
            if (gpsPointArrayTotal.size() >= 10) {
                sportPointArray = getAverage(gpsPointArrayTotal);
                initSpeedLine();
                initAltitudeLine();
                // Cycling hides the whole step section and skips initStepLine, so the step chart
                // never receives data.
                if (resultBean.mCurrentSport == OutdoorConstant.Cycling) {
                    llStepLayout.setVisibility(View.GONE);
                } else {
                    initStepLine();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible; with false the heart view is only hidden again when its
        // data is invalid, never reloaded.
        if (isVisibleToUser) {
            if (null != resultBean) {
                initHeartInterval(resultBean.heartTimeValues, false);
            }
            // Replays the 2000 ms left-to-right reveal on every visit; invalidate asks each chart
            // to redraw.
            lineChartSpeed.animateX(2000);
            lineChartSpeed.invalidate();
            lineChartStep.animateX(2000);
            lineChartStep.invalidate();
            lineChartAltitude.animateX(2000);
            lineChartAltitude.invalidate();
        }
    }

    private void setFonts() {
        // Loads the font from assets on each call; only the six max/average labels get it.
        Typeface TypeFaceYaHei = Typeface.createFromAsset(getActivity().getAssets(), "fonts/2.TTF");
        textSpeedAvg.setTypeface(TypeFaceYaHei);
        textSpeedMax.setTypeface(TypeFaceYaHei);
        textStepAvg.setTypeface(TypeFaceYaHei);
        textStepMax.setTypeface(TypeFaceYaHei);
        textAltitudeAvg.setTypeface(TypeFaceYaHei);
        textAltitudeMax.setTypeface(TypeFaceYaHei);
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    /**
     * 初始化心率区间图，区间数据无效时隐藏
     *
     * @param timeArray 各心率区间的时间
     * @param isFlush   是否刷新心率数据
     */
    private void initHeartInterval(List<Integer> timeArray, boolean isFlush) {
        // Valid zone data is exactly six entries with a positive total; a null list, any other
        // size or all zeros hides the heart view.
        if (null != timeArray && timeArray.size() == 6) {
            int zoneSum = 0;
            for(int i = 0;i < timeArray.size();i++){
                zoneSum += timeArray.get(i);
            }
            if (zoneSum > 0) {
                // A positive total with isFlush false leaves the view as it is.
                if (isFlush) {
                    setHeartLineData();
                }
            } else {
                heart_section_view.setVisibility(View.GONE);
            }
        } else {
            heart_section_view.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化海拔折线图
     */
    private void initAltitudeLine() {
        // initChart styles the axes first; the setter then supplies the data and the left-axis
        // ceiling, which initChart does not set.
        initChart(lineChartAltitude, false);
        setAltitudeData();
    }

    /**
     * 初始化步频折线图
     */
    private void initStepLine() {
        initChart(lineChartStep, false);
        setStepData();
    }

    /**
     * 初始化速度折线图
     */
    private void initSpeedLine() {
        initChart(lineChartSpeed, false);
        setSpeedData();
    }


    /**
     * 设置速度折线图数据
     */
    private void setSpeedData() {
        int count = sportPointArray.size();
        float speedMax = 0.f;
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            // The first x label is the unit text from resources with a leading space; later labels
            // are minutes since the first bucket, so a gap of 150 gives 2.5.
            if (i == 0) {
                xVals.add(" " + getResources().getString(R.string.outdoor_report_min));
            } else {
                //根据运动时间，计算分钟数
                xVals.add(decimalFormat2.format((sportPointArray.get(i).timestamp - sportPointArray.get(0).timestamp) / 60f));
            }
        }
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            // Speeds are bucket means from getAverageBean; speedMax starts at 0, so an all-zero
            // run shows 0.00.
            float data = sportPointArray.get(i).speed;
            yVals.add(new Entry(data, i));
            if (data > speedMax) {
                speedMax = data;
            }
        }
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setColor(Color.parseColor("#f8be35"));
        set1.setLineWidth(1f);
        set1.setFillAlpha(65);
        set1.setDrawValues(false);//不显示折线上的数值
        set1.setDrawCircles(false);//不显示结点
        set1.setDrawFilled(false);
        set1.setDrawCubic(true);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(xVals, dataSets);
        lineChartSpeed.setData(data);
        lineChartSpeed.animateX(2000);
        textSpeedMax.setText(decimalFormat.format(speedMax));

        // Ceiling at 1.5 times the peak, rounded to the nearest int: a peak of 12.3 gives
        // (int)(18.45 + 0.5) = 18.
        int axisMax = (int) (speedMax * 1.5 + 0.5f);
        lineChartSpeed.getAxisLeft().setAxisMaxValue(axisMax);

        // The average uses the result's totals, not the buckets: mDistanceValue over hours, e.g. 5
        // over 1800 s gives 5 / 0.5 = 10.00.
        float time = resultBean.mTotalTime / 3600f;//秒转时
        textSpeedAvg.setText(decimalFormat.format(resultBean.mDistanceValue / time));
    }


    /**
     * 设置步频折线图数据
     */
    private void setStepData() {
        int count = sportPointArray.size();
        int stepMax = 0;
        float sumDistance = 0;
        int step = 0;
        long time = 0;
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        // Both lists get one element per bucket, so labels and entries share indexes.
        for (int i = 0; i < count; i++) {
            // Bucket 0 is plotted as a rate of 0 under the unit label.
            if (i == 0) {
                xVals.add(" " + getResources().getString(R.string.outdoor_report_km));
                yVals.add(new Entry(0, i));
            } else {
                // Running total of bucket distances, so labels read as kilometres covered so far.
                sumDistance += sportPointArray.get(i).distanceKm;
                xVals.add(decimalFormat2.format(sumDistance));
                // The rate compares consecutive buckets: change in averaged step count over change
                // in averaged timestamp in minutes, so 300 steps over a gap of 120 gives 300 / 2 =
                // 150.
                time = sportPointArray.get(i).timestamp - sportPointArray.get(i - 1).timestamp;
                step = sportPointArray.get(i).step - sportPointArray.get(i - 1).step;
                int data = (int) (step / (time / 60f));//当前的步数减去之前的步数除以当前的时间（分钟）
                if (data > stepMax) {
                    stepMax = data;
                }
                yVals.add(new Entry(data, i));
            }

        }
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setColor(Color.parseColor("#6dcc3a"));
        set1.setLineWidth(1f);
        set1.setFillAlpha(65);
        set1.setDrawValues(false);//不显示折线上的数值
        set1.setDrawCircles(false);//不显示结点
        set1.setDrawFilled(false);
        set1.setDrawCubic(true);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(xVals, dataSets);
        lineChartStep.setData(data);
        lineChartStep.animateX(2000);
        // Same 1.5 times ceiling rule as the speed chart, applied to the highest bucket rate.
        int axisMax = (int) (stepMax * 1.5 + 0.5f);
        lineChartStep.getAxisLeft().setAxisMaxValue(axisMax);
        textStepMax.setText(stepMax + "");
        // The label shows total steps per minute of total time, truncated to an int; 9000 steps
        // over 3600 s gives 150.
        float stepTime = resultBean.mTotalTime / 60f;//秒转分
        textStepAvg.setText((int) (resultBean.mStepValue / stepTime) + "");
    }

    /**
     * 设置海拔折线图数据
     */
    private void setAltitudeData() {
        int count = sportPointArray.size();
        float maxAltitude = 0.f;
        float sumDistance = 0;
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        // Same cumulative-kilometre labels as the step chart.
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                xVals.add(" " + getResources().getString(R.string.outdoor_report_km));
            } else {
                sumDistance += sportPointArray.get(i).distanceKm;
                xVals.add(decimalFormat2.format(sumDistance));
            }
        }
        // Bucket 0 holds the first raw point's altitude and the rest hold means; maxAltitude
        // starts at 0, so a route wholly below zero reports 0.00 as its max.
        for (int i = 0; i < count; i++) {
            float data = sportPointArray.get(i).altitude;
            if (data > maxAltitude) {
                maxAltitude = data;
            }
            yVals.add(new Entry(data, i));
        }
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setColor(Color.parseColor("#4dc8ec"));
        set1.setLineWidth(1f);
        set1.setFillAlpha(65);
        set1.setDrawValues(false);//不显示折线上的数值
        set1.setDrawCircles(false);//不显示结点
        set1.setDrawFilled(false);
        set1.setDrawCubic(true);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(xVals, dataSets);
        lineChartAltitude.setData(data);
        lineChartAltitude.animateX(2000);
        int axisMax = (int) (maxAltitude * 1.5 + 0.5f);
        lineChartAltitude.getAxisLeft().setAxisMaxValue(axisMax);
        textAltitudeMax.setText(decimalFormat.format(maxAltitude));
        // The average comes from resultBean, not from the plotted buckets.
        textAltitudeAvg.setText(decimalFormat.format(resultBean.mAverageAltitude));
    }

    /**
     * 初始化折线图
     *
     * @param lineChart 折线图
     * @param tag       是否启用右侧Y轴
     */
    private void initChart(LineChart lineChart, boolean tag) {
        // Shared styling for all three charts; touch is off, so the charts cannot be dragged or
        // zoomed, and the legend is hidden below.
        lineChart.setNoDataTextDescription("无法生成图标1");
        lineChart.setNoDataText("无法生成图表");
        lineChart.setDescription(" ");
        //不绘制网格背景
        lineChart.setDrawGridBackground(false);
        //设置不可触摸
        lineChart.setTouchEnabled(false);
        //Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        //设置不显示轴线
        leftAxis.setDrawAxisLine(false);
        //设置网格颜色
        leftAxis.setGridColor(Color.parseColor("#4DE4E5E6"));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setTextSize(9);
        leftAxis.setTextColor(Color.parseColor("#FFBEBEBE"));
        //X轴
        XAxis xAxis = lineChart.getXAxis();
        //标签显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9);
        xAxis.setTextColor(Color.parseColor("#FFBEBEBE"));
        //设置X轴网格横线隐藏
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);// 不绘制轴线
        xAxis.setSpaceBetweenLabels(4);//设置标签间隔
        // Only tag true sets up a right axis fixed to 0–60; each caller here passes false, so the
        // right axis is disabled and the left axis aims for three labels.
        if (tag) {
            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setDrawAxisLine(false);
            rightAxis.setGridColor(Color.parseColor("#80E4E5E6"));
            rightAxis.setGridLineWidth(0.5f);
            rightAxis.setTextSize(9);
            rightAxis.setTextColor(Color.parseColor("#FFBEBEBE"));
            rightAxis.setAxisMaxValue(60);
            rightAxis.setAxisMinValue(0);
            rightAxis.setDrawGridLines(false);//设置右边yVals不画网格
            rightAxis.setDrawLimitLinesBehindData(false);//限制线绘制在数据之上
            leftAxis.setLabelCount(4, false);//false则不强制绘制4个Y轴值。true：强制显示4个Y轴值
            rightAxis.setLabelCount(4, false);
        } else {
            leftAxis.setLabelCount(3, false);
            lineChart.getAxisRight().setEnabled(false);
        }
        lineChart.getLegend().setEnabled(false);// 折线名称；
        lineChart.getLegend().setWordWrapEnabled(true);//折线名称是否换行
    }


    private void setHeartLineData() {
        // Passes the UIutils.getMaxHeart() value, four zeros, and the heart, breath and zone-time
        // arrays from resultBean.
        heart_section_view.setOutdoorData(UIutils.getMaxHeart(), 0, 0, 0, 0,
                resultBean.heartYValuesArray, resultBean.breathYValuesArray, resultBean.heartTimeValues);
    }

    /**
     * Chooses a bucket size from the point count: 250 points use size 10, giving the first point
     * plus 25 buckets. Above 3000 the size is count / 30, so 3500 gives 116. A count of exactly 60
     * matches no listed range and also falls through to count / 30, which is 2.
     */
    private List<SportReportBean> getAverage(List<MyLatLng> gpsPointArrayTotal) {
        List<SportReportBean> reportBeenArray = new ArrayList<>();
        int count = gpsPointArrayTotal.size();
        if (count < 60) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 2);
        } else if (count > 60 && count <= 100) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 3);
        } else if (count > 100 && count <= 150) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 5);
        } else if (count > 150 && count <= 210) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 7);
        } else if (count > 210 && count <= 300) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 10);
        } else if (count > 300 && count <= 450) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 15);
        } else if (count > 450 && count <= 600) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 22);
        } else if (count > 600 && count <= 900) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 30);
        } else if (count > 900 && count <= 1200) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 40);
        } else if (count > 1200 && count <= 1500) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 50);
        } else if (count > 1500 && count <= 1800) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 60);
        } else if (count > 1800 && count <= 2100) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 70);
        } else if (count > 2100 && count <= 2400) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 80);
        } else if (count > 2400 && count <= 2700) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 90);
        } else if (count > 2700 && count <= 3000) {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, 100);
        } else {
            reportBeenArray = getAverageBean(gpsPointArrayTotal, count / 30);
        }
        return reportBeenArray;
    }

    /**
     * Splits the points into consecutive groups of size. It returns a bean for the first raw
     * point, then one per full group, plus one for the leftover points when more than one remains.
     */
    private List<SportReportBean> getAverageBean(List<MyLatLng> gpsPointArrayTotal, int size) {
        List<SportReportBean> reportBeenArray = new ArrayList<>();
        // sum full groups and last leftover points; 55 points with size 2 give 27 groups and 1
        // leftover, which adds no bean because the block below needs last > 1.
        int sum = gpsPointArrayTotal.size() / size;
        int last = gpsPointArrayTotal.size() % size;
        // The leading bean carries only the first point's timestamp and altitude; its other fields
        // keep SportReportBean defaults.
        SportReportBean sportReportBean1 = new SportReportBean();
        sportReportBean1.timestamp = gpsPointArrayTotal.get(0).timestamp;
        sportReportBean1.altitude = gpsPointArrayTotal.get(0).altitude;
        reportBeenArray.add(sportReportBean1);
        for (int i = 0; i < sum; i++) {

            int average = 0;
            float sumPace = 0;
            float sumSpeed = 0;
            float sumAltitude = 0;
            long sumTime = 0;
            int sumStepCount = 0;
            float sumDistance = 0;
            SportReportBean sportReportBean = new SportReportBean();

            // The point index is i * size + j; each group averages altitude, timestamp and step
            // count over its points and sums distance.
            for (int j = 0; j < size; j++) {
                MyLatLng myLatLng = gpsPointArrayTotal.get(i * size + j);
                sumAltitude = sumAltitude + myLatLng.altitude;
                sumTime = sumTime + myLatLng.timestamp;
                sumStepCount = sumStepCount + myLatLng.stepCount;
                average = average + 1;
                // The first point has no predecessor, so it counts in the averages but adds no
                // distance, speed or pace.
                if (i * size + j > 0) {
                    //计算公里数
                    LatLng latLng1 = (new LatLng(gpsPointArrayTotal.get(i * size + j).latitude, gpsPointArrayTotal.get(i * size + j).longitude));
                    LatLng latLng2 = (new LatLng(gpsPointArrayTotal.get(i * size + j - 1).latitude, gpsPointArrayTotal.get(i * size + j - 1).longitude));
                    // calculateLineDistance gives metres; dividing by 1000 gives kilometres.
                    float lineDistance = AMapUtils.calculateLineDistance(latLng1, latLng2) / 1000;

                    // A segment adds distance, speed and pace only when the points are apart and
                    // the later timestamp is larger; skipped points still raise average, which
                    // lowers the mean speed.
                    if (lineDistance > 0 && (gpsPointArrayTotal.get(i * size + j).timestamp - gpsPointArrayTotal.get(i * size + j - 1).timestamp) > 0) {
                        sumDistance = sumDistance + lineDistance;
                        // Segment speed is km over the gap divided by 3600, so 0.05 km over a gap
                        // of 18 gives 0.05 / 0.005 = 10; pace is the gap in minutes per km.
                        float spend = lineDistance / ((gpsPointArrayTotal.get(i * size + j).timestamp - gpsPointArrayTotal.get(i * size + j - 1).timestamp) / 3600f);
                        sumSpeed = sumSpeed + spend;
                        sumPace = sumPace + ((gpsPointArrayTotal.get(i * size + j).timestamp - gpsPointArrayTotal.get(i * size + j - 1).timestamp) / 60f / lineDistance);//计算配速，单位是分
                    }
                }
                // Reassigned on each inner pass, so the values left after the group's last point
                // are its results; distanceKm is a sum, not a mean.
                sportReportBean.pace = sumPace / average;
                sportReportBean.speed = sumSpeed / average;
                sportReportBean.altitude = sumAltitude / average;
                sportReportBean.timestamp = sumTime / average;
                sportReportBean.step = sumStepCount / average;
                sportReportBean.distanceKm = sumDistance;
            }
            reportBeenArray.add(sportReportBean);
        }
        // Handles the leftover points, averaging only the first last - 1 of them. Its first pass
        // pairs the first leftover with the final point of the last full group.
        if (last > 1) {
            int average = 0;
            float sumPace = 0;
            float sumSpeed = 0;
            float sumAltitude = 0;
            long sumTime = 0;
            int sumStepCount = 0;
            float sumDistance = 0;

            for (int i = 0; i < last - 1; i++) {
                MyLatLng myLatLng = gpsPointArrayTotal.get(sum * size + i);
                sumAltitude = sumAltitude + myLatLng.altitude;
                sumTime = sumTime + myLatLng.timestamp;
                sumStepCount = sumStepCount + myLatLng.stepCount;
                average = average + 1;

                LatLng latLng1 = (new LatLng(gpsPointArrayTotal.get(sum * size + i).latitude, gpsPointArrayTotal.get(sum * size + i).longitude));
                LatLng latLng2 = (new LatLng(gpsPointArrayTotal.get(sum * size + i - 1).latitude, gpsPointArrayTotal.get(sum * size + i - 1).longitude));
                float lineDistance = AMapUtils.calculateLineDistance(latLng1, latLng2) / 1000;

                if (lineDistance > 0 && (gpsPointArrayTotal.get(sum * size + i).timestamp - gpsPointArrayTotal.get(sum * size + i - 1).timestamp) > 0) {
                    sumDistance = sumDistance + lineDistance;
                    float spend = lineDistance / ((gpsPointArrayTotal.get(sum * size + i).timestamp - gpsPointArrayTotal.get(sum * size + i - 1).timestamp) / 3600f);
                    sumSpeed = sumSpeed + spend;
                    sumPace = sumPace + ((gpsPointArrayTotal.get(sum * size + i).timestamp - gpsPointArrayTotal.get(sum * size + i - 1).timestamp) / 60f / lineDistance);//计算配速，单位是分
                }

            }
            // Built like a full group's bean, so it takes the next list index and x position.
            SportReportBean sportReportBean = new SportReportBean();
            sportReportBean.pace = sumPace / average;
            sportReportBean.speed = sumSpeed / average;
            sportReportBean.altitude = sumAltitude / average;
            sportReportBean.timestamp = sumTime / average;
            sportReportBean.step = sumStepCount / average;
            sportReportBean.distanceKm = sumDistance;
            reportBeenArray.add(sportReportBean);
        }
        return reportBeenArray;
    }

}
