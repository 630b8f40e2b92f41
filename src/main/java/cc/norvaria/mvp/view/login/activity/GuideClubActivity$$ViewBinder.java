/*
 * Binds GuideClubActivity's tv_scan and tv_no_jin text views and sends a click on either one to
 * onClickView with the clicked view, which the activity tells apart by id. The unbinder keeps both
 * views so it can remove their click listeners before it clears the fields. Calling unbind a
 * second time throws.
 */
package cc.norvaria.mvp.view.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class GuideClubActivity$$ViewBinder<T extends GuideClubActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onClickView'");
    target.tv_scan = finder.castView(view, R.id.tv_scan, "field 'tv_scan'");
    unbinder.tvScanView = view;
    // Passing p0 on lets one handler serve both views, and debouncing drops repeat taps that come
    // before it re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_jin, "field 'tv_no_jin' and method 'onClickView'");
    target.tv_no_jin = finder.castView(view, R.id.tv_no_jin, "field 'tv_no_jin'");
    unbinder.tvNoJinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideClubActivity> implements Unbinder {
    private T target;

    /**
     * These views are kept apart from the target's fields so the listeners can be detached from
     * the exact views they were set on.
     */
    View tvScanView;
    View tvNoJinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvScanView.setOnClickListener(null);
      target.tv_scan = null;
      tvNoJinView.setOnClickListener(null);
      target.tv_no_jin = null;
    }
  }
}
