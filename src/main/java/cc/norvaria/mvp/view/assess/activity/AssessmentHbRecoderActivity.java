/*
 * Shows heart readings for four sections as dot charts and opens a detail list for a tapped
 * section. On creation it sends one request; the success callback splits the JSON "data" object by
 * keys "1" to "4", turns each into per-day reading lists with getSortKeys, and draws each chart
 * through getXValues, getYValues and showChart. The four heartData lists are shared state: they
 * start empty, are replaced only for keys present in the reply, and are what onClickView hands to
 * the detail screen.
 */
package cc.norvaria.mvp.view.assess.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.assess.entity.HeartRecoderBean;
import cc.norvaria.net.service.AssessApiService;
import cc.norvaria.utils.ToastUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssessmentHbRecoderActivity extends BaseAssessActivity {

    /**
     * Filled by initInject, which BaseAssessActivity calls before BaseActivity.onCreate, so it is
     * set before initData uses it.
     */
    @Inject
    AssessApiService assessApiService;
    /**
     * Tap targets for the four sections; onClickView matches them by reference to choose the
     * heartData list with the same number.
     */
    private TextView tv_details4;
    private TextView tv_details3;
    private TextView tv_details2;
    private TextView tv_details1;
    private LineChart linechart_breathe1;
    private LineChart linechart_breathe2;
    private LineChart linechart_breathe3;
    private LineChart linechart_breathe4;
    /**
     * heartData1 to heartData4 hold sections "1" to "4", one inner list per day in JSON order;
     * they start empty, so a tap before the reply arrives, or for a section absent from it, only
     * shows the no-report toast.
     */
    private ArrayList<ArrayList<HeartRecoderBean>> heartData1 = new ArrayList<>();
    private ArrayList<ArrayList<HeartRecoderBean>> heartData2 = new ArrayList<>();
    private ArrayList<ArrayList<HeartRecoderBean>> heartData3 = new ArrayList<>();
    private ArrayList<ArrayList<HeartRecoderBean>> heartData4 = new ArrayList<>();
    /**
     * Handle to the single request started by initData, kept so onDestroy can cancel it.
     */
    private Disposable disposable;

    @Override
    protected void initInject() {
        assessComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_hbassessment_record;
    }

    @Override
    protected void initView() {

        setTitle(R.string.assess_heart_recording);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        linechart_breathe1 = (LineChart) findViewById(R.id.linechart_breathe1);
        linechart_breathe2 = (LineChart) findViewById(R.id.linechart_breathe2);
        linechart_breathe3 = (LineChart) findViewById(R.id.linechart_breathe3);
        linechart_breathe4 = (LineChart) findViewById(R.id.linechart_breathe4);
        tv_details1 = (TextView) findViewById(R.id.tv_details1);
        tv_details2 = (TextView) findViewById(R.id.tv_details2);
        tv_details3 = (TextView) findViewById(R.id.tv_details3);
        tv_details4 = (TextView) findViewById(R.id.tv_details4);
        tv_details1.setOnClickListener(this);
        tv_details2.setOnClickListener(this);
        tv_details3.setOnClickListener(this);
        tv_details4.setOnClickListener(this);
        // Blank no-data texts keep the charts empty until showChart replaces them after the reply
        // is parsed.
        linechart_breathe1.setNoDataText("");
        linechart_breathe1.setNoDataTextDescription("");
        linechart_breathe2.setNoDataText("");
        linechart_breathe2.setNoDataTextDescription("");
        linechart_breathe3.setNoDataText("");
        linechart_breathe3.setNoDataTextDescription("");
        linechart_breathe4.setNoDataText("");
        linechart_breathe4.setNoDataTextDescription("");


    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, by which time BaseAssessActivity has injected
        // assessApiService.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request so the success callback cannot update charts of a destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onClickView(View v) {
        // A section with no days shows the no-report toast instead of opening an empty detail
        // screen.
        if (v == tv_details1) {
            if (heartData1.isEmpty()) {
                ToastUtil.show(R.string.analyze_no_report);
            } else {
                showDetails(heartData1);
            }
        } else if (v == tv_details2) {
            if (heartData2.isEmpty()) {
                ToastUtil.show(R.string.analyze_no_report);
            } else {
                showDetails(heartData2);
            }
        } else if (v == tv_details3) {
            if (heartData3.isEmpty()) {
                ToastUtil.show(R.string.analyze_no_report);
            } else {
                showDetails(heartData3);
            }
        } else if (v == tv_details4) {
            if (heartData4.isEmpty()) {
                ToastUtil.show(R.string.analyze_no_report);
            } else {
                showDetails(heartData4);
            }
        }
    }

    private void showDetails(ArrayList<ArrayList<HeartRecoderBean>> heartData) {
        Intent intent = new Intent(AssessmentHbRecoderActivity.this, AssessmentHbRecoderDetailActivity.class);
        Bundle b = new Bundle();
        // The key must match the one AssessmentHbRecoderDetailActivity reads; the whole nested
        // list travels as one Serializable.
        b.putSerializable("heartData", heartData);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    protected void onHandle(Message msg) {

    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("key", "value");
        // The network call runs on the io scheduler and the callback on the main thread, because
        // the callback touches chart views.
        disposable = assessApiService.getLatelyHeartLung("heartlung?do=getHeartLung", params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String body = responseBody.string();
                        JSONObject jsonObj = new JSONObject(body);
                        // Without "data" nothing is drawn and all four lists keep their previous
                        // contents.
                        if (jsonObj.has("data")) {
                            JSONObject data = jsonObj.getJSONObject("data");
                            // optJSONObject gives null for a missing or non-object section, which
                            // leaves that heartData list unchanged.
                            JSONObject jsonObject1 = data.optJSONObject("1");
                            JSONObject jsonObject2 = data.optJSONObject("2");
                            JSONObject jsonObject3 = data.optJSONObject("3");
                            JSONObject jsonObject4 = data.optJSONObject("4");

                            if (jsonObject1 != null) {
                                heartData1 = getSortKeys(jsonObject1);
                            }

                            // The chart is set up even when its section was missing; an empty list
                            // yields one blank label and no data sets.
                            LineData mLineData1 = new LineData(getXValues(heartData1), getYValues(heartData1));
                            showChart(linechart_breathe1, mLineData1, heartData1.size());

                            if (jsonObject2 != null) {
                                heartData2 = getSortKeys(jsonObject2);
                            }

                            LineData mLineData2 = new LineData(getXValues(heartData2), getYValues(heartData2));
                            showChart(linechart_breathe2, mLineData2, heartData2.size());

                            if (jsonObject3 != null) {
                                heartData3 = getSortKeys(jsonObject3);
                            }

                            LineData mLineData3 = new LineData(getXValues(heartData3), getYValues(heartData3));
                            showChart(linechart_breathe3, mLineData3, heartData3.size());
                            if (jsonObject4 != null) {
                                heartData4 = getSortKeys(jsonObject4);
                            }

                            LineData mLineData4 = new LineData(getXValues(heartData4), getYValues(heartData4));
                            showChart(linechart_breathe4, mLineData4, heartData4.size());
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Turns one section object into per-day lists: integer keys are sorted ascending, each maps to
     * an array of days, each day to an array of readings. A bean's date is the key plus the
     * one-based day index padded to two digits, e.g. key 201803 and index 4 give "20180305".
     */
    private ArrayList<ArrayList<HeartRecoderBean>> getSortKeys(JSONObject jsonObject) throws Exception {
        Iterator<String> keys = jsonObject.keys();
        List<Integer> keyLists = new ArrayList<>();
        while (keys.hasNext()) {
            String next = keys.next();
            try {
                // Keys that are not integers are skipped by the empty catch.
                keyLists.add(Integer.parseInt(next));
            } catch (Exception e) {

            }
        }
        if (!keyLists.isEmpty()) {
            Collections.sort(keyLists, new Comparator<Integer>() {
                @Override
                public int compare(Integer lhs, Integer rhs) {
                    return lhs - rhs;
                }
            });
        }
        ArrayList<ArrayList<HeartRecoderBean>> dataLists = new ArrayList<>();
        for (Integer month : keyLists) {
            // getJSONArray throws when the value is not an array, which aborts the whole success
            // callback.
            JSONArray jsonArray = jsonObject.getJSONArray(month + "");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArr = jsonArray.getJSONArray(i);
                ArrayList<HeartRecoderBean> list = new ArrayList<>();
                for (int j = 0; j < jsonArr.length(); j++) {
                    HeartRecoderBean bean = new HeartRecoderBean();
                    String date;
                    // Padding keeps the day at exactly two characters, which getXValues and the
                    // detail adapter slice by position.
                    if (i + 1 > 9) {
                        date = (i + 1) + "";
                    } else {
                        date = ("0" + (i + 1));
                    }
                    bean.date = (month + date);
                    // Each reading must be a JSON string holding a number; it is parsed as a float
                    // and truncated, so "72.8" becomes 72.
                    bean.value = Float.valueOf((String) jsonArr.get(j)).intValue();
                    list.add(bean);
                }
                // A list is added for every day, even one holding a single 0 reading; getYValues
                // and the detail screen treat such a day as empty.
                dataLists.add(list);
            }
        }
        return dataLists;
    }

    /**
     * size is the number of days and only decides the initial scroll position.
     */
    private void showChart(LineChart lineChart, LineData lineData, int size) {
        lineChart.setData(lineData);
        lineChart.setDrawBorders(false);
        lineChart.setDescription(" ");//数据描述
        lineChart.setNoDataTextDescription(getString(R.string.analyze_no_report));
        lineChart.setNoDataText(" ");
        lineChart.setDescriptionColor(Color.TRANSPARENT);
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(Color.TRANSPARENT);// 设置表格背景色
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setVisibleXRangeMaximum(365);
        lineChart.setVisibleXRangeMinimum(7);
        // With more than 30 days the left edge moves to x = size - 30; e.g. 45 days, placed at x 1
        // to 45, start the view at 15.
        if (size > 30)
            lineChart.moveViewToX(size - 30);
        lineChart.animateX(1500);
        lineChart.setScaleYEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setGridColor(getResources().getColor(R.color.transparent));
        xAxis.setTextColor(getResources().getColor(R.color.bp_color_r7));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.bp_color_r7));
        yAxis.setDrawAxisLine(false);
        // The right axis stays but is made invisible: no line, no grid, transparent text of size
        // 0.
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setGridLineWidth(0);
        axisRight.setGridColor(Color.TRANSPARENT);
        axisRight.setTextColor(Color.TRANSPARENT);
        axisRight.setTextSize(0);


        Legend mLegend = lineChart.getLegend(); // 隐藏图例
        mLegend.setEnabled(false);

        lineChart.invalidate();

    }


    /**
     * Builds one label per day from the month and day digits of its first reading's date, with a
     * blank label at each end so label i+1 lines up with x index i+1 used for day i in getYValues.
     * E.g. dates "20180305" and "20180306" give "", the formatted 03/05 and 03/06 labels, "". Each
     * day list needs at least one bean.
     */
    private ArrayList<String> getXValues(ArrayList<ArrayList<HeartRecoderBean>> datas) {
        ArrayList<String> xValues;
        // No days still yield one blank label so the LineData has an x axis.
        if (datas.isEmpty()) {
            xValues = new ArrayList<>();
            xValues.add("");
        } else {
            xValues = new ArrayList<>();
            xValues.add("");
            for (int i = 0; i < datas.size(); i++) {
                String date = datas.get(i).get(0).date;
                String substring1 = date.substring(4, 6);
                String substring2 = date.substring(6, 8);
                xValues.add(String.format(getString(R.string.assess_heart_report_date), substring1, substring2));
            }
            xValues.add("");
        }
        return xValues;

    }

    /**
     * Builds one data set per day with every reading at x index i+1, so several readings of one
     * day stack as a column of dots; width 0 and a transparent line leave only the circles.
     */
    private ArrayList<ILineDataSet> getYValues(ArrayList<ArrayList<HeartRecoderBean>> datas) {
        ArrayList<ILineDataSet> lineDataSets;
        // With no days no data sets are returned, so the chart gets only the blank label from
        // getXValues.
        if (datas.isEmpty()) {
            lineDataSets = new ArrayList<>();
            ArrayList<Entry> yValues = new ArrayList<>();
            yValues.add(new Entry(0, 0));
        } else {
            lineDataSets = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {

                ArrayList<Entry> yValues = new ArrayList<>();
                for (int j = 0; j < datas.get(i).size(); j++) {
                    float value = datas.get(i).get(j).value;
                    // In this chart API the value comes first and the x index second.
                    yValues.add(new Entry(value, i + 1));
                }
                LineDataSet oneDateSet = new LineDataSet(yValues, "");
                oneDateSet.setLineWidth(0f);
                oneDateSet.setCircleSize(3f);
                oneDateSet.setColor(Color.TRANSPARENT);
                // A day whose only reading is 0 gets transparent circles, keeping its x slot but
                // hiding it; every other day is orange.
                if (datas.get(i).size() == 1 && datas.get(i).get(0).value == 0) {
                    oneDateSet.setCircleColor(Color.TRANSPARENT);
                    oneDateSet.setFillColor(Color.TRANSPARENT);
                } else {
                    oneDateSet.setCircleColor(Color.parseColor("#FF6933"));
                    oneDateSet.setFillColor(Color.parseColor("#FF6933"));
                }
                oneDateSet.setDrawCircleHole(false);
                oneDateSet.setHighLightColor(Color.TRANSPARENT);//点击出来按点的颜色
                oneDateSet.setDrawHorizontalHighlightIndicator(false);
                oneDateSet.setDrawVerticalHighlightIndicator(false);
                oneDateSet.setValueTextColor(Color.TRANSPARENT);
                lineDataSets.add(oneDateSet);
            }
        }
        return lineDataSets;
    }
}
