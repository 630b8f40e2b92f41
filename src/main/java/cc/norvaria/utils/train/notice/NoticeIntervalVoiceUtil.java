/*
 * Plays short voice prompts from raw resources through one MediaPlayer on the music stream. Each
 * play resets the player, loads the clip by file descriptor, prepares it asynchronously and starts
 * it once prepared. A new prompt therefore cuts off any clip still sounding. Transient audio focus
 * is requested only when nothing is playing. It is abandoned when a clip completes, and in
 * stopWork, which also releases the player.
 */
package cc.norvaria.utils.train.notice;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.RawRes;

import cc.norvaria.R;

public class NoticeIntervalVoiceUtil {

    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private Context mContext;
    /**
     * Every branch is empty, so a loss of focus never pauses or ducks a prompt. The listener
     * serves as the key for requesting and abandoning focus.
     */
    private AudioManager.OnAudioFocusChangeListener amListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // 获取到焦点
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // 失去焦点一段较长时间
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // 临时失去焦点
                    break;
            }
        }
    };

    public NoticeIntervalVoiceUtil(Context context) {
        mContext = context;
        initMediaPlayer();
    }

    /**
     * 停止提醒工作
     */
    public void stopWork() {
        if (mediaPlayer != null) {
            try {
                // stop can throw IllegalStateException when no clip was ever prepared; catching it
                // lets release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            // Null marks the player as released.
            mediaPlayer = null;
            if (audioManager != null) {
                audioManager.abandonAudioFocus(amListener);
            }
        }
    }

    /**
     * 播放启动语
     */
    public void playStart(int levelNum) {
        // Levels 0 to 4 map to five opening clips, and any other value plays the first.
        switch (levelNum) {
            case 0:
                play(R.raw.interval_start1);
                break;
            case 1:
                play(R.raw.interval_start2);
                break;
            case 2:
                play(R.raw.interval_start3);
                break;
            case 3:
                play(R.raw.interval_start4);
                break;
            case 4:
                play(R.raw.interval_start5);
                break;
            default:
                play(R.raw.interval_start1);
                break;
        }
    }

    /**
     * 太高
     */
    public void playHigh() {
        play(R.raw.interval_outride);
    }

    /**
     * 太低
     */
    public void playLower() {
        play(R.raw.interval_below);
    }

    /**
     * 适度
     */
    public void playNormal() {
        play(R.raw.interval_in);
    }

    /**
     * 初始化播放器
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    private void play(@RawRes int rID) {
        try {
            // Checked before reset, so focus is requested only when no clip is sounding; a prompt
            // that interrupts another relies on the focus already held.
            boolean isPlaying = mediaPlayer.isPlaying();
            if (!isPlaying) {
                if (audioManager != null) {
                    audioManager.requestAudioFocus(amListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
            }
            // reset puts the player back in the idle state that setDataSource requires and stops
            // any clip in progress.
            mediaPlayer.reset();
            AssetFileDescriptor afd;
            afd = mContext.getResources().openRawResourceFd(rID);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // MediaPlayer lets the caller close the descriptor once setDataSource returns, so
                // the resource handle is not kept open.
                afd.close();
            }
            // Preparation runs in the background, and playback begins only from onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            // Focus is given back when a clip finishes or work stops. A clip cut off by a new
            // prompt does not give it back.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (audioManager != null) {
                        audioManager.abandonAudioFocus(amListener);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
