/*
 * Binds VerifyPhoneActivity's six views to its fields and routes taps on the two action labels to
 * onViewClicked. bind finds each required view by id, casts and stores it, and keeps the two
 * clickable views on an InnerUnbinder. unbind may run only once; it removes both click listeners
 * and nulls every bound field.
 */
package cc.norvaria.mvp.view.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VerifyPhoneActivity$$ViewBinder<T extends VerifyPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name appears in ButterKnife's error if the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_verify_phone1, "field 'tvVerifyPhone1'");
    target.tvVerifyPhone1 = (TextView) finder.castView(view, R.id.tv_verify_phone1, "field 'tvVerifyPhone1'");
    view = finder.findRequiredView(source, R.id.civ_user_head, "field 'civUserHead'");
    // The avatar must be a CircleImageView in the layout, or the cast reports an error naming
    // civUserHead.
    target.civUserHead = (CircleImageView) finder.castView(view, R.id.civ_user_head, "field 'civUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_nick, "field 'tvUserNick'");
    target.tvUserNick = (TextView) finder.castView(view, R.id.tv_user_nick, "field 'tvUserNick'");
    view = finder.findRequiredView(source, R.id.tv_verify_phone2, "field 'tvVerifyPhone2'");
    target.tvVerifyPhone2 = (TextView) finder.castView(view, R.id.tv_verify_phone2, "field 'tvVerifyPhone2'");
    view = finder.findRequiredView(source, R.id.tv_to_loginphone, "field 'tvToLoginphone' and method 'onViewClicked'");
    target.tvToLoginphone = (TextView) finder.castView(view, R.id.tv_to_loginphone, "field 'tvToLoginphone'");
    // Kept so unbind can remove this listener even after the target's field is cleared.
    unbinder.tvToLoginphoneView = view;
    // Repeat taps in quick succession are dropped, so one tap opens one LoginPhoneActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_bindphone, "field 'tvToBindphone' and method 'onViewClicked'");
    target.tvToBindphone = (TextView) finder.castView(view, R.id.tv_to_bindphone, "field 'tvToBindphone'");
    unbinder.tvToBindphoneView = view;
    // Same forwarding as the login label; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder with a different unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VerifyPhoneActivity> implements Unbinder {
    private T target;

    View tvToLoginphoneView;

    View tvToBindphoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed along with the fields so neither the views nor the activity are held
     * after unbinding.
     */
    protected void unbind(T target) {
      target.tvVerifyPhone1 = null;
      target.civUserHead = null;
      target.tvUserNick = null;
      target.tvVerifyPhone2 = null;
      tvToLoginphoneView.setOnClickListener(null);
      target.tvToLoginphone = null;
      tvToBindphoneView.setOnClickListener(null);
      target.tvToBindphone = null;
    }
  }
}
