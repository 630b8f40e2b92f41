/*
 * Binds the list view, the search text and the empty-state layout of the new-club screen into the
 * target's fields. bind looks up each required view in the source by id and casts it into the
 * matching field. The returned unbinder clears those fields. It may run only once, because target
 * is nulled and a second call throws.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class ClubNewActivity$$ViewBinder<T extends ClubNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.text_each, "field 'text_each'");
    target.text_each = finder.castView(view, R.id.text_each, "field 'text_each'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
    // No click handler is bound here; the activity attaches its own listener to text_each in
    // initView.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClubNewActivity> implements Unbinder {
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

    /**
     * Only field references are cleared, because this binder attached no listeners.
     */
    protected void unbind(T target) {
      target.listview = null;
      target.text_each = null;
      target.linear_null = null;

    }
  }
}
