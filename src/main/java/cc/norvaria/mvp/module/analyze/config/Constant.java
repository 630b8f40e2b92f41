package cc.norvaria.mvp.module.analyze.config;

import cc.norvaria.spref.UserPrefHelperUtils;

public interface Constant {
    /**
     * The cache key of one of the names below for the user signed in now; the id is read at each
     * call, so a later user switch gets that user's own keys.
     */
    static String userKey(String name) {
        return UserPrefHelperUtils.getInstance().getUserUid() + name;
    }

    String CACHE_INDOOR = "cache_indoor";
    String CACHE_TEAM = "cache_team";
    String CACHE_FREE = "cache_free";
    String CACHE_RUN = "cache_run";
    String CACHE_WALK = "cache_walk";
    String CACHE_CYCLING = "cache_cycling";
    String CACHE_MOUNTAIN = "cache_mountain";

    String ANALYZE_LIST = "analyze_list";

    /**
     * These codes share one range and must stay distinct.
     */
    int MPG_DOWNLOAD_SUCCESS = 1002;
    int ZIP_DOWNLOAD_SUCCESS = 1001;

    int ANALYZE_UPLOAD_SUCCESS = 1003;
    int REQUEST_OPEN_CAMERA = 1004;
    int REQUEST_CHOOSE_PHOTO = 1005;

}
