/*
 * Serializable day entry: a date string, an Integer status list that the constructor creates
 * empty, and a selected index.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单日预约时间
 */
public class DayReserveTimer implements Serializable{

    public String date;

    public ArrayList<Integer> status;

    public int selectTimeIndex;

    public DayReserveTimer() {
        status = new ArrayList<>();
    }
}
