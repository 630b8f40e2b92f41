/*
 * Binds ClubExerciseActivity's tab strip, view pager and top title bar to its fields. It also
 * forwards clicks on three more views to onClickView through debouncing listeners: the title's
 * left button and the two exercise entries. The activity has no fields for those three views, so
 * only the unbinder holds them. unbind, allowed once, nulls the three fields and removes the three
 * listeners.
 */
package cc.norvaria.mvp.view.club.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ClubExerciseActivity$$ViewBinder<T extends ClubExerciseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
    target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.base_title_view_top, "field 'baseTitleViewTop'");
    target.baseTitleViewTop = finder.castView(view, R.id.base_title_view_top, "field 'baseTitleViewTop'");
    // The description names only the method, because no activity field receives this view. The
    // unbinder keeps the sole reference.
    view = finder.findRequiredView(source, R.id.base_title_left, "method 'onClickView'");
    unbinder.baseTitleLeftView = view;
    // The debouncing listener makes a burst of rapid taps produce one onClickView call rather than
    // several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_my_exercise, "method 'onClickView'");
    unbinder.toMyExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_my_exercise_add, "method 'onClickView'");
    unbinder.toMyExerciseAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClubExerciseActivity> implements Unbinder {
    private T target;

    View baseTitleLeftView;
    View toMyExerciseView;
    View toMyExerciseAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was cleared to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewpagerTab = null;
      target.viewpager = null;
      target.baseTitleViewTop = null;
      baseTitleLeftView.setOnClickListener(null);
      toMyExerciseView.setOnClickListener(null);
      toMyExerciseAddView.setOnClickListener(null);
    }
  }
}
