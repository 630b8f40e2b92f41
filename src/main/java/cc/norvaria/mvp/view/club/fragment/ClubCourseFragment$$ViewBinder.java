/*
 * Puts the fragment's required linear_add view into its field and returns an unbinder that later
 * sets that field back to null. The unbinder forgets its target after the first unbind, so a
 * second unbind throws IllegalStateException.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class ClubCourseFragment$$ViewBinder<T extends ClubCourseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the source has no view with id
    // linear_add.
    view = finder.findRequiredView(source, R.id.linear_add, "field 'linear_add'");
    target.linear_add = finder.castView(view, R.id.linear_add, "field 'linear_add'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClubCourseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.linear_add = null;
    }
  }
}
