package cc.norvaria.net.upload;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart file part of upload calls.
 */
public class UpLoadUtil {

    public static MultipartBody.Part filePart(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    public static MultipartBody.Part filePart(String path) {
        return filePart(new File(path));
    }
}
