/*
 * Rebuilds a heart-rate curve by holding back readings that jump away from the current level until
 * they prove stable. filterDbHeartData sends each non-zero reading to filterPos. filterPos buffers
 * it in an accepted or a candidate track and returns a batch once a track is confirmed, or null
 * while buffering. Positions left short get the last output plus a random 0 to 4, and the final
 * output is padded to at least the input length. A zero emits 0 and resets both tracks. No call
 * resets the instance fields at its start, so state carries into the next call.
 */
package cc.norvaria.utils.train.proxy;

import cc.norvaria.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 提供自动平衡状态，使得数据更加的平和，过度的自然。
 * 离群点策略
 * <p>
 * 运动峰值的时候，修复离群点，人为造成心率断崖的问题
 */

public class BPHeartRateTraceHelper {

    /**
     * 所有权重
     */
    private int weight1;
    /**
     * Candidate-track level, where 0 means no candidate is open. This works because only non-zero
     * readings reach filterPos.
     */
    private int weight2;

    //最大运动心率的波动
    private int SPORT_MAX_HEART = 8;

    /**
     * Set by the first reading and never reset. After a zero clears weight1 to 0, the next reading
     * above 8 opens a candidate instead of being accepted.
     */
    private int isFirst = 0;

    private List<Integer> w1TempList = new ArrayList<>();

    private List<Integer> w2TempList = new ArrayList<>();

    /**
     * Lifetime count of accepted readings, never reset. After the fourth, each further accepted
     * reading is emitted at once.
     */
    private int w1Count = 0;

    public BPHeartRateTraceHelper() {

    }

    /**
     * 心率曲线
     *
     * @param desData 原始数据
     * @return
     */
    public ArrayList<Integer> filterDbHeartData(List<Integer> desData) {

        ArrayList<Integer> HrList = null;

        if (desData == null) {
            return HrList;
        } else {
            HrList = new ArrayList<>();
        }

        // Input position; after a zero or a batch is appended at position n, the output holds at
        // least n + 1 values.
        int filterIndex = 0;

        //心率为0的时间段，重新随机

        Random random = new Random();

        //整体遍历原始数据进行转换
        for (int heartRate : desData) {
            //临时值
            int tVlaue;
            //如果数值是0
            if (heartRate == 0) {

                //清楚所有滤波数据
                //添加到最后结果对象中
                if (filterIndex > HrList.size()) {

                    tVlaue = 0;

                    if (!HrList.isEmpty()) {
                        tVlaue = HrList.get(HrList.size() - 1);
                    }

                    // Example: output [70, 72] and a zero at position 5 add three values from 72
                    // to 76, then the 0, for 6 values.
                    for (int i = HrList.size(); i < filterIndex; i++) {
                        if (tVlaue > 0) {
                            HrList.add(tVlaue + random.nextInt(5));
                        } else {
                            HrList.add(0);
                        }
                    }
                }
                HrList.add(heartRate);
                // Readings still held back are discarded; their positions were already filled by
                // the padding above.
                clearFilter();

            } else {


                List<Integer> integers = filterPos(heartRate);

                if (integers != null && !integers.isEmpty()) {

                    int totalLength = integers.size() + HrList.size();

                    // True when the batch would leave the output short of filterIndex + 1 values,
                    // as after readings were discarded as outliers; padding goes before the batch
                    // so that the batch ends at the current position.
                    if (filterIndex > (totalLength - 1)) {

                        //赋值
                        if (HrList.isEmpty()) {
                            tVlaue = integers.get(0);
                        } else {
                            tVlaue = HrList.get(HrList.size() - 1);
                        }
                        for (int i = 0; i < (filterIndex - (totalLength - 1)); i++) {
                            if (tVlaue > 0) {
                                HrList.add(tVlaue + random.nextInt(5));
                            } else {
                                HrList.add(0);
                            }
                        }
                    }
                    HrList.addAll(integers);
                }
            }

            filterIndex++;
        }

        // Taken before padding so that the loop count stays fixed while values are added.
        int dataLength = HrList.size();

        //补足和源数据一样使用的横坐标
        if (HrList.size() < desData.size()) {

            int tVlaue;
            if (HrList.isEmpty()) {
                tVlaue = desData.get(desData.size() - 1);
            } else {
                tVlaue = HrList.get(HrList.size() - 1);
            }

            for (int i = 0; i < (desData.size() - dataLength); i++) {
                if (tVlaue > 0) {
                    HrList.add(tVlaue + random.nextInt(5));
                } else {
                    HrList.add(0);
                }
            }
        }

        return HrList;

    }

    private void clearFilter() {
        weight1 = 0;
        weight2 = 0;
        w1TempList.clear();
        w2TempList.clear();
    }

    /**
     * Example with weight1 at 70: a reading of 90 opens a candidate. A following 71 lies more than
     * 8 from 90, so the candidate restarts at 71 and the 90 is lost. Once 11 readings stay within
     * 8 of the moving candidate level, they are emitted and that level becomes the accepted one.
     */
    private List<Integer> filterPos(int heart) {
        List<Integer> temp = null;
        String filterString = "filterString";
        try {
            //首个点作为初始权重
            if (isFirst < 1) {

                isFirst++;
                weight1 = heart;

                filterString += ("第1个点 : " + heart);

                w1TempList.add(heart);
                w1Count++;
            } else {

                filterString += ("-- 非第一次: " + heart);

                if (weight2 == 0) {

                    float distance = Math.abs(weight1 - heart);
                    filterString += (" -- weight2=0 -- distance： " + distance);

                    if (distance > SPORT_MAX_HEART) {
                        filterString += (" -- >9 当前点 距离大: 设置w2位新的点，并添加到w2TempList");
                        weight2 = heart;
                        w2TempList.add(weight2);
                    } else {
                        filterString += (" -- 当前点 距离小 : 添加到w1TempList");
                        w1TempList.add(heart);
                        w1Count++;
                        // The level moves to the integer mean of the old level and the reading: 70
                        // and 75 give 72.
                        weight1 = (int) (0.5 * weight1 + 0.5 * heart);

                        if (w1Count > 3) {
                            filterString += (" : 更新");
                            temp = new ArrayList<>(w1TempList);
                            w1TempList.clear();
                        } else {
                            filterString += (" w1Count<3: 不更新");
                        }
                    }

                } else {
                    filterString += ("weight2=" + weight2 + " ");

                    float distance = Math.abs(weight2 - heart);
                    if (distance > SPORT_MAX_HEART) {

                        filterString += ("当前点 距离大: weight2 更新");

                        //重新更新点
                        w2TempList.clear();
                        // A reading far from the candidate level restarts the candidate and
                        // discards the readings it held.
                        weight2 = heart;
                        w2TempList.add(weight2);
                    } else {
                        filterString += ("-- 当前点 距离小: 添加到w2TempList -- ");

                        w2TempList.add(heart);
                        weight2 = (int) (weight2 * 0.5 + heart * 0.5);

                        if (w2TempList.size() > 10) {
                            temp = new ArrayList<>();

                            // Buffered accepted readings go ahead of the candidate batch only once
                            // more than four have ever been accepted; otherwise they are
                            // discarded.
                            if (w1Count > 4) {
                                filterString += ("w1Count > 4计算增加W1");
                                temp.addAll(w1TempList);
                            } else {
                                filterString += ("w1Count < 4计算丢弃W1");
                                w1TempList.clear();
                            }
                            filterString += (" -- w2TempList.size() > 4 : 更新到偏移点");
                            temp.addAll(w2TempList);
                            w2TempList.clear();

                            weight1 = weight2;
                            weight2 = 0;
                        } else {
                            filterString += (" -- w2TempList.size() < 4");
                        }
                    }
                }
            }

        } finally {
            // Logged in finally, so the trace is written even if building the batch throws.
            LogUtil.wshLog().d(filterString);
        }
        return temp;
    }
}
