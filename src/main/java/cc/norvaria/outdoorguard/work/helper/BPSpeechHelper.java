/*
 * Drives in-workout audio cues: a speech synthesizer, a warning beep and vibration for the
 * heart-rate alarm and the pace rabbit, plus per-kilometre announcements handed to
 * OutDoorVoiceUtil. startWork builds the kilometre announcer and loads the alarm and rabbit state
 * from saved preferences. The caller then feeds readings through checkHeartRate, checkDistance and
 * checkRabbit, and ends with stopWork. The synthesizer and vibrator exist only while the heart
 * alarm is enabled, and checkHeartRate and checkRabbit both do nothing without the synthesizer, so
 * rabbit announcements also depend on the alarm setting.
 */
package cc.norvaria.outdoorguard.work.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.outdoorguard.util.IflytekUtils;
import cc.norvaria.outdoorguard.util.OutDoorVoiceUtil;
import cc.norvaria.outdoorguard.util.OutUtils;
import cc.norvaria.utils.UIutils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BPSpeechHelper {

    private Context mContext;
    private SpeechSynthesizer speechSynthesizer; // 讯飞 - 语音播报对象
    private MediaPlayer mMediaPlayer;// 心率警报 - 播放对象
    private Vibrator vibrator; // 手机震动对象
    private OutDoorVoiceUtil localVoiceUtil;// 公里播报对象

    private int maxHeartValue; // 心率警报 - 设定的最大心率
    /**
     * The previous two readings, oldest first; together with the current reading they make three
     * samples that must all exceed the limit.
     */
    private int[] rateArray = new int[2]; // 心率警报 - 2个心率值
    /**
     * Held in seconds since the epoch; starting at 0 lets the first alarm fire at once.
     */
    private long lastHeartRateTime; // 心率警报 - 上一次超过警报的时间

    private List<Integer> rabbitPaceTime; // 领跑兔 - 跑多少时间
    private Map<Integer, Integer> rabbitMileageTimeMap;// 领跑兔 - 跑多少米需要多少时间
    /**
     * The cumulative workout second at which the next rabbit announcement is due; 0 keeps the
     * rabbit inactive.
     */
    private int rabbitNextTime; // 领跑兔 - 下一次嘀嘀的时间


    public BPSpeechHelper(Context context) {
        mContext = context;
    }

    public void startWork() {
        if (localVoiceUtil == null) {
            localVoiceUtil = new OutDoorVoiceUtil(mContext);
        }
        // The saved switch decides whether the synthesizer, vibrator and heart limit are set up.
        initHeartAlarm(BPOutdoorSPreferenceHelper.getIsNeedHeartAlarm(mContext));
        initRabbit();
    }

    /**
     * Releases the outputs. With needSave the kilometre announcer is told the sport ended and is
     * kept, so a later startWork reuses it; otherwise it is finished and dropped, so startWork
     * creates a new one.
     */
    public void stopWork(boolean needSave) {

        /***********震动**************/
        stopVibrator(vibrator);
        vibrator = null;

        /***********语音**************/
        stopSpeaking(speechSynthesizer);
        if (speechSynthesizer != null) {
            speechSynthesizer.destroy();
            speechSynthesizer = null;
        }

        /***********提示声**************/
        stopWarningVoice(mMediaPlayer);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }

        /***********公里播报**************/
        if (localVoiceUtil != null) {
            if (needSave) {
                localVoiceUtil.endSport();
            } else {
                localVoiceUtil.finishSelf();
                localVoiceUtil = null;
            }
        }
    }

    /**
     * 语音 - 暂停
     */
    public void sayPause() {
        if (localVoiceUtil != null)
            localVoiceUtil.checkpouse();
    }

    /**
     * 语音 - 继续
     */
    public void sayContinue() {
        if (localVoiceUtil != null)
            localVoiceUtil.continueSport();
    }

    /**
     * 语音 - 起点
     */
    public void sayStart() {
        if (localVoiceUtil != null)
            localVoiceUtil.checkStart();
    }

    /**
     * 心率警报 - 开启or关闭
     */
    public void changeHeartAlarm(boolean status) {
        initHeartAlarm(status);
    }

    /**
     * 心率警报 - 核对一下
     *
     * @param rate 当前心率值
     */
    public void checkHeartRate(int rate) {
        if (speechSynthesizer != null) {
            // Fires only when this reading and the two before it all exceed the limit and more
            // than 60 s have passed since the last alarm. Example with limit 150: readings 155,
            // 160, 158 trigger on the third; 155, 140, 158 do not.
            if (maxHeartValue > 0 && rate > maxHeartValue) {
                long time = System.currentTimeMillis() / 1000;
                if ((time - lastHeartRateTime) > 60 && rateArray[0] > maxHeartValue && rateArray[1] > maxHeartValue) {
                    lastHeartRateTime = time;
                    startSpeaking(speechSynthesizer, "您的心率已超出安全区间！请调整您的呼吸，放慢您的节奏。");
                    startVibrator(vibrator);
                    mMediaPlayer = startWarningVoice(R.raw.beep);
                    // Cuts the beep after 4 s. The runnable reads the field when it runs, so it
                    // stops whichever player is stored at that moment.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopWarningVoice(mMediaPlayer);
                        }
                    }, 4000);
                }
            }
            // The window shifts on every reading, including readings below the limit, but only
            // while the synthesizer exists.
            rateArray[0] = rateArray[1];
            rateArray[1] = rate;
        }

    }

    /**
     * 语音 - 公里播报
     *
     * @param sportType //运动类型
     * @param paceTime  //每段公里数所用时间
     * @param paceIndex //公里数
     * @param totalTime //总共时间
     */
    public void checkDistance(int sportType, int paceTime, int paceIndex, int totalTime) {
        if (localVoiceUtil != null) {

            // Sport types that match no case fall back to walking.
            OutDoorVoiceUtil.SportType type = OutDoorVoiceUtil.SportType.WALK;
            switch (sportType) {
                case OutdoorConstant.Walking:
                    type = OutDoorVoiceUtil.SportType.WALK;
                    break;
                case OutdoorConstant.Running:
                    type = OutDoorVoiceUtil.SportType.RUN;
                    break;
                case OutdoorConstant.Cycling:
                    type = OutDoorVoiceUtil.SportType.RIDE;
                    break;
                case OutdoorConstant.Mountaineering:
                    type = OutDoorVoiceUtil.SportType.MOUNTAIN;
                    break;
            }

            localVoiceUtil.voiceAnnounceOneKm(type, paceIndex, totalTime, paceTime);

        }
    }

    /**
     * 领跑兔 - 计时器
     *
     * @param totalTime     当前跑步的总时间
     * @param totalDistance 当前的总路程米数
     */
    public void checkRabbit(int totalTime, float totalDistance) {
        // The equality test means the announcement happens only if the caller passes that exact
        // second. rabbitNextTime > 0 keeps an empty pace list inactive.
        if (speechSynthesizer != null && totalTime == rabbitNextTime && rabbitNextTime > 0) {
            // km is a 1-based kilometre number, and rabbitPaceTime.get(km - 1) is that kilometre's
            // time. After the last kilometre the target is no longer advanced.
            int km = rabbitMileageTimeMap.get(totalTime);
            if (km < rabbitPaceTime.size()) {
                // Example with paces [300, 320]: at 300 s km is 1 and the target becomes 620; at
                // 620 s km is 2, equal to the size, so the target stays.
                rabbitNextTime += rabbitPaceTime.get(km);
            }

            int kmTime = rabbitPaceTime.get(km - 1);
            // A time of 320 s gives 5分20秒; 300 s has no leftover seconds and uses the 5分钟 wording.
            int minute = kmTime / 60;
            int sec = kmTime % 60;

            String voice;

            if (sec > 0) {
                voice = "领跑兔已跑完第" + km + "公里,  用时" + minute + "分" + sec + "秒。";
            } else {
                voice = "领跑兔已跑完第" + km + "公里,  用时" + minute + "分钟。";
            }

            // The rabbit stands at km * 1000 m. For km = 2, 1850 m gives 150 m ahead and 2100 m
            // gives 100 m behind. Equal distance is reported as 0 m behind.
            int dis = km * 1000 - (int) totalDistance;

            if (dis <= 0) {
                dis = -dis;
                voice += "在你后方" + dis + "米。";
            } else {
                voice += "在你前方" + dis + "米。";
            }

            startSpeaking(speechSynthesizer, voice);
            startVibrator(vibrator);
        }
    }

    /**
     * 心率警报 - 初始化
     */
    private void initHeartAlarm(boolean isNeed) {
        // Enabling creates the synthesizer and vibrator only if they are missing, but always
        // recomputes the heart limit.
        if (isNeed) {
            if (speechSynthesizer == null) {
                speechSynthesizer = SpeechSynthesizer.createSynthesizer(App.getApplication(), new InitListener() {
                    @Override
                    public void onInit(int i) {
                        // A non-zero init code drops the synthesizer, which silences both the
                        // alarm and the rabbit checks.
                        if (i != 0) {
                            speechSynthesizer = null;
                        }
                    }
                });
                IflytekUtils.getInstance().setParam(speechSynthesizer);
            }
            if (vibrator == null)
                vibrator = (Vibrator) App.getAppContext().getSystemService(App.getAppContext().VIBRATOR_SERVICE);

            String rate = BPOutdoorSPreferenceHelper.getUserMaxHeartReate(mContext);
            // Short-circuit order keeps parseInt away from the empty and "0" cases. A stored
            // maximum above 140 becomes an 80% limit by integer division, e.g. 190 gives 152; any
            // other value uses UIutils.getMaxHeart().
            if ("".equals(rate) || "0".equals(rate) || Integer.parseInt(rate) <= 140) {
                maxHeartValue = UIutils.getMaxHeart();
            } else {
                maxHeartValue = Integer.parseInt(rate) * 80 / 100;
            }
        } else {
            /***********震动**************/
            stopVibrator(vibrator);
            // Disabling tears down the same outputs as stopWork, except the kilometre announcer.
            vibrator = null;

            /***********语音**************/
            stopSpeaking(speechSynthesizer);
            if (speechSynthesizer != null) {
                speechSynthesizer.destroy();
                speechSynthesizer = null;
            }

            /***********提示声**************/
            stopWarningVoice(mMediaPlayer);
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
        }
    }

    /**
     * 领跑兔 - 初始化
     */
    private void initRabbit() {
        // With the rabbit off, earlier pace data and the earlier target are left as they were.
        boolean isRabbitOn = BPOutdoorSPreferenceHelper.getOutdoorSportRabbit(mContext);
        if (isRabbitOn) {
            rabbitPaceTime = new ArrayList<>();
            String strArr = BPOutdoorSPreferenceHelper.getOutdoorSportRabbitData(mContext);
            rabbitPaceTime = OutUtils.generateListData(strArr);
            rabbitMileageTimeMap = OutUtils.generateMileageListData(rabbitPaceTime);
            if (rabbitPaceTime.size() > 0) {
                // The first announcement is due when the first kilometre's time has elapsed.
                rabbitNextTime = rabbitPaceTime.get(0);
            }
        }

    }

    /**
     * 震动
     */
    private void startVibrator(Vibrator vibrator) {
        if (vibrator != null) {
            // Android pattern: wait 400 ms, vibrate 800, pause 1200, vibrate 1600; repeat index -1
            // plays it once.
            long[] pattern = {400, 800, 1200, 1600};
            vibrator.vibrate(pattern, -1);
        }
    }

    private void stopVibrator(Vibrator vibrator) {
        if (vibrator != null)
            vibrator.cancel();
    }

    // 讯飞 - 语音播放
    private void startSpeaking(SpeechSynthesizer speechSynthesizer, String speaking) {
        IflytekUtils.getInstance().startSpeaking(mContext, speechSynthesizer, speaking);
    }

    private void stopSpeaking(SpeechSynthesizer speechSynthesizer) {
        // Only interrupts a synthesizer that is currently speaking.
        if (speechSynthesizer != null && speechSynthesizer.isSpeaking()) {
            speechSynthesizer.stopSpeaking();
        }
    }

    // 讯飞 - 提示声音
    private void stopWarningVoice(MediaPlayer mMediaPlayer) {
        try {
            // Only a playing player is stopped and released; exceptions from a player in an
            // invalid state are swallowed.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the player so the caller can store it and stop it later.
     */
    private MediaPlayer startWarningVoice(int resueId) {
        return IflytekUtils.getInstance().startWarningSound(App.getAppContext(), resueId);
    }
}
