/*
 * Wires CourseCustomActivity to its layout. bind looks up each required view in source by resource
 * id and stores it in the matching activity field. For the six clickable views it also sets a
 * listener that forwards the click to onClickView. The returned InnerUnbinder keeps those
 * clickable views so a later unbind can detach their listeners and null the activity's fields.
 * unbind may be called only once per bind.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.analyze.sortview.DragSortListView;

/**
 * T is bounded by CourseCustomActivity so bind can write that class's package-private view fields
 * and call its onClickView directly.
 */
public class CourseCustomActivity$$ViewBinder<T extends CourseCustomActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView fails the same way if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.img_top, "field 'imgTop'");
    target.imgTop = finder.castView(view, R.id.img_top, "field 'imgTop'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClickView'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    // The unbinder holds its own reference so unbind can detach the listener whatever the activity
    // field holds; the two title views further down have no field at all and are reachable only
    // this way.
    unbinder.tvUploadView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClickView once. Every clickable view routes to the
    // same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_all_time, "field 'textAllTime'");
    target.textAllTime = finder.castView(view, R.id.text_all_time, "field 'textAllTime'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = finder.castView(view, R.id.view_top, "field 'viewTop'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.view_course_name, "field 'viewCourseName' and method 'onClickView'");
    target.viewCourseName = finder.castView(view, R.id.view_course_name, "field 'viewCourseName'");
    unbinder.viewCourseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_introduce, "field 'tvCourseIntroduce'");
    target.tvCourseIntroduce = finder.castView(view, R.id.tv_course_introduce, "field 'tvCourseIntroduce'");
    view = finder.findRequiredView(source, R.id.view_course_introduce, "field 'viewCourseIntroduce' and method 'onClickView'");
    target.viewCourseIntroduce = finder.castView(view, R.id.view_course_introduce, "field 'viewCourseIntroduce'");
    unbinder.viewCourseIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sortlistView, "field 'listView'");
    target.listView = finder.castView(view, R.id.sortlistView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.null_view, "field 'nullView'");
    target.nullView = finder.castView(view, R.id.null_view, "field 'nullView'");
    view = finder.findRequiredView(source, R.id.layout_course_add, "field 'layoutCourseAdd' and method 'onClickView'");
    target.layoutCourseAdd = finder.castView(view, R.id.layout_course_add, "field 'layoutCourseAdd'");
    unbinder.layoutCourseAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound for its click only, with no activity field, so the description names just the method.
    view = finder.findRequiredView(source, R.id.base_title_left_textView, "method 'onClickView'");
    unbinder.baseTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title_right_textView, "method 'onClickView'");
    unbinder.baseTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CourseCustomActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    View tvUploadView;

    View viewCourseNameView;

    View viewCourseIntroduceView;

    View layoutCourseAddView;

    View baseTitleLeftView;

    View baseTitleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind for the given target: each field goes back to null and each recorded clickable
     * view loses its listener, so a click after unbinding no longer reaches the activity.
     */
    protected void unbind(T target) {
      target.imgTop = null;
      tvUploadView.setOnClickListener(null);
      target.tvUpload = null;
      target.textAllTime = null;
      target.viewTop = null;
      target.tvCourseName = null;
      viewCourseNameView.setOnClickListener(null);
      target.viewCourseName = null;
      target.tvCourseIntroduce = null;
      viewCourseIntroduceView.setOnClickListener(null);
      target.viewCourseIntroduce = null;
      target.listView = null;
      target.nullView = null;
      layoutCourseAddView.setOnClickListener(null);
      target.layoutCourseAdd = null;
      baseTitleLeftView.setOnClickListener(null);
      baseTitleRightView.setOnClickListener(null);
    }
  }
}
