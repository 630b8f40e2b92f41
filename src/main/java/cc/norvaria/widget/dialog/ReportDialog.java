/*
 * Shows a heart-rate zone sheet whose five labels are ranges derived from a maximum heart rate.
 * That maximum is either read from UIutils.getMaxHeart() or passed to the second constructor.
 * After layout, the window height is set to the root layout's measured height, or to
 * App.PHONE_HEIGHT when that measures zero. Tapping the delete image or pressing any key dismisses
 * the dialog and then calls the listener's onCancelBtnClick, if a listener is set.
 */
package cc.norvaria.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.utils.UIutils;

public class ReportDialog extends Dialog implements View.OnClickListener {
    TextView text_0_60;
    TextView text_60_70;
    TextView text_70_80;
    TextView text_80_90;
    TextView text_90;
    ImageView imageDel;
    private Context mContext;
    /**
     * This is the maximum used by the one-argument constructor; the two-argument constructor
     * overwrites it before initView computes the labels.
     */
    private int maxHeart = UIutils.getMaxHeart();
    private LinearLayout ll_root;
    private OnUpdateDialogClickListener mListener;

    public ReportDialog(Context context) {
        super(context, R.style.Sheet_Dialog);
        mContext = context;
        setContentView(R.layout.view_dialog_report);
        initView();
    }

    public ReportDialog(@NonNull Context context,int maxHeart) {
        super(context, R.style.customDialog_anim);
        mContext = context;
        this.maxHeart = maxHeart;
        setContentView(R.layout.view_dialog_report);
        initView();
    }

    private void initView() {
        imageDel = (ImageView) findViewById(R.id.image_del);
        imageDel.setOnClickListener(this);
        text_0_60 = (TextView) findViewById(R.id.text_0_60);
        text_60_70 = (TextView) findViewById(R.id.text_60_70);
        text_70_80 = (TextView) findViewById(R.id.text_70_80);
        text_80_90 = (TextView) findViewById(R.id.text_80_90);
        text_90 = (TextView) findViewById(R.id.text_90);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        // Posted so it runs after the first layout pass, when getHeight() returns a measured
        // value; before the dialog is laid out the height reads 0.
        ll_root.post(new Runnable() {
            @Override
            public void run() {
                if (null != ll_root) {
                    int height = ll_root.getHeight();
                    if (height == 0) {
                        height = App.PHONE_HEIGHT;
                    }
                    changeHeight(height);
                }
            }
        });

        // All five labels share one typeface loaded from the fonts/2.TTF asset.
        Typeface TypeFaceYaHei = Typeface.createFromAsset(mContext.getAssets(), "fonts/2.TTF");
        text_0_60.setTypeface(TypeFaceYaHei);
        text_60_70.setTypeface(TypeFaceYaHei);
        text_70_80.setTypeface(TypeFaceYaHei);
        text_80_90.setTypeface(TypeFaceYaHei);
        text_90.setTypeface(TypeFaceYaHei);

        // Zone bounds are 50%, 60%, 70%, 80% and 90% of maxHeart, truncated by the int cast, and
        // each label joins two neighbouring bounds, so text_0_60 shows the 50–60% range. With
        // maxHeart 200 the labels read 100-120, 120-140, 140-160, 160-180 and 180-200.
        int heart_50 = (int) (maxHeart * 0.5f);
        int heart_50_60 = (int) (maxHeart * 0.6f);
        int heart_60_70 = (int) (maxHeart * 0.7f);
        int heart_70_80 = (int) (maxHeart * 0.8f);
        int heart_80_90 = (int) (maxHeart * 0.9f);
        int heart_90 = maxHeart * 1;
        text_0_60.setText(heart_50 + "-" + heart_50_60);
        text_60_70.setText(heart_50_60 + "-" + heart_60_70);
        text_70_80.setText(heart_60_70 + "-" + heart_70_80);
        text_80_90.setText(heart_70_80 + "-" + heart_80_90);
        text_90.setText(heart_80_90 + "-" + heart_90);
    }

    /**
     * Only the height is changed; the width and other attributes keep the window's current layout
     * params.
     */
    private void changeHeight(int height) {
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.height = height;
        mWindow.setAttributes(lp);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public void setDialogClickListener(OnUpdateDialogClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the delete image is registered with this listener, so the default branch is not
        // reached by this dialog's own views.
        switch (v.getId()) {
            case R.id.image_del:
                dismiss();
                if (mListener != null) {
                    mListener.onCancelBtnClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Every key, not only Back, dismisses the dialog and reports a cancel before the default
        // key handling runs.
        dismiss();
        if (mListener != null) {
            mListener.onCancelBtnClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnUpdateDialogClickListener {
        void onCancelBtnClick();
    }
}
