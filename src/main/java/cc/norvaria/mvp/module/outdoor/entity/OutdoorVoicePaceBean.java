/*
 * Serializable holder of an id, a name and a string pace list.
 */
package cc.norvaria.mvp.module.outdoor.entity;

import java.io.Serializable;

/**
 * 节奏语音类
 */
public class OutdoorVoicePaceBean implements Serializable {
    public String id;
    public String name;
    // 配速列表，字符串格式
    public String paceList;

}
