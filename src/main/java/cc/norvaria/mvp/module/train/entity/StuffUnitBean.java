package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * Quantity of one unit (reps, kg, minutes...) of a coached action.
 */
public class StuffUnitBean implements Serializable {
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
