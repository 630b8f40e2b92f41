/*
 * Finds TotemBodyFoundationActivity's grid and its coach and time text views through Butter
 * Knife's Finder, casts each one and stores it on the target, then returns an unbinder that nulls
 * those three fields. All three lookups are required, so a layout missing any of these ids makes
 * binding fail.
 */
package cc.norvaria.mvp.view.me.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class TotemBodyFoundationActivity$$ViewBinder<T extends TotemBodyFoundationActivity> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built through createUnbinder so that a subclass can supply its own unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view_body_base, "field 'recycle_view_body_base'");
    target.recycle_view_body_base = finder.castView(view, R.id.recycle_view_body_base, "field 'recycle_view_body_base'");
    view = finder.findRequiredView(source, R.id.tv_coach, "field 'tv_coach'");
    target.tv_coach = finder.castView(view, R.id.tv_coach, "field 'tv_coach'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TotemBodyFoundationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call throws because target was nulled by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recycle_view_body_base = null;
      target.tv_coach = null;
      target.tv_time = null;
    }
  }
}
