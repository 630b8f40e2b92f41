/*
 * Carries a free-session class log as three separate parts: image strings, one video record and
 * the recorded groups. The getters return the stored lists themselves, so edits through them
 * change this bean. Unlike LogOrderBean, the class is not Serializable.
 */
package cc.norvaria.mvp.module.train.entity;

import java.util.ArrayList;

/**
 * Class log of a free-form coached session: photos, video and the recorded groups.
 */
public class LogFreeBean {
    /**
     * Any of the three fields may be null until set, so check before iterating.
     */
    private ArrayList<String> image;
    private VideoRecordBean video;
    private ArrayList<RecordsBean> records;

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

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }
}
