/*
 * Shows a titled message with cancel and confirm buttons from a layout. The caller sets texts and
 * a listener before showing it; a tap closes the dialog and then reports the button to the
 * listener.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cc.norvaria.R;

/**
 * A confirm dialog with a title, a message and two buttons. Either button dismisses the dialog
 * and then tells the listener which one was pressed.
 */
public class OrderDialog extends BaseDialog implements View.OnClickListener {
    private OnInputDialogClickListener mListener;
    private TextView titleTv;
    private TextView contentTv;
    private TextView cancelBtn;
    private TextView confirmBtn;

    public OrderDialog(Context context) {
        super(context);
        setContentView(R.layout.view_dialog_order);
        titleTv = (TextView) findViewById(R.id.input_title);
        contentTv = (TextView) findViewById(R.id.text_content);
        cancelBtn = (TextView) findViewById(R.id.dialog_cancel_btn);
        confirmBtn = (TextView) findViewById(R.id.dialog_confirm_btn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    public void setTitleTxt(String titleTxt) {
        titleTv.setText(titleTxt);
    }

    public void setContent(String content) {
        contentTv.setText(content);
    }

    public void setCancleTxt(String cancelTxt) {
        cancelBtn.setText(cancelTxt);
    }

    public void setConfirmTxt(String confirmTxt) {
        confirmBtn.setText(confirmTxt);
    }

    public void setDialogClickListener(OnInputDialogClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Closes before the listener runs so the listener can open something new with this dialog
        // gone; with no listener, a tap only closes it.
        dismiss();
        if (mListener == null) {
            return;
        }
        if (view == confirmBtn) {
            mListener.onConfirmBtnClick();
        } else {
            mListener.onCancelBtnClick();
        }
    }

    public interface OnInputDialogClickListener {
        void onCancelBtnClick();

        void onConfirmBtnClick();
    }
}
