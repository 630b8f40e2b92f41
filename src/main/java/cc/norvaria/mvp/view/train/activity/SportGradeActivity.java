/*
 * Shows the user's sport grade: avatar, name, level text and a list of level rows, plus a title
 * button that opens SportGradeShareActivity. initView reads the stored level string from
 * UserPrefHelperUtils and fills the header. initData then loads the rows built by
 * UIutils.getLevelData for that level into the inner adapter. Each row is styled by comparing its
 * level type with levelAdapter, the stored level plus one. The presenter is bound to this view,
 * but the data shown comes from preferences and UIutils.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.LevelDataBean;
import cc.norvaria.mvp.module.train.entity.SportGradeBean;
import cc.norvaria.mvp.presenter.train.SportGradePresenterImpl;
import cc.norvaria.mvp.view.train.view.SportGradeView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

public class SportGradeActivity extends TrainBaseActivity implements View.OnClickListener,SportGradeView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.image_header)
    CircleImageView image_header;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_grade)
    TextView text_grade;
    @Inject
    TrainService trainService;
    @Inject
    SportGradePresenterImpl presenter;
    /**
     * Parsed stored level; stays 0 when no level string is stored.
     */
    private int level = 0;
    /**
     * Set to level + 1 in initView. Rows with a lower type get the first style, an equal type the
     * second, and a higher type the third.
     */
    private int levelAdapter = 0;
    MyRecyclerAdapter myAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sport_grade;
    }

    @Override
    protected void initView() {
        setAllowFullScreenBaseView(titleView);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_train_share);
        presenter.onBindView(this);
        setTitle(getString(R.string.sport_grade_title));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        myAdapter = new MyRecyclerAdapter(this,R.layout.frag_item_sport_grade);
        mRecyclerView.setAdapter(myAdapter);
        // A null or empty preference falls back to level 0. Any other value must be a decimal
        // integer string, or Integer.valueOf throws NumberFormatException.
        if(UserPrefHelperUtils.getInstance().getSportLevel()!=null&&!UserPrefHelperUtils.getInstance().getSportLevel().equals(""))
            level = Integer.valueOf(UserPrefHelperUtils.getInstance().getSportLevel());
        else
            level=0;
        // Example: stored "2" gives level 2 and levelAdapter 3.
        levelAdapter = level+1;
        text_grade.setText(UIutils.getLevelText(String.valueOf(level)));
        text_name.setText(UserPrefHelperUtils.getInstance().getUserName());
        // Loads the stored head URL as a bitmap, center-cropped into the round image, and shows
        // the default head drawable until the load finishes.
        Glide.with(mContext)
                .load(UserPrefHelperUtils.getInstance().getUserHeadUrl())
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ic_default_small_user_head)
                .into(image_header);
        // Set directly on the right title button. It opens the share screen with an Intent that
        // carries only the target class.
        getTitleRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(mContext,SportGradeShareActivity.class);
                startActivity(intent);
            }
        });
        // Must come after myAdapter is created above, since initData hands the rows to it.
        initData();
    }

    @Override
    protected void onClickView(View v) {
        // Only the right title button's ID is handled; clicks on other views are ignored.
        switch (v.getId()) {
            case R.id.base_title_right_imageButton:
                Intent intent=new Intent();
                intent.setClass(mContext,SportGradeShareActivity.class);
                startActivity(intent);
                break;
        }
    }
    private void initData(){
        // Rows are derived from the parsed level, so level must be set before this runs.
        ArrayList<LevelDataBean> datas =  UIutils.getLevelData(level);
        myAdapter.setDatas(datas);
    }
    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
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
    public void onClick(View v) {

    }

    @Override
    public void toSportGradeView(SportGradeBean Bean) {

    }
    /**
     * An inner class, not a static one, so convert can read levelAdapter and call the activity's
     * getResources and getString.
     */
    class MyRecyclerAdapter extends BaseRecyclerAdapter<LevelDataBean>{

        public MyRecyclerAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, LevelDataBean item, int position) {
            TextView text_grade_type = holder.getView(R.id.text_grade_type);
            TextView text_kacl = holder.getView(R.id.text_kacl);
            ImageView image_style = holder.getView(R.id.image_style);
            // The number view is hidden on every row.
            holder.getView(R.id.text_num).setVisibility(View.GONE);
            image_style.setImageResource(item.getLevelImage());
            // A row with levelNum 0 always gets the Start label and the first style, whatever its
            // level type.
            if(item.getLevelNum()==0){
                holder.setText(R.id.text_kacl,"Start");
                text_kacl.setTextColor(getResources().getColor(R.color.bp_color_r2));
                text_grade_type.setTextColor(getResources().getColor(R.color.bp_color_r1));
                text_grade_type.setText(getString(R.string.sport_grade_ydc));
            }else{
                // With levelAdapter 3, type 2 takes this branch, type 3 the next one and type 5
                // the last. All three set the kcal text to analyze_kcal, the level number and
                // train_sport_kcal, so levelNum 500 puts 500 between the two strings.
                if(levelAdapter>item.getLevelType()){
                    text_kacl.setTextColor(getResources().getColor(R.color.bp_color_r2));
                    text_grade_type.setTextColor(getResources().getColor(R.color.bp_color_r1));
                    text_grade_type.setText(getString(R.string.sport_grade_ydc));
                    text_kacl.setText(getString(R.string.analyze_kcal)+item.getLevelNum()+getString(R.string.train_sport_kcal));
                }else if(levelAdapter == item.getLevelType()){
                    text_kacl.setTextColor(getResources().getColor(R.color.bp_color_r2));
                    text_grade_type.setTextColor(getResources().getColor(R.color.bp_color_r12));
                    text_grade_type.setText(getString(R.string.sport_grade_jxz));
                    text_kacl.setText(getString(R.string.analyze_kcal)+item.getLevelNum()+getString(R.string.train_sport_kcal));
                }else{
                    text_kacl.setTextColor(getResources().getColor(R.color.bp_color_r7));
                    text_grade_type.setTextColor(getResources().getColor(R.color.bp_color_r7));
                    text_grade_type.setText(getString(R.string.sport_grade_wdc));
                    text_kacl.setText(getString(R.string.analyze_kcal)+item.getLevelNum()+getString(R.string.train_sport_kcal));

                }
            }
        }
    }
}
