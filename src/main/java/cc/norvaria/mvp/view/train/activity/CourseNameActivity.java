/*
 * Screen for entering a course name, built like the introduction editor: it prefills from the
 * "courseName" extra, returns the trimmed name as an OK result on confirm, and finishes without a
 * result on cancel. It also opens the soft keyboard 250 ms after setup and closes it on any title
 * click, whichever action follows.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cc.norvaria.R;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.DeleteEditText;

import java.util.Timer;
import java.util.TimerTask;

public class CourseNameActivity extends TrainBaseActivity {
    private DeleteEditText editText;
    private InputMethodManager inputManager;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_course_name;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.train_course_name));
        getTitleLeftTextView().setVisibility(View.VISIBLE);
        getTitleLeftTextView().setText(getString(R.string.cancel));
        getTitleRightTextView().setVisibility(View.VISIBLE);
        getTitleRightTextView().setText(getString(R.string.analyze_dialog_confirm));
        editText = (DeleteEditText) findViewById(R.id.et_course_name);
        String courseName = getIntent().getStringExtra("courseName");
        if (!TextUtils.isEmpty(courseName)) {
            editText.setText(courseName);
            editText.setSelection(courseName.length());
        }
        getTitleLeftTextView().setOnClickListener(this);
        getTitleRightTextView().setOnClickListener(this);

        // Kept in a field because both the delayed show and the hide in onClickView use it.
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Show the soft keyboard after a short delay
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, not the UI thread.
                inputManager.showSoftInput(editText, 0);
                // Cancelling from inside its only task ends the Timer's background thread once the
                // keyboard request is made, so each setup leaves no timer behind.
                timer.cancel();
            }
        };
        timer.schedule(task, 250);
    }

    @Override
    protected void onClickView(View v) {
        // Hiding comes first, so the keyboard closes even when the empty-name toast keeps the
        // screen open.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (v == leftTextView) {
            finish();
        } else if (v == rightTextView) {
            // Trimming makes input of only spaces count as empty.
            String courseName = editText.getText().toString().trim();
            if (TextUtils.isEmpty(courseName)) {
                ToastUtil.show(getString(R.string.train_null_input));
            } else {
                Intent intent = new Intent();
                intent.putExtra("courseName", courseName);
                // -1 is Activity.RESULT_OK; the caller reads the name from the "courseName" extra.
                setResult(-1, intent);
                finish();
            }
        }

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }
}
