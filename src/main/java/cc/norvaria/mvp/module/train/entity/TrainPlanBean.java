/*
 * Groups the TrainDataListBean sessions of one training date with a percent string. The list lives
 * in dataList but is read and written through getTrainData and setTrainData, which store and
 * return the caller's list itself.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：训练计划Bean
 */
public class TrainPlanBean implements Serializable{

   private String trainDate;//	string	训练日期
   private String percent ;

   private  ArrayList<TrainDataListBean> dataList;

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public ArrayList<TrainDataListBean> getTrainData() {
        return dataList;
    }

    public void setTrainData(ArrayList<TrainDataListBean> trainData) {
        this.dataList = trainData;
    }
}
