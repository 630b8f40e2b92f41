/*
 * Binds ProfileActivity's views by id and wires its clicks. bind looks up nine field views as
 * required and casts them. For tv_start_chat, tv_add_friend, iv_back and iv_edit it installs a
 * debouncing listener that forwards the click to target.onClickView. Those four views are also
 * kept on the InnerUnbinder, so unbind can detach their listeners even for iv_back and iv_edit,
 * which have no field on the activity. unbind clears fields and listeners once; a second call
 * throws.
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
import cc.norvaria.widget.viewPager.MyViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_big_header, "field 'ivBigHeader'");
    target.ivBigHeader = finder.castView(view, R.id.iv_big_header, "field 'ivBigHeader'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civHead'");
    target.civHead = finder.castView(view, R.id.civ_head, "field 'civHead'");
    view = finder.findRequiredView(source, R.id.iv_header_transparent, "field 'ivHeaderTransparent'");
    target.ivHeaderTransparent = finder.castView(view, R.id.iv_header_transparent, "field 'ivHeaderTransparent'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    // This one view is both the tvStartChat field and a click source. It is saved on the unbinder
    // because its listener must be removed even after the field is nulled.
    view = finder.findRequiredView(source, R.id.tv_start_chat, "field 'tvStartChat' and method 'onClickView'");
    target.tvStartChat = finder.castView(view, R.id.tv_start_chat, "field 'tvStartChat'");
    unbinder.viewTvStartChat = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not reach
    // onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Same pattern as tv_start_chat: the field, the saved view and the forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onClickView'");
    target.tvAddFriend = finder.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'");
    unbinder.viewTvAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    // iv_back and iv_edit are bound only for clicks; the activity also looks them up itself with
    // findViewById in initView.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    unbinder.viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit, "method 'onClickView'");
    unbinder.viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The returned unbinder holds the target and the four clicked views until unbind is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProfileActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can clear click listeners; these references are not nulled afterwards.
     */
    View viewTvStartChat;

    View viewTvAddFriend;

    View viewIvBack;

    View viewIvEdit;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the nine fields and detaches the four listeners, so the old views no longer call into
     * the activity.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.ivBigHeader = null;
      target.tabLayout = null;
      target.civHead = null;
      target.ivHeaderTransparent = null;
      target.tvNick = null;
      viewTvStartChat.setOnClickListener(null);
      target.tvStartChat = null;
      viewTvAddFriend.setOnClickListener(null);
      target.tvAddFriend = null;
      target.rlBottom = null;
      viewIvBack.setOnClickListener(null);
      viewIvEdit.setOnClickListener(null);
    }
  }
}
