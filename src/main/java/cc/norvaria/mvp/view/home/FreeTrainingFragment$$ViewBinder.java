/*
 * Wires FreeTrainingFragment's views from a layout. bind finds each required view by id, stores
 * the two layouts in the fragment's fields, and gives the two click views debounced listeners that
 * forward to the fragment's onClick. The returned InnerUnbinder keeps those click views so that
 * unbind can later clear the fields and detach the listeners, and it allows only one unbind.
 */
package cc.norvaria.mvp.view.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class FreeTrainingFragment$$ViewBinder<T extends FreeTrainingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.relative_data_null, "field 'relativeDataNull'");
    target.relativeDataNull = (RelativeLayout) finder.castView(view, R.id.relative_data_null, "field 'relativeDataNull'");
    view = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.mainView = (LinearLayout) finder.castView(view, R.id.main_view, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.free_normal, "method 'onClick'");
    // Kept only so unbind can remove this listener later.
    unbinder.freeNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.free_offline, "method 'onClick'");
    unbinder.freeOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FreeTrainingFragment> implements Unbinder {
    private T target;

    View freeNormalView;

    View freeOfflineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.relativeDataNull = null;
      target.mainView = null;

      // Listeners are removed through the stored views rather than through the fragment, since the
      // fragment has no field for these two views.
      freeNormalView.setOnClickListener(null);

      freeOfflineView.setOnClickListener(null);
    }
  }
}
