/*
 * Dialog that shows a phone line and an image loaded with Glide, and closes when the delete icon
 * is tapped. The constructor sets the content and wires the views at once, so the dialog is ready
 * before it is shown.
 */
package cc.norvaria.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.norvaria.App;
import cc.norvaria.R;

import com.bumptech.glide.Glide;

public class ClubCampDialog extends Dialog implements View.OnClickListener {
    ImageView image_code, imageDel;
    TextView text_phone;
    private Context mContext;
    private CourseDetailsDialog.OnUpdateDialogClickListener mListener;
    private String phone, image;

    public ClubCampDialog(Context context, String phone, String image) {
        super(context, R.style.customDialog_video);
        this.mContext = context;
        this.phone = phone;
        this.image = image;
        setContentView(R.layout.view_dialog_club_camp);
        initView();
    }

    private void initView() {
        imageDel = (ImageView) findViewById(R.id.image_del);
        text_phone = (TextView) findViewById(R.id.text_phone);
        image_code = (ImageView) findViewById(R.id.image_code);
        imageDel.setOnClickListener(this);
        // The phone string is appended to a localized label; Java string concatenation renders a
        // null phone as "null".
        text_phone.setText(mContext.getString(R.string.train_club_camp_phone) + phone);
        // Loads with the application context, so the request is not tied to an Activity's
        // lifecycle; centerCrop fills the view and crops the overflow.
        Glide.with(App.getAppContext()).load(image).centerCrop().into(image_code);
    }

    /**
     * 设置dismiss监听
     *
     * @param listener
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public void setDialogClickListener(CourseDetailsDialog.OnUpdateDialogClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置dialog监听
     */
    public interface OnUpdateDialogClickListener {
        void onCancelBtnClick();
    }

    @Override
    public void onClick(View v) {
        // Only the delete icon has this listener, so it is the only id that acts.
        switch (v.getId()) {
            case R.id.image_del:
                dismiss();
                break;
            default:
                break;
        }
    }

}
