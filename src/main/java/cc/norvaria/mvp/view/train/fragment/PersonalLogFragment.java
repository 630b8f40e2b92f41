/*
 * Shows the training log for one personal session: a list of log rows, the coach name and comment,
 * and for type "7" a strip with a video cover and up to three photos. onViewCreated binds the
 * views, attaches this fragment to the injected presenter and runs initView. initView reads the
 * arguments, copies comment and coach name from any PersonalReportFragment in the activity's
 * fragment manager, and picks the free-style path for type "7" or the order-style path otherwise.
 * The LogView callbacks toLogFreeView and toLogOrderView refill the shared lists and post a
 * message whose what code selects the refresh done in onHandle. Order-style rows are also
 * forwarded to PersonalReportFragment.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.mvp.module.train.entity.RecordsBean;
import cc.norvaria.mvp.module.train.entity.VideoRecordBean;
import cc.norvaria.mvp.presenter.train.LogPersonalPresenterImpl;
import cc.norvaria.mvp.view.train.activity.PlayImageActivity;
import cc.norvaria.mvp.view.train.adapter.LogReportAdapter;
import cc.norvaria.mvp.view.train.view.LogView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.txplayer.SuperPlayerActivity;
import cc.norvaria.utils.ToastUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class PersonalLogFragment extends TrainBaseFragment implements View.OnClickListener, LogView {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.text_coach)
    TextView text_coach;
    @BindView(R.id.et_comment)
    TextView et_comment;
    @BindView(R.id.text_name)
    TextView text_name;

    @BindView(R.id.linear_video_image)
    LinearLayout linear_video_image;
    @BindView(R.id.image_video_bg)
    ImageView image_video_bg;
    @BindView(R.id.image_video_bg_play)
    ImageView image_video_bg_play;
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_2)
    ImageView image_2;
    @BindView(R.id.image_3)
    ImageView image_3;
    @BindView(R.id.text_online)
    TextView text_online;


    private LogReportAdapter logAdapter;//订单制交课的适配器
    private LogTypeAdapter logTypeAdapter;//自由制交课的适配器
    /**
     * Image addresses for the free-style log, which are passed to Glide. toLogFreeView replaces
     * the contents in place, and showFreeLogView and the three photo click listeners read them;
     * the list object itself is never reassigned.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private String trainId;
    /**
     * Starts as an all-empty placeholder in initType_7 and is replaced by the video from
     * toLogFreeView; showFreeLogView dereferences it directly, so it has to be set before message
     * 2 is handled.
     */
    private VideoRecordBean videoRecordBean;


    private final ArrayList<LogOrderBean> recordList = new ArrayList<>();//订单制课堂日志表格数据源
    private final ArrayList<RecordsBean> recordListType = new ArrayList<>();//自由制课堂日志列表数据源
    private String templateName = "";
    private String coachName = "";
    /**
     * Public; initView copies it from the field of the same name on PersonalReportFragment, which
     * can leave it null, hence the null check before setText.
     */
    public String comment="";
    private String trainType = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_personla_report_log, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        logPresenter.onBindView(this);
        initView();
    }

    /**
     * Runs the UI refresh for the codes posted by the data callbacks: 1 after order-style rows
     * arrive, and 2 after free-style rows and media arrive; any other code is ignored.
     */
    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                logAdapter.notifyDataSetChanged();
                break;
            case 2:
                // The media strip is laid out before the list redraws, using the video and images
                // that toLogFreeView stored just before posting 2.
                showFreeLogView();
                logTypeAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Inject
    LogPersonalPresenterImpl logPresenter;
    @Inject
    TrainService trainService;

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    /**
     * Requires the fragment to have been created with arguments holding trainId, name, coachName
     * and trainType, since getArguments() and trainType are dereferenced without checks.
     */
    private void initView() {
        trainId = getArguments().getString("trainId");
        templateName = getArguments().getString("name");
        coachName = getArguments().getString("coachName");
        trainType = getArguments().getString("trainType");
        // Values from a PersonalReportFragment override the coachName argument and set comment. If
        // several are present, the last one in the list wins; if none is, comment stays empty.
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof PersonalReportFragment) {
               comment = ((PersonalReportFragment) f).comment;
                coachName = ((PersonalReportFragment) f).coachName;
            }
        }
        text_coach.setText(getString(R.string.personal_train_coach_name) + coachName);
        text_name.setText(templateName);
        // The comment view is display-only here.
        et_comment.setEnabled(false);
        if (comment !=null){
            et_comment.setText(comment);
        }
        // Type "7" loads the free-style log with media; every other value, "11" included, takes
        // the order-style path.
        if (trainType.equalsIgnoreCase("7")) {
            initType_7();
        } else {
            initType_10();
        }
        // Only type "11" shows text_online, regardless of which log path was chosen above.
        if (trainType.equalsIgnoreCase("11")) {
            text_online.setVisibility(View.VISIBLE);
        } else {
            text_online.setVisibility(View.GONE);
        }
        setOnClick();

    }

    /**
     * Lets another component push a comment and coach name after creation. The text_coach check
     * skips the update until the views are bound, and a null comment skips the coach name too.
     */
    public void setLogData(String comment,String coachName) {
        if (comment != null) {
            if (text_coach != null) {
                et_comment.setText(comment);
                text_coach.setText(getString(R.string.personal_train_coach_name) + coachName);
            }
        }
    }

    private void setOnClick() {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Sets up the free-style path: a blank video placeholder, click handlers for the video and the
     * three photos, an adapter over recordListType, and then a request for free-log data by
     * trainId.
     */
    private void initType_7() {
        videoRecordBean = new VideoRecordBean("", "", "", "");
        image_video_bg_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoRecordBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SuperPlayerActivity.class);
                    intent.putExtra("video", videoRecordBean.getVideo());
                    intent.putExtra("title", videoRecordBean.getTitle());
                    // The shared-element transition from image_video_bg, named "IMAGE1", needs API
                    // 21; older versions start the player without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Pair<View, String> pair = new Pair<>(image_video_bg, "IMAGE1");
                        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair);
                        ActivityCompat.startActivity(getActivity(), intent, activityOptions.toBundle());
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each photo slot opens the viewer on the whole list at its own index, and only
                // when the list has that many entries, so a tap on an unfilled slot does nothing.
                if (imageList.size() >= 1) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PlayImageActivity.class);
                    intent.putExtra("image", imageList);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
            }
        });
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageList.size() >= 2) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PlayImageActivity.class);
                    intent.putExtra("image", imageList);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
            }
        });
        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageList.size() >= 3) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PlayImageActivity.class);
                    intent.putExtra("image", imageList);
                    intent.putExtra("position", 2);
                    startActivity(intent);
                }
            }
        });
        // The adapter wraps recordListType itself, so clearing and refilling that list in
        // toLogFreeView is what changes the rows shown.
        logTypeAdapter = new LogTypeAdapter(recordListType, getActivity());
        listview.setAdapter(logTypeAdapter);
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", trainId);
        logPresenter.getLogFreeData(params, trainService);
    }

    /**
     * Sets up the order-style path with a LogReportAdapter over recordList and requests order-log
     * data by trainId.
     */
    private void initType_10() {
        logAdapter = new LogReportAdapter(recordList, getActivity());
        listview.setAdapter(logAdapter);
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", trainId);
        logPresenter.getLogOrderData(params, trainService);
    }

    @Override
    protected void setPresenter() {
        // Stores logPresenter as it is at call time, so it is null unless initInject has already
        // run.
        mPresenter = logPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Shows each RecordsBean as one text row, "groupId、record", and reuses row views through a
     * ViewHolder kept in each view's tag. The list passed in is held rather than copied, so later
     * changes to it appear after notifyDataSetChanged.
     */
    class LogTypeAdapter extends BaseAdapter {
        private List<RecordsBean> recordList;
        private boolean isAllItemEnable = true;
        private Activity activity;

        public LogTypeAdapter(List<RecordsBean> data, Activity activity) {
            this.recordList = data;
            this.activity = activity;
        }

        /**
         * Turns tap handling on or off for every row at once, because isEnabled returns this one
         * flag for all positions.
         */
        public void setAllItemEnable(boolean flag) {
            isAllItemEnable = flag;
            notifyDataSetChanged();
        }

        @Override
        public boolean isEnabled(int position) {
            return isAllItemEnable;
        }


        @Override
        public int getCount() {
            return recordList.size();
        }

        @Override
        public Object getItem(int position) {
            return recordList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across refills.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only a new row is inflated and has its text view cached; recycled rows take their
            // holder back from the tag set here.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(activity, R.layout.frag_item_free_log, null);
                holder.content = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // For groupId 2 and record "warm-up", the row reads "2、warm-up".
            holder.content.setText(recordList.get(position).getGroupId() + "、" + recordList.get(position).getRecord());
            return convertView;
        }

        class ViewHolder {
            public TextView content;
        }
    }

    /**
     * Shows the media strip only when there is a non-empty video address or at least one image.
     * The photo slots fill from left to right: one image shows image_1 only, two show image_1 and
     * image_2, and three show all three.
     */
    private void showFreeLogView() {
        if ((videoRecordBean.getVideo() != null && !videoRecordBean.getVideo().equalsIgnoreCase("")) || (imageList != null && imageList.size() > 0)) {
            linear_video_image.setVisibility(View.VISIBLE);
            if (videoRecordBean.getVideo() != null && !videoRecordBean.getVideo().equalsIgnoreCase("")) {
                // The video's cover image, not the video itself, is loaded into the background
                // slot.
                Glide.with(getActivity()).load(videoRecordBean.getCover()).asBitmap().centerCrop().into(image_video_bg);
                image_video_bg.setVisibility(View.VISIBLE);
                image_video_bg_play.setVisibility(View.VISIBLE);
            } else {
                image_video_bg.setVisibility(View.GONE);
                image_video_bg_play.setVisibility(View.GONE);
            }
            if (imageList != null && imageList.size() > 0) {
                // A count above three matches no branch, so the slots keep whatever visibility
                // they already had.
                if (imageList.size() == 1) {
                    Glide.with(getActivity()).load(imageList.get(0)).asBitmap().centerCrop().into(image_1);
                    image_1.setVisibility(View.VISIBLE);
                    image_2.setVisibility(View.GONE);
                    image_3.setVisibility(View.GONE);
                } else if (imageList.size() == 2) {
                    Glide.with(getActivity()).load(imageList.get(0)).asBitmap().centerCrop().into(image_1);
                    Glide.with(getActivity()).load(imageList.get(1)).asBitmap().centerCrop().into(image_2);
                    image_1.setVisibility(View.VISIBLE);
                    image_2.setVisibility(View.VISIBLE);
                    image_3.setVisibility(View.GONE);
                } else if (imageList.size() == 3) {
                    Glide.with(getActivity()).load(imageList.get(0)).asBitmap().centerCrop().into(image_1);
                    image_1.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(imageList.get(1)).asBitmap().centerCrop().into(image_2);
                    image_2.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(imageList.get(2)).asBitmap().centerCrop().into(image_3);
                    image_3.setVisibility(View.VISIBLE);
                }
            } else {
                image_1.setVisibility(View.GONE);
                image_2.setVisibility(View.GONE);
                image_3.setVisibility(View.GONE);
            }
        } else {
            linear_video_image.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores null. Otherwise it replaces the rows, posts code 1 so onHandle redraws the list, and
     * passes the list on to PersonalReportFragment.
     */
    @Override
    public void toLogOrderView(ArrayList<LogOrderBean> data) {
        if (data != null) {
            recordList.clear();
            recordList.addAll(data);
            mHandler.sendEmptyMessage(1);
            // recordList itself, not a copy, is passed on.
            setLogDataList(recordList);
        }
    }

    @Override
    public void toLogFreeView(LogFreeBean data) {
        if (data != null) {
            // Records and images are both replaced on each delivery.
            recordListType.clear();
            recordListType.addAll(data.getRecords());
            videoRecordBean = data.getVideo();
            imageList.clear();
            imageList.addAll(data.getImage());
            // Posted only after both the rows and the media have been replaced, so the refresh for
            // code 2 sees them together.
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Forwards the order rows to every PersonalReportFragment currently in the activity's fragment
     * manager.
     */
    private void setLogDataList(ArrayList<LogOrderBean> data){
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof PersonalReportFragment) {
                ((PersonalReportFragment) f).setLogDataList(data);
            }
        }
    }



    /**
     * Left empty: team-log data is not shown by this fragment.
     */
    @Override
    public void toLogTeamView(LogTeamBean data) {

    }

}
