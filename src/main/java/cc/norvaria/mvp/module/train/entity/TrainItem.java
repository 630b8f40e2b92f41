/*
 * Describes one exercise item of a course with ten String fields and a fieldUnit list. Counts,
 * rest time and status are all text, so callers parse them before doing arithmetic. Because the
 * class is Serializable, Java serialization writes every field, including each element of
 * fieldUnit.
 */
package cc.norvaria.mvp.module.train.entity;

import java.util.ArrayList;

/**
 * One exercise item of a course: what to do, how much of it is done and its video.
 */
public class TrainItem implements java.io.Serializable {
    /**
     * doneNum and doneNum_request are separate fields, and setting one never changes the other.
     */
    private String doneNum;
    private String doneNum_request;
    private String image;
    private String planId;
    /**
     * Text with no unit stated here; parse it before using it as a countdown value.
     */
    private String restTime;
    private String status;
    private String stuffName;
    /**
     * Both totalNum and doneNum are text: with totalNum "12" and doneNum "8", the remaining count
     * of 4 comes only after both are parsed as numbers.
     */
    private String totalNum;
    private String unitName;
    private String video;
    /**
     * FieldUnitBean elements must themselves be Serializable, or writing this item throws
     * NotSerializableException once the list is non-empty.
     */
    private ArrayList<FieldUnitBean> fieldUnit;

    public String getDoneNum() {
        return doneNum;
    }

    public void setDoneNum(String doneNum) {
        this.doneNum = doneNum;
    }

    /**
     * The underscore carries into the accessor names, so reflection-based mapping sees the
     * property as doneNum_request.
     */
    public String getDoneNum_request() {
        return doneNum_request;
    }

    public void setDoneNum_request(String doneNum_request) {
        this.doneNum_request = doneNum_request;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStuffName() {
        return stuffName;
    }

    public void setStuffName(String stuffName) {
        this.stuffName = stuffName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public ArrayList<FieldUnitBean> getFieldUnit() {
        return fieldUnit;
    }

    public void setFieldUnit(ArrayList<FieldUnitBean> fieldUnit) {
        this.fieldUnit = fieldUnit;
    }
}
