/*
 * Full details of one course as received. isCollect is the only value with a setter, so collecting
 * or uncollecting can update the loaded bean without fetching it again. templateItem stays null if
 * the reply omits it, and the items keep the reply's order.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Course details: name, grade, equipment, description, club, items and collect state ("1" collected).
 */
public class CourseDetailsBean implements Serializable {
    private String templateId;
    private String templateName;
    private String image;
    private String totalTime;
    private String grade;
    private String equip;
    private String describe;
    private String clubId;
    private String clubName;
    /**
     * The value "1" means collected; any other value, or null, is treated as not collected.
     */
    private String isCollect;
    /**
     * This is kept as the raw reply string; no meaning is assigned in this class.
     */
    private String joinClub;
    /**
     * Each item holds an action name, a unit text, an image and a video address.
     */
    private List<CourseDetailsTemplateItemBean> templateItem;

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getImage() {
        return image;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getGrade() {
        return grade;
    }

    public String getEquip() {
        return equip;
    }

    public String getDescribe() {
        return describe;
    }

    public String getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * Set this after a successful collect change so that the screen and the bean agree.
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getJoinClub() {
        return joinClub;
    }

    public List<CourseDetailsTemplateItemBean> getTemplateItem() {
        return templateItem;
    }
}
