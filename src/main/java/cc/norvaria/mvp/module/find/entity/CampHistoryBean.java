package cc.norvaria.mvp.module.find.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the camp history list.
 */
public class CampHistoryBean implements Serializable {
    private ArrayList<CampListBean> dataList = new ArrayList<>();

    public ArrayList<CampListBean> getDataList() {
        return dataList;
    }
}
