package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class TrainNetCacheData implements Serializable {
    public String trainId;
    public String startDate;
    public String sportTime;
    public String kCal;
    public String doneDate;
    public String trainItem; // 动作数据   格式   "92aDaf"
    public String heart;
    public String file; //训练完成数据 {"sportTime":"44.17302766666667","kCal":970,"trainItem":"92aDaf","heart":"[[13,76,107,191,178,148,146,182,183,188,189";
    public String verification;

    public String maxHr;
    public String avgHr;

    public String upperHr;
    public String strength;

    // 类型   搜索课程类型：0 见习课，1 自主课程，2 付费课，3运动,4分享课程   5 轻动 6 跑步 7 无氧
    public String trainType;
    public String trainDate;

    public String trimp;


    /**
     * Only sportTime decides equality: both sportTimes must be equal. A null sportTime equals
     * only the same instance.
     */
    @Override
    public boolean equals(Object obj) {
        if( this == obj){
            return true;
        }
        if(obj == null){
            return false;
        }
        if(getClass() != obj.getClass()){
            return false;
        }
        TrainNetCacheData other = (TrainNetCacheData) obj;
        // 运动时间为空时视为不相等
        if(sportTime == null || other.sportTime == null || !sportTime.equals(other.sportTime)){
            return false;
        }
        return true;
    }
}
