/*
 * Shows the user's profile summary (nickname, avatar and introduction), a set of entries that each
 * open another screen, and three badge views that can be toggled from outside. Views are bound in
 * onViewCreated and released in onDestroyView through the Unbinder returned by ButterKnife.bind.
 * initView and onResume read profile values from UserPrefHelperUtils; onResume reloads only when
 * the editor-profile-update flag is set, then clears it. All click targets share onClick, which
 * maps the view id to an Intent, and a RESULT_OK from the settings screen sends the user to
 * LoginActivity and finishes the host.
 */
package cc.norvaria.mvp.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseView;
import cc.norvaria.mvp.view.club.activity.ClubExerciseActivity;
import cc.norvaria.mvp.view.equipment.activity.EquipmentActivity;
import cc.norvaria.mvp.view.login.activity.LoginActivity;
import cc.norvaria.mvp.view.login.activity.MovementDetailsActivity;
import cc.norvaria.mvp.view.me.activity.AboutActivity;
import cc.norvaria.mvp.view.me.activity.BodyDataActivity;
import cc.norvaria.mvp.view.me.activity.EditorProfileActivity;
import cc.norvaria.mvp.view.me.activity.MessageActivity;
import cc.norvaria.mvp.view.me.activity.MyCoachActivity;
import cc.norvaria.mvp.view.me.activity.SettingHeartIntervalActivity;
import cc.norvaria.mvp.view.me.activity.TotemUtilsActivity;
import cc.norvaria.mvp.view.me.activity.UserSetActivity;
import cc.norvaria.mvp.view.me.fragment.MeBaseFragment;
import cc.norvaria.mvp.view.train.activity.CourseCollectionActivity;
import cc.norvaria.mvp.view.train.activity.TrainHistoryActivity;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.FastClickUtil;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class MeFragment extends MeBaseFragment implements BaseView {

    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.civ_user_head)
    CircleImageView civUserHead;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.linear_update_user)
    LinearLayout linear_update_user;
    @BindView(R.id.linear_coach)
    View linear_coach;
    @BindView(R.id.view_data_statistics)
    View view_data_statistics;
    @BindView(R.id.view_core_manage)
    View view_core_manage;
    @BindView(R.id.view_activity_manage)
    View view_activity_manage;
    @BindView(R.id.view_body_manage)
    View view_body_manage;
    @BindView(R.id.view_about)
    View view_about;
    @BindView(R.id.view_setting)
    View viewSetting;
    @BindView(R.id.iv_new_message)
    ImageView iv_new_message;
    @BindView(R.id.new_coach_msg)
    View new_coach_msg;
    @BindView(R.id.new_totem_msg)
    View new_totem_msg;
    @BindView(R.id.text_me_message_red)
    View text_me_message_red;
    @BindView(R.id.linear_title)
    ImageView linear_title;

    /**
     * Request codes passed to startActivityForResult. onActivityResult acts only on
     * REQUEST_USER_SET.
     */
    private static final int REQUEST_USER_SET = 11;
    private static final int REQUEST_EDITOR_PROFILE = 12;
    private static final int REQUEST_PROFILE_ACTIVITY = 13;
    private static final int REQUEST_CODE_HAS_NEW_FRIEND = 14;

    /**
     * Set in initView from activityContext and null until the view is created. It is used as the
     * Intent context in some onClick branches and is finished after a settings RESULT_OK.
     */
    private HomeActivity homeActivity;

    /**
     * Kept so onDestroyView can release the bindings. It is nulled there, so unbind, which throws
     * if repeated, runs once per bind.
     */
    private Unbinder unbinder;

    /**
     * Assigned from a Provider by MeFragment_MembersInjector.
     */
    @Inject
    MeApi meApi;

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_me, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a second onDestroyView, without a new onViewCreated in between, do
        // nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        // An empty stored name shows the me_none_nick string instead. For example, "" yields that
        // placeholder, while any non-empty name is shown as it is.
        tvNick.setText(UserPrefHelperUtils.getInstance().getUserName().equals("") == true ? getResources().getString(R.string.me_none_nick) : UserPrefHelperUtils.getInstance().getUserName());

        String userHeadUrl = UserPrefHelperUtils.getInstance().getUserHeadUrl();
        // Glide shows the default head drawable until the URL loads, and dontAnimate turns off its
        // transition animation.
        Glide.with(activityContext).load(userHeadUrl).dontAnimate().placeholder(R.drawable.ic_default_small_user_head).into(civUserHead);
        // An introduction that is null or blank after trim, for example "   ", hides tvEditor with
        // GONE, so it takes no space. Otherwise the view is shown with that text.
        if (UserPrefHelperUtils.getInstance().getUserIntroduction() == null || UserPrefHelperUtils.getInstance().getUserIntroduction().trim().equalsIgnoreCase("")) {
            tvEditor.setVisibility(View.GONE);
        } else {
            tvEditor.setVisibility(View.VISIBLE);
            tvEditor.setText(UserPrefHelperUtils.getInstance().getUserIntroduction());
        }
        // The cast requires the host activity to be a HomeActivity, or it throws
        // ClassCastException. The three calls on the host run only after binding and this
        // assignment have completed.
        homeActivity = (HomeActivity) activityContext;
        homeActivity.setNewCoachForMeFrag();
        homeActivity.setNewNotifyForMeFrag();
        homeActivity.setNewTotemUtilForMeFrag();
    }

    /**
     * This screen uses no presenter and no message handling, so both hooks are empty.
     */
    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    /**
     * Clicks that FastClickUtil reports as fast are dropped before any branch runs, on top of the
     * per-listener debouncing. Most branches use the shared intent, but the coach and message
     * branches build their own. Only the profile editor and the settings screen are started for a
     * result, with codes 12 and 11.
     */
    @OnClick({R.id.linear_update_user, R.id.view_setting, R.id.view_message, R.id.view_shop_manage, R.id.view_collection_manage, R.id.view_activity_manage, R.id.view_body_manage, R.id.view_core_manage, R.id.view_data_statistics, R.id.linear_coach, R.id.view_about, R.id.view_core_totem, R.id.view_hr_interval})
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.linear_coach:
                Intent intentCoach = new Intent(activityContext, MyCoachActivity.class);
                startActivity(intentCoach);
                break;
            case R.id.linear_update_user:
                intent.setClass(homeActivity, EditorProfileActivity.class);
                startActivityForResult(intent, REQUEST_EDITOR_PROFILE);
                break;
            case R.id.view_body_manage:
                intent.setClass(activityContext, BodyDataActivity.class);
                startActivity(intent);
                break;
            case R.id.view_hr_interval:
                intent.setClass(activityContext, SettingHeartIntervalActivity.class);
                startActivity(intent);
                break;
            case R.id.view_message:
                Intent intentNotify = new Intent(activityContext, MessageActivity.class);
                startActivity(intentNotify);
                break;
            case R.id.view_setting:
                intent.setClass(homeActivity, UserSetActivity.class);
                startActivityForResult(intent, REQUEST_USER_SET);
                break;
            case R.id.view_about:
                intent.setClass(activityContext, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.view_shop_manage:
                intent.setClass(activityContext, MovementDetailsActivity.class);
                // The shop entry opens MovementDetailsActivity and passes the page address and the
                // title in the webUrl and title extras.
                intent.putExtra("webUrl", "http://api.fitness-app.example/discoveryWeb/index.taobao.html");
                intent.putExtra("title", "图腾商城");
                startActivity(intent);
                break;
            case R.id.view_core_totem:
                intent.setClass(activityContext, TotemUtilsActivity.class);
                startActivity(intent);
                break;
            case R.id.view_core_manage:
                intent.setClass(homeActivity, EquipmentActivity.class);
                startActivity(intent);
                break;
            case R.id.view_data_statistics:
                intent.setClass(homeActivity, TrainHistoryActivity.class);
                // Passes orderType as the int extra 1.
                intent.putExtra("orderType",1);
                startActivity(intent);
                break;
            case R.id.view_activity_manage:
                intent.setClass(activityContext, ClubExerciseActivity.class);
                startActivity(intent);
                break;
            case R.id.view_collection_manage:
                intent.setClass(activityContext, CourseCollectionActivity.class);
                startActivity(intent);
                break;
            // Ids outside the listed cases do nothing.
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the settings screen is handled: the login screen is started and
        // the host is finished, so back navigation cannot return to it. REQUEST_EDITOR_PROFILE
        // results are not handled here; the profile refresh happens in onResume instead.
        switch (requestCode) {
            case REQUEST_USER_SET:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent(homeActivity, LoginActivity.class);
                    startActivity(intent);
                    homeActivity.finish();
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag limits the refresh to once per profile change. It is reset to false at the end
        // of this block, so later resumes skip the reload until something sets the flag again.
        if (UserPrefHelperUtils.getInstance().getEditorProfileUpdate()) {
            Glide.with(activityContext).load(UserPrefHelperUtils.getInstance().getUserHeadUrl()).dontAnimate().placeholder(R.drawable.ic_default_small_user_head).into(civUserHead);
            tvNick.setText(UserPrefHelperUtils.getInstance().getUserName().equals("") == true ? getResources().getString(R.string.me_none_nick) : UserPrefHelperUtils.getInstance().getUserName());
            //如果用户的简介为空，隐藏此控件，不为空显示用户简介
            if (UserPrefHelperUtils.getInstance().getUserIntroduction() == null || UserPrefHelperUtils.getInstance().getUserIntroduction().trim().equalsIgnoreCase("")) {
                tvEditor.setVisibility(View.GONE);
            } else {
                tvEditor.setVisibility(View.VISIBLE);
                tvEditor.setText(UserPrefHelperUtils.getInstance().getUserIntroduction());
            }
            UserPrefHelperUtils.getInstance().setEditorProfileUpdate(false);
        }

    }

    /**
     * The BaseView callbacks below are no-ops for this screen.
     */
    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Only defers to the superclass; nothing here reacts to the fragment being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The null checks cover calls made before onViewCreated binds the views, or after
     * onDestroyView unbinds and nulls them. The message badge is hidden with GONE, which frees its
     * layout space.
     */
    public void showNewMessage(boolean isShow) {
        if (isShow) {
            if (text_me_message_red != null) {
                text_me_message_red.setVisibility(View.VISIBLE);
            }
        } else {
            if (text_me_message_red != null) {
                text_me_message_red.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike showNewMessage, this hides the badge with INVISIBLE, so it keeps its space and the
     * surrounding views do not shift.
     */
    public void showNewCoach(boolean isShow) {
        if (isShow) {
            if (new_coach_msg != null) {
                new_coach_msg.setVisibility(View.VISIBLE);
            }
        } else {
            if (new_coach_msg != null) {
                new_coach_msg.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Works like showNewCoach, but for the totem badge, which is also hidden with INVISIBLE.
     */
    public void showNewTotemUtil(boolean isShow) {
        if (isShow) {
            if (new_totem_msg != null) {
                new_totem_msg.setVisibility(View.VISIBLE);
            }
        } else {
            if (new_totem_msg != null) {
                new_totem_msg.setVisibility(View.INVISIBLE);
            }
        }
    }
}
