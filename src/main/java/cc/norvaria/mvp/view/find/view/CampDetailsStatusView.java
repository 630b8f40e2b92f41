/*
 * Callback contract through which the screen receives camp details, a list of camp statuses,
 * training dynamics and the raw response body of an add request.
 */
package cc.norvaria.mvp.view.find.view;

import cc.norvaria.mvp.module.find.entity.CampDetailsBean;
import cc.norvaria.mvp.module.find.entity.CampDynamicBean;
import cc.norvaria.mvp.module.find.entity.CampStatusBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public interface CampDetailsStatusView extends BaseView {

    void toCampDetailsView(CampDetailsBean campDetailsBean);

    void toCampStatusView(ArrayList<CampStatusBean> campStatusBeanArrayList);

    void toCampTrainDynamic(CampDynamicBean campDynamicBean);

    void toAddCampView(ResponseBody resp);
}
