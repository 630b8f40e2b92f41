package cc.norvaria.mvp.module.me.entity;

/**
 * A third-party account bound to the user.
 */
public class ThreesAccount {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
