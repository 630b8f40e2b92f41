/*
 * Shows one list of coaches whose content depends on the type and club id given to newInstance:
 * the user's coaches, recommendations, a club's coaches, reserve coaches or keyword search
 * results. Requests go through the injected presenter, and its callbacks fill two lists, pending
 * applications in newCoaches and regular entries in oldCoaches, which are merged into allCoaches
 * with new ones first before the adapter is notified. Agree, ignore and add buttons in rows send
 * requests whose replies update those lists, and an app-wide action registered while the view
 * exists reloads data on push and contact events.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.mvp.module.train.listener.Action;
import cc.norvaria.mvp.presenter.train.MyCoachPresenterImpl;
import cc.norvaria.mvp.view.me.adapter.CoachListAdapter;
import cc.norvaria.mvp.view.me.adapter.CoachListOnClickListener;
import cc.norvaria.mvp.view.train.view.MyCoachView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.recycleeviewptf.PullToRefreshRecyclerView;
import cc.norvaria.utils.recycleeviewptf.callback.PullToRefreshListener;
import cc.norvaria.widget.dialog.ShowNoticeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CoachListFragment extends MeBaseFragment implements MyCoachView, PullToRefreshListener {
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_CLUB_ID = "clubId";
    /**
     * 数据
     */
    private ArrayList<MyCoachBean> allCoaches = new ArrayList<>();
    /**
     * Regular entries from coach replies; for Search and Club types it gathers pages, for the
     * other types each reply replaces it.
     */
    private ArrayList<MyCoachBean> oldCoaches = new ArrayList<>();
    /**
     * Pending coach applications; only a non-empty new-coach reply replaces it, while accept and
     * ignore replies remove single entries.
     */
    private ArrayList<MyCoachBean> newCoaches = new ArrayList<>();
    /**
     * 类型
     */
    private int coachType = CoachListAdapter.CoachListType_My;

    /**
     * Row offset of the next page request; 0 means a fresh first page, and each load-more step
     * adds LOAD_COUNT, e.g. 0, then 30, then 60.
     */
    private int startIndex = 0;
    /**
     * Page size sent as rows; a reply with at least this many entries turns load more on.
     */
    private int LOAD_COUNT = 30;
    private String searchKeyWords = "";
    private String clubId = "";

    /**
     * Set on each ignore click. The ignore response acts on whichever bean was ignored last.
     */
    private MyCoachBean selectBean;
    /**
     * Set on each agree click. The agree response acts on whichever bean was agreed last.
     */
    private MyCoachBean agreeBean;


    @BindView(R.id.recycle_view)
    PullToRefreshRecyclerView recyclerView;
    /**
     * 适配器
     */
    private CoachListAdapter coachListAdapter;
    /**
     * Api
     */
    @Inject
    MeApi meApi;
    @Inject
    MyCoachPresenterImpl presenter;

    /**
     * Stores type and clubId in the arguments bundle, which onViewCreated reads back before
     * building the list.
     */
    public static CoachListFragment newInstance(int type, String clubId) {
        CoachListFragment fragment = new CoachListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_CLUB_ID, clubId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resetting startIndex to 0 makes toCoachList clear earlier results when coachType is Search;
     * the keyword is kept so later pages repeat it.
     */
    public void startSearchByKeyWords(String keyWords) {
        startIndex = 0;
        searchKeyWords = keyWords;
        getSearchData();
    }

    @Override
    protected void setPresenter() {
        // Registers this fragment as the presenter's view; presenter is set only by injection, so
        // initInject must have run before this.
        mPresenter = presenter;
        presenter.onBindView(this);
    }

    @Override
    protected void initInject() {
        // Fills meApi and presenter through the fragment's component.
        meComponent.inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coach_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initListView, which uses recyclerView.
        ButterKnife.bind(this, view);
        // coachType and clubId are read before initListView and initData because the adapter's
        // list type and every request depend on them; without arguments the defaults, my coaches
        // and an empty club id, are used.
        if (getArguments() != null) {
            coachType = getArguments().getInt(KEY_TYPE);
            clubId = getArguments().getString(KEY_CLUB_ID);
        }
        initListView();
        initData();
        // Registered here and removed in onDestroy, so push and contact events trigger reloads
        // while the fragment lives.
        App.getInstance().regeditAction(mAction);
    }

    @Override
    public void onDestroy() {
        App.getInstance().removeAction(mAction);
        super.onDestroy();
    }

    private void initListView() {
        View emptyView = View.inflate(activityContext, R.layout.recycler_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setEmptyView(emptyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activityContext, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is given allCoaches; this fragment clears and refills that same list object
        // instead of reassigning it, then calls toNotifyAdapter.
        coachListAdapter = new CoachListAdapter(getActivity(), allCoaches);
        coachListAdapter.setButtonClickListener(new CoachListOnClickListener() {
            @Override
            public void handleAgreeClick(MyCoachBean bean) {
                adapterAgreeClick(bean);
            }

            @Override
            public void handleIgnoreClick(MyCoachBean bean) {
                adapterIgnoreClick(bean);
            }

            @Override
            public void handleAddClick(MyCoachBean bean) {
                adapterAddClick(bean);
            }
        });
        coachListAdapter.setListType(coachType);
        recyclerView.setAdapter(coachListAdapter);
        // Load more stays off until toCoachList receives a full page; pull refresh stays off,
        // which is why onRefresh can stay empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.displayLastRefreshTime(false);
        recyclerView.setPullToRefreshListener(this);
    }


    private void initData() {
        // Some types send two requests; toCoachList and toNewCoachList each rebuild allCoaches
        // from both lists, so either reply can arrive first. Search and unlisted types load
        // nothing here and wait for startSearchByKeyWords.
        switch (coachType) {
            case CoachListAdapter.CoachListType_My:
                getMyCoachData();
                getMyNewCoachData();//新教练
                break;
            case CoachListAdapter.CoachListType_Recommend:
                getRecommendData();
                break;
            case CoachListAdapter.CoachListType_Club:
                getClubCoachData();//全部教练
                getClubNewCoachData();//新教练
                break;
            case CoachListAdapter.CoachListType_Club_Reserve:
                getClubNewCoachData();
                getClubReserveCoachData();//其他教练
                break;
            case CoachListAdapter.CoachListType_Club_My_Select:
                getMyCoachData();//我的教练
                break;
            default:
                break;
        }
    }

    /*****************************************************************************************************
     * 获取全部数据(网络请求)
     */

    /**
     * 获取我的教练
     */
    private void getMyCoachData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("data", "");
        presenter.getCoach("coach?do=myCoach", params, meApi);
    }

    /**
     * 获取新教练（我的教练、新教练、其他教练）
     */
    private void getMyNewCoachData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("data", "");
        presenter.getNewCoach("coach?do=newCoach", params, meApi);
    }

    /**
     * 获取(俱乐部)全部教练
     */
    private void getClubCoachData() {
        // Paged like search: startIndex and LOAD_COUNT choose the window of rows.
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", clubId);
        params.put("startIndex", String.valueOf(startIndex));
        params.put("rows", String.valueOf(LOAD_COUNT));

        presenter.getCoach("club?do=coach", params, meApi);
    }

    /**
     * 获取新教练（我的俱乐部、新教练、其他俱乐部）
     */
    private void getClubNewCoachData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", clubId);
        presenter.getNewCoach("club?do=newCoach", params, meApi);
    }

    /**
     * 获取俱乐部预约教练（我的俱乐部、新教练、其他俱乐部）
     */
    private void getClubReserveCoachData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", clubId);
        presenter.getCoach("club?do=myCoach", params, meApi);
    }

    /**
     * 获取推荐数据
     */
    private void getRecommendData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("data", "");
        presenter.getCoach("coach?do=recommend", params, meApi);
    }


    /**
     * 搜索教练
     **/
    private void getSearchData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", searchKeyWords);
        params.put("startIndex", String.valueOf(startIndex));
        params.put("rows", String.valueOf(LOAD_COUNT));
        presenter.getCoach("coach?do=search", params, meApi);
    }


    /*****************************************************************************************************
     * 列表点击事件
     */
    private void loadMoreData() {
        // Only search and club lists page; other types ignore this, and toCoachList turns load
        // more on only for these two types.
        if (coachType == CoachListAdapter.CoachListType_Search) {
            getSearchData();
        } else if (coachType == CoachListAdapter.CoachListType_Club) {
            getClubCoachData();
        }
    }

    private void adapterAgreeClick(final MyCoachBean bean) {
        agreeBean = bean;
        final String applyId = bean.applyId;
        // Same-club applications are accepted at once; otherwise a notice dialog is shown,
        // confirming still sends the acceptance, and cancel does nothing.
        if ("1".equals(bean.inSameClub)) {
            agreeFriend(applyId);
        } else {
            ShowNoticeDialog dialog = new ShowNoticeDialog(getActivity());
            dialog.setContent("加入教练所在俱乐部后\n方可添加教练");
            dialog.setDialogClickListener(new ShowNoticeDialog.OnInputDialogClickListener() {
                @Override
                public void onCancelBtnClick() {

                }
                @Override
                public void onConfirmBtnClick() {
                    agreeFriend(applyId);
                }
            });
            dialog.show();
        }
    }

    private void adapterIgnoreClick(MyCoachBean bean) {
        selectBean = bean;
        HashMap<String, String> params = new HashMap<>();
        // applyState is 2 for ignore here and 1 in agreeFriend.
        params.put("applyId", selectBean.applyId);
        params.put("applyState", "2");
        presenter.cancelNewCoach(params, meApi);
    }

    private void adapterAddClick(final MyCoachBean coachBean) {
        final String coachId = coachBean.coachId;
        // Same same-club rule as adapterAgreeClick, but confirming sends an add request by coachId
        // rather than an acceptance by applyId.
        if ("1".equals(coachBean.inSameClub)) {
            addCoachFriend(coachId);
        } else {
            ShowNoticeDialog dialog = new ShowNoticeDialog(getActivity());
            dialog.setContent("加入教练所在俱乐部后\n方可添加教练");
            dialog.setDialogClickListener(new ShowNoticeDialog.OnInputDialogClickListener() {
                @Override
                public void onCancelBtnClick() {

                }

                @Override
                public void onConfirmBtnClick() {
                    addCoachFriend(coachId);
                }
            });
            dialog.show();
        }
    }

    /**
     * 同意教练申请
     */
    private void agreeFriend(String applyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyId", applyId);
        params.put("applyState", "1");
        presenter.agreeCoach(params, meApi);
    }

    /**
     * 添加教练好友
     */
    private void addCoachFriend(String coachId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("coachId", coachId);
        params.put("reason", "1");
        presenter.addNewCoach(params, meApi);
    }

    /*****************************************************************************************************
     * 网络请求　回调
     */
    @Override
    public void toCoachList(List<MyCoachBean> beans) {
        // Search and Club replies are pages: the first page (startIndex 0) replaces oldCoaches and
        // later pages append. E.g. a first reply of 30 rows turns load more on, and a second of 12
        // grows the list to 42 rows and turns it off.
        if (coachType == CoachListAdapter.CoachListType_Search || coachType == CoachListAdapter.CoachListType_Club) {
            if (startIndex == 0) {
                oldCoaches.clear();
            }
            if (beans.size() >= LOAD_COUNT) {
                recyclerView.setLoadingMoreEnabled(true);
            } else {
                recyclerView.setLoadingMoreEnabled(false);
            }
            recyclerView.setLoadMoreComplete();
            oldCoaches.addAll(beans);
        } else {
            // Other types get one unpaged reply that replaces oldCoaches.
            oldCoaches.clear();
            oldCoaches.addAll(beans);
        }
        // New applications go above regular entries, e.g. new [N] and old [A, B] show as [N, A,
        // B].
        allCoaches.clear();
        if (!oldCoaches.isEmpty()) {
            allCoaches.addAll(oldCoaches);
        }
        if (!newCoaches.isEmpty()) {
            allCoaches.addAll(0, newCoaches);
        }
        toNotifyAdapter();
    }

    @Override
    public void toNewCoachList(List<MyCoachBean> beans) {
        // A null or empty reply keeps the previous newCoaches and display; the count notification
        // still goes out based on what is kept.
        if (beans != null && !beans.isEmpty()) {
            newCoaches.clear();
            newCoaches.addAll(beans);

            allCoaches.clear();
            allCoaches.addAll(oldCoaches);
            allCoaches.addAll(0, newCoaches);
            toNotifyAdapter();
        }
        handleNewCoachNotify();
    }

    @Override
    public void toAddSucceed(ResponseBody value) {
        try {
            // value.string() reads the body; a read or JSON parse error lands in the catch and
            // shows the generic failure text.
            JSONObject jsonObj = new JSONObject(value.string());
            // optInt gives 0 when status is missing, so such replies count as failures and show
            // msg, or an empty string when msg is missing too.
            int status = jsonObj.optInt("status");
            if (status == 200) {
                ToastUtil.show(getResources().getString(R.string.add_coach_succeed));
            } else {
                String msg = jsonObj.optString("msg");
                showErrorMsg(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(getResources().getString(R.string.add_coach_fail));
        }
    }

    @Override
    public void toAgreeCoach(ResponseBody value) {
        try {
            JSONObject jsonObj = new JSONObject(value.string());
            int status = jsonObj.optInt("status");
            if (status == 200) {
                // An accepted application moves from newCoaches to the head of oldCoaches, with
                // its applyId cleared. allCoaches is then rebuilt from both lists.
                newCoaches.remove(agreeBean);
                agreeBean.applyId = null;
                oldCoaches.add(0, agreeBean);
                allCoaches.clear();
                allCoaches.addAll(oldCoaches);
                allCoaches.addAll(0, newCoaches);
                toNotifyAdapter();
                ToastUtil.show(getResources().getString(R.string.agree_coach_succeed));
                handleNewCoachNotify();
            } else {
                String msg = jsonObj.optString("msg");
                showErrorMsg(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(getResources().getString(R.string.add_coach_fail));
        }
    }

    @Override
    public void toCancelSucceed(ResponseBody value) {
        try {
            JSONObject jsonObj = new JSONObject(value.string());
            int status = jsonObj.optInt("status");
            if (status == 200) {
                // The ignored bean is removed from newCoaches and allCoaches directly instead of
                // rebuilding the merged list; oldCoaches is left as is.
                newCoaches.remove(selectBean);
                allCoaches.remove(selectBean);
                toNotifyAdapter();
                // The success text goes through showErrorMsg, which only shows a toast.
                showErrorMsg(getResources().getString(R.string.ignore_coach_succeed));
                handleNewCoachNotify();
            } else {
                String msg = jsonObj.optString("msg");
                showErrorMsg(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(getResources().getString(R.string.ignore_coach_fail));
        }
    }

    /*****************************************************************************************************
     * 列表　加载更多
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Moves the window one page on, e.g. from 30 to 60, before requesting it.
        startIndex += LOAD_COUNT;
        loadMoreData();
    }

    private void handleNewCoachNotify() {
        // Broadcasts NET_RES_NEW_COACH through App with true while any pending application remains
        // and false once none do; it runs after each new-coach reply, accept and ignore.
        if(newCoaches.size()==0){
            App.getInstance().execCallBack(Config.NET_RES_NEW_COACH,false);
        }else {
            App.getInstance().execCallBack(Config.NET_RES_NEW_COACH,true);
        }
    }

    /*****************************************************************************************************
     * 回调
     */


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
        // Same paging step as onLoadMore.
        startIndex += LOAD_COUNT;
        loadMoreData();
    }

    private void toNotifyAdapter() {
        // Passes the coachId of the first new and the first regular entry to the adapter, with an
        // empty string for an empty list.
        String newId = "";
        String oldId = "";
        if (!oldCoaches.isEmpty()) {
            oldId = oldCoaches.get(0).coachId;
        }
        if (!newCoaches.isEmpty()) {
            newId = newCoaches.get(0).coachId;
        }
        coachListAdapter.notifyData(newId, oldId);
    }

    /*****************************************************************************************************
     * 回调　接口
     */
    private Action mAction = new Action() {
        @Override
        public boolean callBack(int eventType, Object object) {
            // A true payload reloads only pending applications, and only for My and Club types; a
            // false or null payload does nothing.
            if (eventType == Config.JPUSH_NEW_COACH) {//新教练
                if (object != null) {
                    boolean isNewCoach = (boolean) object;
                    if (isNewCoach) {
                        if (coachType == CoachListAdapter.CoachListType_My) {
                            getMyNewCoachData();
                        } else if (coachType == CoachListAdapter.CoachListType_Club) {
                            getClubNewCoachData();
                        }
                    }
                }
            } else if (eventType == Config.ACTION_CONTACT_DELETED) {//刷新列表
                // Event types 24 and 30 drop the regular entries and reload. newCoaches is
                // kept and startIndex restarts at 0. Event 24 needs a non-null payload, while 30
                // reloads unconditionally.
                if (object != null) {
                    startIndex = 0;
                    oldCoaches.clear();
                    allCoaches.clear();
                    toNotifyAdapter();
                    initData();
                }
            } else if(eventType==Config.JPUSH_FRIEND_AGREE){//清除内存数据
                startIndex = 0;
                oldCoaches.clear();
                allCoaches.clear();
                toNotifyAdapter();
                initData();
            }

            return false;
        }
    };

}
