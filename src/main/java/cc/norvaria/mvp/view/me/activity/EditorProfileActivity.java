/*
 * Screen for editing the user's avatar, nickname, gender, birthday, address and introduction, then
 * saving them through the injected presenter. initView sets up the title bar and a progress
 * dialog, then fills the fields from stored user preferences and builds three pickers: a
 * province/city list read from an XML asset, a date picker and a two-entry gender list. Row clicks
 * go through onClickView, where the open flag blocks new actions while a picker is showing and is
 * set again when the picker is dismissed. Nickname and introduction are edited in child screens
 * and come back through onActivityResult, as do album and camera photos, which are cropped and
 * then compressed before their path is kept in picturePath. Saving validates the fields, sends
 * them with or without the image file, and the presenter's toActivityFinish callback closes the
 * screen with RESULT_OK.
 */
package cc.norvaria.mvp.view.me.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.me.entity.CityModel;
import cc.norvaria.mvp.module.me.entity.DistrictModel;
import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.mvp.module.me.entity.FillBodyDataBean;
import cc.norvaria.mvp.module.me.entity.ProvinceModel;
import cc.norvaria.mvp.module.me.entity.XmlCityHandler;
import cc.norvaria.mvp.presenter.login.UpLoadFilePresenterIml;
import cc.norvaria.mvp.presenter.me.EditorProfilePresenterimpl;
import cc.norvaria.mvp.view.me.view.EditorProfileView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.DateUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.ucrop.UCrop;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.joda.time.DateTime;
import org.xml.sax.SAXException;

public class EditorProfileActivity extends MeBaseActivity implements EditorProfileView {


    /**
     * Request codes for the camera and the album; together with the two CODE_MODIFY values and the
     * crop code they must stay distinct, since onActivityResult switches on them.
     */
    private static final int TAKE_PICTURE = 520;
    private static final int TAKE_PHOTO_ALBUM = 521;
    @BindView(R.id.view_user_head)
    View headView;
    @BindView(R.id.img_user_head)
    CircleImageView headImg;
    @BindView(R.id.view_user_sex)
    View sexView;
    @BindView(R.id.view_user_name)
    View nameView;
    @BindView(R.id.view_user_birthday)
    View birthdayView;
    @BindView(R.id.view_user_height)
    View heightView;
    @BindView(R.id.view_user_weight)
    View weightView;
    @BindView(R.id.view_user_address)
    View addressView;
    @BindView(R.id.view_profile)
    View profileView;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_user_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.txt_birthday)
    TextView birthdayTxt;
    @BindView(R.id.txt_weight)
    TextView weightTxt;
    @BindView(R.id.txt_height)
    TextView heightTxt;
    @BindView(R.id.txt_address)
    TextView addressTxt;
    private ProgressDialog progressDialog;
    private OptionsPopupWindow cityPopupWindow;
    private TimePopupWindow timePopupWindow;
    private OptionsPopupWindow sexOptionsPw;
    /**
     * True while no picker is showing; each picker sets it false when opened and its dismiss
     * listener sets it back, and every click branch checks it.
     */
    private boolean open = true;
    /**
     * province and city are set only by the city picker; while null or empty, saving falls back to
     * the stored province and city.
     */
    private String province;
    private String city;

    /**
     * Index-aligned lists: cityItems.get(i) holds the city names of provinceItems.get(i), and
     * districtItems.get(i).get(j) the districts of that city; the picker uses only the first two
     * levels.
     */
    private ArrayList<String> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> districtItems = new ArrayList<ArrayList<ArrayList<String>>>();
    private ArrayList<String> sexOptionsItems = new ArrayList<>();
    private static final int CODE_MODIFY_NAME = 11;
    private static final int CODE_MODIFY_INTRODUCTION = 12;


    @Inject
    MeApi meApi;
    @Inject
    EditorProfilePresenterimpl editorProfilePresenter;

    public static final int UPDATE_PROFILE_REQUEST_CODE = 101;
    /**
     * Null until a crop succeeds; once set, saving uploads this file along with the text fields.
     */
    private String picturePath;


    private Uri mDestinationUri;
    @Inject
    UpLoadFilePresenterIml upLoadFilePresenterIml;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs editorProfilePresenter already injected through initInject, otherwise this call
        // has no presenter to bind.
        editorProfilePresenter.onBindView(this);
    }


    @Override
    protected void initInject() {
        meComponent.inject(this);
    }


    @Override
    public int getContentView() {
        return R.layout.act_editor_profile;
    }

    @Override
    public void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightTextView().setVisibility(View.VISIBLE);
        setTitleRightTextView(getString(R.string.text_save));
        setTitle(getString(R.string.hx_me_editor_data));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.me_updating));
        initData();

    }



    /**
     * Only these six rows are bound to this handler; the height and weight rows are not.
     */
    @OnClick(value = {R.id.view_user_head, R.id.view_user_sex, R.id.view_user_name, R.id.view_user_birthday, R.id.view_user_address, R.id.view_profile})
    @Override
    public void onClickView(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // No row listener is attached for the title-bar id, so this case runs only when
            // onClickView is called with that view from elsewhere.
            case R.id.base_title_right_textView:
                if (open) {
                    updateUserProfile();
                }
                break;
            case R.id.view_user_head:
                if (open) {
                    clickSelectPicture();
                }

                break;
            case R.id.view_user_sex:
                if (open) {
                    // The gender picker dims the window to 0.4 while the other two pickers use
                    // 0.8; each dismiss listener restores 1.0.
                    setBackgroundAlpha(0.4f);
                    sexOptionsPw.showAtLocation(sexView, Gravity.BOTTOM, 0, 0);
                    open = false;
                }
                break;
            case R.id.view_user_name:
                if (open) {
                    toModifyName(intent);
                }
                break;
            case R.id.view_user_birthday:
                if (open) {
                    setBackgroundAlpha(0.8f);
                    // The picker opens on the birthday currently shown, parsed from the text view,
                    // so an earlier selection in this session is kept.
                    timePopupWindow.showAtLocation(birthdayView, Gravity.BOTTOM, 0, 0,
                            DateUtils.ConverToDate(birthdayTxt.getText().toString().trim()));
                    open = false;
                }
                break;
            case R.id.view_user_address:
                if (open) {
                    setBackgroundAlpha(0.8f);
                    cityPopupWindow.showAtLocation(addressView, Gravity.BOTTOM, 0, 0);
                    open = false;
                }
                break;
            case R.id.view_profile:
                if (open) {
                    toModifyIntroduction(intent);
                }

                break;
        }
    }

    //个人简介 跳转
    private void toModifyIntroduction(Intent intent) {
        // The trimmed current text travels under the key "introduction", and onActivityResult
        // reads the edited value back under that same key.
        final String oldIntroduction = tvIntroduction.getText().toString().trim();
        intent.putExtra("introduction", oldIntroduction);
        intent.setClass(EditorProfileActivity.this, ModifyIntroductionActivity.class);
        startActivityForResult(intent, CODE_MODIFY_INTRODUCTION);
    }

    //昵称 跳转
    private void toModifyName(Intent intent) {
        // The trimmed nickname is passed under "nick", the same key onActivityResult reads the
        // edited name from.
        final String oldName = tvName.getText().toString().trim();
        intent.putExtra("nick", oldName);
        intent.setClass(EditorProfileActivity.this, ModifyNickActivity.class);
        startActivityForResult(intent, CODE_MODIFY_NAME);
    }

    //初始化页面数据
    private void initData() {
        Glide.with(mContext).load(UserPrefHelperUtils.getInstance().getUserHeadUrl())
                .dontAnimate()
                .placeholder(R.drawable.ic_default_small_user_head)
                .into(headImg);
        tvName.setText(UserPrefHelperUtils.getInstance().getUserName());
        // Only the stored value "1" shows as male; any other value shows as female, which matches
        // the "1"/"2" mapping used when saving.
        tvGender.setText(UserPrefHelperUtils.getInstance().getUserGender().equals("1") ? getString(R.string.me_male) : getString(R.string.me_female));
        birthdayTxt.setText(UserPrefHelperUtils.getInstance().getUserBirthday());
        // Province and city are joined with no separator, so "A" and "B" display as "AB".
        addressTxt.setText(UserPrefHelperUtils.getInstance().getUserProvince() + UserPrefHelperUtils.getInstance().getUserCity());
        tvIntroduction.setText(UserPrefHelperUtils.getInstance().getUserIntroduction());
        // The province and city lists must be filled before setPicker below reads them.
        initCityData();
        cityPopupWindow = new OptionsPopupWindow(this);
        cityPopupWindow.setPicker(provinceItems, cityItems, true);
        cityPopupWindow.setCyclic(false);
        cityPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes the province and option2 the city inside it, so the same index
                // pair looks up both names in the aligned lists.
                String txt = provinceItems.get(options1)
                        + cityItems.get(options1).get(option2);
                addressTxt.setText(txt);
                province = provinceItems.get(options1);
                city = cityItems.get(options1).get(option2);
            }
        });

        cityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                // Clearing every pending callback means only the latest dismissal's timer
                // re-enables clicks, and open stays false for 300 ms, so a click in that window is
                // ignored.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        open = true;
                    }
                }, 300);

            }
        });
        timePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        // If the current year is Y, the picker offers years Y-93 through Y-3, a range close to the
        // 3 to 90 limits that checkAge enforces.
        timePopupWindow.setRange(new DateTime().getYear() - 3 - 90, new DateTime().getYear() - 3);
        // The stored birthday may be empty or malformed; a parse failure here is only logged so
        // the screen still opens.
        try {
            timePopupWindow.setTime(DateUtils.ConverToDate(UserPrefHelperUtils.getInstance().getUserBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        timePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // A rejected date leaves the birthday text unchanged, so the last accepted value
                // is still the one saved.
                if (!checkAge(DateUtils.dateToStr(date))) {
                    ToastUtil.show(getString(R.string.me_age_too_young));
                } else {
                    birthdayTxt.setText(DateUtils.dateToStr(date));
                }
            }
        });

        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        open = true;
                    }
                }, 300);
            }
        });

        sexOptionsPw = new OptionsPopupWindow(this);

        sexOptionsItems.add(getString(R.string.me_male));
        sexOptionsItems.add(getString(R.string.me_female));
        sexOptionsPw.setPicker(sexOptionsItems);
        sexOptionsPw.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Index 0 is male and 1 is female, in the order added above.
                tvGender.setText(sexOptionsItems.get(options1));
            }


        });
        sexOptionsPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                // Unlike the city and date pickers, the gender picker re-enables clicks at once
                // with no 300 ms delay.
                open = true;
            }
        });


    }

    private void setHeightView() {
    }

    @Override
    protected void setPresenter() {
        mPresenter = editorProfilePresenter;
    }

    @Override
    protected void onHandle(Message msg) {
    }


    /**
     * Checks run in order: nickname not blank, age in range, then DateUtils.getAge not negative.
     * Any failure shows a toast and sends nothing.
     */
    private void updateUserProfile() {
        // Checks run in order: a non-blank nickname, the age range from checkAge, then
        // DateUtils.getAge not negative; the first failure shows a toast and nothing is sent.
        if (tvName.getText().toString().trim().length() <= 0) {
            progressDialog.dismiss();
            ToastUtil.show(getString(R.string.me_nick_cannot_null));
        } else {
            if (!checkAge(birthdayTxt.getText().toString())) {
                ToastUtil.show(getString(R.string.me_age_too_young));
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("nickname", tvName.getText().toString().trim());
                // Gender is sent as "1" when the displayed text equals the male label and "2" for
                // anything else.
                params.put("gender", tvGender.getText().toString().equals(getString(R.string.me_male)) ? "1" : "2");
                params.put("birth", birthdayTxt.getText().toString());
                // An unchanged address sends the stored province and city, not the combined text
                // shown in addressTxt.
                params.put("province", TextUtils.isEmpty(province) ? UserPrefHelperUtils.getInstance().getUserProvince() : province);
                params.put("city", TextUtils.isEmpty(city) ? UserPrefHelperUtils.getInstance().getUserCity() : city);
                params.put("profile", TextUtils.isEmpty(tvIntroduction.getText().toString().trim()) ? "" : tvIntroduction.getText().toString().trim());

                // This check runs after the map is built, but a failure still returns before any
                // request is made.
                if (DateUtils.getAge(birthdayTxt.getText().toString()) < 0) {
                    ToastUtil.show(getString(R.string.me_enter_correct_birthday));
                    return;
                }
                // A non-null picturePath sends the image file together with the fields; otherwise
                // only the fields are sent.
                if (picturePath != null) {
                    editorProfilePresenter.updateUserFileInfo(params, new File(picturePath), meApi);
                } else {
                    editorProfilePresenter.updateUserInfo(params, meApi);
                }

            }

        }


    }

    private void initCityData() {
        List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
        AssetManager asset = getAssets();
        try {
            // Any IO or parser exception is only logged; the lists are filled only after a
            // successful parse, so on failure they stay empty and the city picker has nothing to
            // offer.
            InputStream input = asset.open("city_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            XmlCityHandler handler = new XmlCityHandler();
            parser.parse(input, handler);
            input.close();
            provinceList = handler.getDataList();
            //初始化省市数据list
            for (int i = 0; i < provinceList.size(); i++) {
                provinceItems.add(provinceList.get(i).getName());
                List<CityModel> cityList = provinceList.get(i).getCityList();
                ArrayList<String> cityItems_01 = new ArrayList<>();
                ArrayList<ArrayList<String>> districtItems_02 = new ArrayList<ArrayList<String>>();
                for (int j = 0; j < cityList.size(); j++) {
                    cityItems_01.add(cityList.get(j).getName());
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    ArrayList<String> districtItems_01 = new ArrayList<String>();
                    for (int k = 0; k < districtList.size(); k++) {
                        districtItems_01.add(districtList.get(k).getName());
                    }
                    districtItems_02.add(districtItems_01);
                }
                districtItems.add(districtItems_02);
                cityItems.add(cityItems_01);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

    }


    /**
     * 选择头像：相册或拍照
     */
    private void clickSelectPicture() {
        // The picked entry is identified by its display string, so the album label must match the
        // one checked in confirm.
        GlobalDialog.showListDialog(this, getString(R.string.me_pick_up_picture), new String[]{getString(R.string.me_from_album), getString(R.string.me_take_a_picture)}, true,
                new GlobalDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        // The album choice asks for any openable image through a chooser; the
                        // picked image's URI comes back under TAKE_PHOTO_ALBUM.
                        if (result.equalsIgnoreCase(getString(R.string.me_from_album))) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(Intent.createChooser(intent, getString(R.string.me_label_select_picture)), TAKE_PHOTO_ALBUM);
                        } else {
                            camera();
                        }
                    }
                });
    }


    private Uri cameraUri;

    /**
     * Starts the camera, asking it to write to a new file named like IMG_yyyyMMdd_HHmmss.jpg in
     * Config.CAMERA_IMG_PATH; the destination URI is kept in cameraUri because onActivityResult
     * reads it from there, not from the result intent.
     */
    public void camera() {
        // create Intent to take a picture and return control to the calling application
        File imgDir = new File(Config.CAMERA_IMG_PATH);
        if (!imgDir.exists()) {
            if (!imgDir.mkdirs()) {
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File imgFile = new File(imgDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, imgFile.getAbsolutePath());
            // insert can return null, in which case the camera result leads to the invalid-picture
            // toast rather than a crop.
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraUri = Uri.fromFile(imgFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);  // set the image file name
        startActivityForResult(intent, TAKE_PICTURE);
    }


    /**
     * Builds the same timestamped file URI as camera() for older versions, or returns null when
     * the directory cannot be created.
     */
    protected Uri getOutputMediaFileUri() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        File imgDir = new File(Config.CAMERA_IMG_PATH);
        if (!imgDir.exists()) {
            if (!imgDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File imgFile = new File(imgDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");

        Uri uri = Uri.fromFile(imgFile);
        return uri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results run the switch; a crop error arrives with UCrop.RESULT_ERROR and
        // is handled separately below.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case CODE_MODIFY_NAME:
                    String nick = data.getStringExtra("nick");
                    tvName.setText(nick);
                    break;
                case CODE_MODIFY_INTRODUCTION:

                    tvIntroduction.setText(data.getStringExtra("introduction"));
                    break;
                case TAKE_PHOTO_ALBUM:
                    // The album result carries the picked image's URI in the intent data; without
                    // one the picture cannot be cropped.
                    Uri uri = data.getData();
                    if (null != uri) {
                        startCropActivity(data.getData());
                    } else {
                        ToastUtil.show(getString(R.string.me_cannot_pick_this_picture));
                    }
                    break;
                // The camera writes to cameraUri, so the result intent's data is not used here.
                case TAKE_PICTURE:
                    if (cameraUri != null) {
                        startCropActivity(cameraUri);
                    } else {
                        ToastUtil.show(getString(R.string.me_invalid_picture));
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * 图片裁剪
     *
     * @param uri //图片的路径
     */
    private void startCropActivity(Uri uri) {
        // A millisecond timestamp gives each crop its own file in the app cache directory, named
        // like CropImage+<millis>.jpg.
        String destinationFileName = "CropImage+" + System.currentTimeMillis() + ".jpg";

        mDestinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));

        UCrop uCrop = UCrop.of(uri, mDestinationUri);
        // The crop is limited to 200 by 200 pixels and saved as JPEG at quality 60, which keeps
        // the uploaded avatar small.
        uCrop.withMaxResultSize(200, 200);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(60);

        uCrop.withOptions(options);
        uCrop.start(EditorProfileActivity.this);

    }


    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {

                // picturePath first points at the cropped file; when compression succeeds,
                // compressImgSuccess replaces it with the compressed file's path.
                picturePath = resultUri.getPath();//得到裁剪后的文件绝对路径
                editorProfilePresenter.compressIMG(resultUri.getPath());
            } catch (Exception e) {
            }
            Glide.with(mContext).load("file://" + picturePath).asBitmap().centerCrop().into(headImg);
        } else {
            ToastUtil.show(getString(R.string.me_unable_to_get_cut_picture));
        }
    }

    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastUtil.show(cropError.getMessage());
        } else {
            // UCrop gave no Throwable, so a fixed message is shown instead.
            ToastUtil.show("Unexpected error");
        }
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
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }


    /**
     * Sets the alpha of the whole activity window, where 1.0 is fully opaque; the pickers call
     * this with 0.4 or 0.8 when opening and 1.0 on dismiss.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * 判断年龄
     *
     * @param birthday 用户的生日 (yyyy-MM-dd)
     * @return 年龄在允许范围内为 true，否则为 false
     */

    private boolean checkAge(String birthday) {
        // Today is formatted and parsed again so both dates are midnight values in yyyy-MM-dd; a
        // birthday that does not parse, such as empty text, returns false.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date curDate = new Date(System.currentTimeMillis());
        String cutTime = formatter.format(curDate);

        try {
            Date date2 = formatter.parse(cutTime);
            Date date1 = formatter.parse(birthday);
            return differentDays(date1, date2);
        } catch (ParseException e) {

        }
        return false;
    }


    @Override
    public void toActivityFinish(EditorProfileInfo data) {

        // Reports success to the calling screen before closing, so it can refresh its copy of the
        // profile.
        setResult(RESULT_OK);
        finish();


    }

    @Override
    public void compressImgSuccess(String picturePath) {
        // Replaces the cropped file's path with the compressed one, so saving uploads the
        // compressed file.
        this.picturePath = picturePath;
        Glide.with(mContext).load(picturePath).asBitmap().centerCrop().into(headImg);
        System.out.println("====compressPath: " + picturePath);
    }

    @Override
    public void onFillBodyData(FillBodyDataBean fillBodyDataBean) {

    }


    /**
     * Returns true when the age estimate from date1 to date2 is in 3 to 89. It adds 365 or 366
     * days for each year from year1 up to year2, adds the day-of-year difference, divides by 365
     * and adds 1. Example with no leap year in between: day 100 three years back and day 50 now
     * give (50 - 100 + 1095) / 365 + 1 = 2 + 1 = 3, so true.
     */
    public boolean differentDays(Date date1, Date date2) {
        boolean flag = false;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // Dates in the same year always return false; a date1 in a later year skips the loop and
        // yields 0 or 1, which is also false.
        if (year1 != year2)//不同年
        {
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)//闰年
                {
                    timeDistance += 366;
                } else//不是闰年
                {
                    timeDistance += 365;
                }
            }
            int ageDifference = (((day2 - day1) + timeDistance) / 365) + 1;

            if (ageDifference >= 3 && ageDifference < 90) {

                flag = true;
            } else {
                flag = false;
            }

        } else {

            flag = false;
        }
        return flag;
    }


    @Override
    protected void onDestroy() {
        // Drops any pending timers that would set open back to true after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


}
