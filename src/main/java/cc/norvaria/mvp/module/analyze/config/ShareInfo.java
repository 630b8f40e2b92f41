/*
 * Both share paths build an ACTION_SEND intent and pass it to start, which wraps it in the system
 * chooser. The overloads without a Context use App.getAppContext(), which is not an Activity, so
 * start adds the new-task flag for them.
 */
package cc.norvaria.mvp.module.analyze.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import cc.norvaria.App;

/**
 * Shares a link or a picture through the system share sheet.
 */
public class ShareInfo {

    private ShareInfo() {
    }

    /** Shares title, text and URL as one text message; imageUrl is the link's preview picture. */
    public static void showShareUrl(Context context, CharSequence title, String text, String imageUrl, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, String.valueOf(title));
        // For title Run, text null and url u the text is Run and u on two lines; with text go it
        // is Run, go and u on three lines; a null title becomes null by concatenation.
        send.putExtra(Intent.EXTRA_TEXT, title + "\n" + (text == null ? "" : text + "\n") + url);
        start(context, send, title);
    }

    public static void showShareUrl(String title, String text, String imageUrl, String url) {
        showShareUrl(App.getAppContext(), title, text, imageUrl, url);
    }

    /** Shares the picture file at imagePath with title and text. */
    public static void showSharePic(String title, String text, String imagePath) {
        Context context = App.getAppContext();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, title + "\n" + text);
        String image = null;
        try {
            // insertImage copies the file into the media store and returns its content URI as a
            // string, or null on failure; a missing file is printed and also leaves image null, so
            // the share falls back to text only.
            image = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, title, text);
        } catch (java.io.FileNotFoundException e) {
            e.printStackTrace();
        }
        if (image != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
        } else {
            send.setType("text/plain");
        }
        start(context, send, title);
    }

    private static void start(Context context, Intent send, CharSequence title) {
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
