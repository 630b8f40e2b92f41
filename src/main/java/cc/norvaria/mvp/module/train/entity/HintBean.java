package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * One entry of a popup list: the name shown.
 */
public class HintBean implements Serializable {
    private String showName;

    public String getShowName() {
        return showName;
    }
}
