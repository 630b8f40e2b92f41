/*
 * Smooths a heart-rate series with a sliding window of length readings, giving the window mean or
 * median for each reading. A zero reading empties the window and is copied through as 0. Non-zero
 * readings that arrive before the window is full produce no output, so the result can be shorter
 * than the input. With length 3 and the mean, [70, 72, 74, 0, 80] gives [72, 0]. Null input, or
 * input shorter than length, returns null.
 */
package cc.norvaria.utils.train.proxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 提供自动平衡状态，使得数据更加的平和，过度的自然。
 */

public class BPHeartRateStableHelper {

    /**
     * 传入的list可能是平均，可能是中间值
     *
     * @param desData 原始数据
     * @param length  滤波长度
     * @param stable  是否是取平均 = true ，不是 = false
     * @return
     */
    public static ArrayList<Integer> filterDbHeartData(List<Integer> desData, int length, boolean stable) {

        ArrayList<Integer> result = null;

        if (desData != null && desData.size() >= length) {
            result = new ArrayList<>();
            ArrayList<Integer> tempList = new ArrayList<>();
            //整体遍历原始数据进行转换
            for (int i = 0; i < desData.size(); i++) {
                //临时值
                int tempValue = desData.get(i);
                //如果数值是0
                if (tempValue == 0) {
                    //清楚所有滤波数据
                    tempList.clear();
                    //添加到最后结果对象中
                    result.add(0);
                } else {
                    // Only a full window yields a value; earlier readings are used up without an
                    // output entry.
                    if (setListData(tempList, length, tempValue)) {
                        int tagValue;
                        if (stable) {
                            tagValue = getStableValue(tempList, length);
                        } else {
                            tagValue = getMiddleValue(tempList, length);
                        }
                        // A negative result from the helper falls back to the raw reading.
                        if (tagValue < 0) {
                            result.add(tempValue);
                        } else {
                            result.add(tagValue);
                        }
                    }
                }
            }
        }

        return result;

    }

    /**
     * 过滤数据
     *
     * @param desData 目标数据
     * @param length  滤波长度
     * @param value   数值
     * @return
     */
    private static boolean setListData(List<Integer> desData, int length, int value) {
        // Appends value, drops the oldest entry once the list passes length, and reports whether
        // it now holds exactly length entries.
        boolean isOver = false;
        if (desData != null) {
            desData.add(value);
            if (desData.size() > length) {
                desData.remove(0);
            }
            if (desData.size() == length) {
                isOver = true;
            }
        }
        return isOver;
    }

    /**
     * 取list平均值
     *
     * @param desData
     * @param length
     * @return
     */
    private static int getStableValue(List<Integer> desData, int length) {
        int value = -1;
        if (desData != null && desData.size() >= length) {
            int sum = 0;
            for (int i : desData) {
                sum += i;
            }
            // Integer division truncates: 70, 71 and 73 give 214 / 3 = 71.
            value = sum / desData.size();
        }
        return value;
    }

    /**
     * 取出list的中间值
     *
     * @param desData
     * @param length
     * @return
     */
    private static int getMiddleValue(List<Integer> desData, int length) {
        int value = -1;
        if (desData != null && desData.size() >= length) {
            ArrayList<Integer> data = new ArrayList<>(desData);
            Collections.sort(data, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1 - o2;
                }
            });
            // For even sizes this takes the upper of the two middle values: sorted [60, 62, 64,
            // 66] gives index 2, which is 64.
            int index = data.size() / 2;
            value = data.get(index);
        }
        return value;
    }

}
