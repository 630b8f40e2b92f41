/*
 * Describes one body-foundation item as strings; StudentBodyFunctionBaseAdapter shows its name,
 * select_value and unit.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;

public class BodyFoundationItemBean implements Serializable{
    public String key;
    public String name;
    public String select_value;
    public String default_value;
    public String interval;
    public String value_grain;
    public String unit;
}
