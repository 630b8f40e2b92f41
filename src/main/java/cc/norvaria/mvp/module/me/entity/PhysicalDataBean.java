/*
 * Holds one body-composition result as strings. Every field defaults to two dashes, so a field
 * that is never set shows that placeholder rather than null.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;

public class PhysicalDataBean implements Serializable {
    public String coachName = "--";
    public String datetime ="--";
    public String height ="--";
    public String weight ="--";
    public String age ="--";
    public String metabolism ="--";
    public String fatRat ="--";
    public String fatMass ="--";
    public String proteinRate ="--";
    public String muscleRate ="--";
    public String waterContent ="--";
    public String bust ="--";
    public String waistline ="--";
    public String hipCircumference ="--";
}
