/*
 * Binds six views of the outdoor guide layout into the fragment's fields and hands back an
 * unbinder that clears them again. bind looks each id up in source through the Finder, casts the
 * view to the field's declared type and stores it on target. The returned InnerUnbinder keeps
 * target, so unbind can later null the same six fields. The ids and field names here must stay in
 * step with the fragment's BindView annotations.
 */
package cc.norvaria.mvp.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.outdoor.CircularMenuLayout;

public class OutdoorGuidFragment$$ViewBinder<T extends cc.norvaria.mvp.view.home.OutdoorGuidFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it can be returned once all six fields are set.
    // createUnbinder is protected so a subclass can return its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source. A
    // layout missing any of these ids therefore stops binding partway.
    view = finder.findRequiredView(source, R.id.guide_circular_menu, "field 'guideCircularMenu'");
    target.guideCircularMenu = finder.castView(view, R.id.guide_circular_menu, "field 'guideCircularMenu'");
    view = finder.findRequiredView(source, R.id.guide_iv_start, "field 'guideIvStart'");
    target.guideIvStart = finder.castView(view, R.id.guide_iv_start, "field 'guideIvStart'");
    view = finder.findRequiredView(source, R.id.guide_iv_start_text, "field 'guideIvStartText'");
    target.guideIvStartText = finder.castView(view, R.id.guide_iv_start_text, "field 'guideIvStartText'");
    view = finder.findRequiredView(source, R.id.tv_start_count, "field 'tvStartCount'");
    target.tvStartCount = finder.castView(view, R.id.tv_start_count, "field 'tvStartCount'");
    view = finder.findRequiredView(source, R.id.rl_start_count, "field 'rlStartCount'");
    target.rlStartCount = finder.castView(view, R.id.rl_start_count, "field 'rlStartCount'");
    view = finder.findRequiredView(source, R.id.ig_guide_set, "field 'ivGuideSet'");
    target.ivGuideSet = finder.castView(view, R.id.ig_guide_set, "field 'ivGuideSet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.home.OutdoorGuidFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call hits this check, because target is cleared below after the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the fragment holds no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.guideCircularMenu = null;
      target.guideIvStart = null;
      target.guideIvStartText = null;
      target.tvStartCount = null;
      target.rlStartCount = null;
      target.ivGuideSet = null;
    }
  }
}
