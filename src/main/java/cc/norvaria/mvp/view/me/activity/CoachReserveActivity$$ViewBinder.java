/*
 * Binds the views of CoachReserveActivity's layout into its fields and wires the confirm button's
 * click to onClickView. It then returns an unbinder that undoes the binding. bind looks up each id
 * in source through the Finder, casts the view to the field's type and assigns it. The confirm
 * view is also stored on the unbinder so its listener can be removed later. unbind works once per
 * bind; a second call throws.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class CoachReserveActivity$$ViewBinder<T extends CoachReserveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the confirm view can be stored on it while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the view is missing or
    // cannot be cast.
    view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
    target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.rl_calendar, "field 'rl_calendar'");
    target.rl_calendar = finder.castView(view, R.id.rl_calendar, "field 'rl_calendar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = finder.castView(view, R.id.tv_nick, "field 'tv_nick'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'user_head'");
    target.user_head = finder.castView(view, R.id.user_head, "field 'user_head'");
    // The description names both the field and the click method, because this one view feeds both.
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClickView'");
    target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
    // Kept separately so unbind can still reach the view to clear its listener after
    // target.bt_confirm is nulled.
    unbinder.btConfirmView = view;
    // The debouncing listener collapses rapid repeated taps into one doClick, so one burst of taps
    // sends at most one reservation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_show_coach, "field 'linear_show_coach'");
    target.linear_show_coach = finder.castView(view, R.id.linear_show_coach, "field 'linear_show_coach'");
    view = finder.findRequiredView(source, R.id.user_head_add, "field 'user_head_add'");
    target.user_head_add = finder.castView(view, R.id.user_head_add, "field 'user_head_add'");
    view = finder.findRequiredView(source, R.id.text_coach_name_add, "field 'text_coach_name_add'");
    target.text_coach_name_add = finder.castView(view, R.id.text_coach_name_add, "field 'text_coach_name_add'");
    view = finder.findRequiredView(source, R.id.linear_coach_add, "field 'linear_coach_add'");
    target.linear_coach_add = finder.castView(view, R.id.linear_coach_add, "field 'linear_coach_add'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CoachReserveActivity> implements Unbinder {
    /**
     * Set to null once unbinding has run; null is the marker for bindings already cleared.
     */
    private T target;

    View btConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise touch the released target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewpagerTab = null;
      target.viewpager = null;
      target.rl_calendar = null;
      target.tv_nick = null;
      target.user_head = null;
      // The listener is removed first, so the view stops holding the anonymous listener that
      // refers to target.
      btConfirmView.setOnClickListener(null);
      target.bt_confirm = null;
      target.linear_show_coach = null;
      target.user_head_add = null;
      target.text_coach_name_add = null;
      target.linear_coach_add = null;
    }
  }
}
