/*
 * Shows a shareable summary card for a finished workout and lets the user share it as an image or
 * replace its background photo. The start helpers pack the workout values and a record list into
 * the Intent. initView reads them back, sets the background by trainType and fills the text views.
 * 200 ms later it measures the list area to decide how many records fit, then binds one of two
 * adapters. A share click captures frame_layout as a PNG through mHandler and onHandle and passes
 * its path to ShareInfo, while the photo button goes through gallery or camera, then UCrop, and
 * the cropped file replaces image_bg.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.analyze.config.ShareInfo;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainItem;
import cc.norvaria.mvp.presenter.train.TrainSportPresenterImpl;
import cc.norvaria.mvp.view.train.view.TrainSportView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.BitmapUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.ucrop.UCrop;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class TrainSportShareActivity extends TrainBaseActivity implements View.OnClickListener, TrainSportView {
    // 运动课程分享
    @Inject
    TrainSportPresenterImpl trainSportPresenter;

    @Inject
    TrainService trainService;

    /**
     * Screen size from the default display, filled in initView and used as the upper bound of the
     * crop output size.
     */
    public int PHONE_WIDTH = 0;
    public int PHONE_HEIGHT = 0;

    /**
     * Chooses the background drawable in initTrainType and the record list type in initData. It is
     * read from the Intent with 4 as the default.
     */
    public int trainType = 0;

    private String name;
    private String shareImageUrl;
    private String kCal;
    private String heartAvg;
    private String trainDate;
    private String sportTime;

    @BindView(R.id.text_kcal)
    TextView textKcal;//热量

    @BindView(R.id.text_kcal_dw)
    TextView text_kcal_dw;//大卡

    @BindView(R.id.text_kcal_content)
    TextView text_kcal_content;//消耗

    @BindView(R.id.text_heart)
    TextView text_heart;//心跳

    @BindView(R.id.text_avg_txt)
    TextView text_avg_txt;//心跳

    @BindView(R.id.text_time)
    TextView textTime; //时间

    @BindView(R.id.text_date_txt)
    TextView text_date_txt;//时长

    @BindView(R.id.text_date)
    TextView text_date;//时长

    @BindView(R.id.text_name)
    TextView text_name;

    @BindView(R.id.text_template_name)
    TextView text_template_name;//模板名称

    @BindView(R.id.image_bg)
    ImageView image_bg;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;//记录

    @BindView(R.id.civ_user_head)
    CircleImageView civ_user_head;

    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;

    @BindView(R.id.linear_recycler_view)
    LinearLayout linear_recycler_view;

    private MyRecyclerAdapter myAdapter;
    private VideoLogAdapter videoAdapter;
    /**
     * Only one of these two lists is filled, chosen by trainType in initData. Each holds only the
     * records that fit the measured list height.
     */
    private ArrayList<LogOrderBean> personalLogList = new ArrayList<LogOrderBean>();//组动作
    private ArrayList<TrainItem> videoLogList = new ArrayList<TrainItem>();//课程动作

    /**
     * Request codes matched in onActivityResult. They must differ from each other and from
     * UCrop.REQUEST_CROP.
     */
    private final static int TAKE_PICTURE = 520;
    private final static int TAKE_PHOTO_ALBUM = 521;
    /**
     * Set in camera before the capture intent starts and read back in onActivityResult. The code
     * relies on this field, not on the result Intent, for the photo location.
     */
    private Uri cameraUri;
    private String picturePath;
    private ProgressDialog progressDialog;

    /**
     * Points to one fixed file in the cache directory, so each crop overwrites the previous one.
     */
    private Uri mDestinationUri;//裁剪后的图片 用来存储的Uri
    /**
     * Height of linear_recycler_view in pixels, stored by mRunnable and used to cap how many
     * records are shown.
     */
    private int linear_height = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_sport_share;
    }

    /**
     * The caller must pass TrainItem records when trainType is 1, 2, 5 or 9, because initData
     * casts recordList according to trainType. Any trainType other than 1, 2, 5, 9, 10 or 11 shows
     * no records.
     */
    public static void startTrainSportShareActivity(
            Context context,
            String name,
            String shareImageUrl,
            String kCal,
            String heartAvg,
            String trainDate,
            String sportTime,
            int trainType,
            ArrayList<TrainItem> recordList) {
        Intent intent = new Intent();
        intent.setClass(context, TrainSportShareActivity.class);
        intent.putExtra("trainType", trainType);
        intent.putExtra("name", name);
        intent.putExtra("shareImage", shareImageUrl);
        intent.putExtra("kCal", kCal);
        intent.putExtra("heartAvg", heartAvg);
        intent.putExtra("trainDate", trainDate);
        intent.putExtra("recordList", recordList);
        intent.putExtra("sportTime", sportTime);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as startTrainSportShareActivity but carries LogOrderBean records, which
     * initData expects for trainType 10 and 11. The argument order here puts trainDate before
     * heartAvg, the reverse of the other helper.
     */
    public static void startPersonalSportShareActivity(
            Context context,
            String name,
            String shareImageUrl,
            String kCal,
            String trainDate,
            String heartAvg,
            String sportTime,
            int trainType,
            ArrayList<LogOrderBean> recordList) {
        Intent intent = new Intent();
        intent.setClass(context, TrainSportShareActivity.class);
        intent.putExtra("trainType", trainType);
        intent.putExtra("name", name);
        intent.putExtra("heartAvg", heartAvg);
        intent.putExtra("shareImage", shareImageUrl);
        intent.putExtra("kCal", kCal);
        intent.putExtra("trainDate", trainDate);
        intent.putExtra("recordList", recordList);
        intent.putExtra("sportTime", sportTime);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setAllowFullScreenBaseView(titleView);
        trainSportPresenter.onBindView(this);
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        PHONE_WIDTH = wm.getDefaultDisplay().getWidth();
        PHONE_HEIGHT = wm.getDefaultDisplay().getHeight();
        // The crop destination is fixed here so that startCropActivity can hand it to UCrop.
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "CropImage.jpg"));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));
        // A missing extra yields 4, which initTrainType maps to the free-training background and
        // initData maps to no records.
        trainType = getIntent().getIntExtra("trainType", 4);
        name = getIntent().getStringExtra("name");
        shareImageUrl = getIntent().getStringExtra("shareImage");
        kCal = getIntent().getStringExtra("kCal");
        trainDate = getIntent().getStringExtra("trainDate");
        heartAvg = getIntent().getStringExtra("heartAvg");
        sportTime = getIntent().getStringExtra("sportTime");
        // initTrainType must run after shareImageUrl is read, because it loads that URL into
        // image_bg.
        initTrainType(trainType);
        setView(); //设置数据
        // Deferred so that layout has measured linear_recycler_view. Read at this point,
        // getMeasuredHeight would still return 0 and no rows would fit.
        mHandler.postDelayed(mRunnable, 200); //延迟200ms  初始化数据
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            linear_height = linear_recycler_view.getMeasuredHeight();
            // initData depends on linear_height, so it is set on the line before.
            initData();
        }
    };

    /**
     * Fills the card texts. An exception anywhere inside is printed and skips the steps after it,
     * so an early failure leaves later views unset.
     */
    private void setView() {
        setFont();
        try {
            if (trainDate != null) {
                // Each '-' in the date string becomes '.', and a null date shows as empty text.
                textTime.setText(trainDate.replaceAll("-", "."));
            } else {
                textTime.setText("");
            }
            // A null or empty name falls back to the free-training title resource. The result is
            // shown wrapped in '#' on both sides.
            if (TextUtils.isEmpty(name)) {
                name = getResources().getString(R.string.train_free_title);
            }
            text_name.setText(UIutils.getPhoneTxt(UserPrefHelperUtils.getInstance().getUserName()));//user name
            text_template_name.setText("#" + name + "#");
            try {
                // An empty sportTime means 0. A parse failure is caught by this inner try, so only
                // the duration text is skipped and the calorie section still runs.
                Float dataTime = 0f;
                if (!sportTime.equalsIgnoreCase("")) {
                    dataTime = Float.parseFloat(sportTime);
                }
                text_date.setText(UIutils.getSportTime(dataTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Calories that are null, empty, "0" or "0.00" hide the calorie and average heart rate
            // views together. Any other value shows all of them, with heartAvg set as given.
            if (kCal == null || kCal.equalsIgnoreCase("0") || kCal.equalsIgnoreCase("0.00") || kCal.equalsIgnoreCase("")) {
                text_avg_txt.setVisibility(View.GONE);
                text_heart.setVisibility(View.GONE);
                text_kcal_dw.setVisibility(View.GONE);
                textKcal.setVisibility(View.GONE);
                text_kcal_content.setVisibility(View.GONE);
            } else {
                textKcal.setVisibility(View.VISIBLE);
                text_kcal_dw.setVisibility(View.VISIBLE);
                text_kcal_content.setVisibility(View.VISIBLE);
                text_avg_txt.setVisibility(View.VISIBLE);
                textKcal.setText(UIutils.getPlaceholderString(kCal));
                text_heart.setVisibility(View.VISIBLE);
                text_heart.setText(heartAvg);
                text_avg_txt.setText(getString(R.string.train_report_heart_avg_txt));
            }
            // The avatar is loaded here and again at the end of initData.
            Glide.with(mContext).load(UserPrefHelperUtils.getInstance().getUserHeadUrl()).asBitmap().centerCrop().into(civ_user_head);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Picks the record type and row cap from trainType and linear_height, then copies at most that
     * many records into the matching list and sets its adapter. Types outside 1, 2, 5, 9, 10 and
     * 11 leave the RecyclerView with no adapter.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        try {
            switch (trainType) {
                case 1://课程
                case 2://自定义课程
                case 5://自由训练
                case 9://自由预约
                    ArrayList<TrainItem> list = (ArrayList<TrainItem>) getIntent().getSerializableExtra("recordList");
                    Float listHeight = getResources().getDimension(R.dimen.bp_px_25);
                    // The row cap is the measured height minus 16, divided by the bp_px_25
                    // dimension and truncated. For example, a height of 316 with a dimension of 25
                    // gives (316-16)/25 = 12 rows.
                    int numIndex = (int) ((linear_height - 16) / listHeight);
                    for (int i = 0; i < list.size(); i++) {
                        // Only items whose status is "1" are kept, but i counts every item, so
                        // skipped items still use up slots. With a cap of 12, an item at index 12
                        // or later is never shown.
                        if (list.get(i).getStatus().equalsIgnoreCase("1")) {
                            if (i < numIndex) {
                                videoLogList.add(list.get(i));
                            }
                        }
                    }
                    videoAdapter = new VideoLogAdapter(mContext, R.layout.frag_item_train_share, videoLogList);
                    mRecyclerView.setAdapter(videoAdapter);
                    break;
                case 10://预约课程
                    ArrayList<LogOrderBean> sublist = (ArrayList<LogOrderBean>) getIntent().getSerializableExtra("recordList");
                    Float listHeights = getResources().getDimension(R.dimen.bp_px_25);
                    int numIndexs = (int) ((linear_height - 16) / listHeights);
                    for (int i = 0; i < sublist.size(); i++) {
                        // Keeps the first numIndexs entries in their original order, with no
                        // status filter.
                        if (i < numIndexs) {
                            personalLogList.add(sublist.get(i));
                        }
                    }
                    myAdapter = new MyRecyclerAdapter(mContext, R.layout.frag_item_train_share, personalLogList);
                    mRecyclerView.setAdapter(myAdapter);
                    break;
                // Works the same as case 10, only with separate local variables.
                case 11://预约自由
                    ArrayList<LogOrderBean> list2 = (ArrayList<LogOrderBean>) getIntent().getSerializableExtra("recordList");
                    Float listHeight2 = getResources().getDimension(R.dimen.bp_px_25);
                    int numIndex2 = (int) ((linear_height - 16) / listHeight2);
                    for (int i = 0; i < list2.size(); i++) {
                        if (i < numIndex2) {
                            personalLogList.add(list2.get(i));
                        }
                    }
                    myAdapter = new MyRecyclerAdapter(mContext, R.layout.frag_item_train_share, personalLogList);
                    mRecyclerView.setAdapter(myAdapter);
                    break;
            }
            Glide.with(mContext).load(UserPrefHelperUtils.getInstance().getUserHeadUrl()).asBitmap().centerCrop().into(civ_user_head);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the asset font to the three numeric views.
     */
    private void setFont() {
        Typeface TypeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        text_heart.setTypeface(TypeFaceYaHei);
        textKcal.setTypeface(TypeFaceYaHei);
        text_date.setTypeface(TypeFaceYaHei);
    }

    @OnClick({R.id.linear_share, R.id.linear_update_img})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.linear_share://分享
                // The dialog shows first, and the capture runs about 400 ms later as message 1 on
                // mHandler. onHandle handles that message and also dismisses the dialog. mHandler
                // is null-checked both when posting and when the delay fires.
                progressDialog.show();
                if (mHandler != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    }, 400);
                }
                break;
            case R.id.linear_update_img://上传照片
                clickSelectPicture();
                break;
        }
    }

    /**
     * A count of zero yields a fixed word in place of a number, and the adapters pair it with an
     * empty unit.
     */
    private String getQtyText(int qty) {
        if (qty == 0) {
            return "力竭";
        } else {
            return qty + "";
        }
    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1://截屏
                // The drawing cache must be enabled before getDrawingCache returns the rendered
                // frame_layout. The bitmap belongs to that cache, so it is written to
                // sport_share.png before destroyDrawingCache frees it.
                frame_layout.setDrawingCacheEnabled(true);
                Bitmap tBitmap = frame_layout.getDrawingCache();
                // The title is the course string followed by the current time in whole seconds.
                // For example, 1700000000123 ms gives 1700000000.
                showShare(getString(R.string.train_sport_body_course1) + System.currentTimeMillis() / 1000, name,
                        getFileBitmap(tBitmap, "sport_share.png").getAbsolutePath(), "", mContext);
                frame_layout.destroyDrawingCache();//销毁缓存
                progressDialog.dismiss();
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = trainSportPresenter;
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toTrainSubmit(TrainBean userBean) {

    }

    /**
     * Rows for LogOrderBean records, used for trainType 10 and 11.
     */
    class MyRecyclerAdapter extends BaseRecyclerAdapter<LogOrderBean> {

        public MyRecyclerAdapter(Context context, int itemLayoutId, ArrayList<LogOrderBean> data) {
            super(context, itemLayoutId, data);
        }

        @Override
        public int getItemCount() {
            return isEmpty() ? 0 : mDatas.size();
        }

        @Override
        public void convert(BaseRecyclerHolder holder, LogOrderBean data, int position) {
            Typeface TypeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
            TextView text_group = holder.getView(R.id.text_group_num);
            text_group.setTypeface(TypeFaceYaHei);
            holder.setText(R.id.text_name, data.getStuffName());
            // Sums qty over every field unit of every group whose unit id is 1, 5 or 6. type and
            // the unit label come from the last such unit seen, so mixed units add into one total
            // under one label. For example, groups with 10 and 12 of unit 1 show 22.
            int group = data.getGroups().size();
            int type = 0;//次数
            Double qtyNum = 0.0;
            String qtyDw = "";
            for (int i = 0; i < group; i++) {
                for (int k = 0; k < data.getGroups().get(i).getFieldUnit().size(); k++) {
                    //循环单位item
                    int UnitId = Integer.valueOf(data.getGroups().get(i).getFieldUnit().get(k).getUnitId());
                    // Integer.valueOf and Double.valueOf throw on non-numeric text, and that
                    // exception propagates out of convert.
                    Double qty = Double.valueOf(data.getGroups().get(i).getFieldUnit().get(k).getQty());
                    switch (UnitId) {
                        case 1://次数
                            type = 1;
                            qtyNum += qty;
                            qtyDw = getString(R.string.train_sport_order);
                            break;
                        case 5://分钟
                            type = 5;
                            qtyNum += qty;
                            qtyDw = getString(R.string.train_sport_min);
                            break;
                        case 6://秒
                            type = 6;
                            qtyNum += qty;
                            qtyDw = getString(R.string.train_sport_second);
                            break;
                    }
                }
            }
            // For counts, the total passes through getQtyText, so 0 shows the fixed word with no
            // unit. For minutes and seconds the total is truncated, so 0.0 shows "0" and 2.5 shows
            // "2".
            if (type == 1) {
                int qty = (int) (qtyNum * 1.0);
                holder.setText(R.id.text_group_num, getQtyText(qty));
                if (qty == 0) {
                    holder.setText(R.id.text_group_num_dw, "");
                } else {
                    holder.setText(R.id.text_group_num_dw, qtyDw);
                }

            } else {
                holder.setText(R.id.text_group_num, (int) (qtyNum * 1.0) + "");
                holder.setText(R.id.text_group_num_dw, qtyDw);
            }
        }
    }

    /**
     * Rows for TrainItem records, used for trainType 1, 2, 5 and 9. Their units may include a
     * group count.
     */
    class VideoLogAdapter extends BaseRecyclerAdapter<TrainItem> {

        public VideoLogAdapter(Context context, int itemLayoutId, ArrayList<TrainItem> data) {
            super(context, itemLayoutId, data);
        }

        @Override
        public int getItemCount() {
            return isEmpty() ? 0 : mDatas.size();
        }

        @Override
        public void convert(BaseRecyclerHolder holder, TrainItem data, int position) {
            Typeface TypeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
            TextView text_group = holder.getView(R.id.text_group_num);
            text_group.setTypeface(TypeFaceYaHei);
            holder.setText(R.id.text_name, data.getStuffName());
            int type = 0;//次数
            Double qtyNum = 0.0;
            // A multiplier set by unit 2 that stays 1 when that unit is absent. With unit 1 qty 12
            // and unit 2 qty 3, the row shows 36.
            Double qtyGroup = 1.0;
            String qtyDw = "";
            for (int i = 0; i < data.getFieldUnit().size(); i++) {
                //循环单位item
                int UnitId = Integer.valueOf(data.getFieldUnit().get(i).getUnitId());
                Double qty = Double.valueOf(data.getFieldUnit().get(i).getQty());
                switch (UnitId) {
                    case 1://次数
                        type = 1;
                        qtyNum += qty;
                        qtyDw = getString(R.string.train_sport_order);
                        break;
                    case 2://组数
                        qtyGroup = qty;
                        break;
                    case 5://分钟
                        type = 5;
                        qtyNum += qty;
                        qtyDw = getString(R.string.train_sport_min);
                        break;
                    case 6://秒
                        type = 6;
                        qtyNum += qty;
                        qtyDw = getString(R.string.train_sport_second);
                        break;
                }
            }
            // Uses the same display rule as MyRecyclerAdapter, applied to qtyGroup * qtyNum
            // truncated to an int.
            if (type == 1) {
                int qty = (int) (qtyGroup * qtyNum);
                holder.setText(R.id.text_group_num, getQtyText(qty));
                if (qty == 0) {
                    holder.setText(R.id.text_group_num_dw, "");
                } else {
                    holder.setText(R.id.text_group_num_dw, qtyDw);
                }

            } else {
                holder.setText(R.id.text_group_num, (int) (qtyGroup * qtyNum) + "");
                holder.setText(R.id.text_group_num_dw, qtyDw);
            }
        }
    }

    //默认课程背景  1.课程，2.自定义课程，3团课，4私教课，5自由训练.
    private void initTrainType(int type) {
        // This fallback drawable is also used for any type other than 1, 3, 4 and 5, whatever the
        // gender.
        int drawableRes = R.drawable.man_free_share;
        // A gender value of "1" selects the man_* drawables, and any other value selects the
        // female_* ones.
        boolean male = UserPrefHelperUtils.getInstance().getUserGender().equals("1");
        switch (type) {
            case 1://课程
                drawableRes = male ? R.drawable.man_course_share : R.drawable.female_course_share;
                break;
            case 3://团课
                drawableRes = male ? R.drawable.man_team_share : R.drawable.female_team_share;
                break;
            case 4://私教课
                drawableRes = male ? R.drawable.man_free_share : R.drawable.female_free_share;
                break;
            case 5://自由训练
                drawableRes = male ? R.drawable.man_free_share : R.drawable.female_free_share;
                break;
            default:
                break;
        }
        // The drawable is only the placeholder while loading, so shareImageUrl replaces it once it
        // loads.
        Glide.with(mContext).load(shareImageUrl).asBitmap().placeholder(drawableRes).centerCrop().into(image_bg);
    }

    // 分享sdk 使用 分享
    public void showShare(String title, String content, String ImageUrl, String Url, Context mContext) {
        // Forwards the title, the content and the local image path to ShareInfo.showSharePic.
        ShareInfo.showSharePic(title, content, ImageUrl);
    }

    private void clickSelectPicture() {
        // The choice is matched by comparing the returned text with the gallery label. Any other
        // result, including the camera label, opens the camera.
        GlobalDialog.showListDialog(this, getString(R.string.train_share_photo),
                new String[]{getString(R.string.train_share_photo_xz), getString(R.string.train_share_photo_pz)},
                true, new GlobalDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        if (result.equalsIgnoreCase(getString(R.string.train_share_photo_xz))) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for an image that can
                            // be opened as a stream. The result comes back under TAKE_PHOTO_ALBUM.
                            TrainSportShareActivity.this.startActivityForResult(Intent.createChooser(intent, getString(R.string.train_share_photo)), TAKE_PHOTO_ALBUM);
                        } else {
                            camera();
                        }
                    }
                });
    }

    public void camera() {
        // 通过 拍照 或者相册 获取图片
        File mediaStorageDir = new File(Config.CAMERA_IMG_PATH);  //获得保存照片的目录  路径   已有定义
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The file name uses a timestamp with one-second resolution, so two captures in the same
        // second target the same name.
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");   //Uri返回 相机拍照 之后的照片
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mediaFile.getAbsolutePath());
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraUri = Uri.fromFile(mediaFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);  //指定图片输出地址 用Uri保存
        startActivityForResult(intent, TAKE_PICTURE);    //最后一个参数是请求码
    }

    /**
     * Builds the same timestamped path as camera and returns it as a file Uri, or returns null
     * when the directory cannot be created.
     */
    protected Uri getOutputMediaFileUri() {
        File mediaStorageDir = new File(Config.CAMERA_IMG_PATH);
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        return Uri.fromFile(mediaFile);
    }

    /**
     * Writes the bitmap as a PNG to CAMERA_IMG_PATH/FileName, replacing any old file, and returns
     * the File in every case. If the stream cannot be opened or the write fails, the returned file
     * may not exist.
     */
    public static File getFileBitmap(Bitmap bitmap, String FileName) {
        File Files = new File(Config.CAMERA_IMG_PATH);
        if (!Files.exists()) {
            Files.mkdirs();
        }
        File file = new File(Config.CAMERA_IMG_PATH, FileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(Config.CAMERA_IMG_PATH + "/" + FileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (out != null) {
            try {
                // PNG is lossless, so the quality argument of 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();
            } catch (IOException e) {
            }
        }
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Album, camera and crop results are handled only on RESULT_OK. UCrop.RESULT_ERROR is a
        // separate result code, so it is checked below.
        if (resultCode == RESULT_OK) {
            // 进入裁剪 操作
            if (requestCode == TAKE_PHOTO_ALBUM) {
                // For the album, the chosen image Uri comes from the result Intent, while the
                // camera path uses the stored cameraUri.
                Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    startCropActivity(data.getData());
                } else {
                    ToastUtil.show("无法选择该图片");
                }
            } else if (requestCode == TAKE_PICTURE) { //拍照
                if (cameraUri != null) {
                    startCropActivity(cameraUri);
                } else {
                    ToastUtil.show("无效的照片");
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    private int getW() {
        return PHONE_WIDTH;
    }

    private int getH() {
        return PHONE_HEIGHT;
    }


    /**
     * Copies the cropped output through BitmapUtils.saveCroppedToFile and shows it as the new
     * background. If saving throws, picturePath keeps its earlier value and that path is loaded.
     */
    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);// 从这个Output中得到回调 得到 裁剪好的URI
        if (resultUri != null) {
            try {
                File cropFile = BitmapUtils.saveCroppedToFile(resultUri);
                picturePath = cropFile.getAbsolutePath();
            } catch (Exception e) {
            }
            Glide.with(this).load("file://" + picturePath).asBitmap().centerCrop().into(image_bg);
        } else {
            ToastUtil.show("无法拿到剪切后的图片");
        }
    }

    /**
     * Shows the crop error's message, or a fixed text when UCrop supplies no Throwable.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastUtil.show(cropError.getMessage());
        } else {
            ToastUtil.show("Unexpected error");
        }
    }

    // 编辑 图片
    private void startCropActivity(Uri uri) {
        // Crops uri into mDestinationUri, capped at the screen size from initView and saved as
        // JPEG at quality 80. The result returns to onActivityResult with UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, mDestinationUri);//裁剪后的图片 用来存储的Uri
        uCrop.withMaxResultSize(getW(), getH()); // 设置 最大的宽、高
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(80); // 设置裁剪后的图片 质量
        uCrop.withOptions(options);    // 传options 给UCrop 配置
        uCrop.start(TrainSportShareActivity.this);
    }

}
