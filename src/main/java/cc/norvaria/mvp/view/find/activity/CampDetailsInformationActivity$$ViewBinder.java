/*
 * Connects CampDetailsInformationActivity to its layout through Butter Knife. bind looks up the
 * course_list view in the source and stores it on the activity. The returned unbinder later clears
 * that field, and it may run only once: a second unbind call throws.
 */
package cc.norvaria.mvp.view.find.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class CampDetailsInformationActivity$$ViewBinder<T extends CampDetailsInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if course_list is absent from the source, and its message names the
    // field using the description string.
    view = finder.findRequiredView(source, R.id.course_list, "field 'course_list'");
    target.course_list = finder.castView(view, R.id.course_list, "field 'course_list'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CampDetailsInformationActivity> implements Unbinder {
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

    protected void unbind(T target) {
      target.course_list = null;
    }
  }
}
