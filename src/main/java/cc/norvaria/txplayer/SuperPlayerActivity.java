/*
 * Plays a video URL passed in the launching Intent under "video" and overlays a two-step first-run
 * guide. onCreate reads the URL and asks for missing permissions. initView then binds the views
 * and guide masks, and initData sets the global player options before playback starts. Guide
 * progress is kept as two booleans in a SharedPreferences file, and the title mask hides only once
 * both are true. onPause and onResume share pausedPlaying, so a video the activity paused keeps
 * playing on return, and onDestroy resets and releases the player.
 */
package cc.norvaria.txplayer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.lib_tcsuperplayer.SuperPlayerGlobalConfig;
import cc.norvaria.lib_tcsuperplayer.SuperPlayerModel;
import cc.norvaria.lib_tcsuperplayer.SuperPlayerView;
import cc.norvaria.mvp.view.base.BaseActivity;

import com.tencent.rtmp.TXLiveBase;

import java.util.ArrayList;
import java.util.List;

/*
 * Module:   SuperPlayerActivity
 *
 * Function: 设置全局配置页面
 *
 *    1. 展示新手引导页
 *
 *    2. 设置VOD相关全局配置
 *
 *    3. 设置VOD播放器页面显示逻辑
 *
 */
public class SuperPlayerActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.PlayerViewCallback
{
    private static final String TAG = "SuperPlayerActivity";

    /**
     * Preferences file for guide progress; KEY_GUIDE_ONE and KEY_GUIDE_TWO are booleans read by
     * initNewGuideLayout and initMaskLayout and written by the two guide buttons.
     */
    private static final String SHARE_PREFERENCE_NAME = "tx_super_player_guide_setting";
    private static final String KEY_GUIDE_ONE         = "is_guide_one_finish";
    private static final String KEY_GUIDE_TWO         = "is_guide_two_finish";

    private Context           mContext;

    /**
     * Copied into SuperPlayerModel.appid by playNewVideo; it is separate from the string passed to
     * TXLiveBase.setAppID in initData.
     */
    private int               DEFAULT_APPID = 0; /// 需替换为申请的 appid

    private SuperPlayerView   mSuperPlayerView;
    private RelativeLayout    mLayoutTitle;
    private LinearLayout      ll_root;
    private ImageView         mIvBack;

    private RelativeLayout    mRlMaskOne;      ///新手引导第一步
    private RelativeLayout    mRlMaskTwo;      ///新手引导第二步
    private TextView          mTvBtnOne;       ///引导页的下一步按钮
    private TextView          mTvBtnTwo;       ///引导页的完成按钮
    private View              mTitleMask;      ///标题栏遮罩

   /**
    * Overwritten in onCreate by getStringExtra, which gives null when the extra is absent, so the
    * empty default does not survive.
    */
   private String video="";      ///外部传入的视频URL
    /**
     * Set only by onPause and cleared by onResume once it has resumed the player.
     */
    private boolean pausedPlaying;  ///playing when onPause paused it, so onResume plays on
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //关闭进场动画
        overridePendingTransition(0, 0);
        mContext = this;
        ///设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Read before initData so that playNewVideo has the URL to hand to the player.
        video=getIntent().getStringExtra("video");
        // The permission request does not block: view setup and playback below run in the same
        // call whatever the user answers.
        checkPermission();

        // initView must come before initData, because playNewVideo uses mSuperPlayerView, which
        // initView looks up.
        initView();
        initData();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_supervod_player;
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
    }



    /**
     * On API 23 and above, collects the camera and external-storage permissions not yet granted
     * and asks for all of them in one request with code 100. Below API 23 nothing is asked, as
     * those permissions are granted at install time.
     */
    private void checkPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /**
             * 第 1 步: 收集尚未授予的权限
             */
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            /**
             * 第 2 步: 一次请求所有缺少的权限
             */
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 100);
            }
        }
    }

    /**
     * Routes clicks on the back button and the root layout to onClick. It also registers this
     * activity for player callbacks (hideViews, showViews, onQuit) and then sets up the guide
     * masks and the title mask.
     */
    @Override
    protected  void initView(){

        mLayoutTitle        = (RelativeLayout) findViewById(R.id.layout_title);
        ll_root=(LinearLayout) findViewById(R.id.ll_root);
        ll_root.setOnClickListener(this);
        mIvBack             = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mSuperPlayerView    = (SuperPlayerView) findViewById(R.id.superVodPlayerView);
        mSuperPlayerView.setPlayerViewCallback(this);


        // mTitleMask is assigned only in initMaskLayout; the second guide button's listener reads
        // it at click time, so both calls must run here before any click can happen.
        initNewGuideLayout();
        initMaskLayout();
    }

    @Override
    protected void onClickView(View view) {

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msgD) {

    }

    /**
     * Order: global player settings first, then the app ID, then playback of the URL from the
     * Intent.
     */
    private void initData() {
        // 1  设置全局播放配置，请做全局的播放控制相关配置
        initSuperVodGlobalSetting();

        // 2  设置AppID
        TXLiveBase.setAppID("YOUR_APP_ID");

        // 3  从前面的页面传递过来需要播放的视频信息
        playNewVideo();
    }

    private void initSuperVodGlobalSetting() {
        // 获取全局配置实例
        SuperPlayerGlobalConfig mPlayerConfig = SuperPlayerGlobalConfig.getInstance();

        // 设置浮窗播放模式，若不设置则默认不支持
        mPlayerConfig.enableFloatWindow = false ;

        // 配置浮窗的默认位置和大小
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0 ;
        rect.y = 0 ;
        rect.width = 810 ;
        rect.height = 540 ;
        mPlayerConfig.floatViewRect = rect ;

        // 最大缓存条数
        mPlayerConfig.maxCacheItem = 5 ;
        mPlayerConfig.enableHWAcceleration = true ;
        mPlayerConfig.renderMode = 1 ;
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The player resumes when getPlayState() returns 1 or onPause paused it while playing;
        // other states are left as they are.
        if(mSuperPlayerView.getPlayState() == SuperPlayerView.PLAYSTATE_PLAYING || pausedPlaying){
            // Cleared before resuming so that a later onResume with no pause in between is decided
            // by the play state alone.
            pausedPlaying = false;
            Log.i("SuperPlayerActivity", "onResume state :" + mSuperPlayerView.getPlayState());
            mSuperPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing video is paused and flagged; one the user had already paused stays
        // paused, and pausedPlaying stays false so onResume leaves it alone.
        if (mSuperPlayerView.getPlayState() == SuperPlayerView.PLAYSTATE_PLAYING) {
            mSuperPlayerView.onPause();
            pausedPlaying = true;
        }
    }

    @Override
    protected void onDestroy() {

        // 释放播放器
        if( mSuperPlayerView != null ) {

            mSuperPlayerView.resetPlayer();
            mSuperPlayerView.release();
            mSuperPlayerView = null ;
        }
        super.onDestroy();
    }

    @Override
    protected void onKeyBack() {

        super.onKeyBack();
    }



    @Override
    public void onClick(View v) {

        // Both the back button and the root layout go through closeWindow, so both first leave
        // fullscreen.
        switch (v.getId()) {
            case R.id.iv_back:
                closeWindow();
                break;
            case R.id.ll_root:
                closeWindow();
                break;
            default:
                break;
        }
    }
    /**
     * A press in fullscreen only drops to window mode and the activity stays; the next press, now
     * in window mode, resets the player and finishes.
     */
    private void closeWindow() {
        // 如果是全屏模式，退出时先变成半屏播放
        if (mSuperPlayerView.getPlayMode() == SuperPlayerView.PLAYMODE_FULLSCREEN) {
            mSuperPlayerView.requestPlayMode(SuperPlayerView.PLAYMODE_WINDOW);

        } else {

            mSuperPlayerView.resetPlayer();
            finish();
        }
    }

    /**
     * The title is a blank string and appid comes from DEFAULT_APPID; the URL, even when null, is
     * passed as-is to playWithMode.
     */
    private void playNewVideo() {
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = "  ";
        model.videoURL = video;
        model.appid = DEFAULT_APPID;
        mSuperPlayerView.playWithMode(model);
    }

    /**
     * Called by the player through PlayerViewCallback; only the title bar is hidden or shown here.
     */
    @Override
    public void hideViews() {
        mLayoutTitle.setVisibility(View.GONE);
    }

    @Override
    public void showViews() {
        mLayoutTitle.setVisibility(View.VISIBLE);
    }


    /**
     * Mode 3, window and fullscreen all reset the player and finish; any other mode value is
     * ignored and the activity stays open.
     */
    @Override
    public void onQuit(int playMode) {

        if (playMode == 3) {
            mSuperPlayerView.resetPlayer();
            finish();
        } else if(playMode == SuperPlayerView.PLAYMODE_WINDOW) {
            mSuperPlayerView.resetPlayer();
            finish();
        } else if(playMode == SuperPlayerView.PLAYMODE_FULLSCREEN) {
            mSuperPlayerView.resetPlayer();
            finish();
        }
    }

    /**
     * Overriding finish applies the zero-duration exit transition after every finish call,
     * matching the one set in onCreate for entry.
     */
    @Override
    public void finish() {
        super.finish();
        //退场动画
        overridePendingTransition(0, 0);
    }

    /**
     * ----------------------------------------------------- 新手引导页 -----------------------------------------------------
     */

    private void initNewGuideLayout() {
        // Both masks consume every touch, so the player underneath can't be used while a guide
        // step is showing.
        mRlMaskOne = (RelativeLayout) findViewById(R.id.small_rl_mask_one);
        mRlMaskOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
           public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mRlMaskTwo = (RelativeLayout) findViewById(R.id.small_rl_mask_two);
        mRlMaskTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mTvBtnOne = (TextView) findViewById(R.id.small_tv_btn1);
        mTvBtnTwo = (TextView) findViewById(R.id.small_tv_btn2);

        // Guide state: with neither flag set, step one shows and step two hides; with only ONE
        // set, step one hides and step two shows; with both set, step one hides.
        final SharedPreferences sp = SharePreferenceUtils.newInstance(this, SHARE_PREFERENCE_NAME);
        boolean isFinishOne = SharePreferenceUtils.getBoolean(sp, KEY_GUIDE_ONE);
        boolean isFinishTwo = SharePreferenceUtils.getBoolean(sp, KEY_GUIDE_TWO);
        if (isFinishOne) {
            mRlMaskOne.setVisibility(View.GONE);
            if (!isFinishTwo) {
                mRlMaskTwo.setVisibility(View.VISIBLE);
            }
        } else {
            mRlMaskOne.setVisibility(View.VISIBLE);
            mRlMaskTwo.setVisibility(View.GONE);
        }

        // Next button: swaps step one for step two and records step one as done and step two as
        // pending.
        mTvBtnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mRlMaskOne.setVisibility(View.GONE);
                mRlMaskTwo.setVisibility(View.VISIBLE);
                SharePreferenceUtils.putBoolean(sp, KEY_GUIDE_ONE, true);
                SharePreferenceUtils.putBoolean(sp, KEY_GUIDE_TWO, false);
            }
        });

        // Done button: hides both masks and the title mask and records both steps as done, so on
        // the next launch initMaskLayout also keeps the title mask hidden.
        mTvBtnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mRlMaskOne.setVisibility(View.GONE);
                mRlMaskTwo.setVisibility(View.GONE);
                mTitleMask.setVisibility(View.GONE);
                SharePreferenceUtils.putBoolean(sp, KEY_GUIDE_ONE, true);
                SharePreferenceUtils.putBoolean(sp, KEY_GUIDE_TWO, true);
            }
        });
    }

    // 引导未完成时用遮罩挡住标题栏
    private void initMaskLayout() {
        // An empty click listener makes the mask clickable, so taps land on it instead of on the
        // title bar underneath.
        mTitleMask = findViewById(R.id.super_view_title_mask);
        mTitleMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The mask hides only when both flags are true; any other pair, such as step one done and
        // step two not, keeps it visible.
        SharedPreferences sp = SharePreferenceUtils.newInstance(this, SHARE_PREFERENCE_NAME);
        boolean isFinishOne = SharePreferenceUtils.getBoolean(sp, KEY_GUIDE_ONE);
        boolean isFinishTwo = SharePreferenceUtils.getBoolean(sp, KEY_GUIDE_TWO);
        if (isFinishOne && isFinishTwo) {
            mTitleMask.setVisibility(View.GONE);
        } else {
            mTitleMask.setVisibility(View.VISIBLE);
        }
    }
}
