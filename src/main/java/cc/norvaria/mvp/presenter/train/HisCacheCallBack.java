/*
 * Generic callback that reports a result tagged with one of the int codes below, or reports an
 * error message.
 */
package cc.norvaria.mvp.presenter.train;

public interface HisCacheCallBack<T> {

    // 绑定设备
    int BIND_DEVICE = 1;

    // 重命名
    int RE_NAME = 2;

    // 更新信息
    int UPDATE_INFO = 3;

    // 上传日志
    int UPLOAD_LOG = 4;

    // 错误
    int ERROR = 0;

    void callBack(int what, T t);

    void error(String errorMsg);

}
