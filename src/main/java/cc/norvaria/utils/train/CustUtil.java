/*
 * Static helpers for custom training plans. They decode a JSON unit map into a UnitQtyBean and
 * estimate a plan's total time in seconds. They also format seconds as minutes and seconds, map
 * unit type ids to display labels, and configure a drag-sort list controller. getUnitQty and
 * getUnit use the same numeric unit ids (1 to 7), so a type produced by one can be labelled by the
 * other.
 */
package cc.norvaria.utils.train;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.CustomBean;
import cc.norvaria.mvp.module.train.entity.FieldUnitBean;
import cc.norvaria.mvp.module.train.entity.UnitQtyBean;
import cc.norvaria.widget.analyze.sortview.DragSortController;
import cc.norvaria.widget.analyze.sortview.DragSortListView;
import cc.norvaria.widget.analyze.sortview.MyDSController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustUtil {

    /**
     * 通过单位组合id返回单位bean
     */
    public static UnitQtyBean getUnitQty(String unitQty) {
        // Each JSON key is a numeric unit id and its value is the quantity. With a single entry,
        // id 2 means a group count. With two entries, the id-2 entry supplies the group count and
        // the other entry supplies type and data.
        UnitQtyBean unitQtyBean = new UnitQtyBean();
        try {
            ArrayList<FieldUnitBean> fieldList = new ArrayList<>();
            JSONObject unit = new JSONObject(unitQty);
            // Every key is collected, but the two-entry branch only reads the first two, so any
            // further entries are ignored.
            Iterator iterator = unit.keys();
            while (iterator.hasNext()) {
                String key = iterator.next() + "";
                FieldUnitBean customUnitBean = new FieldUnitBean();
                customUnitBean.setUnitId(key);
                customUnitBean.setQty(unit.get(key).toString());
                fieldList.add(customUnitBean);
            }
            // An empty object such as "{}" returns a bean with no fields set. So does a single key
            // other than 1, 2, 5 or 6.
            if (fieldList != null && fieldList.size() > 0) {
                // Example: {"1":"12"} gives type 1, group "1", data "12". {"5":"3"} gives type 5,
                // group "3", data "1".
                if (fieldList.size() == 1) {// 只有次,分,秒
                    switch (Integer.valueOf(fieldList.get(0).getUnitId())) {
                        case 1:// 次
                            unitQtyBean.setType(1);
                            unitQtyBean.setUnitGroup("1");
                            unitQtyBean.setUnitData(fieldList.get(0).getQty());
                            break;
                        case 2://组
                            unitQtyBean.setType(2);
                            unitQtyBean.setUnitGroup(fieldList.get(0).getQty());
                            unitQtyBean.setUnitData("1");
                            break;
                        case 5: // 分
                            unitQtyBean.setType(5);
                            unitQtyBean.setUnitGroup(fieldList.get(0).getQty());
                            unitQtyBean.setUnitData("1");
                            break;
                        case 6: // 秒
                            unitQtyBean.setType(6);
                            unitQtyBean.setUnitGroup(fieldList.get(0).getQty());
                            unitQtyBean.setUnitData("1");
                            break;
                    }
                } else {// 组合有组数
                    // Example: {"2":"3","1":"12"} gives item1=2, so the group is "3" and type=1
                    // with data "12". Swapping the order gives the same result through the item2
                    // branch.
                    int type = 0;

                    int item1 = Integer.valueOf(fieldList.get(0).getUnitId());
                    int item2 = Integer.valueOf(fieldList.get(1).getUnitId());
                    FieldUnitBean unitBean = null;

                    // If neither id is 2, type stays 0, no case matches, and the bean comes back
                    // with nothing set.
                    if (item1 == 2) { // 组数
                        type = item2;
                        unitQtyBean.setUnitGroup(fieldList.get(0).getQty());
                        unitBean = fieldList.get(1);
                    } else if (item2 == 2) {// 组数
                        type = item1;
                        unitQtyBean.setUnitGroup(fieldList.get(1).getQty());
                        unitBean = fieldList.get(0);
                    }
                    switch (type) {
                        case 1: // 次
                            unitQtyBean.setType(1);
                            unitQtyBean.setUnitData(unitBean.getQty());
                            break;
                        case 3: // 公里
                            unitQtyBean.setType(3);
                            unitQtyBean.setUnitData(unitBean.getQty());
                            break;
                        case 4: // 幅度
                            unitQtyBean.setType(4);
                            unitQtyBean.setUnitData(unitBean.getQty());
                            break;
                        case 5: // 分
                            unitQtyBean.setType(5);
                            unitQtyBean.setUnitData(unitBean.getQty());
                            break;
                        case 6: // 秒
                            unitQtyBean.setType(6);
                            unitQtyBean.setUnitData(unitBean.getQty());
                            break;
                        case 7: // kg
                            unitQtyBean.setType(7);
                            unitQtyBean.setUnitData(unitBean.getQty());
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here and turns the result into null. A non-numeric key
            // throws NumberFormatException from Integer.valueOf, which is not caught.
            e.printStackTrace();
            unitQtyBean = null;
        }

        return unitQtyBean;
    }

    /**
     * Sums, over every item, a demonstration time, an execution time and the rest between sets.
     * Ready and end times are always 0. Any parse or null error stops the loop and returns the
     * total reached so far, so null data returns 0.
     */
    public static Float getTrainTime(List<CustomBean> data) {

        float totalTime = 0;

        try {

            for (int i = 0; i < data.size(); i++) {

                //播放的时间
                Float videoTime = Float.parseFloat(data.get(i).getDuration());
                int customType = data.get(i).getCustomType();

                //组数
                Float customGroupNum = Float.parseFloat(data.get(i).getCustomGroupNum());
                Float customTypeNum = Float.parseFloat(data.get(i).getCustomTypeNum());

                //准备的时间
                Float timeReady = 0f;

                //结束的时间
                Float timeEnd = 0f;

                //运动的时间
                Float timeDuration = 0f;//锻炼时间
                // This default of groups × video time stays in place for any customType outside 1
                // to 6.
                Float timeExecute = customGroupNum * videoTime;//动作执行的时间


                //教练端锻炼时间计算
                if (videoTime >= 5 && videoTime <= 10) {
                    timeDuration = videoTime * customGroupNum;
                } else if (videoTime < 5) {
                    timeDuration = 5 * customGroupNum;
                } else {
                    timeDuration = 10 * customGroupNum;
                }

                // Types 1 and 5 also multiply by the per-set amount (customTypeNum). Type 5 counts
                // minutes, so it adds × 60. Type 6 is already in seconds.
                switch (customType) {
                    case 1://几个几个几个
                        timeExecute = customGroupNum * customTypeNum * videoTime;
                        break;
                    case 2://几组几组几组
                        timeExecute = customGroupNum * videoTime;
                        break;
                    case 3://公里公里公里
                        timeExecute = customGroupNum * videoTime;
                        break;
                    case 4://幅度幅度幅度
                        timeExecute = customGroupNum * videoTime;
                        break;
                    case 5://分
                        timeExecute = customGroupNum * customTypeNum * 60;
                        break;
                    case 6://秒
                        timeExecute = customGroupNum * customTypeNum;
                        break;
                }

                //休息
                Float timeRest = 0f;
                // The last item gets one rest fewer than its group count, because no rest follows
                // the final set. Example: a single item with a video of 8s, 3 groups, amount 10,
                // type 1 and rest 30 totals 24 + 240 + 60 = 324.
                if (i == data.size() - 1) {
                    float tempNum = customGroupNum - 1;
                    timeRest = tempNum * Float.parseFloat(data.get(i).getRestTime());
                } else {
                    timeRest = customGroupNum * Float.parseFloat(data.get(i).getRestTime());
                }

                totalTime = totalTime + timeReady + timeDuration + timeExecute
                        + timeRest + timeEnd;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalTime;

    }


    /**
     * Splits seconds into whole minutes and remaining seconds, each padded to two digits. For
     * example, 324 gives "05'24''". Minutes are not capped, so 3700 gives "61'40''". A null
     * argument throws on unboxing.
     */
    public static String getDateTime(Float sportTime) {
        int m = (int) (sportTime / 60);
        int n = (int) (sportTime % 60);
        String m_temp = "";
        String n_temp = "";
        if (m < 10) {
            m_temp = "0";
        }
        if (n < 10) {
            n_temp = "0";
        }
        return m_temp + m + "'" + n_temp + n + "''";
    }


    /**
     * Ids 1 to 6 map to string resources, and 7 maps to the literal "KG". Any other id returns an
     * empty string.
     */
    public static String getUnit(int temp) {
        String string = "";
        switch (temp) {
            case 1:
                string = App.getAppContext().getString(R.string.train_sport_order);
                break;
            case 2:
                string = App.getAppContext().getString(R.string.train_sport_group);
                break;
            case 3:
                string = App.getAppContext().getString(R.string.train_sport_gongli);
                break;
            case 4:
                string = App.getAppContext().getString(R.string.train_sport_height);
                break;
            case 5:
                string = App.getAppContext().getString(R.string.train_sport_min);
                break;
            case 6:
                string = App.getAppContext().getString(R.string.train_sport_second);
                break;
            case 7:
                string = "KG";
                break;
            default:
                break;
        }
        return string;
    }



    /**
     * Dragging is started from the R.id.text_name view inside each row, and tapping
     * R.id.click_remove removes the row. Both sorting and removal are enabled.
     */
    public static DragSortController buildController(DragSortListView mDslv) {
        MyDSController controller = new MyDSController(mDslv);
        controller.setDragHandleId(R.id.text_name);
        controller.setClickRemoveId(R.id.click_remove);
        controller.setRemoveEnabled(true);
        controller.setSortEnabled(true);
        controller.setRemoveMode(0);
        return controller;
    }
}
