/*
 * Binds OutdoorCreateTeamActivity's views for ButterKnife: bind looks up each required view by id,
 * casts it into the matching target field and, for the two rows and the submit button, attaches a
 * debouncing click listener that forwards to target.onClick. The returned InnerUnbinder keeps
 * those three clickable views so unbind can detach their listeners and null every bound field.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class OutdoorCreateTeamActivity$$ViewBinder<T extends OutdoorCreateTeamActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing id using the description string, so every id here must
    // exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.view_type, "field 'viewType' and method 'onClick'");
    target.viewType = finder.castView(view, R.id.view_type, "field 'viewType'");
    // Kept on the unbinder because the target field is nulled on unbind, yet the listener still
    // has to be removed from this same view.
    unbinder.viewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine' and method 'onClick'");
    target.viewLine = finder.castView(view, R.id.view_line, "field 'viewLine'");
    unbinder.viewLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    unbinder.btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory that lets a subclass supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OutdoorCreateTeamActivity> implements Unbinder {
    View viewTypeView;

    View viewLineView;

    View btnSubmitView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running twice, because target is cleared after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvType = null;
      viewTypeView.setOnClickListener(null);
      target.viewType = null;
      target.tvLine = null;
      viewLineView.setOnClickListener(null);
      target.viewLine = null;
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
    }
  }
}
