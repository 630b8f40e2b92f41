/*
 * Copies the content behind a Uri into a newly named cache file and returns that file, using the
 * application context from App.
 */
package cc.norvaria.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cc.norvaria.App;

/**
 * Picture files of the app.
 */
public class BitmapUtils {

    /**
     * Copies the cropped picture behind uri into a new file of the app's cache folder and
     * returns that file.
     */
    public static File saveCroppedToFile(Uri uri) throws IOException {
        Context context = App.getAppContext();
        // The external cache folder is used when it exists; when it is null, the internal cache
        // folder is used.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 at the end of the stream, and the loop ends there.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The nested finally blocks close the input even when opening or writing the output
            // failed. They still close the output if closing the input throws.
            try {
                in.close();
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
        return file;
    }
}
