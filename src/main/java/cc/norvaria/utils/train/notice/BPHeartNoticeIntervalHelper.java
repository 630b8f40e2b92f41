/*
 * Gives spoken heart-rate zone prompts during training. Non-zero readings fill a 60-sample window,
 * and a zero reading drops the oldest sample. When the window is full, a trimmed mean is checked
 * against the bounds. A zone counts only if the latest reading lies in the same zone as the mean.
 * Consecutive windows in one zone form a streak that prompts on its 1st, 4th, 7th and later
 * windows, and then the window restarts empty.
 */
package cc.norvaria.utils.train.notice;

import android.content.Context;

import cc.norvaria.spref.BlePrefHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 心率时间段提醒帮助类
 */

public class BPHeartNoticeIntervalHelper {

    private Context mContext;
    /**
     * MIN_INTERVAL and MAX_INTERVAL are the inclusive bounds of the normal zone.
     */
    private int MIN_INTERVAL;
    private int MAX_INTERVAL;

    /**
     * Never holds more than 60 readings, because at 60 it is either cleared or shortened by one.
     */
    private ArrayList<Integer> heartArr = new ArrayList<>();
    /**
     * Streak counts of consecutive full windows per zone; entering one zone resets the other two.
     */
    private int minIntervalNum;
    private int maxIntervalNum;
    private int norIntervalNum;
    private NoticeIntervalVoiceUtil noticeIntervalVoiceUtil;

    public BPHeartNoticeIntervalHelper(Context context, int maxInterval, int minInterval) {
        mContext = context;
        MAX_INTERVAL = maxInterval;
        MIN_INTERVAL = minInterval;
        noticeIntervalVoiceUtil = new NoticeIntervalVoiceUtil(mContext);
    }

    /**
     * 开始启动心率时间段提醒
     */
    public void startWork() {
        if (noticeIntervalVoiceUtil != null) {
            // Values 0 to 4 each pick their own opening clip, and any other value plays the first.
            int levelNum= BlePrefHelper.getInstance().getBleHeartInterval();
            noticeIntervalVoiceUtil.playStart(levelNum);
        }
    }

    /**
     * 停止启动心率时间段提醒
     */
    public void stopWork() {
        if (noticeIntervalVoiceUtil != null) {
            noticeIntervalVoiceUtil.stopWork();
        }
    }

    /**
     * 检测心率时间段是否符合提醒
     */
    public void checkHeartRate(int heartRate) {
        if (noticeIntervalVoiceUtil != null) {
            if (heartRate == 0) {
                if (!heartArr.isEmpty()) {
                    // A dropped reading removes the oldest sample rather than adding a zero, so
                    // gaps delay the next check but do not lower the mean.
                    heartArr.remove(0);
                }
            } else {
                heartArr.add(heartRate);
                if (heartArr.size() == 60) {
                    int avg = calcAvg();
                    if (avg > MAX_INTERVAL && heartRate > MAX_INTERVAL) {
                        minIntervalNum = 0;
                        norIntervalNum = 0;
                        maxIntervalNum++;
                        if (maxIntervalNum == 1) {
                            noticeIntervalVoiceUtil.playHigh();
                        } else {
                            // For the 4th window (4 - 1) % 3 == 0 and a prompt plays, while the
                            // 2nd and 3rd windows stay silent.
                            if ((maxIntervalNum - 1) % 3 == 0) {
                                noticeIntervalVoiceUtil.playHigh();
                            }
                        }
                        heartArr.clear();
                    } else if (avg < MIN_INTERVAL && heartRate < MIN_INTERVAL) {
                        maxIntervalNum = 0;
                        norIntervalNum = 0;
                        minIntervalNum++;
                        if (minIntervalNum == 1) {
                            noticeIntervalVoiceUtil.playLower();
                        } else {
                            if ((minIntervalNum - 1) % 3 == 0) {
                                noticeIntervalVoiceUtil.playLower();
                            }
                        }
                        heartArr.clear();
                    } else if (avg >= MIN_INTERVAL && avg <= MAX_INTERVAL && heartRate >= MIN_INTERVAL && heartRate <= MAX_INTERVAL) {
                        maxIntervalNum = 0;
                        minIntervalNum = 0;
                        norIntervalNum++;
                        if (norIntervalNum == 1) {
                            noticeIntervalVoiceUtil.playNormal();
                        } else {
                            if ((norIntervalNum - 1) % 3 == 0) {
                                noticeIntervalVoiceUtil.playNormal();
                            }
                        }
                        heartArr.clear();
                    } else {
                        // Mean and latest reading disagree, so only the oldest sample is dropped
                        // and the next reading checks a window that has moved by one.
                        heartArr.remove(0);
                    }
                }
            }
        }
    }

    /**
     * Called only at 60 samples: the sorted copy sums indices 3 to 56, dropping the three lowest
     * and three highest, and divides by 54 with truncation.
     */
    private int calcAvg() {
        ArrayList<Integer> res = new ArrayList<>(heartArr);
        Collections.sort(res);
        int total = 0;
        for (int i = 3; i < res.size() - 3; i++) {
            total += res.get(i);
        }
        return total / (res.size() - 6);
    }

}
