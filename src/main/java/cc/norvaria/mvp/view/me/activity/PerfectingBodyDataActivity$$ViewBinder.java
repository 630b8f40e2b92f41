/*
 * Binds the body data screen: two selector views and two value text fields from required ids, plus
 * bt_confirm, whose clicks reach onClickView through a debouncing listener. The unbinder keeps the
 * bt_confirm view so unbind can detach that listener and clear the four fields. A second unbind
 * throws.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class PerfectingBodyDataActivity$$ViewBinder<T extends cc.norvaria.mvp.view.me.activity.PerfectingBodyDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ruler_height, "field 'rulerHeight'");
    target.rulerHeight = finder.castView(view, R.id.ruler_height, "field 'rulerHeight'");
    view = finder.findRequiredView(source, R.id.tv_info_height_value, "field 'tvHeightValue'");
    target.tvHeightValue = finder.castView(view, R.id.tv_info_height_value, "field 'tvHeightValue'");
    view = finder.findRequiredView(source, R.id.ruler_weight, "field 'rulerWeight'");
    target.rulerWeight = finder.castView(view, R.id.ruler_weight, "field 'rulerWeight'");
    view = finder.findRequiredView(source, R.id.tv_info_weight_value, "field 'tvWeightValue'");
    target.tvWeightValue = finder.castView(view, R.id.tv_info_weight_value, "field 'tvWeightValue'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClickView'");
    unbinder.btConfirmView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.me.activity.PerfectingBodyDataActivity> implements Unbinder {
    private T target;
    /**
     * Held only so unbind can reach the confirm button, which has no field on the activity.
     */
    View btConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rulerHeight = null;
      target.tvHeightValue = null;
      target.rulerWeight = null;
      target.tvWeightValue = null;

      // Clearing the listener drops the anonymous listener's reference to the activity.
      btConfirmView.setOnClickListener(null);
    }
  }
}
