/*
 * One course category of a club with its course cards. The cards reuse CategoryBean.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One course category of a club with its course cards.
 */
public class ClubByTplItemBean implements Serializable {
    private String categoryId;
    private String categoryName;
    /**
     * This stays null when the reply has no cards for the category.
     */
    private ArrayList<CategoryBean> dataList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<CategoryBean> getDataList() {
        return dataList;
    }
}
