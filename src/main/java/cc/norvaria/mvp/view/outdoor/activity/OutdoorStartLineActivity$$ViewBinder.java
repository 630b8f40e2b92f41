/*
 * Binds the start-line activity's empty-state text and route list fields to their views by id, and
 * returns an unbinder that sets both back to null. bind fills the fields through the finder. The
 * InnerUnbinder keeps the target until unbind is called, and it may be called only once.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class OutdoorStartLineActivity$$ViewBinder<T extends OutdoorStartLineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    OutdoorStartLineActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    view = (View) finder.findRequiredView(source, R.id.lv_data, "field 'lvData'");
    target.lvData = (ListView) finder.castView(view, R.id.lv_data, "field 'lvData'");
    return unbinder;
  }

  protected OutdoorStartLineActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OutdoorStartLineActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OutdoorStartLineActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is cleared after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvNodata = null;
      target.lvData = null;
    }
  }
}
