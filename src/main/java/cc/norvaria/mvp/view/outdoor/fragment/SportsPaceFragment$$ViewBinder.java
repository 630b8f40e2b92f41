/*
 * Connects SportsPaceFragment's chart, three pace TextViews and two LinearLayout containers to
 * their views by id. It returns an InnerUnbinder that nulls those six fields once, when unbind is
 * called.
 */
package cc.norvaria.mvp.view.outdoor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.github.mikephil.charting.charts.BarChart;

public class SportsPaceFragment$$ViewBinder<T extends cc.norvaria.mvp.view.outdoor.fragment.SportsPaceFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field description if the id is absent from source;
    // barChart is cast to the library BarChart type and the two containers to LinearLayout.
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.bar_chart, "field 'barChart'");

    view = finder.findRequiredView(source, R.id.tv_pace_fast, "field 'tvPaceFast'");
    target.tvPaceFast = finder.castView(view, R.id.tv_pace_fast, "field 'tvPaceFast'");

    view = finder.findRequiredView(source, R.id.tv_pace_avg, "field 'tvPaceAvg'");
    target.tvPaceAvg = finder.castView(view, R.id.tv_pace_avg, "field 'tvPaceAvg'");

    view = finder.findRequiredView(source, R.id.tv_pace_slow, "field 'tvPaceSlow'");
    target.tvPaceSlow = finder.castView(view, R.id.tv_pace_slow, "field 'tvPaceSlow'");

    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");

    view = finder.findRequiredView(source, R.id.pll_data, "field 'pllData'");
    target.pllData = finder.castView(view, R.id.pll_data, "field 'pllData'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SportsPaceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; after the first call target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields bind set, so the fragment no longer references the old views.
     */
    protected void unbind(T target) {
      target.barChart = null;
      target.tvPaceFast = null;
      target.tvPaceAvg = null;
      target.tvPaceSlow = null;
      target.llNoData = null;
      target.pllData = null;
    }
  }
}
