/*
 * Binds the fragment's list view and empty-state layout from an inflated view tree onto the
 * fragment's fields, and returns an unbinder that sets them back to null. bind looks up both ids
 * as required, so a layout lacking either one fails during binding instead of leaving a null
 * field. The unbinder keeps its target only until the first unbind, and a second call throws
 * IllegalStateException.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.xRecyclerView;

public class ClubExerciseIngFragment$$ViewBinder<T extends cc.norvaria.mvp.view.club.fragment.ClubExerciseIngFragment>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = (xRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = (LinearLayout) finder.castView(view, R.id.linear_null, "field 'linear_null'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.club.fragment.ClubExerciseIngFragment>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference arms the guard above against repeat calls and stops the unbinder
      // from holding the fragment.
      target = null;
    }

    protected void unbind(T target) {
      target.recycler_view = null;
      target.linear_null = null;
    }
  }
}
