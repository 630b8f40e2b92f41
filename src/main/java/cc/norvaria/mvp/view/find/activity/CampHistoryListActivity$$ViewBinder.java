/*
 * Connects CampHistoryListActivity to its layout. bind looks up the record list and the
 * empty-state layout in the source, both required, and the unbinder nulls both fields. A missing
 * id makes bind throw, naming the field from its description.
 */
package cc.norvaria.mvp.view.find.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.xRecyclerView;

public class CampHistoryListActivity$$ViewBinder<T extends CampHistoryListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    // The description uses the Java field name linearNull, not the id name, so an error message
    // points at the field.
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linearNull'");
    target.linearNull = finder.castView(view, R.id.linear_null, "field 'linearNull'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CampHistoryListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recycler_view = null;
      target.linearNull = null;
    }
  }
}
