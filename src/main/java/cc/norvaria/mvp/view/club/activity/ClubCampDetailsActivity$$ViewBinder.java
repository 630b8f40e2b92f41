/*
 * Binds the views of ClubCampDetailsActivity by resource id and wires click handling for it. bind
 * looks up each required view in source, casts it to the field's declared type and assigns it to
 * the target; for six clickable views it also keeps the view in an InnerUnbinder and installs a
 * debouncing listener that forwards to target.onClickView. The returned unbinder later reverses
 * this by nulling every assigned field and detaching those six listeners, and it can do so only
 * once.
 */
package cc.norvaria.mvp.view.club.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.HorizontalBar;
import cc.norvaria.widget.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binder for any ClubCampDetailsActivity subtype; it keeps no state of its own, and each bind call
 * creates a fresh InnerUnbinder.
 */
public class ClubCampDetailsActivity$$ViewBinder<T extends ClubCampDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent instead of returning null, and the quoted
    // description names the field in that error. castView then fails if the view is not of the
    // declared type.
    view = finder.findRequiredView(source, R.id.recyclerView_num, "field 'recyclerView_num'");
    target.recyclerView_num = (RecyclerView) finder.castView(view, R.id.recyclerView_num, "field 'recyclerView_num'");
    view = finder.findRequiredView(source, R.id.template_bg, "field 'template_bg'");
    target.template_bg = (ImageView) finder.castView(view, R.id.template_bg, "field 'template_bg'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = (TextView) finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_mb_txt, "field 'text_mb_txt'");
    target.text_mb_txt = (TextView) finder.castView(view, R.id.text_mb_txt, "field 'text_mb_txt'");
    view = finder.findRequiredView(source, R.id.text_mb_num, "field 'text_mb_num'");
    target.text_mb_num = (TextView) finder.castView(view, R.id.text_mb_num, "field 'text_mb_num'");
    view = finder.findRequiredView(source, R.id.linear_sy, "field 'linear_sy'");
    target.linear_sy = (LinearLayout) finder.castView(view, R.id.linear_sy, "field 'linear_sy'");
    view = finder.findRequiredView(source, R.id.text_over, "field 'text_over'");
    target.text_over = (TextView) finder.castView(view, R.id.text_over, "field 'text_over'");
    view = finder.findRequiredView(source, R.id.text_time_txt, "field 'text_time_txt'");
    target.text_time_txt = (TextView) finder.castView(view, R.id.text_time_txt, "field 'text_time_txt'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = (TextView) finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findRequiredView(source, R.id.text_time_dw, "field 'text_time_dw'");
    target.text_time_dw = (TextView) finder.castView(view, R.id.text_time_dw, "field 'text_time_dw'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = (TextView) finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.image_user_head, "field 'image_user_head'");
    target.image_user_head = (CircleImageView) finder.castView(view, R.id.image_user_head, "field 'image_user_head'");
    view = finder.findRequiredView(source, R.id.text_fq_name, "field 'text_fq_name'");
    target.text_fq_name = (TextView) finder.castView(view, R.id.text_fq_name, "field 'text_fq_name'");
    // This description names both the field and the click method, so a failed lookup reports both
    // uses of the view.
    view = finder.findRequiredView(source, R.id.relative_bottom, "field 'relative_bottom' and method 'onClickView'");
    target.relative_bottom = (LinearLayout) finder.castView(view, R.id.relative_bottom, "field 'relative_bottom'");
    // The view is kept in the unbinder because unbind must remove the listener even after
    // target.relative_bottom has been set to null.
    unbinder.relativeBottomView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled, so fast repeated taps reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_join_txt, "field 'text_join_txt'");
    target.text_join_txt = (TextView) finder.castView(view, R.id.text_join_txt, "field 'text_join_txt'");
    view = finder.findRequiredView(source, R.id.progress_speed, "field 'progress_speed'");
    target.progress_speed = (HorizontalBar) finder.castView(view, R.id.progress_speed, "field 'progress_speed'");
    view = finder.findRequiredView(source, R.id.text_ranking, "field 'text_ranking' and method 'onClickView'");
    target.text_ranking = (TextView) finder.castView(view, R.id.text_ranking, "field 'text_ranking'");
    unbinder.textRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_now_rank, "field 'text_now_rank'");
    target.text_now_rank = (TextView) finder.castView(view, R.id.text_now_rank, "field 'text_now_rank'");
    view = finder.findRequiredView(source, R.id.linear_ranking_ing, "field 'linear_ranking_ing'");
    target.linear_ranking_ing = (LinearLayout) finder.castView(view, R.id.linear_ranking_ing, "field 'linear_ranking_ing'");
    view = finder.findRequiredView(source, R.id.text_wc_jd, "field 'text_wc_jd'");
    target.text_wc_jd = (TextView) finder.castView(view, R.id.text_wc_jd, "field 'text_wc_jd'");
    view = finder.findRequiredView(source, R.id.text_ank, "field 'text_ank' and method 'onClickView'");
    target.text_ank = (TextView) finder.castView(view, R.id.text_ank, "field 'text_ank'");
    unbinder.textAnkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_over_num, "field 'text_over_num'");
    target.text_over_num = (TextView) finder.castView(view, R.id.text_over_num, "field 'text_over_num'");
    view = finder.findRequiredView(source, R.id.linear_ranking_over, "field 'linear_ranking_over'");
    target.linear_ranking_over = (LinearLayout) finder.castView(view, R.id.linear_ranking_over, "field 'linear_ranking_over'");
    view = finder.findRequiredView(source, R.id.listview1, "field 'listview1'");
    target.listview1 = (MyListView) finder.castView(view, R.id.listview1, "field 'listview1'");
    view = finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
    target.listview2 = (MyListView) finder.castView(view, R.id.listview2, "field 'listview2'");
    view = finder.findRequiredView(source, R.id.linear_num, "field 'linear_num'");
    target.linear_num = (LinearLayout) finder.castView(view, R.id.linear_num, "field 'linear_num'");
    view = finder.findRequiredView(source, R.id.text_id, "field 'text_id'");
    target.text_id = (TextView) finder.castView(view, R.id.text_id, "field 'text_id'");
    view = finder.findRequiredView(source, R.id.text_num_body, "field 'text_num_body'");
    target.text_num_body = (TextView) finder.castView(view, R.id.text_num_body, "field 'text_num_body'");
    view = finder.findRequiredView(source, R.id.linear_exit, "field 'linear_exit' and method 'onClickView'");
    target.linear_exit = (LinearLayout) finder.castView(view, R.id.linear_exit, "field 'linear_exit'");
    unbinder.linearExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_task, "field 'text_task'");
    target.text_task = (TextView) finder.castView(view, R.id.text_task, "field 'text_task'");
    // The layout id toolbar is stored in the differently named field mToolbar. The string gives
    // the field name, not the id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // This view has no field in the activity. It is looked up only to attach the click listener,
    // so the unbinder is the only holder of its reference.
    view = finder.findRequiredView(source, R.id.base_title_right_imageButton, "method 'onClickView'");
    unbinder.baseTitleRightImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_array, "method 'onClickView'");
    unbinder.imageArrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The caller must keep this unbinder and call unbind once when the views are no longer needed.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder subclass, for example to clear
   * extra bindings in an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views that received click listeners, so that unbind can clear
   * both fields and listeners.
   */
  protected static class InnerUnbinder<T extends ClubCampDetailsActivity> implements Unbinder {
    /**
     * Filled by bind for each view that has a click listener. unbind calls setOnClickListener on
     * each one, so all six must have been set by a completed bind.
     */
    View baseTitleRightImageButtonView;

    View imageArrayView;

    View linearExitView;

    View relativeBottomView;

    View textAnkView;

    View textRankingView;

    /**
     * Becomes null after the first unbind and marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears all bindings once. The check-then-null order makes a second call fail rather than
     * clear fields of an activity that may have been bound again.
     */
    @Override
    public final void unbind() {
      // A repeated unbind throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned and detaches the six click listeners. Overriding versions
     * can add more cleanup.
     */
    protected void unbind(T target) {
      target.recyclerView_num = null;
      target.template_bg = null;
      target.text_name = null;
      target.text_mb_txt = null;
      target.text_mb_num = null;
      target.linear_sy = null;
      target.text_over = null;
      target.text_time_txt = null;
      target.text_num = null;
      target.text_time_dw = null;
      target.text_time = null;
      target.image_user_head = null;
      target.text_fq_name = null;
      // The listener is removed through the stored view, not through target.relative_bottom,
      // because that field is nulled on the next line.
      relativeBottomView.setOnClickListener(null);
      target.relative_bottom = null;
      target.text_join_txt = null;
      target.progress_speed = null;
      textRankingView.setOnClickListener(null);
      target.text_ranking = null;
      target.text_now_rank = null;
      target.linear_ranking_ing = null;
      target.text_wc_jd = null;
      textAnkView.setOnClickListener(null);
      target.text_ank = null;
      target.text_over_num = null;
      target.linear_ranking_over = null;
      target.listview1 = null;
      target.listview2 = null;
      target.linear_num = null;
      target.text_id = null;
      target.text_num_body = null;
      linearExitView.setOnClickListener(null);
      target.linear_exit = null;
      target.text_task = null;
      target.mToolbar = null;
      // These two views were bound only for clicks and have no field, so only their listeners are
      // cleared.
      baseTitleRightImageButtonView.setOnClickListener(null);
      imageArrayView.setOnClickListener(null);
    }
  }
}
