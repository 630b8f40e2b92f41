/*
 * Holds one of today's courses as ten String fields: coach, image, kCal, sport time, status,
 * template id and name, and the train fields. Nothing is parsed or validated, so status and
 * trainType must be compared as strings, and an absent value reads as null. With only String
 * fields and Serializable declared, Java serialization writes the whole object.
 */
package cc.norvaria.mvp.module.train.entity;

/**
 * A course planned for today.
 */
public class TodayCourseBean implements java.io.Serializable {
    private String coachName;
    private String image;
    /**
     * Text, so a value such as "320" must be parsed before it is summed or formatted.
     */
    private String kCal;
    private String sportTime;
    /**
     * status is compared as text; a check like equals("1") fails if the server sends " 1" or 1.0.
     */
    private String status;
    private String templateId;
    private String templateName;
    private String trainDB;
    private String trainId;
    private String trainType;

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The accessors keep the field's lowercase k, giving getkCal rather than getKCal; renaming
     * them changes the property name that reflection sees.
     */
    public String getkCal() {
        return kCal;
    }

    public void setkCal(String kCal) {
        this.kCal = kCal;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getTrainDB() {
        return trainDB;
    }

    public void setTrainDB(String trainDB) {
        this.trainDB = trainDB;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }
}
