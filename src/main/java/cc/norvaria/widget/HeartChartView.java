/*
 * Draws a time chart of two series: heart values on a 0–180 scale labelled on the left, and breath
 * values on a 0–90 scale labelled on the right. setData adjusts the last samples of each list and
 * has handleData split each series into solid segments and dashed pause segments, stored in four
 * list fields. It then calls invalidate. onDraw uses the size stored by onMeasure to draw the
 * grid, the axis labels and the time labels, then calls drawLine once for each of the four lists.
 * Nothing is drawn until setData sets a non-zero dataLength, and decimalFormat is only created in
 * onMeasure, so a measure pass must come before drawing.
 */
package cc.norvaria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;

import cc.norvaria.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HeartChartView extends View {

    /**
     * 纵轴默认分割数
     */
    private static final int DEFAULT_Y_MARKS = 6;
    /**
     * 纵轴分割数
     */
    private int yMarks = DEFAULT_Y_MARKS;
    /**
     * Gap in pixels between the side labels and the chart's left or right edge.
     */
    private int mTextMarginLine;
    /**
     * Gap in pixels between the baseline and the time labels below it.
     */
    private int mTextMarginLineBottom;
    /**
     * Left-axis labels from the top grid line down, read as mY[yMarks - i], so the array needs at
     * least yMarks entries. The top value 180 matches the maxValue onDraw passes for heart, so
     * points line up with the labels. The last entry is never read; the baseline "0" is drawn as a
     * literal.
     */
    private int mY[] = {180, 150, 120, 90, 60, 30, 0};
    /**
     * Right-axis labels for breath, read the same way; the top value 90 matches the breath
     * maxValue passed to drawLine.
     */
    private int mX[] = {90, 75, 60, 45, 30, 15, 0};

    Paint myPaint = new Paint();
    Paint cPaint = new Paint();

    /** 画图数据 */
    private ArrayList<LinkedHashMap<Integer, Integer>> heartNormalDatas = new ArrayList<>();
    /**
     * Each list holds segments as maps from time (timeLevel * sample index) to value. Normal lists
     * are drawn solid and pause lists dashed; setData clears and refills all four.
     */
    private ArrayList<LinkedHashMap<Integer, Integer>> heartPauseDatas = new ArrayList<>();
    private ArrayList<LinkedHashMap<Integer, Integer>> breathNormalDatas = new ArrayList<>();
    private ArrayList<LinkedHashMap<Integer, Integer>> breathPauseDatas = new ArrayList<>();
    /**
     * xOffset is the pixel step between neighbouring samples; yOffset is the distance from the top
     * margin to the baseline.
     */
    private float xOffset;
    private int yOffset;
    private int margin_left;
    private int margin_right;
    private int margin_top;
    /**
     * Both are height / 8, so every grid band, including the lowest, has the same height.
     */
    private int normalDp;
    private int bigDp;
    private int width;
    private int height;
    /** 数据个数 */
    private int dataLength;
    /** 时间间隔 */
    private int timeLevel;
    /** Y轴长度 */
    private int YLength;
    /** 绘制类型，心率图还是呼吸率图 */
    private final int HEART = 1;
    private final int BREATH = 2;
    /** 折线还是曲线 */
    private boolean isBezier;
    private ShapeDrawable mDrawable;
    private Context mContext;
    private DecimalFormat decimalFormat;

    public HeartChartView(Context context) {
        super(context);
        mContext = context;
    }

    public HeartChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken as given, whatever the measure mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Time labels get one decimal place, rounded half up, e.g. 1.25 becomes "1.3".
        decimalFormat = new DecimalFormat("0.0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // With dataLength 0 nothing at all is drawn.
        if (dataLength != 0) {
            // Example with height 800: bands and top margin are 100 px, the top grid line is at y
            // 100 and the baseline at y 700.
            normalDp = height / 8;
            bigDp = height / 8;
            margin_left = dip2px(mContext, 30);
            margin_right = dip2px(mContext, 30);
            margin_top = height / 8;
            mTextMarginLine = dip2px(mContext, 10);
            mTextMarginLineBottom = dip2px(mContext, 5);

            int y_Index = normalDp;
            YLength = normalDp * yMarks;
            // The chart width is divided into dataLength - 1 intervals, so the first sample sits
            // on the left edge and the last on the right edge. For example, 900 px and 61 samples
            // give 15 px per step.
            xOffset = (width - (margin_left + margin_right)) / (float) (dataLength - 1);
            // yOffset = 6 * normalDp, which puts the baseline at 7/8 of the height once margin_top
            // is added.
            yOffset = normalDp * (yMarks - 1) + bigDp;

            myPaint.setColor(Color.WHITE);
            myPaint.setStrokeWidth(2);//画笔宽
            myPaint.setAntiAlias(true);
            cPaint.setColor(getResources().getColor(R.color.bp_color_r7));
            cPaint.setTextSize(dip2px(mContext, 10));
            cPaint.setStrokeWidth(dip2px(mContext, 0.5f));
            cPaint.setAntiAlias(true);

            // 画横向网格线及左右两侧刻度值
            Paint rectPaint = new Paint();
            rectPaint.setAntiAlias(true);
            rectPaint.setColor(Color.parseColor("#0DFFFFFF"));
            rectPaint.setStrokeWidth(dip2px(mContext, 0.5f));
            // The baseline, drawn from margin_left to width - margin_right.
            canvas.drawLine(margin_left, yOffset + margin_top,
                    width - (margin_left + margin_right) + margin_left,
                    yOffset + margin_top, rectPaint);

            // Because bigDp equals normalDp, both branches put line i at the baseline minus i *
            // normalDp. With height 800 that gives lines at y 100 through 600 for i = 6 down to 1.
            for (int i = yMarks; i > 0; i--) {
                if (i == 1) {
                    canvas.drawLine(margin_left, yOffset - bigDp + margin_top,
                            width - (margin_left + margin_right) + margin_left,
                            yOffset - bigDp + margin_top, rectPaint);
                } else {
                    canvas.drawLine(margin_left, yOffset - ((i - 1) * y_Index + bigDp) + margin_top,
                            width - (margin_left + margin_right) + margin_left,
                            yOffset - ((i - 1) * y_Index + bigDp) + margin_top, rectPaint);
                }
                // 画纵坐标刻度值
                String valueLift = String.valueOf(mY[yMarks - i]);

                float sizeLift = cPaint.measureText(valueLift);
                Rect rectLift = new Rect();
                cPaint.getTextBounds(valueLift, 0, valueLift.length(), rectLift);
                int ysizeLift = rectLift.height();
                // Half the text height is added because drawText takes a baseline y, which centres
                // the label on its grid line. Left labels are right-aligned so they end
                // mTextMarginLine before the chart.
                if (i == 1) {
                    canvas.drawText(valueLift, margin_left - mTextMarginLine - (int) sizeLift,
                            yOffset - bigDp + margin_top + ysizeLift / 2, cPaint);
                    // The bottom "0" sits on the baseline itself rather than being centred on it.
                    float xsize = cPaint.measureText("0");
                    canvas.drawText("0", margin_left - mTextMarginLine - xsize,
                            yOffset + margin_top, cPaint);
                } else {
                    canvas.drawText(valueLift, margin_left - mTextMarginLine - (int) sizeLift,
                            yOffset - (i - 1) * y_Index - bigDp + margin_top + ysizeLift / 2, cPaint);
                }
                // 右侧
                String valueRight = String.valueOf(mX[yMarks - i]);
                Rect rectRight = new Rect();
                cPaint.getTextBounds(valueRight, 0, valueRight.length(), rectRight);
                int ysizeRight = rectRight.height();

                if (i == 1) {
                    // Right labels start mTextMarginLine past the chart's right edge.
                    canvas.drawText(valueRight, width - margin_right + mTextMarginLine,
                            yOffset - bigDp + margin_top + ysizeRight / 2, cPaint);
                    canvas.drawText("0", width - margin_right + mTextMarginLine, yOffset + margin_top, cPaint);
                } else {
                    canvas.drawText(valueRight, width - margin_right + mTextMarginLine,
                            yOffset - (i - 1) * y_Index - bigDp + margin_top + ysizeRight / 2, cPaint);
                }
            }

            // With more than six samples, seven labels mark six equal divisions of the width.
            // Otherwise each sample gets its own label under its x position.
            if (dataLength > 6) {
                for (int i = 0; i <= 6; i++) {
                    // The first label is resource text, left-aligned at margin_left instead of
                    // centred.
                    if (i == 0) {
                        String xvalue = mContext.getResources().getString(R.string.train_sport_min);
                        Rect textBounds = new Rect();
                        cPaint.getTextBounds(xvalue, 0, xvalue.length(), textBounds);
                        float size = cPaint.measureText(xvalue);
                        int ysize = textBounds.height();
                        canvas.drawText(xvalue, margin_left,
                                yOffset + ysize + mTextMarginLineBottom + margin_top, cPaint);
                    } else if (i == 6) {
                        // The last label is the full span (dataLength - 1) * timeLevel / 60,
                        // centred on the right edge. For example, 61 samples with timeLevel 60
                        // give "60.0".
                        String xvalue = String.valueOf(decimalFormat.format(((dataLength - 1) * timeLevel) / 60f));
                        Rect textBounds = new Rect();
                        cPaint.getTextBounds(xvalue, 0, xvalue.length(), textBounds);
                        float size = cPaint.measureText(xvalue);
                        int ysize = textBounds.height();
                        canvas.drawText(xvalue,
                                (float) (margin_left + (width - (margin_left + margin_right))) - (size / 2),
                                yOffset + ysize + mTextMarginLineBottom + margin_top, cPaint);
                    } else {
                        // Middle labels show i sixths of that span; in the same example they read
                        // 10.0, 20.0, and so on.
                        String xvalue = String.valueOf(decimalFormat.format((((dataLength - 1) * timeLevel) / 60f) / 6 * i));
                        Rect textBounds = new Rect();
                        cPaint.getTextBounds(xvalue, 0, xvalue.length(), textBounds);
                        float size = cPaint.measureText(xvalue);
                        int ysize = textBounds.height();
                        canvas.drawText(xvalue,
                                (margin_left + ((width - (margin_left + margin_right)) / 6f) * i) - (size / 2),
                                yOffset + ysize + mTextMarginLineBottom + margin_top, cPaint);
                    }
                }
            } else {
                for (int i = 0; i < dataLength; i++) {
                    // Label is i * timeLevel / 60; for example timeLevel 30 and i = 3 give "1.5".
                    String xvalue = String.valueOf(decimalFormat.format((i * timeLevel) / 60f));
                    Rect textBounds = new Rect();
                    cPaint.getTextBounds(xvalue, 0, xvalue.length(), textBounds);
                    float size = cPaint.measureText(xvalue);
                    int ysize = textBounds.height();
                    canvas.drawText(xvalue,
                            (margin_left + xOffset * i) - (size / 2),
                            yOffset + ysize + mTextMarginLineBottom + margin_top, cPaint);
                }
            }

            // The maxValue arguments match the top axis labels. Pause lists are drawn after normal
            // lists, so dashes go over solid lines.
            drawLine(canvas, heartNormalDatas, false, HEART, 180, 0);
            drawLine(canvas, heartPauseDatas, true, HEART, 180, 0);

            drawLine(canvas, breathNormalDatas, false, BREATH, 90, 0);
            drawLine(canvas, breathPauseDatas, true, BREATH, 90, 0);

        }
    }

    /**
     * Builds one path from every segment in arrayDatas and strokes it once, in a colour chosen by
     * type and dashed when isPause is set.
     */
    private void drawLine(Canvas canvas, ArrayList<LinkedHashMap<Integer, Integer>> arrayDatas,
                          boolean isPause, int type, int maxValue, int minValue) {
        Path path = new Path();
        for (LinkedHashMap<Integer, Integer> lineDatas : arrayDatas) {
            // Segments with a single point are skipped; handleData can produce them, for example
            // after a peak at the last sample.
            if (lineDatas.size() >= 2) {
                Iterator iter = lineDatas.entrySet().iterator();
                int startX = 0;
                int startY = 0;
                int stopX = 0;
                int stopY = 0;
                for (int index = 0; iter.hasNext(); index++) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    int xValue = (int) entry.getKey();
                    float yValue = (int) entry.getValue();
                    if (index == 0) {
                        // x is margin_left + index * xOffset, rounded by adding 0.5 before the
                        // cast. y is the value's share of YLength measured up from the baseline.
                        // For example, height 800 and heart 90 with max 180 give 700 - 300 = 400,
                        // which is the line labelled 90.
                        stopX = (int) (margin_left + xOffset * xValue / timeLevel + 0.5f);
                        stopY = yOffset - (int) ((YLength * ((yValue - minValue) / (maxValue - minValue))) + 0.5f)
                                + margin_top;
                    } else if (index >= 1) {
                        startX = stopX;
                        startY = stopY;

                        // Keys are multiples of timeLevel, so this integer division gives the
                        // exact sample index.
                        stopX = (int) (margin_left + xOffset * (xValue / timeLevel) + 0.5f);
                        stopY = yOffset - (int) ((YLength * ((yValue - minValue) / (maxValue - minValue))) + 0.5f)
                                + margin_top;
                        // moveTo waits until the second point, so each segment starts its own
                        // subpath and nothing joins separate segments.
                        if (index == 1) {
                            path.moveTo(startX, startY);
                        }
                        // Each quadTo uses the previous point as control and ends at the midpoint
                        // to the current point. The curve passes through the midpoints, which
                        // rounds the corners at the samples.
                        if (isBezier) {
                            path.quadTo(startX, startY, (startX + stopX) / 2, (startY + stopY) / 2);
                        } else {
                            path.lineTo(stopX, stopY);
                        }
                    }
                }
                // After the last midpoint, a straight piece reaches the segment's final point.
                if (isBezier) {
                    path.lineTo(stopX, stopY);
                }
            }
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        if (type == HEART) {
            paint.setColor(getResources().getColor(R.color.bp_color_r1));
        } else if (type == BREATH) {
            paint.setColor(getResources().getColor(R.color.bp_color_r5));
        }
        if (isPause) {
            // Dashes of 5 px on and 5 px off, shifted by a phase of 1.
            PathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
            paint.setPathEffect(effects);
        }
        paint.setStrokeWidth(dip2px(mContext, 1));
        canvas.drawPath(path, paint);
    }

    /**
     * 传入数据并画线
     */
    public void setData(List<Integer> heartValuesArray, int maxHeart,
                        List<Integer> breathValuesArray, int maxBreath, int timeLevel,
                        boolean isBezier) {
        // Old segments are dropped so repeated calls do not pile up lines.
        heartNormalDatas.clear();
        heartPauseDatas.clear();
        breathNormalDatas.clear();
        breathPauseDatas.clear();

        this.isBezier = isBezier;
        this.timeLevel = timeLevel;
        // The x axis is sized by the longer series; the shorter one ends before the right edge.
        dataLength = heartValuesArray.size() > breathValuesArray.size() ? heartValuesArray.size() : breathValuesArray.size();

        // 数据预处理：调整末尾数据，避免末尾相邻两个值相同
        if (heartValuesArray.size() > 0) {
            // The last sample is raised by one, and the checks below keep it different from the
            // one before it. A trailing 0 becomes 1 here and so counts as a reading.
            heartValuesArray.set(heartValuesArray.size() - 1, heartValuesArray.get(heartValuesArray.size() - 1) + 1);
        }
        // Both lists are changed in place by set, remove and add, so they must be mutable, and the
        // caller sees the adjusted values.
        if (breathValuesArray.size() > 0) {
            breathValuesArray.set(breathValuesArray.size() - 1, breathValuesArray.get(breathValuesArray.size() - 1) + 1);
        }
        // With more than two samples, a tie after the increment is broken by lowering the
        // second-to-last value. For example, [70, 72, 71] becomes [70, 72, 72] and then [70, 71,
        // 72].
        if (heartValuesArray.size() > 2) {
            if (heartValuesArray.get(heartValuesArray.size() - 1).equals(heartValuesArray.get(heartValuesArray.size() - 2))) {
                heartValuesArray.set(heartValuesArray.size() - 2, heartValuesArray.get(heartValuesArray.size() - 2) - 1);
            }
        }
        if (breathValuesArray.size() > 2) {
            if (breathValuesArray.get(breathValuesArray.size() - 1).equals(breathValuesArray.get(breathValuesArray.size() - 2))) {
                breathValuesArray.set(breathValuesArray.size() - 2, breathValuesArray.get(breathValuesArray.size() - 2) - 1);
            }
        }

        // Only two-sample lists can still tie here. [80, 79] becomes [80, 80] and then [80, 81].
        if (heartValuesArray.size() >= 2) {
            int hrLast = heartValuesArray.get(heartValuesArray.size() - 1);
            int hrLast2 = heartValuesArray.get(heartValuesArray.size() - 2);
            if (hrLast == hrLast2) {
                heartValuesArray.remove(heartValuesArray.size() - 1);
                heartValuesArray.add(hrLast + 1);
            }
        }
        if (breathValuesArray.size() >= 2) {
            int brLast = breathValuesArray.get(breathValuesArray.size() - 1);
            int brLast2 = breathValuesArray.get(breathValuesArray.size() - 2);
            if (brLast == brLast2) {
                breathValuesArray.remove(breathValuesArray.size() - 1);
                breathValuesArray.add(brLast + 1);
            }
        }

        // Each series is scaled by its own maxValue, which also decides where its segments split
        // at peaks.
        handleData(heartValuesArray, heartNormalDatas, heartPauseDatas, maxHeart);
        handleData(breathValuesArray, breathNormalDatas, breathPauseDatas, maxBreath);

        invalidate();
    }

    /**
     * Splits one series into segments keyed by time (timeLevel * index). A value of 0 is a gap.
     * Runs of non-zero samples go to normalDatas. Each gap becomes a pause segment from the last
     * reading before it to the first reading after it. Every reading is kept as a point, so a
     * flat run stays flat. The maps keep insertion order, so drawLine visits points left to right.
     */
    private void handleData(List<Integer> heartValuesArray,
                            ArrayList<LinkedHashMap<Integer, Integer>> normalDatas,
                            ArrayList<LinkedHashMap<Integer, Integer>> pauseDatas,
                            int maxValue) {
        int lastValue = 0;
        LinkedHashMap<Integer, Integer> datas = new LinkedHashMap<>();
        int length = heartValuesArray.size();
        for (int i = 0; i < length; i++) {
            int value = heartValuesArray.get(i);
            // A leading 0 is not stored, so a series that starts with a gap has no pause segment
            // before its first reading.
            if (i == 0) {
                if (value > 0) {
                    datas.put(timeLevel * i, value);
                }
            } else {
                if (value == 0) {
                    // On a drop to 0, the open run is closed as a normal segment. A new map then
                    // starts from the last reading before the gap, to become the pause segment's
                    // start.
                    if (lastValue != 0) {
                        if (!datas.isEmpty()) {
                            normalDatas.add(datas);
                        }
                        datas = new LinkedHashMap<>();
                        datas.put((i - 1) * timeLevel, lastValue);
                    }
                } else {
                    // On the first reading after a gap, that reading completes the pause segment.
                    // It also starts the next normal run, so the dashed and solid lines meet at
                    // the same point.
                    if (lastValue == 0) {
                        if (!datas.isEmpty()) {
                            datas.put(timeLevel * i, value);
                            pauseDatas.add(datas);
                        }
                        datas = new LinkedHashMap<>();
                        datas.put(timeLevel * i, value);
                    } else {
                        // A sample equal to maxValue closes the current segment and starts the
                        // next one at the same point, so the path restarts there.
                        if (value == maxValue) {
                            datas.put(timeLevel * i, value);
                            normalDatas.add(datas);
                            // 如果遇到峰值，则将本次峰值数据作为曲线起点数据
                            datas = new LinkedHashMap<>();
                            datas.put(timeLevel * i, value);
                        } else {
                            datas.put(timeLevel * i, value);
                        }
                        // The run is only stored when it reaches the end with no gap. A lone
                        // reading right after a gap at the last index is never stored.
                        if (i == length - 1) {
                            normalDatas.add(datas);
                        }
                    }
                }
            }
            lastValue = value;
        }
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Converts pixels to dp, rounding to the nearest whole dp.
     */
    private int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
