/*
 * Connects each history row holder to its item view. bind looks up the date, time, calorie,
 * assessment and status views, and the unbinder nulls all five. Unlike the activity binders, every
 * lookup here is optional. A layout that lacks one of these ids leaves that field null instead of
 * making bind throw, which matches the Nullable annotations on the holder fields.
 */
package cc.norvaria.mvp.view.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class CampHistoryListActivity$MyAdapter$MyViewHolder$$ViewBinder<T extends CampHistoryListActivity.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // No description is needed for the lookup because a missing optional view raises no error.
    // castView still gets the field name for the case of a view of the wrong type.
    view = finder.findOptionalView(source, R.id.text_date, null);
    target.text_date = finder.castView(view, R.id.text_date, "field 'text_date'");
    view = finder.findOptionalView(source, R.id.text_time, null);
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findOptionalView(source, R.id.text_kcal, null);
    target.text_kcal = finder.castView(view, R.id.text_kcal, "field 'text_kcal'");
    view = finder.findOptionalView(source, R.id.text_assess, null);
    target.text_assess = finder.castView(view, R.id.text_assess, "field 'text_assess'");
    view = finder.findOptionalView(source, R.id.image_status, null);
    target.image_status = finder.castView(view, R.id.image_status, "field 'image_status'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CampHistoryListActivity.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields drops the holder's references to its views once unbinding is done.
     */
    protected void unbind(T target) {
      target.text_date = null;
      target.text_time = null;
      target.text_kcal = null;
      target.text_assess = null;
      target.image_status = null;
    }
  }
}
