/*
 * Binds the five views of one course row into a view holder by id and returns an Unbinder that
 * nulls them again. Unlike the fragment binder, every lookup here is optional and has no
 * description, so a row layout missing an id leaves that field null instead of failing. This
 * matches the @Nullable marks on the holder fields.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

public class SportsPowerCourseFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends SportsPowerCourseFragment.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A null view passes through the cast unchanged, so text_name ends up null rather than
    // throwing when the id is absent.
    view = (View) finder.findOptionalView(source, R.id.text_name, null);
    target.text_name = (TextView) finder.castView(view, R.id.text_name, "field 'text_name'");
    view = (View) finder.findOptionalView(source, R.id.text_time, null);
    target.text_time = (TextView) finder.castView(view, R.id.text_time, "field 'text_time'");
    view = (View) finder.findOptionalView(source, R.id.text_nd, null);
    target.text_nd = (TextView) finder.castView(view, R.id.text_nd, "field 'text_nd'");
    view = (View) finder.findOptionalView(source, R.id.image_bg, null);
    target.image_bg = (RoundedImageView) finder.castView(view, R.id.image_bg, "field 'image_bg'");
    view = (View) finder.findOptionalView(source, R.id.image_collection, null);
    target.image_collection = (ImageView) finder.castView(view, R.id.image_collection, "field 'image_collection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SportsPowerCourseFragment.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all five fields that bind may have set.
     */
    protected void unbind(T target) {
      target.text_name = null;
      target.text_time = null;
      target.text_nd = null;
      target.image_bg = null;
      target.image_collection = null;
    }
  }
}
