/*
 * Connects views from the layout to the fields of a TrainCustomizedActivity and wires four of them
 * to its onClickView handler, then undoes that on request. bind looks up each id in the given
 * source, casts the view to the field's type and assigns it, and records the clickable views in an
 * InnerUnbinder. That unbinder's unbind later removes those click listeners and nulls every bound
 * field, and it works only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.waterdroplistview.view.WaterDropListView;

public class TrainCustomizedActivity$$ViewBinder<T extends TrainCustomizedActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id fails the whole bind with the quoted field
   * description instead of leaving a null field. For the four clickable ids the view is also
   * stored on the unbinder before its listener is set.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (LinearLayout) finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'onClickView'");
    target.linear1 = (LinearLayout) finder.castView(view, R.id.linear1, "field 'linear1'");
    // Kept so that unbind can remove this listener later.
    unbinder.linear1View = view;
    // Butter Knife's debouncing listener drops rapid repeat taps. All four clickable views forward
    // to the same onClickView, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = (TextView) finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'onClickView'");
    target.linear2 = (LinearLayout) finder.castView(view, R.id.linear2, "field 'linear2'");
    unbinder.linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = (TextView) finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'onClickView'");
    target.linear3 = (LinearLayout) finder.castView(view, R.id.linear3, "field 'linear3'");
    unbinder.linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (WaterDropListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.base_title_view, "field 'baseTitleView'");
    target.baseTitleView = (RelativeLayout) finder.castView(view, R.id.base_title_view, "field 'baseTitleView'");
    view = finder.findRequiredView(source, R.id.edit_each, "field 'editEach'");
    target.editEach = (EditText) finder.castView(view, R.id.edit_each, "field 'editEach'");
    view = finder.findRequiredView(source, R.id.text_qx, "field 'textQx' and method 'onClickView'");
    target.textQx = (TextView) finder.castView(view, R.id.text_qx, "field 'textQx'");
    unbinder.textQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = (RelativeLayout) finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    return unbinder;
  }

  /**
   * Simplest unbinder that will unbind the target Activity.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Protected so a subclass can return its own InnerUnbinder subclass.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four views that got listeners, because unbind needs those views after
   * the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends TrainCustomizedActivity> implements Unbinder {
    private T target;

    View linear1View;

    View linear2View;

    View linear3View;

    View textQxView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each click listener before nulling the matching field and nulls every bound field,
     * so the activity no longer holds references to its views.
     */
    protected void unbind(T target) {
      target.text1 = null;
      target.linear = null;
      linear1View.setOnClickListener(null);
      target.linear1 = null;
      target.text2 = null;
      linear2View.setOnClickListener(null);
      target.linear2 = null;
      target.text3 = null;
      linear3View.setOnClickListener(null);
      target.linear3 = null;
      target.listview = null;
      target.baseTitleView = null;
      target.editEach = null;
      textQxView.setOnClickListener(null);
      target.textQx = null;
      target.relativeTitle = null;
    }
  }
}
