/*
 * Carries the same six String fields as TargetBean: goal type and value, done time, done value,
 * done type and creation time. Unlike TargetBean it sets no defaults, so all six read null until
 * set.
 */
package cc.norvaria.mvp.module.train.entity;

public class TargetSetBean {
    /**
     * Any meaning of the goalType codes comes only from the note beside it; nothing in this class
     * checks or converts the value.
     */
    private String goalType;//度量值类型：0 3天， 1 7天，2 30天:0-5公馆里程,1-6卡路里,2-3TRIMP,3-2120心率区间
    private String goalValue;//度量值类型定义的数
    private String doneAt;
    private String doneValue;//完成的度量值
    private String doneType;//0 7天， 1 30
    private String createdAt;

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
