/*
 * Connects ScanInputActivity's tab strip and pager fields to views found by ID, for Butter Knife.
 * bind looks each one up as a required view, casts it to the field's type and stores it. The
 * returned unbinder later sets both fields back to null and can be used only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ScanInputActivity$$ViewBinder<T extends ScanInputActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ScanInputActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
    target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScanInputActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewpagerTab = null;
      target.viewpager = null;
    }
  }
}
