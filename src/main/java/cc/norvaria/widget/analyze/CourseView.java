/*
 * Drives a collapsing-header animation for a chart page laid out as a title bar followed by a
 * MyScrollView. After the first layout, it reads views from fixed child indices and derives
 * distances from their measurements. On each scroll it shifts the top block for a parallax effect,
 * slides the time label toward the screen's horizontal centre while fading the centre title, and
 * pins the input row under the title bar once the top block has scrolled away. The XML child order
 * must match the indices read in initView, and onScroll relies on the fields that initView fills.
 */
package cc.norvaria.widget.analyze;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.norvaria.utils.ScreenUtils;
import cc.norvaria.widget.MyScrollView;

/**
 *  曲线图中的布局
 */

public class CourseView extends RelativeLayout implements MyScrollView.OnScrollListener {

    private ViewGroup topView;
    private ViewGroup contentView;
    private TextView centerTitle;
    private int topViewHeight;
    private TextView timeView;
    private RelativeLayout.LayoutParams fatherParams;
    /**
     * Scroll distance over which the label travels until it sits vertically centred in the title
     * bar.
     */
    private float topHeight;
    private int verticalHeight;
    /**
     * Horizontal travel that ends with the label centred on screen. For example, screen width
     * 1080, label width 200 and left 40 give 540 - 100 - 40 = 400.
     */
    private float xWidth;
    /**
     * Chosen so the label's x offset reaches xWidth exactly when scrollY reaches topHeight.
     */
    private float size;//缩放过程中的变化率

    private ViewGroup viewInput;
    private ViewGroup inputContent;

    private RelativeLayout.LayoutParams inputParams1;
    private RelativeLayout.LayoutParams inputParams2 ;
    public CourseView(Context context) {
        super(context);
        initView(context);
    }

    public CourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CourseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(final Context context) {
        this.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup titleView1 = (ViewGroup) CourseView.this.getChildAt(0);
                ViewGroup titleView = (ViewGroup) titleView1.getChildAt(0);
                centerTitle = (TextView) titleView.getChildAt(4);
                int titleViewHeight = titleView.getMeasuredHeight();

                MyScrollView scrollView = (MyScrollView) CourseView.this.getChildAt(1);
                scrollView.setOnScrollListener(CourseView.this);

                contentView = (ViewGroup)scrollView.getChildAt(0);
                topView = (ViewGroup) contentView.getChildAt(0);
                inputContent =(ViewGroup) contentView.getChildAt(1);
                viewInput = (ViewGroup) inputContent.getChildAt(1);



                topViewHeight = topView.getMeasuredHeight();
                timeView = (TextView) topView.getChildAt(2);


               int stattusBarHeight=0;
                if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1){
                    stattusBarHeight = ScreenUtils.getStatusHeight(context);
                }

                // Top margin for the label once it is moved into this layout. It is the label's
                // top inside the top block plus the title bar height and, above API 22 only, the
                // status bar height.
                verticalHeight = timeView.getTop()+titleViewHeight+stattusBarHeight;


                int textHeight =  timeView.getMeasuredHeight();

                // Example: timeTop 200, title 100, text 40, status 50 give verticalHeight 350 and
                // topHeight 350 - 50 - 30 = 270. The label then ends at 80 = 50 + (100 - 40) / 2,
                // centred in the title bar.
                topHeight = verticalHeight-stattusBarHeight-((titleViewHeight-textHeight)/2);

                int timeWith = timeView.getMeasuredWidth();
                xWidth = ScreenUtils.getScreenWidth(context)/2-timeWith/2-timeView.getLeft();

                size = xWidth/ topHeight;
               fatherParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                fatherParams.setMargins(timeView.getLeft(), verticalHeight, 0, 0);

                 inputParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Pinned position for the input row, directly beneath the title bar and status
                // bar.
                inputParams1.setMargins(0, titleViewHeight+stattusBarHeight, 0, 0);

                 inputParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                inputParams2.setMargins(0, 0, 0, 0);



            }
        });
    }


    @Override
    public void onScroll( final int scrollY,int oldScrollY) {

        // Moving the block down by three quarters of the scroll makes it appear to rise at a
        // quarter of the content's speed.
        topView.setTranslationY(scrollY * 0.75F);
        int tempScroll = scrollY - oldScrollY;

        // On the first downward scroll, the label leaves the translated top block and is added to
        // this layout at fatherParams, so its own translations below control where it appears.
        if (tempScroll>0&&timeView.getParent()==topView){
            topView.removeView(timeView);
            timeView.setLayoutParams(fatherParams);
            addView(timeView);
        }


        // Up to topHeight the label follows the scroll linearly. With topHeight 270 and size about
        // 1.48, scrollY 135 gives y -135, x about 200 and title alpha 0.5. Both first branches do
        // the same; past topHeight the label is clamped at its end point and the title is hidden.
        if (tempScroll>=0&&scrollY<=topHeight){

            timeView.setTranslationY(-scrollY);
            timeView.setTranslationX(scrollY*size);

            centerTitle.setAlpha(1-(scrollY/topHeight));

        }else if(tempScroll<=0&&scrollY<=topHeight){
            timeView.setTranslationY(-scrollY);
            timeView.setTranslationX(scrollY*size);
            centerTitle.setAlpha(1-(scrollY/topHeight));
        }else{
            timeView.setTranslationY(-topHeight);
            timeView.setTranslationX(xWidth);
            centerTitle.setAlpha(0);
        }


        // Once the scroll passes the top block's full height, the input row moves into this layout
        // under the title bar. Scrolling back above that height returns the row to the end of its
        // original container with zero margins.
        post(new Runnable() {
            @Override
            public void run() {
                if (scrollY >= topViewHeight && viewInput.getParent() == inputContent) {
                    inputContent.removeView(viewInput);
                    viewInput.setLayoutParams(inputParams1);
                    addView(viewInput);
                } else if (scrollY < topViewHeight && viewInput.getParent() == CourseView.this) {
                    CourseView.this.removeView(viewInput);
                    viewInput.setLayoutParams(inputParams2);
                    inputContent.addView(viewInput);
                } else if (scrollY > topViewHeight && viewInput.getParent() != CourseView.this) {

                    inputContent.removeView(viewInput);
                    viewInput.setLayoutParams(inputParams1);
                    addView(viewInput);
                } else if (scrollY < topViewHeight && viewInput.getParent() != inputContent) {

                    removeView(viewInput);
                    viewInput.setLayoutParams(inputParams2);
                    inputContent.addView(viewInput);
                }
            }
        });

    }
}
