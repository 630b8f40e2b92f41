/*
 * Attaches the six views of one team row to the fields of its holder. Each lookup is optional,
 * with a null description, so a row layout without one of these IDs leaves that field null instead
 * of failing the bind. castView then gives the found view the field's type. The returned unbinder
 * clears all six fields once and throws if it is called again.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

public class ClubTeamFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends ClubTeamFragment.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If text_status is missing, the @Nullable field gets null and no exception is thrown. The
    // same holds for the five lookups below.
    view = finder.findOptionalView(source, R.id.text_status, null);
    target.text_status = finder.castView(view, R.id.text_status, "field 'text_status'");
    view = finder.findOptionalView(source, R.id.text_camp_type, null);
    target.text_camp_type = finder.castView(view, R.id.text_camp_type, "field 'text_camp_type'");
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.text_time, null);
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findOptionalView(source, R.id.text_club_name, null);
    target.text_club_name = finder.castView(view, R.id.text_club_name, "field 'text_club_name'");
    view = finder.findOptionalView(source, R.id.image_bg, null);
    target.image_bg = finder.castView(view, R.id.image_bg, "field 'image_bg'");
    return unbinder;
  }

  /**
   * This is a hook for a subclass binder that needs its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ClubTeamFragment.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is dropped after the first unbind, so calling unbind a second time throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind set, so the holder no longer keeps the row's views.
     */
    protected void unbind(T target) {
      target.text_status = null;
      target.text_camp_type = null;
      target.text_name = null;
      target.text_time = null;
      target.text_club_name = null;
      target.image_bg = null;
    }
  }
}
