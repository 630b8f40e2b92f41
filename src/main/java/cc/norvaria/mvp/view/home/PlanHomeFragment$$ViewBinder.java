/*
 * Connects a PlanHomeFragment to its layout. bind finds each view field by its resource id, casts
 * it to the field's type and assigns it. It gives the add icon a debounced click listener that
 * forwards to the fragment's onClick. The returned InnerUnbinder keeps the target and the icon
 * view, so unbind can later null every bound field and remove the listener.
 */
package cc.norvaria.mvp.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.weekCalendar.WeekCalendar;

public class PlanHomeFragment$$ViewBinder<T extends PlanHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.weekCalendar, "field 'weekCalendar'");
    target.weekCalendar = finder.castView(view, R.id.weekCalendar, "field 'weekCalendar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.my_linear, "field 'myLinear'");
    target.myLinear = finder.castView(view, R.id.my_linear, "field 'myLinear'");
    view = finder.findRequiredView(source, R.id.relative_data_null, "field 'relativeDataNull'");
    target.relativeDataNull = finder.castView(view, R.id.relative_data_null, "field 'relativeDataNull'");
    view = finder.findRequiredView(source, R.id.text_title_name, "field 'text_title_name'");
    target.text_title_name = finder.castView(view, R.id.text_title_name, "field 'text_title_name'");
    // The assignment inside the call leaves view holding the icon; the next two steps store it in
    // the unbinder and give it the click listener.
    target.ic_img_train_plan_add = finder.castView(view = finder.findRequiredView(source, R.id.ic_img_train_plan_add, "field 'ic_img_train_plan_add' and method 'onClick'"), R.id.ic_img_train_plan_add, "field 'ic_img_train_plan_add'");
    unbinder.icImgTrainPlanAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_top = view;
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can override it to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PlanHomeFragment> implements Unbinder {
    private T target;

    View icImgTrainPlanAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already nulled and throws, so each unbinder clears its bindings
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.weekCalendar = null;
      target.mRecyclerView = null;
      target.myLinear = null;
      target.relativeDataNull = null;
      target.text_title_name = null;
      // The listener is removed through the view the unbinder saved, because
      // target.ic_img_train_plan_add is nulled on the next line.
      icImgTrainPlanAddView.setOnClickListener(null);
      target.ic_img_train_plan_add = null;
      target.view_top = null;
    }
  }
}
