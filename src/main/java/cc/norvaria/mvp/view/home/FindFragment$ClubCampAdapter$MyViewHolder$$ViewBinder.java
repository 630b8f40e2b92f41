/*
 * Fills the row holder's seven image and text fields from an item layout and returns an unbinder
 * that sets them back to null. Every lookup uses findOptionalView, so an id missing from the
 * layout leaves its field null instead of failing, which matches the @Nullable fields. castView
 * still checks the type of each view that is found. No listeners are installed, so unbinding only
 * clears fields, and a second unbind throws.
 */
package cc.norvaria.mvp.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

public class FindFragment$ClubCampAdapter$MyViewHolder$$ViewBinder<T extends FindFragment.ClubCampAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description is null because optional lookups never report a missing view.
    view = finder.findOptionalView(source, R.id.image_bg, null);
    target.image_bg = finder.castView(view, R.id.image_bg, "field 'image_bg'");
    view = finder.findOptionalView(source, R.id.text_camp_type, null);
    target.text_camp_type = finder.castView(view, R.id.text_camp_type, "field 'text_camp_type'");
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.text_time, null);
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findOptionalView(source, R.id.text_day_num, null);
    target.text_day_num = finder.castView(view, R.id.text_day_num, "field 'text_day_num'");
    view = finder.findOptionalView(source, R.id.text_club_name, null);
    target.text_club_name = finder.castView(view, R.id.text_club_name, "field 'text_club_name'");
    view = finder.findOptionalView(source, R.id.text_status, null);
    target.text_status = finder.castView(view, R.id.text_status, "field 'text_status'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragment.ClubCampAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a repeated unbind is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image_bg = null;
      target.text_camp_type = null;
      target.text_name = null;
      target.text_time = null;
      target.text_day_num = null;
      target.text_club_name = null;
      target.text_status = null;
    }
  }
}
