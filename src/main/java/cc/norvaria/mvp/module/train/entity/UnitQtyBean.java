/*
 * Holds a unit group string, a unit data string and an int type value, which reads 0 until setType
 * runs.
 */
package cc.norvaria.mvp.module.train.entity;

/**
 * 类描述：单位组合数据
 */

public class UnitQtyBean {

     private String unitGroup; //动作对应的其他数据
     private String unitData;  //	单位组合数据
     private int type; //	是否首选0 ---不是   1--是

    public String getUnitData() {
        return unitData;
    }

    public void setUnitData(String unitData) {
        this.unitData = unitData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnitGroup() {
        return unitGroup;
    }

    public void setUnitGroup(String unitGroup) {
        this.unitGroup = unitGroup;
    }
}
