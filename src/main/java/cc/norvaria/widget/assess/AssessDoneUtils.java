/*
 * Shows the completion dialog at once, with the given title and the result appended after a fixed
 * label, passing the listener through unchanged.
 */
package cc.norvaria.widget.assess;

import cc.norvaria.mvp.view.base.BaseActivity;

public class AssessDoneUtils {

    public static void showAssessDoneDialog(BaseActivity activity, String name, String cont, final AssessDoneDialog.OnInputDialogClickListener listener) {
        AssessDoneDialog dialog = new AssessDoneDialog(activity);
        dialog.setTitleTxt(name);
        dialog.setContentTxt("本次测试结果为：" + cont);
        dialog.setDialogClickListener(listener);
        dialog.show();
    }
}
