/*
 * Fills the list row holder's eight view fields from a row view and clears them on unbind. Every
 * lookup here is optional, unlike the fragment's binder, so an id absent from the row layout
 * leaves that field null instead of failing. This is why each holder field is marked Nullable. The
 * returned InnerUnbinder keeps the holder until its unbind runs once and nulls every field that
 * bind assigned.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

public class ClubExerciseOverFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends ClubExerciseOverFragment.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.text_name, null);
    // castView still gets a field description, so a view of the wrong type under this id can be
    // reported by field name.
    target.text_name = (TextView) finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.text_time, null);
    target.text_time = (TextView) finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findOptionalView(source, R.id.text_day, null);
    target.text_day = (TextView) finder.castView(view, R.id.text_day, "field 'text_day'");
    view = finder.findOptionalView(source, R.id.text_day_text, null);
    target.text_day_text = (TextView) finder.castView(view, R.id.text_day_text, "field 'text_day_text'");
    view = finder.findOptionalView(source, R.id.text_day_text_over, null);
    target.text_day_text_over = (TextView) finder.castView(view, R.id.text_day_text_over, "field 'text_day_text_over'");
    view = finder.findOptionalView(source, R.id.text_name_wfb, null);
    target.text_name_wfb = (TextView) finder.castView(view, R.id.text_name_wfb, "field 'text_name_wfb'");
    view = finder.findOptionalView(source, R.id.linear_data, null);
    target.linear_data = (LinearLayout) finder.castView(view, R.id.linear_data, "field 'linear_data'");
    view = finder.findOptionalView(source, R.id.image_bg, null);
    target.image_bg = (RoundedImageView) finder.castView(view, R.id.image_bg, "field 'image_bg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClubExerciseOverFragment.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice: after the first call, target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with bind: each field assigned there is nulled here, so the holder stops
     * referencing the row's views.
     */
    protected void unbind(T target) {
      target.text_name = null;
      target.text_time = null;
      target.text_day = null;
      target.text_day_text = null;
      target.text_day_text_over = null;
      target.text_name_wfb = null;
      target.linear_data = null;
      target.image_bg = null;
    }
  }
}
