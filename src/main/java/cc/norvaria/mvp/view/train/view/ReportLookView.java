/*
 * Callbacks for viewing a report: train details plus order, free and team logs.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

public interface ReportLookView extends BaseView {

    void toTrainDetailsView(TrainDataListBean trainDataListBeen);

    void toLogOrderView(ArrayList<LogOrderBean> logOrderBeen);

    /**
     * Unlike LogView, this view receives free logs as a list rather than a single bean, so the two
     * need separate handling.
     */
    void toLogFreeView(ArrayList<LogFreeBean> logFreeBeen);

    void toLogTeamView(LogTeamBean logTeamBean);
}
