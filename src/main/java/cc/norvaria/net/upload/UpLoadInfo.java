package cc.norvaria.net.upload;

/**
 * <pre>
 *     desc   : 上传文件返回参数
 * </pre>
 */
public class UpLoadInfo {
    /** 返回的文件名 */
    public String fileName;
    /** 返回的时间戳 */
    public String time;
}
