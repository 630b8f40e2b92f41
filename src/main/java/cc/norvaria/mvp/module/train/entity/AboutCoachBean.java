/*
 * A coach the user can book, reduced to an id and a nickname. Implementing Serializable lets it go
 * through Java serialization.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * A coach the user can book: id and nickname.
 */
public class AboutCoachBean implements Serializable {
    /**
     * The id is kept as text and passed on unchanged to other requests.
     */
    private String coachId;
    private String nickname;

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
}
