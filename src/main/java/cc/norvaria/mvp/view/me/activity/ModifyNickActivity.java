/*
 * Edits the user's nickname and returns it to the calling screen. The current name arrives in the
 * "nick" extra and fills the input. The confirm text in the title bar checks the trimmed input. A
 * non-empty name is returned as the "nick" extra with `RESULT_OK`, and the screen closes.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.utils.ToastUtil;

public class ModifyNickActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    private String oldName;
    private TextView titleRightTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAllowFullScreenLinearLayout();
    }

    @Override
    public int getContentView() {
        return R.layout.act_modify_nick;
    }

    @Override
    public void initView() {
        setTitle(R.string.login_nick);
        // The base activity's title-bar text is reused as the confirm control, matching the id
        // bound for `onClickView`.
        titleRightTextView = getTitleRightTextView();
        titleRightTextView.setText(R.string.hx_me_confirm);
        titleRightTextView.setVisibility(View.VISIBLE);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        initData();
    }

    public void initData() {
        oldName = getIntent().getStringExtra("nick");
        et_name.setText(oldName);
    }

    @Override
    @OnClick({R.id.base_title_right_textView})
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
        String newName = et_name.getText().toString().trim();
        // Empty or whitespace-only input is refused with a toast, and the screen stays open with
        // no result set.
        if (newName.equals("")) {
            ToastUtil.show(getString(R.string.me_nick_not_modified));
        } else {
            newName = newName == null ? "" : newName;
            Intent intent = new Intent();
            intent.putExtra("nick", newName);
            // The trimmed name is returned with `RESULT_OK`, so the caller reads it from the
            // "nick" extra.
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
