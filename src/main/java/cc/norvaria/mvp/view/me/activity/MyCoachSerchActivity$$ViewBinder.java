/*
 * Binds the coach search screen's views. It looks up the required edit_each view and stores it in
 * editEach, then finds text_qx and sends its clicks to onClickView through a debouncing listener.
 * The returned unbinder keeps the text_qx view so it can detach that listener later. bind must run
 * before the fields are used, and unbind may be called only once.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class MyCoachSerchActivity$$ViewBinder<T extends cc.norvaria.mvp.view.me.activity.MyCoachSerchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_each, "field 'editEach'");
    target.editEach = finder.castView(view, R.id.edit_each, "field 'editEach'");
    // text_qx is looked up only for its click handler, not kept on the activity. Storing it in the
    // unbinder lets unbind remove the listener.
    view = finder.findRequiredView(source, R.id.text_qx, "method 'onClickView'");
    unbinder.textQxView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.me.activity.MyCoachSerchActivity> implements Unbinder {
    private T target;
    View textQxView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws here instead of touching
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.editEach = null;

      textQxView.setOnClickListener(null);
    }
  }
}
