/*
 * Fills the eight view fields of a SportsPathFragment from the inflated layout by resource id, and
 * returns an Unbinder that clears them again. Each view is first looked up as required and then
 * cast to the field's declared type, so a missing id or a wrong view class stops binding with an
 * error that names the field. The Unbinder keeps the target until unbind is called, and unbind
 * works only once.
 */
package cc.norvaria.mvp.view.outdoor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.outdoor.path.SportTrailView;

import com.amap.api.maps.MapView;

public class SportsPathFragment$$ViewBinder<T extends SportsPathFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and holds the target, so a subclass can swap in its
    // own Unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error; castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_report_distance, "field 'tvReportDistance'");
    target.tvReportDistance = finder.castView(view, R.id.tv_report_distance, "field 'tvReportDistance'");
    view = finder.findRequiredView(source, R.id.tv_report_start_time, "field 'tvReportStartTime'");
    target.tvReportStartTime = finder.castView(view, R.id.tv_report_start_time, "field 'tvReportStartTime'");
    view = finder.findRequiredView(source, R.id.tv_report_pace_name, "field 'tvReportPaceName'");
    target.tvReportPaceName = finder.castView(view, R.id.tv_report_pace_name, "field 'tvReportPaceName'");
    view = finder.findRequiredView(source, R.id.tv_report_total_time, "field 'tvReportTotalTime'");
    target.tvReportTotalTime = finder.castView(view, R.id.tv_report_total_time, "field 'tvReportTotalTime'");
    view = finder.findRequiredView(source, R.id.tv_report_kcal, "field 'tvReportKcal'");
    target.tvReportKcal = finder.castView(view, R.id.tv_report_kcal, "field 'tvReportKcal'");
    view = finder.findRequiredView(source, R.id.tv_report_pace, "field 'tvReportPace'");
    target.tvReportPace = finder.castView(view, R.id.tv_report_pace, "field 'tvReportPace'");
    view = finder.findRequiredView(source, R.id.sport_trail_view, "field 'sportTrailView'");
    target.sportTrailView = finder.castView(view, R.id.sport_trail_view, "field 'sportTrailView'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass may override this to return an InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SportsPathFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so a second unbind call lands here and throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each of the eight bound fields back to null so the fragment stops referencing the
     * destroyed views.
     */
    protected void unbind(T target) {
      target.mapView = null;
      target.tvReportDistance = null;
      target.tvReportStartTime = null;
      target.tvReportPaceName = null;
      target.tvReportTotalTime = null;
      target.tvReportKcal = null;
      target.tvReportPace = null;
      target.sportTrailView = null;
    }
  }
}
