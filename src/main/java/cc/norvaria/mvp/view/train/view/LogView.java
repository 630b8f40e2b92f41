/*
 * Callbacks that deliver three kinds of log: order logs arrive as a list, while free and team logs
 * each arrive as a single bean.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

public interface LogView extends BaseView {
    void toLogOrderView(ArrayList<LogOrderBean> logOrderBean);

    void toLogFreeView(LogFreeBean logFreeBean);

    void toLogTeamView(LogTeamBean logTeamBean);
}
