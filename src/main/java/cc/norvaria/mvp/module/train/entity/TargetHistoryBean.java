/*
 * Groups a total, a finished-goal value and the list of TargetBean goals. setGoalList stores the
 * caller's list itself, so later changes to that list show through getGoalList.
 */
package cc.norvaria.mvp.module.train.entity;

import java.util.ArrayList;

public class TargetHistoryBean {
    private String total;
    private String finishGoal;
    private ArrayList<TargetBean> goalList;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<TargetBean> getGoalList() {
        return goalList;
    }

    public void setGoalList(ArrayList<TargetBean> goalList) {
        this.goalList = goalList;
    }

    public String getFinishGoal() {
        return finishGoal;
    }

    public void setFinishGoal(String finishGoal) {
        this.finishGoal = finishGoal;
    }
}
