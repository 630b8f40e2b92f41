/*
 * Binds GuideActivity's pager, dot container, caption and finish button to their layout views, and
 * routes clicks on the finish button to onViewClicked. Every view is required, so a missing id
 * makes bind fail. The returned unbinder keeps the button view so it can detach the click
 * listener, then clears each bound field.
 */
package cc.norvaria.mvp.view.login.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
    target.vpGuide = finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
    view = finder.findRequiredView(source, R.id.ll_guide, "field 'llGuide'");
    target.llGuide = finder.castView(view, R.id.ll_guide, "field 'llGuide'");
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'");
    target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
    // The description names both the field and the method, so an error about a missing view points
    // at both uses.
    view = finder.findRequiredView(source, R.id.btn_guide_finish, "field 'btnGuideFinish' and method 'onViewClicked'");
    target.btnGuideFinish = finder.castView(view, R.id.btn_guide_finish, "field 'btnGuideFinish'");
    // The unbinder needs the view itself to remove the listener later.
    unbinder.btnGuideFinishView = view;
    // DebouncingOnClickListener drops repeat clicks that come before it re-arms, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideActivity> implements Unbinder {
    private T target;

    View btnGuideFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vpGuide = null;
      target.llGuide = null;
      target.tvGuide = null;
      // Detaching the listener through the saved view removes the click path that reaches the
      // activity.
      btnGuideFinishView.setOnClickListener(null);
      target.btnGuideFinish = null;
    }
  }
}
