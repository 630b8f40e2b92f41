/*
 * Binds the five views of one course row into a MyViewHolder and clears them on unbind. Every
 * lookup is optional, matching the Nullable fields, so a row layout without one of these ids
 * leaves that field null instead of failing.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

public class CourseTypeActivity$MyAdapter$MyViewHolder$$ViewBinder<T extends CourseTypeActivity.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // With a null description, findOptionalView returns null when the id is absent rather than
    // throwing; castView then only gives the result its field type.
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.text_time, null);
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findOptionalView(source, R.id.text_nd, null);
    target.text_nd = finder.castView(view, R.id.text_nd, "field 'text_nd'");
    view = finder.findOptionalView(source, R.id.image_bg, null);
    target.image_bg = finder.castView(view, R.id.image_bg, "field 'image_bg'");
    view = finder.findOptionalView(source, R.id.image_collection, null);
    target.image_collection = finder.castView(view, R.id.image_collection, "field 'image_collection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CourseTypeActivity.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so repeating unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook that unbind calls exactly once, before it drops its own reference to the holder.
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
