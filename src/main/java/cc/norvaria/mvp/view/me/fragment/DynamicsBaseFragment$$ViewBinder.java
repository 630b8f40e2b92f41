/*
 * Binds and unbinds the swipe_refresh_layout view of a DynamicsBaseFragment for ButterKnife. bind
 * looks the view up in the source and stores it in mSwipeRefreshLayout, and the returned unbinder
 * clears the field again.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class DynamicsBaseFragment$$ViewBinder<T extends DynamicsBaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, and the message names the field.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DynamicsBaseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. Nulling target afterwards is what marks the bindings as cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSwipeRefreshLayout = null;
    }
  }
}
