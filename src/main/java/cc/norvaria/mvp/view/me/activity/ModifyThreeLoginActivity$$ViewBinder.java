/*
 * Wires the views of ModifyThreeLoginActivity. bind looks up each required view in source by id
 * and casts it into the matching field on the target. For bt_login and tv_send_sms it also
 * installs a click listener that forwards to target.onClickView. The returned InnerUnbinder keeps
 * those two clickable views so that unbind can detach their listeners and then null all four
 * fields, and it can be used once.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class ModifyThreeLoginActivity$$ViewBinder<T extends cc.norvaria.mvp.view.me.activity.ModifyThreeLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description when the layout has no such id, so a
    // missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onClickView'");
    target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'");
    // Kept on the unbinder so that unbind can clear this view's listener without reading the
    // target's field.
    unbinder.btLoginView = view;
    // The debouncing listener ignores a second click that lands right after the first, so a quick
    // double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    // These two views get no listener, so the unbinder stores no reference to them.
    view = finder.findRequiredView(source, R.id.ll_change_phone, "field 'll_change_phone'");
    target.ll_change_phone = finder.castView(view, R.id.ll_change_phone, "field 'll_change_phone'");
    view = finder.findRequiredView(source, R.id.edit_sms_num, "field 'edit_sms_num'");
    target.edit_sms_num = finder.castView(view, R.id.edit_sms_num, "field 'edit_sms_num'");
    view = finder.findRequiredView(source, R.id.tv_send_sms, "field 'tv_send_sms' and method 'onClickView'");
    target.tv_send_sms = finder.castView(view, R.id.tv_send_sms, "field 'tv_send_sms'");
    unbinder.tvSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.me.activity.ModifyThreeLoginActivity> implements Unbinder {
    private T target;

    View btLoginView;

    View tvSendSmsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the "still bound" flag. The first unbind nulls it, so a second call
      // throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      btLoginView.setOnClickListener(null);
      target.bt_login = null;
      target.ll_change_phone = null;
      target.edit_sms_num = null;
      tvSendSmsView.setOnClickListener(null);
      target.tv_send_sms = null;
    }
  }
}
