/*
 * Connects CampFootActivity to its layout. bind finds the required text_foot view in the source
 * and stores it on the activity, and the returned unbinder sets the field back to null. The
 * unbinder works once; calling unbind again throws IllegalStateException.
 */
package cc.norvaria.mvp.view.find.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class CampFootActivity$$ViewBinder<T extends CampFootActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_foot, "field 'text_foot'");
    target.text_foot = finder.castView(view, R.id.text_foot, "field 'text_foot'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CampFootActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.text_foot = null;
    }
  }
}
