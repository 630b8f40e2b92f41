/*
 * A booked coach course. The day, start and end are stored as separate strings, so a full moment
 * is formed by combining courseTime with startTime or endTime. Zero-padded HH:mm text orders
 * correctly as plain strings: "09:00" sorts before "10:30".
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * A booked coach course: coach, avatar, day and hours.
 */
public class AboutCourseBean implements Serializable {
    /**
     * The id identifies this booking, matching the courseId of the success and cancel replies.
     */
    private String courseId;
    private String nickname;
    /**
     * The avatar is stored as an address string and is not loaded here.
     */
    private String avatarUrl;
    private String courseTime; // yyyy-MM-dd
    private String startTime; // HH:mm
    private String endTime; // HH:mm

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getNickname() {
        // The nickname is stored exactly as received.
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
