/*
 * Shows one shared custom-layout toast with text and, optionally, an image. Calls on the thread
 * named "main" build and show it at once; other threads post a Runnable through Poster that calls
 * show later. The toast and its views are made once in initToast and reused until cancle clears
 * the toast.
 */
package cc.norvaria.utils;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cc.norvaria.App;
import cc.norvaria.R;

public class ToastUtil {
    /**
     * Layout view and its children, inflated together with appToast in initToast and reused by
     * every show call.
     */
    static View view;
    static ImageView iv_toast_pic;
    static TextView tv_toast_str;
    private static Toast appToast;


    /**
     * Toast 显示
     *
     * @param stringId
     */
    public static void show(@StringRes int stringId) {
        // The main thread is detected by its name "main"; any other thread takes the posting path.
        if (Thread.currentThread().getName().equals("main")) {
            String toast = App.getAppContext().getResources().getString(stringId);
            show(toast);
        } else {
            showToast(stringId);
        }

    }

    /**
     * Toast 显示
     *
     * @param toast
     */
    public static void show(String toast) {
        // Null or empty text is ignored on every path.
        if (!TextUtils.isEmpty(toast)) {
            if (Thread.currentThread().getName().equals("main")) {
                initToast(toast);
                // The image is hidden because the shared view may still be visible from an earlier
                // call that used an image.
                iv_toast_pic.setVisibility(View.GONE);
                appToast.setView(view);
                appToast.show();
            } else {
                showToast(toast);
            }

        }
    }

    /**
     * Toast 显示
     *
     * @param stringId
     * @param draId
     */
    public static void show(int stringId, int draId) {
        if (Thread.currentThread().getName().equals("main")) {
            String toast = App.getAppContext().getResources().getString(stringId);
            show(toast, draId);
        } else {
            showToast(stringId, draId);
        }

    }

    /**
     * Toast 显示
     *
     * @param toast
     * @param draId
     */
    public static void show(String toast, int draId) {
        if (!TextUtils.isEmpty(toast)) {
            if (Thread.currentThread().getName().equals("main")) {
                initToast(toast);
                iv_toast_pic.setVisibility(View.VISIBLE);
                // draId must be a drawable resource id; it is loaded and set on each call.
                iv_toast_pic.setImageDrawable(App.getAppContext().getResources().getDrawable(draId));
                appToast.setView(view);
                appToast.show();
            } else {
                showToast(toast, draId);
            }
        }
    }


    public static void showToast(@StringRes int stringId) {
        String toast = App.getAppContext().getResources().getString(stringId);
        showToast(toast);
    }

    /**
     * Empty text is dropped here before posting; on the main thread show is called directly.
     */
    public static void showToast(final String toast) {
        if (Thread.currentThread().getName().equals("main")) {
            show(toast);
        } else if (!TextUtils.isEmpty(toast)) {
            Poster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    show(toast);
                }
            });
        }
    }


    public static void showToast(@StringRes int stringId, int draId) {
        String toast = App.getAppContext().getResources().getString(stringId);
        showToast(toast, draId);
    }

    /**
     * Unlike the text-only showToast, this one posts even for empty text; show drops it later.
     */
    public static void showToast(final String toast, final int draId) {
        if (Thread.currentThread().getName().equals("main")) {
            show(toast, draId);
        } else {
            Poster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    show(toast, draId);
                }
            });
        }
    }

    /**
     * The first call creates the toast and inflates the layout; later calls only replace the text.
     * The toast is built from the first text, but show then replaces its view with the shared one.
     */
    private static void initToast(String toast) {

        if (appToast == null) {
            appToast = Toast.makeText(App.getAppContext(), toast, Toast.LENGTH_SHORT);
            view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.toast_view, null);
            iv_toast_pic = (ImageView) view.findViewById(R.id.iv_toast_pic);
            tv_toast_str = (TextView) view.findViewById(R.id.tv_toast_str);
        }

        tv_toast_str.setText(toast);

    }

    /**
     * 取消 提示
     */
    public static void cancle() {
        // Clearing appToast makes the next initToast build a new toast and inflate a new view.
        if (appToast != null) {
            appToast.cancel();
            appToast = null;
        }
    }


}
