/*
 * Holds one item reading as strings: its date, item and value names, value, type, unread flag and
 * coach name.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;

public class TotemUtilsBean implements Serializable{
    public String dateTime;
    public String itemName;
    public String valueName;
    public String value;
    public String type;
    public String unread;
    public String coachName;
}
