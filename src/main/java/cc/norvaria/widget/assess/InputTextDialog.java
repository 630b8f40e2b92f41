/*
 * A rename dialog that pre-fills an edit box with the current name and hands the edited text to a
 * listener only when it is non-empty and at most 12 bytes long. The text watcher only warns while
 * typing; the length rule is enforced when submit is pressed.
 */
package cc.norvaria.widget.assess;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.BaseDialog;

public class InputTextDialog extends BaseDialog {
    private OnInputDialogClickListener mListener;
public InputTextDialog(Context context, String name) {
	super(context);
	setContentView(R.layout.layout_dialog_modify);
	initView(name);
}

public void setDialogClickListener(OnInputDialogClickListener listener) {
	this.mListener = listener;
}

private void initView(String name) {
	TextView cancel = (TextView) findViewById(R.id.modify_cancel);
	TextView submit = (TextView) findViewById(R.id.modify_submit);
	final EditText content = (EditText) findViewById(R.id.modify_content);
	cancel.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			dismiss();
		}
	});
	content.setText(name);
	// name must not be null; the cursor is placed after its last character.
	content.setSelection(name.length());

	content.addTextChangedListener(new TextWatcher() {
		private int textLength;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// Length is counted in bytes of the default charset, UTF-8 on Android, so 12 ASCII
			// letters pass while 5 CJK characters (15 bytes) do not.
			textLength = s.toString().getBytes().length;
			if (textLength > 12) {
				ToastUtil.showToast(R.string.equipment_rename_long);
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {

			// Checked again on the new text; the warning does not block input.
			textLength = s.toString().getBytes().length;
			if (textLength > 12) {
				ToastUtil.showToast(R.string.equipment_rename_long);
			}

		}
	});

	submit.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			String rename = content.getText().toString();
			// The byte limit is tested before emptiness, and either failure returns with the
			// dialog still open.
			if (rename.getBytes().length > 12) {
				ToastUtil.show(R.string.equipment_rename_long);
				return;
			}
			if (rename.length() <= 0) {
				ToastUtil.showToast(R.string.equipment_rename_input);
				return;
			} else {
				// The listener receives the name before the dialog is dismissed.
				if (mListener != null) {
					mListener.onConfirmBtnClick(rename);
				}
				dismiss();
			}
		}
	});
}

public interface OnInputDialogClickListener {
	void onConfirmBtnClick(String name);
}
}
