/*
 * Looks up the WebView, the text button and the add frame of ClubDetailsActivity by resource id
 * and stores each in the matching activity field. Clicks on the text button reach onClickView
 * through a debouncing listener. bind hands back an InnerUnbinder that later nulls those fields
 * and removes the listener, and it can do this once only.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class ClubDetailsActivity$$ViewBinder<T extends ClubDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.text_button, "field 'textButton' and method 'onClickView'");
    target.textButton = finder.castView(view, R.id.text_button, "field 'textButton'");
    // The unbinder keeps its own reference to this view, so unbind can remove the listener without
    // going through target.textButton.
    unbinder.textButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_btn, "field 'addBtn'");
    target.addBtn = finder.castView(view, R.id.add_btn, "field 'addBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClubDetailsActivity> implements Unbinder {
    private T target;

    View textButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call ends here with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all three view fields and detaches the click listener. It runs only through unbind()
     * while target is still set.
     */
    protected void unbind(T target) {
      target.webview = null;
      textButtonView.setOnClickListener(null);
      target.textButton = null;
      target.addBtn = null;
    }
  }
}
