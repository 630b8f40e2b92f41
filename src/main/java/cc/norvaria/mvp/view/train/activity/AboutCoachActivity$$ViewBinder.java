/*
 * Wires the views of AboutCoachActivity for ButterKnife. bind looks up each required view by id in
 * the source, casts it into the matching target field, and attaches click listeners to the two
 * clickable views that forward to onClickView. The returned InnerUnbinder keeps those two views so
 * unbind can detach their listeners and null every bound field. It can run only once, and a second
 * unbind throws IllegalStateException.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.weekCalendar.WeekCalendar;

/**
 * The type parameter lets subclasses of the activity reuse this binder, and every field it writes
 * must be reachable from this package because it is assigned directly.
 */
public class AboutCoachActivity$$ViewBinder<T extends AboutCoachActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so it can record the clickable views as they are found, and it is returned at
    // the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when no view with this id exists, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.base_title_view, "field 'baseTitleView'");
    target.baseTitleView = finder.castView(view, R.id.base_title_view, "field 'baseTitleView'");
    view = finder.findRequiredView(source, R.id.base_title_left, "field 'baseTitleLeft' and method 'onClickView'");
    target.baseTitleLeft = finder.castView(view, R.id.base_title_left, "field 'baseTitleLeft'");
    unbinder.baseTitleLeftView = view;
    // The debouncing listener suppresses rapid repeat taps, so a burst of clicks reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_center, "field 'TitleCenterTextView'");
    target.TitleCenterTextView = finder.castView(view, R.id.title_center, "field 'TitleCenterTextView'");
    // Uses the same handler as the back area, and onClickView tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.right_textView, "field 'rightTextView' and method 'onClickView'");
    target.rightTextView = finder.castView(view, R.id.right_textView, "field 'rightTextView'");
    unbinder.rightTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_show, "field 'linearShow'");
    target.linearShow = finder.castView(view, R.id.linear_show, "field 'linearShow'");
    view = finder.findRequiredView(source, R.id.base_title_view_top, "field 'baseTitleViewTop'");
    target.baseTitleViewTop = finder.castView(view, R.id.base_title_view_top, "field 'baseTitleViewTop'");
    view = finder.findRequiredView(source, R.id.weekCalendar, "field 'weekCalendar'");
    target.weekCalendar = finder.castView(view, R.id.weekCalendar, "field 'weekCalendar'");
    view = finder.findRequiredView(source, R.id.my_list_view, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.my_list_view, "field 'myListView'");
    view = finder.findRequiredView(source, R.id.image_null, "field 'imageNull'");
    target.imageNull = finder.castView(view, R.id.image_null, "field 'imageNull'");
    view = finder.findRequiredView(source, R.id.relative_data_null, "field 'relativeDataNull'");
    target.relativeDataNull = finder.castView(view, R.id.relative_data_null, "field 'relativeDataNull'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, and the two View fields exist so their click listeners can be
   * removed.
   */
  protected static class InnerUnbinder<T extends AboutCoachActivity> implements Unbinder {
    private T target;

    View baseTitleLeftView;

    View rightTextViewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first run, so this check turns a second unbind into an
      // exception instead of a NullPointerException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass binder can override it and clear more fields, and each listener is
     * detached before its field is nulled.
     */
    protected void unbind(T target) {
      target.baseTitleView = null;
      baseTitleLeftView.setOnClickListener(null);
      target.baseTitleLeft = null;
      target.TitleCenterTextView = null;
      rightTextViewView.setOnClickListener(null);
      target.rightTextView = null;
      target.linearShow = null;
      target.baseTitleViewTop = null;
      target.weekCalendar = null;
      target.myListView = null;
      target.imageNull = null;
      target.relativeDataNull = null;
    }
  }
}
