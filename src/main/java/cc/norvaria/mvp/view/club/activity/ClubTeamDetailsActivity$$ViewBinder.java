/*
 * Binds the team details screen's views into a ClubTeamDetailsActivity through ButterKnife, and
 * routes clicks on the add-team layout to the activity's onClick. Each view is looked up by id as
 * required and cast to its field's type. The add-team view is also kept on the unbinder so its
 * listener can be removed later. unbind detaches that listener and nulls every bound field, and it
 * can run only once, since a second call throws.
 */
package cc.norvaria.mvp.view.club.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClubTeamDetailsActivity$$ViewBinder<T extends ClubTeamDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The description names both the field and the click method, so an error for a missing view
    // shows that both bindings depend on it.
    view = finder.findRequiredView(source, R.id.linear_add_team, "field 'linear_add_team' and method 'onClick'");
    target.linear_add_team = finder.castView(view, R.id.linear_add_team, "field 'linear_add_team'");
    // Kept on the unbinder so unbind can still reach this view to detach its listener.
    unbinder.linearAddTeamView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // post, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the activity stays reachable from this view until
        // unbind removes the listener.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_club_name, "field 'text_club_name'");
    target.text_club_name = finder.castView(view, R.id.text_club_name, "field 'text_club_name'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'text_status'");
    target.text_status = finder.castView(view, R.id.text_status, "field 'text_status'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'text_address'");
    target.text_address = finder.castView(view, R.id.text_address, "field 'text_address'");
    view = finder.findRequiredView(source, R.id.text_coach_name, "field 'text_coach_name'");
    target.text_coach_name = finder.castView(view, R.id.text_coach_name, "field 'text_coach_name'");
    view = finder.findRequiredView(source, R.id.text_coach_ms, "field 'text_coach_ms'");
    target.text_coach_ms = finder.castView(view, R.id.text_coach_ms, "field 'text_coach_ms'");
    view = finder.findRequiredView(source, R.id.civ_user_head, "field 'civ_user_head'");
    target.civ_user_head = finder.castView(view, R.id.civ_user_head, "field 'civ_user_head'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends ClubTeamDetailsActivity> implements Unbinder {
    private T target;

    /**
     * Set during bind; unbind relies on it being non-null.
     */
    View linearAddTeamView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.appbarlayout = null;
      target.mToolbar = null;
      // Removing the listener drops its captured reference to the target activity.
      linearAddTeamView.setOnClickListener(null);
      target.linear_add_team = null;
      target.text_club_name = null;
      target.text_status = null;
      target.text_address = null;
      target.text_coach_name = null;
      target.text_coach_ms = null;
      target.civ_user_head = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
