/*
 * Runs the settings screen. initView prepares the cache directory, starts a background size check
 * of it and shows the current network environment. onClickView routes taps on the bound rows to
 * other screens, to cache clearing, or to a logout confirmation. The hasCache flag links the two
 * cache paths: setCacheText sets it from the measured size, and viewClearCache reads it to decide
 * whether there is anything to delete, then resets it. Logout runs the shared login helper, then
 * finishes the activity with RESULT_OK.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.login.LoginConstant;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.login.activity.MovementDetailsActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.LoginUtil;
import cc.norvaria.utils.MyThreadPoolManager;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.OrderDialog;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.bumptech.glide.Glide;

import java.io.File;

public class UserSetActivity extends BaseActivity {

    /**
     * These fields are package-visible so the generated view binder can assign them and later null
     * them.
     */
    @BindView(R.id.view_about)
    View aboutView;
    @BindView(R.id.view_account)
    View accountView;
    @BindView(R.id.view_message)
    View messageView;
    @BindView(R.id.view_clear_cache)
    View clearCacheView;
    @BindView(R.id.logout_btn)
    Button logoutBtn;
    @BindView(R.id.tv_clear_cache)
    TextView tvCache;
    @BindView(R.id.rl_test_ble)
    RelativeLayout rlTestBle;
    @BindView(R.id.tv_switch_net)
    TextView tvSwitchNet;
    @BindView(R.id.view_switch_net)
    RelativeLayout viewSwitchNet;

    @BindView(R.id.view_feed)
    View view_feed;

    /**
     * True only after setCacheText has measured a non-zero size; viewClearCache resets it to
     * false.
     */
    private boolean hasCache;
    /**
     * The cache directory. It is created in initView and recreated after each clear, because
     * DeleteFile removes the directory itself.
     */
    private File files;
    String filePath = Config.CACHE_DATA_PATH + "/";

    @Override
    public int getContentView() {
        return R.layout.act_user_set;
    }

    @Override
    public void initView() {
        setAllowFullScreenLinearLayout();
        setTitle(getString(R.string.me_setting));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // Created here so the size check and later clears have a directory to work on; mkdirs also
        // creates any missing parents.
        files = new File(Config.CACHE_DATA_PATH+"/");
        if (!files.exists()) {
            files.mkdirs(); // 没有文件夹生成一个
        }
        UserPrefHelperUtils.getInstance().getNetBaseSet();
        // Runs after files is set, since the background task reads its path.
        setCacheText();

        setSwitchNet2();

        // 邮箱登录不显示账户信息
        if(UserPrefHelperUtils.getInstance().getAppLoginType().equals(LoginConstant.EMAIL_LOGIN_TYPE)){
            accountView.setVisibility(View.GONE);
        }
    }

    /**
     * Also the target of the binder's debounced listeners. viewSwitchNet is not listed because
     * setSwitchNet2 gives it its own listener.
     */
    @OnClick({R.id.view_about, R.id.logout_btn, R.id.view_message, R.id.view_account, R.id.view_clear_cache,  R.id.view_feed, R.id.view_outdoor_guid})
    @Override
    public void onClickView(View v) {
        // One Intent serves the about and account cases; the outdoor-guide case builds its own.
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.logout_btn:
                showLogoutDialog();
                break;
            case R.id.view_about:// 关于
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.view_account:// 账户信息
                intent.setClass(this, AccountInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.view_clear_cache: // 清除缓存
                viewClearCache();
                break;
            case R.id.view_outdoor_guid:// 户外指南
            {
                // Opens the web page screen with a fixed page address and a localized title passed
                // as extras.
                Intent in = new Intent();
                in.setClass(mContext, MovementDetailsActivity.class);
                in.putExtra("webUrl", "http://api.fitness.example/outdoor-tips/index.html");
                in.putExtra("title",getString(R.string.me_outdoor_guid));
                startActivity(in);
                break;
            }
            default:
                break;
        }

    }

    private void viewClearCache() {
        // While the size check is still running, or after it found zero bytes, only a toast is
        // shown.
        if (!hasCache) {
            ToastUtil.show(getString(R.string.me_none_cache));
            return;
        }
        //交给glide去清理
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.me_clearing_cache));
        dialog.show();
        // Deletes the directory tree on the calling thread, then recreates the empty root and
        // marks the cache empty at once, so a second tap only shows the toast.
        DeleteFile(files);
        files.mkdirs();
        hasCache = false;
        // The progress dialog stays up a fixed 2000 ms no matter how long deletion took, then the
        // label is set to the zero-cache text.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                tvCache.setText(R.string.cachezero);
            }
        }, 2000);

        // Glide expects clearDiskCache to run off the main thread and clearMemory on it, so the
        // two calls are split between a new thread and this one.
        new Thread(new exitClear()).start();
        Glide.get(getApplicationContext()).clearMemory();
        System.gc();
    }

    private void logout() {
        // The caller gets RESULT_OK after the login helper has run and before this screen closes.
        LoginUtil.Logout(this);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void setPresenter() {
    }

    @Override
    protected void onHandle(Message msg) {

    }

    /**
     * Depth-first: children go before their directory, because File.delete fails on a non-empty
     * directory. A missing path is neither file nor directory, so nothing happens. The root itself
     * is removed too, so callers must recreate it.
     */
    public void DeleteFile(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            // listFiles returns null when the directory cannot be listed. That case and the empty
            // case both go straight to deleting the directory itself.
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                DeleteFile(f);
            }
            file.delete();
        }
    }

    /**
     * The Runnable for the worker thread started in viewClearCache. Any exception from clearing is
     * only printed, so the screen carries on.
     */
    class exitClear implements Runnable {
        @Override
        public void run() {
            try {
                Glide.get(getApplicationContext()).clearDiskCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void setCacheText() {
        MyThreadPoolManager.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                // Measured off the UI thread. Only the exact text "0B" counts as empty; any other
                // size text marks the cache as present.
                final String fileSize = FileUtils.getAutoFileOrFilesSize(files.getAbsolutePath());
                if (fileSize.equals("0B")) {
                    hasCache = false;
                } else {
                    hasCache = true;
                }
                // The label is updated back on the UI thread. The null checks skip the update if
                // the binder has already cleared tvCache.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!hasCache) {//如果缓存为0M
                            if (tvCache != null) {
                                tvCache.setText(R.string.cachezero);
                            }
                        } else {
                            if (tvCache != null) {
                                tvCache.setText(fileSize);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The BLE test row is hidden on every resume.
        rlTestBle.setVisibility(View.GONE);
        if (!UserPrefHelperUtils.getInstance().getUserIsOpenBleTest()){
            rlTestBle.setVisibility(View.GONE);
        }
    }

    private void setSwitchNet(){
        viewSwitchNet.setVisibility(View.GONE);
    }

    private void setSwitchNet2() {
        // The two stored values 2 and 1 each pick one of two environment labels; any other value
        // leaves the label as laid out.
        int type = UserPrefHelperUtils.getInstance().getNetBaseSet();
        if (type == 2) {
            tvSwitchNet.setText("当前环境：阿里云测试环境");
        } else if (type == 1) {
            tvSwitchNet.setText("当前环境：阿里云正式环境");
        }
        ApplicationInfo info = getApplicationInfo();
        // 仅调试包可切换环境
        if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            viewSwitchNet.setVisibility(View.VISIBLE);
            viewSwitchNet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the stored value again on each tap and flips it between 2 and 1, so 2
                    // becomes 1 and 1 becomes 2; any other value is written back unchanged. The
                    // new value is only saved and a toast is shown.
                    int type = UserPrefHelperUtils.getInstance().getNetBaseSet();
                    if (type == 2) {
                        type = 1;
                        tvSwitchNet.setText("当前环境：阿里云正式环境");
                    } else if (type == 1) {
                        type = 2;
                        tvSwitchNet.setText("当前环境：阿里云测试环境");
                    }
                    UserPrefHelperUtils.getInstance().setNetBaseSet(type);
                    ToastUtil.showToast("环境已更改，请重启APP！");
                }
            });
        } else {
            viewSwitchNet.setVisibility(View.GONE);
        }
    }

    /**
     * Logout runs only from the dialog's confirm button; cancel just dismisses the dialog.
     */
    private void showLogoutDialog() {
        final OrderDialog dialog = new OrderDialog(this);
        dialog.setTitleTxt("是否退出登录？");
        dialog.setDialogClickListener(new OrderDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {
                dialog.dismiss();
            }
            @Override
            public void onConfirmBtnClick() {
              UserSetActivity.this.logout();
            }
        });
        dialog.show();
    }
}
