/*
 * Connects SportGradeActivity's list, avatar, name and grade fields to views found by ID, for
 * Butter Knife. bind resolves all four in order as required views, casts each to its field's type
 * and assigns it. It returns an unbinder that nulls the same four fields.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SportGradeActivity$$ViewBinder<T extends SportGradeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SportGradeActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the layout lacks this ID.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_header, "field 'image_header'");
    target.image_header = finder.castView(view, R.id.image_header, "field 'image_header'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_grade, "field 'text_grade'");
    target.text_grade = finder.castView(view, R.id.text_grade, "field 'text_grade'");
    return unbinder;
  }

  /**
   * Protected hook; the default unbinder clears only the four fields bound above.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SportGradeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: target is nulled after clearing, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.image_header = null;
      target.text_name = null;
      target.text_grade = null;
    }
  }
}
