/*
 * A two-button dialog whose two notes and button labels are chosen by type. Type 1 shows notes
 * about publishing an activity, with the labels confirm publish and check once. Type 2 shows notes
 * about quitting an activity, with the labels confirm quit and stick to the end. Taps on text_1 go
 * to onEndBtnClick and taps on text_2 go to onBeginBtnClick.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.norvaria.R;

/**
 * 退出，参加活动补充文字
 */

public class ExerciseShowDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    private TextView toast1, toast2;
    private TextView text_1, text_2;
    private ImageView text_2_img;

    public ExerciseShowDialog(Context context, int type) {
        super(context, R.style.customDialog);
        setContentView(R.layout.view_dialog_exercise_show_dialog);
        mContext = context;
        initView();
        toast1 = (TextView) findViewById(R.id.toast1);
        toast2 = (TextView) findViewById(R.id.toast2);
        text_1 = (TextView) findViewById(R.id.text_1);
        text_2 = (TextView) findViewById(R.id.text_2);
        text_2_img = (ImageView) findViewById(R.id.text_2_img);
        text_1.setOnClickListener(this);
        text_2.setOnClickListener(this);
        // Any type other than 1 or 2 leaves the texts and the image as the layout defines them.
        switch (type) {
            case 1:
                toast1.setText("1.活动发布后，将不能修改规则和日期");
                toast2.setText("2.一天之内，只能发布一个活动");
                text_1.setText("确认发布");
                text_2.setText("检查一次");
                // text_2_img is hidden for publishing and shown for quitting.
                text_2_img.setVisibility(View.GONE);
                break;
            case 2:
                toast1.setText("1.退出活动后，你还可以再次加入");
                toast2.setText("2.重新加入活动后，之前的排名数据依然有效");
                text_1.setText("确认退出");
                text_2.setText("坚持到底");
                text_2_img.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initView() {

    }


    @Override
    public void onClick(View v) {
        // The dialog never dismisses itself here; the listener decides, and without one the taps
        // do nothing.
        if (v == text_1) {
            if (null != mListener) {
                mListener.onEndBtnClick();
            }
        } else if (v == text_2) {
            if (null != mListener) {
                mListener.onBeginBtnClick();
            }
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    private ExerciseShowDialog.OnUpdateDialogClickListener mListener;

    public void setDialogClickListener(ExerciseShowDialog.OnUpdateDialogClickListener listener) {
        this.mListener = listener;
    }

    public interface OnUpdateDialogClickListener {
        //取消按钮回调
        void onEndBtnClick();

        //确定按钮回调
        void onBeginBtnClick();
    }
}
