/*
 * Carries the id of the course whose booking was cancelled.
 */
package cc.norvaria.mvp.module.train.entity;

/**
 * Reply of a cancelled appointment.
 */
public class AboutCoachCancel {
    /**
     * The id is kept as text, the same as in the other booking replies.
     */
    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
