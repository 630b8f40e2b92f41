/*
 * Binds a TrainReportActivity to its inflated layout. bind looks up each view by resource id
 * through the Finder, casts it, and stores it in the matching field of the target. For four
 * clickable views it also installs a debouncing listener that forwards to target.onClickView. bind
 * returns an InnerUnbinder that keeps those four views so their listeners can be detached later.
 * The unbinder works once: unbind nulls the activity's fields, removes the listeners and drops the
 * target, and any further call throws.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.HeartChartView;
import cc.norvaria.widget.HeartSectionView;
import cc.norvaria.widget.MyListView;
import cc.norvaria.widget.MyScrollView;
import cc.norvaria.widget.analyze.NumberTextView;

/**
 * Fields are assigned directly on the target, so every bound field in TrainReportActivity has to
 * be non-private and declared in this package.
 */
public class TrainReportActivity$$ViewBinder<T extends TrainReportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the binding, so a lookup or cast failure reports which field or
    // method it concerned.
    view = (View) finder.findRequiredView(source, R.id.text_kCal, "field 'textKCal'");
    // castView converts the found View into the field's declared type and passes the same id and
    // description, so a type mismatch names the same binding.
    target.textKCal = (NumberTextView) finder.castView(view, R.id.text_kCal, "field 'textKCal'");
    view = (View) finder.findRequiredView(source, R.id.text_sport_time, "field 'textSportTime'");
    target.textSportTime = (TextView) finder.castView(view, R.id.text_sport_time, "field 'textSportTime'");
    view = (View) finder.findRequiredView(source, R.id.text_difficulty, "field 'textDifficulty'");
    target.textDifficulty = (TextView) finder.castView(view, R.id.text_difficulty, "field 'textDifficulty'");
    view = (View) finder.findRequiredView(source, R.id.text_load_max, "field 'text_load_max'");
    target.text_load_max = (TextView) finder.castView(view, R.id.text_load_max, "field 'text_load_max'");
    view = (View) finder.findRequiredView(source, R.id.scrollView_share, "field 'scrollView_share'");
    target.scrollView_share = (MyScrollView) finder.castView(view, R.id.scrollView_share, "field 'scrollView_share'");
    view = (View) finder.findRequiredView(source, R.id.heart_chart_view, "field 'heart_chart_view'");
    target.heart_chart_view = (HeartChartView) finder.castView(view, R.id.heart_chart_view, "field 'heart_chart_view'");
    view = (View) finder.findRequiredView(source, R.id.linear_record, "field 'linear_record'");
    target.linear_record = (LinearLayout) finder.castView(view, R.id.linear_record, "field 'linear_record'");
    view = (View) finder.findRequiredView(source, R.id.list_record, "field 'list_record'");
    target.list_record = (MyListView) finder.castView(view, R.id.list_record, "field 'list_record'");
    view = (View) finder.findRequiredView(source, R.id.linear_comment, "field 'linear_comment'");
    target.linear_comment = (LinearLayout) finder.castView(view, R.id.linear_comment, "field 'linear_comment'");
    view = (View) finder.findRequiredView(source, R.id.text_comment, "field 'text_comment'");
    target.text_comment = (TextView) finder.castView(view, R.id.text_comment, "field 'text_comment'");
    view = (View) finder.findRequiredView(source, R.id.heart_section_view, "field 'heart_section_view'");
    target.heart_section_view = (HeartSectionView) finder.castView(view, R.id.heart_section_view, "field 'heart_section_view'");
    // This view is both a field and a click target, so its description mentions both.
    view = (View) finder.findRequiredView(source, R.id.image_share, "field 'image_share' and method 'onClickView'");
    target.image_share = (ImageView) finder.castView(view, R.id.image_share, "field 'image_share'");
    // The view is kept on the unbinder because unbind nulls target.image_share, yet still has to
    // clear this view's listener.
    unbinder.imageShareId = view;
    // Every click reaches the single onClickView handler, which tells the views apart by id. The
    // debouncing base class filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linear_go_shop, "field 'linear_go_shop' and method 'onClickView'");
    target.linear_go_shop = (LinearLayout) finder.castView(view, R.id.linear_go_shop, "field 'linear_go_shop'");
    unbinder.linearGoShopId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The title bar buttons get only a click binding. The activity reaches them through
    // getTitleLeftImageButton and getTitleRightImageButton rather than through fields.
    view = (View) finder.findRequiredView(source, R.id.base_title_left_imageButton, "method 'onClickView'");
    unbinder.baseTitleLeftId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.base_title_right_imageButton, "method 'onClickView'");
    unbinder.baseTitleRightId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The returned unbinder holds the target and the four clickable views.
    return unbinder;
  }

  /**
   * This is an override point: a subclass can return its own InnerUnbinder, and bind still fills
   * in the four view references on whatever is returned.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The target is held only until unbind, and the four stored views are the ones whose listeners
   * must be removed.
   */
  protected static class InnerUnbinder<T extends TrainReportActivity> implements Unbinder {
    private T target;

    View imageShareId;

    View linearGoShopId;

    View baseTitleLeftId;

    View baseTitleRightId;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * It is final so the once-only guard and the clearing of target cannot be bypassed by a
     * subclass.
     */
    @Override
    public final void unbind() {
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing makes any second call hit the guard above.
      target = null;
    }

    /**
     * Nulls every bound field so the activity no longer references its views. It also detaches the
     * four click listeners, whose anonymous classes capture the target.
     */
    protected void unbind(T target) {
      target.textKCal = null;
      target.textSportTime = null;
      target.textDifficulty = null;
      target.text_load_max = null;
      target.scrollView_share = null;
      target.heart_chart_view = null;
      target.linear_record = null;
      target.list_record = null;
      target.linear_comment = null;
      target.text_comment = null;
      target.heart_section_view = null;
      // The listener is removed through the stored view because the field itself is nulled on the
      // next line.
      imageShareId.setOnClickListener(null);
      target.image_share = null;
      linearGoShopId.setOnClickListener(null);
      target.linear_go_shop = null;
      baseTitleLeftId.setOnClickListener(null);
      baseTitleRightId.setOnClickListener(null);
    }
  }
}
