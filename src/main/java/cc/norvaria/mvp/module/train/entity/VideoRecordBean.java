/*
 * Holds a class log video's address, cover, title and time as Strings. The bean is either built
 * empty and filled through setters, or filled all at once by the four-argument constructor.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * A class log video: cover, title and address.
 */
public class VideoRecordBean implements Serializable {
    private String video;
    private String cover;
    private String title;
    /**
     * Text in whatever form it is given; nothing here parses it.
     */
    private String time;

    /**
     * Needed to build an empty bean and fill it through setters, because declaring the
     * four-argument constructor removes the implicit default one.
     */
    public VideoRecordBean() {
    }

    /**
     * Arguments are stored in the order video, cover, title, time, with no null checks; swapping
     * two of them still compiles and mislabels the fields.
     */
    public VideoRecordBean(String video, String cover, String title, String time) {
        this.video = video;
        this.cover = cover;
        this.title = title;
        this.time = time;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
