/*
 * Wraps one list of ClubCampListBean; getDataList returns the held list itself, or null when none
 * was set.
 */
package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of club activities.
 */
public class ClubCampBean implements Serializable {
    private ArrayList<ClubCampListBean> dataList;

    public ArrayList<ClubCampListBean> getDataList() {
        return dataList;
    }
}
