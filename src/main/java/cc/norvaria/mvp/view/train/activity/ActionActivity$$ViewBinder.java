/*
 * Binds ActionActivity's views by resource id from a source object. bind looks up each required
 * view, casts it into the matching target field, and returns an InnerUnbinder. For linear1,
 * linear2 and linear3 it also stores the view in that unbinder and attaches a debouncing click
 * listener that forwards to target.onClickView. The unbinder later removes those three listeners
 * and nulls every bound field. Call unbind after bind, and only once: a second call throws because
 * the target reference has already been cleared.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.waterdroplistview.view.WaterDropListView;

public class ActionActivity$$ViewBinder<T extends ActionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click-bound view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'onClickView'");
    target.linear1 = finder.castView(view, R.id.linear1, "field 'linear1'");
    // Keeping the raw view lets unbind remove this listener without reading target.linear1, which
    // unbind nulls.
    unbinder.linear1View = view;
    // The listener forwards the tapped view, so onClickView can tell the three rows apart by
    // switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'onClickView'");
    target.linear2 = finder.castView(view, R.id.linear2, "field 'linear2'");
    unbinder.linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'onClickView'");
    target.linear3 = finder.castView(view, R.id.linear3, "field 'linear3'");
    unbinder.linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActionActivity> implements Unbinder {
    private T target;

    View linear1View;

    View linear2View;

    View linear3View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means the bindings were already cleared, so a
      // repeated unbind fails before touching views whose fields are gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are detached through the stored view references, and the fields are then set to
     * null so the activity drops its view references.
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
    }
  }
}
