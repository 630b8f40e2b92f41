/*
 * Draws a filled circle centred in the view with one line of text centred over it, styled from
 * layout attributes. Every constructor ends in init, which reads the radius, text size, colours
 * and text and builds the two paints. The setters change a field or the paint and request a
 * redraw, and onDraw reads those fields on each pass.
 */
package cc.norvaria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cc.norvaria.R;

public class TextCircleView extends View {
    private Paint mTextPaint,mCircleBgPaint;
    private int mWidth,mHeight,mCircleBg=Color.parseColor("#00000000"),mTextColor=Color.BLACK;
    private float mCircleRadius=100,mTextSize=30;
    private String mTextContent="";
    public TextCircleView(Context context) {
        this(context,null);
    }

    public TextCircleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TextCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    protected void init(Context context, AttributeSet attrs){
        // Replaces the field default before the lookup, so a layout without circleRadius gets a
        // radius of 40 pixels.
        mCircleRadius = myfloat(40);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.TextCircleView);
        mCircleRadius = typedArray.getDimension(R.styleable.TextCircleView_circleRadius, mCircleRadius);
        mTextSize     = typedArray.getDimension(R.styleable.TextCircleView_circleTextSize, mTextSize);
        mTextColor    = typedArray.getColor(R.styleable.TextCircleView_circleTextColor, mTextColor);
        // getString returns null when the attribute is absent, which is why onDraw checks the text
        // for null.
        mTextContent  = typedArray.getString(R.styleable.TextCircleView_circleTextContent);
        mCircleBg     = typedArray.getColor(R.styleable.TextCircleView_circleColor,mCircleBg);
        // The TypedArray is released once every value is read and is not used again.
        typedArray.recycle();

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mCircleBgPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mCircleBgPaint.setStyle(Paint.Style.FILL);
        mCircleBgPaint.setColor(mCircleBg);
        invalidate();
    }

    /**
     * 获取文本高度
     */
    private float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative above the baseline, so an ascent of -28 and a descent of 7 give a
        // height of 35.
        return fm.descent - fm.ascent;
    }

    /**
     * 动态设置圆形半径
     * @param width 半径大小
     */
    public void setCircleRadius(float width) {
        this.mCircleRadius = width;
        postInvalidate();
    }
    /**
     * 动态设置文本是否加粗
     * @param isBlod true 加粗  false 减粗
     */
    public void setTextBold(Boolean isBlod){
        mTextPaint.setFakeBoldText(isBlod);
        postInvalidate();
    }

    /**
     * 设置显示文本
     * @param textContent  显示的文本内容
     */
    public void setTextContent(String textContent) {
        this.mTextContent = textContent;
        postInvalidate();
    }

    public static int myfloat(float f){
        // Rounds to the nearest int for non-negative input by adding 0.5 and truncating: 40.3
        // gives 40 and 40.6 gives 41.
        return (int) (1F*f+0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored, so the last valid size is kept for centring the text.
        if(w>0&&h>0){
            mWidth=w;
            mHeight=h;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int textSrcPointX = mWidth/2;
        // 画外层的圆
        canvas.drawCircle(getWidth()/2,getHeight()/2,mCircleRadius,mCircleBgPaint);
        Rect bounds = new Rect();
        if (mTextContent!=null) {
            mTextPaint.getTextBounds(mTextContent, 0, mTextContent.length(), bounds);
            // Text bounds are measured from the baseline with a negative top, so the baseline sits
            // below the middle by the bounds' centre; in a 200 by 200 view, a width of 60 and
            // bounds from -20 to 4 give x 70 and baseline 100 - (-8) = 108.
            canvas.drawText(
                    mTextContent,
                    textSrcPointX - mTextPaint.measureText(mTextContent) / 2,
                    mHeight /2-bounds.centerY(),
                    mTextPaint);
        }
    }
}
