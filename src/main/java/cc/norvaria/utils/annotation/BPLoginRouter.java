/*
 * Runs the login requests and routes the user to the next screen from the result. Each public
 * entry point builds a string map of request fields and gets an Observable from LoginApi. It hands
 * that Observable to login or loginByShareSdk, which runs the request on the io scheduler and
 * delivers the result or error to a LoginCallBack on the Android main thread. The callback stores
 * account data in UserPrefHelperUtils and LoginDataUtils, then calls analysisLoginData or another
 * private to... helper, which starts the next Activity. Every navigation helper casts the passed
 * LoginView to LoginBaseActivity, so callers must pass an Activity of that type.
 */
package cc.norvaria.utils.annotation;

import android.content.Intent;
import android.text.TextUtils;

import cc.norvaria.mvp.module.login.entity.UserBean;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.login.activity.LoginActivity;
import cc.norvaria.mvp.view.login.activity.LoginBaseActivity;
import cc.norvaria.mvp.view.login.activity.LoginPhoneActivity;
import cc.norvaria.mvp.view.login.activity.SplashActivity;
import cc.norvaria.mvp.view.login.activity.VerifyPhoneActivity;
import cc.norvaria.mvp.view.login.view.LoginView;
import cc.norvaria.mvp.view.me.activity.PerfectingInfoDataActivity;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.LoginDataUtils;
import cc.norvaria.utils.LoginUtil;
import cc.norvaria.widget.login.LoginInputPhoneView;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BPLoginRouter {


    /**
     * Intent extra keys under which toVerifyPhoneActivity passes the phone number, avatar URL and
     * nickname to VerifyPhoneActivity.
     */
    public static final String VERIFY_PHONE = "verify_phone";
    public static final String VERIFY_AVATIMG = "verify_avatimg";
    public static final String VERIFY_NICKNAME = "verify_nickname";


    /**
     * 手机号登陆
     * @param loginView
     * @param loginApi
     * @param url
     * @param loginType
     * @param username
     * @param smsCode
     * @param areaCode
     * @return
     */
    public static Disposable loginFromPhone(final LoginPhoneActivity loginView, LoginApi loginApi,
                                            @BPLoginParam("url") String url,@BPLoginParam("loginType") String loginType, @BPLoginParam("username") final String username, @BPLoginParam("smsCode") String smsCode, @BPLoginParam("areaCode") String areaCode){
        // Request fields, sent as a map; the username goes out encrypted by
        // LoginUtil.encryptString, while the plain value is kept for the stored account below.
        Map<String, String> accountInfo = new HashMap<>();
        accountInfo.put("loginType", loginType);
        accountInfo.put("username", LoginUtil.encryptString(username));
        accountInfo.put("smsCode", smsCode);
        accountInfo.put("areaCode", areaCode);
        Observable<UserBean> toLogin = loginApi.toLogin(url, accountInfo);
        // The returned Disposable belongs to the caller, and disposing it stops the callbacks
        // below from reaching a screen that has gone away; it is null when loginApi returns no
        // Observable.
        return login(toLogin, new LoginCallBack() {
            @Override
            public void loginSucceed(UserBean userBean) {
                // login has already passed this bean to LoginDataUtils.saveLoginData before
                // calling loginSucceed, so the login data is in place before this callback runs.
                LoginDataUtils.saveLoginData(userBean);
                // Records phone login as type "1" and the plain, unencrypted username as the user
                // account.
                UserPrefHelperUtils.getInstance().setAppLoginType("1");
                UserPrefHelperUtils.getInstance().setUserAccount(username);
                loginView.hideProgress();
                // A null trainIntentUrl means HomeActivity is started without the launcher extra.
                analysisLoginData(userBean,loginView,null);
            }
            @Override
            public void loginFail(String message) {
                loginView.showErrorMsg(message);
            }
        });
    }


    /**
     * 手机号 免密码 自动登录
     * @param loginView
     * @param loginApi
     * @param url
     * @param username
     * @param password
     * @param timestamp
     * @param trainIntentUrl
     * @return
     */
    public static Disposable autoLoginFromPhone(final SplashActivity loginView, LoginApi loginApi,
                                                @BPLoginParam("url") String url,@BPLoginParam("username") String username,@BPLoginParam("password") String password,@BPLoginParam("timestamp") String timestamp,@BPLoginParam("trainIntentUrl") final String trainIntentUrl){
        // Unlike loginFromPhone, the username is put into the map as given, with the password and
        // timestamp the caller supplies.
        Map<String, String> accountInfo = new HashMap<>();
        accountInfo.put("username", username);
        accountInfo.put("password", password);
        accountInfo.put("timestamp", timestamp);
        Observable<UserBean> toLogin = loginApi.toLogin(url, accountInfo);
        return login(toLogin, new LoginCallBack() {
            @Override
            public void loginSucceed(UserBean userBean) {
                loginView.hideProgress();
                // trainIntentUrl is forwarded so that, if HomeActivity is reached, it gets the URL
                // under SplashActivity.LAUNCHER_BROWSABLE_DATA.
                analysisLoginData(userBean,loginView,trainIntentUrl);
            }
            @Override
            public void loginFail(String message) {
                // On any failure of the automatic login, the error is shown and the user is sent
                // to the normal LoginActivity.
                loginView.showErrorMsg(message);
                toLoginActivity(loginView);
            }
        });
    }

    /**
     * 第三方登录
     * @param loginView
     * @param loginApi
     * @param isAutoLogin
     * @param trainIntentUrl
     * @return
     */
    public static Disposable loginFromShareSdk(final LoginView loginView, LoginApi loginApi,
                                               @BPLoginParam("url") String url,@BPLoginParam("loginType") final String loginType, @BPLoginParam("openId") String openId, @BPLoginParam("accessToken") String accessToken,
                                               @BPLoginParam("avatarUrl") String avatarUrl,  @BPLoginParam("nickname") String nickname, @BPLoginParam("expire") String expire,
                                               @BPLoginParam("gender") String gender, @BPLoginParam("birth") String birth, @BPLoginParam("unionid") String unionid,  @BPLoginParam("trainIntentUrl") final String trainIntentUrl,
                                               boolean isAutoLogin ){
        // Fields from the third-party sign-in are sent as given, with no encryption.
        Map<String, String> accountInfo = new HashMap<>();
        accountInfo.put("loginType", loginType);
        accountInfo.put("openId", openId);
        accountInfo.put("accessToken", accessToken);
        accountInfo.put("avatarUrl", avatarUrl);
        accountInfo.put("nickname", nickname);
        accountInfo.put("expire", expire);
        accountInfo.put("gender", gender);
        accountInfo.put("birth", birth);
        accountInfo.put("unionId", unionid);
        Observable<UserBean> toLogin = loginApi.toLoginByShareSdk(url, accountInfo);
        // loginByShareSdk does not save login data itself, so only the stateCode "1" branch below
        // saves it.
        return loginByShareSdk(toLogin, new LoginCallBack() {
            @Override
            public void loginSucceed(UserBean userBean) {
                loginView.hideProgress();
                // The login type is stored before the stateCode is checked, so it is set even when
                // the account still needs a phone number.
                UserPrefHelperUtils.getInstance().setAppLoginType(loginType);
                // stateCode "2" opens LoginPhoneActivity in SMS type SEND_SMS_TYPE_THREE with this
                // login type, so the user can bind a phone number.
                if(userBean.stateCode.equals("2")){//第三方绑定账号信息，弹出绑定手机号码输入框
                    toLoginPhoneActivity(loginView,LoginInputPhoneView.SEND_SMS_TYPE_THREE, loginType);
                }else if(userBean.stateCode.equals("1")){//第三方绑定的账号自动登录
                    LoginDataUtils.saveLoginData(userBean);
                    UserPrefHelperUtils.getInstance().setUserAccount(userBean.user.mobile);
                    analysisLoginData(userBean,loginView,trainIntentUrl);
                }
                // For any other stateCode, nothing is saved and no screen is started; the progress
                // view is only hidden.
                loginView.hideProgress();
            }
            @Override
            public void loginFail(String message) {
                // A failed request shows the error and opens LoginActivity.
                loginView.showErrorMsg(message);
                toLoginActivity(loginView);
            }
        });
    }

    /**
     * 第三方登录  绑定手机号
     * @param loginView
     * @param loginApi
     * @param url
     * @param loginType
     * @param openId
     * @param accessToken
     * @param avatarUrl
     * @param nickname
     * @param expire
     * @param gender
     * @param birth
     * @param mobile
     * @param smsCode
     * @param areaCode
     * @param unionid
     * @return
     */
    public static Disposable loginBindPhone(final LoginView loginView, LoginApi loginApi,
                                            @BPLoginParam("url") String url,@BPLoginParam("loginType") final String loginType, @BPLoginParam("openId") String openId, @BPLoginParam("accessToken") String accessToken, @BPLoginParam("avatarUrl")
                                                final String avatarUrl,  @BPLoginParam("nickname") final String nickname, @BPLoginParam("expire") String expire, @BPLoginParam("gender") String gender,
                                            @BPLoginParam("birth") String birth, @BPLoginParam("mobile") final String mobile, @BPLoginParam("smsCode") String smsCode, @BPLoginParam("areaCode") String areaCode, @BPLoginParam("unionid") String unionid ){
        // The mobile number is sent encrypted; the plain mobile, avatarUrl and nickname are kept
        // (final) for the callback.
        Map<String, String> accountInfo = new HashMap<>();
        accountInfo.put("loginType", loginType);
        accountInfo.put("openId", openId);
        accountInfo.put("accessToken", accessToken);
        accountInfo.put("avatarUrl", avatarUrl);
        accountInfo.put("nickname", nickname);

        accountInfo.put("expire", expire);
        accountInfo.put("gender", gender);
        accountInfo.put("birth", birth);
        accountInfo.put("mobile", LoginUtil.encryptString(mobile));
        accountInfo.put("smsCode", smsCode);
        accountInfo.put("areaCode", areaCode);
        accountInfo.put("unionid", unionid);


        // Uses loginByShareSdk, so nothing is saved until the callback decides the result is a
        // login.
        Observable<UserBean> toLogin = loginApi.toLoginByShareSdk(url, accountInfo);
        return loginByShareSdk(toLogin, new LoginCallBack() {
            @Override
            public void loginSucceed(UserBean userBean) {
                loginView.hideProgress();
                // stateCode "3" means the phone number is bound to another account. The user is
                // sent to VerifyPhoneActivity with the plain mobile, avatar and nickname, and the
                // current screen is finished.
                if(userBean.stateCode.equals("3")){//手机号码已绑定其他账号
                    loginView.hideProgress();
                    toVerifyPhoneActivity(loginView,mobile,avatarUrl,nickname);
                }else{
                    // Any stateCode other than "3" is treated as a finished login: the plain
                    // mobile becomes the account, the data is saved and the user is routed on.
                    UserPrefHelperUtils.getInstance().setUserAccount(mobile);
                    LoginDataUtils.saveLoginData(userBean);
                    analysisLoginData(userBean,loginView,null);
                    loginView.hideProgress();
                }
            }
            @Override
            public void loginFail(String message) {
                // Unlike the ShareSdk sign-in, a failure here only shows the message and stays on
                // the current screen.
                loginView.showErrorMsg(message);
            }
        });
    }



    /**
     * Shared runner for the phone logins; with a null Observable it returns null and neither
     * callback is ever called.
     */
    private static Disposable login(Observable<UserBean> toLogin,final LoginCallBack callBack){
        // The request is subscribed and unsubscribed on the io scheduler, and results are observed
        // on the main thread, because the callbacks update views and start Activities.
        return toLogin==null?null:toLogin.subscribeOn(Schedulers.io())
                                         .unsubscribeOn(Schedulers.io())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(new Consumer<UserBean>() {
                                             @Override
                                             public void accept(UserBean userBean) {
                                                // Saves the login data before the callback runs, so
                                                // every caller of login finds it stored.
                                                LoginDataUtils.saveLoginData(userBean);
                                                callBack.loginSucceed(userBean);
                                             }
                                         }, new Consumer<Throwable>() {
                                             @Override
                                             public void accept(Throwable throwable) {
                                                 // Only the Throwable's message reaches the callback,
                                                 // and it may be null for exceptions created without
                                                 // one.
                                                 callBack.loginFail(throwable.getMessage());
                                             }
                                         });
    }


    /**
     * Same threading and null handling as login, but the bean goes straight to the callback
     * without being saved, because the ShareSdk stateCode decides whether it is a full login.
     */
    private static Disposable loginByShareSdk(Observable<UserBean> toLogin,final LoginCallBack callBack) {
        return toLogin==null?null:toLogin.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) {
                       callBack.loginSucceed(userBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callBack.loginFail(throwable.getMessage());
                    }
                });
    }





    /**
     * 登陆成功，初始化用户信息
     */
    private static void analysisLoginData(UserBean userBean,LoginView loginView, String trainIntentUrl) {
        // With no bean or no view there is nothing to route, so the method returns without doing
        // anything.
        if(userBean==null || loginView==null) return;
        // The crash-report user id is set when either field is non-empty and joins them with a
        // space; for example, nickname "Ann" and an empty mobile give "Ann ".
        if(!TextUtils.isEmpty(userBean.user.mobile)||!TextUtils.isEmpty(userBean.user.nickname)){
            CrashReport.setUserId(userBean.user.nickname +" "+userBean.user.mobile);
        }
        // Only isPerfect equal to "0" sends the user to fill in their profile; null or any other
        // value goes to HomeActivity.
        if (userBean.user.isPerfect != null && userBean.user.isPerfect.equals("0")) {
            toFillInfoActivity(loginView);
        }else{
            toHomeActivity(loginView,trainIntentUrl);
        }
    }

    /**
     * 去填写信息
     */
    private static void toFillInfoActivity(LoginView loginView) {
        // PerfectingInfoDataActivity receives the LoginView itself and does the navigation.
        PerfectingInfoDataActivity.toFillInfoActivity(loginView);
    }

    /**
     * 去主页
     */
    private static void toHomeActivity(LoginView loginView,String trainIntentUrl) {
        try {
            // If loginView is not a LoginBaseActivity, the cast throws. The catch below only
            // prints the stack trace, so no screen is started.
            LoginBaseActivity activity  =  (LoginBaseActivity) loginView;
            Intent intent = new Intent(activity, HomeActivity.class);
            // The extra is added only for a non-null URL; an empty string is still passed.
            if(trainIntentUrl!=null){
                intent.putExtra(SplashActivity.LAUNCHER_BROWSABLE_DATA, trainIntentUrl);
            }
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 去登录页面
     * @param loginView
     */
    private static void toLoginActivity(LoginView loginView){
        try {
            // The login screen is started on top; the current Activity is not finished here.
            LoginBaseActivity activity  =  (LoginBaseActivity) loginView;
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 第三方登录, 绑定手机号码登录界面
     * @param loginView
     */
    private static void toLoginPhoneActivity(LoginView loginView,String smstype,String logintype){
        try {
            LoginBaseActivity activity  =  (LoginBaseActivity) loginView;
            Intent intent = new Intent(activity, LoginPhoneActivity.class);
            // Extra keys "LOGIN_SMSTYPE" and "LOGIN_TYPE" must match those the target screen
            // reads.
            intent.putExtra("LOGIN_SMSTYPE", smstype);
            intent.putExtra("LOGIN_TYPE", logintype);
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /***
     * 去确认登录界面
     * @param loginView
     * @param phone
     * @param avatimg
     * @param nikename
     */
    private static void toVerifyPhoneActivity(LoginView loginView,String phone,String avatimg,String nikename) {
        try {
            LoginBaseActivity activity  =  (LoginBaseActivity) loginView;
            Intent intent = new Intent(activity, VerifyPhoneActivity.class);
            intent.putExtra(VERIFY_PHONE, phone);
            intent.putExtra(VERIFY_AVATIMG, avatimg);
            intent.putExtra(VERIFY_NICKNAME, nikename);
            activity.startActivity(intent);
            // Of all the navigation helpers, only this one finishes the current login Activity
            // after starting the next one.
            activity.finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Result handler passed to login and loginByShareSdk; both methods are called on the main
     * thread, and exactly one is called for each subscribed request.
     */
    private interface LoginCallBack{
        void loginSucceed(UserBean userBean);
        void loginFail(String message);
    }

}
