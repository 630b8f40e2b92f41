/*
 * Binds twelve views from the outdoor settings layout into OutdoorSettingDialog's fields by
 * resource id, and clears them again on unbind. bind looks up each view and casts it to its field
 * type. If a view is absent or of the wrong type, the quoted field description appears in the
 * error message. The returned InnerUnbinder holds the target until unbind runs once.
 */
package cc.norvaria.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class OutdoorSettingDialog$$ViewBinder<T extends OutdoorSettingDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through the overridable createUnbinder hook.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.ll_open_void, "field 'llOpenVoid'");
    target.llOpenVoid = (LinearLayout) finder.castView(view, R.id.ll_open_void, "field 'llOpenVoid'");
    view = finder.findRequiredView(source, R.id.ll_auto_pause, "field 'llAutoPause'");
    target.llAutoPause = (LinearLayout) finder.castView(view, R.id.ll_auto_pause, "field 'llAutoPause'");
    view = finder.findRequiredView(source, R.id.ll_screen_light, "field 'llScreenLight'");
    target.llScreenLight = (LinearLayout) finder.castView(view, R.id.ll_screen_light, "field 'llScreenLight'");
    view = finder.findRequiredView(source, R.id.tv_void_set, "field 'tvVoidSet'");
    // tvVoidSet and tvPermission are declared as plain View, so no cast is needed.
    target.tvVoidSet = view;
    view = finder.findRequiredView(source, R.id.tv_permission, "field 'tvPermission'");
    target.tvPermission = view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.ib_void, "field 'ibVoid'");
    target.ibVoid = (CheckBox) finder.castView(view, R.id.ib_void, "field 'ibVoid'");
    view = finder.findRequiredView(source, R.id.ib_auto, "field 'ibAuto'");
    target.ibAuto = (CheckBox) finder.castView(view, R.id.ib_auto, "field 'ibAuto'");
    view = finder.findRequiredView(source, R.id.ib_screen, "field 'ibScreen'");
    target.ibScreen = (CheckBox) finder.castView(view, R.id.ib_screen, "field 'ibScreen'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.ib_alarm, "field 'ibAlarm'");
    target.ibAlarm = (CheckBox) finder.castView(view, R.id.ib_alarm, "field 'ibAlarm'");
    view = finder.findRequiredView(source, R.id.ll_heart_alarm, "field 'llHeartAlarm'");
    target.llHeartAlarm = (LinearLayout) finder.castView(view, R.id.ll_heart_alarm, "field 'llHeartAlarm'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @SuppressWarnings("WeakerAccess")
  protected static class InnerUnbinder<T extends OutdoorSettingDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the cleared-state check always runs: target is null after the first call, and a
     * second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field in the same order as bind, so the dialog no longer refers to its
     * views.
     */
    protected void unbind(T target) {
      target.llOpenVoid = null;
      target.llAutoPause = null;
      target.llScreenLight = null;
      target.tvVoidSet = null;
      target.tvPermission = null;
      target.tvCancel = null;
      target.ibVoid = null;
      target.ibAuto = null;
      target.ibScreen = null;
      target.rlRoot = null;
      target.ibAlarm = null;
      target.llHeartAlarm = null;
    }
  }
}
