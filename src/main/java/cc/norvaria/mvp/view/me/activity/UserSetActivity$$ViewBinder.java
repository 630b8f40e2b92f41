/*
 * Wires the settings screen's views into a UserSetActivity. bind looks up each required view by id
 * in source and stores it in the activity's field. For the clickable rows it also attaches a
 * debouncing listener that forwards to onClickView. Views that received a listener are kept in an
 * InnerUnbinder, which bind returns. Calling its unbind once detaches those listeners and nulls
 * the activity's fields, and a second call throws.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class UserSetActivity$$ViewBinder<T extends UserSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.view_about, "field 'aboutView' and method 'onClickView'");
    target.aboutView = view;
    unbinder.viewAbout = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every listener here routes to the same
    // onClickView, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_account, "field 'accountView' and method 'onClickView'");
    target.accountView = view;
    unbinder.viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_message, "field 'messageView' and method 'onClickView'");
    target.messageView = view;
    unbinder.viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_clear_cache, "field 'clearCacheView' and method 'onClickView'");
    target.clearCacheView = view;
    unbinder.viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onClickView'");
    // logoutBtn is declared as a Button, so the found view is cast; the plain View fields above
    // are assigned without a cast.
    target.logoutBtn = finder.castView(view, R.id.logout_btn, "field 'logoutBtn'");
    unbinder.logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These four views are bound to fields only, with no listener, so the unbinder keeps no
    // reference to them and unbind just nulls the fields.
    view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_clear_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.rl_test_ble, "field 'rlTestBle'");
    target.rlTestBle = finder.castView(view, R.id.rl_test_ble, "field 'rlTestBle'");
    view = finder.findRequiredView(source, R.id.tv_switch_net, "field 'tvSwitchNet'");
    target.tvSwitchNet = finder.castView(view, R.id.tv_switch_net, "field 'tvSwitchNet'");
    view = finder.findRequiredView(source, R.id.view_switch_net, "field 'viewSwitchNet'");
    target.viewSwitchNet = finder.castView(view, R.id.view_switch_net, "field 'viewSwitchNet'");
    view = finder.findRequiredView(source, R.id.view_feed, "field 'view_feed' and method 'onClickView'");
    target.view_feed = view;
    unbinder.viewFeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This view is only a click target: the activity has no field for it, so the unbinder is the
    // only holder of the reference.
    view = finder.findRequiredView(source, R.id.view_outdoor_guid, "method 'onClickView'");
    unbinder.viewOutdoorGuid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a listener, so unbind can remove those listeners
   * later.
   */
  protected static class InnerUnbinder<T extends UserSetActivity> implements Unbinder {
    private T target;

    View viewAbout;

    View viewAccount;

    View viewMessage;

    View viewClearCache;

    View logoutBtnView;

    View viewFeed;

    View viewOutdoorGuid;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so any later call
      // throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes listeners and nulls every field that bind assigned. The outdoor-guide view only has
     * its listener removed, since the activity has no field for it.
     */
    protected void unbind(T target) {
      viewAbout.setOnClickListener(null);
      target.aboutView = null;
      viewAccount.setOnClickListener(null);
      target.accountView = null;
      viewMessage.setOnClickListener(null);
      target.messageView = null;
      viewClearCache.setOnClickListener(null);
      target.clearCacheView = null;
      logoutBtnView.setOnClickListener(null);
      target.logoutBtn = null;
      target.tvCache = null;
      target.rlTestBle = null;
      target.tvSwitchNet = null;
      target.viewSwitchNet = null;
      viewFeed.setOnClickListener(null);
      target.view_feed = null;
      viewOutdoorGuid.setOnClickListener(null);
    }
  }
}
