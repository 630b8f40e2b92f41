/*
 * Connects CampTrainDynamicFragment's view fields to its layout: bind looks up the recycler view
 * and the empty-state layout by id, assigns them to the fragment, and returns an unbinder that
 * later sets both fields back to null.
 */
package cc.norvaria.mvp.view.find.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.xRecyclerView;

public class CampTrainDynamicFragment$$ViewBinder<T extends CampTrainDynamicFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup, so if the layout lacks this id, binding fails with an exception
    // naming the field instead of leaving it null.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'my_recycler_view'");
    target.my_recycler_view = finder.castView(view, R.id.recycler_view, "field 'my_recycler_view'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linearNull'");
    target.linearNull = finder.castView(view, R.id.linear_null, "field 'linearNull'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CampTrainDynamicFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails, because target was set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.my_recycler_view = null;
      target.linearNull = null;
    }
  }
}
