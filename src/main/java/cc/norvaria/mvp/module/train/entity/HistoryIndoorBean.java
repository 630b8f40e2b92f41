/*
 * Serializable record of one completed session, held as fourteen private string fields. Each field
 * has a plain getter and setter that store and return values unchanged. Numeric-looking values
 * such as distance, percent, doneNum and kCal are kept as text, so any arithmetic or comparison
 * needs the caller to parse them, and an unset field reads as null.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * 显示完成课程的历史类
 */
public class HistoryIndoorBean implements Serializable {
    /**
     * 1,2 分别为 首次训练 和  自由体能
     */
    private String trainType;
    /**
     * Distance and trainUnit are separate strings, and nothing here ties them together or checks
     * the unit.
     */
    private String distance;
    private String trainUnit;
    private String trainDB;
    private String trainName;
    /**
     * trainDate, trainTime, doneDate and sportTime are free-form strings; this class enforces no
     * date or time format.
     */
    private String trainDate;
    private String trainTime;
    private String doneDate;
    private String sportTime;
    /**
     * percent is a string, so a value like "75" must be parsed before any comparison or
     * calculation.
     */
    private String percent;
    private String doneNum;
    private String difficulty;
    private String kCal;
    private String shareImage;

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTrainUnit() {
        return trainUnit;
    }

    public void setTrainUnit(String trainUnit) {
        this.trainUnit = trainUnit;
    }

    public String getTrainDB() {
        return trainDB;
    }

    public void setTrainDB(String trainDB) {
        this.trainDB = trainDB;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getDoneNum() {
        return doneNum;
    }

    public void setDoneNum(String doneNum) {
        this.doneNum = doneNum;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * The accessors keep the field's lower-case k, so callers must write getkCal and setkCal, not
     * getKCal.
     */
    public String getkCal() {
        return kCal;
    }

    public void setkCal(String kCal) {
        this.kCal = kCal;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getDoneDate() {
        return doneDate;
    }

    public void setDoneDate(String doneDate) {
        this.doneDate = doneDate;
    }

    public String getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(String trainTime) {
        this.trainTime = trainTime;
    }
}
