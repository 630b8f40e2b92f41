/*
 * Shows the summary figures of a finished outdoor session, read from the result bean cached in
 * CacheRef. onCreateView inflates the layout and binds the TextViews. onViewCreated applies one
 * asset font to the figure fields and then fills them through getData. Zero heart, breath or step
 * readings, and the step fields for cycling, are shown as a dash placeholder. Nothing is written
 * when no result bean is cached.
 */
package cc.norvaria.mvp.view.outdoor.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.mvp.view.base.BaseFragment;
import cc.norvaria.outdoorguard.util.OutUtils;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.DateUtils;
import cc.norvaria.utils.outdoor.OutdoorUtils;

import java.text.DecimalFormat;

public class SportsInfoFragment extends BaseFragment {
    @BindView(R.id.tv_report_info_distance)
    TextView tvReportInfoDistance;
    @BindView(R.id.tv_report_info_start_time)
    TextView tvReportInfoStartTime;
    @BindView(R.id.tv_vag_pace)
    TextView tvVagPace;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_vag_speed)
    TextView tvVagSpeed;
    @BindView(R.id.tv_vag_kcal)
    TextView tvVagKcal;
    @BindView(R.id.tv_vag_heart)
    TextView tvVagHeart;
    @BindView(R.id.tv_vag_breath)
    TextView tvVagBreath;
    @BindView(R.id.tv_total_altitude)
    TextView tvTotalAltitude;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_step_info)
    TextView tvStepInfo;

    /**
     * Two fixed decimal places with at least one integer digit: 3.14159 shows as 3.14 and 0.5 as
     * 0.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##0.00");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports_info, container, false);
        // Binding must happen here, before onViewCreated, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The font file is loaded from the app's assets on each view creation; the start-time
        // field keeps its layout font.
        Typeface typeFaceYaHei = Typeface.createFromAsset(getActivity().getAssets(), "fonts/2.TTF");
        tvReportInfoDistance.setTypeface(typeFaceYaHei);
        tvTotalTime.setTypeface(typeFaceYaHei);
        tvVagPace.setTypeface(typeFaceYaHei);
        tvVagSpeed.setTypeface(typeFaceYaHei);
        tvVagKcal.setTypeface(typeFaceYaHei);
        tvVagHeart.setTypeface(typeFaceYaHei);
        tvVagBreath.setTypeface(typeFaceYaHei);
        tvTotalAltitude.setTypeface(typeFaceYaHei);
        tvStep.setTypeface(typeFaceYaHei);
        tvStepInfo.setTypeface(typeFaceYaHei);
        getData();
    }

    private void getData() {
        // With no cached result the fields keep their layout text.
        SportsResultBean resultBean = CacheRef.getInstance().getSportsResultBean();
        if (resultBean != null) {
            tvReportInfoDistance.setText(decimalFormat.format(resultBean.mDistanceValue));
            // startDate is scaled by 1000 in long arithmetic, so a large value cannot overflow int
            // before it reaches the date formatter.
            String timeStart = DateUtils.getStringDate(resultBean.startDate * 1000L, "yyyy/MM/dd  HH:mm");
            tvReportInfoStartTime.setText(timeStart);

            // mTimeValue may already be a formatted time containing a colon, which is shown as is;
            // otherwise it must hold a plain integer, which generateTimeStr formats.
            if (resultBean.mTimeValue.contains(":")) {
                tvTotalTime.setText(resultBean.mTimeValue);
            } else {
                int time = Integer.parseInt(resultBean.mTimeValue);
                tvTotalTime.setText(OutUtils.generateTimeStr(time));
            }

            tvVagPace.setText(OutdoorUtils.generatePaceUnit(resultBean.mAvgPaceValue));
            tvVagSpeed.setText(decimalFormat.format(resultBean.mAverageSpeedValue));
            tvVagKcal.setText(decimalFormat.format(resultBean.mCaloriesValue));
            // Zero is treated as no reading and shown as a dash pair rather than 0; the same rule
            // applies to heart rate and steps.
            if (resultBean.avgBreath == 0) {
                tvVagBreath.setText("- -");
            } else {
                tvVagBreath.setText("" + resultBean.avgBreath);
            }
            if (resultBean.avgHeart == 0) {
                tvVagHeart.setText("- -");
            } else {
                tvVagHeart.setText("" + resultBean.avgHeart);
            }
            tvTotalAltitude.setText(decimalFormat.format(resultBean.mAltitudeTotal));
            // Step fields are filled only when the sport is not cycling; for cycling both show the
            // placeholder.
            if (resultBean.mCurrentSport != OutdoorConstant.Cycling) {
                if (resultBean.mStepValue == 0) {
                    tvStep.setText("- -");
                    tvStepInfo.setText("- -");
                } else {
                    tvStep.setText("" + resultBean.mStepValue);
                    // mTotalTime is divided by 60 before the steps are divided by it, and the
                    // result is truncated to int: 1200 steps with mTotalTime 600 gives 1200 / 10 =
                    // 120.
                    tvStepInfo.setText("" + (int) (resultBean.mStepValue / (resultBean.mTotalTime / 60f)));
                }
            } else {
                tvStep.setText("- -");
                tvStepInfo.setText("- -");
            }
        }

    }

    /**
     * Left empty: this fragment uses no presenter and handles no messages.
     */
    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }
}
