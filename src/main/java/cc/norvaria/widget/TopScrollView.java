/*
 * Wraps its first child in a scroll view and pins a chosen descendant to the top of this frame
 * once scrolling reaches it. initView posts a task that moves the first child into a
 * TopCenterScrollView, which then forwards each vertical offset to onScroll. setTopView records
 * the target view and its top. onScroll moves the view between the content and this frame,
 * depending on which side of that top the offset lies.
 */
package cc.norvaria.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class TopScrollView extends FrameLayout {

  private ViewGroup mTopView;
  private ViewGroup mContentView;
  private RelativeLayout.LayoutParams topParams;
  /**
   * The original params and child index of the pinned view, kept so it can be put back in place.
   */
  private ViewGroup.LayoutParams mTopViewParams;
  private int mTopViewIndex;

  private int mTopViewTop;  // 置顶view 在scrollView里面的top值

  private int heardViewHeight;
  private ViewGroup chartFirstView;

  public TopScrollView(Context context) {
    super(context);
    initView();
  }

  public TopScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public TopScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  @TargetApi(21)
  public TopScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView();
  }

  /**
   * Returns the index unchanged, so the pinned view, added after the scroll view, draws above it.
   */
  @Override
  protected int getChildDrawingOrder(int childCount, int i) {
    return i;
  }

  private void initView() {
      // Wrap the first child in a scroll view that reports its scroll position back here
      post(new Runnable() {
          public void run() {
              // Runs after construction, so children inflated from XML are present; the first
              // child must be a ViewGroup.
              mContentView = (ViewGroup) getChildAt(0);
              chartFirstView = (ViewGroup) mContentView.getChildAt(0);
              removeAllViews();
              TopCenterScrollView topCenterScrollView = new TopCenterScrollView(getContext(), TopScrollView.this);
              topCenterScrollView.addView(mContentView);
              TopScrollView.this.addView(topCenterScrollView);
          }
      });

  }

  public void setTopView(final @IdRes int resourceId) {
    post(new Runnable() {
      @Override
      public void run() {
        // Depends on mContentView, which the initView task sets; that task was queued first.
        mTopView = (ViewGroup) mContentView.findViewById(resourceId);
        int topViewHeight = mTopView.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
        // Fixing the height to the measured value keeps that height when the view is re-parented.
        layoutParams.height = topViewHeight;
        mTopView.setLayoutParams(layoutParams);

        // The top is relative to the content, which starts at offset 0, so it compares directly
        // with scrollY.
        mTopViewTop = mTopView.getTop();

        topParams =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topViewHeight);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

      }
    });
  }

  public void onScroll(final int scrollY) {
    post(new Runnable() {
      @Override public void run() {
        // The parent checks make repeated events on the same side no-ops; with a top of 300,
        // offset 300 pins the view and 299 restores it.
        if (mTopView != null) {
          // Pin the top view once scrolled past it, put it back into the content when scrolled above it
          if (scrollY >= mTopViewTop && mTopView.getParent() == mContentView) {
            mTopViewParams = mTopView.getLayoutParams();
            mTopViewIndex = mContentView.indexOfChild(mTopView);
            mContentView.removeView(mTopView);
            addView(mTopView);
          } else if (scrollY < mTopViewTop && mTopView.getParent() == TopScrollView.this) {
            removeView(mTopView);
            mTopView.setLayoutParams(mTopViewParams);
            // Goes back to its original place in the content, laid out with its original params.
            mContentView.addView(mTopView, mTopViewIndex);
          }
        }
      }
    });
  }

  @SuppressLint("ViewConstructor")
  private static class TopCenterScrollView extends ScrollView {

    private TopScrollView mScrollView;

    public TopCenterScrollView(Context context, TopScrollView topScrollView) {
      super(context);
      mScrollView = topScrollView;
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);
      // t is the new vertical offset, and each change queues one task.
      mScrollView.onScroll(t);
    }
  }
}
