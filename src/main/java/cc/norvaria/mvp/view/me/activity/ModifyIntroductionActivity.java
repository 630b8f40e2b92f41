/*
 * Screen for editing a short personal introduction, with a label that counts down the characters
 * left from 50. initView sets the title bar and calls initData, which loads the current text from
 * the launching intent and attaches a watcher that keeps the counter current. Tapping the title's
 * right text view runs commit, which returns the trimmed new text to the caller as a result, or
 * only shows a toast if nothing changed.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;

public class ModifyIntroductionActivity extends BaseActivity {

    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.tv_introduction_length)
    TextView tvLength;
    /**
     * Holds the text passed in with the launching intent; commit compares against it to detect a
     * change.
     */
    private String oldIntroduction;
    private ProgressDialog progressDialog;
    private TextView titleRightTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAllowFullScreenLinearLayout();
    }


    @Override
    public int getContentView() {
        return R.layout.act_modify_introduction;
    }

    @Override
    public void initView() {

        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle("个人简介");
        titleRightTextView = getTitleRightTextView();
        titleRightTextView.setText("确定");
        titleRightTextView.setVisibility(View.VISIBLE);

        initData();
    }

    public void initData() {
        // The "introduction" intent extra is the input, and the same key carries the result back
        // in commit.
        oldIntroduction = getIntent().getStringExtra("introduction");
        etIntroduction.setText(oldIntroduction);
        // Counts the trimmed text, so surrounding spaces do not use up the allowance. For example,
        // "Runner " gives 6 and the label shows 44.
        int etLength = etIntroduction.getText().toString().trim().length();
        int tvLengthTxt = 50 - etLength;
        tvLength.setText("" + tvLengthTxt);
        // Puts the cursor at the trimmed length, which is the end of the text when it has no
        // trailing spaces.
        etIntroduction.setSelection(etLength);

        etIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit in the same way as the initial value, so the label
                // always shows 50 minus the trimmed length and may go negative.
                int tvLengthTxt = 50 - s.toString().trim().length();
                tvLength.setText("" + tvLengthTxt);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the untrimmed length, so the toast appears once the box holds 50 or more
                // characters, spaces included.
                if (s.length() > 49){
                    ToastUtil.show("亲,只能输入50个字哦 ~~ ");
                }
            }
        });
    }

    @Override
    @OnClick(R.id.base_title_right_textView)
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.base_title_right_textView:
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        final String newIntroduction = etIntroduction.getText().toString().trim();

        // Compares the trimmed edit with the untrimmed original. When they match, the screen stays
        // open and only a toast is shown.
        if (oldIntroduction.equals(newIntroduction)) {
            ToastUtil.show("亲 简介未更改哦~");
        } else {
            String msgString = newIntroduction;
            if (msgString == null) {
                msgString = "";
            }
            // The new text goes back in a result intent under the same "introduction" key with
            // RESULT_OK, and the screen closes.
            Intent intent = new Intent();
            intent.putExtra("introduction", msgString);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }
}
