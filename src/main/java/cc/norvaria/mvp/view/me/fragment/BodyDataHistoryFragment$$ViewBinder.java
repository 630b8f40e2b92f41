/*
 * Looks up five views of the fragment in a source by resource id, casts each one to its field's
 * type and stores it in that field. It then returns an unbinder that sets the same five fields
 * back to null. Every lookup is required, so a layout that lacks one of the ids makes the bind
 * fail instead of leaving a field null. The unbinder keeps a reference to the target until its
 * first unbind call.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.viewPager.MyViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class BodyDataHistoryFragment$$ViewBinder<T extends BodyDataHistoryFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view1;
    view1 = finder.findRequiredView(source, R.id.viewpager_tab, "field 'smartTabLayout'");
    target.smartTabLayout = finder.castView(view1, R.id.viewpager_tab, "field 'smartTabLayout'");
    view1 = finder.findRequiredView(source, R.id.vp_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view1, R.id.vp_viewPager, "field 'viewPager'");
    view1 = finder.findRequiredView(source, R.id.reclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view1, R.id.reclerview, "field 'mRecyclerView'");
    view1 = finder.findRequiredView(source, R.id.tv_add_record, "field 'tvaddRecord'");
    target.tvaddRecord = finder.castView(view1, R.id.tv_add_record, "field 'tvaddRecord'");
    view1 = finder.findRequiredView(source, R.id.tv_title_record, "field 'tv_title_record'");
    target.tv_title_record = finder.castView(view1, R.id.tv_title_record, "field 'tv_title_record'");
    return unbinder;
  }

  /**
   * This is an overridable hook: a subclass may return its own InnerUnbinder, whose protected,
   * non-final unbind(T) can also clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BodyDataHistoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the fields are cleared, so a second call fails here
      // instead of clearing them again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.smartTabLayout = null;
      target.viewPager = null;
      target.mRecyclerView = null;
      target.tvaddRecord = null;
      target.tv_title_record = null;
    }
  }
}
