package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * 类描述：已完成训练单个数据
 */
public class TrainData implements Serializable {
    /**
     * All values are strings, including those noted as numbers, so callers must parse them. Unset
     * fields are null.
     */
    public String heart;        //最大心率
    public String studentId;    //学生Id
    public String trainId;      //训练Id
    public String trainDate;    //训练日期  2017-04-25
    public String doneDate;     //[String] 完成日期	2017-05-14 13:14:12
    public String sportTime;    //[number] 运动时间	分钟;
    public String kCal;         //[number] 热量	卡路里;
    public String trimp;        //[number] 训练冲击	分钟;
    public String templateName;
    public String trainDB;
    public String upperHr;
    public String strength;
    public String fileName;
}
