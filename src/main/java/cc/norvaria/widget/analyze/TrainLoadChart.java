/*
 * Draws a chart of five horizontal bars, each with a left label, a right-aligned number above it
 * and a track spanning the full width. setLoadList stores the values, their rounded-up labels and
 * their sum, then either redraws at once or starts the animator, whose updates call
 * postInvalidate. onLayout derives the row sizes from the view height, and onDraw and the text
 * helpers read them, so drawing depends on layout having run. Until both lists hold at least five
 * entries, onDraw shows zero-filled rows instead of bars.
 */
package cc.norvaria.widget.analyze;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cc.norvaria.R;
import cc.norvaria.mvp.view.analyze.utils.AnalyzeUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainLoadChart extends View {
    private static final String TAG = TrainLoadChart.class.getSimpleName();

    private Context mContext;
    private int mWidth;
    private int mHeight;

    private Paint mChartPaint;
    private Paint rightPaint;
    private Paint leftPaint;
    private Paint barBgPaint;

    private Rect mBound;
    private ChartAnimator mAnimator;
    private float textHeight;
    private float interval;
    private float barHeight;
    private final int mDuriation = 1000;
    /**
     * Sum of all values passed to setLoadList; each bar's width is its value's share of this sum.
     */
    private float mTotal;
    private LinearGradient backGradient;
    private List<Float> dataList = new ArrayList<>();
    /**
     * Labels drawn at the right of each row: every value rounded up, so 2.3 shows as 3.
     */
    private List<Integer> rightList = new ArrayList<>();

    public TrainLoadChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public TrainLoadChart(Context context) {
        this(context, null);
        mContext  = context;
        init();
    }

    public TrainLoadChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext  = context;
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth=getWidth();
        mHeight= getHeight();
        // Rows are sized from the height. At 300 px tall the text strip is 26.1, the bar 27.9 and
        // the gap 6, so each row takes 60 px and five rows fill the view.
        barHeight = mHeight * 0.093f;
        textHeight = mHeight * 0.087f;
        interval = mHeight * 0.020f;
    }

    private void init() {

        // The animator only triggers redraws; drawChart reads its phase to scale each bar's width
        // while it runs.
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                postInvalidate();
            }
        });
        mBound = new Rect();
        mChartPaint = new Paint();
        mChartPaint.setAntiAlias(true);

        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bp_size_r1));
        leftPaint.setTextAlign(Paint.Align.LEFT);
        leftPaint.setColor(getResources().getColor(R.color.bp_color_r2));

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setTypeface(Typeface.DEFAULT_BOLD);
        rightPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bp_size_r1));
        rightPaint.setTextAlign(Paint.Align.LEFT);
        rightPaint.setColor(getResources().getColor(R.color.bp_color_r2));

        barBgPaint = new Paint();
        barBgPaint.setAntiAlias(true);
        barBgPaint.setColor(getResources().getColor(R.color.bp_bottom_dialog_bg));
        barBgPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fewer than five entries, including the four zeros setLoadList stores for empty input,
        // fall back to the empty chart; entries after the fifth are never drawn.
        if(rightList.size()< 5 || dataList.size() < 5){
            drawNullChart(canvas);
        }else {
            // One hundredth of the width, so a percentage times size gives pixels.
            float size = mWidth/100f;
            drawChart(canvas, size);
        }

    }

    /**
     * Draws the same five rows as drawChart, with "0" as every right label and only the background
     * track, no coloured bar.
     */
    private void drawNullChart(Canvas canvas){
        // Each row is a text strip, then the bar, then a gap; barTop and barBottom move down by
        // this pitch on every iteration.
        float allBarheight = textHeight + barHeight + interval;
        float barTop = textHeight;
        float barBottom = barHeight + textHeight;

        for(int i = 0; i < 5; i++){
            canvas.drawText("0", getTextX("0", rightPaint), getTextY("0", rightPaint, i), rightPaint);
            canvas.drawRect(0, barTop, mWidth, barBottom, barBgPaint);
            // Rows run in reverse resource order: the top row uses the string numbered 5 and the
            // bottom row the one numbered 1.
            switch (i){
                case 0:
                    canvas.drawText(mContext.getString(R.string.analyze_dialog_text5), 0, getTextY(mContext.getString(R.string.analyze_dialog_text5), leftPaint, i), leftPaint);
                    break;
                case 1:
                    canvas.drawText(mContext.getString(R.string.analyze_dialog_text4), 0, getTextY(mContext.getString(R.string.analyze_dialog_text4), leftPaint, i), leftPaint);
                    break;
                case 2:
                    canvas.drawText(mContext.getString(R.string.analyze_dialog_text3), 0, getTextY(mContext.getString(R.string.analyze_dialog_text3), leftPaint, i), leftPaint);
                    break;
                case 3:
                    canvas.drawText(mContext.getString(R.string.analyze_dialog_text2), 0, getTextY(mContext.getString(R.string.analyze_dialog_text2), leftPaint, i), leftPaint);
                    break;
                case 4:
                    canvas.drawText(mContext.getString(R.string.analyze_dialog_text1), 0, getTextY(mContext.getString(R.string.analyze_dialog_text1), leftPaint, i), leftPaint);
                    break;

            }
            barTop += allBarheight;
            barBottom += allBarheight;
        }
    }


    private void drawChart(Canvas canvas, float size){
        float allBarheight = textHeight + barHeight + interval;
        float barTop = textHeight;
        float barBottom = barHeight + textHeight;
        for(int i = 0 ; i < 5; i ++){
            canvas.drawText(rightList.get(i) + "", getTextX(rightList.get(i) + "", rightPaint), getTextY(dataList.get(i) + "", rightPaint, i), rightPaint);
            canvas.drawRect(0, barTop, mWidth, barBottom, barBgPaint);

            // This reduces to value / mTotal * mWidth. With value 30, total 120 and width 400 the
            // bar is 100 px, and at animator phase 0.5 it is drawn 50 px wide.
            float barW = (float) dataList.get(i) / mTotal * 100 * size;
            float realBarWidth = barW * mAnimator.getPhaseX();
            RectF rectF = new RectF();
            rectF.left = 0f;
            rectF.bottom = barBottom;
            rectF.top = barTop;
            rectF.right = realBarWidth;

            // Same reversed order as the empty chart, and each row also takes the colour resource
            // with the matching number.
            switch (i){
                case 0:
                    canvas.drawText(mContext.getString(R.string.analyze_dialog_text5), 0, getTextY(mContext.getString(R.string.analyze_dialog_text5), leftPaint, i), leftPaint);
                    mChartPaint.setColor(getResources().getColor(R.color.heart_color5));
                    // The gradient runs across the whole width from a brighter to a darker shade
                    // of the row colour, so a short bar shows only the bright start of it.
                    backGradient = new LinearGradient(0, 0, mWidth, 0, new int[]{getBrighterColor(getResources().getColor(R.color.heart_color5)), getDarkerColor(getResources().getColor(R.color.heart_color5))}, null, Shader.TileMode.CLAMP);
                    mChartPaint.setShader(backGradient);
                    break;
                case 1:
                    canvas.drawText(mContext.getString(R.string.analyze_dialog_text4), 0, getTextY(mContext.getString(R.string.analyze_dialog_text4), leftPaint, i), leftPaint);
                    mChartPaint.setColor(getResources().getColor(R.color.heart_color4));
                    backGradient = new LinearGradient(0, 0, mWidth, 0, new int[]{getBrighterColor(getResources().getColor(R.color.heart_color4)), getDarkerColor(getResources().getColor(R.color.heart_color4))}, null, Shader.TileMode.CLAMP);
                    mChartPaint.setShader(backGradient);
                    break;
                case 2:
                    canvas.drawText(mContext.getString(R.string.analyze_dialog_text3), 0, getTextY(mContext.getString(R.string.analyze_dialog_text3), leftPaint, i), leftPaint);
                    mChartPaint.setColor(getResources().getColor(R.color.heart_color3));
                    backGradient = new LinearGradient(0, 0, mWidth, 0, new int[]{getBrighterColor(getResources().getColor(R.color.heart_color3)), getDarkerColor(getResources().getColor(R.color.heart_color3))}, null, Shader.TileMode.CLAMP);
                    mChartPaint.setShader(backGradient);
                    break;
                case 3:
                    canvas.drawText(mContext.getString(R.string.analyze_dialog_text2), 0, getTextY(mContext.getString(R.string.analyze_dialog_text2), leftPaint, i), leftPaint);
                    mChartPaint.setColor(getResources().getColor(R.color.heart_color2));
                    backGradient = new LinearGradient(0, 0, mWidth, 0, new int[]{getBrighterColor(getResources().getColor(R.color.heart_color2)), getDarkerColor(getResources().getColor(R.color.heart_color2))}, null, Shader.TileMode.CLAMP);
                    mChartPaint.setShader(backGradient);
                    break;
                case 4:
                    canvas.drawText(mContext.getString(R.string.analyze_dialog_text1), 0, getTextY(mContext.getString(R.string.analyze_dialog_text1), leftPaint, i), leftPaint);
                    mChartPaint.setColor(getResources().getColor(R.color.heart_color1));
                    backGradient = new LinearGradient(0, 0, mWidth, 0, new int[]{getBrighterColor(getResources().getColor(R.color.heart_color1)), getDarkerColor(getResources().getColor(R.color.heart_color1))}, null, Shader.TileMode.CLAMP);
                    mChartPaint.setShader(backGradient);
                    break;
            }
            canvas.drawRect(rectF, mChartPaint);

            barTop += allBarheight;
            barBottom += allBarheight;
        }
    }

    /**
     * Returns the baseline that centres the font's line box vertically inside the text strip of
     * row 0, then moves it down by index row pitches. With textHeight 26, top -20 and bottom 5,
     * the baseline is (26 - 5 - 20) / 2 + 20 = 20.5 for row 0 and 80.5 for row 1 with a 60 px
     * pitch.
     */
    private float getTextY(String value, Paint paint, int index){
        paint.getTextBounds(value, 0, value.length(), mBound);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        float baseLine = (textHeight - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        if (index != 0){
            float allHeight = textHeight + barHeight + interval;
            baseLine += index * allHeight;
        }

        return baseLine;
    }

    /**
     * Right-aligns text at the view's right edge by subtracting the measured bounds' right side
     * from the width.
     */
    private float getTextX(String value, Paint paint){
        paint.getTextBounds(value, 0, value.length(), mBound);
        return mWidth - mBound.right;
    }

    public void setLoadList(List<Float> loadList){

        // Old data is cleared and the sum reset first, so each call replaces the previous values
        // instead of appending to them.
        dataList.clear();
        rightList.clear();
        mTotal = 0;
        if(!AnalyzeUtil.isEmpty(loadList)){

            for (int i = 0; i < loadList.size(); i++){
                mTotal += loadList.get(i);
                //进一法取整
                int right = (int)Math.ceil(loadList.get(i));
                rightList.add(right);
            }
            dataList.addAll(loadList);


            // Only a positive sum starts the animation; otherwise the view is just redrawn once.
            if(mTotal <= 0){
                invalidate();
            }else {
                mAnimator.animateX(mDuriation);
            }
        }else {
            // Four zeros leave both lists below the five entries onDraw needs, so the empty chart
            // is drawn.
            for (int i = 0; i < 4; i++){
                dataList.add((float) 0);
                rightList.add(0);
            }
            invalidate();

        }

    }

    /**
     * Restarts the bar growth with the current data, using the same duration as setLoadList.
     */
    public void rePalyAnimation(){
        mAnimator.animateX(mDuriation);
    }

    /**
     * Raises saturation by 0.2 and lowers value by 0.1, so HSV (200, 0.5, 0.8) becomes (200, 0.7,
     * 0.7). Used for the right end of each bar gradient.
     */
    public static  int getDarkerColor(int color){
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] += 0.2f;
        hsv[2] -= 0.1f;
        int darkerColor = Color.HSVToColor(hsv);
        return darkerColor;
    }

    /**
     * The opposite shift, used for the left end of each gradient: saturation down 0.1 and value up
     * 0.1, so (200, 0.5, 0.8) becomes (200, 0.4, 0.9).
     */
    public int getBrighterColor(int color){
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        //lighter
        hsv[1] -= 0.10f;
        hsv[2] += 0.1f;
        int brighterColor = Color.HSVToColor(hsv);
        return brighterColor;
    }
}
