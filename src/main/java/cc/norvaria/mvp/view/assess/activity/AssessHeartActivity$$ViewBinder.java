/*
 * Binds AssessHeartActivity's six view fields from layout ids and clears them again on unbind.
 * bind looks up each view through the Finder and casts it into the target's field. It then returns
 * an InnerUnbinder that holds the target. Calling unbind on that object nulls the same six fields
 * and drops the reference, so the activity must not touch these fields afterwards.
 */
package cc.norvaria.mvp.view.assess.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class AssessHeartActivity$$ViewBinder<T extends AssessHeartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field if the id is missing from the layout.
    // A removed view therefore breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.assess_resting, "field 'assessResting'");
    // castView checks the found view against the field's type, TextView or LinearLayout, and
    // reports the id and field description if the type doesn't match.
    target.assessResting = finder.castView(view, R.id.assess_resting, "field 'assessResting'");
    view = finder.findRequiredView(source, R.id.heart_assess1, "field 'heartAssess1'");
    target.heartAssess1 = finder.castView(view, R.id.heart_assess1, "field 'heartAssess1'");
    view = finder.findRequiredView(source, R.id.assess_run, "field 'assessRun'");
    target.assessRun = finder.castView(view, R.id.assess_run, "field 'assessRun'");
    view = finder.findRequiredView(source, R.id.heart_assess2, "field 'heartAssess2'");
    target.heartAssess2 = finder.castView(view, R.id.heart_assess2, "field 'heartAssess2'");
    view = finder.findRequiredView(source, R.id.assess_runfour, "field 'assessRunfour'");
    target.assessRunfour = finder.castView(view, R.id.assess_runfour, "field 'assessRunfour'");
    view = finder.findRequiredView(source, R.id.heart_assess3, "field 'heartAssess3'");
    target.heartAssess3 = finder.castView(view, R.id.heart_assess3, "field 'heartAssess3'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AssessHeartActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind sets, or a view reference outlives the unbind.
     */
    protected void unbind(T target) {
      target.assessResting = null;
      target.heartAssess1 = null;
      target.assessRun = null;
      target.heartAssess2 = null;
      target.assessRunfour = null;
      target.heartAssess3 = null;
    }
  }
}
