/*
 * Shows a heart-and-lung assessment report. It fetches two sets of test results from the
 * assessment API, grades three of the heart rates into levels 1 to 5, blends those levels into one
 * overall level, and compares each rate with the other test. initData starts a single request
 * whose success consumer runs on the main thread and fills every view, so the view fields bound in
 * initView and the service injected in initInject must be set before it runs. The grading helpers
 * getAssess, getHeartRateRecovery and getVO2 read gender and birthday from the user preferences,
 * and getAge turns the birthday into whole years for their age bands. getGrade returns a level
 * text and also sets the shared level image, so the last call to it decides which image stays on
 * screen.
 */
package cc.norvaria.mvp.view.assess.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.net.service.AssessApiService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AssessmentHbActivity extends BaseAssessActivity {
    /**
     * Set by assessComponent.inject in initInject; initData calls it directly, so injection has to
     * happen before the request starts.
     */
    @Inject
    AssessApiService assessApiService;
    /**
     * first_* views show values and grade texts of the test in firstHeartLung; second_* views show
     * the percent change, an up or down icon and a compare text against the test in
     * secondHeartLung.
     */
    private TextView first_rhr_heart, first_rhr_remark, second_rhr_heart, second_rhr_text;
    private TextView first_hrr_remark, second_hrr_heart, second_hrr_text;
    private TextView first_syl_remark, second_syl_heart, second_syl_text;
    /**
     * first_max_heart shows entry 1's heart rate with no grade, first_hrr_max entry 3's and
     * first_syl_max entry 4's; these three and first_rhr_heart get the asset typeface in initView.
     */
    private TextView first_max_heart, first_hrr_max, first_syl_max;
    /**
     * text_message holds the overall result message and text_assessed the overall grade text, both
     * written at the end of the success consumer.
     */
    private TextView text_message, text_assessed;


    /**
     * Rows for the comparisons of entries 2, 3 and 4; each is hidden when the compared test has no
     * time for that entry.
     */
    private RelativeLayout linear_hrrheart, linear_hfheart, linear_syheart;

    /**
     * Level image for the overall result. It is written by every getGrade call with a non-empty
     * argument and by the missing-data branch, so its final state depends on call order.
     */
    private ImageView iv_assessed;
    /**
     * Up or down icons, one per comparison row, chosen by isFirstNotLess.
     */
    private ImageView second_hrr_remark, second_rhr_remark, second_syl_remark;


    /**
     * Subscription of the report request, kept so onDestroy can dispose it.
     */
    private Disposable disposable;
    /**
     * Shown when initData starts and dismissed on each outcome: a body with data, a body without
     * data, or an error.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void initInject() {
        assessComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_hbassess_ment;
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void initView() {
        getTitleCenterTextView().setText(R.string.assess_heart_report);
        getTitleCenterTextView().setTextColor(Color.WHITE);
        getTitleRightTextView().setText(R.string.assess_heart_recording);
        getTitleRightTextView().setTextColor(Color.WHITE);
        getTitleRightTextView().setVisibility(View.VISIBLE);
        getTitleCenterTextView().setVisibility(View.VISIBLE);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleLeftImageButton().setImageResource(R.drawable.login_back_normal);
        setAllowFullScreenBaseView(titleView);
        // Created here because initData shows it as soon as it runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(R.string.hx_loading);

        linear_hrrheart = (RelativeLayout) findViewById(R.id.linear_hrrheart);
        linear_hfheart = (RelativeLayout) findViewById(R.id.linear_hfheart);
        linear_syheart = (RelativeLayout) findViewById(R.id.linear_syheart);

        first_max_heart = (TextView) findViewById(R.id.first_max_heart);
        first_rhr_heart = (TextView) findViewById(R.id.first_rhr_heart);
        first_rhr_remark = (TextView) findViewById(R.id.first_rhr_remark);
        second_rhr_heart = (TextView) findViewById(R.id.second_rhr_heart);
        second_rhr_remark = (ImageView) findViewById(R.id.second_rhr_remark);
        second_rhr_text = (TextView) findViewById(R.id.second_rhr_text);

        first_hrr_max = (TextView) findViewById(R.id.first_hrr_max);
        first_hrr_remark = (TextView) findViewById(R.id.first_hrr_remark);
        second_hrr_heart = (TextView) findViewById(R.id.second_hrr_heart);
        second_hrr_remark = (ImageView) findViewById(R.id.second_hrr_remark);
        second_hrr_text = (TextView) findViewById(R.id.second_hrr_text);

        first_syl_max = (TextView) findViewById(R.id.first_syl_max);
        first_syl_remark = (TextView) findViewById(R.id.first_syl_remark);
        second_syl_heart = (TextView) findViewById(R.id.second_syl_heart);
        second_syl_remark = (ImageView) findViewById(R.id.second_syl_remark);
        second_syl_text = (TextView) findViewById(R.id.second_syl_text);

        text_message = (TextView) findViewById(R.id.text_message);
        text_assessed = (TextView) findViewById(R.id.text_assessed);
        iv_assessed = (ImageView) findViewById(R.id.iv_assessed);
        // Loads one font file from the app assets; createFromAsset throws if the file is missing,
        // so the asset has to ship with the app. Only the four large first-test numbers use it.
        Typeface typeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        first_max_heart.setTypeface(typeFaceYaHei);
        first_rhr_heart.setTypeface(typeFaceYaHei);
        first_hrr_max.setTypeface(typeFaceYaHei);
        first_syl_max.setTypeface(typeFaceYaHei);
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs after super.onCreate returns and depends on progressDialog and
        // assessApiService being set by then; each creation of the activity sends a new request.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a response that arrives after destruction from reaching the consumers,
        // which would otherwise write to the views and dialog of a finished activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    public void initData() {
        /*net*/
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("key", "value");

        // Network work and unsubscription run on the io scheduler, while both consumers run on the
        // main thread because they change views.
        disposable = assessApiService.getLatelyHeartLung("heartlung?do=getLatelyHeartLung", params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body once. A body that is not a JSON object
                        // makes the JSONObject constructor throw, and control then goes to the
                        // error consumer.
                        String body = responseBody.string();
                        JSONObject jsonObj = new JSONObject(body);
                        // Only the presence of "data" marks success. A body without it closes the
                        // dialog and says the report could not be loaded.
                        if (jsonObj.has("data")) {// SUCCESS
                            progressDialog.dismiss();
                            // data holds firstHeartLung and secondHeartLung, each an object keyed
                            // "1" to "4" whose entries carry testTime, heartRate and breathRate;
                            // optString gives "" for a missing field, which the graders and
                            // compare helpers read as no value.
                            JSONObject data = jsonObj.getJSONObject("data");
                            JSONObject firstHeartLung = data.optJSONObject("firstHeartLung");
                            JSONObject json1 = firstHeartLung.optJSONObject("1");
                            String data1_testTime = json1.optString("testTime");
                            String data1_heartRate = json1.optString("heartRate");
                            String data1_breathRate = json1.optString("breathRate");

                            JSONObject json2 = firstHeartLung.optJSONObject("2");
                            String data2_testTime = json2.optString("testTime");
                            String data2_heartRate = json2.optString("heartRate");
                            String data2_breathRate = json2.optString("breathRate");

                            JSONObject json3 = firstHeartLung.optJSONObject("3");
                            String data3_testTime = json3.optString("testTime");
                            String data3_heartRate = json3.optString("heartRate");
                            String data3_breathRate = json3.optString("breathRate");

                            JSONObject json4 = firstHeartLung.optJSONObject("4");
                            String data4_testTime = json4.optString("testTime");
                            String data4_heartRate = json4.optString("heartRate");
                            String data4_breathRate = json4.optString("breathRate");


                            // secondHeartLung is the test every comparison row measures against;
                            // its entry 1 has no row of its own.
                            JSONObject secondHeartLung = data.optJSONObject("secondHeartLung");
                            JSONObject second_json1 = secondHeartLung.optJSONObject("1");
                            String second_data1_time = second_json1.optString("testTime");
                            String second_data1_heartRate = second_json1.optString("heartRate");
                            String second_data1_breathRate = second_json1.optString("breathRate");

                            JSONObject second_json2 = secondHeartLung.optJSONObject("2");
                            String second_data2_time = second_json2.optString("testTime");
                            System.out.println("second_data2_time............" + second_data2_time);

                            String second_data2_heartRate = second_json2.optString("heartRate");
                            String second_data2_breathRate = second_json2.optString("breathRate");
                            // A testTime of "0" or "" means the compared test has no entry 2, so
                            // that row is hidden; the row's views are still filled further down.
                            // Entries 3 and 4 do the same for their rows.
                            if (second_data2_time.equalsIgnoreCase("0") || second_data2_time.equalsIgnoreCase("")) {
                                linear_hrrheart.setVisibility(View.GONE);
                            } else {
                                linear_hrrheart.setVisibility(View.VISIBLE);
                            }

                            JSONObject second_json3 = secondHeartLung.optJSONObject("3");
                            String second_data3_time = second_json3.optString("testTime");
                            String second_data3_heartRate = second_json3.optString("heartRate");
                            String second_data3_breathRate = second_json3.optString("breathRate");
                            if (second_data3_time.equalsIgnoreCase("0") || second_data3_time.equalsIgnoreCase("")) {
                                linear_hfheart.setVisibility(View.GONE);
                            } else {
                                linear_hfheart.setVisibility(View.VISIBLE);
                            }


                            JSONObject second_json4 = secondHeartLung.optJSONObject("4");
                            String second_data4_time = second_json4.optString("testTime");
                            String second_data4_heartRate = second_json4.optString("heartRate");
                            String second_data4_breathRate = second_json4.optString("breathRate");

                            if (second_data4_time.equalsIgnoreCase("0") || second_data4_time.equalsIgnoreCase("")) {
                                linear_syheart.setVisibility(View.GONE);
                            } else {
                                linear_syheart.setVisibility(View.VISIBLE);
                            }
                  /*apply data*/
                            first_max_heart.setText(data1_heartRate);
                            // Entry 2's rate is graded as a resting heart rate, entry 3's by the
                            // recovery bands and entry 4's by the VO2 table. Each getGrade call
                            // here also changes iv_assessed, and the overall result below
                            // overwrites it.
                            first_rhr_heart.setText(data2_heartRate);
                            first_rhr_remark.setText(getGrade(getAssess(data2_heartRate)));
                            first_hrr_max.setText(data3_heartRate);
                            first_hrr_remark.setText(getGrade(getHeartRateRecovery(data3_heartRate)));
                            first_syl_max.setText(data4_heartRate);
                            first_syl_remark.setText(getGrade(getVO2(data4_heartRate)));
                            if (secondHeartLung != null) {
                                // Each comparison row shows a percent change, an up or down icon,
                                // and text carrying the second test time. isFirstNotLess and
                                // getCompareText count an empty rate as 0 and accept decimals.
                                second_rhr_heart.setText(getPercentage(data2_heartRate, second_data2_heartRate));
                                if (isFirstNotLess(data2_heartRate, second_data2_heartRate)) {
                                    second_rhr_remark.setImageResource(R.drawable.ic_img_heart_top);
                                } else {
                                    second_rhr_remark.setImageResource(R.drawable.ic_img_heart_bottom);
                                }
                                second_rhr_text.setText(getCompareText(data2_heartRate, second_data2_heartRate, second_data2_time));
                                second_hrr_heart.setText(getPercentage(data3_heartRate, second_data3_heartRate));
                                if (isFirstNotLess(data3_heartRate, second_data3_heartRate)) {
                                    second_hrr_remark.setImageResource(R.drawable.ic_img_heart_top);
                                } else {
                                    second_hrr_remark.setImageResource(R.drawable.ic_img_heart_bottom);
                                }
                                second_hrr_text.setText(getCompareText(data3_heartRate, second_data3_heartRate, second_data3_time));
                                second_syl_heart.setText(getPercentage(data4_heartRate, second_data4_heartRate));
                                if (isFirstNotLess(data4_heartRate, second_data4_heartRate)) {
                                    second_syl_remark.setImageResource(R.drawable.ic_img_heart_top);
                                } else {
                                    second_syl_remark.setImageResource(R.drawable.ic_img_heart_bottom);
                                }
                                second_syl_text.setText(getCompareText(data4_heartRate, second_data4_heartRate, second_data4_time));
                            }

                            // A rate that is null, "0" or "" in any of the four entries shows the
                            // level-0 message instead of a score. getGrade("") returns the unknown
                            // text without touching iv_assessed, so the image is reset to level 0
                            // explicitly after it.
                            if (isValueNull(data1_heartRate) || isValueNull(data2_heartRate) || isValueNull(data3_heartRate) || isValueNull(data4_heartRate)) {
                                text_message.setText(R.string.assess_heart_result_level0);
                                text_assessed.setText(getGrade(""));
                                iv_assessed.setImageResource(R.drawable.record_level_0);
                            } else {
                                // Each grader yields "0" to "5" and getScore blends the three, for
                                // example grades 4, 3 and 5 give 4*0.15 + 3*0.2 + 5*0.65 = 4.45,
                                // formatted as "4". getGrade(score) on the next line then sets the
                                // final level image.
                                String score = getScore(getAssess(data2_heartRate), getHeartRateRecovery(data3_heartRate), getVO2(data4_heartRate));
                                text_message.setText(getMessage(score));
                                text_assessed.setText(getGrade(score));
                            }
                        } else {
                            progressDialog.dismiss();
                            ToastUtil.show(R.string.assess_muscle_check_net);
                        }


                    }

                }, new Consumer<Throwable>() {
                    // Any failure lands here, including an exception thrown inside the success
                    // callback. The user is told to check the network and try again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressDialog.dismiss();
                        ToastUtil.show(R.string.assess_muscle_check_net);
                    }
                });
    }

    /**
     * Treats null, "0" and "" as no reading; other spellings of zero such as "0.0" count as
     * present.
     */
    private boolean isValueNull(String value) {
        return value == null || value.equals("0") || value.equals("");
    }

    @Override
    protected void onClickView(View v) {
        // The back button closes the report; the right title text opens
        // AssessmentHbRecoderActivity with no extras.
        if (v == getTitleLeftImageButton()) {
            finish();
        } else if (v == getTitleRightTextView()) {
            Intent intent = new Intent(AssessmentHbActivity.this, AssessmentHbRecoderActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Blends the resting, recovery and VO2 levels into one level string. A level of 0 counts as
     * missing, and the weights of the remaining levels are rescaled to sum to 1: all three use
     * 0.15, 0.2 and 0.65, and each pair uses those two weights divided by their sum, e.g.
     * 0.65/0.85 ≈ 0.7647 and 0.2/0.85 ≈ 0.2353. The "##" format rounds the sum to a whole number.
     * Every input has to parse as a number, or parseDouble throws.
     */
    private String getScore(String assess, String heart, String vo2) {
        Double as = Double.parseDouble(assess);
        Double he = Double.parseDouble(heart);
        Double vo = Double.parseDouble(vo2);
        DecimalFormat df = new DecimalFormat("##");
        if (as == 0.0 && he != 0.0 && vo != 0.0) {
            // Example: resting 0, recovery 3, VO2 5 gives 5*0.7647 + 3*0.2353 = 4.53, which rounds
            // to "5".
            assess = "" + Integer.valueOf(df.format(vo * 0.7647 + he * 0.2353));
        } else if (he == 0.0 && as != 0.0 && vo != 0.0) {
            assess = "" + Integer.valueOf(df.format(as * 0.1875 + vo * 0.8125));
        } else if (vo == 0.0 && as != 0.0 && he != 0.0) {
            // Example: resting 2, recovery 4 gives 0.8572 + 2.2856 = 3.14, which rounds to "3".
            assess = "" + Integer.valueOf(df.format(as * 0.4286 + he * 0.5714));
        } else if (as != 0.0 && he != 0.0 && vo != 0.0) {
            assess = "" + Integer.valueOf(df.format(as * 0.15 + he * 0.2 + vo * 0.65));
        } else if (as == 0.0 && he == 0.0 && vo == 0.0) {
            assess = "0";
        } else if (as != 0 && he == 0 && vo == 0) {
            // 只有静息心率等级时直接作为总分
        } else if (he != 0 && as == 0 && vo == 0) {
            // Only the recovery level is non-zero, so it is the score unchanged; the next branch
            // does the same with the VO2 level.
            assess = heart;
        } else if (vo != 0 && he == 0 && as == 0) {
            assess = vo2;
        } else {
            assess = "0";
        }
        return assess;
    }

    /**
     * Maps the level strings "1" to "5" to the report-level texts; any other string, "0" included,
     * gives "".
     */
    private String getTextAssess(String vlue) {
        if ("5".equalsIgnoreCase(vlue)) {
            return getString(R.string.assess_heart_report_level5);
        } else if ("4".equalsIgnoreCase(vlue)) {
            return getString(R.string.assess_heart_report_level4);
        } else if ("3".equalsIgnoreCase(vlue)) {
            return getString(R.string.assess_heart_report_level3);
        } else if ("2".equalsIgnoreCase(vlue)) {
            return getString(R.string.assess_heart_report_level2);
        } else if ("1".equalsIgnoreCase(vlue)) {
            return getString(R.string.assess_heart_report_level1);
        }
        return "";
    }

    /**
     * Maps "1" to "5" to the result messages. A score of "0" gives "", so text_message is blank in
     * that case rather than showing the level-0 text used for missing data.
     */
    private String getMessage(String vlue) {
        if ("5".equalsIgnoreCase(vlue)) {
            return getString(R.string.assess_heart_result_level5);
        } else if ("4".equalsIgnoreCase(vlue)) {
            return getString(R.string.assess_heart_result_level4);
        } else if ("3".equalsIgnoreCase(vlue)) {
            return getString(R.string.assess_heart_result_level3);
        } else if ("2".equalsIgnoreCase(vlue)) {
            return getString(R.string.assess_heart_result_level2);
        } else if ("1".equalsIgnoreCase(vlue)) {
            return getString(R.string.assess_heart_result_level1);
        }
        return "";
    }

    /**
     * Age in whole years from the stored birthday, computed from elapsed days divided by 365. If
     * the birthday does not parse, i stays 0 and the grading tables use their youngest band.
     */
    private int getAge() {
        String birth = UserPrefHelperUtils.getInstance().getUserBirthday();
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = dateFormat.format(now);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        int i = 0;
        try {
            // Formatting today with the same yyyy-MM-dd pattern and parsing it back drops the time
            // of day, so both dates sit at midnight before subtracting.
            Date d1 = df.parse(nowDate);
            Date d2 = df.parse(birth);
            long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
            // 1000*60*60*24 is 86,400,000 ms, which fits in an int; the long division drops any
            // partial day.
            long days = diff / (1000 * 60 * 60 * 24);
            // The cast applies to days before the division, and leap days are not removed: 9131
            // elapsed days give 9131/365 = 25.
            i = (int) days / 365;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 后一项与前一项比较的百分比
     */
    private String getPercentage(String data1, String data2) {
        // Returns the size of the change between two rates as an unsigned percentage string; the
        // direction comes from isFirstNotLess. Empty strings count as 0 and decimals are accepted,
        // but any other non-number makes parseDouble throw. The divisor is data2 in both branches:
        // 72 and 60 give (72-60)/60*100 = 20, so "20%", while 60 and 72 give (72-60)/72*100 =
        // 16.67, truncated by the int cast to "16%".
        double intData1 = 0, intData2 = 0;
        String s = "0%";
        if (data1.equalsIgnoreCase("")) {
            intData1 = 0;
        } else {
            intData1 = Double.parseDouble(data1);
        }

        if (data2.equalsIgnoreCase("")) {
            intData2 = 0;
        } else {
            intData2 = Double.parseDouble(data2);
        }

        if (intData1 >= intData2) {
            // When one side is 0 no ratio is taken and the other rate is printed as a double, so
            // 72 and "" give "72.0%", and two zeros give "0.0%".
            if (intData2 == 0) {
                s = intData1 + "%";
            } else {
                int num = (int) (((intData1 - intData2) / intData2) * 100);
                s = Math.abs(num) + "%";
            }

        } else {
            if (intData1 == 0) {
                s = intData2 + "%";
            } else {
                int num = (int) (((intData2 - intData1) / intData2) * 100);
                s = Math.abs(num) + "%";
            }

        }
        return s;
    }

    /**
     * 前一项是否不小于后一项
     */
    private boolean isFirstNotLess(String data1, String data2) {
        // Uses the same >= test that picks getPercentage's branch; equal rates return true, so a
        // tie shows the up icon.
        double intData1 = 0, intData2 = 0;
        intData1 = data1.equalsIgnoreCase("") ? 0 : Double.parseDouble(data1);
        intData2 = data2.equalsIgnoreCase("") ? 0 : Double.parseDouble(data2);
        return (intData1 >= intData2);
    }


    /**
     * 后一项与前一项与前一项文字相比较
     */
    private String getCompareText(String data1, String data2, String date) {
        // Chooses the up or down format string with the same >= test as isFirstNotLess and fills
        // in the compared test's time. An empty rate counts as 0 here as well.
        double intData1 = 0, intData2 = 0;
        String text = "0%";
        intData1 = data1.equalsIgnoreCase("") ? 0 : Double.parseDouble(data1);
        intData2 = data2.equalsIgnoreCase("") ? 0 : Double.parseDouble(data2);
        if (intData1 >= intData2) {

            text = String.format(getString(R.string.assess_heart_report_compare_up), date);

        } else {
            text = String.format(getString(R.string.assess_heart_report_compare_down), date);
        }

        return text;
    }


    /**
     * 按等级设置图标并返回等级文字
     */

    private String getGrade(String string) {
        // An empty argument returns the unknown text and leaves iv_assessed as it is. An integer
        // from 1 to 5 sets the matching level image and text, and any other integer, 0 included,
        // sets the level-0 image and the unknown text. A string that is not an integer makes
        // Integer.valueOf throw.
        String string_grades = "";
        if (TextUtils.isEmpty(string)) {
            string_grades = getString(R.string.assess_heart_report_unknown);
        } else {
            int num = Integer.valueOf(string);
            switch (num) {
                case 5:
                    iv_assessed.setImageResource(R.drawable.record_level_5);
                    string_grades = getString(R.string.assess_heart_report_lev5);
                    break;
                case 4:
                    iv_assessed.setImageResource(R.drawable.record_level_4);
                    string_grades = getString(R.string.assess_heart_report_lev4);
                    break;
                case 3:
                    iv_assessed.setImageResource(R.drawable.record_level_3);
                    string_grades = getString(R.string.assess_heart_report_lev3);
                    break;
                case 2:
                    iv_assessed.setImageResource(R.drawable.record_level_2);
                    string_grades = getString(R.string.assess_heart_report_lev2);
                    break;
                case 1:
                    iv_assessed.setImageResource(R.drawable.record_level_1);
                    string_grades = getString(R.string.assess_heart_report_lev1);
                    break;
                default:
                    iv_assessed.setImageResource(R.drawable.record_level_0);
                    string_grades = getString(R.string.assess_heart_report_unknown);
                    break;
            }
        }

        return string_grades;
    }


    /**
     * 心率恢复 算法
     */
    private String getHeartRateRecovery(String string) {
        // Grades entry 3's rate with no use of gender or age: higher values give higher levels, so
        // 60 falls in 59 to 65 and gives "4". The bands cover every integer, so "0" comes only
        // from an empty string. A decimal such as "60.5" makes Integer.valueOf throw, unlike the
        // compare helpers.
        if (string.equalsIgnoreCase("")) {
            string = "0";
        } else {
            int rhrInt = Integer.valueOf(string);
            if (rhrInt >= 66) {
                string = "5";
            } else if (rhrInt >= 59 && rhrInt <= 65) {
                string = "4";

            } else if (rhrInt >= 53 && rhrInt <= 58) {
                string = "3";

            } else if (rhrInt >= 22 && rhrInt <= 52) {
                string = "2";

            } else if (rhrInt < 22) {
                string = "1";
            } else {
                string = "0";
            }
        }

        return string;
    }


    /**
     * 由最大吸氧量求等级
     */
    private String getVO2(String str) {
        // Grades entry 4's value from one of two tables, chosen by the stored gender ("1" or any
        // other value), each split into six age bands from getAge. Higher values give higher
        // levels. The ranges in every band cover all integers and the age bands cover all ages, so
        // "0" is returned only for an empty string, and decimals make Integer.valueOf throw.
        if (str.equalsIgnoreCase("")) {
            str = "0";
        } else {
            int rhrInt = Integer.valueOf(str);
            String sex = UserPrefHelperUtils.getInstance().getUserGender();
            System.out.println("vo2........" + sex + ".........." + str);
            // Only the exact value "1", in any case, selects this table; every other gender string
            // goes to the else table.
            if (sex.equalsIgnoreCase("1")) {
                int bir = getAge();
                // The age bands do not overlap, so only one of the six blocks below can match; age
                // is read once for the whole table.
                if (bir <= 25) {
                    if (rhrInt > 60) {
                        return "5";
                    } else if (rhrInt >= 52 && rhrInt <= 60) {
                        return "4";
                    } else if (rhrInt >= 47 && rhrInt <= 51) {
                        return "3";
                    } else if (rhrInt >= 37 && rhrInt <= 46) {
                        return "2";
                    } else if (rhrInt <= 36) {
                        return "1";
                    }
                }
                if (bir >= 26 && bir <= 35) {
                    // Values 57 to 59 also fit the next range, but this check comes first, so they
                    // grade "5": gender "1", age 30, value 58 returns "5".
                    if (rhrInt > 56) {
                        return "5";
                    } else if (rhrInt >= 49 && rhrInt <= 59) {
                        return "4";
                    } else if (rhrInt >= 43 && rhrInt <= 48) {
                        return "3";
                    } else if (rhrInt >= 35 && rhrInt <= 42) {
                        return "2";
                    } else if (rhrInt <= 34) {
                        return "1";
                    }
                }
                if (bir >= 36 && bir <= 45) {
                    if (rhrInt > 51) {
                        return "5";
                    } else if (rhrInt >= 43 && rhrInt <= 51) {
                        return "4";
                    } else if (rhrInt >= 39 && rhrInt <= 42) {
                        return "3";
                    } else if (rhrInt >= 31 && rhrInt <= 38) {
                        return "2";
                    } else if (rhrInt <= 30) {
                        return "1";
                    }
                }
                if (bir >= 46 && bir <= 55) {
                    if (rhrInt > 45) {
                        return "5";
                    } else if (rhrInt >= 39 && rhrInt <= 45) {
                        return "4";
                    } else if (rhrInt >= 36 && rhrInt <= 38) {
                        return "3";
                    } else if (rhrInt >= 29 && rhrInt <= 35) {
                        return "2";
                    } else if (rhrInt <= 28) {
                        return "1";
                    }
                }


                if (bir >= 56 && bir <= 65) {
                    if (rhrInt > 41) {
                        return "5";
                    } else if (rhrInt >= 36 && rhrInt <= 41) {
                        return "4";
                    } else if (rhrInt >= 32 && rhrInt <= 35) {
                        return "3";
                    } else if (rhrInt >= 26 && rhrInt <= 31) {
                        return "2";
                    } else if (rhrInt <= 25) {
                        return "1";
                    }
                }
                if (bir >= 66) {
                    if (rhrInt > 37) {
                        return "5";
                    } else if (rhrInt >= 33 && rhrInt <= 37) {
                        return "4";
                    } else if (rhrInt >= 29 && rhrInt <= 32) {
                        return "3";
                    } else if (rhrInt >= 22 && rhrInt <= 28) {
                        return "2";
                    } else if (rhrInt <= 21) {
                        return "1";
                    }
                }

            } else {
                int bir = getAge();
                if (bir <= 25) {
                    if (rhrInt > 56) {
                        return "5";
                    } else if (rhrInt >= 47 && rhrInt <= 56) {
                        return "4";
                    } else if (rhrInt >= 42 && rhrInt <= 46) {
                        return "3";
                    } else if (rhrInt >= 33 && rhrInt <= 41) {
                        return "2";
                    } else if (rhrInt <= 32) {
                        return "1";
                    }
                }
                if (bir >= 26 && bir <= 35) {
                    if (rhrInt > 52) {
                        return "5";
                    } else if (rhrInt >= 45 && rhrInt <= 52) {
                        return "4";
                    } else if (rhrInt >= 39 && rhrInt <= 44) {
                        return "3";
                    } else if (rhrInt >= 31 && rhrInt <= 38) {
                        return "2";
                    } else if (rhrInt <= 30) {
                        return "1";
                    }
                }
                if (bir >= 36 && bir <= 45) {
                    if (rhrInt > 45) {
                        return "5";
                    } else if (rhrInt >= 38 && rhrInt <= 45) {
                        return "4";
                    } else if (rhrInt >= 34 && rhrInt <= 37) {
                        return "3";
                    } else if (rhrInt >= 27 && rhrInt <= 33) {
                        return "2";
                    } else if (rhrInt <= 26) {
                        return "1";
                    }
                }
                if (bir >= 46 && bir <= 55) {
                    if (rhrInt > 40) {
                        return "5";
                    } else if (rhrInt >= 34 && rhrInt <= 40) {
                        return "4";
                    } else if (rhrInt >= 31 && rhrInt <= 33) {
                        return "3";
                    } else if (rhrInt >= 25 && rhrInt <= 30) {
                        return "2";
                    } else if (rhrInt <= 24) {
                        return "1";
                    }
                }


                if (bir >= 56 && bir <= 65) {
                    if (rhrInt > 37) {
                        return "5";
                    } else if (rhrInt >= 32 && rhrInt <= 37) {
                        return "4";
                    } else if (rhrInt >= 28 && rhrInt <= 31) {
                        return "3";
                    } else if (rhrInt >= 22 && rhrInt <= 27) {
                        return "2";
                    } else if (rhrInt <= 21) {
                        return "1";
                    }
                }
                if (bir >= 66) {
                    if (rhrInt > 32) {
                        return "5";
                    } else if (rhrInt >= 28 && rhrInt <= 32) {
                        return "4";
                    } else if (rhrInt >= 25 && rhrInt <= 27) {
                        return "3";
                    } else if (rhrInt >= 19 && rhrInt <= 24) {
                        return "2";
                    } else if (rhrInt <= 18) {
                        return "1";
                    }
                }
            }
            str = "0";
        }
        return str;
    }


    /*
     * 静息心率等级算法*/

    private String getAssess(String str) {
        // Grades entry 2 as a resting heart rate from a table chosen by gender and age band, as in
        // getVO2, but lower rates give higher levels. Example: gender "1", age 30, rate 58 falls
        // in 55 to 61 and gives "4". A rate below a band's lowest bound, between 49 and 54
        // depending on the table, matches nothing and falls through to "0".
        if (str.equalsIgnoreCase("")) {
            str = "0";
        } else {
            // Integer.valueOf rejects decimals such as "58.5"; the exception ends in the request's
            // error consumer, because this runs inside the success consumer.
            int rhrInt = Integer.valueOf(str);
            String sex = UserPrefHelperUtils.getInstance().getUserGender();
            System.out.println("assess........" + sex + ".........." + str);
            if (sex.equalsIgnoreCase("1")) {
                int bir = getAge();
                if (bir <= 25) {
                    if (rhrInt >= 49 && rhrInt <= 55) {
                        return "5";
                    } else if (rhrInt >= 56 && rhrInt <= 61) {
                        return "4";
                    } else if (rhrInt >= 62 && rhrInt <= 65) {
                        return "3";
                    } else if (rhrInt >= 66 && rhrInt <= 81) {
                        return "2";
                    } else if (rhrInt >= 82) {
                        return "1";
                    }
                }
                if (bir >= 26 && bir <= 35) {
                    if (rhrInt >= 49 && rhrInt <= 54) {
                        return "5";
                    } else if (rhrInt >= 55 && rhrInt <= 61) {
                        return "4";
                    } else if (rhrInt >= 62 && rhrInt <= 65) {
                        return "3";
                    } else if (rhrInt >= 66 && rhrInt <= 82) {
                        return "2";
                    } else if (rhrInt >= 83) {
                        return "1";
                    }
                }
                if (bir >= 36 && bir <= 45) {
                    if (rhrInt >= 50 && rhrInt <= 56) {
                        return "5";
                    } else if (rhrInt >= 57 && rhrInt <= 62) {
                        return "4";
                    } else if (rhrInt >= 63 && rhrInt <= 66) {
                        return "3";
                    } else if (rhrInt >= 67 && rhrInt <= 82) {
                        return "2";
                    } else if (rhrInt >= 83) {
                        return "1";
                    }
                }
                if (bir >= 46 && bir <= 55) {
                    if (rhrInt >= 50 && rhrInt <= 57) {
                        return "5";
                    } else if (rhrInt >= 58 && rhrInt <= 63) {
                        return "4";
                    } else if (rhrInt >= 64 && rhrInt <= 67) {
                        return "3";
                    } else if (rhrInt >= 68 && rhrInt <= 83) {
                        return "2";
                    } else if (rhrInt >= 84) {
                        return "1";
                    }
                }
                if (bir >= 56 && bir <= 65) {
                    if (rhrInt >= 51 && rhrInt <= 56) {
                        return "5";
                    } else if (rhrInt >= 57 && rhrInt <= 61) {
                        return "4";
                    } else if (rhrInt >= 62 && rhrInt <= 67) {
                        return "3";
                    } else if (rhrInt >= 68 && rhrInt <= 81) {
                        return "2";
                    } else if (rhrInt >= 82) {
                        return "1";
                    }
                }
                if (bir >= 66) {
                    if (rhrInt >= 50 && rhrInt <= 55) {
                        return "5";
                    } else if (rhrInt >= 56 && rhrInt <= 61) {
                        return "4";
                    } else if (rhrInt >= 62 && rhrInt <= 65) {
                        return "3";
                    } else if (rhrInt >= 66 && rhrInt <= 79) {
                        return "2";
                    } else if (rhrInt >= 80) {
                        return "1";
                    }
                }

            } else {
                int bir = getAge();
                if (bir <= 25) {
                    if (rhrInt >= 54 && rhrInt <= 60) {
                        return "5";
                    } else if (rhrInt >= 61 && rhrInt <= 65) {
                        return "4";
                    } else if (rhrInt >= 66 && rhrInt <= 69) {
                        return "3";
                    } else if (rhrInt >= 70 && rhrInt <= 81) {
                        return "2";
                    } else if (rhrInt >= 82) {
                        return "1";
                    }
                }
                if (bir >= 26 && bir <= 35) {
                    if (rhrInt >= 54 && rhrInt <= 59) {
                        return "5";
                    } else if (rhrInt >= 60 && rhrInt <= 64) {
                        return "4";
                    } else if (rhrInt >= 65 && rhrInt <= 68) {
                        // 65 to 68 is checked first, so 66 to 68 already grade "3" and this range
                        // adds only 69 to 82.
                        return "3";
                    } else if (rhrInt >= 66 && rhrInt <= 82) {
                        return "2";
                    } else if (rhrInt >= 83) {
                        return "1";
                    }
                }
                if (bir >= 36 && bir <= 45) {
                    if (rhrInt >= 54 && rhrInt <= 59) {
                        return "5";
                    } else if (rhrInt >= 60 && rhrInt <= 64) {
                        return "4";
                    } else if (rhrInt >= 65 && rhrInt <= 69) {
                        return "3";
                    } else if (rhrInt >= 70 && rhrInt <= 82) {
                        return "2";
                    } else if (rhrInt >= 83) {
                        return "1";
                    }
                }
                if (bir >= 46 && bir <= 55) {
                    if (rhrInt >= 54 && rhrInt <= 60) {
                        return "5";
                    } else if (rhrInt >= 61 && rhrInt <= 65) {
                        return "4";
                    } else if (rhrInt >= 66 && rhrInt <= 69) {
                        return "3";
                    } else if (rhrInt >= 70 && rhrInt <= 83) {
                        return "2";
                    } else if (rhrInt >= 84) {
                        return "1";
                    }
                }
                if (bir >= 56 && bir <= 65) {
                    if (rhrInt >= 54 && rhrInt <= 59) {
                        return "5";
                    } else if (rhrInt >= 60 && rhrInt <= 64) {
                        return "4";
                    } else if (rhrInt >= 65 && rhrInt <= 68) {
                        return "3";
                    } else if (rhrInt >= 69 && rhrInt <= 81) {
                        return "2";
                    } else if (rhrInt >= 82) {
                        return "1";
                    }
                }
                if (bir >= 66) {
                    if (rhrInt >= 54 && rhrInt <= 60) {
                        return "5";
                    } else if (rhrInt >= 61 && rhrInt <= 64) {
                        return "4";
                    } else if (rhrInt >= 65 && rhrInt <= 68) {
                        return "3";
                    } else if (rhrInt >= 69 && rhrInt <= 79) {
                        return "2";
                    } else if (rhrInt >= 80) {
                        return "1";
                    }
                }
            }
            // Reached for a rate under the lowest range of its band. getGrade shows this "0" as
            // unknown, and getScore treats it as a missing level and reweights the other two.
            str = "0";
        }

        return str;
    }

}
