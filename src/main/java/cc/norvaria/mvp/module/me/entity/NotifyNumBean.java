/*
 * Groups three notification entries, for likes, comments and courses, each a NotifyBean behind a
 * getter and setter. The fields start null, so each getter returns null until its setter runs.
 * Writing an instance with Java serialization also needs any non-null NotifyBean to be
 * serializable.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;

public class NotifyNumBean implements Serializable {
    private NotifyBean likeNotify;
    private NotifyBean commentNotify;
    private NotifyBean courseNotify;

    public NotifyBean getLikeNotify() {
        return likeNotify;
    }

    public void setLikeNotify(NotifyBean likeNotify) {
        this.likeNotify = likeNotify;
    }

    public NotifyBean getCommentNotify() {
        return commentNotify;
    }

    public void setCommentNotify(NotifyBean commentNotify) {
        this.commentNotify = commentNotify;
    }

    public NotifyBean getCourseNotify() {
        return courseNotify;
    }

    public void setCourseNotify(NotifyBean courseNotify) {
        this.courseNotify = courseNotify;
    }
}
