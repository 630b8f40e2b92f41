/*
 * Binds InformationDetailsActivity's WebView, its title-bar views and two action icons from the
 * layout, and sends clicks on the back area, the collect icon and the share icon to the activity's
 * onClickView. The returned unbinder keeps the three clickable views so it can remove their
 * listeners as well as clear the fields. Every view is required, so a missing id stops bind with
 * an exception.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class InformationDetailsActivity$$ViewBinder<T extends InformationDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // One lookup serves both the field and the click handler; the view is saved on the unbinder so
    // unbind can remove the listener from the same view it was added to.
    view = finder.findRequiredView(source, R.id.base_title_left, "field 'baseTitleLeft' and method 'onClickView'");
    target.baseTitleLeft = finder.castView(view, R.id.base_title_left, "field 'baseTitleLeft'");
    unbinder.baseTitleLeftView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_collection, "field 'imageCollection' and method 'onClickView'");
    target.imageCollection = finder.castView(view, R.id.image_collection, "field 'imageCollection'");
    unbinder.imageCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onClickView'");
    target.imageShare = finder.castView(view, R.id.image_share, "field 'imageShare'");
    unbinder.imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title_view_top, "field 'baseTitleViewTop'");
    target.baseTitleViewTop = finder.castView(view, R.id.base_title_view_top, "field 'baseTitleViewTop'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InformationDetailsActivity> implements Unbinder {
    private T target;

    View baseTitleLeftView;

    View imageCollectionView;

    View imageShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webview = null;
      // Each listener is removed through the view saved during bind before the matching field is
      // cleared.
      baseTitleLeftView.setOnClickListener(null);
      target.baseTitleLeft = null;
      imageCollectionView.setOnClickListener(null);
      target.imageCollection = null;
      imageShareView.setOnClickListener(null);
      target.imageShare = null;
      target.baseTitleViewTop = null;
    }
  }
}
