/*
 * Public string fields for one history entry: name, type, date, distance and unit.
 */
package cc.norvaria.mvp.module.outdoor.entity;

/**
 * 历史类
 */
public class OutdoorHistoryBean {
    public String trainName;
    public String trainType;
    public String trainDB;
    public String trainDate;
    public String distance;
    public String trainUnit;

}
