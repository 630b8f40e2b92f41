package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of clubs (my clubs, recommended or search results).
 */
public class ClubBean implements Serializable {
    private ArrayList<ClubListBean> dataList;

    public ArrayList<ClubListBean> getDataList() {
        return dataList;
    }
}
