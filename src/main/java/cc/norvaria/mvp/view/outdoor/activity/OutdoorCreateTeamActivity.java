/*
 * Screen for creating an outdoor team: the user picks a sport type in SelectSportsDialog and a
 * route in OutdoorStartLineActivity, then submit sends both to the outdoor API. Dagger injects the
 * API service through initInject before super.onCreate, and ButterKnife binds views after it. The
 * chosen sport and route live in fields that OnDialogSelect and onActivityResult update and
 * createTeam reads; the in-flight request is held in disposable, which blocks resubmits and is
 * disposed in onDestroy.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.TeamBean;
import cc.norvaria.mvp.view.outdoor.view.OutdoorCreateTeamView;
import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.spref.OutdoorPrefHelper;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.SelectSportsDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class OutdoorCreateTeamActivity extends OutdoorBaseActivity implements OutdoorCreateTeamView,
        SelectSportsDialog.HandlerDialogSelectItemListener {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.view_type)
    RelativeLayout viewType;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.view_line)
    RelativeLayout viewLine;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Serves both as the request code when opening the route picker and as the result code
     * onActivityResult checks.
     */
    public static final int CHOSE_SPORT_LINE = 11;

    /**
     * Sport type code sent as sportType; changed by OnDialogSelect and handed to the dialog as the
     * current selection.
     */
    private int currentSport = OutdoorConstant.Running;
    /**
     * Route id sent as routeId; empty until a route is picked, and passed to the picker as the
     * startLine_id extra.
     */
    private String currentStartlineID = "";
    private Disposable disposable;

    @Inject
    OutDoorApiService outDoorApiService;

    @Override
    protected void initInject() {
        outdoorComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_outdoor_create_team;
    }

    @Override
    protected void initView() {
        getTitleCenterTextView().setText(getResources().getString(R.string.outdoor_create_team));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode; a result of CHOSE_SPORT_LINE carries the picked route's
        // startLine_id and display name in its extras, and any other result leaves the current
        // choice unchanged.
        switch (resultCode) {
            case CHOSE_SPORT_LINE:
                currentStartlineID = data.getExtras().getString("startLine_id");
                tvLine.setText(data.getExtras().getString("name"));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending team request from delivering its toast and finish to a
        // destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * All three ids arrive here through the ViewBinder's debouncing listeners.
     */
    @OnClick({R.id.view_type, R.id.view_line, R.id.btn_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_line:
                Intent intent = new Intent(this, OutdoorStartLineActivity.class);
                intent.putExtra("startLine_id", currentStartlineID);
                startActivityForResult(intent, CHOSE_SPORT_LINE);
                break;
            case R.id.view_type:
                new SelectSportsDialog(this, this, currentSport).show();
                break;
            case R.id.btn_submit:
                createTeam();
                break;
            default:
                break;
        }
    }

    private void createTeam() {
        // Ignores taps while a request is still running; once it has finished or been disposed, a
        // new request may start.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        // For example, sport 4 with no route picked sends sportType "4" and an empty routeId.
        Map<String, String> params = new HashMap<>();
        params.put("sportType", "" + currentSport);
        params.put("routeId", currentStartlineID);
        // The request runs on the io scheduler and its result or error is delivered on the main
        // thread, where the UI calls below are allowed.
        disposable = outDoorApiService.teamCreate("outdoor?do=teamCreate", params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamBean>() {
                    @Override
                    public void accept(TeamBean teamBean) throws Exception {
                        // On success the new team is cached, the stored start line is cleared, a
                        // toast confirms, and the screen closes.
                        CacheRef.getInstance().setOutdoorTeamBean(teamBean);
                        OutdoorPrefHelper.getInstance().setOutdoorStartLineBean(null);
                        ToastUtil.showToast(R.string.outdoor_create_team_succeed);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures only show the error message; sport and route stay as they are,
                        // so the user can submit again.
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void OnDialogSelect(int item) {
        // The code is stored even when no case matches, and then the label keeps its previous
        // text; item 4, for example, sets currentSport to 4 and shows the cycle label.
        currentSport = item;
        switch (item) {
            case 3:
                tvType.setText(getResources().getString(R.string.outdoor_type_run));
                break;
            case 4:
                tvType.setText(getResources().getString(R.string.outdoor_type_cycle));
                break;
            case 2:
                tvType.setText(getResources().getString(R.string.outdoor_type_walk));
                break;
            case 5:
                tvType.setText(getResources().getString(R.string.outdoor_type_clmb));
                break;
            default:
                break;
        }
    }
}
