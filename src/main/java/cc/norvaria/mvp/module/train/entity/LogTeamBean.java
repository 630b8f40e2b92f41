/*
 * Groups a team session's course name and image with the user's place and the member list. Every
 * value is text, and each field stays null until its setter is called.
 */
package cc.norvaria.mvp.module.train.entity;

import java.util.ArrayList;

/**
 * Team session ranking: the course and its members.
 */
public class LogTeamBean {
    private String name;
    private String img;
    /**
     * Kept as text; parse it before comparing places, because string order puts "10" before "9".
     */
    private String orderNum; // the user's place
    /**
     * Members stay in the order they were set; nothing here sorts them by place or score.
     */
    private ArrayList<LogTeamList> userList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public ArrayList<LogTeamList> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<LogTeamList> userList) {
        this.userList = userList;
    }
}
