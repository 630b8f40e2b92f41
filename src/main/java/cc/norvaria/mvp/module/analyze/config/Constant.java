package cc.norvaria.mvp.module.analyze.config;

import cc.norvaria.spref.UserPrefHelperUtils;

public interface Constant {
    /**
     * Read once when the interface is first initialized, so every key below keeps that user's id
     * even after a later user switch.
     */
    String USER_ID = UserPrefHelperUtils.getInstance().getUserUid();
    String CACHE_INDOOR = USER_ID + "cache_indoor";
    String CACHE_TEAM = USER_ID +"cache_team";
    String CACHE_FREE = USER_ID +"cache_free";
    String CACHE_RUN = USER_ID +"cache_run";
    String CACHE_WALK = USER_ID +"cache_walk";
    String CACHE_CYCLING = USER_ID +"cache_cycling";
    String CACHE_MOUNTAIN = USER_ID +"cache_mountain";

    String ANALYZE_LIST = USER_ID +"analyze_list";

    /**
     * These codes share one range and must stay distinct.
     */
    int MPG_DOWNLOAD_SUCCESS = 1002;
    int ZIP_DOWNLOAD_SUCCESS = 1001;

    int ANALYZE_UPLOAD_SUCCESS = 1003;
    int REQUEST_OPEN_CAMERA = 1004;
    int REQUEST_CHOOSE_PHOTO = 1005;

}
