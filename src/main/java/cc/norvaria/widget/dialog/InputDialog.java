/*
 * A dialog that asks for one line of text or digits under a caller-set title and hands the trimmed
 * input to OnInputDialogClickListener. initView asks for the soft keyboard and resizes the window
 * around it, and setInputType switches the keyboard class. onClick validates the input before
 * dismissing. dismiss is overridden to hide the keyboard first, so every close through it leaves
 * no keyboard behind.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.DeleteEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 备注弹窗
 */
public class InputDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleTv;
    private DeleteEditText inputEdit;
    private View mainView;
    private TextView cancelBtn, confirmBtn;
    private InputType inputType = InputType.TEXT_TYPE;
    private Context mContext;

    /**
     * TEXT_TYPE is the default; NUMBER_TYPE also enables the digits-only check on confirm.
     */
    public enum InputType {
        NUMBER_TYPE,//数字输入
        TEXT_TYPE//文字输入
    }

    private InputMethodManager manager;

    public InputDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_input);
        mContext = context;
        initView();
    }

    public void setTitleTxt(String title) {
        titleTv.setText(title);
    }

    /**
     * An empty string is ignored and any earlier text stays; otherwise the cursor moves to the
     * end. text must not be null.
     */
    public void setInputText(String text) {
        if (text.length() > 0) {
            inputEdit.setText(text);
            inputEdit.setSelection(text.length());
        }
    }

    public void setInputType(InputType inputType) {
        this.inputType = inputType;
        if (this.inputType == InputType.TEXT_TYPE) {
            inputEdit.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        } else if (this.inputType == InputType.NUMBER_TYPE) {
            // Numbers use the phone keyboard class, which can type characters such as + that the
            // digit check on confirm rejects.
            inputEdit.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        }
    }

    private OnInputDialogClickListener mListener;

    public void setDialogClickListener(OnInputDialogClickListener listener) {
        this.mListener = listener;
    }

    private void initView() {
        mainView = findViewById(R.id.main);
        inputEdit = (DeleteEditText) findViewById(R.id.edit_input);
        cancelBtn = (TextView) findViewById(R.id.dialog_cancel_btn);
        cancelBtn.setOnClickListener(this);
        confirmBtn = (TextView) findViewById(R.id.dialog_confirm_btn);
        confirmBtn.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.input_title);

        // SOFT_INPUT_STATE_VISIBLE opens the keyboard when the window gains focus, and
        // ADJUST_RESIZE shrinks the window to make room for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        manager = ((InputMethodManager) App.getAppContext().getSystemService(App.getAppContext().INPUT_METHOD_SERVICE));

        manager.showSoftInput(inputEdit, 0);
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        // mListener is called without a null check, so it must be set before either button is
        // tapped.
        if (v == cancelBtn) {
            dismiss();
            mListener.onCancelBtnClick();
        } else if (v == confirmBtn) {
            if (inputEdit.getText().toString().trim().length() > 0) {
                //数字类型
                if (inputType == InputType.NUMBER_TYPE) {
                    // On trimmed, non-empty text, this pattern matches only all-digit input. For
                    // example, 0123 passes, while 12a or +86 shows the analyze_dialog_num toast
                    // and keeps the dialog open.
                    Pattern p = Pattern.compile("^[0-9]*$");
                    Matcher m = p.matcher(inputEdit.getText().toString().trim());
                    if (m.find()) {
                        dismiss();
                        //确认按钮回调
                        mListener.onConfirmBtnClick(inputEdit.getText().toString().trim());
                    } else {
                        ToastUtil.showToast(mContext.getString(R.string.analyze_dialog_num));
                    }
                } else if (inputType == InputType.TEXT_TYPE) {
                    // Dismiss runs before the callback, so the keyboard is already hidden when the
                    // listener receives the text.
                    dismiss();
                    //确认按钮回调
                    mListener.onConfirmBtnClick(inputEdit.getText().toString().trim());
                }
            } else {
                ToastUtil.showToast(mContext.getString(R.string.analyze_dialog_toast));
            }
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while inputEdit is still attached, because
        // hideSoftInputFromWindow needs its window token.
        manager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        super.dismiss();
    }

    public interface OnInputDialogClickListener {
        //取消按钮回调
        void onCancelBtnClick();

        //确定按钮回调
        void onConfirmBtnClick(String input);
    }
}
