/*
 * Draws a scrolling heart-rate chart on its own render thread. setCurrentHeartData shifts one
 * sample into a 300-sample window, and handleData splits the window into runs of non-zero values
 * and the bridges across gaps of zeros. Each frame, run lays out six labelled zones, which sets
 * the margin and zone height, then strokes both segment lists through drawLine and repaints about
 * once per second. The window and segment lists are shared between the caller's thread and the
 * draw thread, so both sides hold the SurfaceHolder's monitor while touching them. surfaceCreated
 * starts the loop and surfaceDestroyed stops it.
 */
package cc.norvaria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import cc.norvaria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HeartWaveSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable
{

    private Context mContext;

    private SurfaceHolder mSurfaceHolder;
    /**
     * Loop flag for run; volatile so the draw thread sees the write from surfaceDestroyed without
     * locking.
     */
    private volatile boolean mIsDrawing;
    /**
     * run compares the current thread with this field on each pass, so starting a new thread makes
     * any older loop exit.
     */
    private volatile Thread mDrawThread;

    private Paint mPaint;

    /**
     * Runs of consecutive non-zero samples, each map keyed by sample index (its x position) in
     * insertion order; rebuilt from dataList on every new sample.
     */
    private ArrayList<LinkedHashMap<Integer, Integer>> heartNormalDatas = new ArrayList<>();
    /**
     * Two-point segments that bridge a gap of zeros, from the last value before the gap to the
     * first value after it.
     */
    private ArrayList<LinkedHashMap<Integer, Integer>> heartPauseDatas = new ArrayList<>();

    /**
     * Horizontal inset on both sides that holds the labels; only set by drawRectBackground, so it
     * is zero until the first frame has laid out the grid.
     */
    private int marginWidth;

    /**
     * Samples in the window; also divides the plot width into x steps, and divided by 60 gives the
     * number of dashed columns.
     */
    private int dataLength = 300;

    /**
     * Zone labels from top to bottom; index 0 is used as the scale maximum and index 5 as the
     * middle value, so at least six entries are needed.
     */
    private int[] mYLeft;

    /**
     * Fixed right-hand labels; only the first mZone entries are drawn.
     */
    private int[] mYRight = {100, 90, 80, 70, 60, 50, 0};
    private float mWidth, mHeight;
    private int mZone = 6;  //默认6个区域
    private int preRectHeight;
    /**
     * Sliding window of the latest samples, starting as 300 zeros; a zero counts as no reading and
     * breaks the curve.
     */
    private ArrayList<Integer> dataList = new ArrayList<>(Collections.nCopies(dataLength, 0));

    /**
     * Turns on the zone fills and the dashed vertical lines.
     */
    private boolean needDrawAero = false;

    /**
     * Top of the grid: label text height plus padding, recomputed each frame.
     */
    private int baseHeight;

    public HeartWaveSurfaceView(Context context)
    {
        super(context);
        mContext = context;
        initView();
    }

    public HeartWaveSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Registers this view as the holder callback so surface creation and destruction drive the
     * draw thread, and puts the surface above the window with a transparent pixel format so only
     * what each frame paints shows.
     */
    private void initView()
    {
        // 在SurfaceView添加回调
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        // 设置可获得焦点
        setFocusable(true);
        setKeepScreenOn(true);
        setFocusableInTouchMode(true);

        // 设置背景为透明
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        initPaint();
    }

    private void initPaint()
    {
        //创建画笔
        mPaint = new Paint();
        //设置画笔样式为描边
        mPaint.setStyle(Paint.Style.STROKE);
        //打开抗锯齿
        mPaint.setAntiAlias(true);
        // 1dp converted to pixels; drawLine reuses this paint and only changes its color.
        mPaint.setStrokeWidth(dip2px(mContext, 1));
    }

    /**
     * Keeps the spec sizes rather than the resolved measured size; every layout value is derived
     * from these two.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取view宽高
        mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Builds one Path from all segments and strokes it once. x is marginWidth plus sample index
     * times the per-sample step; values up to middleValue map linearly into the bottom zone,
     * values from middleValue to maxValue across the five zones above. With mHeight 600,
     * preRectHeight 90, middleValue 100 and maxValue 200, a value of 50 lands at 600 - 90*0.5 =
     * 555 and 150 at 600 - 90 - 450*0.5 = 285. Needs marginWidth and preRectHeight from
     * drawRectBackground earlier in the same frame.
     */
    private void drawLine(Canvas canvas, ArrayList<LinkedHashMap<Integer, Integer>> arrayDatas, boolean isPause, int maxValue, int middleValue, boolean isBezier)
    {

        Path path = new Path();

        float xOffset = (mWidth - marginWidth * 2) / dataLength; //计算每份x坐标数据

        // Iterates a copy of the outer list, so changes to the list itself during drawing do not
        // disturb this loop.
        ArrayList<LinkedHashMap<Integer, Integer>> data = new ArrayList<LinkedHashMap<Integer, Integer>>(arrayDatas);
        for (LinkedHashMap<Integer, Integer> lineDatas : data)
        {

            // A segment needs two points to produce a stroke; single points are skipped.
            if (lineDatas != null && lineDatas.size() >= 2)
            {
                Iterator<Map.Entry<Integer, Integer>> iter = lineDatas.entrySet().iterator();
                float startX = 0, startY = 0;
                int index = 0;
                while (iter.hasNext())
                {
                    Map.Entry<Integer, Integer> entry = iter.next();
                    int xValue = entry.getKey();
                    // Held as a float so the ratios below divide in floating point instead of
                    // truncating.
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
                        if (index == 1)
                        {
                            path.moveTo(startX, startY);
                        }
                        if (isBezier)
                        {
                            // The previous sample is the control point and the midpoint to the
                            // current one is the end, so the curve passes through midpoints and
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

        // Bridge segments over gaps are stroked with a fixed color of their own instead of the
        // line color resource.
        if (isPause)
        {
            mPaint.setColor(Color.parseColor("#00000000"));
        } else
        {
            mPaint.setColor(mContext.getResources().getColor(R.color.bp_heart_line));
        }

        canvas.drawPath(path, mPaint);

    }


    /**
     * Drops the oldest sample and appends the new one, so the window stays at 300, then rebuilds
     * both lists from scratch. run holds the same monitor while drawing, so a frame never sees the
     * lists half-rebuilt; the change shows on the next pass of the loop.
     */
    public void setCurrentHeartData(int value)
    {
        synchronized (mSurfaceHolder)
        {
            dataList.remove(0);
            dataList.add(value);
            heartNormalDatas.clear();
            heartPauseDatas.clear();
            handleData(dataList, heartNormalDatas, heartPauseDatas);
        }
    }

    /**
     * One pass tracking the previous value. For 0,70,72,0,0,75,76, normal gets {1:70,2:72} and
     * {5:75,6:76} and pause gets {2:72,5:75}. A run is stored only when a zero follows it or it
     * reaches the last index; with trailing zeros the pending map holding the last point before
     * the gap is dropped.
     */
    private void handleData(List<Integer> heartValuesArray, ArrayList<LinkedHashMap<Integer, Integer>> normalDatas, ArrayList<LinkedHashMap<Integer, Integer>> pauseDatas)
    {
        int beforePointValue = 0;
        LinkedHashMap<Integer, Integer> datas = new LinkedHashMap<>();
        int length = heartValuesArray.size();

        for (int i = 0; i < length; i++)
        {
            int currentInt = heartValuesArray.get(i);
            // At index 0 only a positive value starts a run; otherwise the map stays empty.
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
                    // A fall to zero stores the current run and starts a pending bridge holding
                    // the last non-zero point at i - 1.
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
                    // Rise from zero: a pending bridge start is completed with this point and
                    // stored as a pause segment; the map is empty here when the window began with
                    // zeros. Either way this point starts the next run.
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
                        // Both branches add the point; equal and changed values are treated alike.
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
     * Stores the array reference; the draw thread reads it on its next frame.
     */
    public void setHeartArea(int[] array)
    {
        this.mYLeft = array;

        invalidate();
    }

    /**
     * The draw thread reads this flag on its next pass.
     */
    public void setNeedDrawAero(boolean need)
    {
        this.needDrawAero = need;
        invalidate();
    }

    /**
     * Lays out and draws the grid: the width and height of the text 000 plus 2dp padding give
     * marginWidth and baseHeight, and the height below baseHeight splits into mZone rounded zones.
     * For mHeight 600 and baseHeight 30 each zone is (int)(570/6 + 0.5) = 95. Zone 0 is the top
     * band; each label's baseline is preRectHeight*marks + text height, which is the padding above
     * that zone's top line.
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
            // Only picks the fill color; the fill is drawn just below when needDrawAero is set.
            drawBackground(marks, rectPaint);

            currentLine = baseHeight + preRectHeight * marks;
            nextLine = baseHeight + preRectHeight * (marks + 1);
            if (needDrawAero)
            {
                canvas.drawRect(marginWidth, currentLine, mWidth - marginWidth, nextLine, rectPaint);
            }

            canvas.drawLine(marginWidth, currentLine, mWidth - marginWidth, currentLine, linePaint);
            // The last zone also closes its bottom edge, and a line one pixel above the view's
            // bottom is added, which can differ from the grid bottom because preRectHeight is
            // rounded.
            if (marks == mZone - 1)
            {
                canvas.drawLine(marginWidth, nextLine, mWidth - marginWidth, nextLine, linePaint);
                canvas.drawLine(marginWidth, mHeight - 1, mWidth - marginWidth, mHeight - 1, linePaint);
            }


            String textLeft = String.valueOf(mYLeft[marks]);
            float sizeLeft = textPaint.measureText(textLeft);
            // Right-aligns the left label against the plot by subtracting its measured width and
            // the padding from marginWidth.
            canvas.drawText(textLeft, marginWidth - (textPadding + sizeLeft), preRectHeight * marks + ysizeLift, textPaint);

            String textRight = String.valueOf(mYRight[marks]);
            canvas.drawText(textRight, mWidth - marginWidth + textPadding, preRectHeight * marks + ysizeLift, textPaint);

            drawVerticalLine(canvas);
        }
    }

    /**
     * One fixed fill color per zone index 0 to 5 when fills are on; any other index keeps the
     * paint's previous color.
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
     * Splits the plot into dataLength / 60 columns, 5 for 300 samples, and draws the inner
     * boundaries as dashed lines from the grid top to the top of the bottom zone. With width 1000
     * and marginWidth 40 the step is 920 / 5 = 184, giving lines at x = 224, 408, 592 and 776.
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
                // Dashes of 10 pixels on and 15 off, with phase 1.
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
        // Adding 0.5 before truncating rounds to the nearest pixel: 0.5dp at density 3 gives
        // (int)(1.5 + 0.5) = 2.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    private int px2dip(Context context, float pxValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 100px at density 3 gives (int)(33.33 + 0.5) = 33.
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        mIsDrawing = true;
        // The thread lives until mIsDrawing turns false or a newer thread replaces it.
        mDrawThread = new Thread(this);
        mDrawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {

    }

    /**
     * Only clears the flag; the loop notices at its next check, after any sleep in progress.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // 停止绘制线程
        mIsDrawing = false;
    }

    /**
     * Each pass locks the canvas, clears it, draws grid, normal segments and pause segments under
     * the holder's monitor, posts the frame, then sleeps the rest of one second. The grid must
     * come first because it sets marginWidth and preRectHeight for drawLine.
     */
    @Override
    public void run()
    {
        while (mIsDrawing && Thread.currentThread() == mDrawThread)
        {
            long start = System.currentTimeMillis();

            // Locked outside the monitor; when lockCanvas returns null the pass draws nothing and
            // only sleeps.
            Canvas mCanvas = mSurfaceHolder.lockCanvas();
            synchronized (mSurfaceHolder)
            {
                if (mCanvas != null)
                {
                    mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    if (mYLeft.length <= 0)
                        return;

                    drawRectBackground(mCanvas);
                    // mYLeft[0] is passed as the scale maximum and mYLeft[5] as the middle value.
                    drawLine(mCanvas, heartNormalDatas, false, mYLeft[0], mYLeft[5], true);
                    drawLine(mCanvas, heartPauseDatas, true, mYLeft[0], mYLeft[5], true);

                }
            }
            if (mCanvas != null)
            {
                //将画布显示（解锁）
                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
            }

            long end = System.currentTimeMillis();

            long millisecond = 1000;
            if (end - start < millisecond)// 如果绘图花费时间小于1000毫秒，则线程睡一会，凑足1000毫秒
            {
                SystemClock.sleep(millisecond - (end - start));
            }
        }
    }
}
