/*
 * Holds a group's id and its recorded text along with the group's unit list; it repeats
 * RecordsBean's two fields and adds fieldUnit.
 */
package cc.norvaria.mvp.module.train.entity;

import java.util.ArrayList;

/**
 * A recorded group with its units.
 */
public class RecordBean {
    private String groupId;
    private String record;
    /**
     * Null until set; check it before iterating, and note that the getter returns this same list,
     * not a copy.
     */
    private ArrayList<FieldUnitBean> fieldUnit;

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

    public ArrayList<FieldUnitBean> getFieldUnit() {
        return fieldUnit;
    }

    public void setFieldUnit(ArrayList<FieldUnitBean> fieldUnit) {
        this.fieldUnit = fieldUnit;
    }
}
