/*
 * Connects the collection activity's list view and empty-state layout to its fields, and later
 * clears them. bind looks up each view by id as required, casts it into the target's field, and
 * returns an unbinder. The unbinder sets the same two fields back to null and may be used only
 * once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CourseCollectionActivity$$ViewBinder<T extends cc.norvaria.mvp.view.train.activity.CourseCollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id, so a missing list or empty
    // layout stops the binding here instead of leaving a null field.
    view = finder.findRequiredView(source, cc.norvaria.R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, cc.norvaria.R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, cc.norvaria.R.id.linear_null, "field 'linearNull'");
    target.linearNull = finder.castView(view, cc.norvaria.R.id.linear_null, "field 'linearNull'");
    return unbinder;
  }

  /**
   * bind gets its unbinder only through this method, so a subclass binder can override it to
   * return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.train.activity.CourseCollectionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target below makes a second unbind call fail here instead of clearing the fields
      // twice.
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
