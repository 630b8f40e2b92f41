/*
 * Binds the fragment's list view and empty-state layout out of its inflated view by id, then
 * returns an Unbinder that later nulls both fields. Both lookups are required, so a layout lacking
 * either id makes binding fail with an exception naming the field.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.xRecyclerView;

public class SportsPowerCourseFragment$$ViewBinder<T extends SportsPowerCourseFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = (xRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = (View) finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = (LinearLayout) finder.castView(view, R.id.linear_null, "field 'linear_null'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SportsPowerCourseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once only: the first call nulls target, so any second call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind set.
     */
    protected void unbind(T target) {
      target.recycler_view = null;
      target.linear_null = null;
    }
  }
}
