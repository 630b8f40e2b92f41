/*
 * Binds the account-info activity's rows, labels and arrow icons to its fields, and attaches
 * debouncing click listeners to the QQ, WeChat and phone rows that forward to onClickView. bind
 * resolves every view through findRequiredView and castView, so a view missing from the layout, or
 * of the wrong type, makes the binding fail for the whole screen. The three clickable views are
 * also held by the returned unbinder, which later removes their listeners and nulls every field
 * bound here. It may be used only once.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class AccountInfoActivity$$ViewBinder<T extends AccountInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AccountInfoActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view1;
    // The Weibo row is bound as a field only and gets no click listener, so taps on it reach no
    // handler here.
    view1 = finder.findRequiredView(source, R.id.rl_weibo_account, "field 'rlWeibo'");
    target.rlWeibo = finder.castView(view1, R.id.rl_weibo_account, "field 'rlWeibo'");
    // Each clickable row is cast into its field and also saved on the unbinder, which needs the
    // view itself to remove the listener later.
    view1 = finder.findRequiredView(source, R.id.rl_qq_account, "field 'rlQq' and method 'onClickView'");
    target.rlQq = finder.castView(view1, R.id.rl_qq_account, "field 'rlQq'");
    unbinder.rlQqClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.rl_wx_account, "field 'rlwechart' and method 'onClickView'");
    target.rlwechart = finder.castView(view1, R.id.rl_wx_account, "field 'rlwechart'");
    unbinder.rlWechartClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClickView'");
    target.rlPhone = finder.castView(view1, R.id.rl_phone, "field 'rlPhone'");
    unbinder.rlPhoneClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Value labels for each account come first, then their title labels, each group in the order
    // phone, WeChat, QQ, Weibo.
    view1 = finder.findRequiredView(source, R.id.txt_phone, "field 'phoneInfo'");
    target.phoneInfo = finder.castView(view1, R.id.txt_phone, "field 'phoneInfo'");
    view1 = finder.findRequiredView(source, R.id.txt_wechart, "field 'wecartInfo'");
    target.wecartInfo = finder.castView(view1, R.id.txt_wechart, "field 'wecartInfo'");
    view1 = finder.findRequiredView(source, R.id.txt_qq, "field 'qqInfo'");
    target.qqInfo = finder.castView(view1, R.id.txt_qq, "field 'qqInfo'");
    view1 = finder.findRequiredView(source, R.id.txt_weibo, "field 'weiboInfo'");
    target.weiboInfo = finder.castView(view1, R.id.txt_weibo, "field 'weiboInfo'");
    view1 = finder.findRequiredView(source, R.id.text_info_phone_title, "field 'phonehint'");
    target.phonehint = finder.castView(view1, R.id.text_info_phone_title, "field 'phonehint'");
    view1 = finder.findRequiredView(source, R.id.text_info_wechart_title, "field 'wecarthint'");
    target.wecarthint = finder.castView(view1, R.id.text_info_wechart_title, "field 'wecarthint'");
    view1 = finder.findRequiredView(source, R.id.text_info_qq_title, "field 'qqhint'");
    target.qqhint = finder.castView(view1, R.id.text_info_qq_title, "field 'qqhint'");
    view1 = finder.findRequiredView(source, R.id.text_info_weibo_title, "field 'weibohint'");
    target.weibohint = finder.castView(view1, R.id.text_info_weibo_title, "field 'weibohint'");
    // The four arrow icons are bound by number only; the activity decides which row each one
    // belongs to.
    view1 = finder.findRequiredView(source, R.id.iv_more1, "field 'ivMore1'");
    target.ivMore1 = finder.castView(view1, R.id.iv_more1, "field 'ivMore1'");
    view1 = finder.findRequiredView(source, R.id.iv_more2, "field 'ivMore2'");
    target.ivMore2 = finder.castView(view1, R.id.iv_more2, "field 'ivMore2'");
    view1 = finder.findRequiredView(source, R.id.iv_more3, "field 'ivMore3'");
    target.ivMore3 = finder.castView(view1, R.id.iv_more3, "field 'ivMore3'");
    view1 = finder.findRequiredView(source, R.id.iv_more4, "field 'ivMore4'");
    target.ivMore4 = finder.castView(view1, R.id.iv_more4, "field 'ivMore4'");
    // The returned unbinder is the only handle for undoing these bindings.
    return unbinder;
  }

  /** Creates the unbinder for the given target. **/
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until the first unbind, along with the three views whose listeners it must
   * clear.
   */
  protected static class InnerUnbinder<T extends AccountInfoActivity> implements Unbinder {
    private T target;

    View rlQqClick;

    View rlWechartClick;

    View rlPhoneClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice; target becomes null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable row's listener is removed through the saved view before the target's field is
     * nulled; all sixteen view fields end up null.
     */
    protected void unbind(T target) {
      // The Weibo row had no listener, so only its field is cleared.
      target.rlWeibo = null;

      rlQqClick.setOnClickListener(null);
      target.rlQq = null;

      rlWechartClick.setOnClickListener(null);
      target.rlwechart = null;

      rlPhoneClick.setOnClickListener(null);
      target.rlPhone = null;
      target.phoneInfo = null;
      target.wecartInfo = null;
      target.qqInfo = null;
      target.weiboInfo = null;
      target.phonehint = null;
      target.wecarthint = null;
      target.qqhint = null;
      target.weibohint = null;
      target.ivMore1 = null;
      target.ivMore2 = null;
      target.ivMore3 = null;
      target.ivMore4 = null;
    }
  }
}
