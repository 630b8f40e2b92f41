/*
 * Single callback that passes a PersonalNumberBean, the same type that TrainClassView receives
 * through toClassData.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface PersonalTrainDetailsView extends BaseView {
    void toPersonalTrainDetailsView(PersonalNumberBean personalNumberBean);
}
