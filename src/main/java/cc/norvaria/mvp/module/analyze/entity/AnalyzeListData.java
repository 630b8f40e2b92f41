/*
 * Carries one analysis record as plain public String fields with no logic of its own; because it
 * implements Serializable, Java serialization can write out and read back the whole record.
 */
package cc.norvaria.mvp.module.analyze.entity;

import java.io.Serializable;

public class AnalyzeListData implements Serializable {
    public String userId;
    public String sportId;
    public String sportName;
    public String startTime;//开始分析时间
    public String endTime;//结束分析时间
    public String sportTime;//视频录制时长
    public String gender;
    public String shareVideo;
    public String shareUrl;//视频url  .mp4
    public String filePath;//视频路径
    public String timestr;//数据显示时间


}
