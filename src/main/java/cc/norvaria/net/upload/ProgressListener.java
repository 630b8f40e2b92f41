package cc.norvaria.net.upload;

/**
 * <pre>
 *     desc   : 文件上传进度监听
 * </pre>
 */
public interface ProgressListener {
    /**
     * @param bytesWritten 当前写入字节数
     * @param contentLength 总字节数
     * @param done 是否写完
     */
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
