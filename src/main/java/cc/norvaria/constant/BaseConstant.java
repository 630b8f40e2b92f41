/*
 * Root folder, log paths, and package and process names shared by the other constant interfaces.
 */
package cc.norvaria.constant;

import android.os.Environment;

/**
 * 基本的静态常量. 全局通用
 *
 */
public interface BaseConstant {

    String PACKAGE_NAME_RELEASE = "cc.norvaria";
    String PACKAGE_NAME_DEBUG = "cc.norvaria.debug";
    String NORVARIA_PATH_NAME = "/norvaria";
    /**
     * Evaluated once when the interface is initialized, from the external storage root at that
     * moment.
     */
    String NORVARIA_PATH = Environment.getExternalStorageDirectory().toString() + NORVARIA_PATH_NAME;
    /**
     * A separate top-level folder beside NORVARIA_PATH, not inside it.
     */
    String NORVARIA_LOG_PATH = Environment.getExternalStorageDirectory().toString()+ "/norvaria_log/.log/";

    String LOG_PATH = NORVARIA_PATH + "/log/";
    String LOG_NAME = "crash-log.log";
    String PACKAGE_NAME_WATCH = "cc.norvaria:watch";
    String PACKAGE_NAME_WORK = "cc.norvaria:work";
}
