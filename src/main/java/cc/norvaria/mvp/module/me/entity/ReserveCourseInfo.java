/*
 * Wraps a total string and a list of booked courses.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ReserveCourseInfo implements Serializable{
    public String total;
    public ArrayList<CourseInfo> dataList;

    /**
     * CourseInfo is an inner, non-static class, so each instance holds a hidden reference to its
     * enclosing ReserveCourseInfo and needs one to be created.
     */
    public class CourseInfo implements Serializable{
        public String nickname;
        public String avatarUrl;
        public String courseId;
        public String userId;
        public String courseName;
        public String courseDate;
        public String timeIndex;
        public String studentId;
        public String remarkName;
        public String templateId;
        public String trainId;
        public String startTime;
        public String endTime;
        public String status = "0";
    }
}
