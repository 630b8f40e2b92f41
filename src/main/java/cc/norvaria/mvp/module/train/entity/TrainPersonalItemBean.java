/*
 * Holds one planned action of a personal plan: ids, names, stage, video, unit quantities, muscles
 * and tags, mostly Strings with plain accessors. It also keeps a transient stageStart flag that
 * the list screen sets, so Java serialization skips that flag. There are two setStage overloads,
 * one for the stage text and one for the flag, and isStage reads the flag, not the text.
 */
package cc.norvaria.mvp.module.train.entity;

import java.util.ArrayList;

/**
 * One item of a personal training plan.
 */
public class TrainPersonalItemBean implements java.io.Serializable {
    private String planId;
    private String runType;
    private String runTypeId;
    /**
     * The stage text is set through setStage(String); read it with getStage, not isStage.
     */
    private String stage;
    private String stuffId;
    private String stuffName;
    private String unitId;
    private String video;
    /**
     * StuffUnitBean implements Serializable, so these quantities are written along with the item.
     */
    private ArrayList<StuffUnitBean> fieldUnit;
    /**
     * MuscleBean elements must also be Serializable for the item to serialize while this list is
     * non-empty.
     */
    private ArrayList<MuscleBean> muscle;
    private ArrayList<TagsBean> tags;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getRunType() {
        return runType;
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    public String getRunTypeId() {
        return runTypeId;
    }

    public void setRunTypeId(String runTypeId) {
        this.runTypeId = runTypeId;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getStuffId() {
        return stuffId;
    }

    public void setStuffId(String stuffId) {
        this.stuffId = stuffId;
    }

    public String getStuffName() {
        return stuffName;
    }

    public void setStuffName(String stuffName) {
        this.stuffName = stuffName;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public ArrayList<StuffUnitBean> getFieldUnit() {
        return fieldUnit;
    }

    public void setFieldUnit(ArrayList<StuffUnitBean> fieldUnit) {
        this.fieldUnit = fieldUnit;
    }

    public ArrayList<MuscleBean> getMuscle() {
        return muscle;
    }

    public void setMuscle(ArrayList<MuscleBean> muscle) {
        this.muscle = muscle;
    }

    public ArrayList<TagsBean> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagsBean> tags) {
        this.tags = tags;
    }

    /** Whether the list shows this item as the first of its stage; set by the screen, not sent. */
    private transient boolean stageStart;

    /**
     * Returns stageStart; after Java deserialization it is false, because the field is transient.
     */
    public boolean isStage() {
        return stageStart;
    }

    /**
     * The argument's static type picks the overload: setStage(true) sets the flag, while
     * setStage("2") sets the stage text and leaves the flag unchanged.
     */
    public void setStage(boolean stageStart) {
        this.stageStart = stageStart;
    }
}
