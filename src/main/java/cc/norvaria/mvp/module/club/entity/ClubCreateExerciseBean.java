package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;

/**
 * Reply of creating or quitting a club activity: the activity's id.
 */
public class ClubCreateExerciseBean implements Serializable {
    private String activityId;

    public String getActivityId() {
        return activityId;
    }
}
