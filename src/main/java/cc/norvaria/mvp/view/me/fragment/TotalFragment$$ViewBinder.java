/*
 * Binds the five total-value text views of a TotalFragment (training, running, walking, cycling
 * and climbing) by id. It returns an unbinder that clears the same five fields.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

// Generated code from Butter Knife. Do not modify!
public class TotalFragment$$ViewBinder<T extends TotalFragment> implements ViewBinder<T> {
  /**
   * Each view is required: an id absent from the layout, or a view that is not a TextView, stops
   * binding with an error naming the field. A partly bound fragment is never handed back.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_training_value, "field 'tvTrainingValue'");
    target.tvTrainingValue = finder.castView(view, R.id.tv_training_value, "field 'tvTrainingValue'");
    view = finder.findRequiredView(source, R.id.tv_running_value, "field 'tvRunningValue'");
    target.tvRunningValue = finder.castView(view, R.id.tv_running_value, "field 'tvRunningValue'");
    view = finder.findRequiredView(source, R.id.tv_walking_value, "field 'tvWalkingValue'");
    target.tvWalkingValue = finder.castView(view, R.id.tv_walking_value, "field 'tvWalkingValue'");
    view = finder.findRequiredView(source, R.id.tv_cycling_value, "field 'tvCyclingValue'");
    target.tvCyclingValue = finder.castView(view, R.id.tv_cycling_value, "field 'tvCyclingValue'");
    view = finder.findRequiredView(source, R.id.tv_climbing_value, "field 'tvClimbingValue'");
    target.tvClimbingValue = finder.castView(view, R.id.tv_climbing_value, "field 'tvClimbingValue'");
    return unbinder;
  }

  /**
   * This method is protected, so a subclass of this binder can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TotalFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: target is nulled after the fields are cleared, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.tvTrainingValue = null;
      target.tvRunningValue = null;
      target.tvWalkingValue = null;
      target.tvCyclingValue = null;
      target.tvClimbingValue = null;
    }
  }
}
