package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * One item of a course: action name, unit text, image and video URL ("" when none).
 */
public class CourseDetailsTemplateItemBean implements Serializable {
    private String stuffName;
    private String unitName;
    private String image;
    private String video;

    public String getStuffName() {
        return stuffName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}
