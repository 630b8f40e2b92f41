/*
 * Connects CourseActivity's five annotated fields to its layout: the left and right title buttons,
 * the title text, the tab strip and the pager. bind finds each view by id in source, requires it
 * to exist and casts it into the target's field. On the right title button it installs a debounced
 * click listener that calls onClickView. The returned InnerUnbinder remembers that button so
 * unbind can remove the listener before nulling all five fields; a second unbind throws
 * IllegalStateException.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CourseActivity$$ViewBinder<T extends CourseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.base_title_left_imageButton, "field 'baseTitleLeftImageButton'");
    target.baseTitleLeftImageButton = finder.castView(view, R.id.base_title_left_imageButton, "field 'baseTitleLeftImageButton'");
    view = finder.findRequiredView(source, R.id.base_title_center_textView, "field 'baseTitleCenterTextView'");
    target.baseTitleCenterTextView = finder.castView(view, R.id.base_title_center_textView, "field 'baseTitleCenterTextView'");
    // The description names both the field and the method because this view also carries the click
    // handler; the text is reported if the view cannot be found.
    view = finder.findRequiredView(source, R.id.base_title_right_imageButton, "field 'baseTitleRightImageButton' and method 'onClickView'");
    target.baseTitleRightImageButton = finder.castView(view, R.id.base_title_right_imageButton, "field 'baseTitleRightImageButton'");
    unbinder.view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
    target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target until unbind, plus the one view whose listener must be removed.
   */
  protected static class InnerUnbinder<T extends CourseActivity> implements Unbinder {
    private T target;

    View view2131296336;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag, which is why it is nulled only after the
      // fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.baseTitleLeftImageButton = null;
      target.baseTitleCenterTextView = null;
      view2131296336.setOnClickListener(null);
      target.baseTitleRightImageButton = null;
      target.viewpagerTab = null;
      target.viewpager = null;
    }
  }
}
