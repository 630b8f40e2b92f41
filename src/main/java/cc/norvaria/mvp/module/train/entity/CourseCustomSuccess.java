/*
 * Serializable holder of a template id plus an isCustom flag that starts true for every new
 * instance.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * 课程自定义成功类
 */
public class CourseCustomSuccess implements Serializable {
    private String templateId;
    public boolean isCustom = true;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
