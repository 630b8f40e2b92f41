package cc.norvaria.mvp.module.login.entity;

/**
 * A user's profile and sport totals (train, run, walk, bicyc, climb counts).
 */
public class UserProfile {
    public String bicyc;
    public String birth;
    public String city;
    public String climb;
    public String gender;
    public String profile;
    public String province;
    public String run;
    public String train;
    public String walk;
}
