/*
 * Lets the user build a custom training course. Exercise items come back from
 * TrainCustomizedActivity into dataItem, which CustomAdapter shows in a drag-sortable list;
 * per-row group count, count and rest time are set through two picker dialogs. The name and
 * introduction are edited in child activities, and a cover image goes through camera or album,
 * crop and compression into picturePath. Every change to dataItem posts handler message 1, which
 * refreshes the list and recomputes totalTime. The right title button turns everything into one
 * JSON string and hands it, with picturePath, to the presenter; the presenter's success callback
 * opens the saved course and closes this screen.
 */
package cc.norvaria.mvp.view.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.CourseCustomSuccess;
import cc.norvaria.mvp.module.train.entity.CustomBean;
import cc.norvaria.mvp.presenter.train.CourseCustomPresenterImpl;
import cc.norvaria.mvp.view.train.adapter.CustomAdapter;
import cc.norvaria.mvp.view.train.view.CourseCustomView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ImageUtil;
import cc.norvaria.utils.ScreenUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.train.CustUtil;
import cc.norvaria.widget.analyze.sortview.DragSortController;
import cc.norvaria.widget.analyze.sortview.DragSortListView;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.OptionsDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.ucrop.UCrop;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseCustomActivity extends TrainBaseActivity implements View.OnClickListener, CourseCustomView {


    private static final String TAG = CourseCustomActivity.class.getSimpleName();
    /**
     * Request codes for the three child activities. They share one switch in onActivityResult with
     * the ImageUtil and UCrop codes, so all of them must stay distinct.
     */
    private static final int REQUEST_ACTION_CODE = 101;
    private static final int REQUEST_COURSE_NAME = 102;
    private static final int REQUEST_COURSE_INTRODUCE = 103;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.text_all_time)
    TextView textAllTime;
    @BindView(R.id.view_top)
    RelativeLayout viewTop;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.view_course_name)
    RelativeLayout viewCourseName;
    @BindView(R.id.tv_course_introduce)
    TextView tvCourseIntroduce;
    @BindView(R.id.view_course_introduce)
    RelativeLayout viewCourseIntroduce;
    @BindView(R.id.sortlistView)
    DragSortListView listView;
    @BindView(R.id.null_view)
    TextView nullView;
    @BindView(R.id.layout_course_add)
    FrameLayout layoutCourseAdd;


    private CustomAdapter adapter;
    /**
     * Total duration from CustUtil.getTrainTime, recomputed on handler messages 1 and 2 and sent
     * as totalTime on submit; it is only as fresh as the last such message.
     */
    private float totalTime = 0;
    /**
     * Backing list shared with CustomAdapter. It is final and changed in place, so the adapter
     * keeps seeing it and needs only notifyDataSetChanged.
     */
    private final ArrayList<CustomBean> dataItem = new ArrayList<>();
    /**
     * The row the pickers act on. showRestWindow and showGroupWindow set it before showing a
     * dialog, and the dialog listeners read it when an option is chosen.
     */
    private int selectPosition = 0;

    /**
     * Picker labels "1" to "20" and "1" to "120", filled once in initOptionsPopup; a picker index
     * i maps to the string of i + 1.
     */
    private final ArrayList<String> optionsItems = new ArrayList<>();
    private final ArrayList<String> optionsItemsNum = new ArrayList<>();
    private OptionsDialog groupWindow;
    private OptionsDialog restTimeWindow;

    /**
     * Target of the camera capture. It is kept until the result arrives because that result is
     * read from here rather than from the returned intent.
     */
    private Uri cameraUri;
    private String courseName = "";
    private String courseIntroduce = "";
    /**
     * Empty until a crop succeeds; then it holds the cropped file path, later replaced by the
     * compressed path when compressImgSuccess arrives.
     */
    private String picturePath = "";
    private ProgressDialog progressDialog;

    @Inject
    CourseCustomPresenterImpl presenter;

    @Inject
    TrainService trainService;


    @Override
    protected void initInject() {
        // Fills presenter and trainService. Both are null until this runs, so setPresenter relies
        // on it having run first.
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_course_custom;
    }

    @Override
    protected void setPresenter() {
        this.mPresenter = presenter;
        // Attaches this activity as the presenter's view so its results come back through the
        // CourseCustomView callbacks below.
        presenter.onBindView(this);
    }

    @Override
    protected void initView() {
        initTitleView();
        adapter = new CustomAdapter(this, dataItem);
        listView.setAdapter(adapter);
        // With the empty view set, nullView shows while dataItem is empty and the list shows
        // otherwise.
        listView.setEmptyView(nullView);

        DragSortController controller = CustUtil.buildController(listView);
        listView.setFloatViewManager(controller);
        listView.setOnTouchListener(controller);
        listView.setDragEnabled(true);
        // Drag results come back through onDrop and onRemove, which change dataItem and then post
        // message 1.
        listView.setDropListener(onDrop);
        listView.setRemoveListener(onRemove);
        initOptionsPopup();
    }

    private void initTitleView() {
        setTitle(getString(R.string.train_custom_title));
        getTitleCenterTextView().setTextColor(Color.parseColor("#FFFFFF"));
        getTitleLeftTextView().setVisibility(View.VISIBLE);
        getTitleLeftTextView().setText(getString(R.string.cancel));
        getTitleLeftTextView().setTextColor(Color.parseColor("#FFFFFF"));
        getTitleRightTextView().setVisibility(View.VISIBLE);
        getTitleRightTextView().setText(getString(R.string.login_register_end_finish));
        getTitleRightTextView().setTextColor(Color.parseColor("#FFFFFF"));
        titleView.setBackgroundColor(getResources().getColor(R.color.transparent));

        // The header takes 28.5% of the screen height, truncated to whole pixels: on a 1920-pixel
        // screen, 1920 * 0.285 = 547.2, which gives 547.
        int topHeight = (int) (ScreenUtils.getScreenHeight(App.getAppContext()) * 0.285);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, topHeight);
        viewTop.setLayoutParams(params);

        Typeface typeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        textAllTime.setTypeface(typeFaceYaHei);

        // Created once here and shown by comitData; hideProgress dismisses it when the presenter
        // finishes.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.train_cust));

    }

    private void initOptionsPopup() {
        groupWindow = new OptionsDialog(mContext);

        for (int i = 1; i <= 20; i++) {
            optionsItems.add("" + i);
        }

        for (int i = 1; i <= 120; i++) {
            optionsItemsNum.add("" + i);
        }

        // The group picker has two columns: group count from optionsItems and count from
        // optionsItemsNum. The rest picker below has one column over optionsItemsNum.
        groupWindow.setPickers(optionsItems, optionsItemsNum, false);
        groupWindow.setSelectOptions(30);
        groupWindow.setOnoptionsSelectListener(new OptionsDialog.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Picker indexes become labels: choosing indexes 2 and 9 gives tx "3" and txNum
                // "10".
                String tx = optionsItems.get(options1);
                String txNum = optionsItemsNum.get(option2);

                // unitQty is stored as JSON text, with the group count under key "2" and the count
                // under the row's custom type. With custom type 1 and the values above it becomes
                // {"2":"3","1":"10"}, and comitData later parses this text back into an object.
                JSONObject unitQty = new JSONObject();
                try {
                    unitQty.put("2", tx);
                    unitQty.put("" + dataItem.get(selectPosition).getCustomType(), txNum);
                    dataItem.get(selectPosition).setUnitQty(unitQty.toString());
                    dataItem.get(selectPosition).setCustomTypeNum(txNum);
                    dataItem.get(selectPosition).setCustomGroupNum(tx);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        restTimeWindow = new OptionsDialog(mContext);
        restTimeWindow.setPicker(optionsItemsNum);
        // Index 29 in optionsItemsNum is the label "30".
        restTimeWindow.setSelectOptions(29);
        restTimeWindow.setOnoptionsSelectListener(new OptionsDialog.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = optionsItemsNum.get(options1);
                dataItem.get(selectPosition).setRestTime(tx);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        });
    }

    private final DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {

        @Override
        public void drop(int from, int to) {
            // Nothing changes when a row is dropped where it started. Otherwise the row is taken
            // out and reinserted: in [A, B, C], a move from 0 to 2 removes A to leave [B, C], then
            // adds it at index 2, giving [B, C, A].
            if (from != to) {
                CustomBean item = dataItem.remove(from);
                dataItem.add(to, item);
                mHandler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Message 1 refreshes the rows and recomputes the total.
     */
    private final DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {

        @Override
        public void remove(int which) {
            dataItem.remove(which);
            mHandler.sendEmptyMessage(1);
        }
    };

    @OnClick({R.id.base_title_left_textView, R.id.base_title_right_textView, R.id.tv_upload,
            R.id.view_course_name, R.id.view_course_introduce, R.id.layout_course_add})

    @Override
    protected void onClickView(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.base_title_left_textView:
                finish();
                break;
            // comitData refuses an empty list and otherwise sends the course to the presenter.
            case R.id.base_title_right_textView:
                comitData();
                break;
            case R.id.layout_course_add:
                intent = new Intent();
                intent.setClass(App.getAppContext(), TrainCustomizedActivity.class);
                // The picked exercises return in onActivityResult under REQUEST_ACTION_CODE and
                // are appended to dataItem.
                startActivityForResult(intent, REQUEST_ACTION_CODE);
                break;
            case R.id.tv_upload:
                showUploadPhotoWindow();
                break;
            case R.id.view_course_name://课程名称
                intent = new Intent();
                intent.setClass(App.getAppContext(), CourseNameActivity.class);
                // The current value goes out under the same extra key that onActivityResult reads
                // the edited value from.
                intent.putExtra("courseName", courseName);
                startActivityForResult(intent, REQUEST_COURSE_NAME);
                break;
            case R.id.view_course_introduce://课程简介
                intent = new Intent();
                intent.setClass(App.getAppContext(), CourseIntroduceActivity.class);
                intent.putExtra("courseIntroduce", courseIntroduce);
                startActivityForResult(intent, REQUEST_COURSE_INTRODUCE);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1004 needs RESULT_OK but may have null data. Its branch reads only
        // cameraUri, never data. Every other request needs RESULT_OK and a non-null data.
        if (resultCode == Activity.RESULT_OK && (ImageUtil.REQUEST_CAMERA == requestCode || data != null)) {
            switch (requestCode) {
                case REQUEST_ACTION_CODE:
                    // Only a non-null serializable list is appended. New rows go after the
                    // existing ones, so the earlier order and settings are kept.
                    if (data.getSerializableExtra("data") != null) {
                        ArrayList<CustomBean> dataStr = (ArrayList<CustomBean>) data.getSerializableExtra("data");
                        dataItem.addAll(dataStr);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                    break;
                case REQUEST_COURSE_NAME:
                    // The field takes whatever comes back; the label is updated only when that
                    // text is non-empty.
                    courseName = data.getStringExtra("courseName");
                    if (!TextUtils.isEmpty(courseName)) {
                        tvCourseName.setText(courseName);
                    }
                    break;
                case REQUEST_COURSE_INTRODUCE:
                    courseIntroduce = data.getStringExtra("courseIntroduce");
                    if (!TextUtils.isEmpty(courseIntroduce)) {
                        tvCourseIntroduce.setText(courseIntroduce);
                    }
                    break;
                case ImageUtil.REQUEST_CAMERA://拍照
                    // cameraUri was stored when the camera was opened in showUploadPhotoWindow;
                    // without it there is nothing to crop.
                    if (null != cameraUri) {
                        ImageUtil.startCropActivity(cameraUri, this);
                    } else {
                        ToastUtil.showToast(getString(R.string.me_invalid_picture));
                    }
                    break;
                case ImageUtil.REQUEST_ALBUM://选图
                    Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        ImageUtil.startCropActivity(data.getData(), this);
                    } else {
                        ToastUtil.showToast(getString(R.string.me_invalid_picture));
                    }
                    break;
                case UCrop.REQUEST_CROP://裁剪完成，获取图片的路径并显示
                    handleCropResult(data);
                    break;
                default:
                    break;
            }
        }
    }

    private void showUploadPhotoWindow() {
        GlobalDialog.showBlankListDialog(this,
                getString(R.string.analyze_base_title),
                new String[]{getString(R.string.analyze_take_photo),
                        getString(R.string.analyze_choose_photo)},
                true,
                new GlobalDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        // The chosen label is compared with the take-photo string; any other
                        // choice, including the album entry, opens the photo chooser.
                        if (result.equalsIgnoreCase(getString(R.string.analyze_take_photo))) {
                            //拍照上传图片
                            cameraUri = ImageUtil.openCamera(CourseCustomActivity.this);
                        } else {
                            //相册上传图片
                            ImageUtil.choosePhoto(CourseCustomActivity.this);
                        }
                    }
                });
    }


    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                adapter.notifyDataSetChanged();
                totalTime = CustUtil.getTrainTime(dataItem);
                textAllTime.setText(CustUtil.getDateTime(totalTime));
                break;
            // Message 2 only recomputes the total and leaves the rows as they are.
            case 2:
                totalTime = CustUtil.getTrainTime(dataItem);
                textAllTime.setText(CustUtil.getDateTime(totalTime));
                break;
        }
    }

    private void comitData() {

        // An empty list only shows a hint: nothing is sent and the progress dialog stays hidden.
        if (dataItem.size() <= 0) {
            ToastUtil.show(getString(R.string.train_custom_txt));
        } else {
            // The request body is {"tplItem":[{"stuffId","restTime","unitQty"}, ...], "totalTime",
            // "templateName", "description"}, with rows in their current dragged order.
            JSONObject jsonData = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < dataItem.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("stuffId", dataItem.get(i).getStuffId());
                    jsonObject.put("restTime", dataItem.get(i).getRestTime());
                    // unitQty is held as text in CustomBean and parsed back here so it is sent as
                    // a nested object rather than a quoted string.
                    jsonObject.put("unitQty", new JSONObject(dataItem.get(i).getUnitQty()));
                    jsonArray.put(jsonObject);
                }
                jsonData.put("tplItem", jsonArray);
                jsonData.put("totalTime", totalTime);
                jsonData.put("templateName", courseName);
                jsonData.put("description", courseIntroduce);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("====jsonData: " + jsonData.toString());
            // The whole body travels as one string under the key "jsonData"; picturePath goes
            // alongside it and is empty if no image was cropped.
            HashMap<String, String> params = new HashMap<>();
            params.put("jsonData", jsonData.toString());
            progressDialog.show();
            presenter.toCourseCustomData(params, picturePath, trainService);
        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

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

    @Override
    public void toCourseCustomView(CourseCustomSuccess userBean) {
        //课程模板保存成功
        if (userBean != null) {
            String templateId = userBean.getTemplateId();
            Intent intent = new Intent();
            intent.setClass(App.getAppContext(), CourseDetailsActivity.class);
            intent.putExtra("templateId", templateId);
            startActivity(intent);
        }
        //通知页面刷新
        App.getInstance().execCallBack(Config.DATA_BACK_CUSTOM_LIST, "refresh");
        finish();
    }


    private void handleCropResult(Intent result) {
        //裁剪图片返回的uri
        final Uri resultUri = UCrop.getOutput(result);
        if (null != resultUri) {
            try {
                // Glide shows the crop in the header at once, while the stored path is later
                // swapped for the compressed one by compressImgSuccess.
                Glide.with(App.getAppContext())
                        .load(resultUri)
                        .centerCrop()
                        .into(imgTop);
                // Set before compression starts, so a submit made before compressImgSuccess
                // arrives sends the uncompressed crop.
                picturePath = resultUri.getPath();
                presenter.compressIMG(resultUri.getPath());
                System.out.println("=====resultUri.getPath(): " + resultUri.getPath());
            } catch (Exception ex) {
                ToastUtil.showToast(getString(R.string.me_unable_to_get_cut_picture));
            }
        } else {
            ToastUtil.showToast(getString(R.string.me_unable_to_get_cut_picture));
        }
    }

    @Override
    public void compressImgSuccess(String picturePath) {
        // 压缩图片后返回的路径
        this.picturePath = picturePath;
        System.out.println("====compressPath: " + picturePath);
    }

    /**
     * position must be a valid index into dataItem when an option is picked, because the picker
     * listeners index dataItem with it.
     */
    public void showRestWindow(int position) {
        selectPosition = position;
        restTimeWindow.show();
    }

    public void showGroupWindow(int position) {
        selectPosition = position;
        groupWindow.show();
    }

    @Override
    public void toEditCourseCustomView(CourseCustomSuccess data) {

    }

}
