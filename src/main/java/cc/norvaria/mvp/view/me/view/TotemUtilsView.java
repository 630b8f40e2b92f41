/*
 * Screen contract with four display callbacks a presenter calls with loaded data: a
 * StudentBodyPostureBean list, a TotemItemBean list, a TotemUtilsBean list of latest results and
 * one PhysicalDataBean.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.me.entity.PhysicalDataBean;
import cc.norvaria.mvp.module.me.entity.StudentBodyPostureBean;
import cc.norvaria.mvp.module.me.entity.TotemItemBean;
import cc.norvaria.mvp.module.me.entity.TotemUtilsBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.List;

public interface TotemUtilsView extends BaseView {
    void showPostureList(List<StudentBodyPostureBean> data);
    void showTotemTestList(List<TotemItemBean> data);
    void showLatestTest(List<TotemUtilsBean> data);
    void showPhysicalData(PhysicalDataBean data);

}
