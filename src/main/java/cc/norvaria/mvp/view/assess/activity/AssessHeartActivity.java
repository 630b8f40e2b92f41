/*
 * Screen for three heart assessments. Each has a label showing when it was last completed and a
 * row that opens its own assessment screen, and the title's right text opens a report screen.
 * onResume fills the labels from saved preferences. onCreate also starts one network request; its
 * reply is parsed on the main thread and overwrites labels and preferences through setStepTime.
 * The request's Disposable is held in a field and released in onDestroy.
 */
package cc.norvaria.mvp.view.assess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.net.service.AssessApiService;
import cc.norvaria.spref.UserPrefHelperUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AssessHeartActivity extends BaseAssessActivity {

    @BindView(R.id.assess_resting)  TextView assessResting;
    @BindView(R.id.heart_assess1)  LinearLayout heartAssess1;
    @BindView(R.id.assess_run)  TextView assessRun;
    @BindView(R.id.heart_assess2)  LinearLayout heartAssess2;
    @BindView(R.id.assess_runfour)  TextView assessRunfour;
    @BindView(R.id.heart_assess3)  LinearLayout heartAssess3;
    /**
     * Holds the single request started in initData, so onDestroy can cancel it.
     */
    private Disposable disposable;
    /**
     * Filled by assessComponent.inject in initInject. initData dereferences it, so injection must
     * have run before onCreate reaches initData.
     */
    @Inject
    AssessApiService assessApiService;


    @Override
    protected void initInject() {
        assessComponent.inject(this);
    }



    @Override
    protected int getContentView() {
        return R.layout.act_assess_heart;
    }

    @Override
    protected void initView() {
        setTitle(R.string.equipment_heart_assess);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightTextView().setVisibility(View.VISIBLE);
        getTitleRightTextView().setText(R.string.assess_heart_report);

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the listener calls and before initData, because the view fields
        // are null until then.
        ButterKnife.bind(this);
        // Runs once per creation. Its reply may arrive after onResume has filled the labels from
        // preferences, and then it overrides them.
        initData();
        heartAssess1.setOnClickListener(this);
        heartAssess2.setOnClickListener(this);
        heartAssess3.setOnClickListener(this);

}

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops the reply handler from writing to the views of a
        // destroyed screen. The null check covers the case where the subscription was never made.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each label shows only the text before the first space of the stored time. For a stored
        // value "A B" it shows "A", and an empty stored value gives an empty part.
        assessResting.setText(String.format(getResources().getString(R.string.assess_heart_recent_completed), UserPrefHelperUtils.getInstance().getAssessRestingTime().split(" ")[0]));
        assessRun.setText(String.format(getResources().getString(R.string.assess_heart_recent_completed), UserPrefHelperUtils.getInstance().getAssessRunTime().split(" ")[0]));
        assessRunfour.setText(String.format(getResources().getString(R.string.assess_heart_recent_completed), UserPrefHelperUtils.getInstance().getAssessRunfourTime().split(" ")[0]));
    }



    private void initData() {
        HashMap<String, String> streamMap = new HashMap<>();
        streamMap.put("type","value");
        // The network call and the unsubscription run on the io scheduler. The reply is delivered
        // on the main thread, so the handler can update TextViews directly.
        disposable=assessApiService.getLatelyHeartLung("heartlung?do=getLatelyHeartLung",streamMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObj = null;
                        // The body can be read as a string only once. A reply that isn't JSON
                        // throws here, and RxJava routes that exception to the error consumer.
                        String result = responseBody.string();
                        jsonObj = new JSONObject(result);
                        // Without a data key, nothing changes.
                        if (jsonObj.has("data")) {
                            JSONObject data = jsonObj.getJSONObject("data");
                            JSONObject firstHeartLung = data.optJSONObject("firstHeartLung");
                            // An absent firstHeartLung is replaced by an empty object, so the four
                            // lookups below return null and set nothing.
                            if (firstHeartLung == null) {
                                firstHeartLung = new JSONObject();
                            }

                            JSONObject json1 = firstHeartLung.optJSONObject("1");
                            if (json1 != null) {
                                // optString gives an empty string when testTime is absent.
                                // setStepTime still runs in that case and writes empty text.
                                String data1_time = json1.optString("testTime");
                                json1.optString("heartRate");
                                json1.optString("breathRate");


                                setStepTime(1,data1_time);
                            }

                            JSONObject json2 = firstHeartLung.optJSONObject("2");
                            if (json2 != null) {
                                String data2_time = json2.optString("testTime");
                                json2.optString("heartRate");
                                json2.optString("breathRate");
                                setStepTime(2,data2_time);
                            }


                            JSONObject json3 = firstHeartLung.optJSONObject("3");
                            if (json3 != null) {
                                String data3_time = json3.optString("testTime");
                                json3.optString("heartRate");
                                json3.optString("breathRate");
                                // setStepTime has no case for 3, so this entry is read but changes
                                // nothing.
                                setStepTime(3,data3_time);
                            }



                            JSONObject json4 = firstHeartLung.optJSONObject("4");
                            if (json4 != null) {
                                String data4_time = json4.optString("testTime");
                                json4.optString("heartRate");
                                json4.optString("breathRate");
                                setStepTime(4,data4_time);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    @Override
    protected void onClickView(View v) {
        // This check doesn't exclude the switch below. The title view also goes through the id
        // switch, which starts a second screen only if its id equals one of the row ids.
        if(v == getTitleRightTextView()) {
            Intent intent = new Intent();
            intent.setClass(mContext, AssessmentHbActivity.class);
            startActivity(intent);
        }
        switch (v.getId()) {
            case R.id.heart_assess1:
                Intent intent = new Intent();
                intent.setClass(mContext, AssessRestingActivity.class);
                startActivity(intent);
                break;
            case R.id.heart_assess2:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, AssessRunActivity.class);
                startActivity(intent2);
                break;
            case R.id.heart_assess3:
                Intent intent3 = new Intent();
                intent3.setClass(mContext, AssessRunFourActivity.class);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Maps reply keys to labels. Key 1 updates the run-four label and its preference, key 2 the
     * resting ones, and key 4 the run ones; any other key does nothing. The preference keeps only
     * the part before the first space, but the label shows the full time. After the next onResume,
     * the label shortens to the stored part.
     */
    private void setStepTime(int i, String time) {
        switch (i) {
            case 1:
                UserPrefHelperUtils.getInstance().setAssessRunfourTime(time.split(" ")[0]);
                assessRunfour.setText(String.format(getResources().getString(R.string.assess_heart_recent_completed), time));
                break;
            case 2:
                UserPrefHelperUtils.getInstance().setAssessRestingTime(time.split(" ")[0]);
                assessResting.setText(String.format(getResources().getString(R.string.assess_heart_recent_completed), time));
                break;
            case 4:
                UserPrefHelperUtils.getInstance().setAssessRunTime(time.split(" ")[0]);
                assessRun.setText(String.format(getResources().getString(R.string.assess_heart_recent_completed), time));
                break;
        }
    }




}
