/*
 * Turns workout events and numbers into spoken announcements by chaining short MP3 clips from the
 * app's assets. Each public announcement method clears the shared mPathList, fills it with clip
 * names in speaking order and passes it to mergeVoiceAudio. Numbers are spelled into digit and
 * unit clips by formatInteger, and seconds are split into hours, minutes and seconds by
 * getMovementTimeList. mergeVoiceAudio concatenates the chosen assets byte by byte into one file
 * under VOICE_ANNOUNCEMENT_PATH, overwriting the previous one, and plays it on the single
 * MediaPlayer while holding transient audio focus. Only endSport asks for the callback and for the
 * player to be released once playback ends.
 */
package cc.norvaria.outdoorguard.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import cc.norvaria.constant.OutdoorConstant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:开始运动时语音播报工具类
 */
public class OutDoorVoiceUtil {

    /**
     * Used to open the asset clips and to obtain the AudioManager.
     */
    private Context context;
    /**
     * Created once in the constructor and reused for every announcement; finishSelf sets it to
     * null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Reused by every announcement and cleared at the start of each one, so it only ever holds the
     * clip names of the latest call.
     */
    private ArrayList<String> mPathList;
    private File saveFile;
    String filePath = OutdoorConstant.VOICE_ANNOUNCEMENT_PATH;
    /**
     * Every merge writes to this same path, so a new announcement replaces the previous merged
     * audio.
     */
    String fileName = filePath + File.separator + "dddd.mp3";
    private VoiceAudioCallback voiceAudioCallback;
    private boolean isNeedFinish;
    private boolean isPause = false;
    private AudioManager audioManager;

    /**
     * Invoked only for announcements merged with isNeedFinish true, which only endSport passes,
     * either after playback completes or when merging fails.
     */
    public interface VoiceAudioCallback {
        void callBack();
    }

    public void setVoiceAudioCallback(VoiceAudioCallback voiceAudioCallback) {
        this.voiceAudioCallback = voiceAudioCallback;
    }

    public static final int MODE_SPEAKER = 0x0;

    public static final int MODE_HEADSET = 0x1;

    public static final int MODE_EARPIECE = 0x2;

    private int currentMode = MODE_SPEAKER;

    /**
     * initMediaPlayer runs first so the player and AudioManager exist before any announcement is
     * requested.
     */
    public OutDoorVoiceUtil(Context context) {
        this.context = context;
        initMediaPlayer();
        mPathList = new ArrayList<>();
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        // Uses the music stream, the same stream named in the audio focus request made before
        // playback.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public enum SportType {
        WALK, RUN, RIDE, MOUNTAIN
    }

    /**
     * 停止播放并释放播音资源
     */
    public void finishSelf() {
        // The null check lets finishSelf run more than once; the second call does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * 语音播报每千米
     *
     * @param sportType     运动类型
     * @param totalDistance 总距离
     * @param totalTime     运动总时长
     * @param lastKmTime    最后一公里用时
     */
    public void voiceAnnounceOneKm(SportType sportType, int totalDistance, int totalTime
            , int lastKmTime) {
        // Example for RUN, totalDistance 3, totalTime 1000 and lastKmTime 330: dingdong,
        // alreadyRun, 3, kilometer, spendTime, 10, 6, min, 4, 10, second, lastKilometer, 5, min,
        // 3, 10, second, continueGo.
        mPathList.clear();
        mPathList.add("dingdong");
        //已运动/跑
        switch (sportType) {
            case WALK:
                mPathList.add("alreadyWalk");
                break;
            case RUN:
                mPathList.add("alreadyRun");
                break;
            case RIDE:
                mPathList.add("alreadyRide");
                break;
            case MOUNTAIN:
                mPathList.add("alreadyMountain");
                break;
        }
        //把int转化成文件名list
        List<String> strings = formatInteger(totalDistance);
        mPathList.addAll(strings);
        mPathList.add("kilometer");

        //运动了的时间
        mPathList.add("spendTime");
        //将int型中文的时间转成语音名字
        List<String> integers = getMovementTimeList(totalTime);
        mPathList.addAll(integers);

        //最后一公里用时
        if (totalDistance > 1) {
            mPathList.add("lastKilometer");
            List<String> intTime = getMovementTimeList(lastKmTime);
            mPathList.addAll(intTime);
        }
        //继续
        mPathList.add("continueGo");
        mergeVoiceAudio(mPathList, false);
    }


    /**
     * 开始
     */
    public void checkStart() {
        mPathList.clear();
        mPathList.add("start");
        mergeVoiceAudio(mPathList, false);
    }

    /**
     * 暂停
     */
    public void checkpouse() {
        mPathList.clear();
        mPathList.add("suspend");
        mergeVoiceAudio(mPathList, false);
    }

    /**
     * 继续
     */
    public void continueSport() {
        mPathList.clear();
        mPathList.add("continue");
        mergeVoiceAudio(mPathList, false);
    }

    /**
     * 结束
     */
    public void endSport() {
        mPathList.clear();
        mPathList.add("end");
        // The only announcement that passes true, so the callback fires and the player is released
        // once it finishes.
        mergeVoiceAudio(mPathList, true);
    }

    /**
     * 将int转为时间的语音
     */
    private ArrayList<String> getMovementTimeList(int intTime) {
        ArrayList<String> timeList = new ArrayList<>();
        //最后时间为单位是秒
        int stringTimeHour = intTime / 3600;
        int stringTimeMinute = (intTime % 3600) / 60;
        int stringTimeSecond = intTime % 60;
        if (stringTimeHour > 0) {
            //用时小时不为0
            //小时
            timeList.addAll(formatInteger(stringTimeHour));
            timeList.add("hour");
            // With an hour present, minutes and seconds are read only if both are non-zero,
            // otherwise only the non-zero one, with a "0" clip before lone seconds.
            if (stringTimeSecond != 0 && stringTimeMinute != 0) {
                timeList.addAll(formatInteger(stringTimeMinute));
                timeList.add("min");
                timeList.addAll(formatInteger(stringTimeSecond));
                timeList.add("second");
            } else {
                if (stringTimeMinute == 0 && stringTimeSecond != 0) {
                    timeList.add("0");
                    timeList.addAll(formatInteger(stringTimeSecond));
                    timeList.add("second");
                } else if (stringTimeMinute != 0 && stringTimeSecond == 0) {
                    timeList.addAll(formatInteger(stringTimeMinute));
                    timeList.add("min");
                }
            }

        } else {
            //用时小时为0 ，判断分钟是否为0
            if (stringTimeMinute > 0) {
                //分钟
                timeList.addAll(formatInteger(stringTimeMinute));
                timeList.add("min");
                if (stringTimeSecond != 0) {
                    timeList.addAll(formatInteger(stringTimeSecond));
                    timeList.add("second");
                }
            } else {
                //秒钟
                timeList.addAll(formatInteger(stringTimeSecond));
                timeList.add("second");
            }

        }
        return timeList;
    }

    /**
     * 合并录音
     *
     * @param pathList     要合成的文件路径集合
     * @param isNeedFinish 播放完成后是否回调并释放播放器
     */
    private void mergeVoiceAudio(ArrayList<String> pathList, boolean isNeedFinish) {
        ArrayList<InputStream> mRecordsaveFiles = new ArrayList<>();
        FileOutputStream fos = null;
        try {
            for (String path : pathList) {
                // All assets are opened before anything is written, so a missing clip fails the
                // whole announcement before the output file is touched.
                mRecordsaveFiles.add(context.getResources().getAssets().open(path + ".mp3"));
            }
            //开始合并音频
            File filedir = new File(filePath);
            if (!filedir.exists()) {
                filedir.mkdirs();
            }
            saveFile = new File(fileName);
            if (!saveFile.exists()) {
                saveFile.createNewFile();
            }
            // FileOutputStream truncates the file, so leftovers from a longer earlier announcement
            // don't remain.
            fos = new FileOutputStream(saveFile);// 取得文件输出流
            BufferedOutputStream bos = new BufferedOutputStream(fos, 1024);// 缓冲流
            byte[] buf_audio = new byte[1024];// 读数据
            int len_audio;// 读数据的大小

            //得到一个输入流的集合，以便后面进行循环读取并输出
            for (InputStream in : mRecordsaveFiles) {
                BufferedInputStream bis = new BufferedInputStream(in);
                // Copies the clips in list order, so the played audio follows the order the caller
                // built.
                while (true) {
                    len_audio = bis.read(buf_audio);// 读取输入流
                    if (len_audio == -1) {
                        break;
                    }
                    bos.write(buf_audio, 0, len_audio);// 写数据到输出流
                }
                bis.close();
            }
            bos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If merging fails on the end announcement, the callback still fires and the player is
            // still released, so the caller is not left waiting.
            if (isNeedFinish) {
                if (voiceAudioCallback != null) {
                    voiceAudioCallback.callBack();
                }
                finishSelf();
            }
            return;
        } finally {
            // Closes every opened asset again, including those whose copy never began because of
            // an exception.
            for (InputStream in : mRecordsaveFiles) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Only reached after a successful write, since every IOException returns above.
        if (saveFile.exists()) {
            //合并音频成功
            try {
                boolean isPlaying = mediaPlayer.isPlaying();
                // When a clip is still playing, focus is already held from the earlier request, so
                // it is requested only when idle.
                if (!isPlaying) {
                    if (audioManager != null) {
                        audioManager.requestAudioFocus(amListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }

                }
                // Reset stops any announcement in progress, so a new announcement cuts off the
                // current one rather than queueing behind it.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, Uri.fromFile(saveFile));
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                // Focus is abandoned after every playback; release and callback happen only when
                // this call's isNeedFinish was true.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (audioManager != null) {
                            audioManager.abandonAudioFocus(amListener);
                        }
                        if (isNeedFinish) {
                            if (voiceAudioCallback != null) {
                                voiceAudioCallback.callBack();
                            }
                            finishSelf();
                        }
                    }
                });
            } catch (Exception e) {
                // Failures in setting up playback are only logged, so no callback fires on this
                // path.
                e.printStackTrace();
            }
        }
    }


    /**
     * 数字对应得文件名的int ：对应String
     */
    static String[] units = {"", "10", "100", "1000", "10000", "100000"};
    /**
     * Maps each digit to the name of its clip.
     */
    static String[] numArray = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    /**
     * 转成语音文件名
     */
    private ArrayList<String> formatInteger(int num) {
        // num must be non-negative, since a minus sign is not a digit and Integer.valueOf would
        // throw NumberFormatException.
        String strL = "" + num;
        char[] val = strL.toCharArray();
        int len = val.length;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            String m = val[i] + "";
            int n = Integer.valueOf(m);
            boolean isZero = n == 0;
            // For 105, i is 0 gives "100", so the list becomes 1, 100, 0, 5.
            String unit = units[(len - 1) - i];
            if (isZero) {
                // 首位为0（即数字本身为0）时直接读"0"
                if (i == 0 || '0' != val[i - 1]) {
                    list.add(numArray[n]);
                }
            } else {
                // In a two-digit number a leading digit 1 is not voiced, so 15 gives ["10","5"].
                if (!(val.length == 2 && n == 1 && i == 0)) {
                    list.add(numArray[n]);
                }
                if (i < len - 1) {
                    list.add(unit);
                }
            }
        }
        // Trailing zeros are dropped except for num 0 itself: 100 builds 1, 100, 0 and returns 1,
        // 100, and 10 returns just 10.
        if (list.size() > 1) {
            //如果最后一位为0，则去清除
            if (list.get(list.size() - 1).equals("0")) {
                list.remove(list.size() - 1);
            }
        }
        return list;
    }

    /**
     * Every case is empty, so focus changes never pause or duck the announcement; the same
     * instance has to be passed to abandonAudioFocus to release the focus requested with it.
     */
    AudioManager.OnAudioFocusChangeListener amListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN://获得焦点
                    break;
                case AudioManager.AUDIOFOCUS_LOSS://长时间丢失焦点
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://暂时丢失焦点
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK://瞬间丢失焦点
                    break;
            }
        }
    };

}
