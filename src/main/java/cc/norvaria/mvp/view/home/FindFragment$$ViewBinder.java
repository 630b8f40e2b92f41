/*
 * Fills the fragment's view fields from a layout source and routes clicks on the course row to the
 * fragment's onClick, then returns an unbinder that clears those fields and that listener. bind
 * looks up each required view by id, casts it to the field's type and assigns it. The course row
 * view is also kept on the unbinder so its click listener can be removed later. The unbinder can
 * run only once, because a second call throws.
 */
package cc.norvaria.mvp.view.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.ScrollableFrameLayout;
import cc.norvaria.widget.convenientbanner.ConvenientBanner;
import cc.norvaria.widget.xRecyclerView;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the course row view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with this description when the id is absent, and the text names both
    // the field and the click method that depend on the view.
    view = finder.findRequiredView(source, R.id.linear_course, "field 'linear_course' and method 'onClick'");
    target.linear_course = finder.castView(view, R.id.linear_course, "field 'linear_course'");
    unbinder.linearCourseView = view;
    // Clicks that arrive in rapid succession are filtered before they are forwarded to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_recycler_view, "field 'my_recycler_view'");
    target.my_recycler_view = finder.castView(view, R.id.my_recycler_view, "field 'my_recycler_view'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.frame_layout_top, "field 'frame_layout_top'");
    target.frame_layout_top = finder.castView(view, R.id.frame_layout_top, "field 'frame_layout_top'");
    // No cast is needed here because the field is a plain View.
    view = finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_top = view;
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragment> implements Unbinder {
    private T target;

    /**
     * Held only so that unbind can remove the click listener installed by bind.
     */
    View linearCourseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so any later call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first, so the row no longer calls into the fragment once its
      // fields are cleared.
      linearCourseView.setOnClickListener(null);
      target.linear_course = null;
      target.my_recycler_view = null;
      target.convenientBanner = null;
      target.frame_layout_top = null;
      target.view_top = null;
    }
  }
}
