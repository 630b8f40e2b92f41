/*
 * Connects TrainSportActivity's view fields and click handlers to the views of a layout, and later
 * undoes that link. bind looks up each id through the Finder and casts it into the matching field.
 * For four clickable views it also installs a listener that forwards clicks to onClickView. It
 * returns an InnerUnbinder that keeps those four views; calling its unbind detaches their
 * listeners, nulls every field and drops the target, so a second call throws
 * IllegalStateException. bind must therefore run before the activity reads any bound field, and
 * unbind may run only once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

// Generated code from Butter Knife. Do not modify!
public class TrainSportActivity$$ViewBinder<T extends TrainSportActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so every listed id must exist in the
   * layout. The string argument names the field or method for that failure's message. castView
   * converts the found View to the field's declared type, such as VideoView or Chronometer.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.base_title_left_textView, "field 'baseTitleLeftTextView'");
    target.baseTitleLeftTextView = finder.castView(view, R.id.base_title_left_textView, "field 'baseTitleLeftTextView'");
    view = finder.findRequiredView(source, R.id.base_title_left_imageButton, "field 'baseTitleLeftImageButton'");
    target.baseTitleLeftImageButton = finder.castView(view, R.id.base_title_left_imageButton, "field 'baseTitleLeftImageButton'");
    view = finder.findRequiredView(source, R.id.myVideoView, "field 'myVideoView'");
    target.myVideoView = finder.castView(view, R.id.myVideoView, "field 'myVideoView'");
    view = finder.findRequiredView(source, R.id.tv_super_player_complete, "field 'tvSuperPlayerComplete'");
    target.tvSuperPlayerComplete = finder.castView(view, R.id.tv_super_player_complete, "field 'tvSuperPlayerComplete'");
    view = finder.findRequiredView(source, R.id.text_backwards, "field 'textBackwards'");
    target.textBackwards = finder.castView(view, R.id.text_backwards, "field 'textBackwards'");
    view = finder.findRequiredView(source, R.id.text_next_prompt, "field 'textNextPrompt'");
    target.textNextPrompt = finder.castView(view, R.id.text_next_prompt, "field 'textNextPrompt'");
    view = finder.findRequiredView(source, R.id.text_next_sport, "field 'textNextSport'");
    target.textNextSport = finder.castView(view, R.id.text_next_sport, "field 'textNextSport'");
    view = finder.findRequiredView(source, R.id.text_next_num, "field 'textNextNum'");
    target.textNextNum = finder.castView(view, R.id.text_next_num, "field 'textNextNum'");
    view = finder.findRequiredView(source, R.id.layout_preview, "field 'layoutPreview'");
    target.layoutPreview = finder.castView(view, R.id.layout_preview, "field 'layoutPreview'");
    view = finder.findRequiredView(source, R.id.relative_preview, "field 'relativePreview'");
    target.relativePreview = finder.castView(view, R.id.relative_preview, "field 'relativePreview'");
    view = finder.findRequiredView(source, R.id.text_electricity, "field 'textElectricity'");
    target.textElectricity = finder.castView(view, R.id.text_electricity, "field 'textElectricity'");
    view = finder.findRequiredView(source, R.id.text_unitNum, "field 'textUnitNum'");
    target.textUnitNum = finder.castView(view, R.id.text_unitNum, "field 'textUnitNum'");
    view = finder.findRequiredView(source, R.id.text_heart, "field 'textHeart'");
    target.textHeart = finder.castView(view, R.id.text_heart, "field 'textHeart'");
    view = finder.findRequiredView(source, R.id.text_breath, "field 'textBreath'");
    target.textBreath = finder.castView(view, R.id.text_breath, "field 'textBreath'");
    view = finder.findRequiredView(source, R.id.text_kacl, "field 'textKacl'");
    target.textKacl = finder.castView(view, R.id.text_kacl, "field 'textKacl'");
    view = finder.findRequiredView(source, R.id.progress_speed, "field 'progressSpeed'");
    target.progressSpeed = finder.castView(view, R.id.progress_speed, "field 'progressSpeed'");
    view = finder.findRequiredView(source, R.id.text_count_down, "field 'textCountDown'");
    target.textCountDown = finder.castView(view, R.id.text_count_down, "field 'textCountDown'");
    view = finder.findRequiredView(source, R.id.relative_rest, "field 'relativeRest' and method 'onClickView'");
    target.relativeRest = finder.castView(view, R.id.relative_rest, "field 'relativeRest'");
    // The raw view is stored as well as the field, so unbind can still reach it to remove the
    // listener after nulling the activity field.
    unbinder.relativeRestView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so a fast double tap reaches onClickView once. All four clickable views share onClickView,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_txt, "field 'linearTxt'");
    target.linearTxt = finder.castView(view, R.id.linear_txt, "field 'linearTxt'");
    view = finder.findRequiredView(source, R.id.chronometer, "field 'chronometer'");
    target.chronometer = finder.castView(view, R.id.chronometer, "field 'chronometer'");
    view = finder.findRequiredView(source, R.id.Linear_chronometer, "field 'LinearChronometer'");
    target.LinearChronometer = finder.castView(view, R.id.Linear_chronometer, "field 'LinearChronometer'");
    view = finder.findRequiredView(source, R.id.text_chronometer, "field 'textChronometer'");
    target.textChronometer = finder.castView(view, R.id.text_chronometer, "field 'textChronometer'");
    view = finder.findRequiredView(source, R.id.relative_play, "field 'relativePlay'");
    target.relativePlay = finder.castView(view, R.id.relative_play, "field 'relativePlay'");
    view = finder.findRequiredView(source, R.id.text_heart_bl, "field 'textHeartBl'");
    target.textHeartBl = finder.castView(view, R.id.text_heart_bl, "field 'textHeartBl'");
    view = finder.findRequiredView(source, R.id.image_music, "field 'imageMusic' and method 'onClickView'");
    target.imageMusic = finder.castView(view, R.id.image_music, "field 'imageMusic'");
    unbinder.imageMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_next_train, "field 'imageNextTrain' and method 'onClickView'");
    target.imageNextTrain = finder.castView(view, R.id.image_next_train, "field 'imageNextTrain'");
    unbinder.imageNextTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_pause, "field 'imagePause' and method 'onClickView'");
    target.imagePause = finder.castView(view, R.id.image_pause, "field 'imagePause'");
    unbinder.imagePauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_data, "field 'linear_data'");
    target.linear_data = finder.castView(view, R.id.linear_data, "field 'linear_data'");
    view = finder.findRequiredView(source, R.id.image_ble_type, "field 'image_ble_type'");
    target.image_ble_type = finder.castView(view, R.id.image_ble_type, "field 'image_ble_type'");
    view = finder.findRequiredView(source, R.id.image_rest, "field 'image_rest'");
    target.image_rest = finder.castView(view, R.id.image_rest, "field 'image_rest'");
    view = finder.findRequiredView(source, R.id.text_rest_show, "field 'text_rest_show'");
    target.text_rest_show = finder.castView(view, R.id.text_rest_show, "field 'text_rest_show'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it and return an InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the views that received click listeners; it is the only object
   * that can reverse what bind did.
   */
  protected static class InnerUnbinder<T extends TrainSportActivity> implements Unbinder {
    private T target;

    /**
     * Each of these four View fields is set only by bind, one per clickable id, and is read back
     * only in unbind.
     */
    View relativeRestView;

    View imageMusicView;

    View imageNextTrainView;

    View imagePauseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is null only after an earlier unbind has
      // finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target releases the reference to the activity and makes any later unbind call
      // fail at once.
      target = null;
    }

    /**
     * Clears the fields in the same order that bind set them. Each listener is removed through the
     * saved raw view, because that listener captures the activity.
     */
    protected void unbind(T target) {
      target.baseTitleLeftTextView = null;
      target.baseTitleLeftImageButton = null;
      target.myVideoView = null;
      target.tvSuperPlayerComplete = null;
      target.textBackwards = null;
      target.textNextPrompt = null;
      target.textNextSport = null;
      target.textNextNum = null;
      target.layoutPreview = null;
      target.relativePreview = null;
      target.textElectricity = null;
      target.textUnitNum = null;
      target.textHeart = null;
      target.textBreath = null;
      target.textKacl = null;
      target.progressSpeed = null;
      target.textCountDown = null;
      // bind always assigns relativeRestView and the other three views, so they are non-null
      // whenever this runs on an unbinder returned by bind.
      relativeRestView.setOnClickListener(null);
      target.relativeRest = null;
      target.linearTxt = null;
      target.chronometer = null;
      target.LinearChronometer = null;
      target.textChronometer = null;
      target.relativePlay = null;
      target.textHeartBl = null;
      imageMusicView.setOnClickListener(null);
      target.imageMusic = null;
      imageNextTrainView.setOnClickListener(null);
      target.imageNextTrain = null;
      imagePauseView.setOnClickListener(null);
      target.imagePause = null;
      target.linear_data = null;
      target.image_ble_type = null;
      target.image_rest = null;
      target.text_rest_show = null;
    }
  }
}
