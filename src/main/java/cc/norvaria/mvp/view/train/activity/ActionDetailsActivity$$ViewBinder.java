/*
 * Binds the detail screen's layout views into the activity's fields and routes taps on image_play
 * and image_del to onClickView. bind looks up each view by id, casts it to the field's type and
 * stores it on the target. It returns an InnerUnbinder that keeps the two clickable views. Calling
 * unbind once nulls every bound field and detaches those two click listeners. A second unbind call
 * throws.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

/**
 * Binds views for ActionDetailsActivity or any subclass. The T bound lets the unbinder write the
 * activity's package-private fields directly.
 */
public class ActionDetailsActivity$$ViewBinder<T extends ActionDetailsActivity> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order. Any missing id or wrong view type fails the whole bind, and
   * the failure message uses the quoted description, so a broken layout names the field it could
   * not fill.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so the two click views can be recorded on it as they are found.
    // The same instance is returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id. castView then
    // checks that the view fits the field's declared type, here VideoView.
    view = finder.findRequiredView(source, R.id.myVideoView, "field 'myVideoView'");
    target.myVideoView = finder.castView(view, R.id.myVideoView, "field 'myVideoView'");
    view = finder.findRequiredView(source, R.id.image_file_null, "field 'imageFileNull'");
    target.imageFileNull = finder.castView(view, R.id.image_file_null, "field 'imageFileNull'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.relative_play, "field 'relativePlay'");
    target.relativePlay = finder.castView(view, R.id.relative_play, "field 'relativePlay'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_str, "field 'textStr'");
    target.textStr = finder.castView(view, R.id.text_str, "field 'textStr'");
    view = finder.findRequiredView(source, R.id.text_muscle, "field 'textMuscle'");
    target.textMuscle = finder.castView(view, R.id.text_muscle, "field 'textMuscle'");
    view = finder.findRequiredView(source, R.id.text_muscle_other, "field 'textMuscleOther'");
    target.textMuscleOther = finder.castView(view, R.id.text_muscle_other, "field 'textMuscleOther'");
    // The front-body image is followed by muscle views 01–07 and 16–21. demo_back further down is
    // followed by 08–15 and 22–27. The order of lookups has no effect on the result.
    view = finder.findRequiredView(source, R.id.demo_front, "field 'demoFront'");
    target.demoFront = finder.castView(view, R.id.demo_front, "field 'demoFront'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_01, "field 'muscle_image_0_01'");
    target.muscle_image_0_01 = finder.castView(view, R.id.muscle_image_0_01, "field 'muscle_image_0_01'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_02, "field 'muscle_image_0_02'");
    target.muscle_image_0_02 = finder.castView(view, R.id.muscle_image_0_02, "field 'muscle_image_0_02'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_03, "field 'muscle_image_0_03'");
    target.muscle_image_0_03 = finder.castView(view, R.id.muscle_image_0_03, "field 'muscle_image_0_03'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_04, "field 'muscle_image_0_04'");
    target.muscle_image_0_04 = finder.castView(view, R.id.muscle_image_0_04, "field 'muscle_image_0_04'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_05, "field 'muscle_image_0_05'");
    target.muscle_image_0_05 = finder.castView(view, R.id.muscle_image_0_05, "field 'muscle_image_0_05'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_06, "field 'muscle_image_0_06'");
    target.muscle_image_0_06 = finder.castView(view, R.id.muscle_image_0_06, "field 'muscle_image_0_06'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_07, "field 'muscle_image_0_07'");
    target.muscle_image_0_07 = finder.castView(view, R.id.muscle_image_0_07, "field 'muscle_image_0_07'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_16, "field 'muscle_image_0_16'");
    target.muscle_image_0_16 = finder.castView(view, R.id.muscle_image_0_16, "field 'muscle_image_0_16'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_17, "field 'muscle_image_0_17'");
    target.muscle_image_0_17 = finder.castView(view, R.id.muscle_image_0_17, "field 'muscle_image_0_17'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_18, "field 'muscle_image_0_18'");
    target.muscle_image_0_18 = finder.castView(view, R.id.muscle_image_0_18, "field 'muscle_image_0_18'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_19, "field 'muscle_image_0_19'");
    target.muscle_image_0_19 = finder.castView(view, R.id.muscle_image_0_19, "field 'muscle_image_0_19'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_20, "field 'muscle_image_0_20'");
    target.muscle_image_0_20 = finder.castView(view, R.id.muscle_image_0_20, "field 'muscle_image_0_20'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_21, "field 'muscle_image_0_21'");
    target.muscle_image_0_21 = finder.castView(view, R.id.muscle_image_0_21, "field 'muscle_image_0_21'");
    view = finder.findRequiredView(source, R.id.demo_back, "field 'demoBack'");
    target.demoBack = finder.castView(view, R.id.demo_back, "field 'demoBack'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_08, "field 'muscle_image_0_08'");
    target.muscle_image_0_08 = finder.castView(view, R.id.muscle_image_0_08, "field 'muscle_image_0_08'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_09, "field 'muscle_image_0_09'");
    target.muscle_image_0_09 = finder.castView(view, R.id.muscle_image_0_09, "field 'muscle_image_0_09'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_10, "field 'muscle_image_0_10'");
    target.muscle_image_0_10 = finder.castView(view, R.id.muscle_image_0_10, "field 'muscle_image_0_10'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_11, "field 'muscle_image_0_11'");
    target.muscle_image_0_11 = finder.castView(view, R.id.muscle_image_0_11, "field 'muscle_image_0_11'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_12, "field 'muscle_image_0_12'");
    target.muscle_image_0_12 = finder.castView(view, R.id.muscle_image_0_12, "field 'muscle_image_0_12'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_13, "field 'muscle_image_0_13'");
    target.muscle_image_0_13 = finder.castView(view, R.id.muscle_image_0_13, "field 'muscle_image_0_13'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_14, "field 'muscle_image_0_14'");
    target.muscle_image_0_14 = finder.castView(view, R.id.muscle_image_0_14, "field 'muscle_image_0_14'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_15, "field 'muscle_image_0_15'");
    target.muscle_image_0_15 = finder.castView(view, R.id.muscle_image_0_15, "field 'muscle_image_0_15'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_22, "field 'muscle_image_0_22'");
    target.muscle_image_0_22 = finder.castView(view, R.id.muscle_image_0_22, "field 'muscle_image_0_22'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_23, "field 'muscle_image_0_23'");
    target.muscle_image_0_23 = finder.castView(view, R.id.muscle_image_0_23, "field 'muscle_image_0_23'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_24, "field 'muscle_image_0_24'");
    target.muscle_image_0_24 = finder.castView(view, R.id.muscle_image_0_24, "field 'muscle_image_0_24'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_25, "field 'muscle_image_0_25'");
    target.muscle_image_0_25 = finder.castView(view, R.id.muscle_image_0_25, "field 'muscle_image_0_25'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_26, "field 'muscle_image_0_26'");
    target.muscle_image_0_26 = finder.castView(view, R.id.muscle_image_0_26, "field 'muscle_image_0_26'");
    view = finder.findRequiredView(source, R.id.muscle_image_0_27, "field 'muscle_image_0_27'");
    target.muscle_image_0_27 = finder.castView(view, R.id.muscle_image_0_27, "field 'muscle_image_0_27'");
    view = finder.findRequiredView(source, R.id.text_explain, "field 'textExplain'");
    target.textExplain = finder.castView(view, R.id.text_explain, "field 'textExplain'");
    // The description also names onClickView, so a missing view reports that both the field and
    // the click binding were lost.
    view = finder.findRequiredView(source, R.id.image_play, "field 'image_play' and method 'onClickView'");
    target.image_play = finder.castView(view, R.id.image_play, "field 'image_play'");
    // Kept here because unbind must clear this view's listener after target.image_play has been
    // nulled.
    unbinder.viewImagePlay = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself. A
    // fast double tap on play therefore reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler. onClickView tells them apart with v.getId(), so the
        // passed view must be the clicked one, not a copy.
        target.onClickView(p0);
      }
    });
    // Same pattern as image_play: bind the field, keep the view for unbinding, then attach a
    // debounced click that calls onClickView.
    view = finder.findRequiredView(source, R.id.image_del, "field 'imageDel' and method 'onClickView'");
    target.imageDel = finder.castView(view, R.id.image_del, "field 'imageDel'");
    unbinder.viewImageDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder subtype, for example one
   * that clears extra fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding, plus the two views that got click listeners. Those views are
   * kept separately because the target's fields are nulled before the listeners are removed.
   */
  protected static class InnerUnbinder<T extends ActionDetailsActivity> implements Unbinder {
    private T target;
    View viewImagePlay;

    View viewImageDel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, which makes unbinding one-shot. A second call hits the
     * null check and throws IllegalStateException instead of touching a released activity.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * After this returns, every bound field on the activity is null. Any later code that reads
     * these fields, such as a queued handler message, sees null.
     */
    protected void unbind(T target) {
      target.myVideoView = null;
      target.imageFileNull = null;
      target.progressBar = null;
      target.relativePlay = null;
      target.textTitle = null;
      target.textStr = null;
      target.textMuscle = null;
      target.textMuscleOther = null;
      target.demoFront = null;
      target.muscle_image_0_01 = null;
      target.muscle_image_0_02 = null;
      target.muscle_image_0_03 = null;
      target.muscle_image_0_04 = null;
      target.muscle_image_0_05 = null;
      target.muscle_image_0_06 = null;
      target.muscle_image_0_07 = null;
      target.muscle_image_0_16 = null;
      target.muscle_image_0_17 = null;
      target.muscle_image_0_18 = null;
      target.muscle_image_0_19 = null;
      target.muscle_image_0_20 = null;
      target.muscle_image_0_21 = null;
      target.demoBack = null;
      target.muscle_image_0_08 = null;
      target.muscle_image_0_09 = null;
      target.muscle_image_0_10 = null;
      target.muscle_image_0_11 = null;
      target.muscle_image_0_12 = null;
      target.muscle_image_0_13 = null;
      target.muscle_image_0_14 = null;
      target.muscle_image_0_15 = null;
      target.muscle_image_0_22 = null;
      target.muscle_image_0_23 = null;
      target.muscle_image_0_24 = null;
      target.muscle_image_0_25 = null;
      target.muscle_image_0_26 = null;
      target.muscle_image_0_27 = null;
      target.textExplain = null;

      // Uses the saved view rather than target.image_play, which the next line nulls. Removing the
      // listener drops the anonymous listener's reference to the target.
      viewImagePlay.setOnClickListener(null);
      target.image_play = null;

      viewImageDel.setOnClickListener(null);
      target.imageDel = null;
    }
  }
}
