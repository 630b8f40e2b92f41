/*
 * Speaks training announcements by joining short MP3 clips from the app assets, each named by a
 * word key, into one file and playing it with a single MediaPlayer. Each public announcement fills
 * the shared key list, then mergeVoiceAudio copies the assets' bytes back to back into a fixed
 * output file and prepares playback asynchronously. formatInteger turns numbers into digit and
 * place-unit keys, and getMovementTimeList turns seconds into hour, minute and second keys. Only
 * endSport asks for finishing, which runs the callback and releases the player after playback or
 * after a failed merge.
 */
package cc.norvaria.utils.train;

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

public class TrainVoiceUtil {
    String filePath = OutdoorConstant.VOICE_ANNOUNCEMENT_PATH;
    /**
     * Every announcement writes this same file, so each merge overwrites the previous one.
     */
    String fileName = filePath + File.separator + "dddd.mp3";

    private MediaPlayer mediaPlayer;
    private Context context;
    private File saveFile;//合并后的文件保存
    private String mergepath;
    private boolean isPause = false;
    private AudioManager audioManager;
    public static final int MODE_SPEAKER = 0;
    public static final int MODE_HEADSET = 1;
    public static final int MODE_EARPIECE = 2;
    private int currentMode = MODE_SPEAKER;
    private VoiceAudioCallback voiceAudioCallback;
    /**
     * Shared by all announcement methods; each clears it first, so a new call replaces the pending
     * sequence.
     */
    private ArrayList<String> mPathList;


    public TrainVoiceUtil(Context context) {
        this.context = context;
        initMediaPlayer();
        mPathList = new ArrayList<>();
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * After this, mediaPlayer is null and the player's native resources are released.
     */
    public void finishSelf() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public enum SportType {
        WALK, RUN, RIDE, MOUNTAIN
    }

    /**
     * Example for RUN with totalDistance 3, totalTime 754, lastKmTime 250: dingdong, alreadyRun,
     * 3, kilometer, spendTime, 10, 2, min, 3, 10, 4, second, lastKilometer, 4, min, 10, second,
     * continueGo.
     */
    public void voiceAnnounceOneKm(SportType sportType, int totalDistance, int totalTime, int lastKmTime) {
        mPathList.clear();

        mPathList.add("dingdong");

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
        mPathList.addAll(formatInteger(totalDistance));
        mPathList.add("kilometer");
        mPathList.add("spendTime");

        ArrayList<String> totalTimeList = getMovementTimeList(totalTime);
        mPathList.addAll(totalTimeList);

        // The last-kilometer segment is spoken only once more than one kilometer has been covered.
        if (totalDistance > 1) {
            mPathList.add("lastKilometer");
            ArrayList<String> lastTimeList = getMovementTimeList(lastKmTime);
            mPathList.addAll(lastTimeList);
        }

        mPathList.add("continueGo");

        mergeVoiceAudio(mPathList, false);
    }

    public void checkStart(){
        mPathList.clear();
        mPathList.add("start");
        mergeVoiceAudio(mPathList,false);
    }

    public void checkpouse(){
        mPathList.clear();
        mPathList.add("suspend");
        mergeVoiceAudio(mPathList,false);
    }

    public void continueSport(){
        mPathList.clear();
        mPathList.add("continue");
        mergeVoiceAudio(mPathList,false);
    }

    public void endSport(){
        mPathList.clear();
        mPathList.add("end");
        // The only call that passes true, so the callback fires and the player is released when
        // this clip ends.
        mergeVoiceAudio(mPathList,true);
    }

    public void setVoiceAudioCallback(VoiceAudioCallback voiceAudioCallback) {
        this.voiceAudioCallback = voiceAudioCallback;
    }

    /**
     * Splits seconds into keys: 3605 gives 1, hour, 0, 5, second; 3660 gives 1, hour, 1, min; an
     * exact hour such as 3600 speaks only 1, hour.
     */
    private ArrayList<String> getMovementTimeList(int time) {
        ArrayList<String> pathList = new ArrayList<>();

        int hour;
        int minute;
        int second;

        hour = time / 3600;
        minute = (time % 3600) / 60;
        second = time % 60;

        if (hour > 0) {
            pathList.addAll(formatInteger(hour));
            pathList.add("hour");

            if (second != 0 && minute != 0) {
                pathList.addAll(formatInteger(minute));
                pathList.add("min");
                pathList.addAll(formatInteger(second));
                pathList.add("second");
            } else if (minute == 0 && second != 0) {
                //如23时5秒、23时05秒
                pathList.add("0");
                pathList.addAll(formatInteger(second));
                pathList.add("second");
            } else if (minute != 0 && second == 0) {
                pathList.addAll(formatInteger(minute));
                pathList.add("min");
            }
        } else {
            //判断时间是否小于1小时，小于一小时显示为：59分59秒
            if (minute > 0) {
                pathList.addAll(formatInteger(minute));
                pathList.add("min");
                // Under an hour, zero seconds are dropped: 125 gives 2, min, 5, second, while 120
                // gives 2, min.
                if (second !=0) {
                    pathList.addAll(formatInteger(second));
                    pathList.add("second");
                }
            } else {
                // With no minutes only seconds are spoken, so 0 yields 0, second.
                pathList.addAll(formatInteger(second));
                pathList.add("second");
            }
        }

        return pathList;
    }

    /**
     * All asset streams are opened before the output is written. Playback is attempted only when
     * the merge succeeded.
     */
    private void mergeVoiceAudio(final ArrayList<String> pathList, final boolean isNeedFinish) {
        ArrayList<InputStream> mRecordsaveFiles = new ArrayList<>();
        FileOutputStream fos = null;

        try {
            for (String path : pathList) {
                // A missing asset throws IOException here, before the output file is touched.
                mRecordsaveFiles.add(context.getResources().getAssets().open(path + ".mp3"));
            }

            File dirFile = new File(filePath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            saveFile = new File(fileName);
            if (!saveFile.exists()) {
                saveFile.createNewFile();
            }
            // FileOutputStream truncates the existing file, so old content never survives into the
            // new announcement.
            fos = new FileOutputStream(saveFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos, 1024);
            byte[] input = new byte[1024];
            for (InputStream inputStream : mRecordsaveFiles) {
                BufferedInputStream bis = new BufferedInputStream(inputStream);
                int len;
                // Clips are concatenated as raw bytes in list order, with no processing of their
                // audio headers.
                while ((len = bis.read(input)) != -1) {
                    bos.write(input, 0, len);
                }
                bis.close();
            }
            bos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed merge of the end announcement, the callback and release still happen so
            // the end-of-sport flow completes without audio; return skips playback.
            if (isNeedFinish) {
                if (voiceAudioCallback != null) {
                    voiceAudioCallback.callBack();
                }
                finishSelf();
            }
            return;
        } finally {
            // Closes every opened asset stream and the file stream even when an exception cut the
            // copy short.
            for (InputStream inputStream : mRecordsaveFiles) {
                try {
                    inputStream.close();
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

        if (saveFile.exists()) {
            try {
                // reset puts the reused player back into the idle state, which setDataSource
                // requires.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, Uri.fromFile(saveFile));
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback begins only once asynchronous preparation has finished.
                        mediaPlayer.start();
                    }
                });

                if (isNeedFinish) {
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (voiceAudioCallback != null) {
                                voiceAudioCallback.callBack();
                            }
                            finishSelf();
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Indexed by a digit's place counted from the right; the ones place has no unit word.
     */
    static String[] units = {"", "10", "100", "1000", "10000", "100000"};
    static String[] numArray = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    /**
     * Digits 0 to 9 are followed by place keys and runs of zeros collapse: 105 gives 1, 100, 0, 5;
     * 1005 gives 1, 1000, 0, 5; 100 gives 1, 100. The input must be non-negative with at most six
     * digits, since units has six entries.
     */
    private ArrayList<String> formatInteger(int num) {
        char[] val = String.valueOf(num).toCharArray();
        int len = val.length;
        ArrayList<String> strings = new ArrayList<>();

        for (int i = 0; i < len; i++) {
            String m = String.valueOf(val[i]);
            int n = Integer.valueOf(m);
            boolean isZero = n == 0;
            String unit = units[(len - 1) - i];
            if (isZero) {
                // Only the first zero of a run is spoken; the following zeros are skipped.
                if (i > 0 && '0' == val[i - 1]) {
                    continue;
                } else {
                    String c = numArray[n];
                    strings.add(c);
                }
            } else {
                // A two-digit number starting with 1 omits the leading digit, so 15 becomes 10, 5.
                if (!(val.length == 2 && n == 1)) {
                    strings.add(numArray[n]);
                }
                if (i < len - 1) {
                    strings.add(unit);
                }
            }
        }

        // A trailing spoken zero is dropped, so 10 becomes just 10, but the number 0 alone keeps
        // its single 0.
        if (strings.size() > 1 && strings.get(strings.size() - 1).equals("0")) {
            strings.remove(strings.size() - 1);
        }

        return strings;
    }

    /**
     * Invoked when the end announcement finishes playing or fails to merge.
     */
    public interface VoiceAudioCallback {
        void callBack();
    }
}
