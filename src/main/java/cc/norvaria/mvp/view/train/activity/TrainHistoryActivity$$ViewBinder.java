/*
 * Binds the views of TrainHistoryActivity's layout into its fields and wires clicks on the text_go
 * view to onClickView, then undoes both on unbind. bind looks up each id in source, casts the view
 * into the matching activity field, and records the text_go view in the InnerUnbinder it returns.
 * unbind nulls the same fields and removes that click listener. bind must run before unbind, and
 * unbind may run only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.xRecyclerView;

public class TrainHistoryActivity$$ViewBinder<T extends TrainHistoryActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can hold textGoView before the click listener is
    // attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks the id, so every field bound here is non-null
    // after bind. The quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.relative_data_null, "field 'relativeDataNull'");
    target.relativeDataNull = finder.castView(view, R.id.relative_data_null, "field 'relativeDataNull'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.text_day_all, "field 'text_day_all'");
    target.text_day_all = finder.castView(view, R.id.text_day_all, "field 'text_day_all'");
    view = finder.findRequiredView(source, R.id.text_kcal_all, "field 'text_kcal_all'");
    target.text_kcal_all = finder.castView(view, R.id.text_kcal_all, "field 'text_kcal_all'");
    view = finder.findRequiredView(source, R.id.text_trimp_all, "field 'text_trimp_all'");
    target.text_trimp_all = finder.castView(view, R.id.text_trimp_all, "field 'text_trimp_all'");
    view = finder.findRequiredView(source, R.id.text_time_hour, "field 'text_time_hour'");
    target.text_time_hour = finder.castView(view, R.id.text_time_hour, "field 'text_time_hour'");
    view = finder.findRequiredView(source, R.id.text_dw_hour, "field 'text_dw_hour'");
    target.text_dw_hour = finder.castView(view, R.id.text_dw_hour, "field 'text_dw_hour'");
    view = finder.findRequiredView(source, R.id.text_time_min, "field 'text_time_min'");
    target.text_time_min = finder.castView(view, R.id.text_time_min, "field 'text_time_min'");
    view = finder.findRequiredView(source, R.id.text_dw_min, "field 'text_dw_min'");
    target.text_dw_min = finder.castView(view, R.id.text_dw_min, "field 'text_dw_min'");
    view = finder.findRequiredView(source, R.id.linear_data_all, "field 'linear_data_all'");
    target.linear_data_all = finder.castView(view, R.id.linear_data_all, "field 'linear_data_all'");
    // The clicked view is kept in the unbinder rather than in an activity field, because unbind
    // needs it later to detach the listener.
    view = finder.findRequiredView(source, R.id.text_go, "method 'onClickView'");
    unbinder.textGoView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrainHistoryActivity> implements Unbinder {
    private T target;

    View textGoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.relativeDataNull = null;
      target.recycler_view = null;
      target.text_day_all = null;
      target.text_kcal_all = null;
      target.text_trimp_all = null;
      target.text_time_hour = null;
      target.text_dw_hour = null;
      target.text_time_min = null;
      target.text_dw_min = null;
      target.linear_data_all = null;
      // Detaching the listener drops the anonymous listener's reference to target, so the view no
      // longer keeps the activity reachable.
      this.textGoView.setOnClickListener(null);
    }
  }
}
