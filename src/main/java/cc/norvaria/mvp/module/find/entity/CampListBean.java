package cc.norvaria.mvp.module.find.entity;

import java.io.Serializable;

/**
 * One camp card: the name of its course template and its cover image.
 */
public class CampListBean implements Serializable {
    private String templateName;
    private String image;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
