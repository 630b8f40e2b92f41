/*
 * Connects TrainingPlanFragment to its layout: bind finds four required views in the source, casts
 * each into the matching fragment field, and makes the two add-course views forward debounced
 * clicks to the fragment's onClick. The returned unbinder keeps those two views, so unbind can
 * detach their listeners before nulling all four fields; it works once, and a second call throws.
 */
package cc.norvaria.mvp.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class TrainingPlanFragment$$ViewBinder<T extends TrainingPlanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so the clickable views can be stored on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.relative_data_null, "field 'relativeDataNull'");
    target.relativeDataNull = finder.castView(view, R.id.relative_data_null, "field 'relativeDataNull'");
    view = finder.findRequiredView(source, R.id.linear_add_course, "field 'linear_add_course' and method 'onClick'");
    target.linear_add_course = finder.castView(view, R.id.linear_add_course, "field 'linear_add_course'");
    unbinder.linearAddCourseView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of taps opens the choice
    // dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_add_course_bottom, "field 'linear_add_course_bottom' and method 'onClick'");
    target.linear_add_course_bottom = finder.castView(view, R.id.linear_add_course_bottom, "field 'linear_add_course_bottom'");
    unbinder.linearAddCourseBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrainingPlanFragment> implements Unbinder {
    private T target;

    View linearAddCourseView;

    View linearAddCourseBottomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: clearing it below makes a second call fail here instead
      // of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.relativeDataNull = null;
      // Listeners are removed through the stored views, because the fragment fields that point at
      // them are nulled right after.
      linearAddCourseView.setOnClickListener(null);
      target.linear_add_course = null;
      linearAddCourseBottomView.setOnClickListener(null);
      target.linear_add_course_bottom = null;
    }
  }
}
