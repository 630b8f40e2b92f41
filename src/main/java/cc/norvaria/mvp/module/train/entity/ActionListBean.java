/*
 * Describes one exercise as received. It has no setters, so its fields are set only by code that
 * writes fields directly, such as a JSON parser; to other code the object is read-only. Fields
 * missing from the reply stay null, including all three lists.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action (exercise): name, muscles, equipment, video and the units it is counted in.
 */
public class ActionListBean implements Serializable {
    /**
     * The stuffId is the exercise key that other requests use.
     */
    private String stuffId;
    private String stuffName;
    private String image;
    private String video;
    private String description;
    private String duration;
    /**
     * This is plain text, not a list of ids.
     */
    private String equip;
    private String field;
    private String runType;
    /**
     * The text name goes with mainMuscleIds; nothing here keeps the two consistent.
     */
    private String mainMuscle;
    private ArrayList<String> mainMuscleIds;
    private String otherMuscle;
    private ArrayList<String> otherMuscleIds;
    /**
     * Each entry pairs a unit id with a quantity; the list is null when the reply omits it.
     */
    private ArrayList<FieldUnitBean> fieldUnit;

    public String getStuffId() {
        return stuffId;
    }

    public String getStuffName() {
        return stuffName;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getEquip() {
        return equip;
    }

    public String getField() {
        return field;
    }

    public String getRunType() {
        return runType;
    }

    public String getMainMuscle() {
        return mainMuscle;
    }

    public ArrayList<String> getMainMuscleIds() {
        return mainMuscleIds;
    }

    public String getOtherMuscle() {
        return otherMuscle;
    }

    public ArrayList<String> getOtherMuscleIds() {
        return otherMuscleIds;
    }

    public ArrayList<FieldUnitBean> getFieldUnit() {
        return fieldUnit;
    }
}
