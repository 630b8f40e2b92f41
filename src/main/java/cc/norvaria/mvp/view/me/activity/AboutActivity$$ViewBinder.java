/*
 * Wires AboutActivity's views to its fields and click handlers, and returns an unbinder that
 * undoes that wiring. bind looks up each required view from the source, stores it on the target
 * where a field exists, and attaches a debouncing listener that forwards taps to onClickView or
 * onClick. The clicked views are also kept on the unbinder, which later clears those listeners and
 * nulls the target's fields. Unbinding may happen only once.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AboutActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view1;
    view1 = finder.findRequiredView(source, R.id.view_privacy, "field 'privacyView' and method 'onClickView'");
    target.privacyView = view1;
    unbinder.privacyClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view1, R.id.tv_code, "field 'tvCode'");
    view1 = finder.findRequiredView(source, R.id.view_app_version, "field 'viewAppVersion' and method 'onClickView'");
    target.viewAppVersion = view1;
    unbinder.appVersionClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The logo has no field on the target; it is kept only on the unbinder so its listener can be
    // removed later.
    view1 = finder.findRequiredView(source, R.id.ig_logo, "method 'onClick'");
    unbinder.logoClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the given target. **/
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    private T target;

    View privacyClick;

    View appVersionClick;

    View logoClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses may override this to clear extra bindings; it runs while target is still set.
     */
    protected void unbind(T target) {
      privacyClick.setOnClickListener(null);
      target.privacyView = null;

      target.tvCode = null;

      appVersionClick.setOnClickListener(null);
      target.viewAppVersion = null;

      logoClick.setOnClickListener(null);
    }
  }
}
