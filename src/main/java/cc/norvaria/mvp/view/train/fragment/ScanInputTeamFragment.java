/*
 * Lets the user join a team class by typing an id into editTeamId, with each typed character
 * mirrored into one of six display fields. A TextWatcher copies the text into keyStr and spreads
 * it across editInput1 to editInput6. Once six characters are present, it asks the injected
 * presenter to join with keyStr as teamId. The presenter answers through the TeamView callbacks:
 * toJoinTeamView opens the team sport screen and closes the scanner and host activities, while
 * showErrorMsg shows the error and resets every field. Views must be bound and the presenter
 * attached in onViewCreated before any of these run.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TeamJoinBean;
import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.mvp.view.train.activity.TeamSportActivity;
import cc.norvaria.mvp.view.train.view.TeamView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Description 团课输入界面
 */

public class ScanInputTeamFragment extends TrainBaseFragment implements View.OnClickListener, TeamView {
    /**
     * Shown by initData while a join request is pending and dismissed by both showErrorMsg and
     * toJoinTeamView.
     */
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
    @Inject
    TeamPresenterImpl teamPresenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.text_speck)
    TextView text_speck;

    /**
     * Holds the latest text of editTeamId; it is sent as teamId and reset to empty by cleanEdit.
     */
    private String keyStr = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain every id bound by the view binder, or binding fails.
        return inflater.inflate(R.layout.activity_train_team_join, container, false);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, which dereferences the bound fields and would throw
        // a NullPointerException if they were unset.
        ButterKnife.bind(this, view);
        teamPresenter.onBindView(this);
        initView();
    }

    private void initView() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.train_load_data));
        editTeamId.addTextChangedListener(tw);
        // Moves the cursor to the end of the text whenever focus changes.
        editTeamId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editTeamId.setSelection(editTeamId.getText().length());
                } else {
                    editTeamId.setSelection(editTeamId.getText().length());
                }
            }
        });
        text_speck.setText(getString(R.string.input_team_id));

        // The asset font is applied only to the six display boxes; editTeamId keeps its default
        // typeface.
        Typeface TypeFaceYaHei = Typeface.createFromAsset(getActivity().getAssets(), "fonts/2.TTF");
        editInput1.setTypeface(TypeFaceYaHei);
        editInput2.setTypeface(TypeFaceYaHei);
        editInput3.setTypeface(TypeFaceYaHei);
        editInput4.setTypeface(TypeFaceYaHei);
        editInput5.setTypeface(TypeFaceYaHei);
        editInput6.setTypeface(TypeFaceYaHei);
        // Focus goes to editTeamId so that keyboard input lands in the field the watcher observes.
        editTeamId.setFocusable(true);
        editTeamId.setFocusableInTouchMode(true);
        editTeamId.requestFocus();
        // After 300 ms on the timer's own thread, the soft keyboard is toggled; the one-shot timer
        // then cancels itself so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Context context = getActivity();
                // getActivity returns null if the fragment was detached during the delay, and in
                // that case the keyboard is not touched.
                if (context != null) {
                    InputMethodManager inputManager = (InputMethodManager)
                            context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                timer.cancel();
            }
        }, 300);
    }

    /**
     * 根据输入的团课编号加入团课
     */
    private void initData() {
        // An empty id shows a toast and sends no request.
        if (editTeamId.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.show(getString(R.string.train_team_no_id));
        } else {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            // keyStr is used instead of re-reading the field; the watcher sets keyStr just before
            // calling here, so the two match.
            params.put("teamId", keyStr);
            teamPresenter.toJoinTeam(params, trainService);
        }
    }

    private void cleanEdit() {
        // Clearing editTeamId also fires the watcher with empty text, which clears the boxes and
        // keyStr; the explicit clears below repeat that.
        editTeamId.setText("");
        editInput1.setText("");
        editInput2.setText("");
        editInput3.setText("");
        editInput4.setText("");
        editInput5.setText("");
        editInput6.setText("");
        keyStr = "";
    }

    TextWatcher tw = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, typing "ab12" sets keyStr to "ab12" and fills boxes 1 to 4 with a, b, 1
            // and 2, leaving boxes 5 and 6 empty; the sixth character sends the request.
            keyStr = s.toString();
            setKeyStr();
            // Only a length of exactly six triggers a request; a seventh character, or a paste of
            // seven, sends nothing.
            if (s.length() == 6) {
                initData();
            }
        }
    };

    void setKeyStr() {
        // All six boxes are cleared first so that deleted characters disappear; characters past
        // index 5 match no branch and are not shown.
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
    protected void setPresenter() {
        // Hands the injected presenter to the base class through mPresenter.
        mPresenter = teamPresenter;
    }

    @Override
    protected void onHandle(Message msg) {
        // There are no cases, so every message is ignored.
        switch (msg.what) {
        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // On failure the dialog is dismissed and all input is cleared so the user can retype; the
        // resulting empty text sends no request.
        ToastUtil.show(errorMsg);
        progressDialog.dismiss();
        cleanEdit();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @OnClick({R.id.edit_team_id})
    @Override
    public void onClick(View v) {
        // Tapping the field keeps the cursor at the end of the text.
        switch (v.getId()) {
            case R.id.edit_team_id:
                editTeamId.setSelection(editTeamId.getText().length());
                break;
        }
    }

    @Override
    public void toJoinTeamView(TeamJoinBean bean) {
        progressDialog.dismiss();
        // A null bean or a missing trainId only dismisses the dialog, and the user stays on this
        // screen.
        if (bean != null && bean.trainId != null) {
            TeamSportActivity.startTeamSportActivity(activityContext, 0, bean.trainId);
            // The static CaptureActivity reference is finished when set, so the scanner screen
            // closes together with this one.
            if (CaptureActivity.activity != null) {
                CaptureActivity.activity.finish();
            }
            getActivity().finish();
        }
    }

    /**
     * This screen only joins teams, so this callback and the ones below do nothing.
     */
    @Override
    public void toJoinClubView(ResponseBody Bean) {

    }

    @Override
    public void toDataTeamView(ResponseBody Bean) {

    }

    @Override
    public void toFinishTeamView(ResponseBody Bean) {

    }

    @Override
    public void toFinishErrorMsg(String msg) {

    }

    @Override
    public void toAbortView(ResponseBody body) {

    }
}
