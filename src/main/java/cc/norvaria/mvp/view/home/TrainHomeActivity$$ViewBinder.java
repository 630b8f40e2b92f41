/*
 * Binds the home activity's three circle views and its frame layout to the fields of the activity.
 * Each view is looked up by id as a required view and cast into its field. Each circle also gets a
 * debouncing click listener that forwards to onClickView. The returned InnerUnbinder keeps the
 * three clickable views so that unbind can detach their listeners and null every field, and it can
 * run only once.
 */
package cc.norvaria.mvp.view.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.CircleView;

public class TrainHomeActivity$$ViewBinder<T extends TrainHomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and the description string is
    // what that error names, so a layout without this id fails here at bind time.
    view = finder.findRequiredView(source, R.id.circle_view_free, "field 'circle_view_free' and method 'onClickView'");
    target.circle_view_free = finder.castView(view, R.id.circle_view_free, "field 'circle_view_free'");
    // Stored on the unbinder so unbind can detach the listener from this exact view without
    // reading the target field, which it nulls.
    unbinder.freeView = view;
    // Butter Knife's debouncing listener drops further clicks until its reset is posted to the
    // main thread, so a fast double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_view_plan, "field 'circle_view_plan' and method 'onClickView'");
    target.circle_view_plan = finder.castView(view, R.id.circle_view_plan, "field 'circle_view_plan'");
    unbinder.planView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_view_outdoor, "field 'circle_view_outdoor' and method 'onClickView'");
    target.circle_view_outdoor = finder.castView(view, R.id.circle_view_outdoor, "field 'circle_view_outdoor'");
    unbinder.outdoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Field-only binding with no listener, so the unbinder keeps no view reference for it and
    // unbind only nulls the field.
    view = finder.findRequiredView(source, R.id.fg_train_home, "field 'fg_train_home'");
    target.fg_train_home = finder.castView(view, R.id.fg_train_home, "field 'fg_train_home'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.home.TrainHomeActivity> implements Unbinder {
    private T target;

    View freeView;

    View planView;

    View outdoorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each circle the listener is cleared before its field is nulled; fg_train_home has no
     * listener and is only nulled.
     */
    protected void unbind(T target) {
      freeView.setOnClickListener(null);
      target.circle_view_free = null;
      planView.setOnClickListener(null);
      target.circle_view_plan = null;
      outdoorView.setOnClickListener(null);
      target.circle_view_outdoor = null;
      target.fg_train_home = null;
    }
  }
}
