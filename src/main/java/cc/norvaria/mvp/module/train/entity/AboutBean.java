/*
 * Serializable pair of coach and course lists behind getters and setters. The setters store the
 * given list reference and the getters return it without copying, so both lists are null until
 * set.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 相关类
 */
public class AboutBean implements Serializable {
    private ArrayList<AboutCoachBean> coach;
    private ArrayList<AboutCourseBean> course;

    public ArrayList<AboutCoachBean> getCoach() {
        return coach;
    }

    public void setCoach(ArrayList<AboutCoachBean> coach) {
        this.coach = coach;
    }

    public ArrayList<AboutCourseBean> getCourse() {
        return course;
    }

    public void setCourse(ArrayList<AboutCourseBean> course) {
        this.course = course;
    }
}
