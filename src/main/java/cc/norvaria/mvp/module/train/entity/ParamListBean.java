/*
 * Pairs a filter category's id with its display name. Both fields are Strings, so Java
 * serialization can write the whole object.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * Filter category of the action library: id and name.
 */
public class ParamListBean implements Serializable {
    /**
     * The id is what identifies a category, but equals is not overridden, so two beans with the
     * same id are still unequal objects.
     */
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
