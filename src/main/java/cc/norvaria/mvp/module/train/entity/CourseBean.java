/*
 * Serializable holder of two CourseItemBean lists behind plain getters and setters. Neither list
 * is created here, so both read as null until set. Each getter returns the same list object its
 * setter received, so changes made through either reference are visible to both.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课程代表类
 */
public class CourseBean implements Serializable {
    /**
     * 分类 例如 增肌
     */
    private ArrayList<CourseItemBean> tplCategory;
    /**
     * 分类 例如 热门
     */
    private ArrayList<CourseItemBean> tplSpecial;

    public ArrayList<CourseItemBean> getTplCategory() {
        return tplCategory;
    }

    public void setTplCategory(ArrayList<CourseItemBean> tplCategory) {
        this.tplCategory = tplCategory;
    }

    public ArrayList<CourseItemBean> getTplSpecial() {
        return tplSpecial;
    }

    public void setTplSpecial(ArrayList<CourseItemBean> tplSpecial) {
        this.tplSpecial = tplSpecial;
    }
}
