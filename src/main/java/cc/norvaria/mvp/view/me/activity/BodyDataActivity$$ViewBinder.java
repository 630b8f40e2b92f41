/*
 * Binds BodyDataActivity's views by resource id and sends their clicks to the activity's
 * onClickView. bind looks up each required view in source and casts it into the matching field.
 * For clickable views it also attaches a debouncing listener and records the view in an
 * InnerUnbinder. unbind later clears those listeners and nulls the fields. The returned unbinder
 * must be kept and called once, because a second unbind throws.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.HorizontalSelectorView;

public class BodyDataActivity$$ViewBinder<T extends cc.norvaria.mvp.view.me.activity.BodyDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as it is bound;
    // createUnbinder lets a subclass supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in source, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_body_height, "field 'tvHeightValue'");
    target.tvHeightValue = finder.castView(view, R.id.tv_body_height, "field 'tvHeightValue'");
    view = finder.findRequiredView(source, R.id.tv_body_weight, "field 'tvWeightValue'");
    target.tvWeightValue = finder.castView(view, R.id.tv_body_weight, "field 'tvWeightValue'");
    view = finder.findRequiredView(source, R.id.design_bottom_sheet, "field 'bottomSheet'");
    // bottomSheet is declared as a plain View, so it is assigned without a cast.
    target.bottomSheet = view;
    view = finder.findRequiredView(source, R.id.ruler_height, "field 'hsHeight'");
    target.hsHeight = finder.castView(view, R.id.ruler_height, "field 'hsHeight'");
    view = finder.findRequiredView(source, R.id.tv_bodydataok, "field 'tvOk' and method 'onClickView'");
    target.tvOk = finder.castView(view, R.id.tv_bodydataok, "field 'tvOk'");
    unbinder.tvOkView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onClickView.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickView(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bodydatacancel, "field 'tvCancel' and method 'onClickView'");
    target.tvCancel = finder.castView(view, R.id.tv_bodydatacancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickView(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bottom_data, "field 'tvBottomData'");
    target.tvBottomData = finder.castView(view, R.id.tv_bottom_data, "field 'tvBottomData'");
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onClickView'");
    target.rlHeight = finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    unbinder.rlHeightView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickView(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onClickView'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    unbinder.rlWeightView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickView(view);
        }
      });
    // The title-bar text view has no field in the activity; it is bound only for its click and is
    // kept in the unbinder so that listener can be removed.
    view = finder.findRequiredView(source, R.id.base_title_right_textView, "method 'onClickView'");
    unbinder.baseTitleRightView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickView(view);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.me.activity.BodyDataActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; setting it to null afterwards is what makes a second unbind
     * throw.
     */
    private T target;

    /**
     * The clickable views are held here because their listeners must be detached on unbind, and
     * baseTitleRightView has no field on target to reach it through.
     */
    View tvOkView;

    View tvCancelView;

    View rlHeightView;

    View rlWeightView;

    View baseTitleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared on the stored views, not through target's fields, which are nulled in
     * the same pass.
     */
    protected void unbind(T target) {
      target.tvHeightValue = null;
      target.tvWeightValue = null;
      target.bottomSheet = null;
      target.hsHeight = null;
      tvOkView.setOnClickListener(null);
      target.tvOk = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      target.tvBottomData = null;
      rlHeightView.setOnClickListener(null);
      target.rlHeight = null;
      rlWeightView.setOnClickListener(null);
      target.rlWeight = null;
      baseTitleRightView.setOnClickListener(null);
    }
  }
}
