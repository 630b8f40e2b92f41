/*
 * Binds the four views of one praise row (avatar, name, template text and time) onto a
 * MyViewHolder, and clears them on unbind. Each lookup is optional, so an id absent from the row
 * layout leaves its field null instead of failing the bind.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PraiseFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends PraiseFragment.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.text_template_name, null);
    target.text_template_name = finder.castView(view, R.id.text_template_name, "field 'text_template_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.iv_user_head, null);
    target.iv_user_head = finder.castView(view, R.id.iv_user_head, "field 'iv_user_head'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PraiseFragment.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bound above, so the holder no longer keeps references to the row views.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.text_template_name = null;
      target.tv_time = null;
      target.iv_user_head = null;
    }
  }
}
