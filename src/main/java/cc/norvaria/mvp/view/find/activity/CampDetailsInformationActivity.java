/*
 * Shows a camp introduction screen. getContentView gives the layout, onCreate binds the views, and
 * initView sets the title, shows the back button and fills course_list as a vertical list. The
 * list holds four blank CourseDetailsTemplateItemBean objects, so the adapter renders four rows
 * from its item layout whatever their content. The other overrides are BaseActivity hooks that do
 * nothing here.
 */
package cc.norvaria.mvp.view.find.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.CourseDetailsTemplateItemBean;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.find.adapter.CampCourseAdapter;

import java.util.ArrayList;

public class CampDetailsInformationActivity extends BaseActivity {

    @BindView(R.id.course_list)
    RecyclerView course_list;
    private CampCourseAdapter campCourseAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_camp_information;
    }

    @Override
    public void initView() {
        setTitle("训练营简介");
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        initInformation();
    }

    private void initInformation() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        course_list.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not pass its scroll gestures to a
        // nested-scrolling parent.
        course_list.setNestedScrollingEnabled(false);
        campCourseAdapter = new CampCourseAdapter(this, R.layout.frag_camp_course);
        course_list.setAdapter(campCourseAdapter);
        course_list.setFocusable(false);
        ArrayList<CourseDetailsTemplateItemBean> list = new ArrayList<>();
        // Four blank beans give four rows; changing the loop bound changes the row count.
        for (int i = 0; i < 4; i++) {
            CourseDetailsTemplateItemBean courseDetailsTemplateItemBean = new CourseDetailsTemplateItemBean();
            list.add(courseDetailsTemplateItemBean);
        }
        campCourseAdapter.setDatas(list);
    }

    @Override
    public void onClickView(View v) {
    }

    @Override
    protected void setPresenter() {
    }

    @Override
    protected void onHandle(Message msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView, such as course_list, stay null until this call assigns
        // them.
        ButterKnife.bind(this);
    }
}
