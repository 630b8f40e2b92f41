/*
 * Outdoor sport constants: a store name, model codes, GPS-level codes, sport type codes, folders
 * under NORVARIA_PATH/data/outdoorSport and the outdoor request paths. Most of the folders are
 * derived from OUTDOOR_SPORT_PATH, so moving that constant moves them too.
 */
package cc.norvaria.constant;

public interface OutdoorConstant {

    String SHARED_UTILS="norvaria_outdoor";

    /**
     * Codes 0 to 4, where 0 means none.
     */
    interface CoreModel{
        //无
        int NO=0;
        //里衣
        int SHIRT =1;
        //植物
        int PLANTS=2;
        //精选
        int ELECT=3;
        //核心 单独
        int INDEPEND=4;
    }
    /**
     * A larger value means a higher level: 0 is low, 1 is mid and 2 is high.
     */
    interface  GpsLevel{
        int LOW=0;
        int MID=1;
        int HIGH=2;
    }

    /**
     * Sport type codes run from 2 to 5; the values 0 and 1 are not assigned here.
     */
    int Walking=2;
    int Running=3;
    int Cycling=4;
    int Mountaineering=5;

    /**
     * 外出录音文件。
     */
    String OUTDOOR_SPORT_PATH_TEMP_NAME="outdoor.tmp";
    String OUTDOOR_SPORT_PATH=BaseConstant.NORVARIA_PATH+"/data/outdoorSport";
    /**
     * Spelled out from NORVARIA_PATH rather than built from OUTDOOR_SPORT_PATH, so it does not
     * follow a change to that constant; the same holds for TEMP_COPY.
     */
    String OUTDOOR_SPORT_PATH_TEMP=BaseConstant.NORVARIA_PATH+"/data/outdoorSport/temp";
    String OUTDOOR_SPORT_PATH_TEMP_COPY=BaseConstant.NORVARIA_PATH+"/data/outdoorSport/temp_copy";
    /*
      存储外出运动数据的缓存地址
     */
    String CACHE_DATA_PATH = OutdoorConstant.OUTDOOR_SPORT_PATH +"/cache";
    /*
          存储外出运动完成截取的图片
         */
    String SHARE_IMG_FILE_NAME="outdoor_shareImg.png";
    /**
     * SHARE_IMG_FILE_Path below repeats this folder's text instead of using this constant, so the
     * two must stay in step.
     */
    String SHARE_IMG_DATA_PATH = OutdoorConstant.OUTDOOR_SPORT_PATH +"/shareImg";
    /**
     * The full file path, e.g. NORVARIA_PATH/data/outdoorSport/shareImg/outdoor_shareImg.png,
     * inside SHARE_IMG_DATA_PATH.
     */
    String SHARE_IMG_FILE_Path = OutdoorConstant.OUTDOOR_SPORT_PATH +"/shareImg/"+SHARE_IMG_FILE_NAME;
    String OUTDOOR_START_LINE = OutdoorConstant.OUTDOOR_SPORT_PATH +"/startLine";
    String OUTDOOR_GROUP_IMG=OutdoorConstant.OUTDOOR_SPORT_PATH +"/groupImg";
    /**
     * Lies outside outdoorSport, directly under NORVARIA_PATH/data.
     */
    String VOICE_ANNOUNCEMENT_PATH=BaseConstant.NORVARIA_PATH+"/data/voiceAnnouncement";
    /**
     * Relative request paths, each naming the outdoor endpoint and a do action; every one shares
     * the outdoor?do= prefix.
     */
    interface   NetConfig{
        /**
         * 团队成员加入
         */
        String OUTDOOR_GET_JOIN_TEAM = "outdoor?do=joinTeam";
        /**
         * 结束当前组队
         */
        String OUTDOOR_GET_FINISH_TEAM = "outdoor?do=finishTeam";
        /**
         * 开启组队
         */
        String OUTDOOR_GET_START_TEAM = "outdoor?do=startTeam";
        /**
         * 创建团队
         */
        String OUTDOOR_GET_TEAM_CREATE = "outdoor?do=teamCreate";
        /**
         * 成员列表
         */
        String OUTDOOR_GET_MEMBER_LIST = "outdoor?do=getMemberList";
        /**
         * 退出团队
         */
        String OUTDOOR_GET_QUIT_TEAM = "outdoor?do=quitTeam";
        /**
         * 保存运动结果
         */
        String OUTDOOR_GET_SAVE_SPORT = "outdoor?do=saveSport";
        /**
         * 已加入的团队
         */
        String OUTDOOR_GET_JOINED_TEAM = "outdoor?do=getJoinedTeam";
        /**
         * 获取用户 id, 名字 ,坐标 。
         */
        String OUTDOOR_GET_ROUTE_LIST = "outdoor?do=getRouteList";
        /**
         * 自行车的 id,标题..
         */
        String OUTDOOR_GET_SPEEDLIST = "outdoor?do=getSpeedList";
        /**
         * 更新实时坐标
         */
        String OUTDOOR_GET_UPDATE_LOCATION = "outdoor?do=updateLocation";
    }
}
