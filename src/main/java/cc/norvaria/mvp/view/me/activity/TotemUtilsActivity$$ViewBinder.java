/*
 * Binds the tools list's ListView field by looking up its id and casting it. It returns an
 * unbinder that nulls that field on its one allowed unbind.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class TotemUtilsActivity$$ViewBinder<T extends TotemUtilsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without ls_data makes this lookup fail rather than leave the field null.
    view = finder.findRequiredView(source, R.id.ls_data, "field 'ls_data'");
    target.ls_data = finder.castView(view, R.id.ls_data, "field 'ls_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TotemUtilsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call drops the reference to the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ls_data = null;
    }
  }
}
