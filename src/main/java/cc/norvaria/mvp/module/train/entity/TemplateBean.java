/*
 * Describes one course template by id, name, image, degree and total time. All five are Strings
 * with no parsing, and because the class is Serializable with only String fields, it can be
 * written whole.
 */
package cc.norvaria.mvp.module.train.entity;

/**
 * A course template.
 */
public class TemplateBean implements java.io.Serializable {
    /**
     * Kept exactly as received; nothing here checks its range or format.
     */
    private String degree;
    private String image;
    private String templateId;
    private String templateName;
    /**
     * Text with no unit stated here; parse it before adding or formatting durations.
     */
    private String totalTime;

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
