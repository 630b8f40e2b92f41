/*
 * Serializable bundle of summary values: two Integer lists, several strings, five numbered int
 * progress values, five numbered heart value strings and two int maxima. All sit behind plain
 * getters and setters. Each field is declared just after its own accessors, which Java allows.
 * Lists are stored and returned by reference and are null until set; the ints default to 0 and the
 * strings to null.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryTotalDataBean implements Serializable {
    /**
     * Returns the stored list itself, so a caller that adds to it changes this bean's data.
     */
    public ArrayList<Integer> getHeartList() {
        return heartList;
    }

    public void setHeartList(ArrayList<Integer> heartList) {
        this.heartList = heartList;
    }

    public ArrayList<Integer> getBreathList() {
        return breathList;
    }

    public void setBreathList(ArrayList<Integer> breathList) {
        this.breathList = breathList;
    }

    /**
     * heartList and breathList are independent. Nothing checks that their lengths match, or that
     * they agree with heartMax and breathingMax.
     */
    private ArrayList<Integer> heartList;
    private ArrayList<Integer> breathList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    private String kcal;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String time;

    public String getDuff() {
        return duff;
    }

    public void setDuff(String duff) {
        this.duff = duff;
    }

    private String duff;

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    private String done;

    /**
     * The five progress values are separate ints with no array behind them, so looping over them
     * means calling each numbered getter in turn. No range is enforced on any of them.
     */
    public int getProgressbarValue1() {
        return progressbarValue1;
    }

    public void setProgressbarValue1(int progressbarValue1) {
        this.progressbarValue1 = progressbarValue1;
    }

    public int getProgressbarValue2() {
        return progressbarValue2;
    }

    public void setProgressbarValue2(int progressbarValue2) {
        this.progressbarValue2 = progressbarValue2;
    }

    public int getProgressbarValue3() {
        return progressbarValue3;
    }

    public void setProgressbarValue3(int progressbarValue3) {
        this.progressbarValue3 = progressbarValue3;
    }

    public int getProgressbarValue4() {
        return progressbarValue4;
    }

    public void setProgressbarValue4(int progressbarValue4) {
        this.progressbarValue4 = progressbarValue4;
    }

    public int getProgressbarValue5() {
        return progressbarValue5;
    }

    public void setProgressbarValue5(int progressbarValue5) {
        this.progressbarValue5 = progressbarValue5;
    }

    /**
     * All five default to 0, so an unset value reads as 0 rather than as missing.
     */
    private int progressbarValue1;
    private int progressbarValue2;
    private int progressbarValue3;
    private int progressbarValue4;
    private int progressbarValue5;

    /**
     * Unlike the progress values, these numbered heart values are strings, so an unset one reads
     * as null and needs parsing before any arithmetic.
     */
    public String getHeartValue1() {
        return heartValue1;
    }

    public void setHeartValue1(String heartValue1) {
        this.heartValue1 = heartValue1;
    }

    public String getHeartValue2() {
        return heartValue2;
    }

    public void setHeartValue2(String heartValue2) {
        this.heartValue2 = heartValue2;
    }

    public String getHeartValue3() {
        return heartValue3;
    }

    public void setHeartValue3(String heartValue3) {
        this.heartValue3 = heartValue3;
    }

    public String getHeartValue4() {
        return heartValue4;
    }

    public void setHeartValue4(String heartValue4) {
        this.heartValue4 = heartValue4;
    }

    public String getHeartValue5() {
        return heartValue5;
    }

    public void setHeartValue5(String heartValue5) {
        this.heartValue5 = heartValue5;
    }

    private String heartValue1;
    private String heartValue2;
    private String heartValue3;
    private String heartValue4;
    private String heartValue5;

    /**
     * heartMax and breathingMax are ints defaulting to 0. Nothing here derives them from the
     * lists; they change only through their setters.
     */
    public int getHeartMax() {
        return heartMax;
    }

    public void setHeartMax(int heartMax) {
        this.heartMax = heartMax;
    }

    public int getBreathingMax() {
        return breathingMax;
    }

    public void setBreathingMax(int breathingMax) {
        this.breathingMax = breathingMax;
    }

    private int heartMax;
    private int breathingMax;

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    /**
     * sportTime is a plain string with no format enforced.
     */
    private String sportTime;

    public String getTrimp() {
        return trimp;
    }

    public void setTrimp(String trimp) {
        this.trimp = trimp;
    }

    /**
     * trimp is stored as a string, so callers parse it before any arithmetic.
     */
    private String trimp;
}
