/*
 * Connects a MovementFragment to its inflated layout. bind looks up each required view by resource
 * id and casts it into the matching target field. For every clickable view it also attaches a
 * debouncing listener that forwards to the target's single onClick. Those clickable views are
 * recorded on an InnerUnbinder, made through createUnbinder, and bind returns that unbinder to the
 * caller. Calling unbind on it once nulls every field bind assigned and detaches every listener it
 * attached. A second call throws IllegalStateException, because the stored target has by then been
 * set to null.
 */
package cc.norvaria.mvp.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.CircleView;
import cc.norvaria.widget.HorizontalBar;

/**
 * The type bound T lets the generated code write the fragment's package-private view fields
 * directly, without reflection.
 */
public class MovementFragment$$ViewBinder<T extends MovementFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each click-bound view can be stored on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; it always holds the most recently found view until it
    // is cast or stored.
    View view;
    // findRequiredView fails with an exception that quotes this description when the id is absent
    // from source, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.linear_title, "field 'linear_title'");
    // castView converts the found view to the declared field type, here LinearLayout, and quotes
    // the field name in the error if the view is of another type.
    target.linear_title = finder.castView(view, R.id.linear_title, "field 'linear_title'");
    view = finder.findRequiredView(source, R.id.linear_data, "field 'linearData'");
    target.linearData = finder.castView(view, R.id.linear_data, "field 'linearData'");
    // The description names both the field and the method because this view is stored on the
    // target and also routed to onClick.
    view = finder.findRequiredView(source, R.id.circle_view_free, "field 'circle_view_free' and method 'onClick'");
    target.circle_view_free = finder.castView(view, R.id.circle_view_free, "field 'circle_view_free'");
    // The unbinder keeps its own reference so that unbind can clear this listener without reading
    // the target field, which it nulls separately.
    unbinder.circleViewFreeView = view;
    // The debouncing listener drops rapid repeat taps before target.onClick runs, and onClick then
    // applies its own FastClickUtil check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-bound view forwards to the same onClick, which tells the views apart by
        // calling getId on the passed view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_view_plan, "field 'circle_view_plan' and method 'onClick'");
    target.circle_view_plan = finder.castView(view, R.id.circle_view_plan, "field 'circle_view_plan'");
    unbinder.circleViewPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_view_outdoor, "field 'circle_view_outdoor' and method 'onClick'");
    target.circle_view_outdoor = finder.castView(view, R.id.circle_view_outdoor, "field 'circle_view_outdoor'");
    unbinder.circleViewOutdoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_more, "field 'imageMore' and method 'onClick'");
    target.imageMore = finder.castView(view, R.id.image_more, "field 'imageMore'");
    unbinder.imageMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_more_copy, "field 'imageMoreCopy'");
    target.imageMoreCopy = finder.castView(view, R.id.image_more_copy, "field 'imageMoreCopy'");
    view = finder.findRequiredView(source, R.id.text_title_name, "field 'text_title_name'");
    target.text_title_name = finder.castView(view, R.id.text_title_name, "field 'text_title_name'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tv_height'");
    target.tv_height = finder.castView(view, R.id.tv_height, "field 'tv_height'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    view = finder.findRequiredView(source, R.id.linear_target, "field 'linear_target' and method 'onClick'");
    target.linear_target = finder.castView(view, R.id.linear_target, "field 'linear_target'");
    unbinder.linearTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_target_mb, "field 'linear_target_mb' and method 'onClick'");
    target.linear_target_mb = finder.castView(view, R.id.linear_target_mb, "field 'linear_target_mb'");
    unbinder.linearTargetMbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_mb, "field 'text_mb'");
    target.text_mb = finder.castView(view, R.id.text_mb, "field 'text_mb'");
    view = finder.findRequiredView(source, R.id.text_mb_time, "field 'text_mb_time'");
    target.text_mb_time = finder.castView(view, R.id.text_mb_time, "field 'text_mb_time'");
    view = finder.findRequiredView(source, R.id.text_mb_jd, "field 'text_mb_jd'");
    target.text_mb_jd = finder.castView(view, R.id.text_mb_jd, "field 'text_mb_jd'");
    view = finder.findRequiredView(source, R.id.text_mb_dw, "field 'text_mb_dw'");
    target.text_mb_dw = finder.castView(view, R.id.text_mb_dw, "field 'text_mb_dw'");
    view = finder.findRequiredView(source, R.id.text_grade_level, "field 'text_grade_level'");
    target.text_grade_level = finder.castView(view, R.id.text_grade_level, "field 'text_grade_level'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar' and method 'onClick'");
    target.progress_bar = finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
    unbinder.progressBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_his, "field 'll_upload_his' and method 'onClick'");
    target.ll_upload_his = finder.castView(view, R.id.ll_upload_his, "field 'll_upload_his'");
    unbinder.llUploadHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_top is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_top = view;
    view = finder.findRequiredView(source, R.id.image_history, "field 'image_history' and method 'onClick'");
    target.image_history = finder.castView(view, R.id.image_history, "field 'image_history'");
    unbinder.imageHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_core_info, "field 'rl_core_info'");
    target.rl_core_info = finder.castView(view, R.id.rl_core_info, "field 'rl_core_info'");
    view = finder.findRequiredView(source, R.id.ll_core_root, "field 'll_core_root' and method 'onClick'");
    target.ll_core_root = finder.castView(view, R.id.ll_core_root, "field 'll_core_root'");
    unbinder.llCoreRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ig_core, "field 'ig_core'");
    target.ig_core = finder.castView(view, R.id.ig_core, "field 'ig_core'");
    view = finder.findRequiredView(source, R.id.ll_core_info, "field 'll_core_info'");
    target.ll_core_info = finder.castView(view, R.id.ll_core_info, "field 'll_core_info'");
    view = finder.findRequiredView(source, R.id.ll_core_upper, "field 'll_core_upper'");
    target.ll_core_upper = finder.castView(view, R.id.ll_core_upper, "field 'll_core_upper'");
    view = finder.findRequiredView(source, R.id.tv_core_upper_sn, "field 'tv_core_upper_sn'");
    target.tv_core_upper_sn = finder.castView(view, R.id.tv_core_upper_sn, "field 'tv_core_upper_sn'");
    view = finder.findRequiredView(source, R.id.tv_core_upper_power, "field 'tv_core_upper_power'");
    target.tv_core_upper_power = finder.castView(view, R.id.tv_core_upper_power, "field 'tv_core_upper_power'");
    view = finder.findRequiredView(source, R.id.iv_core_upper_power, "field 'iv_core_upper_power'");
    target.iv_core_upper_power = finder.castView(view, R.id.iv_core_upper_power, "field 'iv_core_upper_power'");
    view = finder.findRequiredView(source, R.id.ll_connect_core, "field 'll_connect_core'");
    target.ll_connect_core = finder.castView(view, R.id.ll_connect_core, "field 'll_connect_core'");
    // text_reach is bound only for its click; the target has no field for it, so the unbinder's
    // reference is the only one kept here.
    view = finder.findRequiredView(source, R.id.text_reach, "method 'onClick'");
    unbinder.textReachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linear_grade is also click-only, and linearGradeView is the sole handle unbind uses to
    // detach its listener.
    view = finder.findRequiredView(source, R.id.linear_grade, "method 'onClick'");
    unbinder.linearGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder must be kept by the caller; it is the only object able to clear these
    // bindings.
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder supply an InnerUnbinder subclass that clears
   * extra bindings of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the click-bound views from one bind call, and undoes exactly those
   * bindings.
   */
  protected static class InnerUnbinder<T extends MovementFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * Each View field below is set in bind only for a view given a click listener, and unbind
     * reads each of them to detach it.
     */
    View circleViewFreeView;

    View circleViewPlanView;

    View circleViewOutdoorView;

    View imageMoreView;

    View linearTargetView;

    View linearTargetMbView;

    View progressBarView;

    View llUploadHisView;

    View imageHistoryView;

    View llCoreRootView;

    View textReachView;

    View linearGradeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind lands here, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overload runs first and receives the reference as a parameter; nulling the field
      // before this call would leave nothing to clear.
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared in the order bind set them, and each view's listener is removed just
     * before its field is nulled.
     */
    protected void unbind(T target) {
      target.linear_title = null;
      target.linearData = null;
      // The listener is removed through the unbinder's own reference, so it works even though the
      // target field is nulled on the next line.
      circleViewFreeView.setOnClickListener(null);
      target.circle_view_free = null;
      circleViewPlanView.setOnClickListener(null);
      target.circle_view_plan = null;
      circleViewOutdoorView.setOnClickListener(null);
      target.circle_view_outdoor = null;
      imageMoreView.setOnClickListener(null);
      target.imageMore = null;
      target.imageMoreCopy = null;
      target.text_title_name = null;
      target.tv_height = null;
      target.tv_weight = null;
      linearTargetView.setOnClickListener(null);
      target.linear_target = null;
      linearTargetMbView.setOnClickListener(null);
      target.linear_target_mb = null;
      target.text_mb = null;
      target.text_mb_time = null;
      target.text_mb_jd = null;
      target.text_mb_dw = null;
      target.text_grade_level = null;
      progressBarView.setOnClickListener(null);
      target.progress_bar = null;
      llUploadHisView.setOnClickListener(null);
      target.ll_upload_his = null;
      target.view_top = null;
      imageHistoryView.setOnClickListener(null);
      target.image_history = null;
      target.rl_core_info = null;
      llCoreRootView.setOnClickListener(null);
      target.ll_core_root = null;
      target.ig_core = null;
      target.ll_core_info = null;
      target.ll_core_upper = null;
      target.tv_core_upper_sn = null;
      target.tv_core_upper_power = null;
      target.iv_core_upper_power = null;
      target.ll_connect_core = null;
      // text_reach and linear_grade have no target field, so only their listeners are removed.
      textReachView.setOnClickListener(null);
      linearGradeView.setOnClickListener(null);
    }
  }
}
