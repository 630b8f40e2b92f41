package cc.norvaria.mvp.module.train.entity;

/**
 * A voice note recorded during training: its time (Unix seconds), text and free-training type.
 */
public class TrainRecordingBean implements java.io.Serializable {
    private int dateTime;
    private String describe;
    private String freeType;

    public int getDateTime() {
        return dateTime;
    }

    public void setDateTime(int dateTime) {
        this.dateTime = dateTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getFreeType() {
        return freeType;
    }

    public void setFreeType(String freeType) {
        this.freeType = freeType;
    }
}
