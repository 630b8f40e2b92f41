/*
 * Groups three ArrayLists of ParamListBean under the movement, muscle and machine keys; the class
 * is not Serializable.
 */
package cc.norvaria.mvp.module.train.entity;

import java.util.ArrayList;

public class ParamBean {

    /**
     * Each setter stores the caller's list reference without copying, so later changes to that
     * list show through the getter; each list is null until set.
     */
    private ArrayList<ParamListBean> movement;
    private ArrayList<ParamListBean> muscle;
    private ArrayList<ParamListBean> machine;

    public ArrayList<ParamListBean> getMovement() {
        return movement;
    }

    public void setMovement(ArrayList<ParamListBean> movement) {
        this.movement = movement;
    }

    public ArrayList<ParamListBean> getMuscle() {
        return muscle;
    }

    public void setMuscle(ArrayList<ParamListBean> muscle) {
        this.muscle = muscle;
    }

    public ArrayList<ParamListBean> getMachine() {
        return machine;
    }

    public void setMachine(ArrayList<ParamListBean> machine) {
        this.machine = machine;
    }
}
