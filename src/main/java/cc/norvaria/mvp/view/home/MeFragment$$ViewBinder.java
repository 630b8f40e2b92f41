/*
 * Connects MeFragment's bound fields and its single onClick handler to the views of an inflated
 * layout, and returns an Unbinder that reverses the work. bind looks up each id in source through
 * the Finder and casts the view where the field is narrower than View. It stores the view on the
 * target, and for clickable ids it attaches a debouncing listener that forwards to target.onClick.
 * Every view that gets a listener is also kept on the InnerUnbinder, so unbind can clear listeners
 * even for ids with no field, such as view_message. Each bind returns its own unbinder, and that
 * unbinder can be used only once.
 */
package cc.norvaria.mvp.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws when the id is missing from source, and puts the quoted
   * description in its message. A layout lacking any of these ids therefore fails here at bind
   * time, not later as a null field. The single local view is reused for every lookup, so each
   * result must be stored on target or unbinder before the next lookup overwrites it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    // castView narrows the found View to the field's declared type, TextView here, and throws with
    // the description when the view is of another type.
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.civ_user_head, "field 'civUserHead'");
    target.civUserHead = finder.castView(view, R.id.civ_user_head, "field 'civUserHead'");
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    // This view is both a field and a click target, so its description names both. It is cast for
    // the field, and the same View is also remembered on the unbinder so its listener can be
    // removed later.
    view = finder.findRequiredView(source, R.id.linear_update_user, "field 'linear_update_user' and method 'onClick'");
    target.linear_update_user = finder.castView(view, R.id.linear_update_user, "field 'linear_update_user'");
    unbinder.viewLinearUpdateUser = view;
    // The debouncing listener ignores repeat clicks that come too quickly and then calls doClick.
    // All thirteen listeners in bind forward to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_coach, "field 'linear_coach' and method 'onClick'");
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    target.linear_coach = view;
    unbinder.viewLinearCoach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_data_statistics, "field 'view_data_statistics' and method 'onClick'");
    target.view_data_statistics = view;
    unbinder.viewDataStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_core_manage, "field 'view_core_manage' and method 'onClick'");
    target.view_core_manage = view;
    unbinder.viewCoreManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_activity_manage, "field 'view_activity_manage' and method 'onClick'");
    target.view_activity_manage = view;
    unbinder.viewActivityManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_body_manage, "field 'view_body_manage' and method 'onClick'");
    target.view_body_manage = view;
    unbinder.viewBodyManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_about, "field 'view_about' and method 'onClick'");
    target.view_about = view;
    unbinder.viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_setting, "field 'viewSetting' and method 'onClick'");
    target.viewSetting = view;
    unbinder.viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only and get no listener, so unbind only nulls them.
    view = finder.findRequiredView(source, R.id.iv_new_message, "field 'iv_new_message'");
    target.iv_new_message = finder.castView(view, R.id.iv_new_message, "field 'iv_new_message'");
    view = finder.findRequiredView(source, R.id.new_coach_msg, "field 'new_coach_msg'");
    target.new_coach_msg = view;
    view = finder.findRequiredView(source, R.id.new_totem_msg, "field 'new_totem_msg'");
    target.new_totem_msg = view;
    view = finder.findRequiredView(source, R.id.text_me_message_red, "field 'text_me_message_red'");
    target.text_me_message_red = view;
    view = finder.findRequiredView(source, R.id.linear_title, "field 'linear_title'");
    target.linear_title = finder.castView(view, R.id.linear_title, "field 'linear_title'");
    // From here on the ids have a listener but no field on the fragment. The view is kept only on
    // the unbinder, and without that reference unbind could not clear these listeners.
    view = finder.findRequiredView(source, R.id.view_message, "method 'onClick'");
    unbinder.viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shop_manage, "method 'onClick'");
    unbinder.viewShopManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_collection_manage, "method 'onClick'");
    unbinder.viewCollectionManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_core_totem, "method 'onClick'");
    unbinder.viewCoreTotem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_hr_interval, "method 'onClick'");
    unbinder.viewHrInterval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder. bind fills the unbinder's view fields as it wires
   * each listener.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a click listener. target also marks whether
   * unbind has run: it stays non-null until the first unbind.
   */
  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    private T target;

    View viewLinearUpdateUser;

    View viewLinearCoach;

    View viewDataStatistics;

    View viewCoreManage;

    View viewActivityManage;

    View viewBodyManage;

    View viewAbout;

    View viewSetting;

    View viewMessage;

    View viewShopManage;

    View viewCollectionManage;

    View viewCoreTotem;

    View viewHrInterval;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the one-shot check cannot be skipped. The first call clears the bindings
     * and nulls target, and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each field set by bind and removes each listener attached there, in the same order.
     * Afterwards the fragment's view fields read null, which the fragment's show methods check
     * for. This relies on bind having filled every view field on this unbinder; an unset one would
     * make its setOnClickListener call throw NullPointerException.
     */
    protected void unbind(T target) {
      target.tvNick = null;
      target.civUserHead = null;
      target.tvEditor = null;
      viewLinearUpdateUser.setOnClickListener(null);
      target.linear_update_user = null;
      viewLinearCoach.setOnClickListener(null);
      target.linear_coach = null;
      viewDataStatistics.setOnClickListener(null);
      target.view_data_statistics = null;
      viewCoreManage.setOnClickListener(null);
      target.view_core_manage = null;
      viewActivityManage.setOnClickListener(null);
      target.view_activity_manage = null;
      viewBodyManage.setOnClickListener(null);
      target.view_body_manage = null;
      viewAbout.setOnClickListener(null);
      target.view_about = null;
      viewSetting.setOnClickListener(null);
      target.viewSetting = null;
      target.iv_new_message = null;
      target.new_coach_msg = null;
      target.new_totem_msg = null;
      target.text_me_message_red = null;
      target.linear_title = null;
      viewMessage.setOnClickListener(null);
      viewShopManage.setOnClickListener(null);
      viewCollectionManage.setOnClickListener(null);
      viewCoreTotem.setOnClickListener(null);
      viewHrInterval.setOnClickListener(null);
    }
  }
}
