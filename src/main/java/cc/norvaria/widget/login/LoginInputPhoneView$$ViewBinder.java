/*
 * Binds eight fields of LoginInputPhoneView (four label TextViews, the spinner, the two edit
 * fields and the send TextView) to views found by ID in source. Each field is first looked up with
 * findRequiredView and then converted with castView. bind returns an InnerUnbinder holding the
 * target, whose unbind clears the same fields and may be called only once.
 */
package cc.norvaria.widget.login;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.DeleteEditText;

public class LoginInputPhoneView$$ViewBinder<T extends LoginInputPhoneView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the target. Going through createUnbinder lets a
    // subclass return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is absent from source, and the quoted description names
    // the field in that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_phone_name1, "field 'tv_phone_name1'");
    target.tv_phone_name1 = finder.castView(view, R.id.tv_phone_name1, "field 'tv_phone_name1'");
    view = finder.findRequiredView(source, R.id.tv_phone_name2, "field 'tv_phone_name2'");
    target.tv_phone_name2 = finder.castView(view, R.id.tv_phone_name2, "field 'tv_phone_name2'");
    view = finder.findRequiredView(source, R.id.tv_sms_name1, "field 'tv_sms_name1'");
    target.tv_sms_name1 = finder.castView(view, R.id.tv_sms_name1, "field 'tv_sms_name1'");
    view = finder.findRequiredView(source, R.id.tv_sms_name2, "field 'tv_sms_name2'");
    target.tv_sms_name2 = finder.castView(view, R.id.tv_sms_name2, "field 'tv_sms_name2'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'edit_phone_num'");
    target.edit_phone_num = finder.castView(view, R.id.edit_phone_num, "field 'edit_phone_num'");
    view = finder.findRequiredView(source, R.id.edit_sms_num, "field 'edit_sms_num'");
    target.edit_sms_num = finder.castView(view, R.id.edit_sms_num, "field 'edit_sms_num'");
    view = finder.findRequiredView(source, R.id.tv_send_sms, "field 'tv_send_sms'");
    target.tv_send_sms = finder.castView(view, R.id.tv_send_sms, "field 'tv_send_sms'");
    // The returned unbinder is the only handle that can later clear these fields.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginInputPhoneView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the fields are cleared, so a second unbind call throws here
      // instead of clearing them again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list the same fields that bind assigns; a binding added to bind without a matching
     * line here stays set after unbind.
     */
    protected void unbind(T target) {
      target.tv_phone_name1 = null;
      target.tv_phone_name2 = null;
      target.tv_sms_name1 = null;
      target.tv_sms_name2 = null;
      target.spinner = null;
      target.edit_phone_num = null;
      target.edit_sms_num = null;
      target.tv_send_sms = null;
    }
  }
}
