/*
 * Detail model of one activity, filled and read through getter and setter pairs with no checks or
 * defaults, so any unset field reads as null. Every scalar, including counts, hours and flags such
 * as isClub and joinStatus, is a String, so callers parse or compare text themselves. The only
 * non-String field is the ranking list, which is stored and returned by reference.
 */
package cc.norvaria.mvp.module.club.entity;

import java.util.ArrayList;

/**
 * A club activity (camp): its dates, target, owner, joining state and ranking.
 */
public class ClubCampDetailsBean implements java.io.Serializable {
    /**
     * Kept as text like every id here, so comparing ids means string equality, not numeric order.
     */
    private String activityId;
    private String activityNum;
    private String activityType;
    private String clubId;
    private String description;
    private String endDate;
    /**
     * endLeftHours and startLeftHours sit beside endDate and startDate as separate text; nothing
     * here derives one from the other, so they can disagree if only one is set.
     */
    private String endLeftHours;
    private String image;
    /**
     * A String rather than a boolean, so a check must compare its text and treat null as unset.
     */
    private String isClub;
    /**
     * joinNum is text; compared as strings 10 sorts before 9, so order or sum it only after
     * parsing.
     */
    private String joinNum;
    private String joinStatus;
    private String name;
    private String ownerImg;
    private String ownerName;
    /**
     * progress is text too, and no range is enforced on it here.
     */
    private String progress;
    private String shareDescription;
    private String shareUrl;
    private String startDate;
    private String startLeftHours;
    private String targetType;
    private String targetVal;
    /**
     * Serializing this object also serializes this list, so each ClubRankingBean in it must be
     * serializable or writing fails with NotSerializableException.
     */
    private ArrayList<ClubRankingBean> ranking;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(String activityNum) {
        this.activityNum = activityNum;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndLeftHours() {
        return endLeftHours;
    }

    public void setEndLeftHours(String endLeftHours) {
        this.endLeftHours = endLeftHours;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsClub() {
        return isClub;
    }

    public void setIsClub(String isClub) {
        this.isClub = isClub;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerImg() {
        return ownerImg;
    }

    public void setOwnerImg(String ownerImg) {
        this.ownerImg = ownerImg;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartLeftHours() {
        return startLeftHours;
    }

    public void setStartLeftHours(String startLeftHours) {
        this.startLeftHours = startLeftHours;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetVal() {
        return targetVal;
    }

    public void setTargetVal(String targetVal) {
        this.targetVal = targetVal;
    }

    /**
     * Returns the held list, so changes made through it change this object; null if never set.
     */
    public ArrayList<ClubRankingBean> getRanking() {
        return ranking;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setRanking(ArrayList<ClubRankingBean> ranking) {
        this.ranking = ranking;
    }
}
