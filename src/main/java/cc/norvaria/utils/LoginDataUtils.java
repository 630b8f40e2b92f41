/*
 * Saves login and profile data into UserPrefHelperUtils and, after login, runs background server
 * checks for app version, notification counts, firmware archives, new coaches and splash/club ad
 * images. Each network method stores the passed Activity in mContext, calls LoginApi, and hands
 * the result to caches, App callbacks, DownloadFwHelper or an update dialog. The update path shows
 * the install dialog only for an APK already on disk with the expected size and a signature
 * matching this app; otherwise it downloads the APK, and only on Wi-Fi. Ad images download one at
 * a time: each finished download moves the index forward and calls the download method again. The
 * index and the collected list are instance fields, so two chains of the same kind on one instance
 * would share them.
 */
package cc.norvaria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import cc.norvaria.App;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.login.entity.LocalMediaBean;
import cc.norvaria.mvp.module.login.entity.MediaBean;
import cc.norvaria.mvp.module.login.entity.UserBean;
import cc.norvaria.mvp.module.me.entity.AboutInfo;
import cc.norvaria.mvp.module.me.entity.FillBodyDataBean;
import cc.norvaria.mvp.module.me.entity.NotifyNumBean;
import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadInfo;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.login.DownloadFwHelper;
import cc.norvaria.utils.login.FwNetBean;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.dialog.VersionUpdateDialog;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginDataUtils {
    /**
     * Set by showAppUpdate only after the path passes the isInsideDir check; the dialog's confirm
     * button later reads it for installApk.
     */
    private File apkFile;
    /**
     * The Activity from the latest network call, used for the Wi-Fi check, the dialog, finish()
     * and startActivity; showAppUpdate does nothing while it is null.
     */
    public Activity mContext = null;
    /**
     * Index of the next splash ad in downSplashAdFile, and also read by copySplashAdFile to pick
     * the bean for the file just downloaded; it goes back to 0 when the list is finished.
     */
    private int splashAdnum = 0;
    /**
     * Same role as splashAdnum for the club ad chain, read by downClubAdFile and copyClubAdFile.
     */
    private int clubAdNum = 0;
    //创建一个list接受数据在保存数据
    private ArrayList<LocalMediaBean> splashAdLocalMediaBean = new ArrayList<>();
    /**
     * Club ad entries gathered during one club chain, saved and then replaced with a new list when
     * the chain ends.
     */
    private ArrayList<LocalMediaBean> clubAdLocalMediaBean = new ArrayList<>();


    /**
     * 保存登录信息
     *
     * @param data
     */
    public static void saveLoginData(FillBodyDataBean data) {
        // isBeta must be non-null and only "1" stores true; height must parse as an int and weight
        // as a float, otherwise NumberFormatException leaves the earlier fields saved and the
        // later ones untouched.
        UserPrefHelperUtils mUserPrefHelperUtils = UserPrefHelperUtils.getInstance();
        mUserPrefHelperUtils.setUserUid(data.userId);                                                         //用户id
        mUserPrefHelperUtils.setUserMobile(data.mobile);                                                      //手机号码
        mUserPrefHelperUtils.setUserIsBeta(data.isBeta.equals("1"));
        mUserPrefHelperUtils.setUserName(data.nickname);                                                      //用户名字
        mUserPrefHelperUtils.setUserHeadUrl(data.avatarUrl);                                                  //头像地址
        mUserPrefHelperUtils.setUserGender(data.gender);                                                      //性别
        mUserPrefHelperUtils.setBodyHeight(Integer.parseInt(data.height));                                    //身高
        mUserPrefHelperUtils.setBodyWeight(Float.parseFloat(data.weight));                                    //体重
        mUserPrefHelperUtils.setUserBirthday(data.birth);                                                      //生日
        mUserPrefHelperUtils.setUserProvince(data.province);                                                   //省
        mUserPrefHelperUtils.setUserCity(data.city);                                                           //市
        mUserPrefHelperUtils.setUserProfile(data.profile);
    }

    /**
     * 登录返回信息
     *
     * @param userBean
     */
    public static void saveLoginData(UserBean userBean) {
        // Marks the app as logged in before anything else, then stores BLE data, user and club,
        // resumes push and binds the user id as alias; userBean.user must be non-null because its
        // userId is read last.
        UserPrefHelperUtils.getInstance().setAppIsLogin(true);
        //存贮后台返回Json数据
        UserBean.User user = userBean.user;
        UserBean.Club club = userBean.club;

        //保存蓝牙缓存数据
        UserPrefHelperUtils.getInstance().saveBleData(userBean);
        UserPrefHelperUtils.getInstance().setUserInfo(user);
        UserPrefHelperUtils.getInstance().setClub(club);
        //唤醒极光推送
        JPushInterface.resumePush(App.getAppContext());
        //绑定极光别名
        setJPushAliasAndTags(userBean.user.userId, App.getAppContext());
    }

    /**
     * Registers uid as the push alias with null tags; the callback's switch has only a default
     * branch, so every result code is ignored.
     */
    private static void setJPushAliasAndTags(String uid, Context context) {
        JPushInterface.setAliasAndTags(context, uid, null, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                switch (code) {
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 更新APP
     *
     * @param context
     */
    public void update(Activity context, final LoginApi loginApi) {
        // verNumber is parsed as an integer and compared with the installed version code, e.g.
        // "12" against 11 opens the dialog while "11" does nothing; an exception thrown inside
        // accept goes to the empty error consumer, so a bad value ends silently.
        mContext = context;
        Map<String, String> params = new HashMap<>();
        loginApi.uploadApp("app?do=getNewesVn", params)
                .compose(RxjavaHelperUtil.schedulersTransformer())
                .subscribe(new Consumer<AboutInfo>() {
                    @Override
                    public void accept(AboutInfo aboutInfo) throws Exception {
                        if (aboutInfo != null) {
                            Integer versionCode = Integer.valueOf(aboutInfo.verNumber);
                            if (versionCode > ApkHelper.getVersionCode(App.getAppContext())) {
                                showAppUpdateDialog(aboutInfo);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 获取 消息订单数量和未读消息数量
     *
     * @param context
     * @param loginApi
     */
    public void getNotifyMun(Activity context, final LoginApi loginApi) {
        // Counts are saved under the current user id before NET_RES_PRAISE_REVIEW fires, so
        // listeners that read the cache in that callback see the new numbers.
        mContext = context;
        Map<String, String> params = new HashMap<>();
        loginApi.getNotifyMun("notify?do=notifyNum", params)
                .compose(RxjavaHelperUtil.schedulersTransformer())
                .subscribe(new Consumer<NotifyNumBean>() {
                    @Override
                    public void accept(NotifyNumBean notifyNumBean) throws Exception {
                        if (notifyNumBean != null) {
                            TrainCacheData.saveNotifyOrderNumData(UserPrefHelperUtils.getInstance().getUserUid(), notifyNumBean);
                            //执行 通知消息 回调函数
                            App.getInstance().execCallBack(Config.NET_RES_PRAISE_REVIEW, "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * 获取 最新 body upgrade FW 文件, 下载
     *
     * @param context
     * @param loginApi
     */
    public void getFwNetZip(Activity context, final LoginApi loginApi) {
        // Only a non-null, non-empty list is passed to DownloadFwHelper; request errors are
        // reported through CrashReport instead of being dropped.
        mContext = context;
        Map<String, String> params = new HashMap<>();
        loginApi.getFwNetZip("firmware?do=getByNewest", params)
                .compose(RxjavaHelperUtil.schedulersTransformer())
                .subscribe(new Consumer<List<FwNetBean>>() {
                    @Override
                    public void accept(List<FwNetBean> fwNetBeen) throws Exception {
                        if (fwNetBeen != null && !fwNetBeen.isEmpty()) {
                            DownloadFwHelper downloadFwHelper = new DownloadFwHelper(fwNetBeen);
                            downloadFwHelper.downLoadFwZip();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CrashReport.postCatchedException(throwable);
                    }
                });
    }

    /**
     * 判断是否有新教练
     *
     * @param context
     * @param loginApi
     */
    public void getNewCoach(Activity context, final LoginApi loginApi) {
        // Fires NET_RES_NEW_COACH with true when the server returns at least one coach and false
        // for an empty list.
        mContext = context;
        Map<String, String> params = new HashMap<>();
        loginApi.getNewCoach("coach?do=newCoach", params)
                .compose(RxjavaHelperUtil.schedulersTransformer())
                .subscribe(new Consumer<List<MyCoachBean>>() {
                    @Override
                    public void accept(List<MyCoachBean> coachList) throws Exception {
                        if (coachList.size() == 0) {
                            App.getInstance().execCallBack(Config.NET_RES_NEW_COACH, false);
                        } else {
                            App.getInstance().execCallBack(Config.NET_RES_NEW_COACH, true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * 判断是否更新app
     *
     * @param aboutInfo
     */
    private void showAppUpdateDialog(AboutInfo aboutInfo) {

        // Unpacks the server fields and passes them on; showAppUpdate takes them in a different
        // order (name, log, url, size, upgrade flag).
        String isUpgrade = aboutInfo.isUpgrade;
        String updateLog = aboutInfo.updateLog;
        String packageByte = aboutInfo.packageByte;
        String packageUrl = aboutInfo.packageUrl;
        String verName = aboutInfo.verName;


        showAppUpdate(verName, updateLog, packageUrl, packageByte, isUpgrade);

    }

    /**
     * 安装包已下载完整时展示 app 更新，否则在WiFi下下载安装包
     *
     * @param version
     * @param content
     * @param isGrade
     */
    private void showAppUpdate(final String version, final String content, String packageUrl, final String packageByte, final String isGrade) {

        // The APK is named after the version, e.g. "2.1.0" gives Config.UPDATE_PATH_APP +
        // "/2.1.0.apk", and the directory is created first so the later download has a place to
        // write.
        if (mContext != null) {
            String path = Config.UPDATE_PATH_APP + "/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File target = new File(path + version + ".apk");
            // A version string that resolves outside the update folder, e.g. one containing "../",
            // ends the call without download or dialog.
            if (!isInsideDir(dir, target)) {
                return;
            }
            apkFile = target;

            // Reuse needs all three: the file exists, its length written as a decimal string
            // equals packageByte (e.g. "10485760" for 10485760 bytes), and its signature matches
            // this app.
            if (apkFile.exists() && packageByte.equalsIgnoreCase(apkFile.length() + "") && isSignedLikeThisApp(apkFile)) {
                showUpdateApp(version, content, isGrade);
            } else {
                if (isWifi(mContext)) {
                    // Downloads to the same folder and name that the reuse check reads; onComplete
                    // is empty, so the dialog appears only on a later update() call that finds the
                    // finished file.
                    DownloadManager.getInstance().download(packageUrl, path, version + ".apk", new DownLoadObserver() {
                        @Override
                        public void onNext(DownloadInfo value) {
                            super.onNext(value);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
                }
            }

        }

    }

    /**
     * 显示 app 更新弹窗
     *
     * @param version
     * @param content
     * @param isGrade
     */
    private void showUpdateApp(String version, String content, final String isGrade) {
        // Cancel dismisses the dialog and, when isGrade is "1" in any case, finishes the Activity
        // so a forced update cannot be skipped there; confirm installs the file stored in apkFile.
        final VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(mContext);
        versionUpdateDialog.setTitleTxt(version);
        versionUpdateDialog.setDialogContent(content);
        versionUpdateDialog.setDialogClickListener(new VersionUpdateDialog.OnUpdateDialogClickListener() {
            @Override
            public void onCancelBtnClick() {
                versionUpdateDialog.dismiss();
                if (isGrade.equalsIgnoreCase("1")) {   //强制更新
                    if (mContext != null) {
                        mContext.finish();
                    }

                }
            }

            @Override
            public void onConfirmBtnClick() {
                versionUpdateDialog.dismiss();
                installApk(apkFile);
            }
        });
        versionUpdateDialog.show();
    }

    /**
     * 安装app
     *
     * @param apkFile
     */
    private void installApk(File apkFile) {
        // Existence and signature are checked again at click time because the file may change
        // between the dialog and the click; any exception from building or starting the install
        // intent is logged and shown as a permission toast.
        if (apkFile.exists() && isSignedLikeThisApp(apkFile)) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (mContext != null) {
                    mContext.startActivity(i);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtil.show("请在应用程序设置权限！");
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and links; the trailing separator stops sibling
     * prefixes, e.g. base "/x/app/" accepts "/x/app/1.apk" but rejects "/x/app2/1.apk". An
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Rejects archives with no signatures or a package name other than this app's, then requires
     * Arrays.equals on the installed and archive signature arrays, which compares them element by
     * element in order; a missing installed package returns false.
     */
    private static boolean isSignedLikeThisApp(File apk) {
        Context ctx = App.getAppContext();
        PackageManager pm = ctx.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !ctx.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断是否在WiFi状态
     *
     * @param mContext
     * @return
     */
    private static boolean isWifi(Context mContext) {
        // Returns true only when there is an active network and its type is Wi-Fi; with no active
        // network it returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }


    /**
     * 获取并下载广告图片
     */
    public void downloadAdImage(final LoginApi loginApi) {
        // Starts the splash and club checks independently; each runs its own request and download
        // chain.
        checkNeedSplashAd(loginApi);
        checkNeedClubAd(loginApi);
    }

    /**
     * 检查是否需要启动页广告，需要，下载资源并替换广告储存张数
     */
    private void checkNeedSplashAd(final LoginApi loginApi) {
        // Request, folder deletion and download chain all run on io threads. Whatever the
        // response, the old splash folder is deleted first, and downloading starts only for a
        // non-empty list.
        HashMap<String, String> saveParams = new HashMap<>();
        saveParams.put("type", "1");//广告类型：启动页
        loginApi.checkNeedSplashAd("advert?do=getAdvert", saveParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ArrayList<MediaBean>>() {
                    @Override
                    public void accept(ArrayList<MediaBean> mediaBeans) throws Exception {
                        if (mediaBeans.size() > 0) {
                            FileUtils.deleteFile(Config.SPLASH_AD_SAVE_PATH);
                            downSplashAdFile(mediaBeans);
                        } else {
                            FileUtils.deleteFile(Config.SPLASH_AD_SAVE_PATH);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
    }

    /**
     * 下载每张图片
     *
     * @param mediaBeens
     */
    private void downSplashAdFile(final ArrayList<MediaBean> mediaBeens) {
        // Downloads the item at splashAdnum; success copies it and moves on, while an error or a
        // null downloadInfo skips it, so e.g. with 3 ads where the second fails, entries for the
        // first and third are saved. The chain ends when the index reaches the list size.
        if (mediaBeens.size() > 0 && mediaBeens.size() > splashAdnum) {
            String imageUrl = mediaBeens.get(splashAdnum).getImage();
            DownloadManager.getInstance().download(imageUrl, new DownLoadObserver() {
                @Override
                public void onComplete() {
                    // When downloadInfo is null this ad is skipped and the chain moves on.
                    if (downloadInfo != null) {
                        // The copy must run before the increment because copySplashAdFile reads
                        // splashAdnum to find the matching bean.
                        copySplashAdFile(mediaBeens, downloadInfo.getFileName());
                        splashAdnum++;
                        downSplashAdFile(mediaBeens);
                    } else {
                        splashAdnum++;
                        downSplashAdFile(mediaBeens);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    splashAdnum++;
                    downSplashAdFile(mediaBeens);
                }
            });
        } else {
            // Reset first so the next chain starts at the first ad, then the gathered entries are
            // saved and a fresh list is made for the next run.
            splashAdnum = 0;
            //全部下载完成后保存本地广告数据
            TrainCacheData.saveSplashAdData(splashAdLocalMediaBean);
            splashAdLocalMediaBean = new ArrayList<>();
        }
    }

    /**
     * 拷贝图片临时缓存文件夹到主文件夹中
     *
     * @param mediaBeens
     * @param fileName
     */
    private void copySplashAdFile(ArrayList<MediaBean> mediaBeens, String fileName) {
        // Reads the downloaded file by name from the material folder and copies it into the splash
        // folder with a 10 KB buffer; any exception is printed and swallowed, so the chain keeps
        // going without an entry for this ad.
        try {

            File oldFilePath = new File(((Config.MATERIAL_SAVE_PATH + "/")));
            if (!oldFilePath.exists()) {
                oldFilePath.mkdirs();
            }
            String oldPath = oldFilePath.getAbsolutePath() + "/" + fileName;
            File oldFile = new File(oldPath);

            File newFilePath = new File(((Config.SPLASH_AD_SAVE_PATH + "/")));
            if (!newFilePath.exists()) {
                newFilePath.mkdirs();
            }
            String newPath = newFilePath.getAbsolutePath() + "/" + fileName;

            LocalMediaBean localMediaBean = new LocalMediaBean();
            localMediaBean.setLocalAddress(newPath);
            localMediaBean.setUrl(mediaBeens.get(splashAdnum).getUrl());
            localMediaBean.setImage(mediaBeens.get(splashAdnum).getImage());
            File newFile = new File((newPath));
            if (newFile.exists()) {
                newFile.delete();
            }
            // The target is deleted and recreated empty, so opening it in append mode below still
            // yields an exact copy.
            newFile.createNewFile();
            int byteread = 0;
            InputStream inStream = new FileInputStream(oldPath); //读入原文件
            try {
                FileOutputStream fos = new FileOutputStream(newFile, true);
                try {
                    byte[] buffer = new byte[1024 * 10];
                    // read returns -1 at end of file, which ends the loop; each pass writes only
                    // the bytes actually read.
                    while ((byteread = inStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, byteread);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                inStream.close();
            }
            // The entry is added only after the copy, so a failed copy leaves no entry for a
            // partial file.
            splashAdLocalMediaBean.add(localMediaBean);

            //删除临时文件
            if (oldFile.exists()) {
                // The temporary file in the material folder is removed only after a full copy and
                // after the entry is recorded.
                oldFile.delete();
            }


        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * 检查是否需要俱乐部广告，需要，下载资源并替换广告储存张数
     */
    private void checkNeedClubAd(final LoginApi loginApi) {
        // Same flow as the splash check, but for the club endpoint and folder and the club
        // download chain.
        HashMap<String, String> saveParams = new HashMap<>();
        saveParams.put("", "");
        loginApi.checkNeedClubAd("club?do=startUp", saveParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ArrayList<MediaBean>>() {
                    @Override
                    public void accept(ArrayList<MediaBean> mediaBeans) throws Exception {
                        if (mediaBeans.size() > 0) {
                            FileUtils.deleteFile(Config.CLUB_AD_SAVE_PATH);
                            downClubAdFile(mediaBeans);
                        } else {
                            FileUtils.deleteFile(Config.CLUB_AD_SAVE_PATH);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
    }

    /**
     * 下载每张图片
     *
     * @param mediaBeens
     */
    private void downClubAdFile(final ArrayList<MediaBean> mediaBeens) {
        // Same chain as downSplashAdFile but driven by clubAdNum; a failed or null download skips
        // that ad.
        if (mediaBeens.size() > 0 && mediaBeens.size() > clubAdNum) {
            String imageUrl = mediaBeens.get(clubAdNum).getImage();
            DownloadManager.getInstance().download(imageUrl, new DownLoadObserver() {
                @Override
                public void onComplete() {
                    if (downloadInfo != null) {
                        // Copy before the increment, since copyClubAdFile reads clubAdNum to pick
                        // the matching bean.
                        copyClubAdFile(mediaBeens, downloadInfo.getFileName());
                        clubAdNum++;
                        downClubAdFile(mediaBeens);
                    } else {
                        clubAdNum++;
                        downClubAdFile(mediaBeens);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    clubAdNum++;
                    downClubAdFile(mediaBeens);
                }
            });
        } else {
            // Reset the index, save what was gathered, and start a new list so the next run begins
            // empty.
            clubAdNum = 0;
            //全部下载完成后保存本地广告数据
            TrainCacheData.saveClubAdData(clubAdLocalMediaBean);
            clubAdLocalMediaBean = new ArrayList<>();
        }
    }

    /**
     * 拷贝图片临时缓存文件夹到主文件夹中
     *
     * @param mediaBeens
     * @param fileName
     */
    private void copyClubAdFile(ArrayList<MediaBean> mediaBeens, String fileName) {
        // Same copy as copySplashAdFile but into the club folder; on an exception only the stack
        // trace is printed and no entry is added.
        try {
            File oldFilePath = new File(((Config.MATERIAL_SAVE_PATH + "/")));
            if (!oldFilePath.exists()) {
                oldFilePath.mkdirs();
            }
            String oldPath = oldFilePath.getAbsolutePath() + "/" + fileName;
            File oldFile = new File(oldPath);

            File newFilePath = new File(((Config.CLUB_AD_SAVE_PATH + "/")));
            if (!newFilePath.exists()) {
                newFilePath.mkdirs();
            }
            String newPath = newFilePath.getAbsolutePath() + "/" + fileName;

            LocalMediaBean localMediaBean = new LocalMediaBean();
            localMediaBean.setLocalAddress(newPath);
            localMediaBean.setUrl(mediaBeens.get(clubAdNum).getUrl());
            localMediaBean.setImage(mediaBeens.get(clubAdNum).getImage());
            File newFile = new File((newPath));
            if (newFile.exists()) {
                newFile.delete();
            }
            newFile.createNewFile();
            int byteread = 0;
            InputStream inStream = new FileInputStream(oldPath); //读入原文件
            try {
                FileOutputStream fos = new FileOutputStream(newFile, true);
                try {
                    byte[] buffer = new byte[1024 * 10];
                    while ((byteread = inStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, byteread);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                inStream.close();
            }
            // The entry is added only after both streams close without error, so a failed copy
            // leaves no entry.
            clubAdLocalMediaBean.add(localMediaBean);
            //删除临时文件
            if (oldFile.exists()) {
                oldFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
