/*
 * Plays a planned course through to its summary, opens the share card from it and checks the
 * card's text, a photo background picked and cropped through the card's own dialog and crop
 * screen, and the picture handed to the share chooser. Each step is driven by hand: the test reads
 * the intent the card starts for a result, answers it, and feeds the cropper's result back the
 * same way. The generated photo is red only in a centre square, so a red pixel at a corner of the
 * shown or shared bitmap shows that the centre crop was used.
 */
package cc.norvaria.session;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.train.activity.TrainSportEndActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportShareActivity;
import cc.norvaria.support.Host;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.widget.ucrop.UCropActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give Canvas drawing, PNG encoding, decoding and getPixel real pixel data, which
 * the colour checks below read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareCardTest {

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    /** A 300x200 photo: green edges around a red centre square, so only a centre crop is all red. */
    private static File photo() throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.GREEN);
        android.graphics.Paint red = new android.graphics.Paint();
        red.setColor(Color.RED);
        // The red square spans x 50 to 250 over the full height and leaves 50-pixel green strips
        // at the left and right, so a square crop centred on the 300x200 picture is all red while
        // the uncropped picture has a green corner.
        c.drawRect(50, 0, 250, 200, red);
        File f = File.createTempFile("photo", ".png");
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f;
    }

    private static void assertRed(int pixel) {
        // A red channel above 200 with green below 60 still passes after scaling and PNG round
        // trips; pure green has red 0 and fails. The hex string of the pixel is the failure
        // message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60);
    }

    /** The summary's share card shows the session, takes a cropped photo as background and goes to the share sheet. */
    @Test
    public void shareCardWithCroppedPhoto() throws Exception {
        Host.signIn();
        TrainSportEndActivity end = Session.playThrough(Session.plannedCourse("1"));
        TrainDataListBean done = CacheRef.getInstance().getTrainDataListBean();
        Session.click(end, R.id.text_share);
        TrainSportShareActivity share = Session.next(TrainSportShareActivity.class);
        Session.passSeconds(1);
        assertEquals("#" + done.getTemplateName() + "#", Session.text(share, R.id.text_template_name));
        assertEquals(done.getTrainDate().replace('-', '.'), Session.text(share, R.id.text_time));
        // no calories burned ("0"): neither calories nor heart rate show on the card
        assertEquals("0", done.getkCal());
        assertEquals(View.GONE, share.findViewById(R.id.text_kcal).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.text_heart).getVisibility());

        Session.click(share, R.id.linear_update_img);
        // Picks the first item of the dialog that the click opened; the card then starts an
        // activity for a result, which is answered below with the temporary photo's file URI.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowActivity card = shadowOf(share);
        ShadowActivity.IntentForResult pick = card.getNextStartedActivityForResult();
        card.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // Once the picked photo arrives, the card starts the cropper for a result; that intent is
        // built into a real crop screen so its done button produces the actual result.
        ShadowActivity.IntentForResult crop = card.getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        Session.click(cropper, R.id.ucrop_done);
        // The cropper's own result code and intent go back to the card under the crop request.
        card.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ImageView bg = (ImageView) share.findViewById(R.id.image_bg);
        // The cropped picture is set on the background asynchronously, so this waits until the
        // drawable is a bitmap.
        Host.idleUntil(() -> bg.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) bg.getDrawable()).getBitmap();
        // Pixel (0, 0) is red only if the background is the centre crop; the whole photo would be
        // green there.
        assertRed(shown.getPixel(0, 0));

        Session.click(share, R.id.linear_share);
        Session.passSeconds(1);
        Intent sent = Session.app().getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", inner.getType());
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT).endsWith(done.getTemplateName()));
        Bitmap shared = BitmapFactory.decodeFile(new File(Config.CAMERA_IMG_PATH, "sport_share.png").getPath());
        // The saved share image is decoded from disk; one column in from the left edge at half
        // height, where the whole photo would be green, it must be red as well.
        assertRed(shared.getPixel(1, shared.getHeight() / 2));
    }
}
