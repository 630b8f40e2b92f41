/*
 * Relative endpoint paths for the login module's server calls. Each path names a resource and
 * picks the server action through its do query parameter. The interactors pass these as the first
 * argument to the network service methods; for example, SMS_CODE_URL and EMAIL_SMS_CODE_URL both
 * go through getSMSCode.
 */
package cc.norvaria.mvp.module.login.NetConfig;

public interface NetLoginConfig {
    /*
        登录模块
     */

    //注册账户
    String USER_REGISTER_URL = "users?do=register";

    String EMAIL_USER_REGISTER_URL = "users?do=registerEmail";

    String USER_LOGIN_BINDMOBILE_URL = "users?do=bindMobile";

    //登录
    String USER_LOGIN_URL = "users?do=login";

    //自动登陆
    String USER_AUTO_LOGIN_URL = "users?do=autoLogin";

    //获取短信验证码
    String SMS_CODE_URL = "sms?do=smsCode";

    String EMAIL_SMS_CODE_URL = "email?do=sendEmail";

    //验证验证码是否正确
    String ENTER_SMS_CODE_URL = "sms?do=smsCodeVerify";

    String EMAIL_ENTER_SMS_CODE_URL = "email?do=codeVerify";

    //完成忘记密码
    String FINISH_FORGOT_PW_URL = "users?do=resetPasswd";

    /**
     * This is the same path as FINISH_FORGOT_PW_URL, so the email reset reaches the same server
     * action as the phone reset.
     */
    String EMAIL_FINISH_FORGOT_PW_URL = "users?do=resetPasswd";

    //获取广告栏列表
    String APP_GET_MEDIA_URL = "advert?do=getAdvert";

    String GET_THREES_URL = "users?do=thirdPartyList";

    String GET_CLUB_AD_URL = "club?do=startUp";


    String UPDATE_SMS_MOBILE_URL = "users?do=updateMobile";
    String UNBINDTHIRDPARTY_URL = "users?do=unbindThirdParty";
    String APP_VERSION_UPDATE_URL = "app?do=getNewesVn";
}
