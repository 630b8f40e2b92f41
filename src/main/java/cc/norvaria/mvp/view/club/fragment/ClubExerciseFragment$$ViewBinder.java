/*
 * Binds the fragment's recycler_view and linear_null fields to views found by id in the inflated
 * layout, and returns an unbinder that clears them again. bind must run before the fragment
 * touches either field, and the returned unbinder works only once.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.xRecyclerView;

public class ClubExerciseFragment$$ViewBinder<T extends ClubExerciseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind when the id is absent, so both views must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ClubExerciseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping target makes any repeat call hit the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.recycler_view = null;
      target.linear_null = null;
    }
  }
}
