/*
 * Draws the scrolling heart-rate chart as an ordinary View on the UI thread. setCurrentHeartData
 * shifts one sample into a 300-sample window, handleData splits it into runs of non-zero values
 * and bridges over zero gaps, and invalidate schedules onDraw. onDraw lays out six labelled zones
 * first, which sets the margin and zone height, then strokes runs and bridges with that layout.
 * setHeartArea must have supplied an array before the first draw, since onDraw reads it.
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
import android.util.AttributeSet;
import android.view.View;

import cc.norvaria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HeartWaveView extends View
{

    private Context mContext;

    /**
     * Runs of consecutive non-zero samples keyed by sample index, rebuilt on each new sample.
     */
    private ArrayList<LinkedHashMap<Integer, Integer>> heartNormalDatas = new ArrayList<>();
    /**
     * Two-point bridges from the last value before a zero gap to the first value after it.
     */
    private ArrayList<LinkedHashMap<Integer, Integer>> heartPauseDatas = new ArrayList<>();

    /**
     * Set by drawRectBackground; zero until the first draw.
     */
    private int marginWidth;

    private int dataLength = 300;

    /**
     * Zone labels top to bottom; index 0 is the scale maximum and index 5 the middle value, so six
     * entries are needed.
     */
    private int[] mYLeft;

    private int[] mYRight = {100, 90, 80, 70, 60, 50, 0};
    private float mWidth, mHeight;
    private int mZone = 6;  //默认6个区域
    private int preRectHeight;
    /**
     * Sliding window starting as 300 zeros; a zero means no reading and breaks the curve.
     */
    private ArrayList<Integer> dataList = new ArrayList<>(Collections.nCopies(dataLength, 0));

    private boolean needDrawAero = false;

    /**
     * Label text height plus padding, the top of the grid.
     */
    private int baseHeight;

    public HeartWaveView(Context context)
    {
        super(context);
        mContext = context;
    }

    public HeartWaveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取view宽高
        mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * drawRectBackground must run first because it sets marginWidth and preRectHeight that
     * drawLine reads.
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        if (mYLeft.length <= 0)
            return;

        drawRectBackground(canvas);
        drawLine(canvas, heartNormalDatas, false, mYLeft[0], mYLeft[5], true);
        drawLine(canvas, heartPauseDatas, true, mYLeft[0], mYLeft[5], true);
    }

    /**
     * Strokes all segments as one Path. Values up to middleValue map into the bottom zone, higher
     * ones across the five zones above: with mHeight 400, preRectHeight 60, middleValue 80 and
     * maxValue 180, a value of 40 lands at 400 - 60*0.5 = 370 and 130 at 400 - 60 - 300*0.5 = 190.
     */
    private void drawLine(Canvas canvas, ArrayList<LinkedHashMap<Integer, Integer>> arrayDatas, boolean isPause, int maxValue, int middleValue, boolean isBezier)
    {

        Path path = new Path();

        float xOffset = (mWidth - marginWidth * 2) / dataLength; //计算每份x坐标数据

        for (LinkedHashMap<Integer, Integer> lineDatas : arrayDatas)
        {
            // Single-point segments produce no stroke and are skipped.
            if (lineDatas.size() >= 2)
            {
                Iterator<Map.Entry<Integer, Integer>> iter = lineDatas.entrySet().iterator();
                float startX = 0, startY = 0;
                int index = 0;
                while (iter.hasNext())
                {
                    Map.Entry<Integer, Integer> entry = iter.next();
                    int xValue = entry.getKey();
                    float yValue = entry.getValue();
                    float stopX = marginWidth + xValue * xOffset;
                    float stopY;
                    if (yValue <= middleValue)
                    {
                        stopY = mHeight - (preRectHeight) * (yValue / middleValue);
                    } else
                    {
                        stopY = mHeight - (preRectHeight) - (preRectHeight) * 5 * ((yValue - middleValue) / ((maxValue - middleValue)));
                    }

                    //画点之间的线 由startX startY 到 stopX stopY
                    if (index >= 1)
                    {
                        // moveTo at the second point opens a new subpath per segment, so separate
                        // runs stay unjoined.
                        if (index == 1)
                        {
                            path.moveTo(startX, startY);
                        }
                        if (isBezier)
                        {
                            // Previous sample as control point, midpoint as end, so the curve
                            // stops at the midpoint of the last two samples.
                            path.quadTo(startX, startY, (startX + stopX) / 2, (startY + stopY) / 2);
                        } else
                        {
                            path.lineTo(stopX, stopY);
                        }
                    }

                    index++;
                    startX = stopX;
                    startY = stopY;
                }
            }

        }

        // A new paint each call; bridge segments replace the resource line color with a fixed one.
        Paint paint = new Paint();
        //设置画笔样式为描边
        paint.setStyle(Paint.Style.STROKE);
        //打开抗锯齿
        paint.setAntiAlias(true);
        paint.setColor(mContext.getResources().getColor(R.color.bp_heart_line));
        if (isPause)
        {
            paint.setColor(Color.parseColor("#00000000"));
        }
        paint.setStrokeWidth(dip2px(mContext, 1));
        canvas.drawPath(path, paint);

    }


    /**
     * Runs on the caller's thread without locking; one sample out and one in keeps the window at
     * 300, then a redraw is requested.
     */
    public void setCurrentHeartData(int value)
    {
        dataList.remove(0);
        dataList.add(value);
        heartNormalDatas.clear();
        heartPauseDatas.clear();
        handleData(dataList, heartNormalDatas, heartPauseDatas);
        invalidate();
    }

    /**
     * For 80,0,90: index 0 starts {0:80}; the zero stores it as a single-point run and keeps 0:80
     * as a pending bridge start; 90 completes the bridge {0:80,2:90} and starts a run {2:90} that
     * is never stored, since a run is stored only when a zero follows or it reaches the last index
     * as a continued run.
     */
    private void handleData(List<Integer> heartValuesArray, ArrayList<LinkedHashMap<Integer, Integer>> normalDatas, ArrayList<LinkedHashMap<Integer, Integer>> pauseDatas)
    {
        int beforePointValue = 0;
        LinkedHashMap<Integer, Integer> datas = new LinkedHashMap<>();
        int length = heartValuesArray.size();

        for (int i = 0; i < length; i++)
        {
            int currentInt = heartValuesArray.get(i);
            if (i == 0)
            {
                if (currentInt > 0)
                {
                    datas.put(i, currentInt);
                }
            } else
            {
                if (currentInt == 0)
                {
                    // A fall to zero closes the run and keeps its last point at i - 1 as the
                    // bridge start.
                    if (beforePointValue != 0)
                    {
                        //每次断点都新建一次LinkedHashMap
                        if (!datas.isEmpty())
                        {
                            normalDatas.add(datas);
                        }
                        datas = new LinkedHashMap<>();
                        datas.put(i - 1, beforePointValue);
                    }
                } else
                {
                    // Rise from zero completes a pending bridge, then this point starts the next
                    // run.
                    if (beforePointValue == 0)
                    {
                        if (!datas.isEmpty())
                        {
                            datas.put(i, currentInt);
                            pauseDatas.add(datas);
                        }
                        datas = new LinkedHashMap<>();
                        datas.put(i, currentInt);
                    } else
                    {
                        if (currentInt == beforePointValue)
                        {
                            datas.put(i, currentInt);
                        } else
                        {
                            datas.put(i, currentInt);
                        }
                        //到最后一个值了，也要存一下
                        if (i == length - 1)
                        {
                            normalDatas.add(datas);
                        }
                    }
                }
            }

            beforePointValue = currentInt;
        }
    }

    /**
     * Stores the array reference and requests a redraw.
     */
    public void setHeartArea(int[] array)
    {
        this.mYLeft = array;

        invalidate();
    }

    public void setNeedDrawAero(boolean need)
    {
        this.needDrawAero = need;
        invalidate();
    }

    /**
     * Width and height of the text 000 plus 2dp padding set marginWidth and baseHeight; the rest
     * of the height splits into mZone rounded zones, e.g. (int)((400 - 30)/6 + 0.5) = 62. Each
     * label baseline sits the padding above its zone's top line.
     */
    private void drawRectBackground(Canvas canvas)
    {
        Paint rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#1AFFFFFF"));
        linePaint.setStrokeWidth(dip2px(mContext, (float) 0.5));
        linePaint.setAntiAlias(true);
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dip2px(mContext, 10));
        textPaint.setStrokeWidth(dip2px(mContext, (float) 0.5));
        textPaint.setAntiAlias(true);

        int textPadding = dip2px(mContext, 2);

        String text = "000";
        Rect textBoundsLift = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBoundsLift);
        int ysizeLift = textBoundsLift.height();
        baseHeight = ysizeLift + textPadding;

        marginWidth = (int) (textPaint.measureText(text) + textPadding);

        float rectHeight = mHeight - baseHeight;
        preRectHeight = (int) ((rectHeight) / mZone + 0.5f);

        int currentLine;
        int nextLine;
        for (int marks = 0; marks < mZone; marks++)
        {
            drawBackground(marks, rectPaint);

            currentLine = baseHeight + preRectHeight * marks;
            nextLine = baseHeight + preRectHeight * (marks + 1);

            if (needDrawAero)
            {
                canvas.drawRect(marginWidth, currentLine, mWidth - marginWidth, nextLine, rectPaint);
            }

            canvas.drawLine(marginWidth, currentLine, mWidth - marginWidth, currentLine, linePaint);
            // Closes the last zone and adds a line at the view bottom, which can differ from the
            // grid bottom because preRectHeight is rounded.
            if (marks == mZone - 1)
            {
                canvas.drawLine(marginWidth, nextLine, mWidth - marginWidth, nextLine, linePaint);
                canvas.drawLine(marginWidth, mHeight - 1, mWidth - marginWidth, mHeight - 1, linePaint);
            }


            String textLeft = String.valueOf(mYLeft[marks]);
            float sizeLeft = textPaint.measureText(textLeft);
            canvas.drawText(textLeft, marginWidth - (textPadding + sizeLeft), preRectHeight * marks + ysizeLift, textPaint);

            String textRight = String.valueOf(mYRight[marks]);
            canvas.drawText(textRight, mWidth - marginWidth + textPadding, preRectHeight * marks + ysizeLift, textPaint);

            drawVerticalLine(canvas);
        }
    }

    /**
     * One fixed fill color per zone index 0 to 5 when fills are on; other indexes keep the
     * previous color.
     */
    private void drawBackground(int marks, Paint rectPaint)
    {
        if (needDrawAero)
        {
            switch (marks)
            {
                case 0:
                    rectPaint.setColor(Color.parseColor("#88DC005C"));
                    break;
                case 1:
                    rectPaint.setColor(Color.parseColor("#88F8BE35"));
                    break;
                case 2:
                    rectPaint.setColor(Color.parseColor("#886DCC3A"));
                    break;
                case 3:
                    rectPaint.setColor(Color.parseColor("#884DC8EC"));
                    break;
                case 4:
                    rectPaint.setColor(Color.parseColor("#424545"));
                    break;
                case 5:
                    rectPaint.setColor(Color.parseColor("#66424545"));
                    break;
            }
        }
    }

    /**
     * dataLength / 60 = 5 columns, so four dashed lines from the grid top to the top of the bottom
     * zone.
     */
    private void drawVerticalLine(Canvas canvas)
    {
        if (needDrawAero)
        {
            int count = dataLength / 60;
            if (count > 1)
            {
                Paint effPaint = new Paint();
                effPaint.setStyle(Paint.Style.STROKE);
                effPaint.setColor(Color.parseColor("#44ffffff"));
                effPaint.setStrokeWidth(dip2px(mContext, (float) 0.5));
                effPaint.setAntiAlias(true);
                PathEffect effects = new DashPathEffect(new float[]{10, 15, 10, 15}, 1);
                effPaint.setPathEffect(effects);

                float pre = (mWidth - marginWidth * 2) / count;

                for (int i = 1; i < count; i++)
                {
                    float startX = marginWidth + i * pre;
                    float startY = baseHeight;
                    float stopY = mHeight - preRectHeight;

                    Path path = new Path();
                    path.moveTo(startX, startY);
                    path.lineTo(startX, stopY);
                    canvas.drawPath(path, effPaint);
                }
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dip2px(Context context, float dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 1dp at density 2.5 gives (int)(2.5 + 0.5) = 3.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    private int px2dip(Context context, float pxValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 10px at density 3 gives (int)(3.33 + 0.5) = 3.
        return (int) (pxValue / scale + 0.5f);
    }
}
