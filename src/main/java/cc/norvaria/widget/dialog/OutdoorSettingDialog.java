/*
 * Bottom-anchored settings sheet for outdoor sport with switches for voice prompts, auto-pause,
 * screen light and heart alarm, plus links to voice settings and a permission helper. The
 * constructor binds the views, sizes the window and loads each switch from stored preferences. A
 * click on a switch row flips its CheckBox and writes the new value back. For voice, screen light
 * and alarm it also notifies the optional DialogListener. The alarm depends on voice: it cannot be
 * turned on while voice is off, and turning voice off also turns the alarm off in storage.
 */
package cc.norvaria.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportVoiceActivity;
import cc.norvaria.outdoorguard.permission.PermissionHelper;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.spref.OutdoorPrefHelper;
import cc.norvaria.utils.ToastUtil;

/**
 * 户外设置
 */

public class OutdoorSettingDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.ll_open_void)
    LinearLayout llOpenVoid;
    @BindView(R.id.ll_auto_pause)
    LinearLayout llAutoPause;
    @BindView(R.id.ll_screen_light)
    LinearLayout llScreenLight;
    @BindView(R.id.tv_void_set)
    View tvVoidSet;
    @BindView(R.id.tv_permission)
    View tvPermission;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ib_void)
    CheckBox ibVoid;
    @BindView(R.id.ib_auto)
    CheckBox ibAuto;
    @BindView(R.id.ib_screen)
    CheckBox ibScreen;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ib_alarm)
    CheckBox ibAlarm;
    @BindView(R.id.ll_heart_alarm)
    LinearLayout llHeartAlarm;

    private DialogListener dialogListener;
    /**
     * When true, the permission and voice-settings entries are hidden.
     */
    private boolean isSportting;
    private Activity mContext;

    public OutdoorSettingDialog(Activity context, boolean isSportting) {
        super(context, R.style.outdoor_set_dialog);
        this.mContext = context;
        this.isSportting = isSportting;
        setContentView(R.layout.dialog_outdoor_setting);
        // Binding must follow setContentView, since the view lookups search the content that was
        // just set.
        ButterKnife.bind(this);

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full screen width and content height, anchored to the bottom by the gravity set
            // above.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        setCancelable(true);
        initView();
    }

    private void initView() {
        boolean isVoid = BPOutdoorSPreferenceHelper.getIsNeedSpeech(mContext);
        ibVoid.setChecked(isVoid);

        boolean isAuto = BPOutdoorSPreferenceHelper.getOutdoorSportAutoPause(mContext);
        ibAuto.setChecked(isAuto);

        boolean isScreen = OutdoorPrefHelper.getInstance().getOutdoorSportScreenLight();
        ibScreen.setChecked(isScreen);

        // Keeps the alarm consistent with voice when the sheet opens: with voice off, the alarm
        // box is unchecked and false is stored, even if true was stored before.
        if (isVoid) {
            boolean isHeartAlarm = BPOutdoorSPreferenceHelper.getIsNeedHeartAlarm(mContext);
            ibAlarm.setChecked(isHeartAlarm);
        }else{
            ibAlarm.setChecked(false);
            BPOutdoorSPreferenceHelper.setIsNeedHeartAlarm(mContext,false);
        }

        llOpenVoid.setOnClickListener(this);
        llAutoPause.setOnClickListener(this);
        llScreenLight.setOnClickListener(this);
        tvVoidSet.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        rlRoot.setOnClickListener(this);
        tvPermission.setOnClickListener(this);
        llHeartAlarm.setOnClickListener(this);

        if (isSportting) {
            tvPermission.setVisibility(View.GONE);
            tvVoidSet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the root layout and the cancel text only close the dialog; every change was already
        // stored when it was clicked.
        if (v == rlRoot) {
            dismiss();
        } else if (v == tvCancel) {
            dismiss();
        } else if (v == llOpenVoid) {
            ibVoid.toggle();
            boolean isChecked = ibVoid.isChecked();
            BPOutdoorSPreferenceHelper.setIsNeedSpeech(mContext, isChecked);
            // Turning voice off also clears the alarm and reports onOpenHeartAlarm(false) before
            // onOpenVoid. Turning voice on leaves the alarm off until the user enables it.
            if (!isChecked){
                ibAlarm.setChecked(false);
                BPOutdoorSPreferenceHelper.setIsNeedHeartAlarm(mContext,false);
                if (dialogListener != null) {
                    dialogListener.onOpenHeartAlarm(false);
                }
            }

            if (dialogListener != null) {
                dialogListener.onOpenVoid(ibVoid.isChecked());
            }
        } else if (v == llAutoPause) {
            // Auto-pause is stored here; no callback fires for it.
            ibAuto.toggle();
            BPOutdoorSPreferenceHelper.setOutdoorSportAutoPause(mContext, ibAuto.isChecked());
        } else if (v == llScreenLight) {
            ibScreen.toggle();
            OutdoorPrefHelper.getInstance().setOutdoorSportScreenLight(ibScreen.isChecked());
            if (dialogListener != null) {
                dialogListener.onScreenLight(ibScreen.isChecked());
            }
        } else if (v == tvPermission) {
            // Sets the show-permission flag before handing off to PermissionHelper.whiteListMatter
            // with this activity.
            OutdoorPrefHelper.getInstance().setIsNeedShowPermission(true);
            PermissionHelper.whiteListMatter(mContext);
        } else if (v == tvVoidSet) {
            // Dismissed after starting the activity, so the sheet is not left open on return.
            mContext.startActivity(new Intent(mContext, OutdoorSportVoiceActivity.class));
            dismiss();
        } else if (v == llHeartAlarm) {
            // Reads voice from preferences, not from ibVoid; both are updated together on every
            // voice click, so they agree. With voice off, only a toast is shown and nothing
            // changes.
            boolean isVoid = BPOutdoorSPreferenceHelper.getIsNeedSpeech(mContext);
            if (isVoid){
                ibAlarm.toggle();
                BPOutdoorSPreferenceHelper.setIsNeedHeartAlarm(mContext, ibAlarm.isChecked());
                if (dialogListener != null) {
                    dialogListener.onOpenHeartAlarm(ibAlarm.isChecked());
                }
            }else{
                ToastUtil.show(R.string.outdoor_set_heart_alarm);
            }
        }
    }


    /**
     * Optional; each callback site checks for null, so clicks before this is set only update
     * storage.
     */
    public void setListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        void onOpenVoid(boolean isOpen);

        void onScreenLight(boolean isBack);

        void onOpenHeartAlarm(boolean isAlarm);
    }
}
