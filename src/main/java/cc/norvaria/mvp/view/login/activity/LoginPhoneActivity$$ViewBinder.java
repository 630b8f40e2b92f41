/*
 * Connects LoginPhoneActivity's login button and secret text to fields and to onClickView, and the
 * phone input view to a field only. bind finds each view by id, fails if one is absent, and
 * returns an InnerUnbinder that keeps the two clickable views. unbind runs once: it removes both
 * listeners and nulls all three fields, and a repeat call throws.
 */
package cc.norvaria.mvp.view.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.login.LoginInputPhoneView;

public class LoginPhoneActivity$$ViewBinder<T extends LoginPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onClickView'");
    target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'");
    viewBinder.btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Clicks on tv_secret go to the same onClickView, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.tv_secret, "field 'tv_secret' and method 'onClickView'");
    target.tv_secret = finder.castView(view, R.id.tv_secret, "field 'tv_secret'");
    viewBinder.tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The input view gets no listener, so InnerUnbinder does not keep it; unbind only nulls its
    // field.
    view = finder.findRequiredView(source, R.id.login_input_view, "field 'loginInputPhoneView'");
    target.loginInputPhoneView = finder.castView(view, R.id.login_input_view, "field 'loginInputPhoneView'");
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginPhoneActivity> implements Unbinder {
    private T target;

    View btLoginView;

    View tvSecretView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      btLoginView.setOnClickListener(null);
      target.bt_login = null;

      tvSecretView.setOnClickListener(null);
      target.tv_secret = null;

      target.loginInputPhoneView = null;
    }
  }
}
