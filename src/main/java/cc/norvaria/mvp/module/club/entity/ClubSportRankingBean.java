package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a club's sport ranking.
 */
public class ClubSportRankingBean implements Serializable {
    private ArrayList<ClubSportRankingListBean> dataList;

    public ArrayList<ClubSportRankingListBean> getDataList() {
        return dataList;
    }
}
