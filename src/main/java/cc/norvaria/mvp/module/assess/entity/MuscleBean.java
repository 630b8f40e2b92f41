/*
 * Serializable record of public String fields (muscleId, isAdjust, maxVal, minVal, eModulus,
 * gModulus), none converted or checked.
 */
package cc.norvaria.mvp.module.assess.entity;

import java.io.Serializable;

public class MuscleBean implements Serializable {
    public String isAdjust;
    public String muscleId;
    public String maxVal;
    public String minVal;
    public String eModulus;
    public String gModulus;
}
