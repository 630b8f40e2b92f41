/*
 * Connects the club query screen's views to the activity. bind looks up the list and the search
 * field as required views and casts each into its target field. It routes clicks on the cancel
 * text through a debouncing listener to onClickView. It keeps that cancel view on the returned
 * unbinder, so unbind can later null the two fields and remove the click listener.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.DeleteEditText;
import cc.norvaria.widget.xRecyclerView;

public class ClubQueryActivity$$ViewBinder<T extends ClubQueryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the cancel view can be stored on it as soon as
    // it is found.
    ClubQueryActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.edit_each, "field 'editEach'");
    target.editEach = finder.castView(view, R.id.edit_each, "field 'editEach'");
    view = finder.findRequiredView(source, R.id.text_qx, "method 'onClickView'");
    unbinder.textQx = view;
    // The debouncing listener forwards each accepted click to onClickView, which picks its action
    // by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected ClubQueryActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ClubQueryActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClubQueryActivity> implements Unbinder {
    private T target;

    View textQx;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: it nulls target at the end, so a second call finds null and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recycler_view = null;
      target.editEach = null;
      textQx.setOnClickListener(null);
    }
  }
}
