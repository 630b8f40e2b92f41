/*
 * Settings screen for message notifications, whose master switch controls whether the voice and
 * vibration rows are shown and can be changed. initView reads the three stored flags, sets the
 * switches and row visibility to match, and only then attaches listeners that write each change
 * back to the user preferences. Turning the master switch on also turns voice and vibration on and
 * stores both.
 */
package cc.norvaria.mvp.view.me.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.widget.switchbutton.SwitchButton;

public class MessageSetActivity extends BaseActivity {

    @BindView(R.id.rl_vibrate_container)
    RelativeLayout rlVibrateContainer;
    @BindView(R.id.rl_voice_container)
    RelativeLayout rlVoiceCntainer;
    @BindView(R.id.new_message_switch_button)
    SwitchButton messageSwb;
    @BindView(R.id.voice_switch_button)
    SwitchButton voiceSwb;
    @BindView(R.id.vibration_switch_button)
    SwitchButton vibrationSwb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base activity for its full-screen linear layout mode before the content is
        // shown.
        setAllowFullScreenLinearLayout();
    }

    @Override
    public int getContentView() {
        return R.layout.act_message_set;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.me_message_notifaction));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        // With the master flag off, the sub-switches are not set at all and only their containers
        // are hidden (GONE), so the rows take no space.
        boolean hasMessageNotifaction = UserPrefHelperUtils.getInstance().hasMessageNotifaction();
        if (!hasMessageNotifaction){
            messageSwb.setChecked(false);
            rlVibrateContainer.setVisibility(View.GONE);
            rlVoiceCntainer.setVisibility(View.GONE);
        }else {
            messageSwb.setChecked(true);
            rlVibrateContainer.setVisibility(View.VISIBLE);
            rlVoiceCntainer.setVisibility(View.VISIBLE);
            // The sub-switch states are restored only when the master flag is on.
            if (UserPrefHelperUtils.getInstance().hasVibrateNotifaction()){
                vibrationSwb.setChecked(true);
            }else {
                vibrationSwb.setChecked(false);
            }

            if (UserPrefHelperUtils.getInstance().hasVoiceNotifaction()){
                voiceSwb.setChecked(true);
            }else {
                voiceSwb.setChecked(false);
            }
        }



        // Listeners are attached after the initial setChecked calls, so restoring the saved state
        // does not write the preferences back.
        messageSwb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the master off only hides the rows; the stored voice and vibration flags
                // keep their last values.
                if (!isChecked){
                    rlVoiceCntainer.setVisibility(View.GONE);
                    rlVibrateContainer.setVisibility(View.GONE);
                }else {
                    rlVoiceCntainer.setVisibility(View.VISIBLE);
                    rlVibrateContainer.setVisibility(View.VISIBLE);
                    // Checking the sub-switches fires their own listeners, which already store
                    // true; the two explicit setters below store the same values again.
                    voiceSwb.setChecked(true);
                    vibrationSwb.setChecked(true);
                    UserPrefHelperUtils.getInstance().setVoiceNotification(true);
                    UserPrefHelperUtils.getInstance().setVibrateNotification(true);
                }
                // The master flag is stored last, after any sub-setting changes, for both on and
                // off.
                UserPrefHelperUtils.getInstance().setMessageNotifaction(isChecked);
            }
        });

        // Each sub-switch persists only its own flag and does not touch the master flag.
        voiceSwb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserPrefHelperUtils.getInstance().setVoiceNotification(isChecked);
            }
        });

        vibrationSwb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserPrefHelperUtils.getInstance().setVibrateNotification(isChecked);
            }
        });

    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }
}
