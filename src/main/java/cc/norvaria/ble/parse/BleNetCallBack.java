/*
 * Declares the result codes 0 to 4 and a callback that receives one code with typed data.
 */
package cc.norvaria.ble.parse;

public interface BleNetCallBack<T> {
    /**错误*/
    int ERROR = 0;
    /**绑定设备*/
    int BIND_DEVICE = 1;
    /**命名*/
    int RE_NAME = 2;
    /**更新信息*/
    int UPDATE_INFO = 3;
    /**log上传*/
    int UPLOAD_LOG = 4;

    void  callBack(int type, T data);
}
