/*
 * Bundles one coached action's class log: its name and demo video, then groups, record strings,
 * tags, images and a VideoRecordBean. The fields are filled only through setters, and the getters
 * hand back the stored lists, not copies. Because the class is Serializable, Java serialization
 * writes every field, including the elements of each list.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class log row of a coached action: its groups, records, tags, photos and video.
 */
public class LogOrderBean implements Serializable {
    private String stuffName;
    private String stuffVideo; // the action's demo video
    /**
     * RecordsListBean elements must be Serializable too, or writing a bean with a non-empty groups
     * list throws NotSerializableException.
     */
    private ArrayList<RecordsListBean> groups;
    /**
     * A plain list of strings kept apart from groups; nothing here keeps the two lists the same
     * length.
     */
    private ArrayList<String> record;
    /**
     * TagsBean implements Serializable, so tags travel with the bean.
     */
    private ArrayList<TagsBean> tags;
    private ArrayList<String> image;
    /**
     * VideoRecordBean implements Serializable, so the video is written along with the rest.
     */
    private VideoRecordBean video;

    public String getStuffName() {
        return stuffName;
    }

    public void setStuffName(String stuffName) {
        this.stuffName = stuffName;
    }

    public String getStuffVideo() {
        return stuffVideo;
    }

    public void setStuffVideo(String stuffVideo) {
        this.stuffVideo = stuffVideo;
    }

    public ArrayList<RecordsListBean> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<RecordsListBean> groups) {
        this.groups = groups;
    }

    public ArrayList<String> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<String> record) {
        this.record = record;
    }

    public ArrayList<TagsBean> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagsBean> tags) {
        this.tags = tags;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public void setImage(ArrayList<String> image) {
        this.image = image;
    }

    public VideoRecordBean getVideo() {
        return video;
    }

    public void setVideo(VideoRecordBean video) {
        this.video = video;
    }
}
