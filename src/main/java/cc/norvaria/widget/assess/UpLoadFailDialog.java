/*
 * A dialog with a title, a body and a confirm button, plus a cancel button that stays hidden until
 * setCancelTxt supplies its label. The views are fetched once in the constructor. Confirm closes
 * the dialog and then calls the listener, while cancel only closes it without any callback.
 */
package cc.norvaria.widget.assess;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.widget.dialog.BaseDialog;

public class UpLoadFailDialog extends BaseDialog implements View.OnClickListener {
    private OnInputDialogClickListener mListener;
    private TextView confirmBtn;
    private TextView cancelBtn;
    private TextView titleTv;
    /**
     * Holds the body text set through setContent; it is looked up as a TextView.
     */
    private TextView inputEdit;
    private LinearLayout ll_cancel;
    private View mainView;
    private Context mContext;

    public UpLoadFailDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_dialog_uploadfail);
        mContext = context;
        initView();
    }

    public void setTitleTxt(String titleTxt) {
        titleTv.setText(titleTxt);
    }

    public void setContent(String contentTxt) {
        inputEdit.setText(contentTxt);
    }
    public void setConfirmTxt(String confirmTxt) {
        confirmBtn.setText(confirmTxt);
    }

    public void setDialogClickListener(OnInputDialogClickListener listener) {
        this.mListener = listener;
    }

    public void setCancelTxt(String cancelTxt) {
        // Showing the row is needed because initView hides it; without this call the cancel button
        // cannot be pressed.
        ll_cancel.setVisibility(View.VISIBLE);
        cancelBtn.setText(cancelTxt);
    }
    private void initView() {
        mainView = findViewById(R.id.main);
        inputEdit = (TextView) findViewById(R.id.edit_input);
        confirmBtn = (TextView) findViewById(R.id.dialog_confirm_btn);
        confirmBtn.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.input_title);
        cancelBtn = (TextView) findViewById(R.id.dialog_cancel_btn);
        cancelBtn.setOnClickListener(this);
        ll_cancel = (LinearLayout) findViewById(R.id.ll_cancle);
        // The cancel row starts gone, so the default dialog has a single confirm button.
        ll_cancel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == confirmBtn) {
            dismiss();
            if (mListener != null) {
                mListener.onConfirmBtnClick();
            }
        } else if (view == cancelBtn) {
            // Cancel reports nothing to the listener.
            dismiss();
        }
    }

    public interface OnInputDialogClickListener {
        void onConfirmBtnClick();
    }

}
