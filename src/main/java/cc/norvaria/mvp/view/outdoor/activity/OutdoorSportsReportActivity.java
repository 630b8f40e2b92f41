/*
 * Shows the result of a finished outdoor sport as four tabs (path, info, pace and chart) and
 * builds a shareable picture of it. initView reads the result from the CacheRef singleton, picks
 * the title by sport type and wires the pager. onCreate separately makes sure the user's avatar
 * file is on disk, downloading it if it is absent. Tapping the share button shows a dialog and
 * calls onShare on the path fragment registered through setSportPathFragment. onShareDataBack and
 * onShareDataError are the public entry points for that result. On success, the data fills an
 * inflated layout, the layout is rendered to a bitmap and saved as a PNG, and the file at
 * SHARE_IMG_FILE_Path is handed to ShareInfo.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.analyze.config.ShareInfo;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.mvp.view.outdoor.fragment.SportsChartFragment;
import cc.norvaria.mvp.view.outdoor.fragment.SportsInfoFragment;
import cc.norvaria.mvp.view.outdoor.fragment.SportsPaceFragment;
import cc.norvaria.mvp.view.outdoor.fragment.SportsPathFragment;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.viewPager.MyViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class OutdoorSportsReportActivity extends OutdoorBaseActivity {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.viewpager)
    MyViewPager viewPager;

    private FragmentPagerItemAdapter adapter;
    /**
     * Stays null until setSportPathFragment is called, and share taps are ignored while it is
     * null.
     */
    private SportsPathFragment sportPathFragment;
    //当前运动类型
    private int currentSportsType = OutdoorConstant.Walking;
    /**
     * Local path of the avatar image. It is null until the file is found or its download
     * completes.
     */
    private String userHead;
    /**
     * Created anew on each share tap and dismissed by onShareDataError or by a successful share.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void initInject() {
        outdoorComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_outdoor_sport_report;
    }

    @Override
    protected void initView() {

        // The sport result comes from the CacheRef singleton, not from the intent. If nothing is
        // cached, finish is requested but this method still goes on, and the type keeps its
        // Walking default.
        SportsResultBean sportsResultBean = CacheRef.getInstance().getSportsResultBean();
        if (sportsResultBean == null) {
            finish();
        } else {
            currentSportsType = sportsResultBean.mCurrentSport;
        }

        getIntentData();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitleRightImgBtnRes(R.drawable.ic_img_train_share);

        // Looks the views up directly, so this method does not depend on ButterKnife.bind having
        // already run.
        smartTabLayout = (SmartTabLayout) findViewById(R.id.viewpager_tab);
        viewPager = (MyViewPager) findViewById(R.id.viewpager);

        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(getResources().getString(R.string.outdoor_report_path), SportsPathFragment.class)
                .add(getResources().getString(R.string.outdoor_report_info), SportsInfoFragment.class)
                .add(getResources().getString(R.string.outdoor_report_pace), SportsPaceFragment.class)
                .add(getResources().getString(R.string.outdoor_report_chart), SportsChartFragment.class)
                .create());

        viewPager.setAdapter(adapter);
        viewPager.setScrollble(false);
        // An offscreen limit of 3 with four pages keeps every created fragment alive, whichever
        // tab is current.
        viewPager.setOffscreenPageLimit(3);
        smartTabLayout.setViewPager(viewPager);
    }

    private void getIntentData() {

        String titleName = getResources().getString(R.string.outdoor_report_run);

        // A type outside the four cases keeps the run title set above.
        switch (currentSportsType) {
            case OutdoorConstant.Walking://步行
                titleName = getResources().getString(R.string.outdoor_report_walk);
                break;
            case OutdoorConstant.Running://跑步
                titleName = getResources().getString(R.string.outdoor_report_run);
                break;
            case OutdoorConstant.Cycling://骑行
                titleName = getResources().getString(R.string.outdoor_report_cyc);
                break;
            case OutdoorConstant.Mountaineering://登山
                titleName = getResources().getString(R.string.outdoor_report_clb);
                break;
        }
        setTitle(titleName);
    }

    public void setSportPathFragment(SportsPathFragment sportPathFragment) {
        this.sportPathFragment = sportPathFragment;
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        String headUrl = UserPrefHelperUtils.getInstance().getUserHeadUrl();
        String userID = UserPrefHelperUtils.getInstance().getUserUid();
        final String fileName;
        if (headUrl.indexOf("/") > 0) {
            fileName = headUrl.substring(headUrl.lastIndexOf("/") + 1, headUrl.length()) + userID;
        } else {
            fileName = headUrl + userID;
        }
        final String path = OutdoorConstant.OUTDOOR_GROUP_IMG + "/" + fileName;
        boolean exists = new File(path).exists();
        if (exists) {
            userHead = path;
        } else {
            // The download finishes asynchronously, and userHead is set only in onComplete. A
            // share made before then renders without the avatar.
            DownLoadObserver observer = new DownLoadObserver() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    userHead = path;
                }
            };
            // Passes the same directory and file name that make up path, so the exists check above
            // finds this file on later visits.
            DownloadManager.getInstance().download(headUrl, OutdoorConstant.OUTDOOR_GROUP_IMG, fileName, observer);
        }
    }

    @Override
    protected void onClickView(View v) {

        // The dialog shown here is dismissed in onShareDataBack once the image file is found, or in
        // onShareDataError.
        if (v.getId() == getTitleRightImageButton().getId()) {
            // Without a registered path fragment, the tap does nothing and no dialog appears. The
            // dialog is cancelable, so the user can dismiss it with back.
            if (sportPathFragment != null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getResources().getString(R.string.hx_loading));
                progressDialog.show();
                sportPathFragment.onShare();
            }
        }
    }


    //分享信息数据加载失败
    public void onShareDataError() {
        // The checks are needed because onShareDataBack also calls this, and no dialog may exist
        // or it may already be dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtil.showToast(R.string.outdoor_report_share_tx3);
    }

    //分享信息返回
    public void onShareDataBack(Bitmap bit, String distance, String startTime, String pace, String paceName, String allSecond, String cals) {


        // The cases here are numeric literals rather than OutdoorConstant names. An unlisted type
        // leaves sportType empty, so only the app name follows.
        String sportType = "";
        switch (currentSportsType) {
            case 2://步行
                sportType = getResources().getString(R.string.outdoor_type_walk);
                break;
            case 3://跑步
                sportType = getResources().getString(R.string.outdoor_type_run);
                break;
            case 4://骑行
                sportType = getResources().getString(R.string.outdoor_type_cycle);
                break;
            case 5://登山
                sportType = getResources().getString(R.string.outdoor_type_clmb);
                break;
        }

        // The layout is inflated with no parent and is never attached to the window. It exists
        // only to be drawn into a bitmap by getViewBitmap.
        View view = View.inflate(OutdoorSportsReportActivity.this,
                R.layout.view_outdoor_share, null);
        ImageView ivMap = (ImageView) view.findViewById(R.id.iv_map);
        TextView tvReportDistance = (TextView) view.findViewById(R.id.tv_report_distance);
        TextView tvReportStartTime = (TextView) view.findViewById(R.id.tv_report_start_time);
        TextView tvReportPace = (TextView) view.findViewById(R.id.tv_report_pace);
        TextView tvReportPaceName = (TextView) view.findViewById(R.id.tv_report_pace_name);

        TextView tvReportTotalTime = (TextView) view.findViewById(R.id.tv_report_total_time);
        TextView tvReportKcal = (TextView) view.findViewById(R.id.tv_report_kcal);

        CircleImageView civ_user_head = (CircleImageView) view.findViewById(R.id.civ_user_head);

        TextView tv_sport_type = (TextView) view.findViewById(R.id.tv_sport_type);

        ivMap.setImageBitmap(bit);
        tvReportDistance.setText(distance);
        tvReportStartTime.setText(startTime);
        tvReportPace.setText(pace);
        tvReportPaceName.setText(paceName);
        tvReportTotalTime.setText(allSecond);
        tvReportKcal.setText(cals);

        // Produces text of the form " <app name> <sport type>", with leading and separating
        // spaces.
        tv_sport_type.setText(" " + getResources().getString(R.string.app_name_release) + " " + sportType);

        // The avatar is decoded from the local file only once onCreate has set its path. Otherwise
        // the layout's own image stays.
        if (userHead != null) {
            Bitmap bitmapHead = BitmapFactory.decodeFile(userHead);
            civ_user_head.setImageBitmap(bitmapHead);
        }


        // The output keeps the map bitmap's width and adds 260 dp of height for the text area. For
        // example, a 1080x900 map with dip2px(260) returning 780 gives a 1080x1680 image.
        int width = bit.getWidth();
        int height = bit.getHeight();
        height += UIutils.dip2px(260.0F);
        final Bitmap bitmap = getViewBitmap(view, width, height);
        // A snapshot that could not be drawn is reported as a share error.
        if (bitmap == null) {
            onShareDataError();
            return;
        }

        // Creates the output directory if needed and removes any earlier share image before
        // writing the new one.
        File Files = new File(OutdoorConstant.SHARE_IMG_DATA_PATH);
        if (!Files.exists()) {
            Files.mkdirs();
        }
        File f = new File(OutdoorConstant.SHARE_IMG_DATA_PATH, "outdoor_shareImg.png");
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream out = null;
        try {
            // If the file cannot be opened, the error is reported and nothing is shared.
            out = new FileOutputStream(OutdoorConstant.SHARE_IMG_DATA_PATH + "/" + "outdoor_shareImg.png");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            onShareDataError();
            return;
        }

        if (null != out) {
            try {
                // A false return from compress is turned into an IOException, so both failures
                // reach the same cleanup. PNG is lossless, so the quality value of 60 has no
                // effect on the output.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 60, out)) {
                    throw new IOException("compress failed");
                }
                out.flush();
                out.close();

            } catch (IOException e) {
                // Closes the stream, ignoring a second failure, and deletes the partial file
                // before reporting the error.
                try {
                    out.close();
                } catch (IOException ignored) {
                }
                f.delete();
                onShareDataError();
                return;
            }
        }


        // The share goes ahead only if the file at SHARE_IMG_FILE_Path exists. The dialog is
        // dismissed only on this branch.
        File file = new File(OutdoorConstant.SHARE_IMG_FILE_Path);
        if (file.exists()) {

            //隐藏进度条
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The title joins the "used" text, the app name and an ending formatted with the
            // distance. The content formats total time and calories into its template.
            String shareTitle = getString(R.string.outdoor_sport_report_use) + getString(R.string.app_name_release);
            String shareEnd = String.format(getString(R.string.outdoor_sport_share_title), distance);
            String shareContent = String.format(getString(R.string.outdoor_sport_share_content), allSecond, cals);

            ShareInfo.showSharePic(shareTitle + shareEnd, shareContent, file.getAbsolutePath());
        }
    }


    /**
     * 原生方式获取 View 快照
     */
    private Bitmap convertViewToBitmap(View view) {
        // Measures with UNSPECIFIED specs, so the view takes its own preferred size, and lays it
        // out at that size. It returns the view's drawing-cache bitmap itself rather than a
        // separate copy.
        view.destroyDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache(true);
        return bitmap;
    }

    /**
     * 按指定宽高把 View 绘制成 Bitmap
     */
    private Bitmap getViewBitmap(View view, int width, int height) {
        int widthMS;
        int heightMS;
        Bitmap bitmap = null;
        if (view != null) {

            // Clears focus and pressed state so that neither highlight is drawn into the snapshot.
            view.clearFocus();
            view.setPressed(false);

            // Saves the cache flag, the cache background color and the alpha so they can be
            // restored once the bitmap is taken.
            boolean willNotCache = view.willNotCacheDrawing();
            view.setWillNotCacheDrawing(false);

            // Reset the drawing cache background color to fully transparent
            // for the duration of this operation
            int color = view.getDrawingCacheBackgroundColor();
            // A zero background color leaves the cache transparent where the view draws nothing.
            // Alpha 1 renders the view without fading.
            view.setDrawingCacheBackgroundColor(0);

            float alpha = view.getAlpha();
            view.setAlpha(1.0f);

            // An existing cache built with a non-zero background is destroyed so that it is
            // rebuilt with the transparent one.
            if (color != 0) {
                view.destroyDrawingCache();
            }

            // EXACTLY specs force the view to the requested width and height, whatever its own
            // layout wants.
            widthMS = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMS = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            view.measure(widthMS, heightMS);
            view.layout(0, 0, width, height);
            view.buildDrawingCache();

            Bitmap cacheBitmap = view.getDrawingCache();
            // When no cache bitmap is available, this returns null and onShareDataBack reports a
            // share error.
            if (cacheBitmap == null) {
                return null;
            }

            // Takes the result through Bitmap.createBitmap before the cache is destroyed, then
            // restores each saved setting.
            bitmap = Bitmap.createBitmap(cacheBitmap);
            view.setAlpha(alpha);
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
        }

        return bitmap;
    }


}
