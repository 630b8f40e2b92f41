/*
 * Wires the share screen's views to the fields of a TrainSportShareActivity and routes clicks on
 * two views to its onClickView. bind looks up each required view by id in source, casts it into
 * the matching field, and attaches debounced click listeners. It returns an InnerUnbinder that
 * remembers the two clickable views. Calling unbind on that object later nulls every bound field
 * and detaches both listeners, and it may be called only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets subclasses of the activity reuse the same binding. Target fields are
 * assigned directly, so they must stay non-private.
 */
public class TrainSportShareActivity$$ViewBinder<T extends cc.norvaria.mvp.view.train.activity.TrainSportShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can supply its own InnerUnbinder
    // subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message. A layout missing any of these ids stops binding at that id.
    view = finder.findRequiredView(source, R.id.text_kcal, "field 'textKcal'");
    target.textKcal = finder.castView(view, R.id.text_kcal, "field 'textKcal'");
    view = finder.findRequiredView(source, R.id.text_kcal_dw, "field 'text_kcal_dw'");
    target.text_kcal_dw = finder.castView(view, R.id.text_kcal_dw, "field 'text_kcal_dw'");
    view = finder.findRequiredView(source, R.id.text_kcal_content, "field 'text_kcal_content'");
    target.text_kcal_content = finder.castView(view, R.id.text_kcal_content, "field 'text_kcal_content'");
    view = finder.findRequiredView(source, R.id.text_heart, "field 'text_heart'");
    target.text_heart = finder.castView(view, R.id.text_heart, "field 'text_heart'");
    view = finder.findRequiredView(source, R.id.text_avg_txt, "field 'text_avg_txt'");
    target.text_avg_txt = finder.castView(view, R.id.text_avg_txt, "field 'text_avg_txt'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_date_txt, "field 'text_date_txt'");
    target.text_date_txt = finder.castView(view, R.id.text_date_txt, "field 'text_date_txt'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'text_date'");
    target.text_date = finder.castView(view, R.id.text_date, "field 'text_date'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_template_name, "field 'text_template_name'");
    target.text_template_name = finder.castView(view, R.id.text_template_name, "field 'text_template_name'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'image_bg'");
    target.image_bg = finder.castView(view, R.id.image_bg, "field 'image_bg'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.civ_user_head, "field 'civ_user_head'");
    target.civ_user_head = finder.castView(view, R.id.civ_user_head, "field 'civ_user_head'");
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'");
    target.frame_layout = finder.castView(view, R.id.frame_layout, "field 'frame_layout'");
    view = finder.findRequiredView(source, R.id.linear_recycler_view, "field 'linear_recycler_view'");
    target.linear_recycler_view = finder.castView(view, R.id.linear_recycler_view, "field 'linear_recycler_view'");
    // The two click targets are kept in the unbinder rather than in the activity because they have
    // no field there, and unbind needs them to remove the listeners.
    view = finder.findRequiredView(source, R.id.linear_share, "method 'onClickView'");
    unbinder.linearShareView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous click has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_update_img, "method 'onClickView'");
    unbinder.linearUpdateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * Returns a fresh unbinder holding target. Overriding this is how a subclass changes what unbind
   * clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.train.activity.TrainSportShareActivity> implements Unbinder {
    View linearShareView;

    View linearUpdateImgView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag, so a second unbind call throws instead of
      // touching the views of a finished activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared after the fields are reset, so the check above trips on the next call.
      target = null;
    }

    /**
     * Drops every view reference so the activity no longer holds the layout after unbind. The
     * order of these assignments does not matter.
     */
    protected void unbind(T target) {
      target.textKcal = null;
      target.text_kcal_dw = null;
      target.text_kcal_content = null;
      target.text_heart = null;
      target.text_avg_txt = null;
      target.textTime = null;
      target.text_date_txt = null;
      target.text_date = null;
      target.text_name = null;
      target.text_template_name = null;
      target.image_bg = null;
      target.mRecyclerView = null;
      target.civ_user_head = null;
      target.frame_layout = null;
      target.linear_recycler_view = null;

      // The listeners captured target in bind, so they are detached to break that reference.
      linearShareView.setOnClickListener(null);
      linearUpdateImgView.setOnClickListener(null);
    }
  }
}
