/*
 * Pairs a training date and a percent string with one TrainDataListBean that holds that training's
 * details; all three are plain references with no defaults or checks.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * 类描述：训练列表
 */
public class TrainBean implements Serializable {
    /**
     * Stored as text in the shape of the sample date, and never parsed here.
     */
    private String trainDate;    //2017-04-25
    private TrainDataListBean trainData;
    private String percent;

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public TrainDataListBean getTrainData() {
        return trainData;
    }

    public void setTrainData(TrainDataListBean trainData) {
        this.trainData = trainData;
    }
}
