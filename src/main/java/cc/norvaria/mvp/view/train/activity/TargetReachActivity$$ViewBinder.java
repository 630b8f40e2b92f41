/*
 * Binds the target-reach screen's views into the activity's fields and sends clicks on two views
 * to its onClickView method. bind finds each view by id through the Finder, casts it to the
 * field's type and assigns it. The two clickable views are recorded on the returned unbinder so
 * that unbind can detach their listeners. unbind may run once: it nulls the fields, then marks
 * itself cleared, and a second call throws.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.CircleView;
import cc.norvaria.widget.xRecyclerView;

public class TargetReachActivity$$ViewBinder<T extends TargetReachActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the clickable views can be stored on it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for views the layout must contain; the description string names the
    // field or method in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.text_kcal, "field 'text_kcal'");
    target.text_kcal = (TextView) finder.castView(view, R.id.text_kcal, "field 'text_kcal'");
    view = finder.findRequiredView(source, R.id.image_type, "field 'image_type'");
    target.image_type = (ImageView) finder.castView(view, R.id.image_type, "field 'image_type'");
    view = finder.findRequiredView(source, R.id.text_day, "field 'text_day'");
    target.text_day = (TextView) finder.castView(view, R.id.text_day, "field 'text_day'");
    view = finder.findRequiredView(source, R.id.text_history_num, "field 'text_history_num'");
    target.text_history_num = (TextView) finder.castView(view, R.id.text_history_num, "field 'text_history_num'");
    view = finder.findRequiredView(source, R.id.circle_view, "field 'circle_view'");
    target.circle_view = (CircleView) finder.castView(view, R.id.circle_view, "field 'circle_view'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (xRecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.linear_mb_hide, "field 'linear_mb_hide'");
    target.linear_mb_hide = (LinearLayout) finder.castView(view, R.id.linear_mb_hide, "field 'linear_mb_hide'");
    view = finder.findRequiredView(source, R.id.linear_mb_show, "field 'linear_mb_show'");
    target.linear_mb_show = (LinearLayout) finder.castView(view, R.id.linear_mb_show, "field 'linear_mb_show'");
    view = finder.findRequiredView(source, R.id.linear_complete, "field 'linear_complete'");
    target.linear_complete = (LinearLayout) finder.castView(view, R.id.linear_complete, "field 'linear_complete'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // view_top is declared as a plain View, so it is assigned without a castView call.
    target.view_top = view;
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appbarlayout, "field 'appBarLayout'");
    // This view is a click target only and is not stored on the activity, which is why its
    // description names the method and not a field.
    view = finder.findRequiredView(source, R.id.base_title_right_textView, "method 'onClickView'");
    unbinder.baseTitleRightTextView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_set, "method 'onClickView'");
    unbinder.textSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a protected hook so that a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TargetReachActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live; set to null once they are cleared.
     */
    private T target;

    /**
     * Held only so that unbind can remove the click listener set on this view.
     */
    View baseTitleRightTextView;

    View textSetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and fails here instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the activity's references to its views. Removing the listeners
     * drops the anonymous listeners, which reference the activity.
     */
    protected void unbind(T target) {
      target.text_kcal = null;
      target.image_type = null;
      target.text_day = null;
      target.text_history_num = null;
      target.circle_view = null;
      target.mRecyclerView = null;
      target.linear_mb_hide = null;
      target.linear_mb_show = null;
      target.linear_complete = null;
      target.view_top = null;
      target.appBarLayout = null;

      baseTitleRightTextView.setOnClickListener(null);
      textSetView.setOnClickListener(null);
    }
  }
}
