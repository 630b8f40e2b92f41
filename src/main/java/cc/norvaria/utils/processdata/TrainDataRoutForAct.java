/*
 * Sends the user to the sport-end screen after a workout: it shows an optional toast, then opens
 * the screen only when cached training data exists.
 */
package cc.norvaria.utils.processdata;

import android.content.Context;
import android.text.TextUtils;

import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.train.activity.TrainSportEndActivity;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.ToastUtil;

/**
 * description：运动结束数据处理类
 */
public class TrainDataRoutForAct {

    /**
     * 提示信息后，若有缓存的训练数据则跳转到运动结束页
     *
     * @param context
     * @param msg 提示信息，为空时不提示
     */
    public static void startReport(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }

        // With no cached list data the end screen has nothing to show, so the method returns
        // quietly after any toast.
        TrainDataListBean trainDataListBean = CacheRef.getInstance().getTrainDataListBean();
        if (trainDataListBean != null) {
            TrainSportEndActivity.startTrainSportEndActivity(context, true);
        }
    }

}
