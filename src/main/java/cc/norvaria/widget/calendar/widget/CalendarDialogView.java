/*
 * Draws a month calendar as a fixed 7-column, 6-row grid and lets the user pick a day by tapping
 * it. fillMonthDate builds Row and Cell objects for the month held in mShowDate, padding the grid
 * with days from the neighbouring months. onDraw asks each cell to paint itself by its State, and
 * painting also marks which cells accept taps. onTouchEvent turns a tap into a grid position, and
 * measureClickCell moves the selection there. Results go out through CallBack, which must be set
 * before init runs because filling the grid already calls it.
 */
package cc.norvaria.widget.calendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cc.norvaria.widget.calendar.util.CustomDate;
import cc.norvaria.widget.calendar.util.DateUtil;

import org.joda.time.DateTime;

public class CalendarDialogView extends View{

    /**
     * 7 × 6 gives 42 positions, which fillMonthDate fills in reading order.
     */
    private static final int TOTAL_COL = 7;
    private static final int TOTAL_ROW = 6;

    private Paint mCirclePaint;
    private Paint mHollowCirclePaint;
    private Paint mProgressCirclePaint;
    private RectF mRectF;
    private Paint mTextPaint;
    private Paint mTextPaintNormal;
    private int mViewWidth;
    private int mViewHight;
    private int mCellSpace;
    private int mCellSpaceH;
    /**
     * Rebuilt on every fillMonthDate; onDraw and measureClickCell skip a row that is still null.
     */
    private Row[] rows = new Row[TOTAL_ROW];
    /**
     * Static, so one value is shared by every instance of this view; rightSilde and leftSilde
     * change its fields in place.
     */
    private static CustomDate mShowDate;
    private CallBack mCallBack;
    private Cell[] mMoveClickCell;
    /**
     * Holds the cell that sat in the grid before the current selection, so it can be put back when
     * another day is chosen.
     */
    private Cell mClickCell;
    private float mDownX;
    private float mDownY;
    private float mMoveX;
    private float mMoveY;
    private int touchSlop;
    private boolean isMove;
    /**
     * Ensures onMesureCellHeight is reported only on the first size change, not on later ones.
     */
    private boolean callBackCellSpace;

    public CalendarDialogView(Context context) {
        super(context);
        init(context);
    }
    public CalendarDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The callback and date are assigned before init because init fills the grid and calls
     * mCallBack.
     */
    public CalendarDialogView(Context context, CustomDate showDate, CallBack mCallBack) {
        super(context);
        this.mCallBack = mCallBack;
        mShowDate = showDate;
        init(context);
    }

    public CalendarDialogView(Context context, CallBack mCallBack) {
        super(context);
        this.mCallBack = mCallBack;
        mShowDate = new CustomDate();
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < TOTAL_ROW; i++) {
            if (rows[i] != null) {
                rows[i].drawCells(canvas);
            }
        }
    }
    /**
     * Colour strings go through Color.parseColor, both during init and each time a cell is drawn.
     */
    private final String color_RED = "#FFFE6F61";
    private final String color_gray = "#6B6E71";
    private final String color_tran = "#2F3039";
    private final String color_white = "#ffffff";
    private final String color_g = "#999999";
    private final String color_normal = "#33FFFFFF";

    private void init(Context context) {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaintNormal = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaintNormal.setColor(Color.parseColor(color_normal));
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mHollowCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHollowCirclePaint.setAntiAlias(true);
        mHollowCirclePaint.setStyle(Paint.Style.STROKE);
        mHollowCirclePaint.setColor(Color.parseColor(color_g));
        mHollowCirclePaint.setStrokeWidth(4);
        mProgressCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressCirclePaint.setAntiAlias(true);
        mProgressCirclePaint.setStyle(Paint.Style.STROKE);
        mProgressCirclePaint.setColor(Color.parseColor(color_RED));
        mProgressCirclePaint.setStrokeWidth(5);
        mRectF = new RectF();
        // Movement smaller than this system distance still counts as a tap in onTouchEvent.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initDate();
    }

    /**
     * Fills the grid before reporting the first shown month, so the callback sees any
     * auto-selected today first.
     */
    private void initDate() {
        fillMonthDate();
        mCallBack.firstDrawView(mShowDate);
    }

    public void update() {
        // Clearing the selection first stops measureClickCell from restoring a cell into the newly
        // built rows.
        mClickCell = null;
        fillMonthDate();
        invalidate();
        mCallBack.changeDate(mShowDate);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHight= h;
        // Integer division, so a 700 × 600 view gives cells 100 wide and 100 high, with text size
        // 100 / 3.8 ≈ 26.3.
        mCellSpace = mViewWidth / TOTAL_COL;
        mCellSpaceH = mViewHight/TOTAL_ROW;
        if(!callBackCellSpace){
            mCallBack.onMesureCellHeight(mCellSpaceH);
            callBackCellSpace = true;
        }
        mTextPaint.setTextSize(mCellSpace / 3.8f);
        mTextPaintNormal.setTextSize(mCellSpace / 3.8f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float disX = event.getX() - mDownX;
                float disY = event.getY() - mDownY;
                // A tap counts only if the finger stays within touchSlop on both axes; anything
                // longer is ignored here.
                if (Math.abs(disX) < touchSlop && Math.abs(disY) < touchSlop) {
                    // The cell is chosen from the down point, so with 100-pixel cells a press at x
                    // = 250, y = 130 selects column 2, row 1.
                    int col = (int) (mDownX / mCellSpace);
                    int row = (int) (mDownY / mCellSpaceH);
                    measureClickCell(col, row);
                }
                break;
            default:
                break;
        }
        // Returning true for every event keeps the view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    private void measureClickCell(int col, int row) {
        // Only the upper bounds are checked, which covers presses past the right or bottom edge
        // caused by rounding.
        if (col >= TOTAL_COL || row >= TOTAL_ROW)
            return;
        // transparentRow is set during drawing only for cells drawn as selectable, so a cell
        // accepts taps only after it has been painted.
        if (rows[row] == null || !rows[row].cells[col].transparentRow || !isSelectable(rows[row].cells[col].date))
            return;
        // Puts the previously saved cell back at its own column i and row j, undoing the earlier
        // CLICK_DAY mark.
        if (mClickCell != null) {
            rows[mClickCell.j].cells[mClickCell.i] = mClickCell;
        }

        if (rows[row] != null) {
            // This copy keeps the date, state, progress and position but leaves transparentRow
            // false; it also shares the same date object as the grid cell.
            mClickCell = new Cell(rows[row].cells[col].date, rows[row].cells[col].state,
                    rows[row].cells[col].progress,rows[row].cells[col].i, rows[row].cells[col].j);
            rows[row].cells[col].state = State.CLICK_DAY;
            CustomDate date = rows[row].cells[col].date;
            // Writing week here also changes the date seen through the saved copy and passed to
            // the callbacks.
            date.week = col;

            // 这里的mCallBack在onTouch()中被调用
            if(isSelectable(date)&&rows[row].cells[col].transparentRow) {
                invalidate();
                // The state reported is the one the cell had before the click, such as
                // CURRENT_MONTH_DAY, not CLICK_DAY.
                mCallBack.clickDate(date, mClickCell.state);
                mCallBack.onRowsNum(row);
                mCallBack.onTouchDate(date, mClickCell.state);
            }
        }

    }

    private boolean isSelectable(CustomDate date) {
        boolean isSelectable = false;
        // Parses the date's string form with Joda, so CustomDate.toString must produce a form
        // DateTime accepts.
        DateTime selectedDate = new DateTime(date.toString());
        boolean isAfterNow = selectedDate.isAfterNow();
        org.joda.time.DateTime  oneMonthBefore = selectedDate.plusMonths(-1);
        boolean isOneMonthBefore = oneMonthBefore.isBeforeNow();
        // Selectable when the date is still ahead and lies less than one month ahead: for a day
        // five days ahead, moving back one month lands in the past, so both tests pass.
        if(isAfterNow && isOneMonthBefore) {
            isSelectable = true;
        }else{
            // Today at midnight is not after now, so it is matched separately against today's date
            // with the time of day removed.
            DateTime today = new DateTime(new DateTime().toString("yyyy-MM-dd"));
            boolean isToday = selectedDate.isEqual(today);
            if(isToday){
                isSelectable = true;
            }
        }
        return isSelectable;
    }
    public enum State {
        CURRENT_MONTH_DAY, // 当前月份日期
        PAST_MONTH_DAY, // 前一月的日子
        NEXT_MONTH_DAY, // 下个月的日期
        TODAY, //今天
        CLICK_DAY, // 选中的日子
        BEFORE_PLAN_DAY, // 之前计划训练日
        FUTURE_PLAN_DAY // 未来计划训练日
    }

    /**
     * One grid row; j is its row index and cells are indexed by column.
     */
    class Row {
        public Cell[] cells = new Cell[TOTAL_COL];
        public int j;

        Row(int j) {
            this.j = j;
        }

        public void drawCells(Canvas canvas) {
            for (int i = 0; i < cells.length; i++) {
                if (cells[i] != null) {
                    cells[i].drawSelf(canvas);
                }
            }
        }
    }
    /**
     * One day in the grid; i is its column, j its row, and progress is the fraction of the ring
     * drawn for TODAY.
     */
    class Cell {
        /**
         * Starts false and is set when the cell is drawn as selectable; measureClickCell reads it
         * to decide whether a tap counts.
         */
        public boolean transparentRow = false;
        public CustomDate date;
        public State state;
        public int i;
        public int j;
        public float progress;

        public Cell(CustomDate date, State state,float progress, int i, int j) {
            this.date = date;
            this.state = state;
            this.progress = progress;
            this.i = i;
            this.j = j;
        }

        public Cell(CustomDate date, State state,float progress, int i, int j,boolean transparentRow) {
            this.date = date;
            this.state = state;
            this.progress = progress;
            this.i = i;
            this.j = j;
            this.transparentRow = transparentRow;
        }
        public Cell(CustomDate date, State state, int i, int j) {
            this(date,state,0, i, j);
        }

        public void drawSelf(Canvas canvas) {
            // PAST_MONTH_DAY and NEXT_MONTH_DAY have no case here, and the two plan states break
            // at once, so those cells draw nothing.
            switch (state) {
                case CURRENT_MONTH_DAY: // 当前月日期
                    mTextPaint.setColor(Color.parseColor(color_white));
                        // Selectable days use white text and accept taps; other days use the faint
                        // normal paint.
                        if(isSelectable(date)){
                            transparentRow = true;
                        String content = date.day + "";

                        // Centres the text: with cellSpace 100, i = 2 and text 30 wide, x = 250 −
                        // 15 = 235; half the width of the first glyph stands in for half the text
                        // height.
                        canvas.drawText(content, (float) (mCellSpace * (i + 0.5) - mTextPaint.measureText(content)
                                / 2), (float) ((j + 0.57) * mCellSpaceH - mTextPaint.measureText(
                                content, 0, 1) / 2), mTextPaint);

                    }else{
                        String content = date.day + "";
                        canvas.drawText(content, (float) (mCellSpace * (i + 0.5) - mTextPaint.measureText(content)
                                / 2), (float) ((j + 0.57) * mCellSpaceH - mTextPaint.measureText(
                                content, 0, 1) / 2), mTextPaintNormal);
                    }
                    break;
                case TODAY:
                    transparentRow = true;
                    // For square 100-pixel cells at i = 0, j = 0 this gives a box from 20 to 80
                    // across and 10 to 70 down, a 60-pixel ring.
                    mRectF.left = (float) (mCellSpace * (i + 0.2) + (mCellSpace - mCellSpaceH) / 2.0f
                            * 0.5f);
                    mRectF.top = (float) (mCellSpaceH * (j + 0.1));
                    mRectF.right = (float) (mCellSpace * (i + 0.8) - (mCellSpace - mCellSpaceH) / 2.0f
                            * 0.5f);
                    mRectF.bottom = (float) (mCellSpaceH * (j + 0.7));
                        canvas.drawArc(mRectF, -90, 360, false, mHollowCirclePaint);
                        // A full grey ring, then a red arc from the top whose sweep is 360 ×
                        // progress degrees, so a progress of 0.25 draws a quarter.
                        canvas.drawArc(mRectF, -90, 360 * progress, false, mProgressCirclePaint);

                    mTextPaint.setColor(Color.parseColor(color_white));
                        if(isSelectable(date)){
                            String content = date.day + "";

                            canvas.drawText(content, (float) (mCellSpace * (i + 0.5) - mTextPaint.measureText(content)
                                    / 2), (float) ((j + 0.57) * mCellSpaceH - mTextPaint.measureText(
                                    content, 0, 1) / 2), mTextPaint);
                    }else {
                            String content = date.day + "";
                            canvas.drawText(content, (float) (mCellSpace * (i + 0.5) - mTextPaint.measureText(content)
                                    / 2), (float) ((j + 0.57) * mCellSpaceH - mTextPaint.measureText(
                                    content, 0, 1) / 2), mTextPaintNormal);
                        }
                    break;

                case CLICK_DAY: // 选中的日期
                    // A red dot of radius cellSpace × 3 / 10 (30 for 100-pixel cells) sits behind
                    // the day number.
                    if(isSelectable(date)){
                        mTextPaint.setColor(Color.parseColor(color_white));
                        mCirclePaint.setColor(Color.parseColor(color_RED));
                        canvas.drawCircle((float) (mCellSpace * (i + 0.5)),
                                (float) ((j + 0.4) * mCellSpaceH), mCellSpace * 3 / 10,
                                mCirclePaint);
                    }else{
                        // This colour stays on mTextPaint until another case sets it, while a
                        // non-selectable clicked day draws no text.
                        mTextPaint.setColor(Color.parseColor(color_tran));
                    }
                    if(isSelectable(date)){
                        transparentRow = true;
                        String content = date.day + "";

                        canvas.drawText(content, (float) (mCellSpace * (i + 0.5) - mTextPaint.measureText(content)
                                / 2), (float) ((j + 0.57) * mCellSpaceH - mTextPaint.measureText(
                                content, 0, 1) / 2), mTextPaint);
                    }
                    break;
                case BEFORE_PLAN_DAY:
                    break;
                case FUTURE_PLAN_DAY:

                    break;
            }
        }
    }

    private void fillMonthDate() {
        int monthDay = DateUtil.getCurrentMonthDay(); // 今天日期
        int lastMonthDays = DateUtil.getMonthDays(mShowDate.year, mShowDate.month - 1); // 上个月的天数
        int currentMonthDays = DateUtil.getMonthDays(mShowDate.year, mShowDate.month); // 当前月的天数
        int firstDayWeek = DateUtil.getWeekDayFromDate(mShowDate.year, mShowDate.month);
        boolean isCurrentMonth = false;
        if (DateUtil.isCurrentMonth(mShowDate)) {
            isCurrentMonth = true;
        }
        int day = 0;
        for (int j = 0; j < TOTAL_ROW; j++) {
            rows[j] = new Row(j);
            for (int i = 0; i < TOTAL_COL; i++) {
                // Reading-order index: row 1, column 3 is position 10.
                int postion = i + j * TOTAL_COL; // 单元格位置
                // With firstDayWeek = 3 and 30 days, positions 3 to 32 hold days 1 to 30.
                if (postion >= firstDayWeek && postion < firstDayWeek + currentMonthDays) {
                    day++;
                    CustomDate cDate = CustomDate.modifiDayForObject(mShowDate, day);
                    rows[j].cells[i] = new Cell(cDate, State.CURRENT_MONTH_DAY, i, j);
                    // When the shown month is the current one, today is auto-selected and reported
                    // as TODAY, just as a tap would be.
                    if (isCurrentMonth && day == monthDay) {
                        CustomDate date = CustomDate.modifiDayForObject(mShowDate, day,i);
                        mClickCell = rows[j].cells[i];
                        date.week = i;
                        mClickCell.transparentRow = true;
                        // 自动选中当前的日期
                        mCallBack.clickDate(date, State.TODAY);
                        mCallBack.onRowsNum(j);
                        // The plain cell is kept in mClickCell and a CLICK_DAY copy with
                        // transparentRow set takes its place in the grid.
                        rows[j].cells[i] = new Cell(date, State.CLICK_DAY, rows[j].cells[i].progress,i, j, true);
                    }
                } else if (postion < firstDayWeek) { // 前一个月
                    // Counting back from the previous month's length: with 31 days and
                    // firstDayWeek = 3, positions 0, 1 and 2 get 29, 30 and 31.
                    rows[j].cells[i] = new Cell(new CustomDate(mShowDate.year, mShowDate.month - 1,
                            (lastMonthDays - (firstDayWeek - postion - 1))), State.PAST_MONTH_DAY,
                            i, j);
                } else if (postion >= firstDayWeek + currentMonthDays) { // 下一个月
                    // Days after the month restart at 1: with firstDayWeek = 3 and 30 days,
                    // position 33 gives 33 − 3 − 30 + 1 = 1.
                    rows[j].cells[i] = new Cell(new CustomDate(mShowDate.year, mShowDate.month + 1,
                            (postion - firstDayWeek - currentMonthDays + 1)),
                            State.NEXT_MONTH_DAY, i, j);
                }
            }
        }
    }

    /**
     * firstDrawView fires once during construction, onMesureCellHeight on the first size change,
     * changeDate after each month change, and clickDate with onRowsNum for each tap or
     * auto-selected today.
     */
    public interface CallBack {
        void onTouchDate(CustomDate date,State clickDayState);

        void onRowsNum(int rowsNum);

        void changeDate(CustomDate date); // 日期变化时回调

        void clickDate(CustomDate date, State type); // 回调点击的日期

        void firstDrawView(CustomDate date);

        void onMesureCellHeight(int cellSpace);
    }

    /**
     * 向右滑动，下一个月操作
     */
    public void rightSilde() {
        // December wraps to January of the next year; other months just add one before the grid is
        // rebuilt.
        if (mShowDate.month == 12) {
            mShowDate.month = 1;
            mShowDate.year += 1;
        } else {
            mShowDate.month += 1;
        }
        update();
    }

    /**
     * 向左滑动，上一个月操作
     */
    public void leftSilde() {
        // January wraps to December of the previous year; other months just subtract one.
        if (mShowDate.month == 1) {
            mShowDate.month = 12;
            mShowDate.year -= 1;
        } else {
            mShowDate.month -= 1;
        }
        update();
    }

    /**
     * Splits on "-" and reads part 0 as the year; a non-numeric part throws NumberFormatException
     * and a missing part throws ArrayIndexOutOfBoundsException.
     */
    private int getYear(String date) {
        String[] c = date.split("-");
        return Integer.parseInt(c[0]);
    }

    private int getMonth(String date) {
        String[] c = date.split("-");
        return Integer.parseInt(c[1]);
    }

    private int getDay(String date) {
        String[] c = date.split("-");
        return Integer.parseInt(c[2]);
    }
}
