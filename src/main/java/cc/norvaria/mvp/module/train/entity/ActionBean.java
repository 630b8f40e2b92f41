package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged action (exercise) list, as filled from the "dataList" of stuff?do=getAllStuff.
 */
public class ActionBean implements Serializable {
    private ArrayList<ActionListBean> dataList;

    public ArrayList<ActionListBean> getDataList() {
        return dataList;
    }
}
