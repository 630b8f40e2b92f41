/*
 * Binds the reservation list's recycler view and its empty-state layout into a ReserveListFragment
 * by id. It returns an unbinder that nulls both fields.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.xRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class ReserveListFragment$$ViewBinder<T extends ReserveListFragment> implements ViewBinder<T> {
  /**
   * Binding fails at the first id missing from the layout and names the field in the message, so
   * both views are set before the fragment can use them.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.my_recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReserveListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the fields are cleared, so a repeated unbind throws instead of
     * running twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recycler_view = null;
      target.linear_null = null;
    }
  }
}
