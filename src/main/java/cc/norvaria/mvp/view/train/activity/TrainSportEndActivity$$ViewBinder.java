/*
 * Connects a TrainSportEndActivity's layout views to its fields and click handler, and returns an
 * object that later undoes that. bind looks up six required views in source and casts each into a
 * target field. For the count and share views it also keeps the view in the unbinder and attaches
 * a debouncing click listener that forwards to onClickView. The returned unbinder clears those two
 * listeners and all six fields, and it can be used only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class TrainSportEndActivity$$ViewBinder<T extends TrainSportEndActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and the method that need this view, for the finder's
    // report when the id is absent from source.
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount' and method 'onClickView'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    // The raw view is kept here so unbind can remove its listener even after the target field has
    // been set to null.
    unbinder.textCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_share, "field 'textShare' and method 'onClickView'");
    target.textShare = finder.castView(view, R.id.text_share, "field 'textShare'");
    unbinder.textShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The remaining four views only fill fields: they get no listener and the unbinder does not
    // track them.
    view = finder.findRequiredView(source, R.id.text_end, "field 'textEnd'");
    target.textEnd = finder.castView(view, R.id.text_end, "field 'textEnd'");
    view = finder.findRequiredView(source, R.id.text_kacl, "field 'textKacl'");
    target.textKacl = finder.castView(view, R.id.text_kacl, "field 'textKacl'");
    view = finder.findRequiredView(source, R.id.text_kcal_count, "field 'textKcalCount'");
    target.textKcalCount = finder.castView(view, R.id.text_kcal_count, "field 'textKcalCount'");
    view = finder.findRequiredView(source, R.id.text_sport_speak, "field 'text_sport_speak'");
    target.text_sport_speak = finder.castView(view, R.id.text_sport_speak, "field 'text_sport_speak'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TrainSportEndActivity> implements Unbinder {
    private T target;

    View textCountView;

    View textShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings are already cleared, so a second unbind call throws
      // IllegalStateException instead of touching old views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      textCountView.setOnClickListener(null);
      target.textCount = null;
      textShareView.setOnClickListener(null);
      target.textShare = null;
      target.textEnd = null;
      target.textKacl = null;
      target.textKcalCount = null;
      target.text_sport_speak = null;
    }
  }
}
