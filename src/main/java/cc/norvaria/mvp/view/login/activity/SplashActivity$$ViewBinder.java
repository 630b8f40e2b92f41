/*
 * Binds the splash screen's views to the activity's fields and wires the ad image and skip label
 * to its click handler. bind looks up each required view by id, casts it, stores it on the target,
 * and keeps the two clickable views in an InnerUnbinder so their listeners can be removed later.
 * unbind runs once, clears every bound field and listener, and then drops the target.
 */
package cc.norvaria.mvp.view.login.activity;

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

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.rl_logo, "field 'rlLogo'");
    target.rlLogo = (RelativeLayout) finder.castView(view, R.id.rl_logo, "field 'rlLogo'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = (ImageView) finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.ll_logoCopy, "field 'llLogoCopy'");
    target.llLogoCopy = (LinearLayout) finder.castView(view, R.id.ll_logoCopy, "field 'llLogoCopy'");
    view = finder.findRequiredView(source, R.id.iv_advertising, "field 'ivAdvertising' and method 'onClickView'");
    target.ivAdvertising = (ImageView) finder.castView(view, R.id.iv_advertising, "field 'ivAdvertising'");
    // Kept on the unbinder because unbind must detach this listener after the target's field has
    // been nulled.
    unbinder.ivAdvertisingView = view;
    // The debouncing listener drops repeat clicks fired in quick succession, so one tap reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Ad, "field 'tvAd' and method 'onClickView'");
    target.tvAd = (TextView) finder.castView(view, R.id.tv_Ad, "field 'tvAd'");
    unbinder.tvAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that overrides unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    View ivAdvertisingView;

    View tvAdView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields and listeners are cleared so the views and the activity are not held after unbinding.
     */
    protected void unbind(T target) {
      target.rlLogo = null;
      target.ivLogo = null;
      target.llLogoCopy = null;
      ivAdvertisingView.setOnClickListener(null);
      target.ivAdvertising = null;
      tvAdView.setOnClickListener(null);
      target.tvAd = null;
    }
  }
}
