/*
 * Carries summary sport totals (level, TRIMP, kcal, time and days), each kept as a String, so any
 * arithmetic on them needs parsing by the caller.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * No field has a default, so a new instance returns null from every getter until the matching
 * setter runs.
 */
public class SportDataBean implements Serializable {
    private String level;
    private String totalTrimp;
    private String totalKCal;
    private String totalTime;
    private String totalDays;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTotalTrimp() {
        return totalTrimp;
    }

    public void setTotalTrimp(String totalTrimp) {
        this.totalTrimp = totalTrimp;
    }

    public String getTotalKCal() {
        return totalKCal;
    }

    public void setTotalKCal(String totalKCal) {
        this.totalKCal = totalKCal;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }
}
