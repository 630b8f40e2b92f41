/*
 * Carries the id of the course created by a booking.
 */
package cc.norvaria.mvp.module.train.entity;

/**
 * Reply of a booked appointment.
 */
public class AboutCoachSuccess {
    /**
     * The id is kept as text and is the key for later requests about this booking.
     */
    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
