/*
 * Wraps the iFlytek speech synthesizer and MediaPlayer for spoken prompts and warning sounds
 * through one lazily created instance. setParam configures a synthesizer owned by the caller, and
 * startSpeaking then speaks text on it: it stops any speech in progress, requests transient audio
 * focus on the music stream, and releases that focus when the synthesizer reports completion.
 * startWarningSound plays a raw resource on a new MediaPlayer, which the caller receives and must
 * release.
 */
package cc.norvaria.outdoorguard.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 讯飞工具类
 */
public class IflytekUtils {

    // 单例
    private static IflytekUtils mInstance;

    private IflytekUtils() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create their own instance.
     */
    public static synchronized IflytekUtils getInstance() {
        if (mInstance == null) {
            mInstance = new IflytekUtils();
        }
        return mInstance;
    }

    // 函数调用中设置参数，在合成可以根据该参数的不同而生成不同音频。

    // 引擎类型
    private String mEngineType = "cloud";
    //设置音色
    private String voicer = "xiaoyan";
    /**
     * 开始语音合成
     */
    public void startSpeaking(final Context context, SpeechSynthesizer mSpeechSynthesizer, String speechText) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The focus listener ignores every change, so losing focus does not pause or stop speech
        // already playing.
        AudioManager.OnAudioFocusChangeListener am = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        break;
                }
            }
        };
        // With a null synthesizer or audio manager, nothing is spoken and no focus is requested,
        // without any error.
        if (mSpeechSynthesizer != null && mAudioManager != null) {
            if (mSpeechSynthesizer.isSpeaking()) {
                // Stopping first keeps a new prompt from overlapping one still playing; the new
                // text replaces it.
                mSpeechSynthesizer.stopSpeaking();
            }
            //申请焦点
            mAudioManager.requestAudioFocus(am, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // 合成监听器

            SynthesizerListener mSynListener = new SynthesizerListener() {  //监听TTS的状态

                //会话开始播放
                @Override
                public void onSpeakBegin() {
                }

                @Override
                public void onBufferProgress(int i, int i1, int i2, String s) {

                }

                //会话暂停播放
                @Override
                public void onSpeakPaused() {
                }

                //会话继续
                @Override
                public void onSpeakResumed() {
                }

                //播放进度
                @Override
                public void onSpeakProgress(int i, int i1, int i2) {
                }

                //会话结束
                @Override
                public void onCompleted(SpeechError speechError) {
                    // Focus is released whatever the SpeechError passed here holds, so it is given
                    // back at the end of every session that reaches this callback.
                    if (mAudioManager != null) {
                        mAudioManager.abandonAudioFocus(am);
                    }
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {

                }
            };
            // 开始合成
            mSpeechSynthesizer.startSpeaking(speechText, mSynListener);
        }

    }

    public void setParam(SpeechSynthesizer mSpeechSynthesizer) {
        if (mSpeechSynthesizer != null) {
            // 清空参数
            mSpeechSynthesizer.setParameter("params", null);
            // 根据合成引擎设置相应参数
            if (mEngineType.equals("cloud")) {
                mSpeechSynthesizer.setParameter("engine_type", "cloud");
                // 设置在线合成发音人
                mSpeechSynthesizer.setParameter("voice_name", voicer);
                //设置合成语速
                mSpeechSynthesizer.setParameter("speed", "50");
                //设置合成音调
                mSpeechSynthesizer.setParameter("pitch", "50");
                //设置合成音量
                mSpeechSynthesizer.setParameter("volume", "100");
            } else {
                mSpeechSynthesizer.setParameter("engine_type", "local");
                // 设置本地合成发音人 voicer为空，默认通过语音+界面指定发音人。
                mSpeechSynthesizer.setParameter("voice_name", "");
            }
            //设置播放器音频流类型
            mSpeechSynthesizer.setParameter("stream_type", "3");
            // 设置播放合成音频打断音乐播放，默认为true
            mSpeechSynthesizer.setParameter("request_audio_focus", "true");
        }

    }

    public MediaPlayer startWarningSound(Context context, int resueId) {
        MediaPlayer mMediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor fileDescriptor = context.getResources().openRawResourceFd
                    (resueId);
            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor
                    .getStartOffset(), fileDescriptor.getLength());
            // MediaPlayer keeps its own handle once setDataSource returns, so the asset descriptor
            // can be closed here.
            fileDescriptor.close();
            // prepare() is synchronous and blocks the calling thread until the resource is ready
            // to play.
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mMediaPlayer.start();
                }
            });
        } catch (Exception e) {
            // On failure the player is still returned, unprepared, and still needs releasing by
            // the caller.
            e.printStackTrace();
        }
        return mMediaPlayer;
    }

}
