/*
 * Holds two series of date and value strings, one for height and one for weight. Both lists start
 * empty, so a freshly built bean returns empty lists rather than null.
 */
package cc.norvaria.mvp.module.me.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Height and weight records by date, oldest first.
 */
public class HistoryBodyDataBean {
    private List<HeightLIstBean> heightLIst = new ArrayList<>();
    private List<WeightListBean> weightList = new ArrayList<>();

    /**
     * This returns the bean's own list, so changes made by the caller change the bean.
     */
    public List<HeightLIstBean> getHeightLIst() {
        return heightLIst;
    }

    public List<WeightListBean> getWeightList() {
        return weightList;
    }

    public static class HeightLIstBean {
        private String date;
        /**
         * The value is kept as text, so callers parse it before any arithmetic or charting.
         */
        private String value;

        public String getDate() {
            return date;
        }

        public String getValue() {
            return value;
        }
    }

    public static class WeightListBean {
        private String date;
        private String value;

        public String getDate() {
            return date;
        }

        public String getValue() {
            return value;
        }
    }
}
