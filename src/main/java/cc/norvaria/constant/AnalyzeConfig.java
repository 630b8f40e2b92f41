/*
 * Paths for analysis data, each a subfolder of one base folder under the app's storage root.
 */
package cc.norvaria.constant;

public interface AnalyzeConfig extends BaseConstant {

    /**
     * Hides BaseConstant.LOG_NAME, which is crash-log.log, for code that reads it through
     * AnalyzeConfig.
     */
    String LOG_NAME="crash.log";
    /**
     * Every path below sits under NORVARIA_PATH/data/Analyze.
     */
    String BASE_PATH=NORVARIA_PATH+"/data/Analyze";
    String CACHE_PATH=BASE_PATH+"/cache";

    /**
     * 数据保存的地方
     */
    String ANALYSIS_DATA_SAVE_PATH=BASE_PATH+"/zip";
    String ANALYSIS_DATA_PLAY_PATH=BASE_PATH+"/mpg";
    /**
     * 视频的保存的地址；
     */
    String ANALYSIS_DATA_PATH=BASE_PATH+"/video";

    /**
     * 相机路径；
     */
    String ANALYSIS_CAMERA_PATH=BASE_PATH+"/IMG";
    /**
     * 选好的图片路径。
     */
    String ANALYSIS_COMPRESS_PATH=BASE_PATH+"/compress";
    /**
     *待裁剪的文件路径。
     */
    String ANALYSIS_CROP_PATH=BASE_PATH+"/crop";
}
