/*
 * One posture photo: its timestamp, a type code where 1 means the front view, the image address
 * and the coach name.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;

public class StudentBodyPostureBean implements Serializable {
    public String datetime;
    public String type;
    public String img;
    public String coachName;
}
