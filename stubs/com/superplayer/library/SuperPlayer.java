// Stand-in for the unserved video player view library com.superplayer.library: only the members the app
// calls. It plays through the platform's VideoView/MediaPlayer and reports the network type through the
// platform's ConnectivityManager.
package com.superplayer.library;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Wraps a platform VideoView that fills this frame, and each setter returns this so calls can be
 * chained. The on... methods pass the MediaPlayer callbacks straight through, and info and error
 * callbacks are always reported as handled. play calls the network listener only when watching is
 * on and a listener is set, then starts the URL unless it is null or empty. The full-screen
 * listener hears only when onConfigurationChanged sees the orientation switch between landscape
 * and not landscape.
 */
public class SuperPlayer extends FrameLayout {
    public interface OnNetChangeListener {
        void onWifi();

        void onMobile();

        void onDisConnect();

        void onNoAvailable();
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    public interface ToggleFullScreenListener {
        void toggleFullScreens(boolean isToggle);
    }

    private final VideoView videoView;
    private boolean watchNet;
    private OnNetChangeListener netListener;
    private String title = "";
    private boolean fullScreen;
    private ToggleFullScreenListener toggleListener;

    public SuperPlayer(Context context) {
        this(context, null);
    }

    public SuperPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public SuperPlayer setNetChangeListener(boolean watch) {
        watchNet = watch;
        return this;
    }

    public SuperPlayer setOnNetChangeListener(OnNetChangeListener listener) {
        netListener = listener;
        return this;
    }

    public SuperPlayer onPrepared(final OnPreparedListener listener) {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared();
            }
        });
        return this;
    }

    public SuperPlayer onComplete(final Runnable runnable) {
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                runnable.run();
            }
        });
        return this;
    }

    public SuperPlayer onInfo(final OnInfoListener listener) {
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                listener.onInfo(what, extra);
                return true;
            }
        });
        return this;
    }

    public SuperPlayer onError(final OnErrorListener listener) {
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                listener.onError(what, extra);
                return true;
            }
        });
        return this;
    }

    public SuperPlayer toggleFullScreenListener(ToggleFullScreenListener listener) {
        toggleListener = listener;
        return this;
    }

    public SuperPlayer setTitle(String title) {
        this.title = title == null ? "" : title;
        return this;
    }

    /** Plays the URL; with network watching on, tells the listener the network type first. */
    public SuperPlayer play(String url) {
        if (watchNet && netListener != null) {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null) {
                netListener.onNoAvailable();
            } else if (!info.isConnected()) {
                netListener.onDisConnect();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netListener.onWifi();
            } else {
                netListener.onMobile();
            }
        }
        if (url != null && !url.isEmpty()) {
            videoView.setVideoPath(url);
            videoView.start();
        }
        return this;
    }

    public void setScaleType(String scaleType) {
        LayoutParams lp = (LayoutParams) videoView.getLayoutParams();
        lp.gravity = "fitXY".equals(scaleType) ? Gravity.FILL : Gravity.CENTER;
        videoView.setLayoutParams(lp);
    }

    public void setPlayerWH(int width, int height) {
        if (height > 0) {
            getLayoutParams().height = height;
            requestLayout();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        boolean full = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (full != fullScreen) {
            fullScreen = full;
            if (toggleListener != null) {
                toggleListener.toggleFullScreens(full);
            }
        }
    }

    public void onResume() {
        videoView.resume();
    }

    public void onPause() {
        videoView.pause();
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }

    public void release() {
        videoView.suspend();
    }
}
