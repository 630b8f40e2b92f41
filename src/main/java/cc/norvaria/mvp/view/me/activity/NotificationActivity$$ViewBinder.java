/*
 * Looks up four required views and assigns them to the notification screen's tab strip, pager and
 * two marker text fields. The returned unbinder clears exactly those four fields. No listeners are
 * attached here, so unbinding only drops the references.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class NotificationActivity$$ViewBinder<T extends cc.norvaria.mvp.view.me.activity.NotificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout. castView does the same on a type mismatch, so a layout change shows up as an error
    // at bind time.
    view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
    target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_new_coach_dut, "field 'tv_new_coach_dut'");
    target.tv_new_coach_dut = finder.castView(view, R.id.tv_new_coach_dut, "field 'tv_new_coach_dut'");
    view = finder.findRequiredView(source, R.id.tv_new_praise_dut, "field 'tv_new_praise_dut'");
    target.tv_new_praise_dut = finder.castView(view, R.id.tv_new_praise_dut, "field 'tv_new_praise_dut'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.me.activity.NotificationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewpagerTab = null;
      target.viewpager = null;
      target.tv_new_coach_dut = null;
      target.tv_new_praise_dut = null;
    }
  }
}
