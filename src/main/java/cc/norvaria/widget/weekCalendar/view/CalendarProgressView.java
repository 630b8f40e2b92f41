/*
 * Draws one calendar day cell: the content string centred in a square sized from the view width,
 * with a decoration chosen by type. Type 0 draws a gray ring with a red arc covering progress,
 * type 1 fills a red disc, and type 2 draws no shape and uses a gray text colour. The setters
 * store month, content and type, then invalidate; onDraw reads that state. When month and content
 * match the month and day captured at construction, the text turns red, or white if type is 1.
 */
package cc.norvaria.widget.weekCalendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cc.norvaria.R;

import org.joda.time.DateTime;

/**
 * Descioption: 日历样的进度视图控件
 */

public class CalendarProgressView extends View {

    private final String color_red = "#FE6F61";
    private final String color_gray = "#80FFFFFF";
    private final String color_black = "#FF1F1F1F";
    private final String color_white = "#C1C1C4";

    private final String color_onclick = "#FFFFFF";


    private RectF mRectF;
    /**
     * Today's month and day-of-month without zero padding, fixed when the view is built, so a cell
     * for the 5th only matches content "5", not "05".
     */
    String mon = "", day = "";
    private Paint mCirclePaint;
    private Paint mHollowCirclePaint;
    private Paint mProgressCirclePaint;
    private Paint mTextPaint;
    private int mViewWidth;
    private int mViewHight;
    /**
     * Set to the view width; drawing never reads the height, so every shape is sized and placed as
     * if the view were square.
     */
    private int mCellSpace;
    /**
     * Fraction of the ring to sweep: 0.25 gives a 90° arc.
     */
    private float progress = 0;
    private String content = "";
    private String month = "";
    private float mTextSize = 36;//文字大小
    /**
     * Drawing mode; a value other than 0, 1 or 2 draws no shape and keeps the text colour from
     * earlier draws.
     */
    private int type = 0;

    public CalendarProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public CalendarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // With null attrs this returns defaults, so the text size stays 36 px unless
        // calendarTextSize is set.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarProgressView);
        mTextSize = a.getDimension(R.styleable.CalendarProgressView_calendarTextSize, mTextSize);
        // The TypedArray is returned to the pool only after its last read.
        a.recycle();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor(color_onclick));
        mTextPaint.setTextSize(mTextSize);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(Color.parseColor(color_red));
        mHollowCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHollowCirclePaint.setAntiAlias(true);
        mHollowCirclePaint.setStyle(Paint.Style.STROKE);
        mHollowCirclePaint.setColor(Color.parseColor(color_gray));
        mHollowCirclePaint.setStrokeWidth(4);
        mProgressCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressCirclePaint.setAntiAlias(true);
        mProgressCirclePaint.setStyle(Paint.Style.STROKE);
        mProgressCirclePaint.setColor(Color.parseColor(color_red));
        mProgressCirclePaint.setStrokeWidth(5);
        mRectF = new RectF();
        DateTime nowDate = new DateTime();
        mon = String.valueOf(nowDate.getMonthOfYear());
        day = String.valueOf(nowDate.getDayOfMonth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCells(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHight = h;
        mCellSpace = mViewWidth;
    }

    private void drawCells(Canvas canvas) {
        // Example: width 100 gives a ring rectangle from 10 to 90, a 40 px radius.
        mRectF.left = (float) (mCellSpace * 0.1);
        mRectF.top = (float) (mCellSpace * 0.1);
        mRectF.right = (float) (mCellSpace * 0.9);
        mRectF.bottom = (float) (mCellSpace * 0.9);
        switch (type) {
            case 0:
                // Starting at −90° puts the arc's start at the top and sweeps clockwise.
                canvas.drawArc(mRectF, -90, 360, false, mHollowCirclePaint);
                canvas.drawArc(mRectF, -90, 360 * progress, false, mProgressCirclePaint);
                break;
            case 1:
                mTextPaint.setColor(Color.parseColor(color_onclick));
                // Radius uses integer division: width 100 gives 300 / 7 = 42 px.
                canvas.drawCircle((float) (mCellSpace * 0.5), (float) (mCellSpace * 0.5), (mCellSpace * 3 / 7), mCirclePaint);
                break;
            case 2:
                mTextPaint.setColor(Color.parseColor(color_white));
                break;
        }
        // Runs after the type switch, so it overrides the colour that switch set.
        if (mon.equalsIgnoreCase(month) && day.equalsIgnoreCase(content)) {
            //当月当日
            if (type == 1) {//选中日期
                mTextPaint.setColor(Color.parseColor(color_onclick));
            } else {
                mTextPaint.setColor(Color.parseColor(color_red));
            }

        }
        // Empty content draws no text because the first character is measured. The baseline is the
        // center plus half that character's width.
        if (!content.isEmpty()) {
            canvas.drawText(content, (mViewWidth / 2.0F - mTextPaint.measureText(content) / 2),
                    (mViewWidth / 2.0F + mTextPaint.measureText(content, 0, 1) / 2), mTextPaint);
        }
    }

    /**
     * Ring mode with a progress arc.
     */
    public void setTextProgress(String month, String content, float progress) {
        this.month = month;
        this.progress = progress;
        this.content = content;
        type = 0;
        invalidate();
    }

    /**
     * Text-only mode with gray text and no shape.
     */
    public void setTextProgress(String month, String content) {
        this.content = content;
        this.month = month;
        type = 2;
        invalidate();
    }

    /**
     * 选中点击日期
     *
     * @param content
     * @param type    1/选中日期 2/
     */
    public void setTextClick(String month, String content, int type) {
        // The type is stored as given, so any value the caller passes selects the mode in
        // drawCells.
        this.month = month;
        this.type = type;
        this.content = content;
        invalidate();
    }
}
