/*
 * Turns a layout-declared frame into a scrolling chart page whose header sticks once it is
 * scrolled past. After the first layout pass, the single child declared in XML is moved into an
 * inner ScrollView, and the second child of that content's first child becomes the sticky view.
 * Each vertical scroll of the inner ScrollView is forwarded to onScroll, which moves the sticky
 * view between its original parent and this frame by comparing the scroll offset with the view's
 * original top. Measured height and top are cached through UserPrefHelperUtils so that a pass
 * which reads zero can reuse earlier values.
 */
package cc.norvaria.widget.analyze;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cc.norvaria.spref.UserPrefHelperUtils;

/**
 * 曲线图中scrollView
 */
public class ChartScrollView extends FrameLayout {
    private static final String TAG = "ChartScrollView";

    private ViewGroup mContentView;
    private ViewGroup mTopView;

    /**
     * Built once the sticky view is found and applied each time the view goes back to its original
     * parent, so it keeps its fixed height and carries a bottom-aligned rule.
     */
    private RelativeLayout.LayoutParams topParams;

    /**
     * Scroll offset at which the view starts to stick: the view's top inside its original parent,
     * or the cached value when layout reports zero.
     */
    private int mTopViewTop;
    private ViewGroup chartFirstView;

    public  ChartScrollView(Context context) {
        super(context);
        initView();
    }

    public ChartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Returns plain index order, so the child added last, the sticky view, draws above the
     * ScrollView.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        return i;
    }

    private void initView() {
        // Posted so that it runs after the XML children have been added to this frame; in the
        // constructor getChildAt(0) would still be empty.
        this.post(new Runnable() {
            @Override
            public void run() {
                mContentView = (ViewGroup) getChildAt(0);
                chartFirstView = (ViewGroup) mContentView.getChildAt(0);
                // The content must leave this frame before the ScrollView can adopt it, because a
                // view can have only one parent.
                removeAllViews();
                CustomScrollView mScrollView = new CustomScrollView(getContext(), ChartScrollView.this);
                mScrollView.setVerticalScrollBarEnabled(false);
                mScrollView.addView(mContentView);
                addView(mScrollView);

                if (null != chartFirstView) {
                    mTopView = (ViewGroup) chartFirstView.getChildAt(1);
                }
                if (null != mTopView) {
                    // A zero height means the view has not been measured yet, so the last non-zero
                    // height saved earlier is used instead. For example, a first pass that
                    // measures 120 stores 120, and a later zero reading reuses 120.
                    int topHeight = mTopView.getMeasuredHeight();
                    if (topHeight > 0) {
                        UserPrefHelperUtils.getInstance().setTopHeight(topHeight);
                    } else {
                        topHeight = UserPrefHelperUtils.getInstance().getTopHeight();
                    }
                    ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
                    // Pinning the height keeps the view the same size whether it sits in its
                    // original parent or floats in this frame.
                    layoutParams.height = topHeight;
                    mTopView.setLayoutParams(layoutParams);

                    mTopViewTop = mTopView.getTop();
                    if (mTopViewTop > 0) {
                        UserPrefHelperUtils.getInstance().setViewTop(mTopViewTop);
                    } else {
                        mTopViewTop = UserPrefHelperUtils.getInstance().getViewTop();
                    }
                   topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topHeight);
                   topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
            }
        });
    }

    /**
     * Re-reads the sticky view's height and top, for example after a layout change. Unlike
     * initView, it fills only the missing references and does not rebuild the ScrollView, so it
     * can be called more than once.
     */
    public void initTopView(){
       ChartScrollView.this.post(new Runnable() {
           @Override
           public void run() {
               if (null == mContentView) {
                   mContentView = (ViewGroup) getChildAt(0);
               }
               if (null == chartFirstView) {
                   chartFirstView = (ViewGroup) mContentView.getChildAt(0);
               }
               if (null != chartFirstView && null == mTopView) {
                   mTopView = (ViewGroup) chartFirstView.getChildAt(1);
               }
               if (null != mTopView) {
                   int topHeight = mTopView.getMeasuredHeight();
                   if (topHeight > 0) {
                       UserPrefHelperUtils.getInstance().setTopHeight(topHeight);
                   } else {
                       topHeight = UserPrefHelperUtils.getInstance().getTopHeight();
                   }
                   ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
                   layoutParams.height = topHeight;
                   mTopView.setLayoutParams(layoutParams);

                   mTopViewTop = mTopView.getTop();
                   if (mTopViewTop > 0) {
                       UserPrefHelperUtils.getInstance().setViewTop(mTopViewTop);
                   } else {
                       mTopViewTop = UserPrefHelperUtils.getInstance().getViewTop();
                   }
                   topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topHeight);
                   topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

               }
           }
       });
    }

    @SuppressLint("ViewConstructor")
    private static class CustomScrollView extends ScrollView {
        private ChartScrollView mScrollView = null;
        public CustomScrollView(Context context, ChartScrollView scrollView) {
            super(context);
            mScrollView = scrollView;
        }
        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // Only the vertical offset is passed on.
            mScrollView.onScroll(t);
        }
    }

    /**
     * Posted so that moving the view happens outside the scroll callback. Example with mTopViewTop
     * 300: at scrollY 320, a view still in its original parent is moved into this frame and pinned
     * at its top. Scrolling back to 250 returns it with topParams. The later branches apply the
     * same moves when the parent is neither expected one.
     */
    public void onScroll( final int scrollY) {
        this.post(new Runnable() {
            @Override
            public void run() {
                if (null != mTopView) {
                    if (scrollY >= mTopViewTop && mTopView.getParent() == chartFirstView) {
                        chartFirstView.removeView(mTopView);
                        ChartScrollView.this.addView(mTopView);
                    } else if (scrollY < mTopViewTop && mTopView.getParent() == ChartScrollView.this) {
                        ChartScrollView.this.removeView(mTopView);
                        mTopView.setLayoutParams(topParams);
                        // The view is appended at the end of the original parent's child list, not
                        // at the index it first had.
                        chartFirstView.addView(mTopView);
                    } else if (scrollY > mTopViewTop && mTopView.getParent() != ChartScrollView.this) {
                        chartFirstView.removeView(mTopView);
                        ChartScrollView.this.addView(mTopView);
                    } else if (scrollY < mTopViewTop && mTopView.getParent() != chartFirstView) {

                        ChartScrollView.this.removeView(mTopView);
                        mTopView.setLayoutParams(topParams);
                        chartFirstView.addView(mTopView);
                    }
                }
            }
        });
    }
}
