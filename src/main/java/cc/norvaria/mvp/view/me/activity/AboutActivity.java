/*
 * Shows the About screen: the app name and version, a link to the user agreement page, and a
 * manual update check. Tapping the version row sends fixed app and system type parameters through
 * the injected presenter, which answers via toUpdateAppView. That opens an update dialog.
 * Confirming either reuses a package already downloaded whose byte length matches the reported
 * size, or downloads it while showing progress in a shared ProgressDialog. A package goes to the
 * system installer only if its package name and signatures match the running app, and
 * progressDialog is set only in initView, which must run before any update path uses it.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.me.entity.AboutInfo;
import cc.norvaria.mvp.presenter.me.AboutPresenterimpl;
import cc.norvaria.mvp.view.login.activity.MovementDetailsActivity;
import cc.norvaria.mvp.view.me.view.AboutView;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadInfo;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.ApkHelper;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.dialog.VersionUpdateDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 关于我们
 */

public class AboutActivity extends MeBaseActivity implements AboutView {


    @Inject
    AboutPresenterimpl aboutPresenter;
    @BindView(R.id.view_privacy)
    View privacyView;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.view_app_version)
    View viewAppVersion;
    @Inject
    MeApi meApi;
    private boolean isClickLogo;
    private int clickNum = 5;

    @Override
    protected void setPresenter() {
        // Exposes the injected presenter through the inherited mPresenter field.
        mPresenter = aboutPresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches this activity as the presenter's view, so update results come back through
        // toUpdateAppView.
        aboutPresenter.onBindView(this);
    }

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.act_about;
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.me_about_us));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        progressDialog =new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.me_checking));
        // Displays the release app name, then " V", then the version ApkHelper reports.
        tvCode.setText(getResources().getString(R.string.app_name_release)+" V"+ApkHelper.getVersion(this));
    }

    /**
     * Handles both bound rows: the version row starts an update check, and the privacy row opens
     * the agreement page in MovementDetailsActivity with webUrl and title extras.
     */
    @Override
    @OnClick({R.id.view_privacy, R.id.view_app_version})
    public void onClickView(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.view_app_version:
                updateApp();
                break;
            case R.id.view_privacy:
                intent.setClass(mContext, MovementDetailsActivity.class);
                intent.putExtra("webUrl", "http://m.vendor.example/agreement/v2");
                intent.putExtra("title", getString(R.string.me_user_agreement));
                startActivity(intent);
                break;

        }
    }

    @OnClick(R.id.ig_logo)
    public void onClick() {

    }


    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    /**
     * Requests update info with fixed appType and systemType values; the presenter reports back
     * through toUpdateAppView.
     */
    private void updateApp() {
        Map<String, String> params = new HashMap<>();
        params.put("appType", "1");
        params.put("systemType","2");
        aboutPresenter.updateApp(params, meApi);
    }

    private File apkFile;

    /**
     * Builds the update dialog with the version name as its title. Cancelling dismisses it and,
     * when isGrade equals "1" ignoring case, also finishes this activity, so declining such an
     * update leaves the screen. Confirming starts the download.
     */
    private void showAppUpdate(String version, String content, String path, String packageByte, String isGrade) {
        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(mContext);
        versionUpdateDialog.setTitleTxt(version);
        versionUpdateDialog.setDialogContent(content);
        versionUpdateDialog.setDialogClickListener(
                new VersionUpdateDialog.OnUpdateDialogClickListener() {
                    @Override
                    public void onCancelBtnClick() {
                        versionUpdateDialog.dismiss();
                        if (isGrade.equalsIgnoreCase("1")) {
                            finish();
                        }
                    }

                    @Override
                    public void onConfirmBtnClick() {
                        versionUpdateDialog.dismiss();
                        showDownloadDialog(path, packageByte, version);
                    }
                });
        versionUpdateDialog.show();
    }

    private ProgressDialog progressDialog;
    private int fileLength = 1;

    private void showDownloadDialog(String url, final String packageByte, final String verName) {
        // Makes sure the download directory under Config.UPDATE_PATH_APP exists before anything is
        // written there; mkdirs also creates missing parents.
        String path = Config.UPDATE_PATH_APP + "/";
        File Files = new File(path);
        if (!Files.exists()) Files.mkdirs();

        progressDialog.show();
        // The dialog stays up until the install, completion or error path dismisses it;
        // setCancelable(false) stops Back from closing it.
        progressDialog.setCancelable(false);

        // Names the file after the version, e.g. version "2.1" gives "2.1.apk". getName keeps only
        // the last path segment if the name holds separators.
        final String apkName = new File(verName + ".apk").getName();
        // Kept in a field so the download callbacks install this same file later.
        apkFile = new File(path + apkName);
        // Reuse an already downloaded package when its size matches
        if (apkFile.exists() && packageByte.equalsIgnoreCase("" + apkFile.length())) {
            installApk(apkFile);
            progressDialog.dismiss();
        } else {
            DownloadManager.getInstance().download(url, path, apkName, new DownLoadObserver() {
                @Override
                public void onNext(DownloadInfo value) {
                    super.onNext(value);
                    // Percent is progress times 100 divided by total, in long arithmetic because
                    // of 100L, then truncated: 512 of 2048 bytes shows 25%.
                    progressDialog.setMessage(getString(R.string.train_load_text)
                            + (int) (value.getProgress() * 100L / value.getTotal()) + "%");
                }

                @Override
                public void onComplete() {
                    // Installs only if the observer recorded download info; the dialog is closed
                    // either way.
                    if (downloadInfo != null) {
                        ToastUtil.show(R.string.me_ownloaded_successfully);
                        installApk(apkFile);
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.show(getString(R.string.me_Failed_download));
                    progressDialog.dismiss();
                }
            });
        }
    }

    protected void installApk(File apkFile) {
        // Does nothing if the file is missing or its signing does not match this app.
        if (apkFile.exists() && isSignedLikeThisApp(apkFile)) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.parse("file://" + apkFile.toString()),
                    "application/vnd.android.package-archive");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
    }

    /**
     * True only when the archive parses, carries at least one signature, declares this app's
     * package name, and has signatures equal element by element, in the same order, to the
     * installed app's. A failed lookup of this app's own package returns false.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && installed.packageName.equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public void toUpdateAppView(AboutInfo aboutInfo) {
        if (aboutInfo != null) {
            String isUpgrade = aboutInfo.isUpgrade;
            String updateLog = aboutInfo.updateLog;
            String packageByte = aboutInfo.packageByte;
            Integer.valueOf(aboutInfo.verNumber);
            String packageUrl = aboutInfo.packageUrl;
            String verName = aboutInfo.verName;
            showAppUpdate(verName, updateLog, packageUrl, packageByte, isUpgrade);
        }
    }

}
