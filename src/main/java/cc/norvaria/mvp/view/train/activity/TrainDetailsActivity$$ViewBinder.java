/*
 * Connects TrainDetailsActivity's view fields to the views of its layout, sends clicks on five of
 * those views to onClickView, and lets these links be undone later. bind looks up each id in the
 * source and casts the view into the matching field. For each clickable view it also stores the
 * view in the returned InnerUnbinder and installs a debouncing listener. InnerUnbinder.unbind
 * later removes those listeners and nulls every bound field. It must run after bind and only once,
 * because a second call throws.
 */
package cc.norvaria.mvp.view.train.activity;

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
import cc.norvaria.widget.dialog.CustomProgressBar;

/**
 * Generic over the activity type, so a subclass of TrainDetailsActivity can be bound with the same
 * lookups.
 */
public class TrainDetailsActivity$$ViewBinder<T extends TrainDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found. createUnbinder is the hook where a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is not found in source, so
    // every view listed here must exist in the layout. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.template_bg, "field 'templateBg'");
    target.templateBg = finder.castView(view, R.id.template_bg, "field 'templateBg'");
    view = finder.findRequiredView(source, R.id.image_collection, "field 'imageCollection' and method 'onClickView'");
    target.imageCollection = finder.castView(view, R.id.image_collection, "field 'imageCollection'");
    // The view is stored in the unbinder so that unbind can remove this listener without reading
    // the activity's field.
    unbinder.view2131296628 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after a previous one, so a
    // quick double tap reaches onClickView once. onClickView tells the five clickable views apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onClickView'");
    target.imageShare = finder.castView(view, R.id.image_share, "field 'imageShare'");
    unbinder.view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_nd, "field 'textNd'");
    target.textNd = finder.castView(view, R.id.text_nd, "field 'textNd'");
    view = finder.findRequiredView(source, R.id.text_apparatus, "field 'textApparatus'");
    target.textApparatus = finder.castView(view, R.id.text_apparatus, "field 'textApparatus'");
    view = finder.findRequiredView(source, R.id.text_attention, "field 'textAttention' and method 'onClickView'");
    target.textAttention = finder.castView(view, R.id.text_attention, "field 'textAttention'");
    unbinder.view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_js, "field 'text_js'");
    target.text_js = finder.castView(view, R.id.text_js, "field 'text_js'");
    view = finder.findRequiredView(source, R.id.text_qc, "field 'text_qc'");
    target.text_qc = finder.castView(view, R.id.text_qc, "field 'text_qc'");
    view = finder.findRequiredView(source, R.id.linear_explain, "field 'linearExplain'");
    target.linearExplain = finder.castView(view, R.id.linear_explain, "field 'linearExplain'");
    view = finder.findRequiredView(source, R.id.relative_list_text, "field 'relative_list_text'");
    target.relative_list_text = finder.castView(view, R.id.relative_list_text, "field 'relative_list_text'");
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.item_progress_SeekBar, "field 'itemProgressSeekBar'");
    target.itemProgressSeekBar = finder.castView(view, R.id.item_progress_SeekBar, "field 'itemProgressSeekBar'");
    view = finder.findRequiredView(source, R.id.text_load, "field 'textLoad'");
    target.textLoad = finder.castView(view, R.id.text_load, "field 'textLoad'");
    view = finder.findRequiredView(source, R.id.relative_load, "field 'relativeLoad' and method 'onClickView'");
    target.relativeLoad = finder.castView(view, R.id.relative_load, "field 'relativeLoad'");
    unbinder.view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_bottom, "field 'relativeBottom'");
    target.relativeBottom = finder.castView(view, R.id.relative_bottom, "field 'relativeBottom'");
    view = finder.findRequiredView(source, R.id.image_no_day, "field 'imageNoDay'");
    target.imageNoDay = finder.castView(view, R.id.image_no_day, "field 'imageNoDay'");
    view = finder.findRequiredView(source, R.id.relative_statistics, "field 'relativeStatistics' and method 'onClickView'");
    target.relativeStatistics = finder.castView(view, R.id.relative_statistics, "field 'relativeStatistics'");
    unbinder.view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The returned unbinder is the only handle for undoing these bindings.
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder return an InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends TrainDetailsActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    View view2131296628;

    View view2131296661;

    View view2131297380;

    View view2131297166;

    View view2131297173;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second unbind. Afterwards the target is dropped, so this unbinder no longer
      // refers to the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners from the five stored views, because each anonymous listener captured
     * the activity as target. It also nulls every field that bind filled.
     */
    protected void unbind(T target) {
      target.templateBg = null;
      view2131296628.setOnClickListener(null);
      target.imageCollection = null;
      view2131296661.setOnClickListener(null);
      target.imageShare = null;
      target.textTime = null;
      target.textNd = null;
      target.textApparatus = null;
      view2131297380.setOnClickListener(null);
      target.textAttention = null;
      target.text_js = null;
      target.text_qc = null;
      target.linearExplain = null;
      target.relative_list_text = null;
      target.appbarlayout = null;
      target.mToolbar = null;
      target.mRecyclerView = null;
      target.itemProgressSeekBar = null;
      target.textLoad = null;
      view2131297166.setOnClickListener(null);
      target.relativeLoad = null;
      target.relativeBottom = null;
      target.imageNoDay = null;
      view2131297173.setOnClickListener(null);
      target.relativeStatistics = null;
    }
  }
}
