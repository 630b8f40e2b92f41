/*
 * Connects SportsInfoFragment's eleven TextView fields to the views in its layout and later clears
 * them. bind looks up each view by id in the source and casts it into the matching field. It
 * returns an InnerUnbinder that holds the fragment. Calling unbind on that object once sets every
 * bound field back to null.
 */
package cc.norvaria.mvp.view.outdoor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class SportsInfoFragment$$ViewBinder<T extends cc.norvaria.mvp.view.outdoor.fragment.SportsInfoFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and returned at the end; it keeps a reference to target until
    // unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from source,
    // so every view in this list must exist in the layout; castView then converts it to the
    // field's declared TextView type.
    view = finder.findRequiredView(source, R.id.tv_report_info_distance, "field 'tvReportInfoDistance'");
    target.tvReportInfoDistance = finder.castView(view, R.id.tv_report_info_distance, "field 'tvReportInfoDistance'");

    view = finder.findRequiredView(source, R.id.tv_report_info_start_time, "field 'tvReportInfoStartTime'");
    target.tvReportInfoStartTime = finder.castView(view, R.id.tv_report_info_start_time, "field 'tvReportInfoStartTime'");

    view = finder.findRequiredView(source, R.id.tv_vag_pace, "field 'tvVagPace'");
    target.tvVagPace = finder.castView(view, R.id.tv_vag_pace, "field 'tvVagPace'");

    view = finder.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'");
    target.tvTotalTime = finder.castView(view, R.id.tv_total_time, "field 'tvTotalTime'");

    view = finder.findRequiredView(source, R.id.tv_vag_speed, "field 'tvVagSpeed'");
    target.tvVagSpeed = finder.castView(view, R.id.tv_vag_speed, "field 'tvVagSpeed'");

    view = finder.findRequiredView(source, R.id.tv_vag_kcal, "field 'tvVagKcal'");
    target.tvVagKcal = finder.castView(view, R.id.tv_vag_kcal, "field 'tvVagKcal'");

    view = finder.findRequiredView(source, R.id.tv_vag_heart, "field 'tvVagHeart'");
    target.tvVagHeart = finder.castView(view, R.id.tv_vag_heart, "field 'tvVagHeart'");

    view = finder.findRequiredView(source, R.id.tv_vag_breath, "field 'tvVagBreath'");
    target.tvVagBreath = finder.castView(view, R.id.tv_vag_breath, "field 'tvVagBreath'");

    view = finder.findRequiredView(source, R.id.tv_total_altitude, "field 'tvTotalAltitude'");
    target.tvTotalAltitude = finder.castView(view, R.id.tv_total_altitude, "field 'tvTotalAltitude'");

    view = finder.findRequiredView(source, R.id.tv_step, "field 'tvStep'");
    target.tvStep = finder.castView(view, R.id.tv_step, "field 'tvStep'");

    view = finder.findRequiredView(source, R.id.tv_step_info, "field 'tvStepInfo'");
    target.tvStepInfo = finder.castView(view, R.id.tv_step_info, "field 'tvStepInfo'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subtype that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SportsInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and marks this unbinder as spent.
      target = null;
    }

    /**
     * Clears the same eleven fields that bind assigned, so the fragment stops holding the old view
     * hierarchy.
     */
    protected void unbind(T target) {
      target.tvReportInfoDistance = null;
      target.tvReportInfoStartTime = null;
      target.tvVagPace = null;
      target.tvTotalTime = null;
      target.tvVagSpeed = null;
      target.tvVagKcal = null;
      target.tvVagHeart = null;
      target.tvVagBreath = null;
      target.tvTotalAltitude = null;
      target.tvStep = null;
      target.tvStepInfo = null;
    }
  }
}
