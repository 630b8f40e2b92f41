/*
 * Binds TeamReportActivity's tab strip, pager, empty-state layout and top frame to their views by
 * id, and sends clicks on the back and share images to onClickView. bind returns an InnerUnbinder
 * that keeps the two clickable views. Its unbind clears the four fields and both listeners, and it
 * may run only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TeamReportActivity$$ViewBinder<T extends TeamReportActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
    target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // Each findRequiredView throws, naming the quoted field, if the id is not in the layout, and
    // castView throws if the view has the wrong type. A layout change therefore breaks binding
    // when the screen starts, not later.
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = finder.castView(view, R.id.relative_top, "field 'relative_top'");
    // The back and share images have no fields in the activity. The unbinder's references are the
    // only way to remove their listeners.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onClickView'");
    unbinder.imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_share, "method 'onClickView'");
    unbinder.imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TeamReportActivity> implements Unbinder {
    private T target;

    View imageBackView;

    View imageShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Setting target to null marks the unbinder as used, so a repeat call throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewpagerTab = null;
      target.viewpager = null;
      target.linear_null = null;
      target.relative_top = null;
      imageBackView.setOnClickListener(null);
      imageShareView.setOnClickListener(null);
    }
  }
}
