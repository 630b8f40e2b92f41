/*
 * Connects the five views of one collected-course row to its holder's fields, and later clears
 * them. Each lookup is optional, so a row layout without one of these ids leaves that field null
 * instead of failing. This matches the @Nullable fields on the holder. The returned unbinder nulls
 * all five fields, and it may be used only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CourseCollectionActivity$MyAdapter$MyViewHolder$$ViewBinder<T extends cc.norvaria.mvp.view.train.activity.CourseCollectionActivity.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findOptionalView returns null when the id is absent, and castView passes that null through.
    // text_name and the other fields can then be null, and code that reads them must allow for it.
    view = finder.findOptionalView(source, cc.norvaria.R.id.text_name, null);
    target.text_name = finder.castView(view, cc.norvaria.R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, cc.norvaria.R.id.text_time, null);
    target.text_time = finder.castView(view, cc.norvaria.R.id.text_time, "field 'text_time'");
    view = finder.findOptionalView(source, cc.norvaria.R.id.text_nd, null);
    target.text_nd = finder.castView(view, cc.norvaria.R.id.text_nd, "field 'text_nd'");
    view = finder.findOptionalView(source, cc.norvaria.R.id.image_bg, null);
    target.image_bg = finder.castView(view, cc.norvaria.R.id.image_bg, "field 'image_bg'");
    view = finder.findOptionalView(source, cc.norvaria.R.id.image_collection, null);
    // image_collection is bound like the other views even though the row code shown never writes
    // to it.
    target.image_collection = finder.castView(view, cc.norvaria.R.id.image_collection, "field 'image_collection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.train.activity.CourseCollectionActivity.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is set to null, a repeated unbind call ends here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The holder is set to null last, in the public unbind, so a subclass override can still reach
     * every field here.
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
