/*
 * Fills each view field of a CampDetailsActivity by finding its id in the source through Finder
 * and casting the result to the field's type. The text_about view also gets a debounced click
 * listener that calls onClickView, and that view is stored in the unbinder. The returned
 * InnerUnbinder clears every bound field and removes that listener. It can do this only once,
 * because a second call throws, so bind has to come first.
 */
package cc.norvaria.mvp.view.find.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

/**
 * The type parameter is bounded by CampDetailsActivity, so the same field writes serve any
 * subclass of it.
 */
public class CampDetailsActivity$$ViewBinder<T extends CampDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable view can be stored in it while
    // binding. createUnbinder is protected, so a subclass binder can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View local is reused for every lookup. The quoted string names the field, and method,
    // for the error raised when the id is missing or the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView_num, "field 'recyclerView_num'");
    target.recyclerView_num = finder.castView(view, R.id.recyclerView_num, "field 'recyclerView_num'");
    view = finder.findRequiredView(source, R.id.course_list, "field 'course_list'");
    target.course_list = finder.castView(view, R.id.course_list, "field 'course_list'");
    view = finder.findRequiredView(source, R.id.linear_information, "field 'linear_information'");
    target.linear_information = finder.castView(view, R.id.linear_information, "field 'linear_information'");
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frame_content'");
    target.frame_content = finder.castView(view, R.id.frame_content, "field 'frame_content'");
    view = finder.findRequiredView(source, R.id.view_content, "field 'view_content'");
    target.view_content = finder.castView(view, R.id.view_content, "field 'view_content'");
    view = finder.findRequiredView(source, R.id.text_about, "field 'text_about' and method 'onClickView'");
    target.text_about = finder.castView(view, R.id.text_about, "field 'text_about'");
    // The view is kept here because unbind nulls target.text_about but still needs this reference
    // to detach the click listener.
    unbinder.textAboutView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of clicks reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_grade, "field 'text_grade'");
    target.text_grade = finder.castView(view, R.id.text_grade, "field 'text_grade'");
    view = finder.findRequiredView(source, R.id.text_day_num, "field 'text_day_num'");
    target.text_day_num = finder.castView(view, R.id.text_day_num, "field 'text_day_num'");
    view = finder.findRequiredView(source, R.id.text_all_time, "field 'text_all_time'");
    target.text_all_time = finder.castView(view, R.id.text_all_time, "field 'text_all_time'");
    view = finder.findRequiredView(source, R.id.radio_button_1, "field 'radio_button_1'");
    target.radio_button_1 = finder.castView(view, R.id.radio_button_1, "field 'radio_button_1'");
    view = finder.findRequiredView(source, R.id.radio_button_2, "field 'radio_button_2'");
    target.radio_button_2 = finder.castView(view, R.id.radio_button_2, "field 'radio_button_2'");
    view = finder.findRequiredView(source, R.id.radio_button_3, "field 'radio_button_3'");
    target.radio_button_3 = finder.castView(view, R.id.radio_button_3, "field 'radio_button_3'");
    view = finder.findRequiredView(source, R.id.relative_bottom, "field 'relative_bottom'");
    target.relative_bottom = finder.castView(view, R.id.relative_bottom, "field 'relative_bottom'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    // The caller must keep this unbinder; it is the only way to clear the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * The unbinder holds the bound activity until unbind runs, then releases it.
   */
  protected static class InnerUnbinder<T extends CampDetailsActivity> implements Unbinder {
    /**
     * This field is set to null after the first unbind, so it also serves as the already-unbound
     * flag.
     */
    private T target;

    View textAboutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly instead of writing nulls into a target the unbinder no longer
      // holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, so an overriding unbind(T) still receives
      // the live activity.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.appbarlayout = null;
      target.mToolbar = null;
      target.recyclerView_num = null;
      target.course_list = null;
      target.linear_information = null;
      target.frame_content = null;
      target.view_content = null;
      // textAboutView is always set when bind returns, because findRequiredView throws before that
      // point if the view is missing. Detaching the listener here stops it from holding the
      // activity.
      textAboutView.setOnClickListener(null);
      target.text_about = null;
      target.text_grade = null;
      target.text_day_num = null;
      target.text_all_time = null;
      target.radio_button_1 = null;
      target.radio_button_2 = null;
      target.radio_button_3 = null;
      target.relative_bottom = null;
      target.text_time = null;
    }
  }
}
