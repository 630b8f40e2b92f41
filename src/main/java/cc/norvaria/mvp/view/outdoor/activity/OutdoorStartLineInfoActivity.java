/*
 * Screen for start-line details that sets its layout resource, full-screen container and visible
 * back button, with empty view, click, presenter and message hooks.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.os.Message;
import android.view.View;

import cc.norvaria.R;
import cc.norvaria.mvp.view.outdoor.view.OutdoorCreateTeamView;

public class OutdoorStartLineInfoActivity extends OutdoorBaseActivity implements OutdoorCreateTeamView {

    private int startResult;
    private String currentId;


    @Override
    protected void initInject() {
        // Uses the injection hook for layout setup; nothing is injected here.
        setAllowFullScreenLinearLayout();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_outdoor_startline_info;
    }

    @Override
    protected void initView() {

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
}
