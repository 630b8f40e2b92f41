/*
 * Binds text_each of MyCoachAddActivity by id and returns an unbinder that clears it. No click
 * listener is installed here, because the activity sets its own in initView. unbind works once,
 * since it nulls target and a second call then throws.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class MyCoachAddActivity$$ViewBinder<T extends cc.norvaria.mvp.view.me.activity.MyCoachAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Binding throws with this description if the layout has no text_each.
    view = finder.findRequiredView(source, R.id.text_each, "field 'text_each'");
    target.text_each = finder.castView(view, R.id.text_each, "field 'text_each'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.me.activity.MyCoachAddActivity> implements Unbinder {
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
      target.text_each = null;
    }
  }
}
