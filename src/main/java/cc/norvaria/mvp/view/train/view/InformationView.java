/*
 * Callbacks that deliver information entries as an InformationBean and the result of collecting
 * one as an InformationCollectBean.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface InformationView extends BaseView {

    void toInformationCollectionView(InformationCollectBean informationCollectBean);

    void toInformationView(InformationBean informationBean);
}
