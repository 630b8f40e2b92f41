/*
 * Binds the tab strip, pager and empty-state layout of ClubCourseExerciseActivity to its fields
 * and routes taps on image_back to the activity's onClickView. The returned InnerUnbinder holds
 * the target and the back view; unbind clears the three fields, removes the click listener and
 * refuses to run twice.
 */
package cc.norvaria.mvp.view.club.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ClubCourseExerciseActivity$$ViewBinder<T extends ClubCourseExerciseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
    target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
    // The message says a method, not a field, needs this view; it is used in the error raised when
    // the id is missing.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onClickView'");
    // Kept so unbind can detach the listener; the view is not stored on the activity.
    unbinder.imageBackView = view;
    // ButterKnife's debouncing listener ignores further clicks that follow too quickly on the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ClubCourseExerciseActivity> implements Unbinder {
    View imageBackView;

    private T target;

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
      target.viewpagerTab = null;
      target.viewpager = null;
      target.linear_null = null;

      imageBackView.setOnClickListener(null);
    }
  }
}
