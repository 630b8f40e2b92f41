/*
 * Lists the reserved courses for one tab, chosen by the fragmentIndex argument, in a paged
 * recycler view, and lets the user confirm or cancel entries. Refresh and load-more gestures set
 * startIndex and isLoadingMore, and requestData sends them to the presenter. Results come back
 * through the ReserveView callbacks: reReserveCourseInfo replaces or extends courseInfos,
 * showErrorMsg undoes a failed page step, and cancelCourseSucceed reloads from the first page.
 * After each update, the tab's red dot on the host PersonalPlanMessageActivity is shown or hidden.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.me.entity.ReserveCourseInfo;
import cc.norvaria.mvp.module.train.listener.Action;
import cc.norvaria.mvp.presenter.me.ReservePresenterImpl;
import cc.norvaria.mvp.view.me.activity.PersonalPlanMessageActivity;
import cc.norvaria.mvp.view.me.adapter.ReserveCourseListAdapter;
import cc.norvaria.mvp.view.me.view.ReserveView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.CourseCalendarHelper;
import cc.norvaria.utils.DateUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.OrderDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.xRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * desc: 预约课程列表界面
 */
public class ReserveListFragment extends MeBaseFragment implements ReserveView {

    @Inject
    MeApi meApi;
    @Inject
    ReservePresenterImpl presenter;

    @BindView(R.id.my_recycler_view)
    xRecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private String fragmentName;
    private int fragmentIndex;
    private ReserveCourseListAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Rows gathered across pages; they are cleared only when a result for startIndex 0 arrives.
     */
    ArrayList<ReserveCourseInfo.CourseInfo> courseInfos = new ArrayList<>();

    private int startIndex = 0;//分页开始的item下标
    /**
     * True while a load-more request is pending, so a failure knows to undo the startIndex step.
     */
    private boolean isLoadingMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_reserve_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
        }
        initView();
        App.getInstance().regeditAction(mAction);
    }

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class and binds this fragment as the
        // presenter's view.
        mPresenter = presenter;
        presenter.onBindView(this);
    }

    protected void initView() {
        // Requires arguments that carry fragmentIndex and fragmentName; without a bundle this line
        // throws.
        Bundle bundle = getArguments();
        fragmentIndex = bundle.getInt("fragmentIndex");
        fragmentName = bundle.getString("fragmentName");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));
        adapter = new ReserveCourseListAdapter(getActivity(), courseInfos, fragmentIndex);
        recycler_view.setAdapter(adapter);
        // startRefresh goes back to the first page. startLoadMore advances by 10, the same page
        // size updateUI checks, so the offset goes 0, 10, 20.
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                isLoadingMore = false;
                requestData(fragmentIndex);
            }

            @Override
            public void startLoadMore() {
                startIndex = startIndex + 10;
                isLoadingMore = true;
                requestData(fragmentIndex);
            }
        });

        // Only tabs 0 and 1 get confirm and cancel handling; on other tabs the rows have no such
        // actions.
        if (fragmentIndex == 0 || fragmentIndex == 1) {
            adapter.setListener(new ReserveCourseListAdapter.OnReserveCourseClickListener() {
                @Override
                public void onCancel(int type, ReserveCourseInfo.CourseInfo courseInfo) {
                    showCancelDialog(courseInfo, type);
                }

                @Override
                public void onConfirm(int type, ReserveCourseInfo.CourseInfo courseInfo) {
                    //判断当前预约是否已经过期
                    String myTimerStr = CourseCalendarHelper.DayTimerMap.get(Integer.parseInt(courseInfo.timeIndex));
                    // The slot time comes from CourseCalendarHelper.DayTimerMap, keyed by
                    // timeIndex parsed as an int. It is appended to courseDate and parsed as
                    // "yyyy-MM-dd HH:mm"; a non-numeric timeIndex makes parseInt throw.
                    Date myCourseTime = DateUtils.strToDateLong(courseInfo.courseDate + " " + myTimerStr, "yyyy-MM-dd HH:mm");
                    if (myCourseTime.getTime() < System.currentTimeMillis()) {
                        ToastUtil.show("当前预约已过期！");
                        // For an expired entry, nothing is sent; the tab is reloaded instead.
                        requestData(fragmentIndex);
                        return;
                    }

                    // Only type 0 entries are confirmed. The request goes through cancelCourse
                    // with server type 1, so success lands in cancelCourseSucceed, just as a
                    // cancellation does.
                    if (type == 0) {
                        progressDialog.show();
                        Map<String, String> params = new HashMap<>();
                        params.put("courseId", courseInfo.courseId);
                        params.put("type", "" + 1);// 1代表确定
                        presenter.cancelCourse(params, meApi);
                    }
                }
            });
        }
        requestData(fragmentIndex);
        recycler_view.startRefreshing();
        App.getInstance().regeditAction(mAction);
    }

    /**
     * Sends the tab and offset to the presenter; for example, tab 1 after one load-more sends type
     * "1" and startIndex "10". Any type other than 0 or 1 sends nothing.
     */
    private void requestData(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + fragmentIndex);
        params.put("startIndex", "" + startIndex);
        if (type == 0) {
            presenter.getReserveData(params, type, meApi);
        } else if (type == 1) {
            presenter.getReserveData(params, type, meApi);
        }
    }


    /**
     * @param courseInfo
     * @param type       0: 取消排课 1: 取消预约
     */
    private void showCancelDialog(final ReserveCourseInfo.CourseInfo courseInfo, final int type) {
        // When the user confirms, type 0 maps to server type 3 and any other type maps to 2. The
        // dialog's cancel button triggers nothing here.
        final OrderDialog dialog = new OrderDialog(getActivity());
        if (type == 0) {
            dialog.setTitleTxt("取消排课");
            dialog.setContent("确定取消本次预约吗？");
        } else {
            dialog.setTitleTxt("取消预约");
            dialog.setContent("确定取消本次预约吗？");
        }
        dialog.setDialogClickListener(new OrderDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {
            }

            @Override
            public void onConfirmBtnClick() {
                progressDialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("courseId", courseInfo.courseId);
                if (type == 0) {
                    params.put("type", "" + 3);//取消排课
                } else {
                    params.put("type", "" + 2);//取消预约
                }
                presenter.cancelCourse(params, meApi);
            }
        });
        dialog.show();
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Undoes the load-more step so the next attempt asks for the same page: startIndex goes
        // from 20 to 30 on load-more and back to 20 on failure.
        if (isLoadingMore) {
            startIndex = startIndex - 10;
            isLoadingMore = false;
        }
        // The null check skips stopping the spinners when the recycler view is not bound.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Registered with App from onViewCreated and removed in onDestroy; callBack returns false for
     * every message.
     */
    private Action mAction = new Action() {
        @Override
        public boolean callBack(int what, Object obj) {
            return false;
        }
    };

    @Override
    public void reReserveCourseInfo(ReserveCourseInfo reserveCourseInfo) {
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        progressDialog.dismiss();
        isLoadingMore = false;
        if (reserveCourseInfo != null) {
            updateUI(reserveCourseInfo);
        }
    }

    private void updateUI(ReserveCourseInfo reserveCourseInfo) {
        // A first-page result replaces the rows; later pages are appended.
        if (startIndex == 0) {
            courseInfos.clear();
        }
        courseInfos.addAll(reserveCourseInfo.dataList);
        adapter.setData(courseInfos);
        if (courseInfos.size() > 0) {
            linear_null.setVisibility(View.GONE);
        } else {
            linear_null.setVisibility(View.VISIBLE);
        }
        // A page of 10 or more rows shows the load-more footer. A shorter page, including an empty
        // one, hides it.
        if (reserveCourseInfo.dataList.size() >= 10) {
            recycler_view.setShowFooterMore(true);
        } else {
            recycler_view.setShowFooterMore(false);
        }


        showRedNotification();
    }

    //通过取出的数据结果来显示和隐藏红点
    private void showRedNotification() {
        // Scans for the first row whose status equals "1", ignoring case, and turns this tab's dot
        // on; if there is none, it turns the dot off, so an empty list hides it. Tab 0 uses
        // showRedNotification_1 and every other tab uses showRedNotification_2. The host must be a
        // PersonalPlanMessageActivity.
        boolean isShowRed = false;
        for (int i = 0; i < courseInfos.size(); i++) {
            if (courseInfos.get(i).status.equalsIgnoreCase("1")) {//在取出的数据中，显示红点
                isShowRed = true;
                PersonalPlanMessageActivity myActivity = (PersonalPlanMessageActivity) getActivity();
                if (fragmentIndex == 0) {
                    myActivity.showRedNotification_1(true);
                } else {
                    myActivity.showRedNotification_2(true);
                }
                break;
            }
        }

        if (!isShowRed) {//在取出的数据中，隐藏红点
            PersonalPlanMessageActivity myActivity = (PersonalPlanMessageActivity) getActivity();
            if (fragmentIndex == 0) {
                myActivity.showRedNotification_1(false);
            } else {
                myActivity.showRedNotification_2(false);
            }
        }
    }

    @Override
    public void cancelCourseSucceed() {
        // After a confirm or cancel, reloads from the first page, then runs the App callbacks for
        // Config.JPUSH_COACH_ORDER and Config.DATA_BACK_TRAIN_LIST.
        progressDialog.dismiss();
        startIndex = 0;
        isLoadingMore = false;
        requestData(fragmentIndex);
        App.getInstance().execCallBack(Config.JPUSH_COACH_ORDER, null);
        App.getInstance().execCallBack(Config.DATA_BACK_TRAIN_LIST, null);
    }

    @Override
    public void onDestroy() {
        // Removes mAction so App no longer calls it once the fragment is gone.
        App.getInstance().removeAction(mAction);
        super.onDestroy();
    }
}
