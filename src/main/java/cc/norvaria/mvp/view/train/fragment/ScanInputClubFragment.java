/*
 * Screen for joining a club by typing a six-character club id. Keystrokes go into editTeamId. A
 * TextWatcher copies the text into keyStr and spreads it across six single-character display
 * boxes. When the text reaches six characters it sends a join request through TeamPresenterImpl.
 * The presenter answers through the TeamView callbacks. toJoinClubView parses the JSON reply and
 * either stores the club and returns to HomeActivity or shows a message and clears the input with
 * cleanEdit. Injection in initInject and view binding in onViewCreated must both happen before
 * initView runs, because initView uses the injected presenter and the bound views.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.TeamJoinBean;
import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.train.view.TeamView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.zxing.activity.CaptureActivity;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ScanInputClubFragment extends TrainBaseFragment implements View.OnClickListener,TeamView {

    /**
     * Filled through mTrainComponent in initInject, together with trainService; both are handed to
     * the presenter when a join is requested.
     */
    @Inject
    TeamPresenterImpl teamPresenter;
    @Inject
    TrainService trainService;

    private ProgressDialog progressDialog;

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

    @BindView(R.id.text_speck)
    TextView text_speck;


    /**
     * Mirrors editTeamId's text after every change and is the value sent as clubId; cleanEdit
     * resets it to empty.
     */
    private String keyStr = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_train_team_join, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initView, which reads the bound fields at once.
        ButterKnife.bind(this, view);
        // Registers this fragment as the TeamView, so the presenter can deliver toJoinClubView and
        // showErrorMsg back here.
        teamPresenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    private void initView() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.train_load_data));
        text_speck.setText(getString(R.string.input_club_id));
        editTeamId.addTextChangedListener(tw);
        // Both branches do the same thing, so the caret moves to the end whenever focus is gained
        // or lost.
        editTeamId.setOnFocusChangeListener(new View.OnFocusChangeListener() {//输入框获取焦点，强制光标在最后
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editTeamId.setSelection(editTeamId.getText().length());
                } else {
                    editTeamId.setSelection(editTeamId.getText().length());
                }
            }
        });
        // The font from the app assets is applied only to the six display boxes, not to editTeamId
        // itself.
        Typeface TypeFaceYaHei = Typeface.createFromAsset(getActivity().getAssets(), "fonts/2.TTF");
        editInput1.setTypeface(TypeFaceYaHei);
        editInput2.setTypeface(TypeFaceYaHei);
        editInput3.setTypeface(TypeFaceYaHei);
        editInput4.setTypeface(TypeFaceYaHei);
        editInput5.setTypeface(TypeFaceYaHei);
        editInput6.setTypeface(TypeFaceYaHei);
        // Focus starts on editTeamId because that is the field the TextWatcher observes.
        editTeamId.setFocusable(true);
        editTeamId.setFocusableInTouchMode(true);
        editTeamId.requestFocus();
    }


    @Override
    protected void setPresenter() {
        this.mPresenter = teamPresenter;
    }

    @Override
    protected void onHandle(Message msg) {
        int what = msg.what;
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }


    private void initData() {
        if (editTeamId.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.show(getString(R.string.train_team_no_id));
        } else {
            // The dialog is dismissed later, in toJoinClubView or in showErrorMsg.
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            // keyStr is sent rather than reading the field again; afterTextChanged keeps the two
            // equal.
            params.put("clubId", keyStr);
            teamPresenter.toJoinClub(params, trainService);
        }
    }



    private void cleanEdit() {
        // Clearing editTeamId fires the TextWatcher, which already sets keyStr to empty and blanks
        // the six boxes. The explicit resets below repeat that, and with length 0 no request is
        // sent.
        editTeamId.setText("");
        editInput1.setText("");
        editInput2.setText("");
        editInput3.setText("");
        editInput4.setText("");
        editInput5.setText("");
        editInput6.setText("");
        keyStr = "";


    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // On a presenter error the dialog is closed and all input is cleared, so the user can type
        // the id again.
        ToastUtil.show(errorMsg);
        progressDialog.dismiss();
        cleanEdit();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @OnClick(2131296496)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_team_id:
                // A tap also puts the caret at the end, so new characters are appended after the
                // existing ones.
                editTeamId.setSelection(editTeamId.getText().length());
                break;
        }
    }

    @Override
    public void toJoinTeamView(TeamJoinBean bean) {

    }

    @Override
    public void toFinishTeamView(ResponseBody Bean) {

    }

    @Override
    public void toJoinClubView(ResponseBody Bean) {
        // Dismissed before parsing, so a failure below does not leave the dialog on screen.
        progressDialog.dismiss();
        try {
            String body = null;
            // OkHttp's string() reads the whole body and can be called only once per response.
            body = Bean.string();
            JSONObject jsonObj = new JSONObject(body);
            // optInt gives 0 when status is missing, which takes the else branch. msg falls back
            // to the given default when absent.
            int status = jsonObj.optInt("status");
            String msg = jsonObj.optString("msg", "错误");
            if (status == 200) {
                // With status 200 but no data, or a data status other than "1" or "2", no message
                // is shown and the input is left as it is.
                if (jsonObj.has("data")) {
                    Object data = jsonObj.get("data");
                    // data is parsed again from its string form, so it must be a JSON object; a
                    // string or array throws and ends in the catch block.
                    JSONObject dataValue = new JSONObject(data.toString());
                    String clubId = dataValue.optString("clubId");
                    String status1 = dataValue.optString("status");
                    String clubName = dataValue.optString("clubName");
                    // On "2" the club becomes the stored default, listeners under
                    // Config.DATA_CLUB_NUM get "refresh", and the app goes back to HomeActivity.
                    if (status1.equalsIgnoreCase("2")) {
                        UserPrefHelperUtils.getInstance().setDefClubId(clubId);
                        UserPrefHelperUtils.getInstance().setClubName(clubName);
                        App.getInstance().execCallBack(Config.DATA_CLUB_NUM, "refresh");
                        Intent intent = new Intent();
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity in
                        // the task, removes the activities above it and delivers this intent to
                        // that instance instead of creating a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setClass(getActivity(), HomeActivity.class);
                        startActivity(intent);
                        // The scan screen is reached through its static reference and is finished
                        // as well, so it does not remain behind the home screen.
                        if (CaptureActivity.activity != null) {
                            CaptureActivity.activity.finish();
                        }
                        getActivity().finish();
                        ToastUtil.show("成功加入俱乐部！");
                    } else if (status1.equalsIgnoreCase("1")) {
                        ToastUtil.show("申请成功，请等待审核！");
                        cleanEdit();
                    }
                }
            } else {
                ToastUtil.show(msg);
                cleanEdit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            cleanEdit();
        }
    }

    @Override
    public void toDataTeamView(ResponseBody Bean) {

    }




    @Override
    public void toFinishErrorMsg(String msg) {

    }

    @Override
    public void toAbortView(ResponseBody body) {

    }

    /**
     * Assigned when the field is initialised and attached to editTeamId in initView.
     */
    TextWatcher tw=new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the inserted text is extracted, for log output; nothing is stored here.
            String addText=s.toString().substring(start, start+count);
            System.out.println("s.1.............."+addText+".........."+start);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            String deleText=s.toString().substring(start, start+count);
            System.out.println("s..2............."+deleText+".........."+start);
        }
        @Override
        public void afterTextChanged(Editable s) {
            System.out.println("s..3............."+s.length()+".........."+s.toString());
            // This runs for programmatic changes too, such as cleanEdit's setText(""), so keyStr
            // always tracks the field.
            keyStr=s.toString();
            setKeyStr();
            // The request fires only at exactly six characters. For example, typing A1B2C3 sends
            // clubId "A1B2C3" on the sixth key. A seventh character does not send again, and
            // deleting one character and retyping it sends again.
            if(s.length()==6){
                initData();
            }
        }

    };

    //设置点击数字
    void setKeyStr() {
        // All six boxes are blanked first, then characters 0 to 5 fill boxes 1 to 6, and anything
        // past index 5 is ignored. For example, keyStr "123" shows "1", "2", "3" in the first
        // three boxes and leaves the last three empty.
        char[] arr = keyStr.toCharArray();
        editInput1.setText("");
        editInput2.setText("");
        editInput3.setText("");
        editInput4.setText("");
        editInput5.setText("");
        editInput6.setText("");
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                editInput1.setText(String.valueOf(arr[0]));
            } else if (i == 1) {
                editInput2.setText(String.valueOf(arr[1]));
            } else if (i == 2) {
                editInput3.setText(String.valueOf(arr[2]));
            } else if (i == 3) {
                editInput4.setText(String.valueOf(arr[3]));
            } else if (i == 4) {
                editInput5.setText(String.valueOf(arr[4]));
            } else if (i == 5) {
                editInput6.setText(String.valueOf(arr[5]));
            }
        }
    }
}
