/*
 * Serializable record with public fields for description, media references, tab, completion time
 * and primaryKey, plus an iEmg list of entries.
 */
package cc.norvaria.mvp.module.assess.entity;

import java.io.Serializable;
import java.util.List;

public class MuscleEmgBean implements Serializable{

    public int primaryKey;
    public String description;
    public String video;
    public String tab;
    public String image;
    public String completeTime;
    public List<EmgDataBean> iEmg;

    /**
     * Each entry pairs an R and an L MuscleBean under one muscleName. As a non-static inner class,
     * it also holds a reference to its enclosing MuscleEmgBean.
     */
    public class EmgDataBean implements Serializable{
        public MuscleBean R;
        public MuscleBean L;
        public String muscleName;
    }
}
