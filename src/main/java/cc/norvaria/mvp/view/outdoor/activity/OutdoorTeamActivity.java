/*
 * Screen for an outdoor team that works in one of two modes, chosen on every resume from the
 * TeamBean cached in CacheRef. With no cached team it shows six character boxes fed by a hidden
 * EditText, and a sixth character triggers a join request for that team number. With a team it
 * shows the team number and a member list, and the title's right button offers quit or disband
 * depending on whether the user made the team. The text of that button doubles as the current
 * action, and onClickView compares it against string resources to decide what to do. Every network
 * call goes through OutDoorApiService on the io scheduler, and its result is delivered on the main
 * thread.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.outdoor.entity.OutDoorQuitTeam;
import cc.norvaria.mvp.module.outdoor.entity.OutdoorNumberBean;
import cc.norvaria.mvp.module.outdoor.entity.TeamBean;
import cc.norvaria.mvp.view.outdoor.view.OutdoorTeamView;
import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.spref.OutdoorPrefHelper;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.GlobalDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class OutdoorTeamActivity extends OutdoorBaseActivity implements OutdoorTeamView {
    @Inject
    OutDoorApiService outDoorApiService;

    @BindView(R.id.base_title_left_textView)
    TextView baseTitleLeftTextView;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.ll_team_join)
    LinearLayout llTeamJoin;
    @BindView(R.id.ls_group)
    ListView lsGroup;
    @BindView(R.id.ll_team_info)
    LinearLayout llTeamInfo;
    @BindView(R.id.tv_team_id)
    TextView tvTeamID;

    /**
     * Empty until initGroupData copies teamBean.teamId into it; member-list and quit requests send
     * it as teamId.
     */
    private String groupSportID = "";
    private SportGroupAdapter adapter;

    /**
     * Holds only the most recent request's subscription; each new request overwrites it, and
     * onDestroy disposes whatever it holds at that point.
     */
    private Disposable disposable;

    /**
     * Request code passed to startActivityForResult when the create-team screen is opened.
     */
    public static final int CREATE_OUTDOOR_GROUP = 10;

    @Override
    protected void initInject() {
        // Fills outDoorApiService through the base class's component; every request below depends
        // on this having run.
        outdoorComponent.inject(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_outdoor_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so the @BindView fields are set only from
        // that point on.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Null when no request has been started during the screen's lifetime.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // The right title text starts as "create", which onClickView reads as the create action
        // until a team is loaded.
        getTitleCenterTextView().setText(getResources().getString(R.string.outdoor_team_title));
        getTitleRightTextView().setText(getResources().getString(R.string.outdoor_team_create));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightTextView().setVisibility(View.VISIBLE);

        // Only afterTextChanged is used, and it passes the full current text to updateGroupId on
        // every edit.
        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateGroupId(editable.toString());
            }
        });
        lsGroup = (ListView) findViewById(R.id.ls_group);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The cached team decides the mode on each resume, so returning from another screen shows
        // the latest cached state.
        TeamBean teamBean = CacheRef.getInstance().getOutdoorTeamBean();
        if (teamBean != null) {
            initGroupData(teamBean);
        } else {
            // Resets the right button to the create action, so a team that was left elsewhere no
            // longer shows quit or disband.
            getTitleRightTextView().setText(getResources().getString(R.string.outdoor_team_create));
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.requestFocus();
            // Toggles the keyboard 300 ms after the field takes focus. The task cancels its own
            // Timer on its first run, so it fires once. It runs on the Timer's thread, and
            // toggleSoftInput flips the keyboard state rather than forcing it to show.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    timer.cancel();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 300);
        }
    }

    private void initGroupData(TeamBean teamBean) {
        // The maker gets the disband action and every other member gets quit. onClickView later
        // maps these texts to dialog types 2 and 1.
        if (BPOutdoorSPreferenceHelper.getUserId(App.getAppContext()).equals(teamBean.makerId)) {
            getTitleRightTextView().setText(R.string.outdoor_team_disbanded);
        } else {
            getTitleRightTextView().setText(R.string.outdoor_team_quit);
        }
        // teamId is what requests use, while teamNum is only formatted into the visible label.
        groupSportID = teamBean.teamId;
        tvTeamID.setText(String.format(getResources().getString(R.string.outdoor_team_id), teamBean.teamNum));
        llTeamInfo.setVisibility(View.VISIBLE);
        llTeamJoin.setVisibility(View.GONE);
        // A fresh adapter is attached before getGroupData runs, because that request's result is
        // written straight into adapter.
        adapter = new SportGroupAdapter();
        lsGroup.setAdapter(adapter);
        getGroupData(groupSportID);
    }


    @Override
    protected void onClickView(View v) {
        if (v == getTitleLeftImageButton()) {
            finish();
        } else if (v == getTitleRightTextView()) {
            // The displayed text picks the action. For example, once initGroupData has run for the
            // team's maker, the text equals outdoor_team_disbanded and a tap opens the dialog with
            // type 2. Changing these strings or setting other text on this view changes which
            // branch runs.
            if (this.getTitleRightTextView().getText().toString().equals(getResources().getString(R.string.outdoor_team_create))) {
                startActivityForResult(new Intent(this, OutdoorCreateTeamActivity.class), CREATE_OUTDOOR_GROUP);
            } else if (this.getTitleRightTextView().getText().toString().equals(getResources().getString(R.string.outdoor_team_disbanded))) {
                showQuitGroupDialog(groupSportID, 2);
            } else if (this.getTitleRightTextView().getText().toString().equals(getResources().getString(R.string.outdoor_team_quit))) {
                showQuitGroupDialog(groupSportID, 1);
            }
        }
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    /**
     * @param type 1 to quit the team, 2 to disband it
     */
    private void showQuitGroupDialog(final String GroupID, final int type) {
        // Only types 1 and 2 produce a dialog; any other value returns without showing anything.
        String msg = "";
        if (type == 1) {
            msg = getResources().getString(R.string.outdoor_team_quit_sure);
        } else if (type == 2) {
            msg = getResources().getString(R.string.outdoor_team_disbanded_sure);
        } else {
            return;
        }
        // quitGroup runs only on confirm; cancel leaves the team state unchanged.
        GlobalDialog.showSelectDialog(OutdoorTeamActivity.this, msg, true, new GlobalDialog.DialogClickListener() {
            @Override
            public void confirm() {
                quitGroup(GroupID, type);
            }

            @Override
            public void cancel() {
            }
        });
    }


    /**
     * 获取队伍成员信息
     *
     * @param groupID
     */
    private void getGroupData(String groupID) {
        // Looks up the members of the team with the given id; success replaces the adapter's list
        // and failure shows the error message as a toast.
        Map<String, String> param = new HashMap<>();
        param.put("teamId", groupID);
        disposable = outDoorApiService.getMemberList("outdoor?do=getMemberList", param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<OutdoorNumberBean>>() {
                    @Override
                    public void accept(ArrayList<OutdoorNumberBean> outdoorNumberBeen) throws Exception {
                        adapter.setDatas(outdoorNumberBeen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the typed digits under the key teamNum, unlike the other requests, which send teamId.
     */
    private void joinGroup(String groupID) {
        Map<String, String> param = new HashMap<>();
        param.put("teamNum", groupID);
        disposable = outDoorApiService.joinTeam("outdoor?do=joinTeam", param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamBean>() {
                    @Override
                    public void accept(TeamBean teamBean) throws Exception {
                        // On success the team is cached first, so that a later onResume reopens
                        // the member mode; the view is then switched through initGroupData, which
                        // also fetches the members.
                        CacheRef.getInstance().setOutdoorTeamBean(teamBean);
                        // The stored start-line bean is cleared whenever the team changes, here on
                        // join and again in quitGroup.
                        OutdoorPrefHelper.getInstance().setOutdoorStartLineBean(null);
                        initGroupData(teamBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 退出队伍
     *
     * @param groupID
     * @param type
     */
    private void quitGroup(String groupID, int type) {
        // type is not put into the request, so quit and disband send the same single teamId
        // parameter.
        Map<String, String> param = new HashMap<>();
        param.put("teamId", groupID);
        disposable = outDoorApiService.quitTeam("outdoor?do=quitTeam", param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutDoorQuitTeam>() {
                    @Override
                    public void accept(OutDoorQuitTeam msg) throws Exception {
                        // Clearing the cached team means the next time this screen resumes, it
                        // opens in join mode.
                        CacheRef.getInstance().setOutdoorTeamBean(null);
                        OutdoorPrefHelper.getInstance().setOutdoorStartLineBean(null);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Uses toString, which prefixes the exception class to the message, unlike
                        // the other error toasts.
                        ToastUtil.showToast(throwable.toString());
                    }
                });
    }

    private void joinSportGroup(String str) {
        // Accepts one or more ASCII digits only. It is reached only with six-character input, so
        // in practice it requires exactly six digits: "123456" joins, while "12a456" only shows
        // the check-number toast.
        String reg = "^\\d+$";
        if (str.matches(reg)) {
            joinGroup(str);
        } else {
            ToastUtil.showToast(R.string.outdoor_team_check_room_num);
        }
    }

    // Shows each typed character in its own box; joins the team once six are entered
    private void updateGroupId(String gID) {
        // Shows the first n characters in boxes tv1 to tvn and clears and hides the rest. For
        // example, "1234" fills tv1 to tv4 with 1, 2, 3 and 4 and hides tv5 and tv6. Text longer
        // than six characters hits default and leaves the boxes as they were.
        if (gID != null) {
            switch (gID.length()) {
                case 0:
                    tv1.setText("");
                    tv1.setVisibility(View.GONE);
                    tv2.setText("");
                    tv2.setVisibility(View.GONE);
                    tv3.setText("");
                    tv3.setVisibility(View.GONE);
                    tv4.setText("");
                    tv4.setVisibility(View.GONE);
                    tv5.setText("");
                    tv5.setVisibility(View.GONE);
                    tv6.setText("");
                    tv6.setVisibility(View.GONE);
                    break;
                case 1:
                    // A one-character string can be shown as it is; the other cases use "" +
                    // charAt to turn each char into a string.
                    tv1.setText(gID);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText("");
                    tv2.setVisibility(View.GONE);
                    tv3.setText("");
                    tv3.setVisibility(View.GONE);
                    tv4.setText("");
                    tv4.setVisibility(View.GONE);
                    tv5.setText("");
                    tv5.setVisibility(View.GONE);
                    tv6.setText("");
                    tv6.setVisibility(View.GONE);
                    break;
                case 2:
                    tv1.setText("" + gID.charAt(0));
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText("" + gID.charAt(1));
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setText("");
                    tv3.setVisibility(View.GONE);
                    tv4.setText("");
                    tv4.setVisibility(View.GONE);
                    tv5.setText("");
                    tv5.setVisibility(View.GONE);
                    tv6.setText("");
                    tv6.setVisibility(View.GONE);
                    break;
                case 3:
                    tv1.setText("" + gID.charAt(0));
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText("" + gID.charAt(1));
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setText("" + gID.charAt(2));
                    tv3.setVisibility(View.VISIBLE);
                    tv4.setText("");
                    tv4.setVisibility(View.GONE);
                    tv5.setText("");
                    tv5.setVisibility(View.GONE);
                    tv6.setText("");
                    tv6.setVisibility(View.GONE);
                    break;
                case 4:
                    tv1.setText("" + gID.charAt(0));
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText("" + gID.charAt(1));
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setText("" + gID.charAt(2));
                    tv3.setVisibility(View.VISIBLE);
                    tv4.setText("" + gID.charAt(3));
                    tv4.setVisibility(View.VISIBLE);
                    tv5.setText("");
                    tv5.setVisibility(View.GONE);
                    tv6.setText("");
                    tv6.setVisibility(View.GONE);
                    break;
                case 5:
                    tv1.setText("" + gID.charAt(0));
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText("" + gID.charAt(1));
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setText("" + gID.charAt(2));
                    tv3.setVisibility(View.VISIBLE);
                    tv4.setText("" + gID.charAt(3));
                    tv4.setVisibility(View.VISIBLE);
                    tv5.setText("" + gID.charAt(4));
                    tv5.setVisibility(View.VISIBLE);
                    tv6.setText("");
                    tv6.setVisibility(View.GONE);
                    break;
                case 6:
                    tv1.setText("" + gID.charAt(0));
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText("" + gID.charAt(1));
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setText("" + gID.charAt(2));
                    tv3.setVisibility(View.VISIBLE);
                    tv4.setText("" + gID.charAt(3));
                    tv4.setVisibility(View.VISIBLE);
                    tv5.setText("" + gID.charAt(4));
                    tv5.setVisibility(View.VISIBLE);
                    tv6.setText("" + gID.charAt(5));
                    tv6.setVisibility(View.VISIBLE);
                    // A join request goes out each time the text becomes six characters long,
                    // including after deleting and retyping the last character.
                    joinSportGroup(gID);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Backs the member list; mDatas starts empty, so the list shows no rows until a successful
     * member request arrives.
     */
    private class SportGroupAdapter extends BaseAdapter {
        private ArrayList<OutdoorNumberBean> mDatas = new ArrayList<>();

        public void setDatas(ArrayList<OutdoorNumberBean> datas) {
            // Null or empty results are ignored, so the previously shown members stay in place.
            if (datas != null && !datas.isEmpty()) {
                mDatas = datas;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            // Gives the list size, which is 0 when the list is empty.
            return mDatas.isEmpty() ? 0 : mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids; the position itself is used.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SportGroupHolder holder;
            // A recycled row keeps its SportGroupHolder in the view tag, so findViewById runs only
            // when a new row is inflated.
            if (convertView == null) {
                holder = new SportGroupHolder();
                convertView = View.inflate(OutdoorTeamActivity.this, R.layout.act_item_sportgroup_list, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.img_user_head);
                holder.name = (TextView) convertView.findViewById(R.id.img_user_name);
                convertView.setTag(holder);
            } else {
                holder = (SportGroupHolder) convertView.getTag();
            }
            // Loads the avatar, cropped to fill the view, from Glide's disk cache when available,
            // fading it in; the holder's ImageView is reused across recycled rows.
            Glide.with(OutdoorTeamActivity.this).load(mDatas.get(position).avatarUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(holder.imageView);
            holder.name.setText(mDatas.get(position).nickName);
            return convertView;
        }

    }

    /**
     * Caches the avatar and name views of one list row.
     */
    class SportGroupHolder {
        public ImageView imageView;
        public TextView name;
    }

}
