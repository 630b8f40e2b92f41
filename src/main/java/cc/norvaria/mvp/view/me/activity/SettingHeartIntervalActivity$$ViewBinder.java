/*
 * Looks up the four views that SettingHeartIntervalActivity needs through Butter Knife's Finder,
 * casts each one to its field type and stores it on the target, then returns an unbinder that
 * clears the same four fields. Every lookup uses findRequiredView, so a layout missing any of
 * these ids makes binding fail rather than leaving a field null.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.switchbutton.SwitchButton;

public class SettingHeartIntervalActivity$$ViewBinder<T extends SettingHeartIntervalActivity> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from createUnbinder, so a subclass can return its own InnerUnbinder that
    // clears more fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'btn_switch'");
    target.btn_switch = finder.castView(view, R.id.btn_switch, "field 'btn_switch'");
    view = finder.findRequiredView(source, R.id.fl_data, "field 'fl_data'");
    target.fl_data = finder.castView(view, R.id.fl_data, "field 'fl_data'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SettingHeartIntervalActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what marks the bindings as cleared for the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.btn_switch = null;
      target.fl_data = null;
      target.tv_info = null;
      target.lv_data = null;
    }
  }
}
