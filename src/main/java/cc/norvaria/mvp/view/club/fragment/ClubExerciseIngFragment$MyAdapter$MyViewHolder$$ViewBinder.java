/*
 * Binds the six views of one exercise row onto a view holder's fields and returns an unbinder that
 * clears them. Every lookup here is optional, matching the @Nullable fields, so a row layout
 * without one of the ids leaves that field null instead of failing; code that later reads the
 * field meets that null. The unbinder is one-shot: unbind nulls all six fields and drops its
 * target, and a second call throws IllegalStateException.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

public class ClubExerciseIngFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends cc.norvaria.mvp.view.club.fragment.ClubExerciseIngFragment.MyAdapter.MyViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.text_name, null);
    // castView receives whatever findOptionalView returned, which is null when the id is absent
    // from the row.
    target.text_name = (TextView) finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.text_time, null);
    target.text_time = (TextView) finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findOptionalView(source, R.id.text_day, null);
    target.text_day = (TextView) finder.castView(view, R.id.text_day, "field 'text_day'");
    view = finder.findOptionalView(source, R.id.text_day_text, null);
    target.text_day_text = (TextView) finder.castView(view, R.id.text_day_text, "field 'text_day_text'");
    view = finder.findOptionalView(source, R.id.text_day_text_over, null);
    target.text_day_text_over = (TextView) finder.castView(view, R.id.text_day_text_over, "field 'text_day_text_over'");
    view = finder.findOptionalView(source, R.id.image_bg, null);
    target.image_bg = (RoundedImageView) finder.castView(view, R.id.image_bg, "field 'image_bg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.club.fragment.ClubExerciseIngFragment.MyAdapter.MyViewHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so a subclass can change which fields unbind(T) clears, but cannot skip the
     * already-cleared check.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.text_name = null;
      target.text_time = null;
      target.text_day = null;
      target.text_day_text = null;
      target.text_day_text_over = null;
      target.image_bg = null;
    }
  }
}
