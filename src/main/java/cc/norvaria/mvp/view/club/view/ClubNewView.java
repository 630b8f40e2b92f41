/*
 * Callback contract for the club search-and-join screen: a parsed query result, a recommended club
 * list, and the raw response body of a join request.
 */
package cc.norvaria.mvp.view.club.view;

import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubListBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public interface ClubNewView extends BaseView {
    void toAddClubView(ResponseBody reponseBody);
    void toQueryView(ClubBean clubBean);
    void toRecommendClubView(ArrayList<ClubListBean> clubListBeans);
}
