/*
 * Shows a dialog with a centre-cropped image loaded by Glide, a name line and caption texts, in
 * one of two modes chosen by the constructor used. Mode 0 reads the current user's name and image
 * URL from UserPrefHelperUtils and shows text_sm. Mode 1 uses the name and image URL passed in,
 * replaces text_content_text and hides text_sm. Each constructor sets the window flags, inflates
 * the layout and stores its fields before initView, which reads them to fill the views. The close
 * image dismisses the dialog.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.spref.UserPrefHelperUtils;

import com.bumptech.glide.Glide;

public class QrCodeDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private Context mContext;

    private ImageView image_close;
    private ImageView image_qr_code;
    private TextView text_content;
    private TextView text_name;
    private TextView text_sm;
    private TextView text_content_text;

    private int type = 0;/*标志0普通用户，1是学员*/
    private String name = "";/*学员名字*/
    private String imageUrl = "";/*学员头像*/

    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    public QrCodeDialog(Context context) {
        super(context, R.style.dialog_down_up_animation);
        // Runs before setContentView; on API 19 and above the dialog window is made full screen.
        applyCompat();
        setContentView(R.layout.view_dialog_qrcode);
        this.mContext = context;
        // type, name and imageUrl must be set before initView, because its switch reads them only
        // once and the views are not refreshed later.
        this.type = 0;
        initView();
    }

    public QrCodeDialog(Context context, String username, String imageUrl) {
        // Uses a different window style from the mode 0 constructor.
        super(context, R.style.data_tis_dialog);
        applyCompat();
        setContentView(R.layout.view_dialog_qrcode);
        this.mContext = context;
        this.type = 1;
        this.name = username;
        this.imageUrl = imageUrl;
        initView();
    }

    private void applyCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void initView() {
        text_content = (TextView) findViewById(R.id.text_content);
        text_name = (TextView) findViewById(R.id.text_name);
        text_sm = (TextView) findViewById(R.id.text_sm);
        text_content_text = (TextView) findViewById(R.id.text_content_text);
        image_close = (ImageView) findViewById(R.id.image_close);
        image_qr_code = (ImageView) findViewById(R.id.image_qr_code);

        // Any type other than 0 or 1 leaves the layout's default texts and image in place.
        switch (type) {
            case 0:
                text_name.setText("教练：" + UserPrefHelperUtils.getInstance().getUserName());
                text_sm.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(UserPrefHelperUtils.getInstance().getUserHeadUrl()).centerCrop().into(image_qr_code);
                break;
            case 1:
                text_name.setText("请学员：" + name);
                text_content_text.setText("实时接收教练排课、点评通知");
                text_sm.setVisibility(View.GONE);
                Glide.with(mContext).load(imageUrl).centerCrop().into(image_qr_code);
                break;

            default:
                break;
        }

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The dialog registers itself as its own dismiss listener, so a later setOnDismissListener
        // call replaces this one.
        this.setOnDismissListener(this);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
