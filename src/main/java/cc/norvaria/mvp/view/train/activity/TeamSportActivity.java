/*
 * Runs a live team training screen: ProcessDataForUITools shows heart rate, breath, time and
 * calories, and a three-second timer posts the current readings to the server through the
 * presenter. The launch intent decides whether a new session is set up from the given trainId or
 * the current user's cached session is resumed. Leaving always goes through a dialog. A train time
 * under 60 aborts the session on the server, and a longer one stops data work and opens the report
 * screen. An upload answer with status 300 also stops the session.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TeamJoinBean;
import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.mvp.view.train.view.TeamView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.processdata.TrainDataRoutForAct;
import cc.norvaria.utils.processdata.TrainTempDataBean;
import cc.norvaria.utils.train.ProcessDataForUITools;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.assess.AssessDialogUtils;
import cc.norvaria.widget.assess.MuscleAssessDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.teamView.BPVelocimeterView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Implements TeamView so the presenter can report upload and abort results back here; every
 * presenter request is passed the injected trainService.
 */
public class TeamSportActivity extends TrainBaseActivity implements View.OnClickListener, TeamView {
    @BindView(R.id.image_sub)
    Button imageSub;
    @Inject
    TeamPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private ProcessDataForUITools processDataForUITools;
    private ProgressDialog progressDialog;
    /**
     * Also acts as the switch for uploads: onHandle sends nothing once this is disposed.
     */
    private Disposable timerSubmitDisposable;//自动提交订阅
    /**
     * Filled by initIntentData and sent as trainId in every upload and in the abort request.
     */
    private String trainId;

    @Override
    protected void initInject() {
        // TrainBaseActivity builds mTrainComponent before calling this, so presenter and
        // trainService are set before initView uses them.
        mTrainComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_team_sport;
    }

    /**
     * connectData 0 starts a new session with the given trainId; 1 resumes the cached session and
     * ignores trainId; any other value leaves trainId unset.
     */
    public static void startTeamSportActivity(Context context, int connectData, String trainId) {
        Intent intent = new Intent();
        intent.setClass(context, TeamSportActivity.class);
        intent.putExtra("connectData", connectData);
        intent.putExtra("trainId", trainId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        getTitleLeftTextView().setVisibility(View.VISIBLE);
        getTitleLeftTextView().setText(getString(R.string.train_team_finish));
        getTitleLeftTextView().setTextColor(Color.parseColor("#FFFFFF"));
        getTitleCenterTextView().setTextColor(Color.parseColor("#FFFFFF"));
        setTitle(getString(R.string.train_team_title));
        // Must be bound before uploads start, since each upload answer comes back through
        // toDataTeamView.
        presenter.onBindView(this);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.train_load_data));
        // Created before initIntentData, which hands it the session data.
        processDataForUITools = new ProcessDataForUITools(this);
        initIntentData();
        // The first tick comes three seconds after this, by which point the gauges below are wired
        // and startTeamWork has run.
        startSubmitData();

        TextView tvHeartValue = (TextView) findViewById(R.id.tv_heart_value);
        TextView tvHeartLevel = (TextView) findViewById(R.id.tv_heart_level);
        BPVelocimeterView velocimeterView = (BPVelocimeterView) findViewById(R.id.velocimeter);
        TextView text_breath = (TextView) findViewById(R.id.text_breath);
        TextView text_date = (TextView) findViewById(R.id.text_date);
        TextView text_kacl = (TextView) findViewById(R.id.text_kCal);
        LinearLayout linear_data = (LinearLayout) findViewById(R.id.linear_data);
        // Sets the margin of the data row and the size and margin of the centre gauge from
        // dimension resources.
        LinearLayout.LayoutParams lpData = (LinearLayout.LayoutParams) linear_data.getLayoutParams();
        lpData.setMargins(0, (int) getResources().getDimension(R.dimen.bp_px_40), 0, 0);
        linear_data.setLayoutParams(lpData);
        RelativeLayout rl_center = (RelativeLayout) findViewById(R.id.rl_center);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl_center.getLayoutParams();
        lp.height = (int) getResources().getDimension(R.dimen.bp_px_215);
        lp.width = (int) getResources().getDimension(R.dimen.bp_px_203);
        lp.setMargins(0, (int) getResources().getDimension(R.dimen.bp_px_18), 0, 0);
        rl_center.setLayoutParams(lp);
        tvHeartValue.setTextSize(43);
        imageSub.setKeepScreenOn(true);
        processDataForUITools.setBPVelocimeterView(velocimeterView);
        processDataForUITools.setTrainType(ProcessDataForUITools.TYPE_TEAM);
        processDataForUITools.setTextView(tvHeartValue, tvHeartLevel, text_breath, text_date, text_kacl, null);
        processDataForUITools.startTeamWork();
    }

    /**
     * Any exception here, such as a null cache entry when resuming, is caught and shown as a
     * toast, leaving trainId null and the tools without session data.
     */
    private void initIntentData() {
        try {
            int connectData = getIntent().getIntExtra("connectData", 0);
            TrainTempDataBean trainTempDataBean;
            switch (connectData) {
                case 0://新建
                    trainId = getIntent().getStringExtra("trainId");
                    // Fresh session data carries the trainId and the team-training name as its
                    // template name.
                    trainTempDataBean = new TrainTempDataBean();
                    trainTempDataBean.trainId = trainId;
                    trainTempDataBean.templateName = getResources().getString(R.string.train_team);
                    processDataForUITools.setTempCacheData(trainTempDataBean);
                    break;
                case 1://继续
                    // The cache is looked up by the current user's uid, and trainId is taken from
                    // the cached session.
                    trainTempDataBean = TrainCacheData.getHisTempCache(UserPrefHelperUtils.getInstance().getUserUid());
                    trainId = trainTempDataBean.trainId;
                    processDataForUITools.setTempCacheData(trainTempDataBean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("数据包异常,请结束当前动作！");
        }
    }

    private void startSubmitData() {
        // Only one timer runs at a time: a live subscription is kept instead of being replaced.
        if (timerSubmitDisposable == null || timerSubmitDisposable.isDisposed()) {
            // Ticks on the io scheduler and delivers on the main thread; each tick posts message
            // 1, so the upload itself happens in onHandle.
            timerSubmitDisposable = Observable.interval(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // A null handler simply drops the tick.
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    @Override
    @OnClick({R.id.base_title_left_textView, R.id.image_sub})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.base_title_left_textView:
                showDialogExit();
                break;
            case R.id.image_sub:
                showDialogExit();
                break;
        }
    }

    private void showDialogExit() {
        // For example, a train time of 45 gets the quit dialog, and 60 or more gets the save
        // dialog.
        if (processDataForUITools.getTrainTime() < 60) {
            showQuitDialog();
        } else {
            showSubmitDataDialog();
        }
    }

    /**
     * Confirming discards the session through a server abort; the screen closes only when
     * toAbortView is called.
     */
    private void showQuitDialog() {
        final MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(this, 3);
        dialog.setTitleTxt(getString(R.string.train_data_time_short));
        dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
            @Override
            public void onConfirmBtnClick() {
                //不保存数据，直接退出
                exitTeamSportToServer();
            }

            @Override
            public void onCancelBtnClick() {

            }
        });
        dialog.show();
    }

    /**
     * Confirming stops the timer first so that no more readings go out, shows the progress dialog,
     * and lets stopListener open the report and close the screen.
     */
    private void showSubmitDataDialog() {
        final MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(this, 3);
        dialog.setTitleTxt(getString(R.string.train_team_exit_or));
        dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
            @Override
            public void onConfirmBtnClick() {
                //调用保存当前报告的接口
                if (timerSubmitDisposable != null) {
                    timerSubmitDisposable.dispose();
                }
                progressDialog.show();
                processDataForUITools.stopWork(stopListener);
            }

            @Override
            public void onCancelBtnClick() {

            }
        });
        dialog.show();
    }

    @Override
    protected void onKeyBack() {
        // Back uses the same exit check as the title and button clicks.
        showDialogExit();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks once the screen is destroyed.
        if (timerSubmitDisposable != null) {
            timerSubmitDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1://上传心率
                // Ticks already queued before the timer was disposed are dropped here.
                if (timerSubmitDisposable != null && !timerSubmitDisposable.isDisposed()) {
                    // Heart rate and breath are sent as strings; calories are cut to an int before
                    // sending.
                    putCourseTrain(trainId, processDataForUITools.getNowHeartRate() + "", processDataForUITools.getNowHeartRateArea(), processDataForUITools.getNowBreathRate() + "", (int) processDataForUITools.getNowKcal(), processDataForUITools.getNowTrimp());
                }
                break;
        }
    }

    private void putCourseTrain(String trainId, String heartRate, String heartMaxRate, String breath, int kCal, double trainTrimp) {
        Map<String, String> params = new HashMap<>();
        params.put("trainId", trainId);
        params.put("heartRate", heartRate);
        params.put("heartMaxRate", heartMaxRate);
        params.put("breath", breath);
        // Negative calories are clamped to zero: -3 is sent as "0" and 250 as "250".
        if ( kCal< 0) {
            params.put("kCal", "0");
        } else {
            params.put("kCal",""+kCal);
        }
        // trimp is rounded up: 12.1 is sent as "13" and 12.0 as "12".
        params.put("trimp", (int) Math.ceil(trainTrimp) + "");
        presenter.toDataTeam(params, trainService);
    }

    private void exitTeamSportToServer() {
        Map<String, String> params = new HashMap<>();
        params.put("trainId", trainId);
        // Only trainId is sent; closing the screen is left to toAbortView.
        presenter.toAbortTeam(params, trainService);
    }

    /**
     * Stops uploads, ends data work without saving, then finishes; reached only from toAbortView.
     */
    private void exitTeamSport() {
        if (timerSubmitDisposable != null) {
            timerSubmitDisposable.dispose();
        }
        processDataForUITools.stopWorkWithoutSaveData();
        finish();
    }

    @Override
    public void toJoinTeamView(TeamJoinBean value) {

    }

    @Override
    public void toJoinClubView(ResponseBody body) {

    }

    @Override
    public void toDataTeamView(ResponseBody body) {
        try {
            // string() reads the whole body; the finally block closes it on every path.
            String s = body.string();
            JSONObject jsonObj = new JSONObject(s);
            // A missing status reads as 0 and falls to default, which toasts msg or the fallback
            // text when msg is absent.
            int status_code = jsonObj.optInt("status");
            String message = jsonObj.optString("msg", "错误");
            switch (status_code) {
                case 200:
                    break;
                // Status 300 ends the session from the server side: uploads stop and stopWork runs
                // as on a user save, ending in the report screen.
                case 300://服务器结束训练
                    if (timerSubmitDisposable != null) {
                        timerSubmitDisposable.dispose();
                    }
                    processDataForUITools.stopWork(stopListener);
                    ToastUtil.show(message);
                    break;
                default:
                    ToastUtil.show(message);
                    break;
            }

        } catch (Exception e) {
            // Read and parse errors are rethrown unchecked, keeping only the message.
            throw new RuntimeException(e.getMessage());
        } finally {
            body.close();
        }
    }

    @Override
    public void toFinishTeamView(ResponseBody body) {

    }

    @Override
    public void toFinishErrorMsg(String msg) {

    }

    @Override
    public void toAbortView(ResponseBody body) {
        // The body is not read, so any abort reply closes the screen.
        exitTeamSport();
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Dismisses the progress dialog in case the save path showed it, then toasts the error.
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Both outcomes dismiss the progress dialog, open the report and finish; on failure the error
     * text is passed on to the report route.
     */
    private ProcessDataForUITools.BPStopProcessDataListener stopListener = new ProcessDataForUITools.BPStopProcessDataListener() {
        @Override
        public void dealSucceed(Object o) {
            progressDialog.dismiss();
            TrainDataRoutForAct.startReport(TeamSportActivity.this, null);
            TeamSportActivity.this.finish();
        }

        @Override
        public void dealFail(String e) {
            progressDialog.dismiss();
            TrainDataRoutForAct.startReport(TeamSportActivity.this, e);
            TeamSportActivity.this.finish();
        }
    };
}
