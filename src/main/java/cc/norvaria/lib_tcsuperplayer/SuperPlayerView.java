/*
 * Keeps two pieces of state, mPlayMode and mPlayState, and sets the pause icon to match whenever
 * onResume, onPause, playWithMode or the completion listener changes mPlayState. The constructor
 * wires the controls: the pause button picks onPause or onResume from mPlayState, the full-screen
 * button flips the mode through requestPlayMode, and the back button hands the current mode to the
 * callback. A holder must register a PlayerViewCallback for mode changes and back taps to reach
 * it; without one, the mode still changes and back does nothing.
 */
package cc.norvaria.lib_tcsuperplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Online video player view: plays a {@link SuperPlayerModel}'s URL through the platform's VideoView, in a
 * window (mode 1) or full screen (mode 2), with pause/resume and a back button that asks to quit.
 */
public class SuperPlayerView extends FrameLayout {
    public static final int PLAYMODE_WINDOW = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;
    public static final int PLAYSTATE_PLAYING = 1;
    public static final int PLAYSTATE_PAUSE = 2;
    public static final int PLAYSTATE_END = 3;

    /** What the screen holding the player does when the player asks. */
    public interface PlayerViewCallback {
        void hideViews();

        void showViews();

        void onQuit(int playMode);
    }

    private final VideoView mVideoView;
    private final TextView mTitle;
    private final ImageView mPause;
    private PlayerViewCallback mCallback;
    private int mPlayMode = PLAYMODE_WINDOW;
    /**
     * Starts at END, so a pause tap before any playWithMode goes to onResume and calls start on
     * the VideoView.
     */
    private int mPlayState = PLAYSTATE_END;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view makes the ids below resolvable; the casts fail if the layout
        // gives them other view types.
        LayoutInflater.from(context).inflate(R.layout.super_vod_player_view, this);
        mVideoView = (VideoView) findViewById(R.id.cloud_video_view);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mPause = (ImageView) findViewById(R.id.iv_pause);
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After completion the state is END and the icon shows play, so the next pause tap
                // resumes through onResume.
                mPlayState = PLAYSTATE_END;
                mPause.setImageResource(R.drawable.ic_vod_play_normal);
            }
        });
        mPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only PLAYING pauses; PAUSE and END both resume.
                if (mPlayState == PLAYSTATE_PLAYING) {
                    onPause();
                } else {
                    onResume();
                }
            }
        });
        findViewById(R.id.iv_fullscreen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPlayMode(mPlayMode == PLAYMODE_FULLSCREEN ? PLAYMODE_WINDOW : PLAYMODE_FULLSCREEN);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onQuit(mPlayMode);
                }
            }
        });
    }

    public void setPlayerViewCallback(PlayerViewCallback callback) {
        mCallback = callback;
    }

    public void playWithMode(SuperPlayerModel model) {
        // A null model throws at model.title; a null or empty videoURL still updates the title but
        // starts nothing, leaving state and icon as they were.
        mTitle.setText(model.title);
        if (model.videoURL != null && !model.videoURL.isEmpty()) {
            mVideoView.setVideoPath(model.videoURL);
            mVideoView.start();
            mPlayState = PLAYSTATE_PLAYING;
            mPause.setImageResource(R.drawable.ic_vod_pause_normal);
        }
    }

    public void onResume() {
        mVideoView.start();
        mPlayState = PLAYSTATE_PLAYING;
        mPause.setImageResource(R.drawable.ic_vod_pause_normal);
    }

    public void onPause() {
        mVideoView.pause();
        mPlayState = PLAYSTATE_PAUSE;
        mPause.setImageResource(R.drawable.ic_vod_play_normal);
    }

    public int getPlayState() {
        return mPlayState;
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    /** Switches between window and full screen; the holder hides its own bars in full screen. */
    public void requestPlayMode(int playMode) {
        // The mode is stored before the callback check, and any value other than FULLSCREEN, not
        // just WINDOW, calls showViews.
        mPlayMode = playMode;
        if (mCallback != null) {
            if (playMode == PLAYMODE_FULLSCREEN) {
                mCallback.hideViews();
            } else {
                mCallback.showViews();
            }
        }
    }

    public void resetPlayer() {
        // Setting END makes the next pause tap go through onResume.
        mVideoView.stopPlayback();
        mPlayState = PLAYSTATE_END;
    }

    public void release() {
        // Suspends the VideoView without touching mPlayState, so getPlayState keeps reporting the
        // last state.
        mVideoView.suspend();
    }
}
