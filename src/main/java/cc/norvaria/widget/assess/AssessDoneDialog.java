/*
 * A one-button notice dialog with a title, a body text and an optional callback fired when the
 * confirm button is pressed. The views are looked up once in the constructor, so the text setters
 * can be used right after construction.
 */
package cc.norvaria.widget.assess;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.widget.dialog.BaseDialog;

public class AssessDoneDialog extends BaseDialog implements View.OnClickListener {
    private OnInputDialogClickListener mListener;
    private TextView confirmBtn;
    private TextView titleTv;
    private TextView contentTv;

    public AssessDoneDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_dialog_done);
        initView();
    }

    public void setTitleTxt(String titleTxt) {
        titleTv.setText(titleTxt);
    }

    public void setContentTxt(String contentTxt) {
        contentTv.setText(contentTxt);
    }

    public void setDialogClickListener(OnInputDialogClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Runs after setContentView, so findViewById can find these views in the inflated layout.
     */
    private void initView() {
        confirmBtn = (TextView) findViewById(R.id.dialog_confirm_btn);
        confirmBtn.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.title);
        contentTv = (TextView) findViewById(R.id.content);
    }

    @Override
    public void onClick(View view) {
        if (view == confirmBtn) {
            // The dialog closes before the listener runs; with no listener set, the button only
            // closes it.
            dismiss();
            if (mListener != null) {
                mListener.onConfirmBtnClick();
            }
        }
    }

    public interface OnInputDialogClickListener {
        void onConfirmBtnClick();
    }

}
