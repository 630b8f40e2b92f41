/*
 * Holds values passed between screens in one shared instance: the last sports result, the firmware
 * CRC32, length and name as strings, the outdoor team and the training data list. Each value is a
 * plain field with a setter and a getter. Nothing is validated, and a value stays until it is
 * overwritten with another value or null.
 */
package cc.norvaria.utils;

import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.mvp.module.outdoor.entity.TeamBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;

public class CacheRef {
    /**
     * Created when the class loads, so getInstance does no lazy creation.
     */
    private static CacheRef mInstanceRef = new CacheRef();

    private CacheRef() {
    }

    public static CacheRef getInstance() {
        return mInstanceRef;
    }

    /**
     * After this call getInstance returns null, because no code here creates the instance again.
     */
    public static void release() {
        mInstanceRef = null;
    }

    private SportsResultBean mSportsResultBean;
    private String mFirmwareCrc32;
    private String mFirmwareLength;
    private TeamBean teamBean;

    public void setSportsResultBean(SportsResultBean sportsResultBean) {
        mSportsResultBean = sportsResultBean;
    }

    public SportsResultBean getSportsResultBean() {
        return mSportsResultBean;
    }

    public void setFirmwareCrc32(String firmwareCrc32) {
        mFirmwareCrc32 = firmwareCrc32;
    }

    public String getFirmwareCrc32() {
        return mFirmwareCrc32;
    }

    public void setFirmwareLength(String firmwareLength) {
        mFirmwareLength = firmwareLength;
    }

    public String getFirmwareLength() {
        return mFirmwareLength;
    }

    private String mFirmwareName;

    public void setFirmwareName(String firmwareName) {
        mFirmwareName = firmwareName;
    }

    public String getFirmwareName() {
        return mFirmwareName;
    }

    public void setOutdoorTeamBean(TeamBean teamBean) {
        this.teamBean = teamBean;
    }

    public TeamBean getOutdoorTeamBean() {
        return teamBean;
    }

    private TrainDataListBean trainDataListBean;

    public void setTrainDataListBean(TrainDataListBean trainDataListBean) {
        this.trainDataListBean = trainDataListBean;
    }

    public TrainDataListBean getTrainDataListBean() {
        return trainDataListBean;
    }
}
