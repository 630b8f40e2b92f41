/*
 * Static helpers that build and show platform alert dialogs. The question dialogs route through
 * showSelectDialog and the list dialogs through showListDialog, so the other methods change only
 * how the message or arguments are passed.
 */
package cc.norvaria.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cc.norvaria.R;

/**
 * App-wide dialogs: a question with confirm and cancel, and a list to pick one entry from.
 */
public class GlobalDialog {

    /**
     * Receives the outcome of a question dialog: confirm for the positive button, cancel for the
     * negative one.
     */
    public interface DialogClickListener {
        void confirm();

        void cancel();
    }

    public interface DialogItemClickListener {
        /** The picked entry's text. */
        void confirm(String result);
    }

    /** Asks the question; confirm or cancel goes to the listener. */
    public static void showSelectDialog(Context context, String message, boolean cancelable,
                                        final DialogClickListener listener) {
        // The listener is called without a null check, so callers must supply one. Closing by the
        // back key, which cancelable allows, calls neither method because no cancel listener is
        // set.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each button dismisses the dialog before calling the listener, so the
                        // listener runs with the dialog already closing.
                        dialog.dismiss();
                        listener.confirm();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.cancel();
                    }
                })
                .show();
    }

    public static void showSelectDialog(Context context, int messageId, boolean cancelable,
                                        DialogClickListener listener) {
        // Resolves the string resource and shows the same dialog as the text form.
        showSelectDialog(context, context.getString(messageId), cancelable, listener);
    }

    /** The question about a course (e.g. joining its club first). */
    public static void showCourseDialog(Context context, String message, boolean cancelable,
                                        DialogClickListener listener) {
        // Shows exactly the same dialog as showSelectDialog.
        showSelectDialog(context, message, cancelable, listener);
    }

    /** A titled list; the picked entry goes to the listener. */
    public static void showListDialog(Context context, String title, final String[] items, boolean cancelable,
                                      final DialogItemClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which is the index of the tapped entry, so the listener gets that
                        // entry's text from the array passed in.
                        listener.confirm(items[which]);
                    }
                })
                .show();
    }

    /**
     * Same dialog as showListDialog.
     */
    public static void ShowDialog(Context context, String title, String[] items, boolean cancelable,
                                  DialogItemClickListener listener) {
        showListDialog(context, title, items, cancelable, listener);
    }

    public static void showBlankListDialog(Context context, String title, String[] items, boolean cancelable,
                                           DialogItemClickListener listener) {
        // Also shows the same list dialog unchanged.
        showListDialog(context, title, items, cancelable, listener);
    }
}
