/*
 * Full-screen pause dialog with end and resume buttons over a blurred background image. Button
 * clicks are forwarded to the OnUpdateDialogClickListener. The dialog itself never dismisses on a
 * click, so the caller decides what happens and when to close it.
 */
package cc.norvaria.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.norvaria.R;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Describe：每日计划运动暂停后弹出对话框
 */
public class PlanSportPauseDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private LinearLayout linear_over;
    private LinearLayout linear_begin;
    private ImageView image_back;
    private OnUpdateDialogClickListener mListener;

    public PlanSportPauseDialog(Context context) {
        super(context, R.style.customDialog_video);
        // The fullscreen flag is set before setContentView and hides the status bar while the
        // dialog shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.view_dialog_pause_dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        linear_over = (LinearLayout) findViewById(R.id.linear_over);
        linear_begin = (LinearLayout) findViewById(R.id.linear_begin);
        image_back = (ImageView) findViewById(R.id.image_back);

        linear_over.setOnClickListener(this);
        linear_begin.setOnClickListener(this);
        // Back press and outside touch cannot close it, so it closes only when the caller
        // dismisses it.
        setCancelable(false);

        Glide.with(mContext).load(R.drawable.ic_img_sport_mask)
                .bitmapTransform(new BlurTransformation(mContext, 25, 5))// 25：模糊半径；5：图片缩放比例
                .into(image_back);
    }

    @Override
    public void onClick(View v) {
        // Either button does nothing while no listener is set.
        if (v == linear_over) {
            if (mListener != null) {
                mListener.onEndBtnClick();
            }
        } else if (v == linear_begin) {
            if (mListener != null) {
                mListener.onBeginBtnClick();
            }
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Replaces any earlier listener; passing null turns off the callbacks for both buttons.
     */
    public void setDialogClickListener(OnUpdateDialogClickListener listener) {
        this.mListener = listener;
    }

    public interface OnUpdateDialogClickListener {
        void onEndBtnClick();

        void onBeginBtnClick();
    }
}
