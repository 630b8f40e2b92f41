/*
 * Generated view binding for MessageSetActivity that looks up the three switches and two row
 * containers in the inflated layout and casts each into its field. No click listeners are bound
 * here, so the unbinder only keeps the target and nulls those five fields when unbind is called.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.switchbutton.SwitchButton;

public class MessageSetActivity$$ViewBinder<T extends MessageSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming this description, if the id is missing, so binding fails
    // fast rather than leaving a null switch.
    view = finder.findRequiredView(source, R.id.new_message_switch_button, "field 'messageSwb'");
    target.messageSwb = finder.castView(view, R.id.new_message_switch_button, "field 'messageSwb'");
    view = finder.findRequiredView(source, R.id.voice_switch_button, "field 'voiceSwb'");
    target.voiceSwb = finder.castView(view, R.id.voice_switch_button, "field 'voiceSwb'");
    view = finder.findRequiredView(source, R.id.rl_voice_container, "field 'rlVoiceCntainer'");
    target.rlVoiceCntainer = finder.castView(view, R.id.rl_voice_container, "field 'rlVoiceCntainer'");
    view = finder.findRequiredView(source, R.id.vibration_switch_button, "field 'vibrationSwb'");
    target.vibrationSwb = finder.castView(view, R.id.vibration_switch_button, "field 'vibrationSwb'");
    view = finder.findRequiredView(source, R.id.rl_vibrate_container, "field 'rlVibrateContainer'");
    target.rlVibrateContainer = finder.castView(view, R.id.rl_vibrate_container, "field 'rlVibrateContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Since nothing holds a listener, the target is the only state kept for unbinding.
   */
  protected static class InnerUnbinder<T extends MessageSetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.messageSwb = null;
      target.voiceSwb = null;
      target.rlVoiceCntainer = null;
      target.vibrationSwb = null;
      target.rlVibrateContainer = null;
    }
  }
}
