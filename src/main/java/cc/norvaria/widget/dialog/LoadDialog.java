/*
 * Shows one shared loading dialog at a time through static show and hidden calls, keeping the
 * current instance in a static field. show does nothing for a finishing activity or while a dialog
 * is already showing. hidden clears the field first and then dismisses the old instance.
 */
package cc.norvaria.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cc.norvaria.R;
import cc.norvaria.utils.ToastUtil;

/**
 * Function:网络返回Loading
 */

public class LoadDialog extends Dialog {

    private static LoadDialog loadDialog;

    private boolean canNotCancel;
    private String tipMsg;

    public LoadDialog(Context ctx, boolean canNotCancel, String tipMsg) {
        super(ctx);
        this.canNotCancel = canNotCancel;
        this.tipMsg = tipMsg;
        getContext().setTheme(android.R.style.Theme_InputMethod);
        setContentView(R.layout.act_loaddialog_show);
        Window window = getWindow();
        WindowManager.LayoutParams attributesParams = window.getAttributes();
        // Plain assignment makes FLAG_DIM_BEHIND the only flag in this attributes object; a
        // dimAmount of 0.5 darkens the content behind by half.
        attributesParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributesParams.dimAmount = 0.5f;
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // With canNotCancel set, the back key is swallowed and tipMsg is shown as a toast. Both
        // public show overloads pass false, so their dialogs fall through to the default back
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canNotCancel) {
            ToastUtil.show(tipMsg);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * 显示进度条
     */
    public static void show(Context context) {
        show(context, null, false);
    }

    /**
     * 显示进度条
     */
    public static void show(Context context, String message) {
        show(context, message, false);
    }

    /**
     * 显示进度条
     */
    private static void show(Context context, String message, boolean isCancel) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A second call while a dialog is visible is ignored, including its message.
        if (loadDialog != null && loadDialog.isShowing()) {
            return;
        } else {
            loadDialog = new LoadDialog(context, isCancel, message);
            loadDialog.show();
        }
    }


    /**
     * 隐藏进度条
     */
    public static void hidden(Context context) {
        LoadDialog dialog = loadDialog;
        loadDialog = null;
        // Any exception from isShowing or dismiss is printed rather than thrown to the caller.
        try {
            if (dialog != null && dialog.isShowing()) {
                // The reference is always cleared, even while the hosting activity is finishing,
                // so the next show call can create a fresh dialog.
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
