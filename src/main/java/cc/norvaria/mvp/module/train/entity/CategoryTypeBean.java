package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged course list of a category, the collected courses or the custom courses.
 */
public class CategoryTypeBean implements Serializable {
    private ArrayList<CategoryBean> dataList;

    public ArrayList<CategoryBean> getDataList() {
        return dataList;
    }
}
