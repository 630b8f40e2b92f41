/*
 * A dialog in the customDialog style that shows the apparatus and attention texts passed to its
 * constructor and closes when the delete icon is tapped.
 */
package cc.norvaria.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.norvaria.R;

/**
 * 详情弹窗
 */

public class CourseDetailsDialog extends Dialog implements View.OnClickListener {
    TextView textApparatus, textAttention;
    ImageView imageDel;
    private String apparatus, attention;

    public CourseDetailsDialog(Context context, String apparatus,String attention) {
        super(context, R.style.customDialog);
        this.apparatus = apparatus;
        this.attention = attention;
        // The content view has to be set before initView, because its findViewById calls search
        // this layout.
        setContentView(R.layout.view_dialog_course_details);
        initView();
    }

    private void initView() {
        imageDel = findViewById(R.id.image_del);
        textAttention = findViewById(R.id.text_attention);
        textApparatus = findViewById(R.id.text_apparatus);
        imageDel.setOnClickListener(this);
        textApparatus.setText(apparatus);
        textAttention.setText(attention);
    }

    /**
     * Delegates unchanged to Dialog, so a caller's dismiss listener is attached the usual way.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    private OnUpdateDialogClickListener mListener;

    public void setDialogClickListener(OnUpdateDialogClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the delete icon is handled; it dismisses the dialog without calling any listener.
        switch (v.getId()) {
            case R.id.image_del:
                dismiss();
                break;
        }
    }

    /**
     * Callback type that callers can store through setDialogClickListener.
     */
    public interface OnUpdateDialogClickListener {
        //取消按钮回调
        void onCancelBtnClick();
    }
}
