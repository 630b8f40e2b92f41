/*
 * Callbacks for team actions. Four of them take a raw response body, while toJoinTeamView gets a
 * parsed TeamJoinBean.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.TeamJoinBean;
import cc.norvaria.mvp.view.base.BaseView;

import okhttp3.ResponseBody;

public interface TeamView extends BaseView {

    void toDataTeamView(ResponseBody responseBody);

    void toJoinClubView(ResponseBody bean);

    void toJoinTeamView(TeamJoinBean bean);

    void toAbortView(ResponseBody bean);

    void toFinishTeamView(ResponseBody bean);

    /**
     * A failed finish is reported as a plain message string rather than a body.
     */
    void toFinishErrorMsg(String msg);
}
