/*
 * Assigns the seven views of one exercise list item to the matching fields of a MyViewHolder, and
 * returns an unbinder that sets them back to null. Unlike the fragment binder, every lookup here
 * is optional, matching the @Nullable fields, so a layout lacking one of these ids still binds.
 * Pass the inflated item view as source, before the adapter writes into any field.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

public class ClubExerciseFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends ClubExerciseFragment.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findOptionalView gives null for a missing id, and the cast keeps that null, so the field is
    // simply left empty instead of the bind failing.
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.text_fb_name, null);
    target.text_fb_name = finder.castView(view, R.id.text_fb_name, "field 'text_fb_name'");
    view = finder.findOptionalView(source, R.id.text_num, null);
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findOptionalView(source, R.id.text_type, null);
    target.text_type = finder.castView(view, R.id.text_type, "field 'text_type'");
    view = finder.findOptionalView(source, R.id.text_day, null);
    target.text_day = finder.castView(view, R.id.text_day, "field 'text_day'");
    view = finder.findOptionalView(source, R.id.text_fb_type, null);
    target.text_fb_type = finder.castView(view, R.id.text_fb_type, "field 'text_fb_type'");
    view = finder.findOptionalView(source, R.id.image_bg, null);
    target.image_bg = finder.castView(view, R.id.image_bg, "field 'image_bg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ClubExerciseFragment.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since target is nulled after the first, so each unbinder clears
      // its holder exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.text_name = null;
      target.text_fb_name = null;
      target.text_num = null;
      target.text_type = null;
      target.text_day = null;
      target.text_fb_type = null;
      target.image_bg = null;
    }
  }
}
