package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * Unit id and quantity of a course item (unit ids as in the custom-course editor).
 */
public class FieldUnitBean implements Serializable {
    private String unitId;
    private String qty;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
