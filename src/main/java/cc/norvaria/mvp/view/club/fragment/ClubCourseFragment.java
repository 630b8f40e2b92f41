/*
 * Shows a club's course categories as stacked rows, each a title over a horizontal list of
 * courses. onViewCreated binds the views, attaches this view to the injected presenter, and asks
 * for courses of the default club from user preferences. toClubCourseView receives the result,
 * sorts categories into two lists by template type, and posts message 0 to mHandler. onHandle then
 * builds one row per type "2" category into linear_add. Tapping "more" opens the category's course
 * list, and tapping a course opens its details, with a shared-element transition on API 21 and
 * later.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.module.train.entity.ClubByTplItemBean;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.presenter.club.ClubDetailsPresenterImpl;
import cc.norvaria.mvp.view.club.adapter.ClubOpenAdapter;
import cc.norvaria.mvp.view.club.adapter.SpaceItemDecoration;
import cc.norvaria.mvp.view.club.view.ClubDetailsView;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity;
import cc.norvaria.mvp.view.train.activity.CourseTypeActivity;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ClubCourseFragment extends ClubBaseFragment implements ClubDetailsView, View.OnClickListener {
    @BindView(R.id.linear_add)
    LinearLayout linear_add;
    @Inject
    ClubDetailsPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private LayoutInflater mInflater;
    /**
     * Categories from type "2" templates that contain at least one course; showCourse builds its
     * rows from this list.
     */
    private ArrayList<ClubByTplItemBean> dataList2 = new ArrayList<>();
    private ArrayList<ClubByTplItemBean> dataList3 = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_club_exercise_course, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The presenter must be attached before initData sends the request, because results come
        // back through this view's methods.
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        // Fills presenter and trainService from mTrainComponent; onViewCreated needs both to be
        // set before it runs.
        mTrainComponent.inject(this);
    }

    private void initView() {
        mInflater = LayoutInflater.from(getActivity());
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The request sends only the default club id, read from user preferences, under the key
        // "clubId".
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        presenter.toClubCourseView(params, trainService);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setPresenter() {
        // Gives the injected presenter to the base class through its mPresenter field.
        mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 0:
                // Skips rendering when no view has been bound to linear_add.
                if (linear_add != null) {
                    showCourse();
                }
                break;
            default:
        }
    }

    /**
     * For each entry in dataList2, inflates a row without attaching it (linear_add still supplies
     * the layout params) and sets its title. It wires "more" and fills a horizontal RecyclerView
     * with that category's courses. Each row is appended after any children linear_add already
     * has.
     */
    private void showCourse() {

        if (dataList2.size() > 0) {
            for (int i = 0; i < dataList2.size(); i++) {
                // Both listeners read dataList2 at finalI when clicked, so they see what the list
                // holds at that moment, not when the row was built.
                final int finalI = i;
                View view = mInflater.inflate(R.layout.frag_club_open_course_item, linear_add, false);
                RecyclerView rv = (RecyclerView) view.
                        findViewById(R.id.my_recycler_view);
                TextView text_course_name = (TextView) view.findViewById(R.id.text_course_name);
                TextView text_course_more = (TextView) view.findViewById(R.id.text_course_more);

                text_course_name.setText(dataList2.get(i).getCategoryName());
                text_course_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 进入训练列表
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CourseTypeActivity.class);
                        intent.putExtra("categoryId", dataList2.get(finalI).getCategoryId());
                        intent.putExtra("categoryName", dataList2.get(finalI).getCategoryName());
                        startActivity(intent);
                    }
                });

                ClubOpenAdapter clubOpenAdapter = new ClubOpenAdapter(getActivity(), dataList2.get(i).getDataList());
                rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                // Item spacing comes from the padding_search_bar dimension, converted to pixels.
                int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.padding_search_bar);
                rv.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
                rv.setHasFixedSize(true);
                rv.setAdapter(clubOpenAdapter);
                clubOpenAdapter.setOnItemClickListener(new ClubOpenAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // 进入训练详情

                        ToCourseDetails(view, dataList2.get(finalI).getDataList().get(postion).getTemplateId());

                    }
                });

                linear_add.addView(view);
            }
        }


    }

    //进入训练详情
    private void ToCourseDetails(View view, String templateId) {
        Intent intent = new Intent();
        intent.setClass(getContext(), CourseDetailsActivity.class);
        intent.putExtra("templateId", templateId);
        // Scene transitions need API 21. The tapped view is paired with the transition name
        // "IMAGE" so the details screen can animate it. Older devices start the activity plainly.
        if (Build.VERSION.SDK_INT >= 21) {
            Pair<View, String> pair = new Pair<>(view, "IMAGE");
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair);
            ActivityCompat.startActivity(getActivity(), intent, activityOptions.toBundle());
        } else {
            startActivity(intent);
        }
    }


    @Override
    public void toClubRecommView(ArrayList<TemplateBean> Bean) {

    }

    @Override
    public void toClubCourseView(ArrayList<ClubByTplBean> allData) {

        // A null result leaves both lists and the screen unchanged and posts no message.
        if (allData != null) {
            // Clearing first makes each response replace the previous selection. For example, a
            // type "2" template with categories A (3 courses) and B (0 courses) plus a type "3"
            // template with C (2 courses) gives dataList2=[A] and dataList3=[C].
            dataList2.clear();
            dataList3.clear();
            for (int i = 0; i < allData.size(); i++) {


                // tplType is compared ignoring case. Templates of any type other than "2" or "3"
                // are skipped.
                if (allData.get(i).getTplType().equalsIgnoreCase("2")) {

                    for (int k = 0; k < allData.get(i).getDataList().size(); k++) {

                        if (allData.get(i).getDataList().get(k).getDataList().size() > 0) {
                            dataList2.add(allData.get(i).getDataList().get(k));
                        }
                    }

                } else if (allData.get(i).getTplType().equalsIgnoreCase("3")) {

                    for (int k = 0; k < allData.get(i).getDataList().size(); k++) {

                        if (allData.get(i).getDataList().get(k).getDataList().size() > 0) {
                            dataList3.add(allData.get(i).getDataList().get(k));
                        }
                    }
                }


            }
            // Rendering is not done here; message 0 reaches onHandle, which calls showCourse.
            mHandler.sendEmptyMessage(0);

        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(msg);

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }
}
