/*
 * Binds the text views and the nested list of one TrainHistoryActivity history row into its
 * MyViewHolder, and clears them again on unbind. Each id is looked up with findOptionalView, so a
 * row layout without an id leaves that field null instead of failing. This matches the @Nullable
 * fields declared in the holder.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class TrainHistoryActivity$MyAdapter$MyViewHolder$$ViewBinder<T extends TrainHistoryActivity.MyAdapter.MyViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findOptionalView returns null when the id is absent, and castView passes that null through
    // to the field.
    view = finder.findOptionalView(source, R.id.text_date, null);
    target.text_date = finder.castView(view, R.id.text_date, "field 'text_date'");
    view = finder.findOptionalView(source, R.id.text_time, null);
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findOptionalView(source, R.id.text_fh, null);
    target.text_fh = finder.castView(view, R.id.text_fh, "field 'text_fh'");
    view = finder.findOptionalView(source, R.id.text_kcal, null);
    target.text_kcal = finder.castView(view, R.id.text_kcal, "field 'text_kcal'");
    view = finder.findOptionalView(source, R.id.recyclerView, null);
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrainHistoryActivity.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are cleared here, because this row binder attaches no listeners.
     */
    protected void unbind(T target) {
      target.text_date = null;
      target.text_time = null;
      target.text_fh = null;
      target.text_kcal = null;
      target.recyclerView = null;
    }
  }
}
