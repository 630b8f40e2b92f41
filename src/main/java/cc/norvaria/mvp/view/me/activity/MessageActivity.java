/*
 * Screen that lists three kinds of notifications for the current user, each with its latest
 * message, a day label and a red dot, plus a fourth row that only opens the coach screen. On every
 * resume it reads cached counts for the user's uid, fills each row whose section is present and
 * writes the bean back to the cache. Tapping the review or praise row opens its detail screen and
 * sets that section's total to "0" in the cache, so the dot and time stay hidden on the next
 * resume. Every row click also fires the app-wide NET_RES_PRAISE_REVIEW callback.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.me.entity.NotifyNumBean;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.train.TrainCacheData;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.text_coach_praise)
    TextView text_coach_praise;
    @BindView(R.id.praise_image_red)
    CircleImageView praise_image_red;
    @BindView(R.id.text_review_time)
    TextView text_review_time;
    @BindView(R.id.text_praise_time)
    TextView text_praise_time;
    @BindView(R.id.text_personal_time)
    TextView text_personal_time;
    @BindView(R.id.text_coach_review)
    TextView text_coach_review;
    @BindView(R.id.text_personal)
    TextView text_personal;
    @BindView(R.id.linear_personal_course)
    LinearLayout linear_personal_course;
    @BindView(R.id.linear_coach_review)
    LinearLayout linear_coach_review;
    @BindView(R.id.linear_coach_apply)
    LinearLayout linear_coach_apply;
    @BindView(R.id.linear_coach_praise)
    LinearLayout linear_coach_praise;
    @BindView(R.id.personal_image_red)
    CircleImageView personal_image_red;
    @BindView(R.id.review_image_red)
    CircleImageView review_image_red;

    /**
     * Cached counts loaded by initData; onClickView edits this same instance and saves it, so it
     * must be loaded before any click.
     */
    private NotifyNumBean bean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getContentView() {
        return R.layout.act_message_activity;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.message_notification));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

    }

    /**
     * Called from onResume rather than from initView, so counts zeroed while a detail screen was
     * open are shown as soon as this screen returns.
     */
    private void initData() {
        /*** 课程提醒*/
        bean = TrainCacheData.getNotifyOrderNumData(UserPrefHelperUtils.getInstance().getUserUid());
        // Each section is handled only when both the bean and that section are present; otherwise
        // its row keeps whatever text and visibility it already has.
        if (bean != null && bean.getCourseNotify() != null){
            text_personal.setText(bean.getCourseNotify().getLatest().getMsg());

            text_personal_time.setText(UIutils.getDayMessageTxt(bean.getCourseNotify().getLatest().getDatetime()));
            // The total arrives as a string. With "3" the dot and the time label show; with "0"
            // both become INVISIBLE and still take up their space in the row.
            int num = Integer.valueOf(bean.getCourseNotify().getTotal());
            if (num > 0){
                personal_image_red.setVisibility(View.VISIBLE);
                text_personal_time.setVisibility(View.VISIBLE);
            }else {
                personal_image_red.setVisibility(View.INVISIBLE);
                text_personal_time.setVisibility(View.INVISIBLE);
            }
        }

        // Same pattern as the course section, applied to the review row's text, time and dot.
        if (bean != null && bean.getCommentNotify() != null){

            text_coach_review.setText(bean.getCommentNotify().getLatest().getMsg());

            text_review_time.setText(UIutils.getDayMessageTxt(bean.getCommentNotify().getLatest().getDatetime()));
            int num = Integer.valueOf(bean.getCommentNotify().getTotal());
            if (num > 0){
                review_image_red.setVisibility(View.VISIBLE);
                text_review_time.setVisibility(View.VISIBLE);
            }else {
                review_image_red.setVisibility(View.INVISIBLE);
                text_review_time.setVisibility(View.INVISIBLE);
            }
        }

        // Same pattern again for the praise row.
        if (bean != null && bean.getLikeNotify() != null){


            text_coach_praise.setText(bean.getLikeNotify().getLatest().getMsg());

            text_praise_time.setText(UIutils.getDayMessageTxt(bean.getLikeNotify().getLatest().getDatetime()));
            int num = Integer.valueOf(bean.getLikeNotify().getTotal());
            if (num > 0){
                praise_image_red.setVisibility(View.VISIBLE);
                text_praise_time.setVisibility(View.VISIBLE);
            }else {
                praise_image_red.setVisibility(View.INVISIBLE);
                text_praise_time.setVisibility(View.INVISIBLE);
            }
        }

        // Writes the bean back under the same uid, whether or not any section was present.
        TrainCacheData.saveNotifyOrderNumData(UserPrefHelperUtils.getInstance().getUserUid(),bean);
    }



    @Override
    protected void onResume() {
        // initData runs before super.onResume, so the rows are refreshed on first display and
        // after every return from a detail screen.
        initData();
        super.onResume();
    }

    @Override
    @OnClick({R.id.linear_personal_course,R.id.linear_coach_review,R.id.linear_coach_apply,R.id.linear_coach_praise})
    protected void onClickView(View v) {

        // One intent is reused; only its target class depends on which row was tapped.
        Intent intent = new Intent();
        switch (v.getId()) {
            // The course and apply rows only navigate and leave their counts untouched.
            case R.id.linear_personal_course:
                intent.setClass(mContext,PersonalPlanMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_coach_review:
                intent.setClass(mContext,CoachCommentActivity.class);
                startActivity(intent);

                // Marks review notifications as read by storing total "0". When this screen
                // resumes, initData then hides both the dot and the time label for this row.
                if (bean != null && bean.getCommentNotify() != null){
                    bean.getCommentNotify().setTotal("0");
                    TrainCacheData.saveNotifyOrderNumData(UserPrefHelperUtils.getInstance().getUserUid(),bean);
                }

                // The dot is hidden at once, while the time label stays until the next initData
                // run.
                review_image_red.setVisibility(View.INVISIBLE);
                break;
            case R.id.linear_coach_apply:
                intent.setClass(mContext,MyCoachActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_coach_praise:
                intent.setClass(mContext,PraiseActivity.class);
                startActivity(intent);

                // Same read-marking as the review row, applied to the praise section.
                if (bean != null && bean.getLikeNotify() != null){
                    bean.getLikeNotify().setTotal("0");
                    TrainCacheData.saveNotifyOrderNumData(UserPrefHelperUtils.getInstance().getUserUid(),bean);
                }
                praise_image_red.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        // Runs after any click, including ids that fall to the default branch, passing an empty
        // string as its payload.
        App.getInstance().execCallBack(Config.NET_RES_PRAISE_REVIEW, "");
    }

    /**
     * No presenter is needed; data comes only from the local cache.
     */
    @Override
    protected void setPresenter() {

    }

    /**
     * This screen posts no messages of its own, so there is nothing to handle.
     */
    @Override
    protected void onHandle(Message msg) {

    }
}
