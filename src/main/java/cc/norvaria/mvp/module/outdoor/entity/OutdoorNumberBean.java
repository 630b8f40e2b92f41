/*
 * Holds a member's nickname, avatar URL and user id as strings.
 */
package cc.norvaria.mvp.module.outdoor.entity;

public class OutdoorNumberBean {
    public String nickName;
    public String avatarUrl;
    //用于户外校验组队人数是否一致
    public String userId;
}
