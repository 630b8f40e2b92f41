/*
 * Plays the video whose address and title arrive in the intent extras "video" and "title", using a
 * SuperPlayer view bound from the layout. initView sets up the shared-element transition, reads
 * the extras and then configures the player, so the extras are in place before setTitle and play
 * use them. The activity forwards resume, pause, configuration changes and destroy to the player.
 * After destroy the field is null, so each of these methods checks it first. The network and
 * player callbacks are registered, but only onInfo does anything, and it prints its two codes.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseActivity;

import com.superplayer.library.SuperPlayer;

/**
 * <p>play video activity</p>
 */
public class PlayVideoActivity extends BaseActivity
        implements SuperPlayer.OnNetChangeListener {
    @BindView(R.id.myVideoView)
    SuperPlayer myVideoView;


    /**
     * 视频播放地址
     */
    String videoUrl = "";
    String title = "";

    public PlayVideoActivity() {
    }

    @Override
    public int getContentView() {
        return R.layout.activity_play_video;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initView() {
        initTransition();
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        // That null is then passed on to setTitle and play.
        videoUrl = getIntent().getStringExtra("video");
        title = getIntent().getStringExtra("title");
        initPlayer();
    }

    private void initPlayer() {

        // Each call in the chain returns the player, so all the listeners and the title are
        // registered before play(videoUrl) at the end starts playback.
        myVideoView.setNetChangeListener(true)//设置监听手机网络的变化
                .setOnNetChangeListener(this)//实现网络变化的回调
                .onPrepared(new SuperPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {//开始准备播放视频的回调
                    }
                })
                .onComplete(new Runnable() {
                    @Override
                    public void run() {//视频播放完成的回调
                    }
                })
                .onInfo(new SuperPlayer.OnInfoListener() {
                    @Override
                    public void onInfo(int what, int extra) {//播放时的信息回调
                        System.out.println("what........." + what + "......extra......." +
                                extra);
                    }
                })
                .onError(new SuperPlayer.OnErrorListener() {
                    @Override
                    public void onError(int what, int extra) {//播放时发生错误的回调

                    }
                })
                .toggleFullScreenListener(new SuperPlayer.ToggleFullScreenListener() {//设置横竖屏

                    @Override
                    public void toggleFullScreens(boolean isToggle) {
                    }

                })
                .setTitle(title)//设置视频的标题
                .play(videoUrl);//开始播放视频

        myVideoView.setScaleType("fitXY");

        // The width is passed as 0 and the height is the current measured height. If layout has
        // not run yet, the measured height is also 0.
        myVideoView.setPlayerWH(0, myVideoView.getMeasuredHeight());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initTransition() {
        // @RequiresApi is only a lint hint, so this runtime check makes older devices skip the
        // transition instead of calling API 21 methods.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                // Entry is postponed, the player is tagged with the transition name "IMAGE" that
                // shared-element matching uses, and the transition is resumed right away.
                postponeEnterTransition();
                ViewCompat.setTransitionName(myVideoView, "IMAGE");
                startPostponedEnterTransition();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick({})
    @Override
    public void onClickView(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myVideoView != null) {
            myVideoView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (myVideoView != null) {
            myVideoView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed and released before super.onDestroy. Nulling the field makes any
        // later lifecycle callback skip it.
        if (myVideoView != null) {
            myVideoView.onDestroy();
            myVideoView.release();
            myVideoView = null;
        }
        super.onDestroy();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (myVideoView != null) {
            myVideoView.onConfigurationChanged(newConfig);
        }
    }


    @Override
    public void onWifi() {
    }

    @Override
    public void onMobile() {
    }

    @Override
    public void onDisConnect() {
    }

    @Override
    public void onNoAvailable() {
    }


    @Override
    protected void onKeyBack() {
        // On API 21 and up, Activity.onBackPressed finishes the activity after its exit
        // transition. Older versions go through the base class's onKeyBack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            super.onKeyBack();
        }
    }
}
