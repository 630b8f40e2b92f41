/*
 * Static entry points that start the upload of locally cached training data, and broadcast
 * list-refresh events through the App callback registry. Each processing call creates a fresh
 * helper object.
 */
package cc.norvaria.utils.train;

import cc.norvaria.App;
import cc.norvaria.constant.Config;

public class DispatchCacheDataTools {



    //处理历史网络上拉的数据
    public  static void processHisNetData(){
        TrainUploadErrorNetData uploadNetData = new TrainUploadErrorNetData();
        uploadNetData.processTrainNetErrorCacheData();
    }
    //处理历史运动点的底层网络数据
    public  static void processHisPersonalNetData(){
        PersonalUploadErrorNetData uploadNetData = new PersonalUploadErrorNetData();
        uploadNetData.processTrainNetErrorCacheData();
    }
    //处理历史网络上拉的数据   去上传历史锻炼的的零时 数据
    public static void processHisCacheData() {

        TrainUploadTempData uploadTempData = new TrainUploadTempData();
        uploadTempData.showTrainTempTrainDialog();
    }


    /**
     *
     * @param isAdd   是添加课程事，收藏课程有变化
     */
    public static void sendAction(boolean isAdd) {
        // DATA_SHOW_TEXT_HIS fires only when isAdd is true. The two plan-list events fire on every
        // call, in this order.
        if (isAdd) {
            App.getInstance().execCallBack(Config.DATA_SHOW_TEXT_HIS, "");
        }
        App.getInstance().execCallBack(Config.DATA_BACK_PLAN_LIST, "");
        App.getInstance().execCallBack(Config.DATA_HIS_PLAN_LIST, "");
    }


}
