/*
 * Serializable row for one history entry, held as ten private string fields. Each field has a
 * plain getter and setter that store and return values unchanged. trimp and distance are declared
 * among or after the accessors, and declaration position has no effect on behaviour in Java.
 */
package cc.norvaria.mvp.module.train.entity;

public class HistoryListItemBean implements java.io.Serializable {
    /**
     * sportType and trainType are separate strings, and this class neither relates nor validates
     * them.
     */
    private String sportType;
    /**
     * 1,2 分别为 首次训练 和  自由体能
     */
    private String trainType;
    private String trainName;
    private String doneDate;
    private String sportTime;
    private String kCal;
    /**
     * 运动id
     */
    private String dataId;
    /**
     * 当前训练数量
     */
    private String trainDB;

    /**
     * Returns dataId exactly as stored, or null if it was never set.
     */
    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getDoneDate() {
        return doneDate;
    }

    public void setDoneDate(String doneDate) {
        this.doneDate = doneDate;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public String getkCal() {
        return kCal;
    }

    public void setkCal(String kCal) {
        this.kCal = kCal;
    }

    /**
     * Declared between accessors but behaves like any other field; it is null until setTrimp runs.
     */
    private String trimp;

    public String getTrimp() {
        return trimp;
    }

    public void setTrimp(String trimp) {
        this.trimp = trimp;
    }

    public String getTrainDB() {
        return trainDB;
    }

    public void setTrainDB(String trainDB) {
        this.trainDB = trainDB;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Declared after its accessors; Java lets methods use a field regardless of where it appears
     * in the class body.
     */
    private String distance;
}
