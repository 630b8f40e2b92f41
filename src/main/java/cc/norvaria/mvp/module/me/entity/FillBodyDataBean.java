/*
 * Carries the user's basic profile and body figures, all as strings. It is Serializable, so it can
 * be written with standard Java serialization.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;

public class FillBodyDataBean implements Serializable{
    public String userId;
    public String emUser;
    public String mobile;
    public String nickname;
    public String avatarUrl;
    public String gender;
    public String birth;
    public String height;
    public String weight;
    public String province;
    public String city;
    public String profile;
    public String isBeta;
}
