/*
 * Binds the report activity's tab strip and pager fields to their views by id, and returns an
 * unbinder that sets them back to null. bind fills both fields through the finder. The returned
 * InnerUnbinder keeps the target until unbind is called, and it may be called only once.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.viewPager.MyViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class OutdoorSportsReportActivity$$ViewBinder<T extends OutdoorSportsReportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    OutdoorSportsReportActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.viewpager_tab, "field 'smartTabLayout'");
    target.smartTabLayout = (SmartTabLayout) finder.castView(view, R.id.viewpager_tab, "field 'smartTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (MyViewPager) finder.castView(view, R.id.viewpager, "field 'viewPager'");
    return unbinder;
  }

  protected OutdoorSportsReportActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OutdoorSportsReportActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OutdoorSportsReportActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is cleared after the first one. Subclasses override
      // the protected unbind(T) to clear extra fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.smartTabLayout = null;
      target.viewPager = null;
    }
  }
}
