/*
 * Holds one ranked member's avatar address, nickname and two scores, all as strings, with no
 * parsing or validation.
 */
package cc.norvaria.mvp.module.train.entity;

/**
 * One member row of a team ranking.
 */
public class LogTeamList {
    private String avatarUrl;
    private String nickname;
    /**
     * cal and trimp stay text, so convert them before summing or comparing them, and expect null
     * when a member has no value.
     */
    private String cal;
    private String trimp;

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

    public String getCal() {
        return cal;
    }

    public void setCal(String cal) {
        this.cal = cal;
    }

    public String getTrimp() {
        return trimp;
    }

    public void setTrimp(String trimp) {
        this.trimp = trimp;
    }
}
