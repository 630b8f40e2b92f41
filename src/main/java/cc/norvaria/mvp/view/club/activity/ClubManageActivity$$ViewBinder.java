/*
 * Binds the list view, the empty-state layout and one click handler of the club management screen
 * into the target's fields, and returns an unbinder that undoes this. bind looks up each required
 * view in the source by id and casts it into the matching field. It also attaches a debounced
 * click listener to the title bar's right button that forwards the view to onClickView. unbind may
 * run only once, because it nulls target and a second call then throws.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class ClubManageActivity$$ViewBinder<T extends ClubManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
    view = finder.findRequiredView(source, R.id.base_title_right_imageButton, "method 'onClickView'");
    // The activity has no field for this button, so the unbinder keeps the reference itself;
    // without it, unbind could not remove the listener.
    unbinder.baseTitleRightImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClickView can switch on its id.
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClubManageActivity> implements Unbinder {
    private T target;

    View baseTitleRightImageButton;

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
      target.listview = null;
      target.linear_null = null;

      // Clearing the listener drops the anonymous class's hold on the target, so the activity is
      // no longer reachable from the button.
      baseTitleRightImageButton.setOnClickListener(null);
    }
  }
}
