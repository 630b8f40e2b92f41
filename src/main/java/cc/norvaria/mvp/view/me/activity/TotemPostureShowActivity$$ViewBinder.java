/*
 * Wires the photo viewer's views: it looks up the PhotoView and the close button by id and casts
 * them into the activity's fields. It also attaches a click listener to the close button that
 * forwards to onClickView. The returned unbinder keeps the button so that its single allowed
 * unbind can detach that listener and clear both fields.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import uk.co.senab.photoview.PhotoView;

public class TotemPostureShowActivity$$ViewBinder<T extends TotemPostureShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_photo, "field 'image_photo'");
    target.image_photo = finder.castView(view, R.id.image_photo, "field 'image_photo'");
    view = finder.findRequiredView(source, R.id.imageButton_close, "field 'imageButton_close' and method 'onClickView'");
    target.imageButton_close = finder.castView(view, R.id.imageButton_close, "field 'imageButton_close'");
    // Kept so unbind can remove the click listener without going through the activity's field.
    unbinder.imageButtonCloseView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TotemPostureShowActivity> implements Unbinder {
    private T target;

    View imageButtonCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one drops the activity reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.image_photo = null;
      imageButtonCloseView.setOnClickListener(null);
      target.imageButton_close = null;
    }
  }
}
