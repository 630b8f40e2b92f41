/*
 * Keeps the shared state of an outdoor run in one process-wide object that other classes reach
 * through getInstance. It holds the upload bean, the current SportsResultBean, the data server and
 * the view controller, each set and read through plain accessors. loadTempData replaces the result
 * bean with cached data from OutUtils and reports whether any was found.
 */
package cc.norvaria.outdoorguard.work.helper;

import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.outdoorguard.util.OutUtils;
import cc.norvaria.outdoorguard.util.UploadSportBean;
import cc.norvaria.outdoorguard.work.BPOutdoorProcessDataServer;
import cc.norvaria.outdoorguard.work.BPOutdoorProcessDataView;

/**
 * Desc：户外跑步跑步线程的数据进行操作
 */
public class BPOutdoorProcessDataHelper  {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process, so the
     * fields below keep their values between runs until they are overwritten.
     */
    private static BPOutdoorProcessDataHelper mInstance;
    //上传文件的对象类
    private UploadSportBean uploadSportBean;
    //传递的数据实体
    private SportsResultBean sportsResultBean;
    private BPOutdoorProcessDataServer bpOutdoorProcessDataServer;
    //界面控制器
    private BPOutdoorProcessDataView bpOutdoorProcessDataView;



    private BPOutdoorProcessDataHelper() {

    }

    public static BPOutdoorProcessDataHelper getInstance() {
        if (mInstance == null) {
            // The second null check runs while holding the class lock, so two threads that both
            // saw null on the first check still create only one instance.
            synchronized (BPOutdoorProcessDataHelper.class) {
                if (mInstance == null) {
                    mInstance = new BPOutdoorProcessDataHelper();
                }
            }
        }
        return mInstance;
    }

    public UploadSportBean getUploadSportBean() {
        return uploadSportBean;
    }

    public void setUploadSportBean(UploadSportBean uploadSportBean) {
        this.uploadSportBean = uploadSportBean;
    }

    /**
     * 加载缓存数据
     */
    public boolean loadTempData() {
        // The field is overwritten even when the cache is empty, so a false result also clears any
        // bean set earlier through setSportsResultBean.
        sportsResultBean = OutUtils.getOutdoorTempData();
        if (sportsResultBean == null) {
            return false;
        } else {
            return true;
        }
    }

    public SportsResultBean getSportsResultBean() {
        return sportsResultBean;
    }

    public void setSportsResultBean(SportsResultBean sportsResultBean) {
        this.sportsResultBean = sportsResultBean;
    }

    /**
     * get set 管理
     */
    public BPOutdoorProcessDataServer getBpOutdoorProcessDataServer() {
        return bpOutdoorProcessDataServer;
    }

    public void setBpOutdoorProcessDataServer(BPOutdoorProcessDataServer bpOutdoorProcessDataServer) {
        this.bpOutdoorProcessDataServer = bpOutdoorProcessDataServer;
    }

    public BPOutdoorProcessDataView getBpOutdoorProcessDataView() {
        return bpOutdoorProcessDataView;
    }

    public void setBpOutdoorProcessDataView(BPOutdoorProcessDataView bpOutdoorProcessDataView) {
        this.bpOutdoorProcessDataView = bpOutdoorProcessDataView;
    }
}
