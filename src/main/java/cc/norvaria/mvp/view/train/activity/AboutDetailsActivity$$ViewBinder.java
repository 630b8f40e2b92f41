/*
 * Binds AboutDetailsActivity's views from a layout source. Each required view is found by id, cast
 * to its field type and stored on the target, and the add button also gets a debounced click
 * listener that forwards to onClickView. bind returns an InnerUnbinder that remembers the add
 * button view. Its unbind nulls the fields and removes that listener the first time, and throws on
 * any later call.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class AboutDetailsActivity$$ViewBinder<T extends AboutDetailsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.text_coach_name, "field 'textCoachName'");
    target.textCoachName = finder.castView(view, R.id.text_coach_name, "field 'textCoachName'");
    view = finder.findRequiredView(source, R.id.text_coach_time, "field 'textCoachTime'");
    target.textCoachTime = finder.castView(view, R.id.text_coach_time, "field 'textCoachTime'");
    view = finder.findRequiredView(source, R.id.text_coach_iphone, "field 'textCoachIphone'");
    target.textCoachIphone = finder.castView(view, R.id.text_coach_iphone, "field 'textCoachIphone'");
    view = finder.findRequiredView(source, R.id.text_button, "field 'textButton'");
    target.textButton = finder.castView(view, R.id.text_button, "field 'textButton'");
    view = finder.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClickView'");
    target.addBtn = finder.castView(view, R.id.add_btn, "field 'addBtn'");
    // The raw view is kept on the unbinder so unbind can still clear its listener, whatever
    // happens to target.addBtn.
    unbinder.addBtnView = view;
    // Debouncing collapses rapid repeated taps into one onClickView call, so a double tap does not
    // send two booking requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.train.activity.AboutDetailsActivity> implements Unbinder {
    private T target;

    View addBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check turns any second call into an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textCoachName = null;
      target.textCoachTime = null;
      target.textCoachIphone = null;
      target.textButton = null;
      // The listener is removed through the saved view, because the field on the target is cleared
      // on the next line.
      addBtnView.setOnClickListener(null);
      target.addBtn = null;
    }
  }
}
