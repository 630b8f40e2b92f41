/*
 * Static factories that build, but do not show, the assessment and connection warning dialogs; the
 * caller must call show() and attach any click listener itself. Each method creates a fresh
 * dialog, fills its title and content from string resources or fixed text, and returns it. Several
 * methods pick the text by an integer type code, so an unmatched code gives a dialog with only its
 * layout's default text.
 */
package cc.norvaria.widget.assess;

import android.content.Context;

import cc.norvaria.R;

public class AssessDialogUtils {

    //肌肉评估完成弹框
    public static MuscleAssessDialog showMuscleAssessDialog(Context context, int type) {
        MuscleAssessDialog dialog = new MuscleAssessDialog(context);
        // Only type 3 sets any text; any other value returns the dialog with its layout defaults.
        switch (type) {
            case 3:
                dialog.setTitleTxt(context.getString(R.string.assess_muscle_finish_assess));
                dialog.setConfirmTxt(context.getString(R.string.confirm));
                break;
            default:
                break;
        }
        return dialog;
    }

    //肌肉评估结果失败或网络失败弹框
    public static UpLoadFailDialog showMuscleDialog(Context context, int type) {
        UpLoadFailDialog dialog = new UpLoadFailDialog(context);
        // Types 3 and 4 fill different title and body pairs; for example, type 4 gives the network
        // texts, while type 5 leaves both unset.
        switch (type) {
            case 3:
                dialog.setTitleTxt(context.getString(R.string.assess_muscle_result_fail));
                dialog.setContent(context.getString(R.string.assess_muscle_result_check_fail));
                break;
            case 4:
                dialog.setTitleTxt(context.getString(R.string.assess_muscle_net_fail));
                dialog.setContent(context.getString(R.string.assess_muscle_check_net));
                break;
            default:
                break;
        }
        return dialog;
    }

    //蓝牙未打开时弹出的弹框
    public static UpLoadFailDialog showOpenBleDialog(Context context) {
        UpLoadFailDialog dialog = new UpLoadFailDialog(context);
            dialog.setTitleTxt("请打开蓝牙");
            dialog.setContent("手机需要通过蓝牙与CORE连接");
        return dialog;
    }

    //电量不足弹框
    public static UpLoadFailDialog showPowerDialog(Context context, int type) {
        UpLoadFailDialog dialog = new UpLoadFailDialog(context);
        // Only type 1 is handled, so any other code returns a dialog with no title or body set.
        switch (type) {
            case 1:
                dialog.setTitleTxt("Core电量不足");
                dialog.setContent("当前电量不足20%，请保证电量充足再进行运动");
                break;
            default:
                break;
        }
        return dialog;
    }

    //无法连接Core弹框
    public static UpLoadFailDialog showCoreDisconnectDialog(Context context, String num) {
        UpLoadFailDialog dialog = new UpLoadFailDialog(context);
        dialog.setTitleTxt("无法连接Core");
        // String concatenation renders a null num as the text null.
        dialog.setContent("请确保Core(SN:" + num + ")已唤醒");
        return dialog;
    }

    //判断动作弹框
    public static UpLoadFailDialog showJudgmentDialog(Context context, int resuceId) {
        UpLoadFailDialog dialog = new UpLoadFailDialog(context);
        dialog.setTitleTxt(context.getString(R.string.judgment_action));
        // resuceId must be a string resource id; getString throws Resources.NotFoundException for
        // an unknown id.
        dialog.setContent(context.getString(resuceId));
        return dialog;
    }

    //判断动作弹框（自定义内容）
    public static UpLoadFailDialog showActionDialog(Context context, String str) {
        UpLoadFailDialog dialog = new UpLoadFailDialog(context);
        dialog.setTitleTxt(context.getString(R.string.judgment_action));
        dialog.setContent(str);
        return dialog;
    }
}
