/*
 * Connects ClubCreateExerciseActivity's view fields to the views of a layout and routes clicks on
 * eleven of those views into the activity's onClickView. bind looks up each id through the Finder,
 * casts the view to the field's type and stores it on the target. Every clickable view also gets a
 * debouncing listener and is recorded in an InnerUnbinder. The returned unbinder is the only
 * handle for undoing this: its unbind detaches the listeners and nulls the fields, and it can run
 * once per bind.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.HWEditText;

/**
 * Generic over T so the same binder serves ClubCreateExerciseActivity or any subclass of it; the
 * fields it assigns directly must therefore not be private.
 */
public class ClubCreateExerciseActivity$$ViewBinder<T extends ClubCreateExerciseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    ClubCreateExerciseActivity$$ViewBinder
        .InnerUnbinder<T>
        unbinder =
        createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // a layout lacking any of these ids stops binding partway; the description names the field so
    // the error points at it.
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    // castView converts to the field's declared type, here HWEditText, and reports the same
    // description if the view is of another type.
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rb_base_k_cal,
                                   "field 'rb_base_k_cal' and method 'onClickView'");
    target.rb_base_k_cal = finder.castView(view, R.id.rb_base_k_cal, "field 'rb_base_k_cal'");
    // The view is kept on the unbinder as well as in the target field, so unbind can clear its
    // listener without relying on the activity's field.
    unbinder.rbBaseKCalView = view;
    // The anonymous listener captures target, so the view holds the activity until the listener is
    // cleared in unbind; the debouncing listener lets one click through and ignores others
    // arriving before it re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_base_fh,
                                   "field 'rb_base_fh' and method 'onClickView'");
    target.rb_base_fh = finder.castView(view, R.id.rb_base_fh, "field 'rb_base_fh'");
    unbinder.rbBaseFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_mb,
                                   "field 'text_mb' and method 'onClickView'");
    target.text_mb = finder.castView(view, R.id.text_mb, "field 'text_mb'");
    unbinder.textMbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_dw_right, "field 'text_dw_right'");
    target.text_dw_right = finder.castView(view, R.id.text_dw_right, "field 'text_dw_right'");
    view = finder.findRequiredView(source, R.id.text_start_time,
                                   "field 'text_start_time' and method 'onClickView'");
    target.text_start_time = finder.castView(view, R.id.text_start_time, "field 'text_start_time'");
    unbinder.textStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_end_time,
                                   "field 'text_end_time' and method 'onClickView'");
    target.text_end_time = finder.castView(view, R.id.text_end_time, "field 'text_end_time'");
    unbinder.textEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_image_update,
                                   "field 'text_image_update' and method 'onClickView'");
    target.text_image_update = finder.castView(view, R.id.text_image_update, "field 'text_image_update'");
    unbinder.textImageUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_image_update_2,
                                   "field 'text_image_update_2' and method 'onClickView'");
    target.text_image_update_2 = finder.castView(view, R.id.text_image_update_2, "field 'text_image_update_2'");
    unbinder.textImageUpdate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_update, "field 'image_update'");
    target.image_update = finder.castView(view, R.id.image_update, "field 'image_update'");
    view = finder.findRequiredView(source, R.id.edit_txt, "field 'edit_txt'");
    target.edit_txt = finder.castView(view, R.id.edit_txt, "field 'edit_txt'");
    view = finder.findRequiredView(source, R.id.text_save,
                                   "field 'text_save' and method 'onClickView'");
    target.text_save = finder.castView(view, R.id.text_save, "field 'text_save'");
    unbinder.textSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_join,
                                   "field 'text_join' and method 'onClickView'");
    target.text_join = finder.castView(view, R.id.text_join, "field 'text_join'");
    unbinder.textJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_top,
                                   "field 'image_top' and method 'onClickView'");
    target.image_top = finder.castView(view, R.id.image_top, "field 'image_top'");
    unbinder.imageTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_top, "field 'linear_top'");
    target.linear_top = finder.castView(view, R.id.linear_top, "field 'linear_top'");
    // This button has no field on the activity; it is looked up only for its click, so the
    // unbinder's reference is the one place it is kept.
    view = finder.findRequiredView(source, R.id.base_title_right_imageButton, "method 'onClickView'");
    unbinder.baseTitleRightImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    // The caller must keep this to call unbind later.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subtype that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the clickable views until unbind; a null target marks it as already
   * used.
   */
  protected static class InnerUnbinder<T extends ClubCreateExerciseActivity> implements Unbinder {
    private T target;

    /**
     * Views whose click listeners must be detached, filled in by bind, one per clickable id.
     */
    View rbBaseKCalView;

    View rbBaseFhView;

    View textMbView;

    View textStartTimeView;

    View textEndTimeView;

    View textImageUpdateView;

    View textImageUpdate2View;

    View textSaveView;

    View textJoinView;

    View imageTopView;

    View baseTitleRightImageButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so unbinding is one-shot per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after the work, so if unbind(target) throws midway a later call
      // still sees the target.
      target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching field is nulled;
     * base_title_right_imageButton only has its listener cleared, since it has no field.
     */
    protected void unbind(T target) {
      target.text_name = null;
      target.radioGroup = null;
      rbBaseKCalView.setOnClickListener(null);
      target.rb_base_k_cal = null;
      rbBaseFhView.setOnClickListener(null);
      target.rb_base_fh = null;
      textMbView.setOnClickListener(null);
      target.text_mb = null;
      target.text_dw_right = null;
      textStartTimeView.setOnClickListener(null);
      target.text_start_time = null;
      textEndTimeView.setOnClickListener(null);
      target.text_end_time = null;
      textImageUpdateView.setOnClickListener(null);
      target.text_image_update = null;
      textImageUpdate2View.setOnClickListener(null);
      target.text_image_update_2 = null;
      target.image_update = null;
      target.edit_txt = null;
      textSaveView.setOnClickListener(null);
      target.text_save = null;
      textJoinView.setOnClickListener(null);
      target.text_join = null;
      imageTopView.setOnClickListener(null);
      target.image_top = null;
      target.linear_top = null;
      baseTitleRightImageButtonView.setOnClickListener(null);
    }
  }
}
