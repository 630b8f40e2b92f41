/*
 * Connects each list row's views to the fields of a ReserveCourseListAdapter.ViewHolder, and
 * clears them again later. bind looks up each of the seven ids in the source view, casts it and
 * stores it on the holder. It then returns an InnerUnbinder that keeps the holder until unbind
 * sets those same seven fields to null.
 */
package cc.norvaria.mvp.view.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReserveCourseListAdapter$ViewHolder$$ViewBinder<T extends ReserveCourseListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findOptionalView matches the @Nullable fields: an id missing from the layout leaves the
    // field null instead of failing the bind. Each later use of that field in the adapter then
    // relies on the layout having all seven ids.
    view = finder.findOptionalView(source, R.id.iv_user_head, null);
    target.iv_user_head = finder.castView(view, R.id.iv_user_head, "field 'iv_user_head'");
    view = finder.findOptionalView(source, R.id.tv_student_name, null);
    target.tv_student_name = finder.castView(view, R.id.tv_student_name, "field 'tv_student_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_status1, null);
    target.tv_status1 = finder.castView(view, R.id.tv_status1, "field 'tv_status1'");
    view = finder.findOptionalView(source, R.id.tv_cancel, null);
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findOptionalView(source, R.id.tv_confirm, null);
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view = finder.findOptionalView(source, R.id.ll_status, null);
    target.ll_status = finder.castView(view, R.id.ll_status, "field 'll_status'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the one holder it was created for and forgets it after clearing, so each unbinder serves
   * at most one unbind.
   */
  protected static class InnerUnbinder<T extends ReserveCourseListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call reaches this check with target already null and throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror bind: any field added there needs a matching null here, or the holder keeps a
     * reference to its view after unbinding.
     */
    protected void unbind(T target) {
      target.iv_user_head = null;
      target.tv_student_name = null;
      target.tv_time = null;
      target.tv_status1 = null;
      target.tv_cancel = null;
      target.tv_confirm = null;
      target.ll_status = null;
    }
  }
}
