/*
 * Binds DynamicsFragment's empty-state layout and its list view onto the fragment's fields, after
 * the parent binder has bound the base fields. Unbinding clears them again. Both lookups are
 * required, so a layout missing either id fails at bind time with a message that names the field.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cc.norvaria.R;

public class DynamicsFragment$$ViewBinder<T extends DynamicsFragment> extends DynamicsBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on super.bind returning the unbinder made by the createUnbinder override
    // below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DynamicsFragment> extends DynamicsBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The parent's fields are cleared first, then the two fields this class bound.
      super.unbind(target);

      target.llEmpty = null;
      target.recyclerView = null;
    }
  }
}
