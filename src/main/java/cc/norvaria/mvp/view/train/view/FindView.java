/*
 * Callbacks that receive advert entries and camp entries. The camp bean comes from the find module
 * rather than the train module.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.find.entity.CampListBean;
import cc.norvaria.mvp.module.train.entity.AdvertBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

public interface FindView extends BaseView {
    void toAdvert(ArrayList<AdvertBean> mAdvertList);

    void toCampListView(ArrayList<CampListBean> campListBeen);
}
