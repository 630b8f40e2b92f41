/*
 * Binds FindWebActivity's two required views, the web container frame and the WebView, from the
 * layout into its fields, and returns an unbinder that clears them again. The activity may use
 * those fields only after bind, and unbind may be called only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class FindWebActivity$$ViewBinder<T extends FindWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is missing, so a layout
    // without frag_chart stops binding here.
    view = finder.findRequiredView(source, R.id.frag_chart, "field 'frame_layout_web'");
    target.frame_layout_web = finder.castView(view, R.id.frag_chart, "field 'frame_layout_web'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FindWebActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target is what makes a second unbind call throw.
      target = null;
    }

    protected void unbind(T target) {
      target.frame_layout_web = null;
      target.webview = null;
    }
  }
}
