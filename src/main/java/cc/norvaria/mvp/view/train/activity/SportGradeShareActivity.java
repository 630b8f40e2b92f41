/*
 * Shows the user's sport level card (avatar, name and level image) and lets the user save it as an
 * image or pass it to sharing. initView fills the card from stored user preferences; onClickView
 * shows a progress dialog and, 400 ms later, posts message 2 for saving or 1 for sharing, which
 * onHandle acts on. Both paths call getBitmapByView, which draws the ScrollView content into a
 * bitmap and writes it as a PNG, returning the file path or an empty string. initInject must run
 * before initView and setPresenter, which both read presenter.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.analyze.config.ShareInfo;
import cc.norvaria.mvp.module.train.entity.SportGradeBean;
import cc.norvaria.mvp.presenter.train.SportGradePresenterImpl;
import cc.norvaria.mvp.view.train.view.SportGradeView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 运动等级分享界面
 */
public class SportGradeShareActivity extends TrainBaseActivity implements View.OnClickListener, SportGradeView {

    @BindView(R.id.image_header)
    CircleImageView image_header;//头像
    @BindView(R.id.text_name)
    TextView text_name;//名字
    @BindView(R.id.text_grade)
    ImageView text_grade;//等级

    /**
     * Set during initInject; null before that call.
     */
    @Inject
    SportGradePresenterImpl presenter;
    @Inject
    TrainService trainService;

    private ProgressDialog progressDialog;

    @BindView(R.id.scrollview)
    ScrollView scrollView_share;

    private int level = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sport_grade_share;
    }

    @Override
    protected void initView() {
        setAllowFullScreenBaseView(titleView);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        presenter.onBindView(this);
        setTitle(getString(R.string.sport_grade_share_title));

        progressDialog = new ProgressDialog(this);
        // Cancelable, so the user can dismiss the dialog before the delayed capture runs; onHandle
        // still dismisses it afterwards.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.sport_loading_image));

        // A null or empty stored level falls back to 1; otherwise the string is parsed, e.g. "3"
        // gives level 3 and UIutils.getLevelImage(3). A non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        if (UserPrefHelperUtils.getInstance().getSportLevel() != null && !UserPrefHelperUtils.getInstance().getSportLevel().equalsIgnoreCase("")) {
            level = Integer.valueOf(UserPrefHelperUtils.getInstance().getSportLevel());
        } else {
            level = 1;
        }
        text_grade.setImageResource(UIutils.getLevelImage(level));
        text_name.setText(UserPrefHelperUtils.getInstance().getUserName());
        // Loads the avatar URL as a bitmap, centre-cropped into the circular view, with the
        // default head drawable shown until it arrives.
        Glide.with(mContext)
                .load(UserPrefHelperUtils.getInstance().getUserHeadUrl())
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ic_default_small_user_head)
                .into(image_header);
    }

    @Override
    @OnClick({R.id.linear_share_wx_friend, R.id.linear_share_wx, R.id.linear_down_image})
    protected void onClickView(View v) {
        // Both share rows post what code 1 and the download row posts 2, the codes onHandle
        // switches on; the dialog shows first and the capture runs 400 ms later.
        switch (v.getId()) {
            case R.id.linear_down_image:
                progressDialog.show();
                if (mHandler != null)
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // mHandler is read again when the runnable fires, not only when it was
                            // posted.
                            if (mHandler != null)
                                mHandler.sendEmptyMessage(2);
                        }
                    }, 400);
                break;
            case R.id.linear_share_wx:
                progressDialog.show();
                if (mHandler != null)
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mHandler != null)
                                mHandler.sendEmptyMessage(1);
                        }
                    }, 400);
                break;
            case R.id.linear_share_wx_friend:
                progressDialog.show();
                if (mHandler != null)
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mHandler != null)
                                mHandler.sendEmptyMessage(1);
                        }
                    }, 400);
                break;
            default:
                break;
        }
    }


    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("startIndex", "");
        presenter.toSportGradeData(params, trainService);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void toSportGradeView(SportGradeBean Bean) {

    }

    /**
     * 分享
     */
    public void showShare(String title, String content, String ImageUrl, String Url, Context mContext) {
        // Forwards the title, content and local image path to ShareInfo.showSharePic.
        ShareInfo.showSharePic(title, content, ImageUrl);
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class field, so presenter must already be
        // injected here.
        mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1://share
                // Case 1 writes to the fixed name sport_share.png under Config.CAMERA_IMG_PATH
                // (type 0), replacing the previous share image, and passes that path as the image
                // to share.
                showShare(getString(R.string.train_sport_body_course1), getString(R.string.sport_grade_title), getBitmapByView(scrollView_share, "sport_share.png", 0), "", mContext);
                progressDialog.dismiss();
                break;
            case 2://download
                // Case 2 names the file IMG plus the current time in milliseconds, so each save
                // creates a new file in the DCIM Camera folder (type 1).
                String fileName = "IMG" + System.currentTimeMillis() + ".png";
                String savedPath = getBitmapByView(scrollView_share, fileName, 1);
                progressDialog.dismiss();
                // getBitmapByView returns an empty string on any failure, so the saved toast
                // appears only after a file was written.
                if (!savedPath.isEmpty()) {
                    ToastUtil.show(getString(R.string.sport_grade_share_save));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 截取scrollview的屏幕
     */
    public static String getBitmapByView(ScrollView scrollView, String fileName, int type) {
        // Stays empty unless every step through closing the stream succeeds; any exception is
        // caught below and leaves it empty.
        String filePath = "";
        try {
            // h sums the children's heights to get the full content height rather than the visible
            // height; e.g. one child of 2400 px inside a 1280 px tall ScrollView gives a 2400 px
            // tall bitmap.
            int h = 0;
            Bitmap bitmap;
            // 获取scrollView实际长度
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }
            Log.d("aa", "实际高度:" + h);
            Log.d("aa", " 高度:" + scrollView.getHeight());
            // 创建对应大小的bitmap
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                    Bitmap.Config.ARGB_4444);
            // The bitmap is the ScrollView's width by h; ARGB_4444 stores 2 bytes per pixel, so
            // 1080 by 2400 takes about 5.2 MB. If the children have zero height, createBitmap
            // throws and the method returns an empty string.
            Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);


            String path;
            // type 0 selects Config.CAMERA_IMG_PATH; any other value selects the Camera folder
            // under DCIM on external storage.
            if (type == 0) {
                path = Config.CAMERA_IMG_PATH;
            } else {
                path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                        + File.separator + "Camera";
            }
            File Files = new File(path);
            // Missing folders are created, and an existing file of the same name is deleted so the
            // new PNG replaces it.
            if (!Files.exists())
                Files.mkdirs();

            File f = new File(path, fileName);
            if (f.exists()) {
                f.delete();
            }

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(path + "/" + fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "";
            }

            if (out != null) {
                try {
                    // PNG is lossless, so the quality 90 has no effect; finally closes the stream
                    // even when compress or flush throw, and that exception then reaches the outer
                    // catch.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                } finally {
                    out.close();
                }
            }

            // Set only after the stream is closed, so a non-empty result names a fully written
            // file.
            filePath = f.getAbsolutePath();


        } catch (Exception e) {
            e.printStackTrace();
        }

        return filePath;
    }

}
