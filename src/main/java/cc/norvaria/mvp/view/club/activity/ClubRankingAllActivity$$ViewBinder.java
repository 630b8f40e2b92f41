/*
 * Binds three radio buttons from the layout into a ClubRankingAllActivity through ButterKnife, and
 * returns an unbinder that clears them again. bind looks up each view by id, casts it to the
 * field's type and stores it on the target. The returned InnerUnbinder holds the target until its
 * single unbind call.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class ClubRankingAllActivity$$ViewBinder<T extends ClubRankingAllActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the protected createUnbinder, so a subclass can return its own
    // InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted text names the
    // field in the error.
    view = finder.findRequiredView(source, R.id.radio_button_1, "field 'radio_button_1'");
    target.radio_button_1 = finder.castView(view, R.id.radio_button_1, "field 'radio_button_1'");
    view = finder.findRequiredView(source, R.id.radio_button_2, "field 'radio_button_2'");
    target.radio_button_2 = finder.castView(view, R.id.radio_button_2, "field 'radio_button_2'");
    view = finder.findRequiredView(source, R.id.radio_button_3, "field 'radio_button_3'");
    target.radio_button_3 = finder.castView(view, R.id.radio_button_3, "field 'radio_button_3'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends ClubRankingAllActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets each bound field to null so the activity no longer holds the views.
     */
    protected void unbind(T target) {
      target.radio_button_1 = null;
      target.radio_button_2 = null;
      target.radio_button_3 = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
