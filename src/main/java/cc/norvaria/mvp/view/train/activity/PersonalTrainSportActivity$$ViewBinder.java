/*
 * Binds the views of PersonalTrainSportActivity's layout to its fields and wires its
 * end-of-training button, then undoes that on request. bind looks up each id in source through the
 * Finder, casts the view to the field's type and stores it on the target. It returns an
 * InnerUnbinder from createUnbinder, which holds the target and the one view that got a click
 * listener. Calling unbind on that object nulls the same fields, detaches the listener and may be
 * called only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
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
import cc.norvaria.widget.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Accepts any subclass of the activity, because the type parameter only bounds the target. The
 * fields it writes are the package-visible members declared on PersonalTrainSportActivity.
 */
public class PersonalTrainSportActivity$$ViewBinder<T extends PersonalTrainSportActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is absent from
   * source. A layout that lacks one of these ids therefore stops binding at that point, with the
   * earlier fields already set. The unbinder is created first so the click view can be recorded on
   * it as soon as it is found.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'text_user_name'");
    target.text_user_name = finder.castView(view, R.id.text_user_name, "field 'text_user_name'");
    view = finder.findRequiredView(source, R.id.text_progress, "field 'text_progress'");
    target.text_progress = finder.castView(view, R.id.text_progress, "field 'text_progress'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.text_over, "field 'text_over' and method 'onClickView'");
    target.text_over = finder.castView(view, R.id.text_over, "field 'text_over'");
    // Kept on the unbinder rather than read back from target. This way unbind clears the listener
    // on exactly the view that received it, whatever later happens to the field.
    unbinder.textOverView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClickView once. Each accepted click passes the tapped view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_user, "field 'image_user'");
    target.image_user = finder.castView(view, R.id.image_user, "field 'image_user'");
    view = finder.findRequiredView(source, R.id.view_pager_data, "field 'viewPagerData'");
    target.viewPagerData = finder.castView(view, R.id.view_pager_data, "field 'viewPagerData'");
    view = finder.findRequiredView(source, R.id.iv_indicator_1, "field 'ivIndicator1'");
    target.ivIndicator1 = finder.castView(view, R.id.iv_indicator_1, "field 'ivIndicator1'");
    view = finder.findRequiredView(source, R.id.iv_indicator_2, "field 'ivIndicator2'");
    target.ivIndicator2 = finder.castView(view, R.id.iv_indicator_2, "field 'ivIndicator2'");
    view = finder.findRequiredView(source, R.id.text_breath, "field 'textBreath'");
    target.textBreath = finder.castView(view, R.id.text_breath, "field 'textBreath'");
    view = finder.findRequiredView(source, R.id.text_heart_percentage, "field 'text_heart_percentage'");
    target.text_heart_percentage = finder.castView(view, R.id.text_heart_percentage, "field 'text_heart_percentage'");
    view = finder.findRequiredView(source, R.id.text_kCal, "field 'textKCal'");
    target.textKCal = finder.castView(view, R.id.text_kCal, "field 'textKCal'");
    view = finder.findRequiredView(source, R.id.my_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.my_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_no_heart, "field 'image_no_heart'");
    target.image_no_heart = finder.castView(view, R.id.image_no_heart, "field 'image_no_heart'");
    view = finder.findRequiredView(source, R.id.layout_no_core_view, "field 'layout_no_core_view'");
    target.layout_no_core_view = finder.castView(view, R.id.layout_no_core_view, "field 'layout_no_core_view'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.linear_heart_view, "field 'linear_heart_view'");
    target.linear_heart_view = finder.castView(view, R.id.linear_heart_view, "field 'linear_heart_view'");
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    view = finder.findRequiredView(source, R.id.linear_collapse, "field 'linear_collapse'");
    target.linear_collapse = finder.castView(view, R.id.linear_collapse, "field 'linear_collapse'");
    view = finder.findRequiredView(source, R.id.linear_expand, "field 'linear_expand'");
    target.linear_expand = finder.castView(view, R.id.linear_expand, "field 'linear_expand'");
    view = finder.findRequiredView(source, R.id.text_collapse_kcal, "field 'text_collapse_kcal'");
    target.text_collapse_kcal = finder.castView(view, R.id.text_collapse_kcal, "field 'text_collapse_kcal'");
    view = finder.findRequiredView(source, R.id.text_collapse_time, "field 'text_collapse_time'");
    target.text_collapse_time = finder.castView(view, R.id.text_collapse_time, "field 'text_collapse_time'");
    view = finder.findRequiredView(source, R.id.text_collapse_breath, "field 'text_collapse_breath'");
    target.text_collapse_breath = finder.castView(view, R.id.text_collapse_breath, "field 'text_collapse_breath'");
    view = finder.findRequiredView(source, R.id.text_collapse_heart, "field 'text_collapse_heart'");
    target.text_collapse_heart = finder.castView(view, R.id.text_collapse_heart, "field 'text_collapse_heart'");
    view = finder.findRequiredView(source, R.id.text_collapse_heart_percentage, "field 'text_collapse_heart_percentage'");
    target.text_collapse_heart_percentage = finder.castView(view, R.id.text_collapse_heart_percentage, "field 'text_collapse_heart_percentage'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target until unbind and the text_over view whose listener must be removed.
   */
  protected static class InnerUnbinder<T extends PersonalTrainSportActivity> implements Unbinder {
    private T target;

    View textOverView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the one-shot guard always runs; a second call finds target null and
     * throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs with target still set. It removes the click listener before the fields are nulled, so
     * the view stops forwarding taps to onClickView.
     */
    protected void unbind(T target) {
      target.text_user_name = null;
      target.text_progress = null;
      textOverView.setOnClickListener(null);
      target.text_over = null;
      target.image_user = null;
      target.viewPagerData = null;
      target.ivIndicator1 = null;
      target.ivIndicator2 = null;
      target.textBreath = null;
      target.text_heart_percentage = null;
      target.textKCal = null;
      target.mRecyclerView = null;
      target.image_no_heart = null;
      target.layout_no_core_view = null;
      target.text_time = null;
      target.linear_heart_view = null;
      target.appbarlayout = null;
      target.linear_collapse = null;
      target.linear_expand = null;
      target.text_collapse_kcal = null;
      target.text_collapse_time = null;
      target.text_collapse_breath = null;
      target.text_collapse_heart = null;
      target.text_collapse_heart_percentage = null;
    }
  }
}
