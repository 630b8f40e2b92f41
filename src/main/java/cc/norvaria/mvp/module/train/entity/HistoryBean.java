package cc.norvaria.mvp.module.train.entity;

import java.util.ArrayList;

/**
 * One page of the training history, with the date of the next page.
 */
public class HistoryBean {
    private ArrayList<HistoryListBean> dataList;
    private String nextDate; // empty when there is no older page

    public ArrayList<HistoryListBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<HistoryListBean> dataList) {
        this.dataList = dataList;
    }

    public String getNextDate() {
        return nextDate;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }
}
