/*
 * Pairs a group id with its recorded value as text, without the unit list that RecordBean also
 * carries; neither field is parsed or checked.
 */
package cc.norvaria.mvp.module.train.entity;

/**
 * A recorded group of a free-form coached session.
 */
public class RecordsBean {
    private String groupId;
    private String record;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
