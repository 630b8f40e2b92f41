/*
 * Holds the article list of one page; dataList has a getter but no setter, so it stays null unless
 * reflection or deserialization fills it.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged article list result.
 */
public class InformationBean implements Serializable {
    private ArrayList<InformationListBean> dataList;

    public ArrayList<InformationListBean> getDataList() {
        return dataList;
    }
}
