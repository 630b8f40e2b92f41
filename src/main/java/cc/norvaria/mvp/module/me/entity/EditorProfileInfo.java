/*
 * Holds the user profile as strings, from identity and contact through height, weight and location
 * to flags such as hasCoach and isBeta. Numeric and flag values stay strings, so callers must
 * parse them before using them.
 */
package cc.norvaria.mvp.module.me.entity;

public class EditorProfileInfo {

    public String userId;
    public String emUser;
    public String mobile;
    public String nickname;
    public String avatarUrl;
    public String gender;
    public String birth;
    public String weight;
    public String height;
    public String province;
    public String city;
    public String profile;
    public String qrCodeUrl;
    public String clubNum;
    public String adjustNum;
    public String maxHeartRate;
    public String hasCoach;
    public String isBeta;
    public String isPerfect;
    public String loginType;
    public String weChat;
}
