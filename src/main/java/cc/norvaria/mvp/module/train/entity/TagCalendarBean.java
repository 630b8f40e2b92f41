/*
 * Public text label plus an int selection value, defaulting to null and 0.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class TagCalendarBean implements Serializable {
    public String text;
    public int isSelect;
}
