/*
 * Binds coach entries into one row layout, and the list mode set through setListType decides which
 * action views each row shows: accept and ignore buttons for a pending request, a reserve-course
 * button, an add button, or none. Tapping a row opens the coach detail page. In selection mode it
 * instead hands the chosen coach back to the calling activity as a result and closes that
 * activity. Accept, ignore and add taps go to the CoachListOnClickListener given to
 * setButtonClickListener. notifyData stores the first pending and first accepted coach ids, which
 * checkCoachType uses to put a section heading on those rows, and then redraws every row.
 */
package cc.norvaria.mvp.view.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.mvp.view.me.activity.CoachInfoActivity;
import cc.norvaria.mvp.view.me.activity.CoachReserveActivity;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 私教列表Adapter
 */
public class CoachListAdapter extends BaseRecyclerAdapter<MyCoachBean> {
    /**
     * List modes held in coachType and compared in convert. Mode 5 reuses the rendering of mode 1,
     * and mode 6 also changes what a row tap does.
     */
    public static final int CoachListType_My = 1;//我的私教
    public static final int CoachListType_Recommend = 2;//推荐私教
    public static final int CoachListType_Search = 3;//搜索私教结果
    public static final int CoachListType_Club = 4;//俱乐部私教结果
    public static final int CoachListType_Club_Reserve = 5;//俱乐部私教预约
    public static final int CoachListType_Club_My_Select = 6;//俱乐部选择私教
    /**
     * Stays null until setButtonClickListener is called. While it is null, accept and ignore taps
     * do nothing.
     */
    private CoachListOnClickListener listener;
    /**
     * Rows render in "my coaches" mode until setListType picks another mode.
     */
    private int coachType = CoachListType_My;
    /**
     * Kept as an Activity, not just a Context, because selection mode needs setResult and finish
     * on it.
     */
    private Activity activity;
    /**
     * Ids compared with bean.coachId in checkCoachType. An empty string means no row gets the
     * heading for that group.
     */
    private String newCoachFirstId = "";
    private String oldCoachFirstId = "";

    public CoachListAdapter(Activity mContent, List<MyCoachBean> data) {
        super(mContent, R.layout.item_my_coach_list, data);
        this.activity = mContent;
    }

    /**
     * 设置 按钮listener
     *
     * @param listener
     */
    public void setButtonClickListener(CoachListOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置recyclerview 显示类型
     *
     * @param type
     */
    public void setListType(int type) {
        coachType = type;
    }

    /**
     * Rows are reused for different beans, so the mode helpers set the visibility of each action
     * view explicitly. Otherwise a row could keep buttons left over from the bean it showed
     * before.
     */
    @Override
    public void convert(BaseRecyclerHolder viewHolder, final MyCoachBean bean, int position) {
        //头像
        CircleImageView circleImageView = (CircleImageView) viewHolder.getView(R.id.img_user_head);
        // The placeholder shows until the avatar loads, or stays if it cannot be loaded.
        // dontAnimate turns off the transition into the loaded image.
        Glide.with(mContext)
                .load(bean.avatarUrl)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.ic_default_small_user_head)
                .into(circleImageView);
        //名字
        viewHolder.setText(R.id.text_name, bean.nickname);
        //所在俱乐部
        viewHolder.setText(R.id.text_phone, bean.clubName);

        //点击事件
        viewHolder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode the bean goes back under the "data" extra with RESULT_OK, so
                // the caller reads it in onActivityResult. The page closes, so the coach detail
                // page is never opened in this mode.
                if (coachType == CoachListType_Club_My_Select) {
                    Intent intent = new Intent();
                    intent.putExtra("data", bean);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    showCoachHomePage(bean);
                }
            }
        });


        //判断coach 列表类型  如显示操作按钮 或者显示是否是新的东西
        if (coachType == CoachListType_My) {
            setCoachMy(viewHolder, bean, position);
        } else if (coachType == CoachListType_Recommend) {
            setCoachRecommend(viewHolder, bean, position);
        } else if (coachType == CoachListType_Search) {
            setCoachSearch(viewHolder, bean, position);
        } else if (coachType == CoachListType_Club) {
            setCoachClub(viewHolder, bean, position);
        } else if (coachType == CoachListType_Club_Reserve) {
            // Reserve mode shows exactly the same buttons and headings as "my coaches" mode.
            setCoachMy(viewHolder, bean, position);
        } else if (coachType == CoachListType_Club_My_Select) {
            setCoachMySelect(viewHolder, bean, position);
        }
    }

    /**
     * 主页
     *
     * @param bean
     */
    private void showCoachHomePage(MyCoachBean bean) {
        CoachInfoActivity.startCoachInfoActivity(mContext, bean);
    }


    /**
     * 预约
     *
     * @param bean
     */
    private void showCoachReserveActivity(MyCoachBean bean) {
        CoachReserveActivity.startCoachReserveActivity(mContext, bean);
    }

    /**
     * 私教
     *
     * @param viewHolder
     * @param bean       ##############我的
     */
    private void setCoachMy(BaseRecyclerHolder viewHolder, final MyCoachBean bean, int position) {
        // A non-empty applyId marks a pending request. Reserve is hidden, accept and ignore are
        // shown, and the heading check uses the pending-coach id.
        if (!TextUtils.isEmpty(bean.applyId)) {
            viewHolder.getView(R.id.tv_reserve_course).setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_agree_coach).setVisibility(View.VISIBLE);
            checkCoachType(true, bean, viewHolder);
            viewHolder.getView(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.handleAgreeClick(bean);
                    }
                }
            });
            viewHolder.getView(R.id.tv_ignore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.handleIgnoreClick(bean);
                    }
                }
            });
        } else {
            // No applyId means an accepted coach. Accept and ignore are hidden, and the reserve
            // button opens the reservation page for this coach.
            checkCoachType(false, bean, viewHolder);
            viewHolder.getView(R.id.ll_agree_coach).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_reserve_course).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_reserve_course).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCoachReserveActivity(bean);
                }
            });
        }
    }

    /**
     * Hides every action view and the heading, so tapping the row to choose the coach is the only
     * action left.
     */
    private void setCoachMySelect(BaseRecyclerHolder viewHolder, MyCoachBean bean, int position) {
        viewHolder.getView(R.id.ll_agree_coach).setVisibility(View.GONE);
        viewHolder.getView(R.id.tv_reserve_course).setVisibility(View.GONE);
        viewHolder.getView(R.id.tv_new_coach_tx).setVisibility(View.GONE);
    }

    /**
     * 推荐私教
     *
     * @param viewHolder
     * @param bean       ###################推荐
     */
    private void setCoachRecommend(BaseRecyclerHolder viewHolder, MyCoachBean bean, int position) {
        // Recommend mode shows the add button for every coach, with no check of isCoach or
        // coachStatus.
        viewHolder.getView(R.id.ll_search_coach).setVisibility(View.VISIBLE);
        TextView addText = (TextView) viewHolder.getView(R.id.tv_search_add);
        addText.setVisibility(View.VISIBLE);
        canAddCoachStatus(viewHolder, bean, addText);
    }

    /**
     * 搜索私教
     *
     * @param viewHolder
     * @param bean       #####################搜索
     * @param position
     */
    private void setCoachSearch(BaseRecyclerHolder viewHolder, MyCoachBean bean, int position) {
        viewHolder.getView(R.id.ll_search_coach).setVisibility(View.VISIBLE);
        // When isCoach is "1", an "already added" label replaces the add button. Its empty
        // listener makes the label clickable, so a tap on it stops there and does not open the
        // coach page.
        if ("1".equals(bean.isCoach)) {
            viewHolder.getView(R.id.tv_search_add).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_search_has_add).setVisibility(View.VISIBLE);
            viewHolder.setOnClickListener(R.id.tv_search_has_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            viewHolder.getView(R.id.tv_search_has_add).setVisibility(View.GONE);
            TextView addText = (TextView) viewHolder.getView(R.id.tv_search_add);
            addText.setVisibility(View.VISIBLE);
            canAddCoachStatus(viewHolder, bean, addText);
        }
    }

    /**
     * 俱乐部私教
     *
     * @param viewHolder
     * @param bean       ##########俱乐部
     * @param position
     */
    private void setCoachClub(BaseRecyclerHolder viewHolder, final MyCoachBean bean, int position) {
        // Club mode has three cases. A pending applyId gets accept and ignore buttons. coachStatus
        // "1" gets a reserve button. Any other status gets the add button.
        if (!TextUtils.isEmpty(bean.applyId)) {
            //教练同意
            viewHolder.getView(R.id.tv_reserve_course).setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_agree_coach).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.ll_search_coach).setVisibility(View.GONE);
            checkCoachType(true, bean, viewHolder);
            viewHolder.setOnClickListener(R.id.tv_agree, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.handleAgreeClick(bean);
                    }
                }
            });
            viewHolder.setOnClickListener(R.id.tv_ignore, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.handleIgnoreClick(bean);
                    }
                }
            });
        } else {
            checkCoachType(false, bean, viewHolder);
            //教练非同意 双方关系（是否添加和已经提交待确认
            viewHolder.getView(R.id.ll_agree_coach).setVisibility(View.GONE);
            // Example: applyId "" and coachStatus "1" hides the search area and shows reserve. Any
            // other coachStatus, for instance "0" or null, shows the add button instead.
            if ("1".equals(bean.coachStatus)) {
                //已添加
                viewHolder.getView(R.id.ll_search_coach).setVisibility(View.GONE);
                viewHolder.getView(R.id.tv_reserve_course).setVisibility(View.VISIBLE);
                viewHolder.setOnClickListener(R.id.tv_reserve_course, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCoachReserveActivity(bean);
                    }
                });
            } else {
                //待确认或者 未曾申请
                viewHolder.getView(R.id.ll_search_coach).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.tv_reserve_course).setVisibility(View.GONE);
                TextView addText = (TextView) viewHolder.getView(R.id.tv_search_add);
                addText.setVisibility(View.VISIBLE);
                canAddCoachStatus(viewHolder, bean, addText);
            }
        }
    }


    /**
     * 是否可以status
     *
     * @param viewHolder
     * @param bean
     * @param addText
     */
    private void canAddCoachStatus(BaseRecyclerHolder viewHolder, final MyCoachBean bean, TextView addText) {
        // Style, text, colour and click handler are all set again on each bind, because the same
        // TextView may have been set up for another row. A tap passes this row's bean to
        // handleAddClick.
        addText.setVisibility(View.VISIBLE);
        addText.setBackgroundResource(R.drawable.bp_text_bg_appcolor_stoke_2dp_slt);
        addText.setText(R.string.my_add_coach);
        addText.setTextColor(mContext.getResources().getColor(R.color.bp_color_r1));
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.handleAddClick(bean);
            }
        });
    }

    /**
     * 确认 是否是 最新教练或者最老教练
     *
     * @param isNew
     * @param bean
     * @param viewHolder
     */
    private void checkCoachType(boolean isNew, MyCoachBean bean, BaseRecyclerHolder viewHolder) {
        // Only the one row whose coachId equals the stored id shows the heading, and all other
        // rows hide it. Example: with newCoachFirstId "A", the pending row with coachId "A" shows
        // request_add_me. For accepted rows the text is my_coach in mode 1 and request_all_coach
        // in modes 4 and 5.
        if (isNew) {
            if (!TextUtils.isEmpty(newCoachFirstId) && newCoachFirstId.equals(bean.coachId)) {
                viewHolder.getView(R.id.tv_new_coach_tx).setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.tv_new_coach_tx, mContext.getResources().getString(R.string.request_add_me));
            } else {
                viewHolder.getView(R.id.tv_new_coach_tx).setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(oldCoachFirstId) && oldCoachFirstId.equals(bean.coachId)) {
                viewHolder.getView(R.id.tv_new_coach_tx).setVisibility(View.VISIBLE);
                if (coachType == CoachListType_My) {
                    viewHolder.setText(R.id.tv_new_coach_tx, mContext.getResources().getString(R.string.my_coach));
                } else {
                    viewHolder.setText(R.id.tv_new_coach_tx, mContext.getResources().getString(R.string.request_all_coach));
                }
            } else {
                viewHolder.getView(R.id.tv_new_coach_tx).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置教练列表 是否新教练
     *
     * @param newCoachFirstId 新教练
     * @param oldCoachFirstId
     */
    public void notifyData(String newCoachFirstId, String oldCoachFirstId) {
        // Pass empty strings to remove both headings. notifyDataSetChanged rebinds every row, so
        // checkCoachType runs again against the new ids.
        this.newCoachFirstId = newCoachFirstId;
        this.oldCoachFirstId = oldCoachFirstId;
        notifyDataSetChanged();
    }

}
