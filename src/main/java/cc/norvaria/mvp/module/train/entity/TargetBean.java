/*
 * Holds one goal as Strings: its goal type and value, the done value and done type, and the done
 * and created times.
 */
package cc.norvaria.mvp.module.train.entity;

public class TargetBean {
    private String doneAt;
    private String doneValue;//完成的度量值
    private String doneType;//0 7天， 1 30
    private String createdAt;
    /**
     * goalType and goalValue start as "0" rather than null, so their getters return "0" on an
     * instance whose setters never ran, while the other four fields return null.
     */
    private String goalType = "0";
    private String goalValue = "0";

    public String getGoalType() {
        return goalType;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public String getGoalValue() {
        return goalValue;
    }

    public void setGoalValue(String goalValue) {
        this.goalValue = goalValue;
    }

    public String getDoneAt() {
        return doneAt;
    }

    public void setDoneAt(String doneAt) {
        this.doneAt = doneAt;
    }

    public String getDoneValue() {
        return doneValue;
    }

    public void setDoneValue(String doneValue) {
        this.doneValue = doneValue;
    }

    public String getDoneType() {
        return doneType;
    }

    public void setDoneType(String doneType) {
        this.doneType = doneType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
