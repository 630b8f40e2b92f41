/*
 * Connects CourseDetailsActivity to its layout. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on target. Seven of those views also get a debounced
 * click listener that forwards to target.onClickView. Those seven views are recorded on the
 * InnerUnbinder made by createUnbinder, which bind returns to the caller. Its unbind removes those
 * listeners and nulls every bound field, and it may be called only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.dialog.CustomProgressBar;

public class CourseDetailsActivity$$ViewBinder<T extends CourseDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each field is cast from whatever view the previous
    // findRequiredView call stored here.
    View view;
    // The quoted description names the field in the error that ButterKnife's Finder raises when
    // the id is missing from source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.template_bg, "field 'templateBg'");
    target.templateBg = (ImageView) finder.castView(view, R.id.template_bg, "field 'templateBg'");
    // The description names both the field and the method because this view is stored and also
    // gets the click handler, so a failure reports both bindings.
    view = finder.findRequiredView(source, R.id.image_collection, "field 'imageCollection' and method 'onClickView'");
    target.imageCollection = (ImageView) finder.castView(view, R.id.image_collection, "field 'imageCollection'");
    // The view is kept on the unbinder as well as on target, so unbind can clear its listener even
    // though it nulls the target field.
    unbinder.imageCollectionView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has been
    // handled. All seven listeners call the same onClickView, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onClickView'");
    target.imageShare = (ImageView) finder.castView(view, R.id.image_share, "field 'imageShare'");
    unbinder.imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = (TextView) finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_nd, "field 'textNd'");
    target.textNd = (TextView) finder.castView(view, R.id.text_nd, "field 'textNd'");
    view = finder.findRequiredView(source, R.id.text_apparatus, "field 'textApparatus'");
    target.textApparatus = (TextView) finder.castView(view, R.id.text_apparatus, "field 'textApparatus'");
    view = finder.findRequiredView(source, R.id.text_attention, "field 'textAttention'");
    target.textAttention = (TextView) finder.castView(view, R.id.text_attention, "field 'textAttention'");
    view = finder.findRequiredView(source, R.id.linear_explain, "field 'linearExplain' and method 'onClickView'");
    target.linearExplain = (LinearLayout) finder.castView(view, R.id.linear_explain, "field 'linearExplain'");
    unbinder.linearExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_list_text, "field 'linearListText'");
    target.linearListText = (LinearLayout) finder.castView(view, R.id.linear_list_text, "field 'linearListText'");
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = (AppBarLayout) finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // Stored under mRecyclerView although the layout id is recyclerView. The field name and the id
    // need not match.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.item_progress_SeekBar, "field 'itemProgressSeekBar'");
    target.itemProgressSeekBar = (CustomProgressBar) finder.castView(view, R.id.item_progress_SeekBar, "field 'itemProgressSeekBar'");
    view = finder.findRequiredView(source, R.id.text_load, "field 'textLoad'");
    target.textLoad = (TextView) finder.castView(view, R.id.text_load, "field 'textLoad'");
    view = finder.findRequiredView(source, R.id.image_button, "field 'imageButton' and method 'onClickView'");
    target.imageButton = (ImageButton) finder.castView(view, R.id.image_button, "field 'imageButton'");
    unbinder.imageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_load, "field 'relativeLoad'");
    target.relativeLoad = (RelativeLayout) finder.castView(view, R.id.relative_load, "field 'relativeLoad'");
    view = finder.findRequiredView(source, R.id.image_button_join_plan, "field 'imageButtonJoinPlan' and method 'onClickView'");
    target.imageButtonJoinPlan = (ImageButton) finder.castView(view, R.id.image_button_join_plan, "field 'imageButtonJoinPlan'");
    unbinder.imageButtonJoinPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_button_play_start, "field 'imageButtonPlayStart' and method 'onClickView'");
    target.imageButtonPlayStart = (ImageButton) finder.castView(view, R.id.image_button_play_start, "field 'imageButtonPlayStart'");
    unbinder.imageButtonPlayStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_plan, "field 'linearPlan'");
    target.linearPlan = (LinearLayout) finder.castView(view, R.id.linear_plan, "field 'linearPlan'");
    view = finder.findRequiredView(source, R.id.relative_bottom, "field 'relativeBottom'");
    target.relativeBottom = (RelativeLayout) finder.castView(view, R.id.relative_bottom, "field 'relativeBottom'");
    view = finder.findRequiredView(source, R.id.text_load_play, "field 'textLoadPlay'");
    target.textLoadPlay = (TextView) finder.castView(view, R.id.text_load_play, "field 'textLoadPlay'");
    view = finder.findRequiredView(source, R.id.image_no_day, "field 'imageNoDay'");
    target.imageNoDay = (ImageView) finder.castView(view, R.id.image_no_day, "field 'imageNoDay'");
    view = finder.findRequiredView(source, R.id.relative_load_play, "field 'relativeLoadPlay' and method 'onClickView'");
    target.relativeLoadPlay = (RelativeLayout) finder.castView(view, R.id.relative_load_play, "field 'relativeLoadPlay'");
    unbinder.relativeLoadPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_js, "field 'text_js'");
    target.text_js = (TextView) finder.castView(view, R.id.text_js, "field 'text_js'");
    view = finder.findRequiredView(source, R.id.text_qc, "field 'text_qc'");
    target.text_qc = (TextView) finder.castView(view, R.id.text_qc, "field 'text_qc'");
    // Every field on target is now set. The caller keeps this unbinder to undo the bindings later.
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the seven views that carry click listeners. Those views are
   * needed to detach the listeners after the activity's fields are nulled.
   */
  protected static class InnerUnbinder<T extends CourseDetailsActivity> implements Unbinder {
    /**
     * Set to null once unbind has run. It doubles as the already-unbound flag checked by unbind().
     */
    private T target;

    View imageCollectionView;

    View imageShareView;

    View linearExplainView;

    View imageButtonView;

    View imageButtonJoinPlanView;

    View imageButtonPlayStartView;

    View relativeLoadPlayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot check and the clearing of target cannot be bypassed. A subclass
     * overrides unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws, so the caller must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared first, and only then is the reference dropped, so the overridable
      // step still receives the live target.
      unbind(target);
      target = null;
    }

    /**
     * Expects bind to have run to completion, because each of the seven listener views is
     * dereferenced without a null check. Each listener is detached just before its field is
     * nulled.
     */
    protected void unbind(T target) {
      target.templateBg = null;
      imageCollectionView.setOnClickListener(null);
      target.imageCollection = null;
      imageShareView.setOnClickListener(null);
      target.imageShare = null;
      target.textTime = null;
      target.textNd = null;
      target.textApparatus = null;
      target.textAttention = null;
      linearExplainView.setOnClickListener(null);
      target.linearExplain = null;
      target.linearListText = null;
      target.appbarlayout = null;
      target.mToolbar = null;
      target.mRecyclerView = null;
      target.itemProgressSeekBar = null;
      target.textLoad = null;
      imageButtonView.setOnClickListener(null);
      target.imageButton = null;
      target.relativeLoad = null;
      imageButtonJoinPlanView.setOnClickListener(null);
      target.imageButtonJoinPlan = null;
      imageButtonPlayStartView.setOnClickListener(null);
      target.imageButtonPlayStart = null;
      target.linearPlan = null;
      target.relativeBottom = null;
      target.textLoadPlay = null;
      target.imageNoDay = null;
      relativeLoadPlayView.setOnClickListener(null);
      target.relativeLoadPlay = null;
      target.text_js = null;
      target.text_qc = null;
    }
  }
}
