/*
 * Row model for activity lists, Serializable with only String fields, so it can be written whole;
 * every value, including counts and hours, stays text and reads as null when absent.
 */
package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;

/**
 * One club activity in a list: name, cover, dates, hours to start and end, joiners, status.
 */
public class ClubCampListBean implements Serializable {
    private String activityId;
    private String activityType;
    private String name;
    private String image;
    private String ownerName;
    private String startDate;
    private String endDate;
    /**
     * The hours to start and to end are held as text apart from the dates; nothing here keeps them
     * consistent.
     */
    private String startLeftHours;
    private String endLeftHours;
    /**
     * joinNum is text, so 12 compared as a string sorts before 3; parse before comparing.
     */
    private String joinNum;
    private String doneStatus;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * ownerName, like doneStatus, has a getter and no setter here, so the class itself gives no
     * way to change either after it is filled.
     */
    public String getOwnerName() {
        return ownerName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartLeftHours() {
        return startLeftHours;
    }

    public void setStartLeftHours(String startLeftHours) {
        this.startLeftHours = startLeftHours;
    }

    public String getEndLeftHours() {
        return endLeftHours;
    }

    public void setEndLeftHours(String endLeftHours) {
        this.endLeftHours = endLeftHours;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public String getDoneStatus() {
        return doneStatus;
    }
}
