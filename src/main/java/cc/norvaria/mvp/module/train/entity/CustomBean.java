/*
 * Serializable holder of seven string fields and one int field. Each sits behind a plain getter
 * and setter that store and return values unchanged, with no parsing, range checks or null
 * handling.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class CustomBean implements Serializable {
    private String stuffId;
    private String restTime;
    /**
     * Quantities and times here are strings, so any arithmetic needs the caller to parse them
     * first. A malformed value fails at that parse, not when it is set here.
     */
    private String unitQty;
    private String stuffName;
    private String duration;
    /**
     * This is the only int field, so it defaults to 0 until set, while the string fields default
     * to null.
     */
    private int customType;
    private String customGroupNum;
    private String customTypeNum;

    public String getStuffId() {
        return stuffId;
    }

    public void setStuffId(String stuffId) {
        this.stuffId = stuffId;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public String getUnitQty() {
        return unitQty;
    }

    public void setUnitQty(String unitQty) {
        this.unitQty = unitQty;
    }

    public String getStuffName() {
        return stuffName;
    }

    public void setStuffName(String stuffName) {
        this.stuffName = stuffName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public String getCustomGroupNum() {
        return customGroupNum;
    }

    public void setCustomGroupNum(String customGroupNum) {
        this.customGroupNum = customGroupNum;
    }

    public String getCustomTypeNum() {
        return customTypeNum;
    }

    public void setCustomTypeNum(String customTypeNum) {
        this.customTypeNum = customTypeNum;
    }
}
