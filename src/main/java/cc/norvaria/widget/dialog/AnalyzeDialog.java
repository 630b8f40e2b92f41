/*
 * Full-screen dialog that the back key cannot close. It places a description block and a bottom
 * restart bar from the screen height, and reports three button taps to an optional listener. Views
 * are bound in onContentChanged, which setContentView triggers, so initHeight in onCreate can use
 * viewDes and tvRestart. The dismiss and restart taps notify the listener and then close the
 * dialog; the start tap only notifies.
 */
package cc.norvaria.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.utils.UIutils;

public class AnalyzeDialog extends Dialog {
    private OnDialogClickListener mListener;
    @BindView(R.id.img_dismis)
    ImageView imgDismis;
    @BindView(R.id.view_des)
    LinearLayout viewDes;
    @BindView(R.id.tv_restart)
    TextView tvRestart;
    /**
     * Screen height copied from App.PHONE_HEIGHT in onCreate; initHeight sizes the restart bar
     * from it.
     */
    private int mHeight;

    /**
     * Default constructor applies the full-screen dialog style.
     */
    public AnalyzeDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    public AnalyzeDialog(Context context, int theme) {
        super(context, theme);
    }

    protected AnalyzeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_analyze_dialog);
        // Only the dismiss and restart buttons close the dialog, because cancelling is turned off
        // here.
        setCancelable(false);
        // Must be assigned before initHeight, which reads mHeight for the bar height.
        mHeight = App.PHONE_HEIGHT;
        initHeight();
    }

    private void initHeight() {
        // Top margin is 17% of screen height minus the status bar, e.g. 1920 px with a 60 px
        // status bar gives 326 - 60 = 266 px.
        int margin = (int) (App.PHONE_HEIGHT * 0.17) - UIutils.getStatusBarHeight(App.getAppContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, margin, 0, 0);
        viewDes.setLayoutParams(params);
        // Restart bar is full width and 11.2% of screen height, e.g. 215 px
        // on a 1920 px screen.
        RelativeLayout.LayoutParams restartParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (mHeight * 0.112));
        // Pins the bar to the bottom edge of the RelativeLayout parent.
        restartParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvRestart.setGravity(Gravity.CENTER);
        tvRestart.setLayoutParams(restartParams);
    }

    public void onContentChanged() {
        super.onContentChanged();
        // Fills the @BindView fields each time the content changes; the cast selects the Dialog
        // overload of bind.
        ButterKnife.bind((Dialog) this);
    }

    @OnClick({R.id.img_dismis, R.id.tv_start, R.id.tv_restart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dismis:
                // With no listener set, the dialog still dismisses.
                if (this.mListener != null) {
                    this.mListener.onDialogDismis();
                }
                dismiss();
                return;
            // Start does not dismiss, so the dialog stays open after notifying.
            case R.id.tv_start:
                if (this.mListener != null) {
                    this.mListener.onDialogStartAnalyze();
                    return;
                }
                return;
            case R.id.tv_restart:
                if (this.mListener != null) {
                    this.mListener.onDialogRestart();
                }
                dismiss();
                return;
            default:
                return;
        }
    }

    /**
     * 设置dialog监听
     *
     * @param listener
     */
    public void setOnDialogListener(OnDialogClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Each callback runs before any dismiss the tap causes.
     */
    public interface OnDialogClickListener {
        void onDialogDismis();

        void onDialogRestart();

        void onDialogStartAnalyze();
    }
}
