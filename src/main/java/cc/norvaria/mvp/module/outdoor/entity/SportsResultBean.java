/*
 * Mutable snapshot of one workout, all in public fields: pause and restart bookkeeping, running
 * totals and averages, GPS point segments, heart and breath series, and timing data. Because it is
 * Serializable, it can be stored or passed whole, and every list field starts empty rather than
 * null. deepCopy builds a copy whose containers are all new, so later additions or removals on
 * either bean leave the other untouched. Primitives and immutable strings are assigned directly.
 */
package cc.norvaria.mvp.module.outdoor.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 这里是当做数据存储的类
 */

public class SportsResultBean implements Serializable {
    public long reStartStamp;
    public int reTotaltime;
    public boolean isPauseWorkService;
    public int lastPaceTime;
    public int priorPointTime;
    public float priorPointDistance;

    public long startTimestamp;
    public int avgBreath;//平均呼吸
    public int avgHeart;//平均心跳
    /**
     * Held as a string with a default of "0" rather than null, so a fresh bean always has a value
     * to show or parse.
     */
    public String RRNumber = "0";//RR值
    /**
     * Starts at 3 instead of 0, so a new bean already carries that sport value until it is set.
     */
    public int mCurrentSport = 3;
    public int mStepValue;
    public float mCaloriesValue;
    public String mTimeValue;
    public float mDistanceValue;
    public float totalDistance;
    /**
     * Both floats are declared on one line, and deepCopy copies each of them.
     */
    public float mAverageAltitude, mAltitudeTotal;
    public float mAverageSpeedValue;//平均速度
    public int mAvgPaceValue;
    //最大速度
    public float mMaxVelocity;
    public int mTotalTime;//时间

    /**
     * 这次运动的开始和结束
     */
    public long startDate;
    public long endDate;
    //此次运动录入文件总数
    public String fileCount;
    //经纬度集合
    public List<List<MyLatLng>> mGpsPointArray = new ArrayList<List<MyLatLng>>();
    //经纬度见得暂停点
    public List<List<MyLatLng>> mGpsPausePointArray = new ArrayList<List<MyLatLng>>();
    //Y心率
    public List<Integer> heartYValuesArray = new ArrayList<>();
    public List<Integer> heartXValuesArray = new ArrayList<>();
    public List<Integer> breathYValuesArray = new ArrayList<>();
    public List<Integer> breathXValuesArray = new ArrayList<>();
    /**
     * 心跳和配速的时间值
     */
    public List<Integer> heartTimeValues = new ArrayList<>();
    /**
     * Fixed at six entries, and deepCopy copies exactly six. A different size here must be matched
     * in its arraycopy call, because arraycopy throws IndexOutOfBoundsException when either array
     * is shorter than six.
     */
    public int[] heartTimeArray = new int[6];
    public List<Integer> spaceTimeValues = new ArrayList<>();

    public int userAge;
    public int sportId;

    public int paceIndex;

    public SportsResultBean() {
        super();
    }

    /**
     * 重新深度 复制现有的SportsResultBean状态
     *
     * @return SportsResultBean
     */
    public SportsResultBean deepCopy() {
        //数据备份
        SportsResultBean sportsResultBean = new SportsResultBean();
        // Primitives and strings are assigned directly; strings are immutable, so the two beans
        // can share them without affecting each other.
        sportsResultBean.reStartStamp = reStartStamp;
        sportsResultBean.reTotaltime = reTotaltime;
        sportsResultBean.isPauseWorkService = isPauseWorkService;
        sportsResultBean.lastPaceTime = lastPaceTime;
        sportsResultBean.priorPointTime = priorPointTime;
        sportsResultBean.priorPointDistance = priorPointDistance;

        sportsResultBean.startTimestamp = startTimestamp;
        sportsResultBean.avgBreath = avgBreath;
        sportsResultBean.avgHeart = avgHeart;
        sportsResultBean.RRNumber = RRNumber;
        sportsResultBean.mCurrentSport = mCurrentSport;
        sportsResultBean.mStepValue = mStepValue;
        sportsResultBean.mCaloriesValue = mCaloriesValue;
        sportsResultBean.mTimeValue = mTimeValue;
        sportsResultBean.mDistanceValue = mDistanceValue;
        sportsResultBean.totalDistance = totalDistance;
        sportsResultBean.mAverageAltitude = mAverageAltitude;
        sportsResultBean.mAltitudeTotal = mAltitudeTotal;

        sportsResultBean.mAverageSpeedValue = mAverageSpeedValue;
        sportsResultBean.mAvgPaceValue = mAvgPaceValue;
        sportsResultBean.mMaxVelocity = mMaxVelocity;
        sportsResultBean.mTotalTime = mTotalTime;
        sportsResultBean.startDate = startDate;
        sportsResultBean.endDate = endDate;

        sportsResultBean.fileCount = fileCount;

        // Each collection in the copy is a fresh empty container, so adding to the copy never
        // alters this bean's lists.
        sportsResultBean.mGpsPointArray = new ArrayList<>();
        sportsResultBean.mGpsPausePointArray = new ArrayList<>();
        sportsResultBean.heartYValuesArray = new ArrayList<>();
        sportsResultBean.heartXValuesArray = new ArrayList<>();
        sportsResultBean.breathYValuesArray = new ArrayList<>();
        sportsResultBean.breathXValuesArray = new ArrayList<>();
        sportsResultBean.heartTimeValues = new ArrayList<>();

        sportsResultBean.heartTimeArray = new int[6];
        sportsResultBean.spaceTimeValues = new ArrayList<>();

        // The isEmpty checks only skip empty loops; if any list field here has been set to null,
        // this call throws NullPointerException.
        if (!mGpsPointArray.isEmpty()) {
            // Each inner point list is copied, while the MyLatLng objects themselves stay shared
            // with this bean.
            for (List<MyLatLng> segment : mGpsPointArray) {
                // Null segments stay null, so the copy has the same number and order of segments
                // as the source.
                sportsResultBean.mGpsPointArray.add(segment == null ? null : new ArrayList<>(segment));
            }
        }
        if (!mGpsPausePointArray.isEmpty()) {
            for (List<MyLatLng> segment : mGpsPausePointArray) {
                sportsResultBean.mGpsPausePointArray.add(segment == null ? null : new ArrayList<>(segment));
            }
        }
        // Integer values are immutable, so addAll gives fully independent lists with equal
        // contents.
        if (!heartYValuesArray.isEmpty()) {
            sportsResultBean.heartYValuesArray.addAll(heartYValuesArray);
        }
        if (!heartXValuesArray.isEmpty()) {
            sportsResultBean.heartXValuesArray.addAll(heartXValuesArray);
        }
        if (!breathYValuesArray.isEmpty()) {
            sportsResultBean.breathYValuesArray.addAll(breathYValuesArray);
        }
        if (!breathXValuesArray.isEmpty()) {
            sportsResultBean.breathXValuesArray.addAll(breathXValuesArray);
        }
        if (!heartTimeValues.isEmpty()) {
            sportsResultBean.heartTimeValues.addAll(heartTimeValues);
        }
        if (!spaceTimeValues.isEmpty()) {
            sportsResultBean.spaceTimeValues.addAll(spaceTimeValues);
        }
        System.arraycopy(heartTimeArray, 0, sportsResultBean.heartTimeArray, 0, 6);

        // Any new field must also be assigned in this method, or the copy keeps its default value
        // for it.
        sportsResultBean.userAge = userAge;

        sportsResultBean.sportId = sportId;

        sportsResultBean.paceIndex =paceIndex;
        return sportsResultBean;
    }
}
