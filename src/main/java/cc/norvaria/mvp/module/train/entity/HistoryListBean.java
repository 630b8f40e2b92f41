/*
 * Serializable summary for one date: date, sport time, kCal and trimp strings, plus a list of
 * HistoryListItemBean rows. The accessors store and return references as given, so the list is
 * null until set and shared with whoever passed it in.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryListBean implements Serializable {
    private String trainDate;
    private String sportTime;
    private String kCal;
    private String trimp;

    /**
     * Nothing here checks that the rows agree with the summary strings; the caller must keep
     * totals consistent.
     */
    private ArrayList<HistoryListItemBean> dataList;

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public String getkCal() {
        return kCal;
    }

    public void setkCal(String kCal) {
        this.kCal = kCal;
    }

    public String getTrimp() {
        return trimp;
    }

    public void setTrimp(String trimp) {
        this.trimp = trimp;
    }

    public ArrayList<HistoryListItemBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<HistoryListItemBean> dataList) {
        this.dataList = dataList;
    }
}
