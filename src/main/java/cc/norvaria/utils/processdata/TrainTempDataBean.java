/*
 * Serializable holder for one workout's results on the sport-end screen: heart and breathing
 * samples, planned and unplanned items, calories, impulse and timing. The constructor stamps the
 * start time in epoch seconds and creates empty lists, so callers can append at once. deepCopy
 * first writes the finish time onto the source, then returns a snapshot whose lists are new
 * containers holding the same elements.
 */
package cc.norvaria.utils.processdata;

import cc.norvaria.mvp.module.train.entity.TrainItem;
import cc.norvaria.mvp.module.train.entity.TrainRecordingBean;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.train.proxy.generate.OperationRecordBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 运动结束数据填充实体类
 */
public class TrainTempDataBean implements Serializable {

    /**
     * Sample series that grow during the workout; the constructor makes them start as empty lists
     * rather than null.
     */
    public ArrayList<Integer> HrList;
    public ArrayList<Integer> BrList;

    public ArrayList<TrainItem> trainItem; //计划内数据
    public ArrayList<TrainItem> trainLastItem; //上一次计划内数据
    public ArrayList<TrainRecordingBean> RecordList;    //计划外数据
    public double trimp;   //印象值
    public double kCal;    //热量
    public String doneDate;   //完成时间
    public int sportTime = 0;   //运动时长

    //上一次计划内数据
    public int planTrianLastkCal;       //计划内上一次花费的热量
    public int planTrianLastSportTime;       //计划内上一次花费的时间
    public int planTrianLastTrimp;       //计划内上一次花费的trimp

    public int trainType;  //类型

    public String startStamp;//开始时间戳

    public String trainId;
    public String templateName;

    public String dbName;
    public String planId;

    public String deviceSn;     //设备SN

    public String shareImage;

    public ArrayList<OperationRecordBean> operationRecordList;


    public TrainTempDataBean() {
        init();
    }

    private void init() {
        // Seconds, not milliseconds: 12345678 ms becomes 12345, stored as the string "12345".
        long currT = System.currentTimeMillis() / 1000;
        this.startStamp = String.valueOf(currT);
        // dbName gets the same start-stamp string, so both values match on a new bean.
        this.dbName = String.valueOf(currT);      //先使用数据库名保存一份
        this.HrList = new ArrayList<>();
        this.BrList = new ArrayList<>();
        this.trainItem = new ArrayList<>();
        this.trainLastItem = new ArrayList<>();
        this.RecordList = new ArrayList<>();
        this.operationRecordList = new ArrayList<>();
    }


    //记录完成时间后复制一份，列表为新建的副本
    public TrainTempDataBean deepCopy() {
        // Each call also overwrites this bean's doneDate, so the source keeps the latest end time
        // too.
        this.doneDate = UIutils.getDataEndTime();
        // The new bean's constructor stamps its own start time and dbName; the assignments that
        // follow overwrite both with this bean's values, so the copy keeps the original start.
        TrainTempDataBean currDataBean = new TrainTempDataBean();
        currDataBean.trainType = this.trainType;
        currDataBean.startStamp = this.startStamp;
        currDataBean.trainId = this.trainId;
        currDataBean.planId = this.planId;
        currDataBean.sportTime = this.sportTime;
        currDataBean.kCal = this.kCal;
        currDataBean.planTrianLastkCal = this.planTrianLastkCal;
        currDataBean.planTrianLastSportTime = this.planTrianLastSportTime;
        currDataBean.trimp = this.trimp;
        currDataBean.doneDate = this.doneDate;
        currDataBean.shareImage = this.shareImage;
        currDataBean.templateName = this.templateName;

        //使用数据库名保存一个时间戳
        currDataBean.dbName = this.dbName;

        currDataBean.deviceSn = this.deviceSn;

        // New lists replace the constructor's ones; filling them keeps later additions to this
        // bean's lists out of the copy, though the element objects are shared.
        currDataBean.HrList = new ArrayList<>();
        currDataBean.BrList = new ArrayList<>();
        currDataBean.trainItem = new ArrayList<>();
        currDataBean.trainLastItem = new ArrayList<>();
        currDataBean.RecordList = new ArrayList<>();
        currDataBean.operationRecordList = new ArrayList<>();

        if (!this.HrList.isEmpty()) {
            currDataBean.HrList.addAll(this.HrList);
        }

        if (!this.BrList.isEmpty()) {
            currDataBean.BrList.addAll(this.BrList);
        }

        if (!this.trainItem.isEmpty()) {
            currDataBean.trainItem.addAll(this.trainItem);
        }

        if (!this.trainLastItem.isEmpty()) {
            currDataBean.trainLastItem.addAll(this.trainLastItem);
        }

        if (!this.RecordList.isEmpty()) {
            currDataBean.RecordList.addAll(this.RecordList);
        }

        if (!this.operationRecordList.isEmpty()) {
            currDataBean.operationRecordList.addAll(this.operationRecordList);
        }

        return currDataBean;
    }




}
