/*
 * Connects the mobile-change screen's layout to its activity. `bind` looks up each required view
 * by id in `source`, casts it into the matching activity field, and gives the submit button and
 * the send-code text a debounced click listener that forwards to `onClickView`. Those two clicked
 * views are also kept on the returned unbinder. Its `unbind` can then detach both listeners and
 * null all five bound fields, and it may run only once.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.DeleteEditText;

public class ModifyMobileActivity$$ViewBinder<T extends ModifyMobileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onClickView'");
    target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'");
    // Held on the unbinder so `unbind` can remove this listener through its own reference rather
    // than through the activity's field.
    unbinder.btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'edit_phone_num'");
    target.edit_phone_num = finder.castView(view, R.id.edit_phone_num, "field 'edit_phone_num'");
    view = finder.findRequiredView(source, R.id.edit_sms_num, "field 'edit_sms_num'");
    target.edit_sms_num = finder.castView(view, R.id.edit_sms_num, "field 'edit_sms_num'");
    view = finder.findRequiredView(source, R.id.tv_send_sms, "field 'tv_send_sms' and method 'onClickView'");
    target.tv_send_sms = finder.castView(view, R.id.tv_send_sms, "field 'tv_send_sms'");
    unbinder.sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * `bind` always gets its unbinder through this protected method, so it is the single place where
   * the unbinder instance is chosen.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyMobileActivity> implements Unbinder {
    private T target;

    View btLoginView;

    View sendSmsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets `target` to null after clearing the fields, so any second call fails
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.spinner = null;

      // Listeners are detached so the views no longer call back into the activity once it is
      // unbound.
      btLoginView.setOnClickListener(null);
      target.bt_login = null;
      target.edit_phone_num = null;
      target.edit_sms_num = null;

      sendSmsView.setOnClickListener(null);
      target.tv_send_sms = null;
    }
  }
}
