/*
 * Holds only the team id, as its single public field.
 */
package cc.norvaria.mvp.module.outdoor.entity;

/**
 * 发现-退出团队类
 */
public class OutDoorQuitTeam {
    public String teamId;
}
