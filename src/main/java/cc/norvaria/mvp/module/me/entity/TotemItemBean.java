/*
 * Holds an id, a data string, a timestamp and a coach name for one record.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;

public class TotemItemBean implements Serializable {
    public String id;
    public String data;
    public String datetime;
    public String coachName;
}
