/*
 * Wraps a non-cancelable AlertDialog that shows a percentage label and a progress bar scaled 0 to
 * 100, with an optional rotating tip line. showDialog must be called first: it creates the dialog
 * and looks up the views that setProgress and getProgress use without null checks. When tips are
 * on, setProgress swaps to the next shuffled tip once more than 8 s have passed since the last
 * swap. disMiss closes the dialog and stops the tip switcher.
 */
package cc.norvaria.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Window;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.widget.TextSwitcherView;

import java.util.ArrayList;
import java.util.Collections;

public class BleDfuProgressDialog {
    private AlertDialog dialog;
    private TextView tvMessage;
    private TextView tvProgress;
    private BleProgressBar bleProgressBar;
    private TextSwitcherView textSwitcherView;
    private ArrayList<String> tips = new ArrayList<>();
    /**
     * Set when the object is built, so the first tip swap can come 8 s after construction rather
     * than after show.
     */
    private long beforeTime = System.currentTimeMillis();
    private int nowTipIndex = 0;
    private Boolean isShowTip = false;

    public BleDfuProgressDialog() {
    }

    public void showDialog(Activity activity, Boolean isShowTip) {
        this.isShowTip = isShowTip;
        // The dialog is shown before its window content is replaced, so the layout chosen below is
        // the one that stays.
        this.dialog = (new android.app.AlertDialog.Builder(activity, R.style.ble_dfu_dialog)).create();
        this.dialog.show();
        Window window = this.dialog.getWindow();
        if (isShowTip.booleanValue()) {
            window.setContentView(R.layout.layout_dialog_train_update);
            this.tips.add(activity.getString(R.string.train_tip1));
            this.tips.add(activity.getString(R.string.train_tip2));
            this.tips.add(activity.getString(R.string.train_tip3));
            // Tip order is random for each showDialog call; the first shuffled tip is shown at
            // once.
            Collections.shuffle(this.tips);
            this.tvMessage = (TextView) window.findViewById(R.id.tv_message);
            this.tvProgress = (TextView) window.findViewById(R.id.tv_progress);
            this.bleProgressBar = (BleProgressBar) window.findViewById(R.id.progress_bar);
            this.textSwitcherView = (TextSwitcherView) window.findViewById(R.id.tv_switch);
            this.textSwitcherView.setText(this.tips.get(0));
        } else {
            window.setContentView(R.layout.layout_dialog_ble_dfu);
            this.tvMessage = (TextView) window.findViewById(R.id.tv_message);
            this.tvProgress = (TextView) window.findViewById(R.id.tv_progress);
            this.bleProgressBar = (BleProgressBar) window.findViewById(R.id.progress_bar);
        }

        this.dialog.setCancelable(false);
        // Max of 100 lets the percentage passed to setProgress be used directly as the bar value.
        this.bleProgressBar.setMaxCount(100.0F);
    }

    public void setMessage(String message) {
        if (this.tvMessage != null) {
            this.tvMessage.setText(message);
        }

    }

    public void disMiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            // The tip switcher is stopped only when a visible dialog was dismissed.
            if (this.textSwitcherView != null) {
                this.textSwitcherView.stopAutoScroll();
            }
        }

    }

    public void setProgress(int progress) {
        this.tvProgress.setText(progress + "%");
        this.bleProgressBar.setCurrentCount((float) progress);
        long nowTime = System.currentTimeMillis();
        // Time is checked only when progress arrives, so tips change only with progress updates.
        // The index shows 1, then 2, and resets to 0 after showing tip 2, so later swaps show 1,
        // 2, 1, 2.
        if (this.isShowTip.booleanValue() && nowTime - this.beforeTime > 8000L) {
            ++this.nowTipIndex;
            this.textSwitcherView.next();
            this.textSwitcherView.setText(this.tips.get(this.nowTipIndex));
            if (this.nowTipIndex == 2) {
                this.nowTipIndex = 0;
            }

            this.beforeTime = nowTime;
        }

    }

    /**
     * Returns the bar's current value, which is the last progress passed to setProgress.
     */
    public float getProgress() {
        return this.bleProgressBar.getCurrentCount();
    }
}
