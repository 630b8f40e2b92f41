/*
 * Screen for editing a course introduction: it prefills an EditText from the "courseIntroduce"
 * intent extra and, on confirm, hands the trimmed text back to the caller under the same key. The
 * left title view cancels by finishing without setting a result. If the text is empty after
 * trimming, a toast is shown and the screen stays open.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cc.norvaria.R;
import cc.norvaria.utils.ToastUtil;

public class CourseIntroduceActivity extends TrainBaseActivity {
    private EditText editText;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_course_introduce;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.train_course_introduce));
        getTitleLeftTextView().setVisibility(View.VISIBLE);
        getTitleLeftTextView().setText(getString(R.string.cancel));
        getTitleRightTextView().setVisibility(View.VISIBLE);
        getTitleRightTextView().setText(getString(R.string.analyze_dialog_confirm));
        editText = (EditText) findViewById(R.id.et_course_introduce);
        String courseIntroduce = getIntent().getStringExtra("courseIntroduce");
        if (!TextUtils.isEmpty(courseIntroduce)) {
            editText.setText(courseIntroduce);
            // Puts the cursor after the last character, so typing continues the prefilled text.
            editText.setSelection(courseIntroduce.length());
        }
        getTitleLeftTextView().setOnClickListener(this);
        getTitleRightTextView().setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        if (v == leftTextView) {
            finish();
        } else if (v == rightTextView) {
            // Because of the trim, input made only of spaces counts as empty and is rejected
            // below.
            String courseIntroduce = editText.getText().toString().trim();
            if (TextUtils.isEmpty(courseIntroduce)) {
                ToastUtil.show(getString(R.string.train_null_introduce));
            } else {
                Intent intent = new Intent();
                intent.putExtra("courseIntroduce", courseIntroduce);
                // -1 is the value of Activity.RESULT_OK, so the caller receives the text as a
                // successful result.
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
