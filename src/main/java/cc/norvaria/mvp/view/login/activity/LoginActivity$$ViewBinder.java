/*
 * Connects LoginActivity's login button and its WeChat and QQ images to the activity's fields and
 * to onClickView, and returns an Unbinder that reverses this. bind finds each view by id in the
 * source, casts it into the matching activity field, keeps the raw view in InnerUnbinder and sets
 * a click listener that forwards to onClickView. The returned Unbinder is meant to be used once,
 * after bind.
 */
package cc.norvaria.mvp.view.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so all three
    // ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onClickView'");
    target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'");
    viewBinder.btLoginView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
    // onClickView can tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ig_wechat, "field 'ig_wechat' and method 'onClickView'");
    target.ig_wechat = finder.castView(view, R.id.ig_wechat, "field 'ig_wechat'");
    viewBinder.wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ig_qq, "field 'ig_qq' and method 'onClickView'");
    target.ig_qq = finder.castView(view, R.id.ig_qq, "field 'ig_qq'");
    viewBinder.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the raw views because unbind clears the activity's fields but still has to remove the
   * listeners from the views themselves.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View btLoginView;

    View wechatView;

    View qqView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the used flag, so a second unbind throws instead of running on a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      btLoginView.setOnClickListener(null);
      target.bt_login = null;

      wechatView.setOnClickListener(null);
      target.ig_wechat = null;

      qqView.setOnClickListener(null);
      target.ig_qq = null;
    }
  }
}
