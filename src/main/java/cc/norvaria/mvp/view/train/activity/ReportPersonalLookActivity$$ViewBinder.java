/*
 * Butter Knife view binding for ReportPersonalLookActivity. bind looks up each required view by id
 * in the source, casts it to the target field's type and stores it on the activity. It also routes
 * clicks on the left title button through a debounced listener to the activity's onClickView. It
 * returns an InnerUnbinder that remembers the activity and the clicked view, so that a single
 * later unbind call can null every bound field and remove the click listener.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.HorizontalBar;
import cc.norvaria.widget.MyListView;

/**
 * T is bounded by ReportPersonalLookActivity, so a subclass of the activity can reuse this binder
 * and the fields assigned below.
 */
public class ReportPersonalLookActivity$$ViewBinder<T extends ReportPersonalLookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the click-bound view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for each lookup; each value is copied into a field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails with an exception naming this description if the layout has no view
    // with this id, so a missing view is reported at bind time and not later.
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    // castView casts to the declared field type and reports the same description if the view's
    // class does not match, for example a plain View where a TextView is expected.
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_coach_name, "field 'text_coach_name'");
    target.text_coach_name = finder.castView(view, R.id.text_coach_name, "field 'text_coach_name'");
    view = finder.findRequiredView(source, R.id.text_club_name, "field 'text_club_name'");
    target.text_club_name = finder.castView(view, R.id.text_club_name, "field 'text_club_name'");
    view = finder.findRequiredView(source, R.id.text_ry_num, "field 'text_ry_num'");
    target.text_ry_num = finder.castView(view, R.id.text_ry_num, "field 'text_ry_num'");
    view = finder.findRequiredView(source, R.id.text_template_num, "field 'text_template_num'");
    target.text_template_num = finder.castView(view, R.id.text_template_num, "field 'text_template_num'");
    view = finder.findRequiredView(source, R.id.text_sport_time, "field 'text_sport_time'");
    target.text_sport_time = finder.castView(view, R.id.text_sport_time, "field 'text_sport_time'");
    view = finder.findRequiredView(source, R.id.text_kcal, "field 'text_kcal'");
    target.text_kcal = finder.castView(view, R.id.text_kcal, "field 'text_kcal'");
    view = finder.findRequiredView(source, R.id.text_duff, "field 'text_duff'");
    target.text_duff = finder.castView(view, R.id.text_duff, "field 'text_duff'");
    view = finder.findRequiredView(source, R.id.text_trimp, "field 'text_trimp'");
    target.text_trimp = finder.castView(view, R.id.text_trimp, "field 'text_trimp'");
    view = finder.findRequiredView(source, R.id.text_heart_1, "field 'text_heart_1'");
    target.text_heart_1 = finder.castView(view, R.id.text_heart_1, "field 'text_heart_1'");
    view = finder.findRequiredView(source, R.id.text_heart_2, "field 'text_heart_2'");
    target.text_heart_2 = finder.castView(view, R.id.text_heart_2, "field 'text_heart_2'");
    view = finder.findRequiredView(source, R.id.text_heart_3, "field 'text_heart_3'");
    target.text_heart_3 = finder.castView(view, R.id.text_heart_3, "field 'text_heart_3'");
    view = finder.findRequiredView(source, R.id.text_heart_4, "field 'text_heart_4'");
    target.text_heart_4 = finder.castView(view, R.id.text_heart_4, "field 'text_heart_4'");
    view = finder.findRequiredView(source, R.id.text_heart_5, "field 'text_heart_5'");
    target.text_heart_5 = finder.castView(view, R.id.text_heart_5, "field 'text_heart_5'");
    // The five progress bars are HorizontalBar widgets; castView resolves the type from the field
    // being assigned.
    view = finder.findRequiredView(source, R.id.progressbar_1, "field 'progressbar_1'");
    target.progressbar_1 = finder.castView(view, R.id.progressbar_1, "field 'progressbar_1'");
    view = finder.findRequiredView(source, R.id.progressbar_2, "field 'progressbar_2'");
    target.progressbar_2 = finder.castView(view, R.id.progressbar_2, "field 'progressbar_2'");
    view = finder.findRequiredView(source, R.id.progressbar_3, "field 'progressbar_3'");
    target.progressbar_3 = finder.castView(view, R.id.progressbar_3, "field 'progressbar_3'");
    view = finder.findRequiredView(source, R.id.progressbar_4, "field 'progressbar_4'");
    target.progressbar_4 = finder.castView(view, R.id.progressbar_4, "field 'progressbar_4'");
    view = finder.findRequiredView(source, R.id.progressbar_5, "field 'progressbar_5'");
    target.progressbar_5 = finder.castView(view, R.id.progressbar_5, "field 'progressbar_5'");
    view = finder.findRequiredView(source, R.id.text_heart_max, "field 'text_heart_max'");
    target.text_heart_max = finder.castView(view, R.id.text_heart_max, "field 'text_heart_max'");
    view = finder.findRequiredView(source, R.id.text_heart_avg, "field 'text_heart_avg'");
    target.text_heart_avg = finder.castView(view, R.id.text_heart_avg, "field 'text_heart_avg'");
    // The list is a MyListView, so the layout element under this id must be of that class or
    // castView fails.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The description says "method" because this view is bound only for its click handler and not
    // to a field on the activity.
    view = finder.findRequiredView(source, R.id.base_title_left_imageButton, "method 'onClickView'");
    // Kept on the unbinder because the activity has no field for this button, and unbind needs it
    // to detach the listener.
    unbinder.baseTitleLeftImageButton = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the next pass of
    // the main loop, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory hook, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the state needed to undo bind: the target activity and the one view that has a listener.
   */
  protected static class InnerUnbinder<T extends ReportPersonalLookActivity> implements Unbinder {
    private T target;

    View baseTitleLeftImageButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, which drops the reference to the activity and
      // makes any repeat call fail at the check above.
      target = null;
    }

    /**
     * Protected so a subclass unbinder can override it, call this version and clear its own
     * bindings; it nulls every field assigned in bind.
     */
    protected void unbind(T target) {
      target.text_name = null;
      target.text_coach_name = null;
      target.text_club_name = null;
      target.text_ry_num = null;
      target.text_template_num = null;
      target.text_sport_time = null;
      target.text_kcal = null;
      target.text_duff = null;
      target.text_trimp = null;
      target.text_heart_1 = null;
      target.text_heart_2 = null;
      target.text_heart_3 = null;
      target.text_heart_4 = null;
      target.text_heart_5 = null;
      target.progressbar_1 = null;
      target.progressbar_2 = null;
      target.progressbar_3 = null;
      target.progressbar_4 = null;
      target.progressbar_5 = null;
      target.text_heart_max = null;
      target.text_heart_avg = null;
      target.listview = null;

      // Removing the listener stops the button from keeping the activity reachable through the
      // anonymous listener that captures target.
      baseTitleLeftImageButton.setOnClickListener(null);
    }
  }
}
