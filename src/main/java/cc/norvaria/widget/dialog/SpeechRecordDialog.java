/*
 * Shows a bottom sheet with a text field that can be filled by typing or by dictation through the
 * iFlytek recognizer. A long press on tv_speak stores the trimmed field text as a baseline and
 * opens the recognizer's own dialog. Each result passes through printResult, which rebuilds the
 * field from the baseline plus every segment received so far. Confirm sends the trimmed field text
 * to the listener, marks the dialog as confirmed and dismisses it. On any dismiss the recognizer
 * is cancelled and destroyed, and if confirm was never tapped the listener's onClickCancel
 * receives currentStr.
 */
package cc.norvaria.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.utils.JsonParser;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecordDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set only by the confirm button; the dismiss listener reads it to decide whether to report a
     * cancel.
     */
    private boolean clickConfirm;
    private Activity mActivity;
    private TextView tv_speak, tv_confirm;
    private OnSpeechClickListener conSpeechClickListener;
    private EditText et_input;

    private SpeechRecognizer mIat;// 语音听写对象
    private RecognizerDialog voiceDialog;// 语音听写UI

    /**
     * Holds the recognized segments keyed by each result's sn field. The LinkedHashMap keeps them
     * in arrival order for joining, and a result whose sn is already present replaces that segment
     * instead of adding a new one.
     */
    private final HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private final InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // 0 表示初始化成功
            if (code != 0) {
                Log.e("SpeechRecordDialog", "===========初始化失败，错误码: ===========" + code);
            }
        }
    };

    private final RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results, isLast);
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
        }

    };
    /**
     * This is the baseline text: it is set from the field on each long press and extended by each
     * final recognition result, but it is not updated by typing.
     */
    private String currentStr = "";

    /**
     * 加载窗体
     *
     * @param activity
     * @param listener
     */
    public SpeechRecordDialog(Activity activity, OnSpeechClickListener listener) {
        super(activity, R.style.SpeechDialog);
        setContentView(R.layout.view_dialog_speech_record);
        // Pins the sheet to the bottom of the screen at full width; this is skipped if the dialog
        // has no window.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        mActivity = activity;
        conSpeechClickListener = listener;
        initView();
    }

    public void setInputContent(String content) {
        // Null or empty content leaves the field unchanged; otherwise the caret moves to the end
        // of the new text.
        if (null != content && content.length() > 0) {
            et_input.setText(content);
            et_input.setSelection(et_input.length());
        }
    }

    private void initView() {
        RelativeLayout rl_speech_top = (RelativeLayout) findViewById(R.id.rl_speech_top);
        RelativeLayout rl_speech_root = (RelativeLayout) findViewById(R.id.rl_speech_root);
        RelativeLayout rl_speech_bottom = (RelativeLayout) findViewById(R.id.rl_speech_bottom);
        rl_speech_bottom.setOnClickListener(this);

        // A tap on the root area first closes the keyboard if it is open, and dismisses only when
        // no keyboard was hidden. For example, with the keyboard up, the first tap hides it and a
        // second tap closes the sheet.
        rl_speech_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNeedHintInput(v)) {
                    dismiss();
                }
            }
        });
        // Taps on the top area only hide the keyboard and never dismiss the dialog.
        rl_speech_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNeedHintInput(v);
            }
        });
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        et_input = (EditText) findViewById(R.id.et_input);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != mIat) {
                    mIat.cancel();
                    mIat.destroy();
                }
                // After a confirm, no cancel is reported. Otherwise the listener gets currentStr,
                // so text typed after the last long press or final result is not included.
                if (!clickConfirm && conSpeechClickListener != null) {
                    conSpeechClickListener.onClickCancel(currentStr);
                }
            }
        });
        tv_speak = (TextView) findViewById(R.id.tv_speak);
        // tv_speak and et_input must already be found here, because initVoice registers the
        // long-press handler that reads the field.
        initVoice();
    }

    /**
     * 语音输入初始化设置
     */
    private void initVoice() {
        // 初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(mActivity, mInitListener);
        // Both the recognizer object and the recognizer dialog report initialization to
        // mInitListener, which only logs non-zero codes.
        voiceDialog = new RecognizerDialog(mActivity, mInitListener);//初始化语音识别Dialog。
        voiceDialog.setListener(mRecognizerDialogListener);
        tv_speak.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clearing the segments makes each long press start a fresh dictation, whose
                // results are appended to the newly captured baseline.
                mIatResults.clear();// 清空解析结果
                voiceDialog.show();
                currentStr = et_input.getText().toString().trim();
                // Returning true consumes the long press, so no click is delivered as well.
                return true;
            }
        });
        setParam();
    }

    /**
     * 参数设置
     */
    private void setParam() {
        mIat.setParameter("params", null);// 清空参数
        mIat.setParameter("engine_type", "cloud");// 设置听写引擎
        mIat.setParameter("result_type", "json");// 设置返回结果格式
        mIat.setParameter("language", "zh_cn");// 设置语言
        mIat.setParameter("accent", "zh_cn");// 设置语言区域
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理 单位：ms
        mIat.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    private void printResult(RecognizerResult results, boolean isLast) {
        // The result string is parsed twice: JsonParser extracts the text and a JSONObject reads
        // sn.
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            // If the JSON cannot be parsed, sn stays null and the text is stored under the null
            // key, which the LinkedHashMap accepts.
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        // Joins all segments in arrival order, so the field shows the whole dictation rather than
        // just the latest piece.
        StringBuilder resultBuffer = new StringBuilder();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        // The final result rebuilds the field from the starting text plus all segments. For
        // example, currentStr "note " with segments "a" and "b" gives "note ab". Partial results
        // show the starting text plus the segments received so far.
        if (isLast) {
            currentStr = currentStr + resultBuffer.toString();
            et_input.setText(currentStr);
        } else {
            String content = currentStr;
            content = content + resultBuffer.toString();
            et_input.setText(content);
        }

        et_input.setSelection(et_input.length());
    }

    @Override
    public void onClick(View v) {
        if (v == tv_confirm) {
            // The keyboard is hidden before the trimmed text is read and sent. clickConfirm is set
            // before dismiss so that the dismiss listener skips the cancel callback.
            isNeedHintInput(v);
            String content = et_input.getText().toString().trim();
            if (conSpeechClickListener != null) {
                conSpeechClickListener.onClickConfirm(content);
            }
            clickConfirm = true;
            this.dismiss();
        }
    }

    /**
     * 是否需要隐藏输入键盘
     *
     * @param v
     */
    private boolean isNeedHintInput(View v) {
        // Returns true only when imm exists and hideSoftInputFromWindow returns true. The
        // root-area handler uses this to tell a tap that closes the keyboard from a tap that
        // dismisses the dialog.
        boolean isHidty = false;
        //隐藏弹出框
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            boolean isHidtySuccess = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            if (isHidtySuccess) {
                isHidty = true;
            }
        }
        return isHidty;
    }

    /**
     * 是否需要隐藏输入键盘
     *
     * @param v
     */
    @SuppressWarnings("unused")
    private boolean isShouldHideInput(View v, MotionEvent event) {
        boolean isShouldHideInput = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                isShouldHideInput = false;
            } else {
                isShouldHideInput = true;
            }
        }
        return isShouldHideInput;
    }

    public interface OnSpeechClickListener {
        void onClickConfirm(String content);

        void onClickCancel(String content);
    }

}
