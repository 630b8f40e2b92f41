/*
 * Shows a coach from a MyCoachBean passed as the "coachInfo" extra, then refreshes the name and
 * picture from the server. initView fills the views from the bean and asks the presenter, through
 * TrainService, for the coach's home page. The presenter answers through AboutCoachView callbacks,
 * and only toCoachInfo, toAddSucceed and showErrorMsg act on them here. The reserve button, the
 * add-coach request and its success handler all read the same coachBean, and the success handler
 * marks it as the user's own coach.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.AboutBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachCancel;
import cc.norvaria.mvp.module.train.entity.AboutCoachSuccess;
import cc.norvaria.mvp.module.train.entity.AboutTripBean;
import cc.norvaria.mvp.module.train.entity.CoachHomePageBean;
import cc.norvaria.mvp.module.train.entity.DayReserveTimer;
import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.mvp.view.train.activity.TrainBaseActivity;
import cc.norvaria.mvp.view.train.view.AboutCoachView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * A coach's page: picture, name, club and phone, with reserving a session and adding the coach
 * as one's own.
 */
public class CoachInfoActivity extends TrainBaseActivity implements AboutCoachView {
    /**
     * Filled by initInject through mTrainComponent. setPresenter dereferences it, so injection has
     * to happen first.
     */
    @Inject
    AboutCoachPresenterImpl presenter;
    @Inject
    TrainService trainService;

    private CircleImageView user_head;
    private TextView tv_nick;
    private TextView text_club_name;
    private TextView txt_phone;
    private TextView tv_add_friend;

    /**
     * Set in initView from the extra. The click handlers and toAddSucceed dereference it, so they
     * rely on initView having found it.
     */
    private MyCoachBean coachBean;

    /** Opens the page of the given coach; the bean travels under "coachInfo". */
    public static void startCoachInfoActivity(Context context, MyCoachBean coachBean) {
        Intent intent = new Intent(context, CoachInfoActivity.class);
        intent.putExtra("coachInfo", coachBean);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_coach_info;
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
        presenter.onBindView(this);
    }

    @Override
    protected void initView() {
        user_head = (CircleImageView) findViewById(R.id.user_head);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        text_club_name = (TextView) findViewById(R.id.text_club_name);
        txt_phone = (TextView) findViewById(R.id.txt_phone);
        tv_add_friend = (TextView) findViewById(R.id.tv_add_friend);
        // One listener serves both clickable views and routes to onClickView, which switches on
        // the view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickView(v);
            }
        };
        findViewById(R.id.bt_confirm).setOnClickListener(click);
        tv_add_friend.setOnClickListener(click);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle(getString(R.string.coach_info_title));
        // With no bean, the activity finishes right away and sends no request.
        coachBean = (MyCoachBean) getIntent().getSerializableExtra("coachInfo");
        if (coachBean == null) {
            finish();
            return;
        }
        showCoach(coachBean.nickname, coachBean.avatarUrl);
        text_club_name.setText(coachBean.clubName == null ? "" : coachBean.clubName);
        txt_phone.setText(coachBean.mobile == null ? "" : coachBean.mobile);
        // An isCoach of "1" means the coach is already the user's own, so the add button is
        // hidden. Any other value, including null, shows it.
        tv_add_friend.setVisibility("1".equals(coachBean.isCoach) ? View.GONE : View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("coachId", coachBean.coachId);
        // The answer comes back later through toCoachInfo.
        presenter.toCoachInfo(params, trainService);
    }

    private void showCoach(String nickname, String avatarUrl) {
        tv_nick.setText(nickname == null ? "" : nickname);
        // The placeholder shows until the bitmap arrives, and centerCrop fills the round view.
        Glide.with(this).load(avatarUrl).asBitmap().placeholder(R.drawable.ic_default_small_user_head)
                .centerCrop().into(user_head);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // The reserve page receives the same bean, including any isCoach change made by
                // toAddSucceed.
                CoachReserveActivity.startCoachReserveActivity(mContext, coachBean);
                break;
            case R.id.tv_add_friend:
                HashMap<String, String> params = new HashMap<>();
                params.put("coachId", coachBean.coachId);
                // The server's answer is handled in toAddSucceed.
                presenter.addNewCoach(params, trainService);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHandle(Message msg) {
    }

    @Override
    public void toCoachInfo(CoachHomePageBean coachHomePageBean) {
        // Replaces the name and picture only when the response carries a non-empty nickname;
        // otherwise the values from the bean stay. Club and phone are never taken from this
        // response.
        if (coachHomePageBean != null && !TextUtils.isEmpty(coachHomePageBean.getNickname())) {
            showCoach(coachHomePageBean.getNickname(), coachHomePageBean.getAvatarUrl());
        }
    }

    @Override
    public void toAddSucceed(ResponseBody bean) {
        try {
            // The body is read once as a string. A JSON "status" of 200 counts as success, and any
            // other status shows the server's "msg" text.
            JSONObject jsonObj = new JSONObject(bean.string());
            if (jsonObj.optInt("status") == 200) {
                // Updating the bean keeps its flag in step with the hidden button for pages that
                // receive this bean later.
                coachBean.isCoach = "1";
                tv_add_friend.setVisibility(View.GONE);
                ToastUtil.show(getString(R.string.add_coach_succeed));
            } else {
                showErrorMsg(jsonObj.optString("msg"));
            }
        } catch (Exception e) {
            // Any exception while reading or parsing the body ends here with the generic failure
            // text.
            showErrorMsg(getString(R.string.add_coach_fail));
        }
    }

    /**
     * The remaining AboutCoachView callbacks have no role on this page and do nothing.
     */
    @Override
    public void toMyCoachView(AboutBean aboutBean) {
    }

    @Override
    public void toCoachList(List<AboutCoachBean> aboutCoachBean) {
    }

    @Override
    public void toAbout(AboutCoachSuccess success) {
    }

    @Override
    public void toCancelAbout(AboutCoachCancel cancel) {
    }

    @Override
    public void showReserveTimerList(List<DayReserveTimer> reserveTimerList) {
    }

    @Override
    public void toAboutTripView(AboutTripBean aboutTripBean) {
    }

    @Override
    public void showReserveSucceed() {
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
}
