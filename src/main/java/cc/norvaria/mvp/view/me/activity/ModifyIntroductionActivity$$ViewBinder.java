/*
 * Generated view binding for ModifyIntroductionActivity that looks up the introduction editor and
 * its length label in the inflated layout and casts each into its field. It also routes clicks on
 * the title bar's right text view to onClickView. The unbinder keeps that view so unbind can
 * detach its listener along with clearing the two fields.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class ModifyIntroductionActivity$$ViewBinder<T extends ModifyIntroductionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_introduction, "field 'etIntroduction'");
    target.etIntroduction = finder.castView(view, R.id.et_introduction, "field 'etIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_introduction_length, "field 'tvLength'");
    target.tvLength = finder.castView(view, R.id.tv_introduction_length, "field 'tvLength'");
    // This view is bound for its click method only; no field on the target receives it.
    view = finder.findRequiredView(source, R.id.base_title_right_textView, "method 'onClickView'");
    unbinder.baseTitleRightTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ModifyIntroductionActivity> implements Unbinder {
    private T target;

    View baseTitleRightTextViewView;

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
      target.etIntroduction = null;
      target.tvLength = null;
      // The listener is removed, but no target field exists here to null.
      baseTitleRightTextViewView.setOnClickListener(null);
    }
  }
}
