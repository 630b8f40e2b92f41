package cc.norvaria.mvp.module.outdoor.entity;

/**
 * 运动间隔的报告类
 */
public class SportReportBean {
    //当前运动距离
    public float distanceKm;
    //当前配速值
    public float pace;
    //海拔
    public float altitude;
    //当前速度
    public float speed;
    //当前距离内步数
    public int step;
    //记录当前时间戳
    public long timestamp;
}
