/*
 * One read-only ranking row of Strings with getters only; orderNum, trainNum, kcal and trimp are
 * text, so sorting them as strings puts 10 before 9 and they must be parsed for any arithmetic or
 * order.
 */
package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;

/**
 * One row of a club's sport ranking: member, place, trainings, kcal and trimp.
 */
public class ClubSportRankingListBean implements Serializable {
    private String orderNum;
    private String nickname;
    private String avatarUrl;
    private String trainNum;
    private String kcal;
    private String trimp;

    public String getOrderNum() {
        return orderNum;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getTrainNum() {
        return trainNum;
    }

    public String getKcal() {
        return kcal;
    }

    public String getTrimp() {
        return trimp;
    }
}
