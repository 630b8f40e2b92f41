/*
 * Holds everything about one training session as mutable state: template and coach details,
 * schedule and status codes, sport, rest and heart-rate figures, music and rest media lists, the
 * item list, and raw JSON strings for heart and EMG data. Every getter returns the stored
 * reference. Most setters store the given value as it is, but setHrList, setBrList and
 * setRecordList copy it into a new list. Several numeric-looking fields start as "0" so they read
 * as zero rather than null before being set. equals compares only trainDate.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：训练信息
 */
public class TrainDataListBean implements Serializable {
    private String comment;
    private String percent; //	完成百分比
    /**
     * doneNum and totalNum are counts kept as strings; nothing in this class compares them or
     * derives percent from them.
     */
    private String doneNum;  //	训练完成次数
    private String subDoneDate;  //	后台保存成功
    private String templateId; //	模板id
    private String totalNum;  //	训练次数记录
    private String trainFileName;   //这个值和本地上穿传文件有关，没有为null
    private String status; //	状态	0已签到1已签退2约课
    private String templateType;

    private String equip;
    /**
     * maxHr, avgHr and upperHr start as "0" rather than null, so code that displays or parses them
     * on an unfilled bean sees zero.
     */
    private String maxHr = "0";
    private String avgHr = "0";
    private String describe;
    private String upperHr = "0";
    private String strength;
    private String isComment;
    private String isCollect;
    /**
     * 训练相关的Item数据
     */
    private ArrayList<TrainItem> trainItem;

    /**
     * HrList and BrList are integer series kept beside the JSON strings heartJsonStr and
     * emgJsonStr; each form is set separately, and nothing here keeps them in step.
     */
    private ArrayList<Integer> HrList;
    /**
     * heartJsonStr holds heart data as a JSON string, and its content is never parsed in this
     * class.
     */
    private String heartJsonStr;

    private ArrayList<Integer> BrList;
    private String emgJsonStr;

    /**
     * TrainItemStr is a string form stored beside the trainItem list; setting one does not update
     * the other.
     */
    private String TrainItemStr;

    public String getDoneNum() {
        return doneNum;
    }

    public void setDoneNum(String doneNum) {
        this.doneNum = doneNum;
    }

    private String shareImage;

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    /**
     * 本次训练总休息时长:秒
     */
    private String restTime;
    /**
     * 本次训练总时长:秒
     */
    private String sportTime;
    private String coachName;
    private String coachId;
    /**
     * 课程开始时间:2017-04-17 12:34:44
     */
    private String trainDate;
    /**
     * 课程的id
     */
    private String trainId;
    /**
     * 课程的名称
     */
    private String templateName;
    /**
     * 课程级别
     */
    private String grade;
    /**
     * 课程图片
     */
    private String image;
    /**
     * 训练难度
     */
    private String difficulty;
    /**
     * 训练时长
     */
    private String totalTime;

    private String trainType; //训练类型  0普通类型，1见习类型
    private String trainDB;

    private String description;

    /**
     * music, restVideo and restImage keep whatever list their setter received; restImage reuses
     * the RestVideo type for its entries.
     */
    private ArrayList<MusicBean> music;
    private ArrayList<RestVideo> restVideo;
    private ArrayList<RestVideo> restImage;

    private String courseTime;

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    /**
     * setRecordList replaces this field with a copy, but getRecordList hands out the internal
     * list, so callers can still change it in place.
     */
    private ArrayList<TrainRecordingBean> recordList;

    public String getTrainFileName() {
        return trainFileName;
    }

    public void setTrainFileName(String trainFileName) {
        this.trainFileName = trainFileName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }


    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public ArrayList<TrainItem> getTrainItem() {
        return trainItem;
    }

    public void setTrainItem(ArrayList<TrainItem> trainItem) {
        this.trainItem = trainItem;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    /**
     * kCal starts as "0", and its accessors are spelled getkCal and setkCal with a lowercase k,
     * which is the exact spelling callers must use.
     */
    private String kCal = "0";   //热量kcal

    public String getkCal() {
        return kCal;
    }

    public void setkCal(String kCal) {
        this.kCal = kCal;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getTrainDB() {
        return trainDB;
    }

    public void setTrainDB(String trainDB) {
        this.trainDB = trainDB;
    }

    public ArrayList<MusicBean> getMusic() {
        return music;
    }

    public void setMusic(ArrayList<MusicBean> music) {
        this.music = music;
    }

    public ArrayList<RestVideo> getRestVideo() {
        return restVideo;
    }

    public void setRestVideo(ArrayList<RestVideo> restVideo) {
        this.restVideo = restVideo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<RestVideo> getRestImage() {
        return restImage;
    }

    public void setRestImage(ArrayList<RestVideo> restImage) {
        this.restImage = restImage;
    }

    public String getHeartJsonStr() {
        return heartJsonStr;
    }

    public void setHeartJsonStr(String heartJsonStr) {
        this.heartJsonStr = heartJsonStr;
    }

    public String getEmgJsonStr() {
        return emgJsonStr;
    }

    public void setEmgJsonStr(String emgJsonStr) {
        this.emgJsonStr = emgJsonStr;
    }

    public String getTrainItemStr() {
        return TrainItemStr;
    }

    public void setTrainItemStr(String trainItemStr) {
        // Assigns the field directly; the field name TrainItemStr is capitalised and so differs
        // from the parameter, which is why no this prefix is needed.
        TrainItemStr = trainItemStr;
    }

    public ArrayList<Integer> getBrList() {
        return BrList;
    }

    public void setBrList(ArrayList<Integer> brList) {
        // Copies the argument, so later edits to the caller's list do not reach this bean; passing
        // null throws NullPointerException from the ArrayList copy constructor.
        BrList = new ArrayList<>(brList);
    }

    public ArrayList<Integer> getHrList() {
        return HrList;
    }

    public void setHrList(ArrayList<Integer> hrList) {
        // Follows the same copy rule as setBrList: an empty list gives an empty copy and null
        // throws.
        HrList = new ArrayList<>(hrList);
    }

    public ArrayList<TrainRecordingBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(ArrayList<TrainRecordingBean> recordList) {
        // Copies like setHrList, so after this call the bean owns the list; null throws
        // NullPointerException.
        this.recordList = new ArrayList<>(recordList);
    }

    /**
     * subTime, subkCal and trimp form a second set of time and calorie figures; only trimp has a
     * default, "0", while subTime and subkCal read null until set.
     */
    private String subTime;
    private String subkCal;
    private String trimp = "0";

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public String getSubkCal() {
        return subkCal;
    }

    public void setSubkCal(String subkCal) {
        this.subkCal = subkCal;
    }

    public String getTrimp() {
        return trimp;
    }

    public void setTrimp(String trimp) {
        this.trimp = trimp;
    }

    public String getSubDoneDate() {
        return subDoneDate;
    }

    public void setSubDoneDate(String subDoneDate) {
        this.subDoneDate = subDoneDate;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getEquip() {
        return equip;
    }

    public void setEquip(String equip) {
        this.equip = equip;
    }

    public String getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(String maxHr) {
        this.maxHr = maxHr;
    }

    public String getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(String avgHr) {
        this.avgHr = avgHr;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }



    /**
     * isComment and isCollect are Strings rather than booleans despite their names, so callers
     * compare their text.
     */
    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Equality rests only on trainDate: a bean equals another when both trainDates are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity check comes first, so a bean always equals itself even when its trainDate
        // is null, a case the date comparison below would reject.
        if(this == obj){
            return true;
        }
        if(obj == null){
            return false;
        }
        // Comparing runtime classes instead of using instanceof means an instance of a subclass
        // never equals a plain TrainDataListBean.
        if(getClass() != obj.getClass()){
            return false;
        }
        // This cast cannot fail, because the class check above has already matched.
        TrainDataListBean other = (TrainDataListBean) obj;
        // 训练日期为空时视为不相等
        if(trainDate == null || other.trainDate == null || !trainDate.equals(other.trainDate)){
            return false;
        }
        // Example: two beans with the same trainDate string but different trainIds and percents
        // still reach this line and count as equal.
        return true;
    }


    public String getUpperHr() {
        return upperHr;
    }

    public void setUpperHr(String upperHr) {
        this.upperHr = upperHr;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    /**
     * assignDate has no default, is independent of trainDate, and is ignored by equals.
     */
    private String assignDate;

    public String getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(String assignDate) {
        this.assignDate = assignDate;
    }
}
