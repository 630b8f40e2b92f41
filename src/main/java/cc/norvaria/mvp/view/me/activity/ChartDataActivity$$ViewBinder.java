/*
 * Binds ChartDataActivity's tab strip, pager and loading view to views found in the given source,
 * and routes clicks on the center-title view to the activity's onClick through a debouncing
 * listener. bind returns an InnerUnbinder that keeps that clicked view so unbind can detach its
 * listener later. Unbinding clears the target's view fields and works only once; a second call
 * throws IllegalStateException.
 */
package cc.norvaria.mvp.view.me.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ChartDataActivity$$ViewBinder<T extends ChartDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from the source, findRequiredView throws, and the quoted text names the
    // field or method in the error message.
    view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
    target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
    target.loading_view = view;
    view = finder.findRequiredView(source, R.id.ll_base_center_title, "method 'onClick'");
    // The target has no field for this view, so the unbinder keeps it in order to remove the
    // listener on unbind.
    unbinder.view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChartDataActivity> implements Unbinder {
    private T target;

    View view2131296930;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after the fields are cleared makes any second unbind() hit the guard above.
      target = null;
    }

    protected void unbind(T target) {
      target.viewpagerTab = null;
      target.viewpager = null;
      target.loading_view = null;
      view2131296930.setOnClickListener(null);
    }
  }
}
