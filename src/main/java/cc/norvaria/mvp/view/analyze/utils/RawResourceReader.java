package cc.norvaria.mvp.view.analyze.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RawResourceReader {
    /**
     * Read a text file from a raw resource. This will throw an exception if the file is not found.
     *
     * @param resourceId the resource ID of the raw text file to read.
     * @return The text that was read or null if no text was read
     */
    @Nullable
    public static String readTextFileFromRawResource(@NonNull final Context context, @RawRes final int resourceId) {
        // A missing resource id throws Resources.NotFoundException here instead of returning null.
        final InputStream inputStream = context.getResources().openRawResource(resourceId);
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        final StringBuilder body = new StringBuilder();
        String nextLine;
        try {
            // Every line gets '\n' appended, so line endings become '\n' and any non-empty text
            // ends with one. A read error discards partial text and returns null.
            while ((nextLine = bufferedReader.readLine()) != null) {
                body.append(nextLine);
                body.append('\n');
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
        return body.toString();
    }
}
