/*
 * Shows a club team's details under an app bar, with the screen's toolbar used as the action bar.
 * initView binds the presenter to this activity as its ClubTeamView and sets up the toolbar.
 * initData builds a request map holding the club id and asks the presenter to fetch team data
 * through the injected TrainService. The ClubTeamView callbacks receive team data and add-team
 * responses, and errors passed to showErrorMsg appear as toasts.
 */
package cc.norvaria.mvp.view.club.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.club.entity.ClubTeamBean;
import cc.norvaria.mvp.presenter.club.ClubTeamPresenterImpl;
import cc.norvaria.mvp.view.club.view.ClubTeamView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubTeamDetailsActivity extends ClubBaseActivity implements ClubTeamView ,View.OnClickListener{
    @Inject
    ClubTeamPresenterImpl presenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.linear_add_team)
    LinearLayout linear_add_team;
    @BindView(R.id.text_club_name)
    TextView text_club_name;
    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.text_coach_name)
    TextView text_coach_name;
    @BindView(R.id.text_coach_ms)
    TextView text_coach_ms;
    @BindView(R.id.civ_user_head)
    CircleImageView civ_user_head;
    /**
     * Sent as the clubId request parameter by initData, and starts as an empty string.
     */
    private String clubId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_team_details;
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        presenter.onBindView(this);

        // getSupportActionBar returns this toolbar's action bar only after setSupportActionBar,
        // and the two calls below depend on that.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("训练图腾");
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
        }
    }

    private void initData() {
        // The key "clubId" is the parameter name handed to the presenter together with
        // trainService.
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", clubId);
        presenter.toClubTeamData(params,trainService);
    }


    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    /**
     * Reached through the binder's debounced listener on linear_add_team; implementing
     * View.OnClickListener also lets the activity be set directly as a listener.
     */
    @OnClick(R.id.linear_add_team)
    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void toClubTeamView(ClubTeamBean bean) {

    }

    @Override
    public void toAddClubTeamView(ResponseBody bean) {

    }


}
