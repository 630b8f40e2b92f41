/*
 * The header of a coach's page: id, nickname and avatar address. All are plain strings with
 * setters.
 */
package cc.norvaria.mvp.module.train.entity;

/**
 * A coach's page data.
 */
public class CoachHomePageBean {
    /**
     * The same id as in AboutCoachBean, so a coach found there can be opened here.
     */
    private String coachId;
    private String nickname;
    private String avatarUrl;

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
