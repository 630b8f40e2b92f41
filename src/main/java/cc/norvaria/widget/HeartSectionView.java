/*
 * Shows a workout's heart data: five zone rows, each with a time label and a horizontal bar, plus
 * max and average heart labels, an optional trimp row, and a line chart of heart and breath
 * samples. Callers use setTrainData with a per-sample heart list, which is sorted into zones
 * against an upper heart rate, or setOutdoorData with zone durations already summed. Both paths
 * store the lists and summary numbers in fields and then draw the chart, so later redraws reuse
 * them. In debuggable builds the report button instead cycles the chart through filtered versions
 * of the stored heart list.
 */
package cc.norvaria.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.train.proxy.BPHeartRateStableHelper;
import cc.norvaria.utils.train.proxy.BPHeartRateTraceHelper;
import cc.norvaria.widget.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 心率区间柱状图
 */
public class HeartSectionView extends LinearLayout {
    /**
     * Inflating with this view as the root returns this view, so every lookup in initView searches
     * the inflated children.
     */
    private View mView;
    private Context mContext;
    private TextView text_heart_1, text_heart_2, text_heart_3, text_heart_4, text_heart_5;
    private HorizontalBar progressbar_1, progressbar_2, progressbar_3, progressbar_4, progressbar_5;
    private LinearLayout linear_trimp;
    private TextView text_trimp, text_heart_max, text_heart_avg;
    private HeartChartView heart_chart_view;

    /**
     * The last data passed to setHeartLineValue, kept so the tap handler can redraw the chart
     * without the caller sending it again.
     */
    private List<Integer> heartList;
    private int maxHeart;
    private int maxBreath;
    private List<Integer> breathList;
    private int AverageHeart;
    /**
     * Set to 1 by setTrainData and 3 by setOutdoorData, and handed to the chart unchanged.
     */
    private int interval;
    private int filterTapCount = 0;

    private ReportDialog reportDialog;
    private TextView ic_report_problem;

    public HeartSectionView(Context context) {
        super(context);
        this.mContext = context;
        // initView must run after inflation because it looks up views that only exist once the
        // layout is attached here.
        mView = LayoutInflater.from(context).inflate(R.layout.report_heart_view, this);
        initView();
    }

    public HeartSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.report_heart_view, this);
        initView();
    }

    public HeartSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.report_heart_view, this);
        initView();
    }

    private void initView() {
        text_heart_1 = (TextView) mView.findViewById(R.id.text_heart_1);
        text_heart_2 = (TextView) mView.findViewById(R.id.text_heart_2);
        text_heart_3 = (TextView) mView.findViewById(R.id.text_heart_3);
        text_heart_4 = (TextView) mView.findViewById(R.id.text_heart_4);
        text_heart_5 = (TextView) mView.findViewById(R.id.text_heart_5);

        progressbar_1 = (HorizontalBar) mView.findViewById(R.id.progressbar_1);
        progressbar_2 = (HorizontalBar) mView.findViewById(R.id.progressbar_2);
        progressbar_3 = (HorizontalBar) mView.findViewById(R.id.progressbar_3);
        progressbar_4 = (HorizontalBar) mView.findViewById(R.id.progressbar_4);
        progressbar_5 = (HorizontalBar) mView.findViewById(R.id.progressbar_5);

        linear_trimp = (LinearLayout) mView.findViewById(R.id.linear_trimp);
        text_trimp = (TextView) mView.findViewById(R.id.text_trimp);
        heart_chart_view = (HeartChartView) mView.findViewById(R.id.heart_chart_view);
        text_heart_avg = (TextView) mView.findViewById(R.id.text_heart_avg);
        text_heart_max = (TextView) mView.findViewById(R.id.text_heart_max);
        reportDialog = new ReportDialog(mContext);
        ic_report_problem = (TextView) mView.findViewById(R.id.ic_report_problem);
        // FLAG_DEBUGGABLE decides the button's role: debuggable builds cycle chart filters, other
        // builds open the report dialog.
        if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ic_report_problem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterTapCount++;
                    // filterTapCount only grows, so the modulo cycles four states on each tap: 1 shows
                    // the sliding filter, 2 the median filter, 3 the unfiltered-flag variant, and
                    // 0 returns to the stored list. The label names the list now drawn.
                    if (filterTapCount % 4 == 1) {
                        setHeartLineValue2();
                        ic_report_problem.setText("滑动过滤");
                    } else if (filterTapCount % 4 == 2) {
                        setHeartLineValue3();
                        ic_report_problem.setText("中值过滤");
                    } else if (filterTapCount % 4 == 3) {
                        setHeartLineValue4();
                        ic_report_problem.setText("原始数据");
                    } else {
                        setHeartLineValue1();
                        ic_report_problem.setText("纠偏过滤");
                    }
                }
            });
            // The starting label names the unfiltered stored list, which is what the first data
            // call draws and what the cycle returns to on every fourth tap.
            ic_report_problem.setText("纠偏过滤");
        } else {
            ic_report_problem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDialog.show();
                }
            });
        }
        // setFonts needs the text views found above, so it runs last.
        setFonts();
    }

    /**
     * Nothing in this class hides the trimp row again once this has shown it.
     */
    public void setTrimpView(int trimp) {
        linear_trimp.setVisibility(VISIBLE);
        text_trimp.setText(String.valueOf(trimp));
    }

    /**
     * 设置训练的心率数据展示
     *
     * @param maxHeart
     * @param maxBreath
     * @param AverageHeart
     * @param heartList
     * @param breathList
     */
    public void setTrainData(int upperHr, int maxHeart, int maxBreath, int AverageHeart, List<Integer> heartList, List<Integer> breathList) {
        // A null here means initView found no such view in the layout, and the call is ignored.
        if (text_heart_1 == null) {
            return;
        }
        // A null or empty list leaves every view as it was, including data drawn earlier.
        if (heartList != null && heartList.size() != 0) {
            // Zero means no upper rate was supplied, so the zone thresholds use
            // UIutils.getMaxHeart() instead.
            if (upperHr == 0) upperHr = UIutils.getMaxHeart();
            setHeartAreaValue(upperHr, heartList);
            setHeartLineValue(heartList, maxHeart, maxBreath, breathList, AverageHeart, 1);
        }
    }

    /**
     * 设置户外训练的心率数据展示（户外和自由训练的数据结构不一样）
     *
     * @param maxHeart
     * @param maxBreath
     * @param AverageHeart
     * @param heartList
     * @param breathList
     * @param heartTimeValues
     */
    public void setOutdoorData(int upperHr, int trimp, int maxHeart, int maxBreath, int averageHeart, List<Integer> heartList, List<Integer> breathList, List<Integer> heartTimeValues) {
        if (text_heart_1 == null) {
            return;
        }
        if (heartList != null && heartList.size() != 0) {
            if (upperHr == 0) upperHr = UIutils.getMaxHeart();
            // Summary values are rebuilt from the samples only when either one is zero. The loop
            // only raises maxHeart and maxBreath, so any nonzero values passed in act as floors.
            if (maxHeart == 0 || averageHeart == 0) {
                int count = heartList.size();
                int totalHeart = 0;
                int countHeart = 0;
                int total2 = 0;
                int total2Size = 0;
                for (int i = 0; i < count; i++) {
                    int va1 = heartList.get(i);
                    // Samples are clamped to upperHr before they are summed. Example: upperHr 180
                    // and samples [0,120,200] give a total of 300 over two positive samples, so
                    // the average is 150 and the max is 180.
                    if (va1 > upperHr) {
                        va1 = upperHr;
                    }
                    totalHeart += va1;
                    if (va1 > maxHeart) {
                        maxHeart = va1;
                    }
                    // Zero samples add nothing to the total and are left out of the divisor, so
                    // gaps do not pull the average down.
                    if (va1 > 0) {
                        countHeart++;
                    }
                    // breathList may be null or shorter than heartList; a missing position counts
                    // as 0.
                    int va2 = (breathList != null && i < breathList.size()) ? breathList.get(i) : 0;
                    total2 += va2;
                    if (va2 > maxBreath) {
                        maxBreath = va2;
                    }
                    if (va2 > 0) {
                        total2Size++;
                    }
                }
                // If every sample is zero, averageHeart stays 0 instead of dividing by zero. The
                // integer division truncates.
                if (countHeart > 0) {
                    averageHeart = totalHeart / countHeart;
                }
                if (total2Size > 0) {
                    total2 = total2 / total2Size;
                }
            }

            // The zones come from heartTimeValues rather than heartList, so upperHr has no effect
            // on them here.
            setOutdoorHeartAreaValue(heartTimeValues);
            setHeartLineValue(heartList, maxHeart, maxBreath, breathList, averageHeart, 3);
        }
    }

    /**
     * 设置心率折线图数据展示
     *
     * @param heartList
     * @param maxHeart
     * @param breathList
     * @param maxBreath
     * @param averageHeart
     * @param interval
     */
    private void setHeartLineValue(List<Integer> heartList, int maxHeart, int maxBreath, List<Integer> breathList, int averageHeart, int interval) {
        this.heartList = heartList;
        this.maxHeart = maxHeart;
        this.maxBreath = maxBreath;
        this.breathList = breathList;
        this.AverageHeart = averageHeart;
        this.interval = interval;

        setHeartLineValue1();
    }

    /**
     * Draws the stored list unchanged and refreshes the max and average labels. The other three
     * variants only replace the chart, so those labels keep the stored values.
     */
    private void setHeartLineValue1() {
        text_heart_max.setText(String.valueOf(maxHeart));
        text_heart_avg.setText(String.valueOf(AverageHeart));
        heart_chart_view.setData(heartList, maxHeart, breathList, maxBreath, interval, true);
    }

    private void setHeartLineValue2() {
        BPHeartRateTraceHelper helper = new BPHeartRateTraceHelper();
        ArrayList<Integer> heartList1 = helper.filterDbHeartData(heartList);
        // The chart scale still uses the stored maxHeart, so it stays the same for every filter.
        heart_chart_view.setData(heartList1, maxHeart, breathList, maxBreath, interval, true);
    }

    private void setHeartLineValue3() {
        // The two static variants take the same argument 8 and differ only in the boolean flag.
        ArrayList<Integer> heartList1 = BPHeartRateStableHelper.filterDbHeartData(heartList, 8, true);
        heart_chart_view.setData(heartList1, maxHeart, breathList, maxBreath, interval, true);
    }

    private void setHeartLineValue4() {
        ArrayList<Integer> heartList1 = BPHeartRateStableHelper.filterDbHeartData(heartList, 8, false);
        heart_chart_view.setData(heartList1, maxHeart, breathList, maxBreath, interval, true);
    }

    /**
     * Each sample goes to the first zone whose threshold it strictly exceeds, checking from 90% of
     * upperHr downward. Example with upperHr 200: 185 is above 180 and lands in the top zone,
     * while 180 itself lands in the 80–90% zone. Samples of zero or below go into no zone.
     */
    private void setHeartAreaValue(int upperHr, List<Integer> heartList) {
        float heart_0_50 = 0;
        float heart_50_60 = 0;
        float heart_0_60 = 0;
        float heart_60_70 = 0;
        float heart_70_80 = 0;
        float heart_80_90 = 0;
        float heart_90 = 0;
        for (int i = 0; i < heartList.size(); i++) {
            int heart_item = heartList.get(i);
            if (heart_item > upperHr * 0.9f) {
                heart_90 += 1f;
            } else if (heart_item > upperHr * 0.8f) {
                heart_80_90 += 1f;
            } else if (heart_item > upperHr * 0.7f) {
                heart_70_80 += 1f;
            } else if (heart_item > upperHr * 0.6f) {
                heart_60_70 += 1f;
            } else if (heart_item > 0) {
                if (heart_item > upperHr * .5f) {
                    heart_50_60 += 1f;
                } else {
                    heart_0_50 += 1f;
                }
                heart_0_60 += 1f;
            }
        }
        // Each zone's sample count is passed to getTime as seconds. The fifth row shows only the
        // band between 50% and 60%.
        text_heart_1.setText(getTime(heart_90));
        text_heart_2.setText(getTime(heart_80_90));
        text_heart_3.setText(getTime(heart_70_80));
        text_heart_4.setText(getTime(heart_60_70));
        text_heart_5.setText(getTime(heart_50_60));

        // Every bar is divided by the full list size, zero samples included, so the five fractions
        // can add up to less than 1.
        progressbar_1.setProgress(heart_90 / heartList.size());
        progressbar_2.setProgress(heart_80_90 / heartList.size());
        progressbar_3.setProgress(heart_70_80 / heartList.size());
        progressbar_4.setProgress(heart_60_70 / heartList.size());
        progressbar_5.setProgress(heart_50_60 / heartList.size());
    }

    private void setOutdoorHeartAreaValue(List<Integer> timeArray) {
        //秒
        if (timeArray == null || timeArray.size() != 6) {
            return;
        }
        int sum = 0;
        for (int i = 0; i < timeArray.size(); i++) {
            sum += timeArray.get(i);
        }
        // A zero total leaves the rows as they were and avoids dividing by zero.
        if (sum > 0) {
            text_heart_1.setText(getTime(timeArray.get(0)));
            text_heart_2.setText(getTime(timeArray.get(1)));
            text_heart_3.setText(getTime(timeArray.get(2)));
            text_heart_4.setText(getTime(timeArray.get(3)));
            // The last two entries share the fifth row. Example: [60,120,300,200,100,20] sums to
            // 800, so the fifth row reads 02'00'' and its bar is 0.15.
            text_heart_5.setText(getTime(timeArray.get(4) + timeArray.get(5)));

            // Multiplying by 1.0f before dividing keeps each fraction from truncating to 0.
            progressbar_1.setProgress(timeArray.get(0) * 1.0f / sum);
            progressbar_2.setProgress(timeArray.get(1) * 1.0f / sum);
            progressbar_3.setProgress(timeArray.get(2) * 1.0f / sum);
            progressbar_4.setProgress(timeArray.get(3) * 1.0f / sum);
            progressbar_5.setProgress((timeArray.get(4) + timeArray.get(5)) * 1.0f / sum);
            // The six raw durations go to UIutils.getLoadData only when their total is positive.
            UIutils.getLoadData(timeArray.get(0), timeArray.get(1), timeArray.get(2), timeArray.get(3), timeArray.get(4), timeArray.get(5));
        }
    }

    /**
     * Fractions of a second are truncated, not rounded. Example: 125.7 gives m 2 and n 5, so the
     * result is 02'05''. Minutes of 100 or more print all their digits.
     */
    private String getTime(float seconds) {
        //秒
        int m = (int) (seconds / 60);
        int n = (int) (seconds % 60);
        String m_temp = "";
        String n_temp = "";
        if (m < 10) {
            m_temp = "0";
        }
        if (n < 10) {
            n_temp = "0";
        }
        return m_temp + m + "'" + n_temp + n + "''";
    }

    private void setFonts() {
        // The font is loaded from assets each time a view is built and shared by the eight number
        // labels; the report button keeps its default face.
        Typeface TypeFaceYaHei = Typeface.createFromAsset(mContext.getAssets(), "fonts/2.TTF");
        text_heart_1.setTypeface(TypeFaceYaHei);
        text_heart_2.setTypeface(TypeFaceYaHei);
        text_heart_3.setTypeface(TypeFaceYaHei);
        text_heart_4.setTypeface(TypeFaceYaHei);
        text_heart_5.setTypeface(TypeFaceYaHei);
        text_heart_max.setTypeface(TypeFaceYaHei);
        text_heart_avg.setTypeface(TypeFaceYaHei);
        text_trimp.setTypeface(TypeFaceYaHei);
    }
}
