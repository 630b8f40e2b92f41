/*
 * Connects the fragment's fourteen annotated view fields to views in an inflated layout and later
 * clears them. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it on the target. It then returns an InnerUnbinder holding the same target.
 * Calling unbind on that object sets the same fourteen fields back to null and drops the target,
 * so one bind is followed by at most one unbind.
 */
package cc.norvaria.mvp.view.outdoor.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class SportsChartFragment$$ViewBinder<T extends cc.norvaria.mvp.view.outdoor.fragment.SportsChartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first and returned at the end; it keeps only the target reference, not the views
    // found below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every pair below has the same two steps. findRequiredView fails with an exception naming the
    // quoted field when the id is absent from source, and castView converts the View to the
    // field's declared type. A layout change to any of these ids or widget types therefore
    // surfaces here, at bind time.
    view = finder.findRequiredView(source, R.id.line_chart_speed, "field 'lineChartSpeed'");
    target.lineChartSpeed = finder.castView(view, R.id.line_chart_speed, "field 'lineChartSpeed'");
    view = finder.findRequiredView(source, R.id.text_speed_max, "field 'textSpeedMax'");
    target.textSpeedMax = finder.castView(view, R.id.text_speed_max, "field 'textSpeedMax'");
    view = finder.findRequiredView(source, R.id.text_speed_avg, "field 'textSpeedAvg'");
    target.textSpeedAvg = finder.castView(view, R.id.text_speed_avg, "field 'textSpeedAvg'");
    view = finder.findRequiredView(source, R.id.line_chart_step, "field 'lineChartStep'");
    target.lineChartStep = finder.castView(view, R.id.line_chart_step, "field 'lineChartStep'");
    view = finder.findRequiredView(source, R.id.text_step_max, "field 'textStepMax'");
    target.textStepMax = finder.castView(view, R.id.text_step_max, "field 'textStepMax'");
    view = finder.findRequiredView(source, R.id.text_step_avg, "field 'textStepAvg'");
    target.textStepAvg = finder.castView(view, R.id.text_step_avg, "field 'textStepAvg'");
    view = finder.findRequiredView(source, R.id.line_chart_altitude, "field 'lineChartAltitude'");
    target.lineChartAltitude = finder.castView(view, R.id.line_chart_altitude, "field 'lineChartAltitude'");
    view = finder.findRequiredView(source, R.id.text_altitude_max, "field 'textAltitudeMax'");
    target.textAltitudeMax = finder.castView(view, R.id.text_altitude_max, "field 'textAltitudeMax'");
    view = finder.findRequiredView(source, R.id.text_altitude_avg, "field 'textAltitudeAvg'");
    target.textAltitudeAvg = finder.castView(view, R.id.text_altitude_avg, "field 'textAltitudeAvg'");
    view = finder.findRequiredView(source, R.id.ll_step_layout, "field 'llStepLayout'");
    target.llStepLayout = finder.castView(view, R.id.ll_step_layout, "field 'llStepLayout'");
    view = finder.findRequiredView(source, R.id.view_speed, "field 'viewSpeed'");
    target.viewSpeed = finder.castView(view, R.id.view_speed, "field 'viewSpeed'");
    view = finder.findRequiredView(source, R.id.view_step, "field 'viewStep'");
    target.viewStep = finder.castView(view, R.id.view_step, "field 'viewStep'");
    view = finder.findRequiredView(source, R.id.view_altitude, "field 'viewAltitude'");
    target.viewAltitude = finder.castView(view, R.id.view_altitude, "field 'viewAltitude'");
    view = finder.findRequiredView(source, R.id.heart_section_view, "field 'heart_section_view'");
    target.heart_section_view = finder.castView(view, R.id.heart_section_view, "field 'heart_section_view'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return an InnerUnbinder subtype that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.outdoor.fragment.SportsChartFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws rather than clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what lets the guard above detect a repeated call.
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned; a field added to bind but not here stays
     * referenced after unbinding.
     */
    protected void unbind(T target) {
      target.lineChartSpeed = null;
      target.textSpeedMax = null;
      target.textSpeedAvg = null;
      target.lineChartStep = null;
      target.textStepMax = null;
      target.textStepAvg = null;
      target.lineChartAltitude = null;
      target.textAltitudeMax = null;
      target.textAltitudeAvg = null;
      target.llStepLayout = null;
      target.viewSpeed = null;
      target.viewStep = null;
      target.viewAltitude = null;
      target.heart_section_view = null;
    }
  }
}
