/*
 * Runs a free offline-type training session screen. A two-page pager shows heart value, level,
 * breath, kCal, date and BLE status texts with a gauge, plus a heart wave. The user adds, edits
 * and deletes spoken notes, and on exit the session is either stopped through
 * ProcessDataForUITools or simply closed. initView configures the tools object, restores a cached
 * unfinished session for the stored device, and builds the pager pages whose views it hands over
 * before starting the work. recordList is shared by the list adapter, the note dialogs and the
 * tools object. A broadcast receiver closes the screen when offline data is reported or was too
 * short.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TrainRecordingBean;
import cc.norvaria.mvp.view.train.adapter.RecordingAdapter;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.sdk.ble.manger.BleService;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.processdata.TrainTempDataBean;
import cc.norvaria.utils.train.ProcessDataForUITools;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.HeartWaveSurfaceView;
import cc.norvaria.widget.assess.AssessDialogUtils;
import cc.norvaria.widget.assess.MuscleAssessDialog;
import cc.norvaria.widget.assess.UpLoadFailDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.dialog.SpeechRecordDialog;
import cc.norvaria.widget.teamView.BPVelocimeterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TrainFreeSportS03Activity extends TrainBaseActivity implements View.OnClickListener {

    private ProgressDialog progressDialog;
    /**
     * 表示离线数据上报的广播
     */
    public static final String OFFLINE_DATA_REPORT = "cc.norvaria.ble.offline";
    /**
     * 表示离线时间太短的广播action
     */
    public static final String OFFLINE_DATA_TOO_SHORT = "cc.norvaria.ble.offline.short";

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, since
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private OfflineDataReportBroadcastReceiver offlinReceiver;

    @BindView(R.id.lv_recording)
    ListView lvRecording;

    @BindView(R.id.view_pager_data)
    ViewPager viewPagerData;

    @BindView(R.id.iv_indicator_1)
    ImageView ivIndicator1;
    @BindView(R.id.iv_indicator_2)
    ImageView ivIndicator2;

    @BindView(R.id.image_sub)
    Button imageSub;
    @BindView(R.id.image_recording)
    Button imageRecording;
    @Inject
    TrainService trainService;

    /**
     * Notes shown in the list, newest first because new ones are inserted at index 0. The same
     * list object is passed to the adapter and to the tools object after changes.
     */
    private ArrayList<TrainRecordingBean> recordList = new ArrayList<TrainRecordingBean>();
    private RecordingAdapter recordingAdapter;
    /**
     * The two pager pages: the data page at index 0 and the wave page at index 1. The page
     * indicator logic depends on this order.
     */
    private List<View> viewList = new ArrayList<>();
    private ProcessDataForUITools processDataForUITools;

    /**
     * Index of the note being edited, or -1 when the voice dialog is adding a new note. It is set
     * before openVoiceView and read in confirmVoice.
     */
    private int currentSelectPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One receiver handles both offline actions; onReceive tells them apart by the action
        // string.
        offlinReceiver = new OfflineDataReportBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(OFFLINE_DATA_REPORT);
        intentFilter.addAction(OFFLINE_DATA_TOO_SHORT);
        registerReceiver(offlinReceiver, intentFilter);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected int getContentView() {
        // Keeps the display from turning off while this activity's window is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_train_free_sport3;
    }

    @Override
    protected void initView() {
        getTitleLeftTextView().setVisibility(View.VISIBLE);
        getTitleLeftTextView().setText(getString(R.string.train_team_finish));

        setTitle(getString(R.string.train_free_title));

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.train_load_data));

        imageSub.setKeepScreenOn(true);
        recordingAdapter = new RecordingAdapter(this);
        lvRecording.setAdapter(recordingAdapter);

        lvRecording.setOnItemClickListener(onItemClickListener);
        lvRecording.setOnItemLongClickListener(onItemLongClickListener);

        // Order of setup: the train type is set first, then cached data and page views are given
        // to the tools object, and startFreeAndOfflineWork runs only after the template name is
        // set.
        processDataForUITools = new ProcessDataForUITools(this);
        processDataForUITools.setTrainType(ProcessDataForUITools.TYPE_OFFLINE_TRAIN);
        initCacheData();
        initViewPager();
        processDataForUITools.setTemplateName(getString(R.string.train_free_title));
        processDataForUITools.startFreeAndOfflineWork();
    }

    /**
     * 初始化已有的缓存数据
     */
    private void initCacheData() {
        try {
            // Resumes an earlier session only when all four hold: a cache exists for this user,
            // its device serial matches the stored device, the offline flag is still set, and a
            // start stamp greater than zero was saved. Otherwise a stale cache is deleted and a
            // new start is recorded.
            TrainTempDataBean data = TrainCacheData.getHisTempCache(UserPrefHelperUtils.getInstance().getUserUid());
            long latStamp = BlePrefHelper.getInstance().getBleOfflineStamp();
            // Seconds since the epoch, the same unit as the stored stamp; it becomes the new
            // session start when nothing is resumed.
            long offlineStamp = System.currentTimeMillis() / 1000;
            if (data != null) {
                if (BlePrefHelper.getInstance().getBleDeviceSN().equals(data.deviceSn)
                        && BlePrefHelper.getInstance().getBleOfflineFlag() && latStamp > 0) {//说明 上次的没有上报成功
                    processDataForUITools.setTempCacheData(data);
                    // Elapsed seconds since the stored start. For example, a stamp of 1000 and a
                    // clock of 1600 s give 600 seconds already trained.
                    processDataForUITools.setSportTimeConnect((int) (System.currentTimeMillis() / 1000 - latStamp));
                    recordList.addAll(data.RecordList);
                    recordingAdapter.setDatas(recordList);
                    // Returning here keeps the old flag and stamp, so elapsed time keeps counting
                    // from the first start.
                    return;
                } else {
                    // A cache from another device or from a session without a pending offline flag
                    // is discarded. With no cache at all, nothing is deleted.
                    TrainCacheData.deleHisTempCache();
                }
            }
            // Marks a new offline session in progress from now. A later launch reads this flag and
            // stamp to decide whether to resume.
            BlePrefHelper.getInstance().setBleOfflineFlag(true);
            BlePrefHelper.getInstance().setBleOfflineStamp(offlineStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 初始化viewpager 添加数据页和波形页
     */
    private void initViewPager() {
        // Both pages are inflated without a parent; the pager adapter adds them to and removes
        // them from its container.
        View viewFreeData = View.inflate(this, R.layout.frag_train_free3_data, null);
        View viewFreeWave = View.inflate(this, R.layout.frag_train_free3_wave, null);

        TextView tvHeartValue = (TextView) viewFreeData.findViewById(R.id.tv_heart_value);
        TextView tvHeartLevel = (TextView) viewFreeData.findViewById(R.id.tv_heart_level);
        BPVelocimeterView bpVelocimeterView = (BPVelocimeterView) viewFreeData.findViewById(R.id.velocimeter);
        TextView text_breath = (TextView) viewFreeData.findViewById(R.id.text_breath);
        TextView text_kCal = (TextView) viewFreeData.findViewById(R.id.text_kCal);
        TextView text_date = (TextView) viewFreeData.findViewById(R.id.text_date);
        TextView tv_ble_status = (TextView) viewFreeData.findViewById(R.id.tv_ble_status);

        HeartWaveSurfaceView heartWaveView = (HeartWaveSurfaceView) viewFreeWave.findViewById(R.id.heart_wave_view);

        processDataForUITools.setBPVelocimeterView(bpVelocimeterView);
        RelativeLayout rl_center = (RelativeLayout) viewFreeData.findViewById(R.id.rl_center);
        // The cast requires rl_center's parent in the layout to be a LinearLayout. The dimension
        // values are truncated from float to whole pixels.
        LinearLayout.LayoutParams paramRlCenter = (LinearLayout.LayoutParams) rl_center.getLayoutParams();
        paramRlCenter.height = (int) getResources().getDimension(R.dimen.bp_px_172);
        paramRlCenter.width = (int) getResources().getDimension(R.dimen.bp_px_162);
        rl_center.setLayoutParams(paramRlCenter);
        // The size is in scaled pixels, the default unit of setTextSize(float).
        tvHeartValue.setTextSize(36);

        // The tools object updates these views itself. The argument order is heart value, heart
        // level, breath, date, kCal, BLE status.
        processDataForUITools.setTextView(tvHeartValue, tvHeartLevel, text_breath, text_date, text_kCal, tv_ble_status);
        viewList.add(viewFreeData);
        viewList.add(viewFreeWave);

        viewPagerData.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the data page; any other position is the wave page, and the two
                // indicators swap their selected and normal images.
                if (position == 0) {
                    ivIndicator1.setImageResource(R.drawable.data_indicator_select);
                    ivIndicator2.setImageResource(R.drawable.data_indicator_normal);
                } else {
                    ivIndicator1.setImageResource(R.drawable.data_indicator_normal);
                    ivIndicator2.setImageResource(R.drawable.data_indicator_select);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Fixed adapter over viewList. Each page object is the View itself, so isViewFromObject is
        // an identity check and the instantiate and destroy methods just add or remove that view.
        PagerAdapter homeAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }
        };
        viewPagerData.setAdapter(homeAdapter);

        processDataForUITools.setHeartWave(heartWaveView, false);

    }

    /**
     * A tap edits that note: its index is remembered and the voice dialog opens with its current
     * text.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            currentSelectPosition = position;
            openVoiceView(recordList.get(position).getDescribe());
        }
    };
    /**
     * A long press asks to delete the note. Returning true consumes the event, so the normal item
     * click does not also fire.
     */
    private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
            showDeleteDialog(position);
            return true;
        }
    };

    @Override
    @OnClick({R.id.base_title_left_textView, R.id.image_sub, R.id.image_recording})
    protected void onClickView(View view) {
        // The back text view has no break, so it falls through and shows the same exit dialog as
        // the submit button.
        switch (view.getId()) {
            case R.id.base_title_left_textView://返回
            case R.id.image_sub://提交数据
                showSubmitDataDialog();
                break;
            case R.id.image_recording://添加记录
                // -1 tells confirmVoice that the confirmed text is a new note.
                currentSelectPosition = -1;
                openVoiceView(null);
                break;
        }

    }

    /**
     * 即时保存记录
     */
    private void confirmVoice(String content) {
        // Null or whitespace-only text is rejected with a toast and leaves the list unchanged.
        if (content == null || content.trim().equals("")) {//请更新记录
            ToastUtil.show(R.string.train_update_record);
        } else {
            // Edit path: the selected note's text is replaced in place and the adapter is
            // refreshed with the same list.
            if (currentSelectPosition > -1 && !recordList.isEmpty()) {
                recordList.get(currentSelectPosition).setDescribe(content);
                recordingAdapter.setDatas(recordList);
            } else {
                if (content.length() > 0) {
                    TrainRecordingBean trainRecordingBean = new TrainRecordingBean();
                    trainRecordingBean.setDescribe(content);
                    // A new note gets the current training time from the tools object and free
                    // type "1". It goes to index 0 so the newest note shows first.
                    trainRecordingBean.setDateTime(processDataForUITools.getTrainTime());
                    trainRecordingBean.setFreeType("1");
                    recordList.add(0, trainRecordingBean);

                    recordingAdapter.setDatas(recordList);
                    processDataForUITools.setTrainRecord(recordList);
                }

            }
        }
    }

    /**
     * 打开语音录入界面
     */
    private void openVoiceView(String content) {
        // The dialog returns the final text through onClickConfirm. Cancel does nothing, so the
        // list is unchanged.
        SpeechRecordDialog speechRecordDialog = new SpeechRecordDialog(this, new SpeechRecordDialog.OnSpeechClickListener() {
            @Override
            public void onClickConfirm(String content) {
                confirmVoice(content);
            }

            @Override
            public void onClickCancel(String content) {

            }
        });
        speechRecordDialog.setInputContent(content);
        speechRecordDialog.show();
    }

    /**
     * 删除指定位置的记录
     */
    private void showDeleteDialog(final int position) {
        // The position is captured when the dialog opens. Removing a note shifts later notes down
        // by one, and the updated list goes to both the adapter and the tools object.
        final MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(this, 3);
        dialog.setTitleTxt(getString(R.string.recording_delete));
        dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmBtnClick() {
                recordList.remove(position);
                recordingAdapter.setDatas(recordList);
                processDataForUITools.setTrainRecord(recordList);
            }
        });
        dialog.show();
    }

    @Override
    protected void onKeyBack() {
        showSubmitDataDialog();
    }

    /**
     * 退出提示框
     */
    private void showSubmitDataDialog() {
        // With a connected device, confirming stops the work, and the activity finishes only when
        // the tools object calls onFinish. Without a connection the user can leave at once, and no
        // stop call is made.
        if (BleService.isDeviceConnection) {//如果设备处于连接态 提示是否进行数据上传
            final MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(this, 3);
            dialog.setTitleTxt(getString(R.string.train_free_exit_or));
            dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
                @Override
                public void onCancelBtnClick() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmBtnClick() {
                    dialog.dismiss();
                    processDataForUITools.stopFreeAndOfflineWork(new ProcessDataForUITools.BPStopOfflineDataListener() {
                        @Override
                        public void onFinish() {
                            finish();
                        }
                    });
                }
            });
            dialog.show();
        } else { // 设备未连接 直接退出 不进行提交
            final UpLoadFailDialog dialog = AssessDialogUtils.showMuscleDialog(this, 3);
            dialog.setTitleTxt(getString(R.string.train_free_offline_exit_disconnect));
            dialog.setContent(getString(R.string.train_free_offline_exit_notice));
            dialog.setConfirmTxt(getString(R.string.train_free_offline_exit_confirm));
            dialog.setCancelTxt(getString(R.string.train_free_offline_exit_cancel));
            dialog.setDialogClickListener(new UpLoadFailDialog.OnInputDialogClickListener() {
                @Override
                public void onConfirmBtnClick() {
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(offlinReceiver);
        super.onDestroy();
    }

    @Override
    protected void onHandle(Message msg) {

    }

    /**
     * Non-static inner class, so it can call finish and reach processDataForUITools on the
     * enclosing activity.
     */
    public class OfflineDataReportBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A too-short session shows a dialog and waits for the user to confirm. A data report
            // closes the screen directly and ends the offline transfer.
            if (OFFLINE_DATA_TOO_SHORT.equals(action)) {//表示时间太短
                showTooShortTime();
            } else if (OFFLINE_DATA_REPORT.equals(action)) {
                finish();
                // processDataForUITools is null until initView creates it, hence the check.
                if (processDataForUITools != null) {
                    processDataForUITools.endOfflineDataTrans();
                }
            }
        }
    }

    /**
     * 显示时间太短的提示框因为运动时间太短
     */
    private void showTooShortTime() {
        // Only a confirm handler is set. It ends the offline transfer, when the tools object
        // exists, and then closes the screen.
        UpLoadFailDialog dialog = AssessDialogUtils.showActionDialog(this, getString(R.string.train_data_time_short_offline));
        dialog.setDialogClickListener(new UpLoadFailDialog.OnInputDialogClickListener() {
            @Override
            public void onConfirmBtnClick() {
                if (processDataForUITools != null) {
                    processDataForUITools.endOfflineDataTrans();
                }
                finish();
            }
        });
        dialog.show();
    }
}
