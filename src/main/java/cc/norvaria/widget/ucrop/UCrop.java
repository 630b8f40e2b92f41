/*
 * Builds the intent for the crop screen. of stores the input and output Uris, the optional
 * with-calls add size and encoding extras to that same intent, and start launches the activity for
 * a result under REQUEST_CROP. The caller's result handler then reads the written Uri with
 * getOutput, or the exception with getError, from the returned intent.
 */
package cc.norvaria.widget.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Starts the crop screen ({@link UCropActivity}) for a source image and hands back the cropped
 * output: request code {@link #REQUEST_CROP}, result RESULT_OK or {@link #RESULT_ERROR}.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    /**
     * These keys are shared with the crop screen, which reads the same extras by these names.
     */
    static final String EXTRA_INPUT_URI = "cc.norvaria.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "cc.norvaria.ucrop.OutputUri";
    static final String EXTRA_ERROR = "cc.norvaria.ucrop.Error";
    static final String EXTRA_MAX_SIZE_X = "cc.norvaria.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "cc.norvaria.ucrop.MaxSizeY";
    static final String EXTRA_FORMAT = "cc.norvaria.ucrop.CompressionFormat";
    static final String EXTRA_QUALITY = "cc.norvaria.ucrop.CompressionQuality";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * The crop screen scales to the smaller of the two values and only downward; without this
     * call, or with a value of zero or less, the square keeps its size.
     */
    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_SIZE_X, width);
        intent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        // The format travels as its enum name and is turned back with valueOf on the crop screen.
        intent.putExtra(EXTRA_FORMAT, options.format.name());
        intent.putExtra(EXTRA_QUALITY, options.quality);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        // A null result intent, as after a cancel, gives null here and in getError.
        return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Output format and quality of the cropped image. */
    public static class Options {
        /**
         * These defaults match the ones the crop screen falls back to when no options are given.
         */
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 90;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }

        public void setCompressionQuality(int quality) {
            this.quality = quality;
        }
    }
}
