/*
 * Connects the activity's list field to its layout view, and clears it again. bind looks up the
 * view with id listview, casts it to WaterDropListView and stores it in the target. The returned
 * unbinder keeps the target. Its first unbind call nulls the field and drops the target, and a
 * second call throws IllegalStateException.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.waterdroplistview.view.WaterDropListView;

public class InformationListActivity$$ViewBinder<T extends InformationListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (WaterDropListView) finder.castView(view, R.id.listview, "field 'listview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InformationListActivity> implements Unbinder {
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
      target.listview = null;
    }
  }
}
