/*
 * Shows a user's totals for training, running, climbing, cycling and walking inside a
 * ProfileActivity, which delivers each UserProfile through OnUpdateTotalInfoListener. The views
 * are bound and the listener registered in onViewCreated, and the listener is unregistered in
 * onDestroyView. Updates therefore arrive only while the text views exist.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.UserProfile;
import cc.norvaria.mvp.view.me.activity.ProfileActivity;
import cc.norvaria.net.service.MeApi;

import javax.inject.Inject;

public class TotalFragment extends MeBaseFragment implements ProfileActivity.OnUpdateTotalInfoListener {

    private ProfileActivity mActivity;
    @Inject
    MeApi meApi;

    @BindView(R.id.tv_training_value)
    TextView tvTrainingValue;

    @BindView(R.id.tv_running_value)
    TextView tvRunningValue;

    @BindView(R.id.tv_walking_value)
    TextView tvWalkingValue;

    @BindView(R.id.tv_cycling_value)
    TextView tvCyclingValue;

    @BindView(R.id.tv_climbing_value)
    TextView tvClimbingValue;

    /**
     * Last profile delivered by the activity; it is null before the first update.
     */
    private UserProfile userProfileCopy = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_total, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The host must be a ProfileActivity; with any other activity this cast throws.
        mActivity = (ProfileActivity) getActivity();
        mActivity.setOnUpdateTotalInfoListener(this);
    }

    @Override
    public void onDestroyView() {
        // Stop receiving totals once the views are gone; onViewCreated registers again.
        if (mActivity != null) {
            mActivity.setOnUpdateTotalInfoListener(null);
            mActivity = null;
        }
        super.onDestroyView();
    }

    private void initData() {
        // Distance values are shown as received, with the kilometre string appended and no
        // formatting.
        tvRunningValue.setText(userProfileCopy.run + getActivity().getString(R.string.me_kilometre));
        // The arithmetic is done in integers, left to right, before the string join: train "125"
        // gives 125 / 60 = 2, plus 1 = 3, shown as "3" followed by the minute string. "0" shows 1,
        // and a null or non-numeric train makes parseInt throw.
        tvTrainingValue.setText(Integer.parseInt(userProfileCopy.train) / 60 + 1 + getActivity().getString(R.string.me_minute));
        tvClimbingValue.setText(userProfileCopy.climb + getActivity().getString(R.string.me_kilometre));
        tvCyclingValue.setText(userProfileCopy.bicyc + getActivity().getString(R.string.me_kilometre));
        tvWalkingValue.setText(userProfileCopy.walk + getActivity().getString(R.string.me_kilometre));
    }

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Override
    public void onUpdateTotalInfo(UserProfile userProfile) {
        userProfileCopy = userProfile;
        initData();
    }
}
