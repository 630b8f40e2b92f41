/*
 * Butter Knife binder for ClubCommunityFragment. bind looks up each required view in the source by
 * id, casts it to the field's type and assigns it to the fragment. It also wires three header
 * layouts to the fragment's onClick through debouncing listeners. Those three views are kept on an
 * InnerUnbinder, so unbind can clear their listeners as well as null every bound field. Each bind
 * result may be unbound once; a second unbind throws.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.MyListView;
import cc.norvaria.widget.ScrollableFrameLayout;
import cc.norvaria.widget.convenientbanner.ConvenientBanner;

public class ClubCommunityFragment$$ViewBinder<T extends ClubCommunityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and castView throws when the
    // view has the wrong type; the quoted text names the field in the error.
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (MyListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = (View) finder.findRequiredView(source, R.id.linear_train_coach, "field 'linear_train_coach' and method 'onClick'");
    target.linear_train_coach = (LinearLayout) finder.castView(view, R.id.linear_train_coach, "field 'linear_train_coach'");
    // Held on the unbinder so the listener can be removed in unbind without going through the
    // target's field.
    unbinder.trainCoachView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linear_train_activity, "field 'linear_train_activity' and method 'onClick'");
    target.linear_train_activity = (LinearLayout) finder.castView(view, R.id.linear_train_activity, "field 'linear_train_activity'");
    unbinder.trainActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linear_train_list, "field 'linear_train_list' and method 'onClick'");
    target.linear_train_list = (LinearLayout) finder.castView(view, R.id.linear_train_list, "field 'linear_train_list'");
    unbinder.trainListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linear_train_new, "field 'linear_train_new'");
    target.linear_train_new = (LinearLayout) finder.castView(view, R.id.linear_train_new, "field 'linear_train_new'");
    view = (View) finder.findRequiredView(source, R.id.frame_layout_top, "field 'frame_layout_top'");
    target.frame_layout_top = (ScrollableFrameLayout) finder.castView(view, R.id.frame_layout_top, "field 'frame_layout_top'");
    return unbinder;
  }

  /**
   * Overridable factory, so a binder subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Remembers the target and the three clickable views of one bind call until unbind releases
   * them.
   */
  protected static class InnerUnbinder<T extends ClubCommunityFragment> implements Unbinder {
    View trainCoachView;
    View trainActivityView;
    View trainListView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeated call is detected here instead of
      // touching already-cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the saved views, so the fragment is no longer reachable through
     * those views' click handlers.
     */
    protected void unbind(T target) {
      target.listview = null;
      target.convenientBanner = null;
      trainCoachView.setOnClickListener(null);
      target.linear_train_coach = null;
      trainActivityView.setOnClickListener(null);
      target.linear_train_activity = null;
      trainListView.setOnClickListener(null);
      target.linear_train_list = null;
      target.linear_train_new = null;
      target.frame_layout_top = null;
    }
  }
}
