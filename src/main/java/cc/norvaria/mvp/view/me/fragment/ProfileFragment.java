/*
 * Shows a user's age, gender, city and profile text inside a ProfileActivity, which hands each
 * UserProfile over through OnUpdateUserInfoListener. onViewCreated binds the views and registers
 * this fragment with the host, and onDestroyView unregisters it, so profiles arrive only while the
 * text views exist. Each arriving profile is stored and then written into the views.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.UserProfile;
import cc.norvaria.mvp.presenter.me.ProfilePresenterImpl;
import cc.norvaria.mvp.view.me.activity.ProfileActivity;
import cc.norvaria.net.service.MeApi;

import javax.inject.Inject;

public class ProfileFragment extends MeBaseFragment implements ProfileActivity.OnUpdateUserInfoListener {

    private ProfileActivity mActivity;

    @Inject
    MeApi meApi;
    @Inject
    ProfilePresenterImpl profilePresenter;

    @BindView(R.id.tv_age_value)
    TextView tvAgeValue;

    @BindView(R.id.tv_gender_value)
    TextView tvGenderValue;

    @BindView(R.id.tv_city_value)
    TextView tvcCityValue;

    @BindView(R.id.tv_profile_value)
    TextView tvProfileValue;


    /**
     * Last profile received from the activity; it stays null until the first onUpdateUserInfo
     * call.
     */
    private UserProfile userProfileCopy = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_profile, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The host must be a ProfileActivity; with any other host this cast throws
        // ClassCastException.
        mActivity = (ProfileActivity) getActivity();
        mActivity.setOnUpdateUserInfoListener(this);
    }

    @Override
    public void onDestroyView() {
        // Stop receiving the profile once the views are gone; onViewCreated registers again.
        if (mActivity != null) {
            mActivity.setOnUpdateUserInfoListener(null);
            mActivity = null;
        }
        super.onDestroyView();
    }

    /**
     * An empty or null birth, gender or profile leaves the previous text in place rather than
     * clearing it. Gender "1" shows the male string, and any other non-empty value shows the
     * female one. City is province and city joined with no separator, so "A" and "B" show as "AB".
     */
    private void initData() {
        if (!TextUtils.isEmpty(userProfileCopy.birth)) {
            tvAgeValue.setText(userProfileCopy.birth);
        }
        tvcCityValue.setText(userProfileCopy.province + userProfileCopy.city);

        if (!TextUtils.isEmpty(userProfileCopy.gender)) {
            if (userProfileCopy.gender.equals("1")) {
                tvGenderValue.setText(getString(R.string.me_male));
            } else {
                tvGenderValue.setText(getString(R.string.me_female));
            }
        }
        if (!TextUtils.isEmpty(userProfileCopy.profile)) {
            tvProfileValue.setText(userProfileCopy.profile);
        }
    }

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUpdateUserInfo(UserProfile userProfile) {
        userProfileCopy = userProfile;
        initData();
    }
}
