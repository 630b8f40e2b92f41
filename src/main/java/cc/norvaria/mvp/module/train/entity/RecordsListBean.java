/*
 * Holds one group record: a group id, a record type code and the list of StuffUnitBean values that
 * make up the record. setFieldUnit keeps the caller's list rather than a copy, so later changes to
 * that list show through getFieldUnit.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordsListBean implements Serializable {
    private String groupId; //纪录id number
    private ArrayList<StuffUnitBean> fieldUnit; //纪录值  list
    private String recordType; // 纪录类型   1     动作：2  组数

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ArrayList<StuffUnitBean> getFieldUnit() {
        return fieldUnit;
    }

    public void setFieldUnit(ArrayList<StuffUnitBean> fieldUnit) {
        this.fieldUnit = fieldUnit;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
