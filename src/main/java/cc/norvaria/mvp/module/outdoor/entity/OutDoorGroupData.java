/*
 * Plain holder for one team member's identity, coordinates, timestamp, and distance, speed and
 * rate kept as strings.
 */
package cc.norvaria.mvp.module.outdoor.entity;

/**
 * 发现-团队阅读类
 */
public class OutDoorGroupData {
    public String avatarUrl;
    public String userId;
    public String nickName;

    public double lat;
    public double lng;
    public long time;

    public String distance;
    public String speed;
    public String rate;
}
