/*
 * Lets a user draft a club challenge: a name, a goal in Kcal or in the unit named by
 * R.string.activity_trimp_dw, a start and end time, a description and a cropped cover picture.
 * initView restores a draft cached per user id, builds the time and goal pickers and fills the
 * form through initViewData. Clicks go through onClickView, which validates the form in a fixed
 * order. Save writes the draft back to the cache and closes; join copies the form into the same
 * bean and, after the share dialog, initData uploads it through the presenter, whose
 * toClubCreateView callback deletes the draft and opens the detail screen. Pictures come from
 * camera or album, pass through UCrop via onActivityResult, and a successful crop sets the picture
 * path.
 */
package cc.norvaria.mvp.view.club.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubSportRankingBean;
import cc.norvaria.mvp.presenter.club.ClubIntentPresenterImpl;
import cc.norvaria.mvp.view.club.view.ClubIntentView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.HWEditText;
import cc.norvaria.widget.assess.AssessDialogUtils;
import cc.norvaria.widget.assess.MuscleAssessDialog;
import cc.norvaria.widget.dialog.ExerciseShowDialog;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.ucrop.UCrop;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;

public class ClubCreateExerciseActivity extends ClubBaseActivity implements View.OnClickListener, ClubIntentView {
    /**
     * Both are injected by mTrainComponent in initInject; trainService is handed to the presenter
     * on upload rather than used here directly.
     */
    @Inject
    TrainService trainService;
    /**
     * presenter
     */
    @Inject
    ClubIntentPresenterImpl presenter;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.text_name)
    HWEditText text_name;
    @BindView(R.id.rb_base_k_cal)
    RadioButton rb_base_k_cal;
    @BindView(R.id.rb_base_fh)
    RadioButton rb_base_fh;
    @BindView(R.id.text_mb)
    HWEditText text_mb;
    @BindView(R.id.text_dw_right)
    TextView text_dw_right;

    @BindView(R.id.text_start_time)
    TextView text_start_time;
    @BindView(R.id.text_end_time)
    TextView text_end_time;
    /**
     * Built once in initView; each keeps its own select listener that rewrites the matching time
     * field.
     */
    private TimePopupWindow startTimePopupWindow;
    private TimePopupWindow endTimePopupWindow;
    @BindView(R.id.text_image_update)
    TextView text_image_update;
    @BindView(R.id.text_image_update_2)
    TextView text_image_update_2;
    @BindView(R.id.image_update)
    ImageView image_update;
    @BindView(R.id.edit_txt)
    HWEditText edit_txt;

    @BindView(R.id.text_save)
    TextView text_save;
    @BindView(R.id.text_join)
    TextView text_join;

    @BindView(R.id.image_top)
    ImageView image_top;
    @BindView(R.id.linear_top)
    RelativeLayout linear_top;

    private ProgressDialog progressDialog;
    private Uri mDestinationUri;
    /**
     * Request codes onActivityResult uses to tell camera from album results; they must stay
     * distinct from each other and from UCrop.REQUEST_CROP in that switch.
     */
    private static final int TAKE_PICTURE = 520;
    private static final int TAKE_PHOTO_ALBUM = 521;
    /**
     * Set by camera() just before launching capture and read when the capture result returns,
     * since the camera app writes to this URI instead of returning one.
     */
    private Uri cameraUri;

    private OptionsPopupWindow mbOptionPw;                   //选择千卡或者分
    /**
     * Goal option labels; the number before the first "(" in each becomes the goal, so an item
     * starting "1500(" yields "1500".
     */
    private ArrayList<String> kCalOptionsItems = new ArrayList<>();
    private ArrayList<String> FenOptionsItems = new ArrayList<>();

    /**
     * Bean shared by restore, save and upload: initView fills it from the cache or creates it, the
     * save and join branches copy the form into it, and initData reads from it.
     */
    private ClubCampDetailsBean clubExerciseData;

    /**
     * Form state mirrored from the cache; image is the one field validated from this variable
     * rather than from a view, and it changes only on restore, crop or delete.
     */
    private String targetType = "";
    private String name = "";
    /**
     * "2000" matches the Kcal default set by the rb_base_k_cal branches of onClickView and
     * typeListener.
     */
    private String targetVal = "2000";
    private String startDate = "";
    private String endDate = "";
    private String description = "";
    private String image = "";

    /**
     * Applies the default goal for each type, the same values as the radio branches of
     * onClickView: 400 for rb_base_fh, 2000 for rb_base_k_cal.
     */
    private final RadioGroup.OnCheckedChangeListener typeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_base_fh:
                    targetVal = "400";
                    text_mb.setText(targetVal);
                    // The tag holds the goal value and is what the save and join checks test for
                    // emptiness.
                    text_mb.setTag(targetVal);
                    text_dw_right.setText(getString(R.string.activity_trimp_dw));
                    break;
                case R.id.rb_base_k_cal:
                    targetVal = "2000";
                    text_mb.setText(targetVal);
                    text_mb.setTag(targetVal);
                    text_dw_right.setText("Kcal");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_club_create;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.club_exercise_create));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "CropImage.jpg"));
        // The presenter is bound to this view before any upload can run, since its results come
        // back through toClubCreateView and showErrorMsg.
        presenter.onBindView(this);

        progressDialog = new ProgressDialog(this);
        // Cancelable, so the user can dismiss the spinner while an upload is still running.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(this.getString(R.string.loading));

        // Draft lookup is keyed by user uid; a cached bean counts as a draft only if its activity
        // id is non-null, which holds for anything written by the save branch, since that sets
        // "-1".
        clubExerciseData = TrainCacheData.getExerciseDataCache(UserPrefHelperUtils.getInstance().getUserUid());
        if (clubExerciseData != null && clubExerciseData.getActivityId() != null) {
            targetType = clubExerciseData.getTargetType();
            name = clubExerciseData.getName();
            targetVal = clubExerciseData.getTargetVal();
            startDate = clubExerciseData.getStartDate();
            endDate = clubExerciseData.getEndDate();
            description = clubExerciseData.getDescription();
            image = clubExerciseData.getImage();
        } else {
            // With no draft a fresh bean is used and the fields keep their defaults, so
            // initViewData later checks Kcal with goal "2000".
            clubExerciseData = new ClubCampDetailsBean();
        }

        startTimePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.ALL);
        // The pickers offer the current year and the next one.
        startTimePopupWindow.setRange(new DateTime().getYear(), (new DateTime().getYear() + 1));
        startTimePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                try {
                    // getTime rounds the pick to a half-hour slot that is not in the past.
                    text_start_time.setText(getTime(date));
                    String end = text_end_time.getText().toString();
                    // The end is compared with the rounded start just written to the field; an end
                    // not strictly after it is cleared, e.g. start 10:30 with end 10:30 gives 0
                    // minutes. A parse failure inside getDayTrain also yields 0 and clears the
                    // end.
                    if (!end.equalsIgnoreCase("") && getDayTrain(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(end).toDate(), text_start_time.getText().toString()) <= 0) {
                        text_end_time.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        startTimePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full opacity that setBackgroundAlpha(0.8f) lowered when the picker
                // opened.
                setBackgroundAlpha(1f);
            }
        });

        endTimePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.ALL);
        endTimePopupWindow.setRange(new DateTime().getYear(), (new DateTime().getYear() + 1));
        endTimePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                try {
                    // An end time is accepted only when a start time is set and the end lies at
                    // least one minute after it; otherwise the end field is cleared. The check
                    // uses the rounded slot from getTime, which is also what the field shows.
                    if (!text_start_time.getText().toString().equalsIgnoreCase("")) {
                        String end = getTime(date);
                        int min = getDayTrain(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(end).toDate(), text_start_time.getText().toString());
                        if (min > 0) {
                            text_end_time.setText(end);
                        } else {
                            text_end_time.setText("");
                            ToastUtil.show(getString(R.string.create_exercise_show_log1));
                        }
                    } else {
                        text_end_time.setText("");
                        ToastUtil.show(getString(R.string.create_exercise_show_log5));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        endTimePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        FenOptionsItems.add("200(普通) / 建议时长一周");
        FenOptionsItems.add("300(进阶) / 建议时长一周");
        FenOptionsItems.add("400(挑战) / 建议时长一周");
        FenOptionsItems.add("800(普通) / 建议时长一个月");
        FenOptionsItems.add("1200(进阶) / 建议时长一个月");
        FenOptionsItems.add("1600(挑战) / 建议时长一个月");
        FenOptionsItems.add("2400(普通) / 建议时长3个月");
        FenOptionsItems.add("3600(进阶) / 建议时长3个月");
        FenOptionsItems.add("4800(挑战) / 建议时长3个月");

        kCalOptionsItems.add("1000(普通) / 建议时长一周");
        kCalOptionsItems.add("1500(进阶) / 建议时长一周");
        kCalOptionsItems.add("2000(挑战) / 建议时长一周");
        kCalOptionsItems.add("5000(普通) / 建议时长一个月");
        kCalOptionsItems.add("7500(进阶) / 建议时长一个月");
        kCalOptionsItems.add("10000(挑战) / 建议时长一个月");
        kCalOptionsItems.add("15000(普通) / 建议时长3个月");
        kCalOptionsItems.add("22500(进阶) / 建议时长3个月");
        kCalOptionsItems.add("30000(挑战) / 建议时长3个月");

        mbOptionPw = new OptionsPopupWindow(this);
        // The radio state here still comes from the layout, since initViewData runs further down;
        // onClickView installs the list for the current type again each time the goal field is
        // tapped.
        if (rb_base_k_cal.isChecked()) {
            mbOptionPw.setPicker(kCalOptionsItems);
        }
        mbOptionPw.setSelectOptions(0);
        mbOptionPw.setLabels("");
        mbOptionPw.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                if (rb_base_k_cal.isChecked()) {
                    // options1 is a row index in the list installed by onClickView just before
                    // showing, which matches the radio checked now.
                    String tx = kCalOptionsItems.get(options1);
                    // Keeps the text before "(", so an item starting "10000(" becomes "10000";
                    // every item contains "(", so indexOf never returns -1 here.
                    String item = tx.substring(0, tx.indexOf("("));
                    text_mb.setText(item);
                    text_mb.setTag(item);
                    text_dw_right.setText("Kcal");
                    targetVal = item;
                } else {
                    String tx = FenOptionsItems.get(options1);
                    String item = tx.substring(0, tx.indexOf("("));
                    text_mb.setText(item);
                    text_mb.setTag(item);
                    text_dw_right.setText(getString(R.string.activity_trimp_dw));
                    targetVal = item;
                }
            }
        });
        mbOptionPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        // Runs after the pickers exist and the restored fields are set, so it checks the radio
        // that matches the draft.
        initViewData();

        try {
            //获取当前控件的布局对象
            LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) linear_top.getLayoutParams();
            // The header keeps a 16:9 ratio to screen width using integer math: width 1080 gives
            // 1080 / 16 = 67, times 9 = 603 pixels.
            int height = App.PHONE_WIDTH / 16 * 9;
            // The cast needs linear_top to carry LinearLayout params; on any exception the stack
            // trace is printed and the layout keeps its declared height.
            Params.height = height;
            linear_top.setLayoutParams(Params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the state fields into the views; it also runs after delete to reset the form.
     */
    private void initViewData() {
        try {
            // "4" selects Kcal and "5" selects rb_base_fh, the same codes the save and join
            // branches write; any other value, including "", falls back to Kcal.
            if (targetType.equalsIgnoreCase("4")) {
                rb_base_k_cal.setChecked(true);
                text_mb.setText(targetVal);
                text_dw_right.setText("Kcal");
            } else if (targetType.equalsIgnoreCase("5")) {
                rb_base_fh.setChecked(true);
                text_mb.setText(targetVal);
                text_dw_right.setText(getString(R.string.activity_trimp_dw));
            } else {
                rb_base_k_cal.setChecked(true);
                text_mb.setText(targetVal);
                text_dw_right.setText("Kcal");
            }

            text_mb.setTag(targetVal);
            // The selection index is the length of the text just set, so it is in range; longer
            // values keep the default cursor.
            if (targetVal.length() <= 6) {
                text_mb.setSelection(targetVal.length());    //将光标移至字符串尾
            }

            text_name.setText(name);
            text_start_time.setText(startDate);
            text_end_time.setText(endDate);
            edit_txt.setText(description);

            Glide.with(mContext).load(new File(image)).centerCrop().into(image_top);
            // A non-empty path shows the replace prompt text_image_update_2 and hides the first
            // prompt and its icon; an empty path shows the first prompt but leaves image_update's
            // visibility as it was.
            if (!image.equalsIgnoreCase("")) {
                text_image_update_2.setVisibility(View.VISIBLE);
                text_image_update.setVisibility(View.GONE);
                image_update.setVisibility(View.GONE);
            } else {
                text_image_update_2.setVisibility(View.GONE);
                text_image_update.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for every clickable id bound by the view binder; tapping a radio resets the goal
     * to that type's default even if a custom value was picked.
     */
    @OnClick({R.id.rb_base_k_cal, R.id.rb_base_fh, R.id.image_top, R.id.text_save, R.id.text_join,
            R.id.text_start_time, R.id.text_end_time, R.id.text_mb, R.id.text_image_update, R.id.text_image_update_2,
            R.id.base_title_right_imageButton})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.rb_base_fh:
                targetVal = "400";
                text_mb.setText(targetVal);
                text_mb.setTag(targetVal);
                text_dw_right.setText(getString(R.string.activity_trimp_dw));
                break;
            case R.id.rb_base_k_cal:
                targetVal = "2000";
                text_mb.setText(targetVal);
                text_mb.setTag(targetVal);
                text_dw_right.setText("Kcal");
                break;

            case R.id.text_start_time:
                setBackgroundAlpha(0.8f);
                // The picker opens at the current time, not at the value already in the field.
                startTimePopupWindow.showAtLocation(text_start_time, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.text_end_time:
                setBackgroundAlpha(0.8f);
                endTimePopupWindow.showAtLocation(text_end_time, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.text_mb:
                setBackgroundAlpha(0.8f);
                // The list is swapped on each open so its rows match the checked type and the
                // index passed to the select listener refers to that list.
                mbOptionPw.setPicker(rb_base_k_cal.isChecked() ? kCalOptionsItems : FenOptionsItems);
                mbOptionPw.showAtLocation(text_mb, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.text_image_update:
                clickSelectPicture();
                break;
            case R.id.text_image_update_2:
                clickSelectPicture();
                break;
            case R.id.image_top:
                clickSelectPicture();
                break;

            case R.id.text_join:
                // Checks run in this order and only the first failure is shown: name, goal tag,
                // start, end, picture. This branch does not write the cache; the bean goes only to
                // the upload started from the share dialog.
                if (text_name.getText().toString().equalsIgnoreCase("")) {
                    ToastUtil.show(getString(R.string.create_exercise_show_log3));
                } else if (text_mb.getTag().toString().equalsIgnoreCase("")) {
                    ToastUtil.show(getString(R.string.create_exercise_show_log4));
                } else if (text_start_time.getText().toString().equalsIgnoreCase("")) {
                    ToastUtil.show(getString(R.string.create_exercise_show_log5));
                } else if (text_end_time.getText().toString().equalsIgnoreCase("")) {
                    ToastUtil.show(getString(R.string.create_exercise_show_log6));
                } else if (image.equalsIgnoreCase("")) {
                    ToastUtil.show(getString(R.string.create_exercise_show_log7));
                } else {
                    clubExerciseData.setName(text_name.getText().toString());
                    clubExerciseData.setTargetVal(text_mb.getText().toString());
                    clubExerciseData.setStartDate(text_start_time.getText().toString());
                    clubExerciseData.setEndDate(text_end_time.getText().toString());
                    clubExerciseData.setDescription(edit_txt.getText().toString());
                    clubExerciseData.setImage(image);
                    // "-1" marks the bean as a local draft; initView restores only beans whose id
                    // is non-null.
                    clubExerciseData.setActivityId("-1");
                    // "4" is the Kcal type and "5" the other, matching initViewData and the codes
                    // noted in initData.
                    if (rb_base_k_cal.isChecked()) {
                        clubExerciseData.setTargetType("4");
                    } else {
                        clubExerciseData.setTargetType("5");
                    }

                    // The upload starts only if the user presses the share dialog's end button.
                    showShare();
                }

                break;
            case R.id.text_save:
                if (text_name.getText().toString().equalsIgnoreCase("")) {
                    ToastUtil.show(getString(R.string.create_exercise_show_log3));
                } else if (text_mb.getTag().toString().equalsIgnoreCase("")) {
                    ToastUtil.show(getString(R.string.create_exercise_show_log4));
                } else if (text_start_time.getText().toString().equalsIgnoreCase("")) {
                    ToastUtil.show(getString(R.string.create_exercise_show_log5));
                } else if (text_end_time.getText().toString().equalsIgnoreCase("")) {
                    ToastUtil.show(getString(R.string.create_exercise_show_log6));
                } else if (image.equalsIgnoreCase("")) {
                    ToastUtil.show(getString(R.string.create_exercise_show_log7));
                } else {
                    clubExerciseData.setName(text_name.getText().toString());
                    clubExerciseData.setTargetVal(text_mb.getText().toString());
                    clubExerciseData.setStartDate(text_start_time.getText().toString());
                    clubExerciseData.setEndDate(text_end_time.getText().toString());
                    clubExerciseData.setDescription(edit_txt.getText().toString());
                    clubExerciseData.setImage(image);
                    clubExerciseData.setActivityId("-1");
                    // Left hours are zeroed only for the saved draft; the join branch leaves them
                    // as they were.
                    clubExerciseData.setStartLeftHours("0");
                    clubExerciseData.setEndLeftHours("0");
                    if (rb_base_k_cal.isChecked()) {
                        clubExerciseData.setTargetType("4");
                    } else {
                        clubExerciseData.setTargetType("5");
                    }
                    // Save stores the draft per user and notifies MY_EXERCISE_LIST listeners
                    // before closing.
                    TrainCacheData.saveExerciseDataCache(UserPrefHelperUtils.getInstance().getUserUid(), clubExerciseData);
                    App.getInstance().execCallBack(Config.MY_EXERCISE_LIST, "");
                    ToastUtil.show(this.getString(R.string.create_exercise_show_log8));
                    finish();
                }

                break;
            case R.id.base_title_right_imageButton:
                showDialogDel();
                break;
        }
    }

    /**
     * 删除
     */
    private void showDialogDel() {
        MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(this, 3);
        dialog.setTitleTxt(getString(R.string.club_create_del));
        dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {

            }

            @Override
            public void onConfirmBtnClick() {
                // Confirm wipes the cached draft and the state fields, notifies the list, then
                // reruns initViewData, which with targetType "" checks Kcal and leaves the goal
                // empty; clubExerciseData itself keeps its values.
                TrainCacheData.deleteExerciseData(UserPrefHelperUtils.getInstance().getUserUid());
                targetType = "";
                name = "";
                targetVal = "";
                startDate = "";
                endDate = "";
                description = "";
                image = "";

                App.getInstance().execCallBack(Config.MY_EXERCISE_LIST, "");
                initViewData();
            }
        });
        dialog.show();
    }

    private void showShare() {
        final ExerciseShowDialog dialog = new ExerciseShowDialog(mContext, 1);
        dialog.setDialogClickListener(new ExerciseShowDialog.OnUpdateDialogClickListener() {
            @Override
            public void onEndBtnClick() {
                // Ending the share dialog starts the upload; the begin button only closes it.
                dialog.dismiss();
                initData();
            }

            @Override
            public void onBeginBtnClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onKeyBack() {
        // Back closes the screen without saving the draft.
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            // Message code 2 starts the same upload as the share dialog's end button.
            case 2:
                initData();
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }


    private void initData() {
        // The dialog stays up until toClubCreateView or showErrorMsg dismisses it.
        progressDialog.show();
        // Values come from the bean filled by the join branch, not from the views, so the form
        // must be validated and copied first.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", clubExerciseData.getName());
        params.put("targetType", clubExerciseData.getTargetType()); //挑战目标类型：5分，4千卡
        params.put("targetVal", clubExerciseData.getTargetVal()); //目标值
        params.put("startDate", clubExerciseData.getStartDate()); //开始时间
        params.put("endDate", clubExerciseData.getEndDate()); //结束时间
        params.put("description", clubExerciseData.getDescription()); //描述
        // The picture is sent as a file from the cropped path in image, apart from the text
        // parameters.
        presenter.toClubCreateView(params, new File(image), trainService);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // An upload failure closes the spinner and shows the presenter's message; the cached draft
        // is left in place.
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /*****************************************************************/
    /*                         Other                                 */
    /*****************************************************************/
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole activity window: 0.8 while a picker is open, 1 once it
        // closes.
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /*****************************************************************/
    /*                         Callback                              */
    /*****************************************************************/

    @Override
    public void toClubCreateView(ClubCreateExerciseBean Bean) {
        // On success the draft is removed and the list notified before any navigation.
        progressDialog.dismiss();
        ToastUtil.show(this.getString(R.string.create_exercise_show_log9));
        TrainCacheData.deleteExerciseData(UserPrefHelperUtils.getInstance().getUserUid());
        App.getInstance().execCallBack(Config.MY_EXERCISE_LIST, "");
        // Only a non-null result moves on to the detail activity with the new activity id; with
        // null the screen stays open after the toast.
        if (Bean != null) {
            Intent intent = new Intent();
            intent.setClass(mContext, ClubCampDetailsActivity.class);
            intent.putExtra("data", Bean.getActivityId());
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void toClubSportRankingView(ClubSportRankingBean Bean) {

    }

    /**
     * Let the user pick a picture from the album or take a new one
     */
    private void clickSelectPicture() {
        // The chosen label is compared back against R.string.me_from_album, so any other choice
        // opens the camera.
        String[] strArray = {getString(R.string.me_from_album), getString(R.string.me_take_a_picture)};
        GlobalDialog.showListDialog(this, getString(R.string.me_pick_up_picture), strArray, true, new GlobalDialog.DialogItemClickListener() {
            @Override
            public void confirm(String result) {
                if (result.equalsIgnoreCase(getString(R.string.me_from_album))) {
                    Intent intent = new Intent();

                    // 开启Pictures画面Type设定为image
                    intent.setType("image/*");

                    // 使用Intent.ACTION_GET_CONTENT这个Action
                    intent.setAction(Intent.ACTION_GET_CONTENT);

                    intent.addCategory(Intent.CATEGORY_OPENABLE);

                    // The result returns to onActivityResult with TAKE_PHOTO_ALBUM and the image
                    // URI in data.
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.me_label_select_picture)), TAKE_PHOTO_ALBUM);
                } else {
                    camera();
                }
            }
        });

    }

    public void camera() {

        // The capture goes to a timestamped file under Config.CAMERA_IMG_PATH named IMG_ plus the
        // yyyyMMdd_HHmmss stamp and .jpg.
        File mediaStorageDir = new File(Config.CAMERA_IMG_PATH);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        Intent intent;
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mediaFile.getAbsolutePath());
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraUri = Uri.fromFile(mediaFile);
        }
        // The camera writes the full image to cameraUri and returns no URI, which is why
        // onActivityResult reads the field.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * Builds the same kind of timestamped file URI as camera(), but returns null when the folder
     * cannot be created.
     */
    protected Uri getOutputMediaFileUri() {
        File mediaStorageDir = new File(Config.CAMERA_IMG_PATH);

        Uri mediaUri = null;
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        mediaUri = Uri.fromFile(mediaFile);
        return mediaUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are routed; a cancelled pick or capture leaves image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    if (cameraUri != null) {
                        startCropActivity(cameraUri);
                    } else {

                        ToastUtil.show(getString(R.string.me_invalid_picture));

                    }
                    break;

                case TAKE_PHOTO_ALBUM:
                    Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        // Both sources go through UCrop, so image is set only once cropping
                        // succeeds.
                        startCropActivity(data.getData());
                    } else {

                        ToastUtil.show(getString(R.string.me_cannot_pick_this_picture));
                    }
                    break;
                case UCrop.REQUEST_CROP: // crop request
                    handleCropResult(data);
                    break;
            }
        }
        // Checked apart from RESULT_OK, since UCrop reports a failure through this result code.
        if (resultCode == UCrop.RESULT_ERROR) { // crop error result
            handleCropError(data);
        }
    }

    private void startCropActivity(Uri uri) {
        // Each crop writes to a new cache file named by the current milliseconds, so it never
        // overwrites the file from the previous crop.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "CropImage" + System.currentTimeMillis() + ".jpg")));
        // Output is capped at 600 by 600 pixels and saved as JPEG at quality 80.
        uCrop.withMaxResultSize(600, 600);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(80);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    private void handleCropResult(Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                // image becomes the local path of the crop; it is what the join check tests and
                // what initData uploads.
                image = resultUri.getPath();

                Glide.with(mContext).load("file://" + image).centerCrop().into(image_top);
                if (!image.equalsIgnoreCase("")) {
                    text_image_update_2.setVisibility(View.VISIBLE);
                    text_image_update.setVisibility(View.GONE);
                    image_update.setVisibility(View.GONE);
                } else {
                    text_image_update_2.setVisibility(View.GONE);
                    text_image_update.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(getString(R.string.me_unable_to_get_cut_picture));
        }
    }

    private void handleCropError(Intent result) {
        // Falls back to a fixed message when UCrop carries no error.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastUtil.show(cropError.getMessage());
        } else {
            ToastUtil.show("Unexpected error");
        }
    }

    /**
     * Returns the minutes from zDate to xDate, both read at minute precision: xDate 11:00 and
     * zDate 10:30 on the same day give 30, and swapped they give -30. Any parse failure returns 0,
     * which callers treat as not later.
     */
    private int getDayTrain(Date xDate, String zDate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int minutes = 0;
        try {
            String startTime = df.format(xDate);
            DateTime dt1 = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(zDate);
            DateTime dt2 = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(startTime);
            minutes = Minutes.minutesBetween(dt1, dt2).getMinutes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return minutes;
    }

    /**
     * Minutes from now until date, truncated toward zero, so it is positive only when date lies at
     * least one whole minute ahead; 0 on a parse error.
     */
    private int getMinTrain(String date) {
        int minutes = 0;
        try {
            DateTime dt1 = new DateTime();
            DateTime dt2 = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(date);
            minutes = Minutes.minutesBetween(dt1, dt2).getMinutes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return minutes;
    }

    //格式化
    private String getTime(Date startDateTime) {
        //            29 约30
        //            15 约30
        //            30 约30
        //            45 约60
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String endTimeDate = "";
        try {
            // A pick in the future is used as is and a past one is replaced by the current time;
            // the minute of that time then chooses the slot.
            String timeToString = formatter.format(startDateTime);
            DateTime dateTime = null;
            if (getMinTrain(timeToString) > 0) {
                dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(timeToString);
            } else {
                dateTime = new DateTime();
            }

            //判断时间
            int i = dateTime.getMinuteOfHour();


            // Minutes 0 to 14 round down to :00 unless that has passed, then :30; 15 to 44 go to
            // :30, with 30 to 44 moving to the next :00 if :30 has passed; 45 and up go to the
            // next :00. E.g. a past pick while now is 14:35 gives 14:30, which has passed, so
            // 15:00.
            if (i >= 0 && i < 15) {
                endTimeDate = dateTime.toString("yyyy-MM-dd HH") + ":00";
                if (getMinTrain(endTimeDate) <= 0) {
                    endTimeDate = dateTime.toString("yyyy-MM-dd HH") + ":30";
                }
            } else if (i >= 15 && i < 30) {
                endTimeDate = dateTime.toString("yyyy-MM-dd HH") + ":30";
            } else if (i >= 30 && i < 45) {
                endTimeDate = dateTime.toString("yyyy-MM-dd HH") + ":30";
                if (getMinTrain(endTimeDate) <= 0) {
                    endTimeDate = dateTime.plusHours(1).toString("yyyy-MM-dd HH") + ":00";
                }
            } else if (i >= 45) {
                // plusHours carries across midnight, so 23:50 becomes 00:00 of the next day.
                endTimeDate = dateTime.plusHours(1).toString("yyyy-MM-dd HH") + ":00";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the empty string is returned, which the callers put into the field as
            // an empty time.
            endTimeDate = "";
        }

        return endTimeDate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
