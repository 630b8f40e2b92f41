/*
 * Pairs one stage label with its list of TrainPersonalItemBean items. Each item also carries its
 * own stage string, and nothing here keeps the two in step.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A stage of a coached session with its actions.
 */
public class TrainItemTypeBean implements Serializable {
    private String stage;
    /**
     * Stored as passed, not copied, so later changes to the caller's list show up here.
     */
    private ArrayList<TrainPersonalItemBean> items;

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public ArrayList<TrainPersonalItemBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<TrainPersonalItemBean> items) {
        this.items = items;
    }
}
