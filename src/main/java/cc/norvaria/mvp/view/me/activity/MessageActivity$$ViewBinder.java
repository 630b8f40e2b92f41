/*
 * Generated view binding for MessageActivity that looks up each required view in the activity's
 * layout, casts it into the matching field and wires the four row layouts' clicks to onClickView.
 * The returned InnerUnbinder keeps the clickable views so that its unbind can later detach their
 * listeners and null every bound field. bind must run after the layout has been inflated, because
 * every lookup is required. unbind may be called once per bind; a second call throws because the
 * target reference has already been cleared.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound,
    // ready for listener removal in unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error that findRequiredView raises when the id is
    // missing from the layout, so a missing row stops binding at once rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.linear_personal_course, "field 'linear_personal_course' and method 'onClickView'");
    target.linear_personal_course = finder.castView(view, R.id.linear_personal_course, "field 'linear_personal_course'");
    // Kept on the unbinder because unbind receives only the target and must still reach this view
    // to remove its click listener.
    unbinder.linearPersonalCourseView = view;
    // ButterKnife's debouncing listener ignores a second click that lands before it re-enables
    // itself on the main thread, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_coach_review, "field 'linear_coach_review' and method 'onClickView'");
    target.linear_coach_review = finder.castView(view, R.id.linear_coach_review, "field 'linear_coach_review'");
    unbinder.linearCoachReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_coach_apply, "field 'linear_coach_apply' and method 'onClickView'");
    target.linear_coach_apply = finder.castView(view, R.id.linear_coach_apply, "field 'linear_coach_apply'");
    unbinder.linearCoachApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_coach_praise, "field 'linear_coach_praise' and method 'onClickView'");
    target.linear_coach_praise = finder.castView(view, R.id.linear_coach_praise, "field 'linear_coach_praise'");
    unbinder.linearCoachPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The text views and red-dot images from here on are bound as fields only, with no listener,
    // so the unbinder needs no reference to them.
    view = finder.findRequiredView(source, R.id.text_coach_review, "field 'text_coach_review'");
    target.text_coach_review = finder.castView(view, R.id.text_coach_review, "field 'text_coach_review'");
    view = finder.findRequiredView(source, R.id.text_personal, "field 'text_personal'");
    target.text_personal = finder.castView(view, R.id.text_personal, "field 'text_personal'");
    view = finder.findRequiredView(source, R.id.text_coach_praise, "field 'text_coach_praise'");
    target.text_coach_praise = finder.castView(view, R.id.text_coach_praise, "field 'text_coach_praise'");
    view = finder.findRequiredView(source, R.id.text_personal_time, "field 'text_personal_time'");
    target.text_personal_time = finder.castView(view, R.id.text_personal_time, "field 'text_personal_time'");
    view = finder.findRequiredView(source, R.id.text_review_time, "field 'text_review_time'");
    target.text_review_time = finder.castView(view, R.id.text_review_time, "field 'text_review_time'");
    view = finder.findRequiredView(source, R.id.text_praise_time, "field 'text_praise_time'");
    target.text_praise_time = finder.castView(view, R.id.text_praise_time, "field 'text_praise_time'");
    view = finder.findRequiredView(source, R.id.personal_image_red, "field 'personal_image_red'");
    target.personal_image_red = finder.castView(view, R.id.personal_image_red, "field 'personal_image_red'");
    view = finder.findRequiredView(source, R.id.review_image_red, "field 'review_image_red'");
    target.review_image_red = finder.castView(view, R.id.review_image_red, "field 'review_image_red'");
    view = finder.findRequiredView(source, R.id.praise_image_red, "field 'praise_image_red'");
    target.praise_image_red = finder.castView(view, R.id.praise_image_red, "field 'praise_image_red'");
    // The caller keeps this unbinder; the views stay bound to the activity until unbind is called
    // on it.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the four clickable views so that listeners can be removed and fields
   * nulled after the activity's views are gone.
   */
  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    /**
     * Set by bind; unbind dereferences these four fields directly, so it assumes bind completed.
     */
    View linearPersonalCourseView;

    View linearCoachReviewView;

    View linearCoachApplyView;

    View linearCoachPraiseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference marks the bindings as released and lets the activity be collected
      // even if the unbinder outlives it.
      target = null;
    }

    /**
     * Detaches listeners before nulling fields, so a late click cannot call onClickView on an
     * activity whose views are already released.
     */
    protected void unbind(T target) {
      linearPersonalCourseView.setOnClickListener(null);
      target.linear_personal_course = null;
      linearCoachReviewView.setOnClickListener(null);
      target.linear_coach_review = null;
      linearCoachApplyView.setOnClickListener(null);
      target.linear_coach_apply = null;
      linearCoachPraiseView.setOnClickListener(null);
      target.linear_coach_praise = null;
      target.text_coach_review = null;
      target.text_personal = null;
      target.text_coach_praise = null;
      target.text_personal_time = null;
      target.text_review_time = null;
      target.text_praise_time = null;
      target.personal_image_red = null;
      target.review_image_red = null;
      target.praise_image_red = null;
    }
  }
}
