/*
 * Shows a yes-or-no question from a shared dialog layout, with its text input hidden and its
 * cancel row shown. The caller sets the title and button texts and a listener; a tap on either
 * button closes the dialog first and then reports which button it was.
 */
package cc.norvaria.widget.assess;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.widget.dialog.BaseDialog;

/**
 * Question with confirm and cancel buttons; either button closes it and tells the listener.
 */
public class MuscleAssessDialog extends BaseDialog implements View.OnClickListener {
    private OnInputDialogClickListener mListener;
    private TextView confirmBtn;
    private TextView cancelBtn;
    private TextView titleTv;

    public MuscleAssessDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.layout_dialog_uploadfail);
        titleTv = (TextView) findViewById(R.id.input_title);
        confirmBtn = (TextView) findViewById(R.id.dialog_confirm_btn);
        cancelBtn = (TextView) findViewById(R.id.dialog_cancel_btn);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // The shared layout has a text field and hides the cancel row, so this dialog hides the
        // field and shows the row to leave only the question and its two buttons.
        findViewById(R.id.edit_input).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.ll_cancle)).setVisibility(View.VISIBLE);
    }

    public void setTitleTxt(String titleTxt) {
        titleTv.setText(titleTxt);
    }

    public void setTitleTxt(int titleRes) {
        titleTv.setText(titleRes);
    }

    public void setConfirmTxt(String txt) {
        confirmBtn.setText(txt);
    }

    public void setCancleTxt(String txt) {
        cancelBtn.setText(txt);
    }

    public void setDialogClickListener(OnInputDialogClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the listener runs, so a listener that opens another dialog or
        // screen does not find this one still showing; with no listener set, a tap only closes it.
        dismiss();
        if (mListener == null) {
            return;
        }
        // The two buttons are the only views given this click listener, so matching by identity
        // tells them apart.
        if (view == confirmBtn) {
            mListener.onConfirmBtnClick();
        } else if (view == cancelBtn) {
            mListener.onCancelBtnClick();
        }
    }

    public interface OnInputDialogClickListener {
        void onCancelBtnClick();

        void onConfirmBtnClick();
    }
}
