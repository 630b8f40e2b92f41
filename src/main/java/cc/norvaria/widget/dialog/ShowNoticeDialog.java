/*
 * Shows a centred confirm/cancel notice whose text is set through setContent. Either button
 * dismisses the dialog and then calls the matching listener method.
 */
package cc.norvaria.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cc.norvaria.R;

public class ShowNoticeDialog extends BaseDialog implements View.OnClickListener {

    private Button cancel, confirm;
    private Activity mContext;
    private TextView tv_content;
    private OnInputDialogClickListener mListener;

    public ShowNoticeDialog(Activity context) {
        super(context);
        setContentView(R.layout.view_dialog_notice);
        mContext = context;
        initView();
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    /**
     * Must be called before any button is tapped, because onClick calls the listener without a
     * null check.
     */
    public void setDialogClickListener(OnInputDialogClickListener listener) {
        this.mListener = listener;
    }

    private void initView() {
        cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        confirm = (Button) findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        tv_content = (TextView) findViewById(R.id.tv_content);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the full width with wrap-content height, and is narrowed by the
        // horizontal margin set below.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // horizontalMargin is a fraction of the screen width, so 20 pixels are converted to that
        // fraction; on a 1080-pixel-wide screen it is about 0.0185.
        params.horizontalMargin = 20f / mContext.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v == cancel) {
            this.dismiss();
            mListener.onCancelBtnClick();
        } else if (v == confirm) {
            this.dismiss();
            mListener.onConfirmBtnClick();
        }
    }

    public interface OnInputDialogClickListener {
        void onConfirmBtnClick();

        void onCancelBtnClick();
    }
}
