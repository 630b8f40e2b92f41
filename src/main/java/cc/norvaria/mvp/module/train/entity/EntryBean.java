package cc.norvaria.mvp.module.train.entity;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

/**
 * One line of a chart: its points and its kind (0 = a solid line).
 */
public class EntryBean {
    private ArrayList<Entry> dataList;
    private int type;

    public ArrayList<Entry> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<Entry> dataList) {
        this.dataList = dataList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
