/*
 * Binds four views of a PersonalPlanMessageActivity by resource id. bind looks up each view as
 * required, casts it to the field's type and stores it on the target. It then returns an
 * InnerUnbinder that later nulls the same four fields. unbind works once; a second call throws,
 * because the first call clears the stored target.
 */
package cc.norvaria.mvp.view.me.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PersonalPlanMessageActivity$$ViewBinder<T extends PersonalPlanMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, so
    // every one of these four ids must exist in the activity's view tree.
    view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
    target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.text_red_1, "field 'text_red_1'");
    target.text_red_1 = finder.castView(view, R.id.text_red_1, "field 'text_red_1'");
    view = finder.findRequiredView(source, R.id.text_red_2, "field 'text_red_2'");
    target.text_red_2 = finder.castView(view, R.id.text_red_2, "field 'text_red_2'");
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass binder return its own unbinder that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalPlanMessageActivity> implements Unbinder {
    private T target;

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
     * Clears exactly the four fields that bind set, so the activity no longer holds these views.
     */
    protected void unbind(T target) {
      target.viewpagerTab = null;
      target.viewpager = null;
      target.text_red_1 = null;
      target.text_red_2 = null;
    }
  }
}
