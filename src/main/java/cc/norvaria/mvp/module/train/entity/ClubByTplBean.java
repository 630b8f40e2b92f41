/*
 * Serializable holder pairing a tplType string with a list of ClubByTplItemBean. The setter stores
 * the caller's list reference, so later changes to that list show through getDataList.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClubByTplBean implements Serializable {
    private String tplType;
    private ArrayList<ClubByTplItemBean> dataList;

    public String getTplType() {
        return tplType;
    }

    public void setTplType(String tplType) {
        this.tplType = tplType;
    }

    public ArrayList<ClubByTplItemBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<ClubByTplItemBean> dataList) {
        this.dataList = dataList;
    }
}
