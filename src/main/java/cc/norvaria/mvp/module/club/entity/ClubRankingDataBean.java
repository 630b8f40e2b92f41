package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a club activity's ranking.
 */
public class ClubRankingDataBean implements Serializable {
    private ArrayList<ClubRankingBean> dataList;

    public ArrayList<ClubRankingBean> getDataList() {
        return dataList;
    }
}
