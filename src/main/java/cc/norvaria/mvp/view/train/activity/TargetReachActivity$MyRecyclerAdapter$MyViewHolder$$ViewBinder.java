/*
 * Binds the ten optional views of one history row to the adapter's view holder and clears them
 * again on unbind. Each id is looked up with findOptionalView, so a row layout that lacks an id
 * does not fail the bind. The holder's fields are marked @Nullable to match. The unbinder keeps
 * only the holder and nulls all ten fields, once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class TargetReachActivity$MyRecyclerAdapter$MyViewHolder$$ViewBinder<T extends TargetReachActivity.MyRecyclerAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public Unbinder bind(Finder finder, T target, Object source) {
    // No click listeners are bound for a row, so the unbinder holds nothing beyond the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description argument is null because a missing view is allowed here and no error text is
    // needed.
    view = finder.findOptionalView(source, R.id.text_left_1, null);
    target.text_left_1 = (TextView) finder.castView(view, R.id.text_left_1, "field 'text_left_1'");
    view = finder.findOptionalView(source, R.id.linear_left_1, null);
    target.linear_left_1 = (LinearLayout) finder.castView(view, R.id.linear_left_1, "field 'linear_left_1'");
    view = finder.findOptionalView(source, R.id.linear_left_2, null);
    target.linear_left_2 = (LinearLayout) finder.castView(view, R.id.linear_left_2, "field 'linear_left_2'");
    view = finder.findOptionalView(source, R.id.text_left_2, null);
    target.text_left_2 = (TextView) finder.castView(view, R.id.text_left_2, "field 'text_left_2'");
    view = finder.findOptionalView(source, R.id.image_left_2, null);
    target.image_left_2 = (ImageView) finder.castView(view, R.id.image_left_2, "field 'image_left_2'");
    view = finder.findOptionalView(source, R.id.text_right_1, null);
    target.text_right_1 = (TextView) finder.castView(view, R.id.text_right_1, "field 'text_right_1'");
    view = finder.findOptionalView(source, R.id.linear_right_1, null);
    target.linear_right_1 = (LinearLayout) finder.castView(view, R.id.linear_right_1, "field 'linear_right_1'");
    view = finder.findOptionalView(source, R.id.linear_right_2, null);
    target.linear_right_2 = (LinearLayout) finder.castView(view, R.id.linear_right_2, "field 'linear_right_2'");
    view = finder.findOptionalView(source, R.id.text_right_2, null);
    target.text_right_2 = (TextView) finder.castView(view, R.id.text_right_2, "field 'text_right_2'");
    view = finder.findOptionalView(source, R.id.image_right_2, null);
    target.image_right_2 = (ImageView) finder.castView(view, R.id.image_right_2, "field 'image_right_2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TargetReachActivity.MyRecyclerAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.text_left_1 = null;
      target.linear_left_1 = null;
      target.linear_left_2 = null;
      target.text_left_2 = null;
      target.image_left_2 = null;
      target.text_right_1 = null;
      target.linear_right_1 = null;
      target.linear_right_2 = null;
      target.text_right_2 = null;
      target.image_right_2 = null;
    }
  }
}
