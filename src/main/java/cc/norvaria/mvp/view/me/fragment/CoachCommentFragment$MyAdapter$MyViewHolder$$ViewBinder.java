/*
 * Binds the five views of one comment row to a MyViewHolder's fields, and returns an Unbinder that
 * clears the same five fields again. Every lookup uses findOptionalView, so a row layout without
 * one of these ids does not stop binding. This matches the @Nullable marks on the holder fields.
 * castView still checks the type of each view that is found. The unbinder may run once; a repeated
 * call throws IllegalStateException.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoachCommentFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends CoachCommentFragment.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A null description and an optional lookup mean a missing id gives no error here; the field
    // receives whatever the cast of the lookup yields.
    view = finder.findOptionalView(source, R.id.tv_coach_name, null);
    target.tv_coach_name = (TextView) finder.castView(view, R.id.tv_coach_name, "field 'tv_coach_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_course_name, null);
    target.tv_course_name = (TextView) finder.castView(view, R.id.tv_course_name, "field 'tv_course_name'");
    view = finder.findOptionalView(source, R.id.tv_commentStatus, null);
    target.tv_commentStatus = (TextView) finder.castView(view, R.id.tv_commentStatus, "field 'tv_commentStatus'");
    view = finder.findOptionalView(source, R.id.iv_user_head, null);
    target.iv_user_head = (CircleImageView) finder.castView(view, R.id.iv_user_head, "field 'iv_user_head'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CoachCommentFragment.MyAdapter.MyViewHolder> implements Unbinder {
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
     * After this runs, the holder no longer refers to its views, so the adapter's
     * onBindxViewHolder would fail on its setText calls if this holder were bound again.
     */
    protected void unbind(T target) {
      target.tv_coach_name = null;
      target.tv_time = null;
      target.tv_course_name = null;
      target.tv_commentStatus = null;
      target.iv_user_head = null;
    }
  }
}
