/*
 * Holds one coach-comment notice as strings: its trainId, author details, date, status and text.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;

public class CoachCommentBean implements Serializable{
    public String trainId;
    public String avatarUrl;
    public String nickname;
    public String commentDate;
    public String commentStatus;
    public String content;
}
