/*
 * Keeps one date string and its percent string, both null until set, with no parsing or range
 * check on the percent.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class WeekBean implements Serializable {
    private String trainDate;
    private String percent;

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
}
