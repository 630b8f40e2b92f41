/*
 * Holds one recorded training item as mutable, serializable state: ids and names as strings, a
 * count, string lists for records and images, a video object, group records and tags. Most setters
 * store the reference they are given. setRecord and setImage instead copy the list, so the bean
 * owns those two lists, while the groups and tags lists stay shared with the caller.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing an instance also serializes video, groups and tags, so VideoRecordBean and the
 * element types of those lists must be Serializable as well.
 */
public class RecordItemBean implements Serializable {
    private String stage;
    private String planId; //	计划Id   number
    private String doneNum;//	参加组数   number
    private String stuffId; //	动作Id   number
    private String stuffName;//	动作名
    /**
     * num is the only primitive field, so it reads 0 until set, while every other field reads
     * null.
     */
    private int num;
    private String runTypeId;  //	跑步类型Id   number
    private String runType;  //	跑步类型名
    private String unitId;  //	单位Id
    /**
     * getRecord returns this list itself, so a caller's add or remove changes the bean directly.
     */
    private ArrayList<String> record;  //	完成纪录
    private ArrayList<String> image;  //	图片
    private String stuffVideo; //图片和视频类型  1     视频：2
    private VideoRecordBean video; //	视频
    private ArrayList<RecordsListBean> groups; //	组数据
    private ArrayList<TagsBean> tags;  //	标签数据

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getDoneNum() {
        return doneNum;
    }

    public void setDoneNum(String doneNum) {
        this.doneNum = doneNum;
    }

    public String getStuffId() {
        return stuffId;
    }

    public void setStuffId(String stuffId) {
        this.stuffId = stuffId;
    }

    public String getStuffName() {
        return stuffName;
    }

    public void setStuffName(String stuffName) {
        this.stuffName = stuffName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRunTypeId() {
        return runTypeId;
    }

    public void setRunTypeId(String runTypeId) {
        this.runTypeId = runTypeId;
    }

    public ArrayList<String> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<String> record) {
        // Copies into a new list, so later changes to the argument do not reach the bean; a null
        // argument throws NullPointerException from the ArrayList copy constructor.
        this.record = new ArrayList<>(record);
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public void setImage(ArrayList<String> image) {
        // Follows the same copy rule as setRecord: an empty list gives an empty copy and null
        // throws.
        this.image = new ArrayList<>(image);
    }

    public ArrayList<RecordsListBean> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<RecordsListBean> groups) {
        // Stores the caller's list itself, so adding to it afterwards also changes what getGroups
        // returns.
        this.groups = groups;
    }

    public VideoRecordBean getVideo() {
        return video;
    }

    public void setVideo(VideoRecordBean video) {
        this.video = video;
    }

    public String getRunType() {
        return runType;
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    public ArrayList<TagsBean> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagsBean> tags) {
        this.tags = tags;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getStuffVideo() {
        return stuffVideo;
    }

    public void setStuffVideo(String stuffVideo) {
        this.stuffVideo = stuffVideo;
    }
}
