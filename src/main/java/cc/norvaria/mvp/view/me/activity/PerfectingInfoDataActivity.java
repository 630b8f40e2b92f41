/*
 * Collects an avatar, a name, a birthday and a gender, then passes them on to
 * PerfectingBodyDataActivity. initView fills the fields from UserPrefHelperUtils, and the current
 * choices live in the views plus picturePath and gander. onClickView routes taps to the birthday
 * picker, the avatar chooser or nextStep. An avatar goes from the album or camera through
 * onActivityResult into a UCrop crop, then to the presenter's compressIMG, whose
 * compressImgSuccess callback replaces picturePath. The open flag keeps the picker and the avatar
 * chooser from opening while the picker is up or has just closed.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.mvp.module.me.entity.FillBodyDataBean;
import cc.norvaria.mvp.presenter.me.EditorProfilePresenterimpl;
import cc.norvaria.mvp.view.login.activity.LoginBaseActivity;
import cc.norvaria.mvp.view.login.view.LoginView;
import cc.norvaria.mvp.view.me.view.EditorProfileView;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.DateUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.ucrop.UCrop;

import com.bigkoo.pickerview.TimePopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class PerfectingInfoDataActivity extends MeBaseActivity implements EditorProfileView, RadioGroup.OnCheckedChangeListener {

    @Inject
    EditorProfilePresenterimpl editorProfilePresenter;

    @BindView(R.id.cv_avatar)
    CircleImageView cv_avatar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    /**
     * Holds the crop file path, later replaced by the compressed file path from
     * compressImgSuccess; it stays null if no avatar is picked and is passed on as is by nextStep.
     */
    private String picturePath;

    /**
     * Request codes sent to startActivityForResult and matched in onActivityResult; they must
     * differ from each other and from UCrop.REQUEST_CROP.
     */
    private static final int TAKE_PHOTO_ALBUM = 521;
    private static final int TAKE_PICTURE = 520;
    private TimePopupWindow timePopupWindow;
    /**
     * True while the birthday picker is shown and for 300 ms after it closes; while it is set,
     * taps on the birthday and on the avatar are ignored.
     */
    private boolean open = false;
    /**
     * Fixed crop output file in the cache directory, overwritten by every crop.
     */
    private Uri mDestinationUri;
    /**
     * Where the camera app writes its photo; camera sets it and the TAKE_PICTURE result reads it.
     */
    private Uri cameraUri;
    private boolean startFromLogin;
    private ProgressDialog progressDialog;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.rb_male)
    RadioButton rb_male;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    /**
     * Gender code handed to the next step: "0" for female and "1" for male, kept in step with
     * radio_group by onCheckedChanged.
     */
    private String gander = "1";

    @
            Override
    public
    int getContentView() {
        return R.layout.activity_info_data;
    }

    /**
     * loginView must be a LoginBaseActivity; otherwise the cast fails, the exception is printed
     * and nothing is started.
     */
    public static void toFillInfoActivity(LoginView loginView){
        try {
            LoginBaseActivity activity = (LoginBaseActivity) loginView;
            Intent intent = new Intent(activity,PerfectingInfoDataActivity.class);
            intent.putExtra("startFromLogin",true);
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses editorProfilePresenter right after super.onCreate, so the injection requested in
        // initInject must already have happened by then.
        editorProfilePresenter.onBindView(this);
        startFromLogin = getIntent().getBooleanExtra("startFromLogin", false);
        // The extra is true when the activity is launched through toFillInfoActivity; the activity
        // then goes through App.finishAllActivitiesFromStack and is registered with
        // App.addActivityToStack.
        if (startFromLogin){
            App.finishAllActivitiesFromStack(this,false);
            App.addActivityToStack(this);
        }
    }

    @Override
    protected void onKeyBack() {
        // When started from login, back does nothing, so the form cannot be left that way;
        // otherwise the base handling runs.
        if (!startFromLogin){
            super.onKeyBack();
        }
    }

    @

            Override
    protected
    void setPresenter() {
        mPresenter = editorProfilePresenter;
    }

    @

            Override
    protected
    void initInject() {
        meComponent.inject(this);
    }


    @

            Override
    public
    void initView() {
        setTitle(getResources().getString(R.string.show_yourself));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.me_updating));
        // Every crop lands in this same cache file, which is why handleCropResult loads it with a
        // fresh Glide signature.
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "CropImage.jpg"));
        initData();
    }

    private void initData() {
        // Shows the stored avatar URL, with a placeholder while it loads.
        Glide.with(this).load(UserPrefHelperUtils.getInstance().getUserHeadUrl()).dontAnimate()
                .placeholder(R.drawable.ic_default_small_user_head)
                .centerCrop().into(cv_avatar);
        String birth = UserPrefHelperUtils.getInstance().getUserBirthday();
        // An empty stored birthday, or one starting with "0", is replaced by a fixed default date
        // before it is shown and given to the picker.
        if (!"".equals(birth)) {
            if (birth.startsWith("0")) {
                tv_birth.setText("1990-06-01");
            } else {
                tv_birth.setText(birth);
            }
        } else {
            tv_birth.setText("1990-06-01");
        }
        // The listener is registered before check, so a selection change made here updates gander;
        // a stored "0" selects female, and any other value selects male.
        radio_group.setOnCheckedChangeListener(this);
        if ("0".equals(UserPrefHelperUtils.getInstance().getUserGender())) {
            radio_group.check(R.id.rb_female);
        } else {
            radio_group.check(R.id.rb_male);
        }

        timePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        DateTime nowTime = new DateTime();
        int nowYear = nowTime.getYear();
        // Limits birth years to between 90 and 3 years ago: with a current year Y, the picker
        // spans Y-90 to Y-3.
        timePopupWindow.setRange(nowYear - 90, nowYear - 3);
        // The picker starts at the date shown in tv_birth, which is why that text is set above
        // first.
        timePopupWindow.setTime(DateUtils.strToDate(tv_birth.getText().toString().trim()));
        timePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tv_birth.setText(DateUtils.dateToStr(date));
            }
        });
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                // Clears all pending callbacks and messages on mHandler, so only the latest reset
                // of open is queued, and a tap within 300 ms of closing is still ignored.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        open = false;
                    }
                }, 300);
            }
        });

        String name = UserPrefHelperUtils.getInstance().getUserName();
        et_name.setText(name);
        if (name.length() > 0) {
            bt_confirm.setEnabled(true);
        }
        // The button starts enabled whatever the stored name is; from the first edit on,
        // checkStatus enables it only for non-empty text.
        bt_confirm.setEnabled(true);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length, so a name made only of spaces enables the button, and
                // nextStep then rejects it after trimming.
                checkStatus(s.toString().length());
            }
        });
    }

    @

            OnClick(value = {R.id.tv_birth, R.id.cv_avatar, R.id.bt_confirm})
    @

            Override
    public
    void onClickView(View v) {
        // Birthday and avatar taps are ignored while open is set; confirm always goes to nextStep.
        switch (v.getId()) {
            case R.id.tv_birth:
                if (!open) {
                    setBackgroundAlpha(0.8f);
                    // Dims the window to 0.8 and shows the picker at the bottom, starting from the
                    // current birthday text.
                    timePopupWindow.showAtLocation(tv_birth, Gravity.BOTTOM, 0, 0,
                            DateUtils.strToDate(tv_birth.getText().toString().trim()));
                    open = true;
                }
                break;
            case R.id.cv_avatar:
                if (!open) {
                    clickSelectPicture();
                }
                break;
            case R.id.bt_confirm:
                nextStep();
                break;
        }
    }

    private void checkStatus(int length) {
        if (length > 0) {
            bt_confirm.setEnabled(true);
        } else {
            bt_confirm.setEnabled(false);
        }
    }

    private void nextStep() {
        // A blank name after trimming shows a toast. Otherwise the avatar path (null if none was
        // picked), the trimmed name, the birthday text and gander go to
        // PerfectingBodyDataActivity.
        if (et_name.getText().toString().trim().length() <= 0) {
            progressDialog.dismiss();
            ToastUtil.show(getString(R.string.me_nick_cannot_null));
        } else {
            PerfectingBodyDataActivity.startPerfectingBodyDataActivity(this, picturePath,
                    et_name.getText().toString().trim(), tv_birth.getText().toString(), gander);
        }
    }



    public
    void setBackgroundAlpha(float bgAlpha) {
        // Applies bgAlpha to this activity's window and adds FLAG_DIM_BEHIND; 0.8 is used while
        // the picker is open and 1.0 when it is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @

            Override
    protected
    void onHandle(Message msg) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves gander unchanged.
        switch (checkedId) {
            case R.id.rb_female:
                gander = "0";
                break;
            case R.id.rb_male:
                gander = "1";
                break;
        }
    }

    @

            Override
    protected
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK skip the camera, album and crop handling, so a cancelled
        // pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    // The photo is read from cameraUri as set in camera; a null there, as when the
                    // MediaStore insert returns none, shows a toast instead of cropping.
                    if (cameraUri != null) {
                        startCropActivity(cameraUri);
                    } else {
                        ToastUtil.show(getString(R.string.me_invalid_picture));
                    }
                    break;
                case TAKE_PHOTO_ALBUM:
                    // The album chooser returns the picked content URI in data.
                    Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        startCropActivity(data.getData());
                    } else {
                        ToastUtil.show(getString(R.string.me_cannot_pick_this_picture));
                    }
                    break;
                // crop request
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
            }
        }
        // crop error result
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    private void handleCropError(Intent result) {
        // Shows UCrop's error message, or a generic text when UCrop supplies no Throwable.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastUtil.show(cropError.getMessage());
        } else {
            ToastUtil.show("Unexpected error");
        }
    }

    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                // picturePath first takes the crop file path. If compressIMG throws, the exception
                // is printed and that path is kept; otherwise compressImgSuccess may replace it
                // later.
                picturePath = resultUri.getPath();
                editorProfilePresenter.compressIMG(resultUri.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A random signature makes Glide treat each load as new, because every crop reuses the
            // same file path and would otherwise be served from its cache.
            Glide.with(this).load("file://" + picturePath)
                    .signature(new StringSignature(UUID.randomUUID().toString()))
                    .centerCrop()
                    .into(cv_avatar);
        } else {
            ToastUtil.show(getString(R.string.me_unable_to_get_cut_picture));
        }
    }

    private void startCropActivity(Uri uri) {
        // Crops from uri into the fixed cache file, capped at 200x200 pixels and saved as JPEG at
        // quality 60; the result comes back to onActivityResult as UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, mDestinationUri);
        uCrop.withMaxResultSize(200, 200);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(60);
        uCrop.withOptions(options);
        uCrop.start(PerfectingInfoDataActivity.this);
    }

    private void clickSelectPicture() {
        String[] items = {getString(R.string.me_from_album), getString(R.string.me_take_a_picture)};
        // Any choice other than the album label, compared case-insensitively, opens the camera.
        GlobalDialog.showListDialog(this, getString(R.string.me_pick_up_picture), items, true, new GlobalDialog.DialogItemClickListener() {
            @Override
            public void confirm(String result) {
                if (result.equalsIgnoreCase(getString(R.string.me_from_album))) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // A chooser over ACTION_GET_CONTENT for openable images, whose result returns
                    // as TAKE_PHOTO_ALBUM.
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.me_label_select_picture)), TAKE_PHOTO_ALBUM);
                } else {
                    camera();
                }
            }
        });
    }

    public void camera() {
        File mediaStorageDir = new File(Config.CAMERA_IMG_PATH);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
            }
        }
        // The file is named IMG_ plus a yyyyMMdd_HHmmss timestamp and .jpg, under
        // Config.CAMERA_IMG_PATH.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        Intent intent;
        // From Android N on, the camera gets a content URI from a MediaStore insert that carries
        // the file path; earlier versions get a file URI to that file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mediaFile.getAbsolutePath());
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraUri = Uri.fromFile(mediaFile);
        }
        // EXTRA_OUTPUT makes the camera write its image to cameraUri, which onActivityResult later
        // crops.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * Builds the same timestamped file URI as the branch before Android N in camera, but returns
     * null when the directory cannot be created.
     */
    protected Uri getOutputMediaFileUri() {
        Uri uri;
        File mediaStorageDir = new File(Config.CAMERA_IMG_PATH);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        uri = Uri.fromFile(mediaFile);
        return uri;
    }

    @Override
    public void onFillBodyData(FillBodyDataBean fillBodyDataBean) {

    }

    @Override
    public void toActivityFinish(EditorProfileInfo data) {
        // Reports RESULT_OK to the caller and closes this screen when the presenter signals
        // completion.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void compressImgSuccess(String picturePath) {
        // Replaces the crop path with the compressed image path, which nextStep then passes on.
        this.picturePath = picturePath;
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // An error only hides the progress dialog; errorMsg is not displayed.
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
