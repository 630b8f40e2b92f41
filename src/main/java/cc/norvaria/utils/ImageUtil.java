package cc.norvaria.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cc.norvaria.constant.Config;
import cc.norvaria.widget.ucrop.UCrop;

/**
 * Picks a picture from the camera (request 1004) or the gallery (request 1005), starts the crop
 * screen on it, and compresses picture files before upload.
 */
public class ImageUtil {

    public static final int REQUEST_CAMERA = 1004;
    public static final int REQUEST_ALBUM = 1005;
    /** Longest side of a compressed picture, in pixels. */
    private static final int MAX_SIDE = 1080;

    public static void choosePhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_ALBUM);
    }

    /** Starts the camera writing into a new file and returns where the picture will be. */
    public static Uri openCamera(Activity activity) {
        File dir = new File(Config.CAMERA_IMG_PATH);
        dir.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, "IMG_" + stamp + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return uri;
    }

    /** Crops to a square of at most 400 px into the cache file CropImage.jpg. */
    public static void startCropActivity(Uri uri, Activity activity) {
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), Config.CROPPED_IMAGE_NAME));
        UCrop uCrop = UCrop.of(uri, destination);
        uCrop.withMaxResultSize(400, 400);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(80);
        uCrop.withOptions(options);
        uCrop.start(activity);
    }

    /**
     * Scales a picture down to at most {@link #MAX_SIDE} px and writes it as JPEG next to the
     * original ("c_" + name). A file that cannot be read as a picture is returned as it is.
     */
    public static File compressIMG(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while ((Math.max(bounds.outWidth, bounds.outHeight) + options.inSampleSize - 1) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(file.getParentFile(), "c_" + file.getName());
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            stream.close();
        }
        return out;
    }
}
