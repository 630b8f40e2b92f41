/*
 * Serializable holder for one muscle: a name and two integer lists for the left and right sides,
 * reached through plain getters and setters.
 */
package cc.norvaria.mvp.module.analyze.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportBean implements Serializable {
    private String muscleName;
    private ArrayList<Integer> leftMuscleData;
    private ArrayList<Integer> rightMuscleData;

    public String getMuscleName() {
        return muscleName;
    }

    public void setMuscleName(String muscleName) {
        this.muscleName = muscleName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this bean. The
     * setters likewise keep the caller's list rather than copying it.
     */
    public ArrayList<Integer> getLeftMuscleData() {
        return leftMuscleData;
    }

    public void setLeftMuscleData(ArrayList<Integer> leftMuscleData) {
        this.leftMuscleData = leftMuscleData;
    }

    public ArrayList<Integer> getRightMuscleData() {
        return rightMuscleData;
    }

    public void setRightMuscleData(ArrayList<Integer> rightMuscleData) {
        this.rightMuscleData = rightMuscleData;
    }
}
