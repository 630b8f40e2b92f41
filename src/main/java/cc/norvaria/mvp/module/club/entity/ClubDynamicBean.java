/*
 * Serializable record of one club activity entry, with a getter and setter for each field. Every
 * field is held as a String, including counts such as likesNum and kcal. No setter checks or
 * converts its argument, so null or non-numeric text is stored as given, and parsing is left to
 * whoever reads the value.
 */
package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;

public class ClubDynamicBean implements Serializable {
    private String avatarUrl;
    private String nickname;
    private String trimp;
    /**
     * No format is enforced on doneDate, so ordering entries by it compares characters, not dates.
     */
    private String doneDate;
    private String kcal;
    private String dataId;
    /**
     * Because the count is stored as text, raising "9" by one means parsing it to 9, adding 1 and
     * storing "10" back through setLikesNum.
     */
    private String likesNum;
    private String likeStatus;
    private String lastedDays;
    private String trainDays;
    private String sportTime;
    private String dynName;

    public String getDynName() {
        return dynName;
    }

    public void setDynName(String dynName) {
        this.dynName = dynName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTrimp() {
        return trimp;
    }

    public void setTrimp(String trimp) {
        this.trimp = trimp;
    }

    public String getDoneDate() {
        return doneDate;
    }

    public void setDoneDate(String doneDate) {
        this.doneDate = doneDate;
    }

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(String likesNum) {
        this.likesNum = likesNum;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getLastedDays() {
        return lastedDays;
    }

    public void setLastedDays(String lastedDays) {
        this.lastedDays = lastedDays;
    }

    public String getTrainDays() {
        return trainDays;
    }

    public void setTrainDays(String trainDays) {
        this.trainDays = trainDays;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }
}
