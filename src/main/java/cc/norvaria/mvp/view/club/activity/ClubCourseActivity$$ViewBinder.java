/*
 * Attaches the three views ClubCourseActivity needs to its fields and returns an Unbinder that
 * clears them again. bind looks up each id as a required view, casts it to the field's type and
 * stores it. InnerUnbinder keeps the target until unbind is called.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.ScrollableFrameLayout;
import cc.norvaria.widget.convenientbanner.ConvenientBanner;

public class ClubCourseActivity$$ViewBinder<T extends ClubCourseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.linear_add, "field 'linear_add'");
    target.linear_add = finder.castView(view, R.id.linear_add, "field 'linear_add'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.frame_layout_top, "field 'frame_layout_top'");
    target.frame_layout_top = finder.castView(view, R.id.frame_layout_top, "field 'frame_layout_top'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ClubCourseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a second call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.linear_add = null;
      target.convenientBanner = null;
      target.frame_layout_top = null;
    }
  }
}
