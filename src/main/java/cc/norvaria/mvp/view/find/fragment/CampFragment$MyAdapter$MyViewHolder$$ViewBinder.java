/*
 * Binds the seven text and image views of one camp list row onto its view holder and nulls them
 * again on unbind. Every lookup is optional, so a row layout lacking one of the ids leaves that
 * field null instead of failing bind; this matches the nullable fields on the holder. The unbinder
 * keeps the holder until its one unbind call.
 */
package cc.norvaria.mvp.view.find.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

public class CampFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends CampFragment.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A null description is enough for the optional lookup because a missing view is not reported;
    // castView still gets a description for a view of the wrong type.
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
    view = finder.findOptionalView(source, R.id.image_bg, null);
    target.image_bg = finder.castView(view, R.id.image_bg, "field 'image_bg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CampFragment.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the fields are reset makes any repeated unbind throw instead of
      // touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.text_camp_type = null;
      target.text_name = null;
      target.text_time = null;
      target.text_day_num = null;
      target.text_club_name = null;
      target.text_status = null;
      target.image_bg = null;
    }
  }
}
