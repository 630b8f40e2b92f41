/*
 * Holds the string codes that distinguish mobile, email and third-party logins.
 */
package cc.norvaria.mvp.module.login;

public class LoginConstant {
    //登录类型
    public static String MOBILE_LOGIN_TYPE = "1";
    public static String EMAIL_LOGIN_TYPE = "5";
    public static String OTHER_SIDE_LOGIN_TYPE = "10";//第三方登录
}
