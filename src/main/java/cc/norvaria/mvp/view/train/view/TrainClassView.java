/*
 * Callbacks that deliver an image update result, order class data as TrainData, and class data as
 * a PersonalNumberBean.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.ImageBean;
import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.mvp.module.train.entity.TrainData;
import cc.norvaria.mvp.view.base.BaseView;

public interface TrainClassView extends BaseView {
    void toUpdateTrainImage(ImageBean imageBean);

    void toTrainOrderClass(TrainData trainData);

    void toClassData(PersonalNumberBean personalNumberBean);
}
