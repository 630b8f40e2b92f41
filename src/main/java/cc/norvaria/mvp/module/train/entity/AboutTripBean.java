/*
 * Holds a list of time strings and a list of AboutApptBean entries behind plain accessors. Both
 * stay null until their setters run, and the getters return the stored references.
 */
package cc.norvaria.mvp.module.train.entity;

import java.util.ArrayList;

/**
 * 相关类
 */
public class AboutTripBean {
    private ArrayList<String> apptTime;
    private ArrayList<AboutApptBean> unAppt;


    public ArrayList<String> getApptTime() {
        return apptTime;
    }

    public void setApptTime(ArrayList<String> apptTime) {
        this.apptTime = apptTime;
    }

    public ArrayList<AboutApptBean> getUnAppt() {
        return unAppt;
    }

    public void setUnAppt(ArrayList<AboutApptBean> unAppt) {
        this.unAppt = unAppt;
    }
}
