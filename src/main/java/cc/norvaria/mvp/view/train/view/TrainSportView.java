/*
 * Single callback that receives a TrainBean when a train is submitted.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface TrainSportView extends BaseView {
    void toTrainSubmit(TrainBean bean);
}
