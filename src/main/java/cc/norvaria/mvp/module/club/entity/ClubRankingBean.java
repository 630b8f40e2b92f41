/*
 * Serializable row of a club ranking: user identity, avatar, training totals, like state and
 * position. Every field is a String with its own getter and setter, and no setter checks its
 * argument.
 */
package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;

/**
 * A newly built bean has every field null until its setter runs, so any getter can return null.
 */
public class ClubRankingBean implements Serializable {
    private String nickname;
    private String kcal;
    private String trainNum;
    private String trimp;
    private String avatarUrl;
    /**
     * orderNum is text, so sorting rows by comparing it directly puts "10" before "2". Parse it to
     * an integer first to rank rows numerically.
     */
    private String orderNum;
    private String joinStatus;
    private String dataId;
    private String likesNum;
    private String likeStatus;
    private String userId;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public String getTrainNum() {
        return trainNum;
    }

    public void setTrainNum(String trainNum) {
        this.trainNum = trainNum;
    }

    public String getTrimp() {
        return trimp;
    }

    public void setTrimp(String trimp) {
        this.trimp = trimp;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
