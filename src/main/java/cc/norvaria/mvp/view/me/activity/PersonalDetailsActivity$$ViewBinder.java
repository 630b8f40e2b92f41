/*
 * Looks up each required view of PersonalDetailsActivity by resource id and casts it into the
 * matching field. It wires the share image and the start area to the activity's onClickView
 * through debouncing click listeners. The returned InnerUnbinder keeps those two clickable views
 * so that unbind can detach their listeners and then null every bound field. One unbinder can be
 * unbound only once.
 */
package cc.norvaria.mvp.view.me.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class PersonalDetailsActivity$$ViewBinder<T extends PersonalDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field, and the click method where there is one, in the
    // error raised when the id has no view in the source.
    view = finder.findRequiredView(source, R.id.template_bg, "field 'templateBg'");
    target.templateBg = finder.castView(view, R.id.template_bg, "field 'templateBg'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onClickView'");
    target.imageShare = finder.castView(view, R.id.image_share, "field 'imageShare'");
    // The view is kept on the unbinder so that unbind can still reach it to clear its listener
    // after the target's field has been nulled.
    unbinder.imageShareView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a double tap reaches onClickView
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_apparatus, "field 'textApparatus'");
    target.textApparatus = finder.castView(view, R.id.text_apparatus, "field 'textApparatus'");
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.linear_explain, "field 'linear_explain'");
    target.linear_explain = finder.castView(view, R.id.linear_explain, "field 'linear_explain'");
    view = finder.findRequiredView(source, R.id.relative_load_play, "field 'relative_load_play' and method 'onClickView'");
    target.relative_load_play = finder.castView(view, R.id.relative_load_play, "field 'relative_load_play'");
    unbinder.relativeLoadPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PersonalDetailsActivity> implements Unbinder {
    private T target;

    View imageShareView;

    View relativeLoadPlayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target below makes any second call land here instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views, not the target fields, because each field is
     * nulled in the same pass.
     */
    protected void unbind(T target) {
      target.templateBg = null;
      imageShareView.setOnClickListener(null);
      target.imageShare = null;
      target.textApparatus = null;
      target.appbarlayout = null;
      target.mToolbar = null;
      target.mRecyclerView = null;
      target.linear_explain = null;
      relativeLoadPlayView.setOnClickListener(null);
      target.relative_load_play = null;
    }
  }
}
