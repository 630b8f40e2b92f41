/*
 * Assorted helpers for the analysis screens: list emptiness, decoding an unscaled bitmap from a
 * raw resource, deleting files in the background or recursively, zipping a directory into the
 * analysis data folder, three-decimal formatting, a Bluetooth availability check and picking a
 * gender from two device byte arrays. The methods share no state and most return a fallback value
 * instead of throwing on failure.
 */
package cc.norvaria.mvp.view.analyze.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cc.norvaria.constant.AnalyzeConfig;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.List;

public class AnalyzeUtil {
    private static final String TAG = "AnalyzeUtil";

    public static boolean isEmpty(List<?> list) {
        return null == list || list.isEmpty();
    }

    /**
     * Decodes the raw resource at full ARGB_8888 quality with no density scaling; any failure,
     * including a missing resource, is logged and yields null, so callers must check the result.
     */
    public static Bitmap getBitMap(Context context, int resid) {
        Bitmap myBitmap = null;

        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            opt.inScaled = false;
            try (InputStream is = context.getResources().openRawResource(resid)) {
                myBitmap = BitmapFactory.decodeStream(is, null, opt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myBitmap;
    }


    /**
     * Deletes the direct children of the given directory on an IO thread, keeping names ending in
     * "mp4" or "db"; subdirectories are only removed if already empty, since File.delete does not
     * recurse.
     */
    public static Disposable deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;

        File file = new File(filePath);
        File[] files = file.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read; an empty
        // array is used instead so the stream simply completes.
        return Observable.fromArray(files != null ? files : new File[0])
                .filter(new Predicate<File>() {
                    @Override
                    public boolean test(File file) throws Exception {
                        return !file.getName().endsWith("mp4") && !file.getName().endsWith("db");
                    }
                })
                .map(new Function<File, Boolean>() {
                    @Override
                    public Boolean apply(File file) throws Exception {
                        return file.delete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //删除指定的文件

    public static void deleteFile(File file) {
        if (file.exists()) {//判断文件是否存在
            if (file.isFile()) {//判断是否是文件
                file.delete();//删除文件
            } else if (file.isDirectory()) {//否则如果它是一个目录


                // Children are deleted before the directory itself because File.delete fails on a
                // non-empty directory; an unreadable or empty directory is deleted directly.
                File[] childFile = file.listFiles();//声明目录下所有的文件 files[];
                if (childFile == null || childFile.length == 0) {
                    file.delete();//删除文件
                    return;
                }
                for (File f : childFile) {
                    deleteFile(f);//递规的方式删除文件
                }
                file.delete();//删除目录本身
            }
        }
    }

    /**
     * Writes the archive to ANALYSIS_DATA_SAVE_PATH/fileName/fileName.zip, creating the folder and
     * an empty file first, and fills it from the file list DirTraversal.arrayListFiles returns for
     * filePathName; any exception is logged and reported as false.
     */
    public static boolean zipFile(String filePathName, String fileName) {
        File path = new File(filePathName);
        boolean zipped;
        try {
            File zipPath = new File(AnalyzeConfig.ANALYSIS_DATA_SAVE_PATH + "/" + fileName + "/");
            if (!zipPath.exists()) {
                zipPath.mkdirs();
            }
            File FilePath = new File(AnalyzeConfig.ANALYSIS_DATA_SAVE_PATH + "/" + fileName + "/" + fileName + ".zip");
            if (!FilePath.exists()) {
                FilePath.createNewFile();
            }
            ZipUtils.zipFiles(DirTraversal.arrayListFiles(path.getPath()), FilePath);
            zipped = true;
        } catch (Exception e) {
            e.printStackTrace();
            zipped = false;
        }
        return zipped;

    }

    /**
     * Always shows three decimals but may drop the integer part, e.g. 3.14159 gives "3.142" and
     * 0.5 gives ".500".
     */
    public static String getStringDouble(Double value) {
        DecimalFormat format = new DecimalFormat("#.000");
        String formatted = format.format(value);
        return formatted;
    }

    /**
     * A null default adapter means the device has no Bluetooth, so a message is shown, the
     * activity is finished and false is returned; otherwise the result is whether Bluetooth is on.
     */
    public static boolean getBleManger(Activity activity) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtil.show(activity.getString(cc.norvaria.R.string.analyze_ble_no));
            activity.finish();
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * Starts from the stored user gender, which must be a numeric string, and overrides it only
     * from upperData when its bytes 0 and 2 are 0x01, else from underData when its byte 0 is 0x01
     * and byte 2 is 0x02; byte 1 must then be 0x01 or 0x02 to change the value.
     */
    public static int getGarmentSex(byte[] upperData, byte[] underData) {
        int gender = Integer.valueOf(UserPrefHelperUtils.getInstance().getUserGender());
        // underData is only examined when upperData is non-null; when examined, each array needs
        // at least three bytes.
        if (upperData != null) {
            if (upperData[0] == 0x01 && upperData[2] == 0x01) {
                if (upperData[1] == 0x01) {
                    gender = 1;
                } else if (upperData[1] == 0x02) {
                    gender = 2;
                }
            } else {
                if (underData != null && underData[0] == 0x01 && underData[2] == 0x02) {
                    if (underData[1] == 0x01) {
                        gender = 1;
                    } else if (underData[1] == 0x02) {
                        gender = 2;
                    }
                }
            }
        }
        return gender;
    }
}
