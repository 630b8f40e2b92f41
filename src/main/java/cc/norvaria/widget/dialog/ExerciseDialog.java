/*
 * A two-button dialog in the customDialog style that sends the cancel tap to onEndBtnClick and the
 * confirm tap to onBeginBtnClick.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cc.norvaria.R;

public class ExerciseDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    private TextView cancel, confirm;


    public ExerciseDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.view_dialog_exercise_dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        cancel = (TextView) findViewById(R.id.cancel);
        confirm = (TextView) findViewById(R.id.confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Neither button dismisses the dialog, so the listener has to close it; with no listener
        // set, taps do nothing.
        if (v == cancel) {
            if (null != mListener) {
                mListener.onEndBtnClick();
            }
        } else if (v == confirm) {
            if (null != mListener) {
                mListener.onBeginBtnClick();
            }
        }
    }

    /**
     * Delegates unchanged to Dialog, so callers attach dismiss handling the usual way.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    private ExerciseDialog.OnUpdateDialogClickListener mListener;

    public void setDialogClickListener(ExerciseDialog.OnUpdateDialogClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Implemented by callers and registered through setDialogClickListener before the buttons are
     * used.
     */
    public interface OnUpdateDialogClickListener {
        //取消按钮回调
        void onEndBtnClick();

        //确定按钮回调
        void onBeginBtnClick();
    }
}
