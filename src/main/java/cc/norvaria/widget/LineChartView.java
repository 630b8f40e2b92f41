/*
 * Drives three MPAndroidChart line charts from sampled pulse and breathing series: one chart uses
 * a left axis scale for pulse, one a right axis scale for breathing, and one only shows minute
 * labels along the bottom. The constructor takes the three charts and styles them once.
 * setLineData then compresses each series and passes it through setDataLine, which splits it into
 * solid runs and dashed runs covering zero readings. getLineDataY or getLineDataY_Br turns those
 * runs into data sets. The bottom chart gets a hidden data set that only carries the labels, one
 * per raw sample.
 */
package cc.norvaria.widget;

import android.graphics.Color;

import cc.norvaria.mvp.module.train.entity.EntryBean;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds only the three chart references; the constructor needs non-null charts because init uses
 * each of them at once.
 */
public class LineChartView {

    private LineChart lineChartLeft;
    private LineChart lineChartRight;
    private LineChart lineChartBottom;

    public LineChartView(LineChart lineChartLeft, LineChart lineChartRight, LineChart lineChartBottom) {
        this.lineChartLeft = lineChartLeft;
        this.lineChartRight = lineChartRight;
        this.lineChartBottom = lineChartBottom;
        init();
    }

    /**
     * Shared settings are applied first, then each chart's axis setup; touch is off on all three,
     * so the charts only display data.
     */
    private void init() {
        lineChartLeft.setDescription("");
        lineChartLeft.setDrawGridBackground(false);
        lineChartLeft.setTouchEnabled(false);

        lineChartRight.setDescription("");
        lineChartRight.setDrawGridBackground(false);
        lineChartRight.setTouchEnabled(false);

        lineChartBottom.setDescription("");
        lineChartBottom.setDrawGridBackground(false);
        lineChartBottom.setTouchEnabled(false);

        initLeftChart(lineChartLeft);
        initRightChart(lineChartRight);
        initBottomChart(lineChartBottom);
    }

    /**
     * 自定义左侧LineChart
     */
    private void initLeftChart(LineChart lineChart) {
        // Pulse values are read against the left axis, fixed to 0..190; the x axis and right axis
        // are hidden, so only the vertical scale shows.
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(Color.parseColor("#4DE4E5E6"));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setTextSize(9f);
        leftAxis.setAxisMaxValue(190);
        leftAxis.setAxisMinValue(0);
        leftAxis.setTextColor(Color.parseColor("#FFBEBEBE"));

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.parseColor("#FFBEBEBE"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setSpaceBetweenLabels(0);
        xAxis.setEnabled(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        lineChart.getLegend().setEnabled(false);
        lineChart.getLegend().setWordWrapEnabled(true);
        lineChart.setNoDataText("暂无数据");
    }

    /**
     * 自定义右侧
     */
    private void initRightChart(LineChart lineChart) {
        // Breathing uses only the right axis, fixed to 0..60 with its grid lines off; both the
        // left axis and the x axis are disabled.
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setGridColor(Color.parseColor("#80E4E5E6"));
        rightAxis.setGridLineWidth(0.5f);
        rightAxis.setTextSize(9f);
        rightAxis.setTextColor(Color.parseColor("#FFBEBEBE"));
        rightAxis.setAxisMaxValue(60);
        rightAxis.setAxisMinValue(0);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLimitLinesBehindData(false);

        lineChart.getLegend().setEnabled(false);
        lineChart.getLegend().setWordWrapEnabled(true);
        lineChart.setNoDataText("");
    }

    /**
     * 自定义底部LineChart
     */
    private void initBottomChart(LineChart lineChart) {
        // Both Y axes are off, so this chart shows nothing but the x-axis labels built in
        // setLineData.
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.parseColor("#FFBEBEBE"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setSpaceBetweenLabels(0);

        lineChart.getLegend().setEnabled(false);
        lineChart.getLegend().setWordWrapEnabled(true);
        lineChart.setNoDataText("暂无数据");
    }

    /**
     * 设置脉搏与呼吸数据
     *
     * @param heartList  脉搏
     * @param breathList 呼吸
     */
    public void setLineData(ArrayList<Integer> heartList, ArrayList<Integer> breathList) {
        //底部xy值
        ArrayList<String> valBottom_x = new ArrayList<>();
        ArrayList<Entry> valBottom_y = new ArrayList<>();
        //左侧脉搏y值
        ArrayList<Integer> dataList = new ArrayList<>();
        // item starts at -1, so the first sample always counts as a change. Consecutive equal
        // readings collapse to one point, and the first zero of each zero run is written twice:
        // [80,80,0,0,0,70] becomes [80,0,0,70]. Because of the doubling, any gap between nonzero
        // points is at least two indices wide, so the divisor in setDataLine is at least 2.
        int item = -1;
        for (int i = 0; i < heartList.size(); i++) {
            if (heartList.get(i) != item) {
                if (heartList.get(i) == 0) {
                    dataList.add(heartList.get(i));
                }
                dataList.add(heartList.get(i));
                item = heartList.get(i);
            }
            //底部
            valBottom_y.add(new Entry(i, i));

            // Index 0 gets the unit text and the first minute stays blank; after that, a minute
            // number appears every getNumber*60 samples. With 900 samples getNumber gives 3, so
            // "3" and "6" appear at indices 180 and 360. With 200 samples, "1", "2" and "3" appear
            // at 60, 120 and 180.
            int xTime = i / 60;
            int xY = i % (getNumber(heartList.size()) * 60);
            if (i == 0) {
                valBottom_x.add(" 分钟");
            } else if (xTime == 0) {
                valBottom_x.add("");
            } else if (xY == 0) {
                valBottom_x.add(xTime + "");
            } else {
                valBottom_x.add("");
            }
        }

        //设置炫酷线数据
        HashMap<Integer, EntryBean> dataMap = new HashMap<>();
        ArrayList<String> xVales = new ArrayList<>();
        setDataLine(dataList, dataMap, xVales);

        //右侧呼吸数据处理y值
        //x数据
        ArrayList<String> xVals_breach = new ArrayList<>();
        //y数据
        HashMap<Integer, EntryBean> dataMapBr = new HashMap<>();
        ArrayList<Integer> dataListBr = new ArrayList<>();
        // item is reset to -1, so the first breath sample is compared with nothing rather than
        // with the last pulse value.
        item = -1;
        for (int i = 0; i < breathList.size(); i++) {
            if (breathList.get(i) != item) {
                if (breathList.get(i) == 0) {
                    dataListBr.add(breathList.get(i));
                }
                dataListBr.add(breathList.get(i));
                item = breathList.get(i);
            }
        }

        //设置炫酷线数据
        setDataLine(dataListBr, dataMapBr, xVals_breach);


        //底部值
        LineDataSet set1 = new LineDataSet(valBottom_y, "");
        set1.setColor(Color.parseColor("#FFFFFFFF"));

        set1.setLineWidth(0f);
        set1.setFillAlpha(65);

        set1.setDrawValues(false);

        set1.setDrawCircles(false);
        set1.setDrawFilled(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawCubic(true);
        set1.setCubicIntensity(0.2f);
        set1.setVisible(false);

        //左侧脉搏展示
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.addAll(getLineDataY(dataMap));
        LineData data = new LineData(xVales, dataSets);
        lineChartLeft.setVisibleXRangeMaximum(10000f);
        lineChartLeft.setExtraOffsets(0f, 0f, 0f, 10f);
        //设置数据
        lineChartLeft.setData(data);
        lineChartLeft.invalidate();


        //右侧呼吸展示
        ArrayList<ILineDataSet> dataSets2 = new ArrayList<>();
        dataSets2.addAll(getLineDataY_Br(dataMapBr));
        LineData data2 = new LineData(xVals_breach, dataSets2);
        lineChartRight.setVisibleXRangeMaximum(10000f);
        //设置数据
        lineChartRight.setData(data2);
        lineChartRight.invalidate();
        lineChartRight.setExtraOffsets(0f, 0f, 0f, 10f);

        //底部s显示
        ArrayList<ILineDataSet> dataSetBottom = new ArrayList<>();
        dataSetBottom.add(set1);
        LineData data3 = new LineData(valBottom_x, dataSetBottom);
        lineChartBottom.setVisibleXRangeMaximum(10000f);
        lineChartBottom.setExtraOffsets(0f, 0f, 0f, 10f);
        //设置底部数据
        lineChartBottom.setData(data3);
        lineChartBottom.invalidate();
    }

    /**
     * 处理脉搏或呼吸数据，分成实线段与虚线段（数据为0的部分）
     *
     * @param dataList  原始数据
     * @param dataMap   按数组展示数据
     * @param xVales    x轴数据
     */
    private void setDataLine(ArrayList<Integer> dataList, HashMap<Integer, EntryBean> dataMap, ArrayList<String> xVales) {
        //显示线
        ArrayList<Entry> dataEntry = new ArrayList<>();
        // dataEntry and dataEntryBean hold the solid run being built. They are replaced with new
        // objects when a zero ends a run, so beans already stored in dataMap are not changed
        // later.
        EntryBean dataEntryBean = new EntryBean();
        //完结线
        ArrayList<Entry> dataEnd = new ArrayList<>();

        //有效开始
        boolean isStart = false;
        //有效结束
        boolean isEnd = false;
        //延续虚线
        int itemNum;
        //距离差值
        int step;
        //上一个非零点的下标
        int itemStart = 0;
        //行数
        int num = 0;

        //处理数据
        for (int i = 0; i < dataList.size(); i++) {
            // The first zero after a nonzero point marks the run as ended. Every zero adds a flat
            // point to dataEnd at the last nonzero value, which is kept only if the series ends in
            // zeros. Leading zeros use itemStart 0, whose value is itself zero.
            if (dataList.get(i) == 0) {
                if (isStart) {
                    isEnd = true;
                    dataEntry = new ArrayList<>();
                    dataEntryBean = new EntryBean();
                }
                dataEnd.add(new Entry(dataList.get(itemStart), i));
            } else {
                //显示线显示
                dataEnd.clear();
                isStart = true;
                // For [80,0,0,70], at index 3 itemNum is 2 and step is (70-80)/2=-5, so the dashed
                // run is (80,0),(75,1),(70,2),(70,3). It is stored under key 1, and the new solid
                // run starts at key 2. step uses integer division: with 71 it would be -4, giving
                // 76 and 72 before the final 71. num is raised both before and after, so the
                // dashed run sits between the keys of the solid runs.
                if (isStart && isEnd) {
                    num++;
                    int itemEnd = i;
                    EntryBean bean = new EntryBean();
                    ArrayList<Entry> dataEntryList = new ArrayList<>();
                    dataEntryList.add(new Entry(dataList.get(itemStart), itemStart));
                    itemNum = itemEnd - itemStart - 1;
                    step = (dataList.get(itemEnd) - dataList.get(itemStart)) / itemNum;
                    for (int j = 1; j <= itemNum; j++) {
                        dataEntryList.add(new Entry(dataList.get(itemStart) + step * j, itemStart + j));
                    }
                    dataEntryList.add(new Entry(dataList.get(itemEnd), itemEnd));
                    bean.setType(0);
                    bean.setDataList(dataEntryList);
                    dataMap.put(num, bean);
                    num++;
                    isEnd = false;
                }
                // itemStart always points at the latest nonzero index. The same solid bean is put
                // again under num for every point; within a run the key does not change, so it is
                // replaced, not duplicated.
                itemStart = i;
                dataEntry.add(new Entry(dataList.get(i), i));
                dataEntryBean.setType(1);
                dataEntryBean.setDataList(dataEntry);
                dataMap.put(num, dataEntryBean);
            }
            // One empty label per index keeps the label list as long as the range of entry
            // indices.
            xVales.add("");
        }
        //添加完结虚线
        if (dataEnd.size() > 0) {
            num++;
            EntryBean beanEnd = new EntryBean();
            beanEnd.setType(0);
            beanEnd.setDataList(dataEnd);
            dataMap.put(num, beanEnd);
        }
    }

    /**
     * 根据线型数据绘制出对应线条
     */
    private ArrayList<LineDataSet> getLineDataY(HashMap<Integer, EntryBean> dataMap) {
        // Builds one data set per stored run, each bound to the left axis. Type 0 runs are dashed
        // with 10-unit dashes and 5-unit gaps; type 1 runs are solid.
        ArrayList<LineDataSet> listLineDataSet = new ArrayList<>();
        Iterator<Map.Entry<Integer, EntryBean>> it = dataMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, EntryBean> entry = it.next();
            LineDataSet set1 = new LineDataSet(dataMap.get(entry.getKey()).getDataList(), "");
            set1.setColor(Color.parseColor("#DC005C"));
            set1.setLineWidth(1.0f);
            set1.setFillAlpha(65);

            set1.setDrawValues(false);
            set1.setDrawCircles(false);

            set1.setDrawFilled(false);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            if (dataMap.get(entry.getKey()).getType() == 0) {
                set1.enableDashedLine(10f, 5f, 0f);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
            }

            set1.setDrawCubic(false);
            set1.setCubicIntensity(0.2f);
            listLineDataSet.add(set1);
        }
        return listLineDataSet;
    }

    /**
     * 根据线型数据绘制出对应线条
     */
    private ArrayList<LineDataSet> getLineDataY_Br(HashMap<Integer, EntryBean> dataMap) {
        // Matches getLineDataY except for the line color and the binding to the right axis, which
        // carries the 0..60 scale set in initRightChart.
        ArrayList<LineDataSet> listLineDataSet = new ArrayList<>();
        Iterator<Map.Entry<Integer, EntryBean>> it = dataMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, EntryBean> entry = it.next();
            LineDataSet set1 = new LineDataSet(dataMap.get(entry.getKey()).getDataList(), "");
            set1.setColor(Color.parseColor("#C2CACA"));
            set1.setLineWidth(1.0f);
            set1.setFillAlpha(65);

            set1.setDrawValues(false);
            set1.setDrawCircles(false);

            set1.setDrawFilled(false);
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            if (dataMap.get(entry.getKey()).getType() == 0) {
                set1.enableDashedLine(10f, 5f, 0f);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
            }

            set1.setDrawCubic(false);
            set1.setCubicIntensity(0.2f);
            listLineDataSet.add(set1);
        }
        return listLineDataSet;
    }

    /**
     * 数据超过300个时，按比例加大底部分钟刻度的间隔
     */
    private int getNumber(int count) {
        // Returns the label spacing in minutes: 1 for up to 300 samples, otherwise count/300
        // rounded down, so 650 gives 2.
        int number = 1;
        if (count > 300) {
            number = count / 300;
        }
        return number;
    }

}
