/*
 * Wires TeamSportActivity's views at runtime. bind finds the required image_sub and title-left
 * views, stores image_sub in the activity's imageSub field, and sends clicks on both to
 * onClickView through a debouncing listener. The returned InnerUnbinder keeps both view references
 * so that unbind can later detach the listeners and clear the field. Unbinding may happen only
 * once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class TeamSportActivity$$ViewBinder<T extends TeamSportActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout; the string names the field and
    // method for that failure message.
    view = finder.findRequiredView(source, R.id.image_sub, "field 'imageSub' and method 'onClickView'");
    target.imageSub = finder.castView(view, R.id.image_sub, "field 'imageSub'");
    unbinder.imageSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title_left_textView, "method 'onClickView'");
    unbinder.baseTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TeamSportActivity> implements Unbinder {
    private T target;

    View imageSubView;

    View baseTitleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a second call lands here instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only image_sub was stored in a field, so imageSub is the only field cleared; the title view
     * just loses its listener.
     */
    protected void unbind(T target) {
      imageSubView.setOnClickListener(null);
      target.imageSub = null;

      baseTitleLeftView.setOnClickListener(null);
    }
  }
}
