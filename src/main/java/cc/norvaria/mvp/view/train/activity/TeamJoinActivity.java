/*
 * Lets the user join a team by typing a six-character team id or by scanning one. A text watcher
 * on editTeamId copies each character into its own box, from editInput1 to editInput6. When the
 * text reaches exactly six characters, the watcher sends the id to TeamPresenterImpl.toJoinTeam
 * with the injected TrainService. A scan started from the title bar returns an id through
 * onActivityResult, and that id is sent the same way. The presenter answers through the TeamView
 * callbacks: toJoinTeamView opens TeamSportActivity and showErrorMsg shows a toast, and both close
 * the progress dialog that was opened before the request.
 */
package cc.norvaria.mvp.view.train.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TeamJoinBean;
import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.mvp.view.train.view.TeamView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class TeamJoinActivity extends TrainBaseActivity implements View.OnClickListener, TeamView {
    @Inject
    TrainService trainService;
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
    TeamPresenterImpl presenter;
    /**
     * Request code for the scanner activity. onActivityResult only accepts results that come back
     * with this same code.
     */
    private int requestTeamCode = 101;
    private ProgressDialog progressDialog;
    /**
     * Latest full text of editTeamId, written by the watcher just before setKeyStr reads it.
     */
    private String keyStr = "";
    TextWatcher tw = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, deletions included, so the boxes are redrawn each time. The
            // request fires only when the length is exactly six. For example, typing "A1B2C3"
            // fires on the sixth character, and typing a seventh character does not fire again.
            keyStr = s.toString();
            setKeyStr();
            if (s.length() == 6) {
                initData();
            }

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_team_join;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.train_team_title));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightTextView().setText(getString(R.string.join_scan));
        getTitleRightTextView().setVisibility(View.VISIBLE);
        // The presenter is attached and the dialog is created here, before the watcher can start a
        // request. showErrorMsg and toJoinTeamView dismiss this dialog, so they depend on initView
        // having run.
        presenter.onBindView(this);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.train_load_data));

        editTeamId.addTextChangedListener(tw);
        editTeamId.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    editTeamId.setSelection(editTeamId.getText().length());
                } else {
                    //失去焦点
                    editTeamId.setSelection(editTeamId.getText().length());
                }
            }
        });
        // The same font is set on all six display boxes. editTeamId is not given it.
        Typeface TypeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        editInput1.setTypeface(TypeFaceYaHei);
        editInput2.setTypeface(TypeFaceYaHei);
        editInput3.setTypeface(TypeFaceYaHei);
        editInput4.setTypeface(TypeFaceYaHei);
        editInput5.setTypeface(TypeFaceYaHei);
        editInput6.setTypeface(TypeFaceYaHei);

        editTeamId.setFocusable(true);
        editTeamId.setFocusableInTouchMode(true);
        editTeamId.requestFocus();
        // After a 300 ms delay the soft keyboard is toggled once for the focused id field. The
        // task then cancels its own Timer, which ends the timer's background thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 300);
    }

    /**
     * The view binder wires this method to the title's right text and to editTeamId. The title
     * action opens CaptureActivity and waits for its result. A tap on the id field only moves the
     * cursor to the end of the text.
     */
    @OnClick({R.id.base_title_right_textView, R.id.edit_team_id})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.base_title_right_textView:
                Intent intent = new Intent();
                intent.setClass(mContext, CaptureActivity.class);
                startActivityForResult(intent, requestTeamCode);
                break;
            case R.id.edit_team_id:
                editTeamId.setSelection(editTeamId.getText().length());
                break;
            default:
                break;
        }

    }

    /**
     * Clears all six boxes, then writes keyStr's characters into them by position, so deleting a
     * character also empties its box. For example, "AB12" fills boxes 1 to 4 with A, B, 1 and 2
     * and leaves boxes 5 and 6 empty. Characters past the sixth are not shown.
     */
    void setKeyStr() {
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

    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Reads editTeamId directly, not keyStr. With empty text it shows a toast instead of sending a
     * request.
     */
    private void initData() {
        if (editTeamId.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.show(getString(R.string.train_team_no_id));
        } else {
            initData(editTeamId.getText().toString());
        }
    }

    @Override
    public void toFinishTeamView(ResponseBody body) {

    }

    @Override
    public void toJoinTeamView(TeamJoinBean bean) {
        // The dialog is closed whether or not a bean came back. Only a non-null bean opens
        // TeamSportActivity, with 0 and the bean's trainId.
        progressDialog.dismiss();
        if (bean != null) {
            TeamSportActivity.startTeamSportActivity(this, 0, bean.trainId);
        }
    }

    @Override
    public void toJoinClubView(ResponseBody body) {

    }

    @Override
    public void toDataTeamView(ResponseBody body) {

    }

    @Override
    public void toFinishErrorMsg(String msg) {

    }

    @Override
    public void toAbortView(ResponseBody body) {

    }

    /**
     * Shows the progress dialog, then sends the id as the single "teamId" parameter. The dialog
     * stays up until showErrorMsg or toJoinTeamView dismisses it.
     */
    private void initData(String teamId) {
        progressDialog.show();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("teamId", teamId);
        presenter.toJoinTeam(requestParams, trainService);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the scanner request with a non-null "data" extra is used. That
        // string goes straight to the join request without passing through editTeamId or the six
        // boxes.
        if (requestCode == requestTeamCode && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getStringExtra("data") != null) {
                String teamId = data.getStringExtra("data");
                initData(teamId);
            }
        }
    }
}
