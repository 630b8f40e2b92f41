/*
 * Screen where the user types a six-character activity code into one hidden field, editTeamId,
 * while six separate boxes mirror it one character each. A text watcher on editTeamId copies the
 * text to the boxes, and when the length reaches six it sends a join request through the injected
 * presenter and TrainService. The JSON reply is parsed in toAddClubExerciseView: on success it
 * opens ClubCampDetailsActivity and finishes, and on any failure it shows a toast and clears all
 * inputs so typing starts over. keyStr is the shared copy of the typed text that setKeyStr reads
 * and cleanEdit resets.
 */
package cc.norvaria.mvp.view.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.club.entity.ClubCampBean;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingDataBean;
import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.mvp.view.club.view.ClubCampView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Implements ClubCampView so the presenter bound in initView can report back; most view callbacks
 * are left empty here because this screen only handles the join reply and errors.
 */
public class ClubAddRankingActivity extends ClubBaseActivity implements View.OnClickListener,ClubCampView{

    @BindView(R.id.edit_input1)
    EditText editInput1;
    @BindView(R.id.edit_input2)
    EditText editInput2;
    @BindView(R.id.edit_input3)
    EditText editInput3;
    @BindView(R.id.edit_input4)
    EditText editInput4;
    @BindView(R.id.edit_input5)
    EditText editInput5;
    @BindView(R.id.edit_input6)
    EditText editInput6;
    @BindView(R.id.edit_team_id)
    EditText editTeamId;
    @Inject
    ClubCampPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private ProgressDialog progressDialog;

    /**
     * Mirrors editTeamId's current text; setKeyStr splits it across the six display boxes.
     */
    private String keyStr="";
    /**
     * Attached only to editTeamId, so setText on the six display boxes never re-enters this
     * watcher.
     */
    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            String str = s.toString().substring(start, start + count);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString().substring(start, start + count);

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change, including cleanEdit's setText(""), which re-clears the
            // boxes through setKeyStr.
            keyStr = s.toString();
            setKeyStr();
            // Only an exact length of six sends the request, so pasting seven characters in one go
            // does not trigger it.
            if(s.length()==6){
                initData();
            }
        }
    };

    /**
     * Clears all six boxes first so characters deleted from editTeamId disappear too, then fills
     * box i with character i. For "12A", boxes 1 to 3 show "1", "2", "A" and boxes 4 to 6 stay
     * empty; characters past the sixth are ignored.
     */
    void setKeyStr(){
        char[] arr=keyStr.toCharArray();
        editInput1.setText("");
        editInput2.setText("");
        editInput3.setText("");
        editInput4.setText("");
        editInput5.setText("");
        editInput6.setText("");
        for(int i=0;i<arr.length;i++){
            if(i==0){
                editInput1.setText(String.valueOf(arr[0]));
            }else if(i==1){
                editInput2.setText(String.valueOf(arr[1]));
            }else if(i==2){
                editInput3.setText(String.valueOf(arr[2]));
            }
            else if(i==3){
                editInput4.setText(String.valueOf(arr[3]));
            }
            else if(i==4){
                editInput5.setText(String.valueOf(arr[4]));
            }
            else if(i==5){
                editInput6.setText(String.valueOf(arr[5]));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        // Called by ClubBaseActivity after it builds mTrainComponent, which fills presenter and
        // trainService.
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_club_add_ranking;
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle(getString(R.string.club_exercise_join));
        // Binds this screen as the presenter's view so its results and errors come back to the
        // callbacks below.
        presenter.onBindView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));
        editTeamId.setFocusable(true);
        editTeamId.setFocusableInTouchMode(true);
        // editTeamId is the only field that receives keystrokes; the six boxes only display.
        editTeamId.requestFocus();
        // Fires once after 300 ms on the Timer's own thread; cancelling inside run ends that
        // thread after this single task.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard once the delay has passed and editTeamId has already
                // requested focus.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        },300);
        editTeamId.addTextChangedListener(tw);
        // Both branches move the cursor to the end of the text, so new characters are always
        // appended and the mirror order stays left to right.
        editTeamId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //光标到最后
                if(hasFocus){
                    editTeamId.setSelection(editTeamId.getText().length());
                }else{
                    editTeamId.setSelection(editTeamId.getText().length());
                }
            }
        });

        editTeamId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //光标到最后
                editTeamId.setSelection(editTeamId.getText().length());
            }
        });

        // Loads the font from the app's assets on each initView and applies the same Typeface to
        // all six display boxes.
        Typeface TypeFaceYaHei = Typeface.createFromAsset(getAssets(),"fonts/2.TTF");
        editInput1.setTypeface(TypeFaceYaHei);
        editInput2.setTypeface(TypeFaceYaHei);
        editInput3.setTypeface(TypeFaceYaHei);
        editInput4.setTypeface(TypeFaceYaHei);
        editInput5.setTypeface(TypeFaceYaHei);
        editInput6.setTypeface(TypeFaceYaHei);
    }

    @Override
    protected void onClickView(View v) {
        v.getId();
    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    /**
     * Case 1 opens the details screen with the raw typed code as "data" and no "type" extra, then
     * closes this screen; the mContext check keeps it from starting an activity without a context.
     */
    @Override
    protected void onHandle(Message msg) {
        switch (msg.what){
            case 1:
                if (mContext != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClubCampDetailsActivity.class);
                    intent.putExtra("data", editTeamId.getText().toString());
                    startActivity(intent);
                    finish();
                }
                break;
        }

    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    /**
     * Sends the typed code as activityId; idType is the fixed string "2".
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();

        params.put("activityId", editTeamId.getText().toString());
        params.put("idType", "2");
        presenter.toAddClubExercise(params, trainService);
    }
    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Clearing the inputs after the toast makes the user type the full code again.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
        cleanEdit();
    }

    /**
     * Clearing editTeamId triggers the watcher, which also blanks the boxes; keyStr is reset last
     * so it ends empty.
     */
    private void cleanEdit(){
        editTeamId.setText("");
        editInput1.setText("");
        editInput2.setText("");
        editInput3.setText("");
        editInput4.setText("");
        editInput5.setText("");
        editInput6.setText("");
        keyStr="";
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toClubCampListView(ClubCampBean bean) {

    }

    @Override
    public void toMyClubExerciseView(ClubCampBean bean) {

    }

    @Override
    public void toClubCampDetailsView(ClubCampDetailsBean bean) {

    }

    /**
     * Handles the join reply body. The body can only be read once, so it is read into a string
     * before parsing. A missing status reads as 0 and takes the failure branch.
     */
    @Override
    public void toAddClubExerciseView(ResponseBody bean) {
        try {
            String body = bean.string();
            JSONObject jsonObj = new JSONObject(body);
            int status = jsonObj.optInt("status");
            String msg = jsonObj.optString("msg", "错误");
            // Status 200 without a "data" key does nothing: no toast, no navigation, and the
            // inputs stay filled.
            if (status == 200) {
                if (jsonObj.has("data")) {// 有数据
                    Object data = jsonObj.get("data");
                    // Going through toString accepts "data" given either as a JSON object or as a
                    // string holding one.
                    JSONObject dataValue = new JSONObject(data.toString());
                    String statusType = dataValue.optString("joinStatus");
                    String activityId = dataValue.optString("activityId");
                    // joinStatus "1" only shows the message; "2" also fires the app-wide
                    // JOIN_EXERCISE_EXIT callback with an empty argument; any other value shows no
                    // toast.
                    if(statusType.equalsIgnoreCase("1")){
                        ToastUtil.show(msg);
                    }else if(statusType.equalsIgnoreCase("2")){
                        ToastUtil.show(msg);
                        App.getInstance().execCallBack(Config.JOIN_EXERCISE_EXIT,"");
                    }

                    // Runs for every joinStatus and opens the details screen with the activityId
                    // from the reply, not the typed text, and type 2. The null checks skip this if
                    // the activity has lost its context or views.
                    if (mContext != null && editTeamId != null) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ClubCampDetailsActivity.class);
                        intent.putExtra("data", activityId);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        finish();
                    }
                }
            }else{
                cleanEdit();
                ToastUtil.show(msg);
            }
        }catch (Exception e){
            // Any failure while reading or parsing, such as a non-JSON body, clears the inputs and
            // shows a fixed message instead of the server's.
            e.printStackTrace();
            cleanEdit();
            ToastUtil.show("错误");
        }
    }

    @Override
    public void toClubRankingView(ClubRankingDataBean bean) {

    }

    @Override
    public void toClubDynamicView(ArrayList<ClubDynamicBean> bean) {

    }

    @Override
    public void toExitClubExerciseView(ClubCreateExerciseBean bean) {

    }

    /**
     * Posts what and obj to the base mHandler; onHandle then receives the message.
     */
    private void sendMessage(int what, Object object) {
        Message message = new Message();
        message.what = what;
        message.obj = object;
        mHandler.sendMessage(message);
    }

}
