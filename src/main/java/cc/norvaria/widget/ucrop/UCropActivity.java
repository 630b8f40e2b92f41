/*
 * Decodes the input image once in onCreate and shows it under a mask marking the centred square.
 * Cancel returns RESULT_CANCELED; done crops, scales and writes the square to the output Uri and
 * returns RESULT_OK with that Uri. Any failure while reading or writing goes through fail, which
 * returns RESULT_ERROR with the exception and closes the screen. The decoded bitmap is shared by
 * the crop step and the mask drawing.
 */
package cc.norvaria.widget.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.io.OutputStream;

import cc.norvaria.R;

/**
 * The crop screen: shows the picture with the square that will be kept (the largest centred
 * square), and on "done" writes that square, scaled to the maximum size, to the output Uri.
 */
public class UCropActivity extends Activity {

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        try {
            InputStream in = getContentResolver().openInputStream(input);
            source = BitmapFactory.decodeStream(in);
            in.close();
            // decodeStream returns null for data it cannot decode rather than throwing, so that
            // case is turned into an exception to leave through the same error path.
            if (source == null) {
                throw new IllegalArgumentException("not an image: " + input);
            }
        } catch (Exception e) {
            fail(e);
            // Returning here keeps the layout from being built around a missing bitmap.
            return;
        }
        setContentView(R.layout.activity_ucrop);
        ImageView image = (ImageView) findViewById(R.id.ucrop_image);
        image.setImageBitmap(source);
        FrameLayout frame = (FrameLayout) findViewById(R.id.ucrop_frame);
        frame.addView(new SquareMask(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        findViewById(R.id.ucrop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.ucrop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    private void crop() {
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The kept part is a centred square of the shorter side: a 4000 by 3000 picture gives side
        // 3000 at x offset 500 and y offset 0.
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        // A missing size extra defaults to side, which means no scaling. With limits 512 and 800
        // the max is 512, and a 3000 square shrinks to 512 by 512, while a smaller square is never
        // enlarged.
        int max = Math.min(in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, side), in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, side));
        if (max > 0 && side > max) {
            square = Bitmap.createScaledBitmap(square, max, max, true);
        }
        String format = in.getStringExtra(UCrop.EXTRA_FORMAT);
        try {
            OutputStream out = getContentResolver().openOutputStream(output);
            try {
                square.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        in.getIntExtra(UCrop.EXTRA_QUALITY, 90), out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void fail(Exception e) {
        // Every Exception is Serializable, which is how UCrop.getError reads it back.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }

    /** Dims all but the centred square of the shown picture. */
    private class SquareMask extends View {
        private final Paint dim = new Paint();
        private final Paint border = new Paint();

        SquareMask(Activity context) {
            super(context);
            dim.setColor(0x99000000);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // Places the square where it would appear if the picture were scaled to fit inside the
            // view and centred: a 1080 by 1500 view with a 4000 by 3000 picture gives scale 0.27,
            // side 810, left 135 and top 345.
            float scale = Math.min((float) w / source.getWidth(), (float) h / source.getHeight());
            float side = Math.min(source.getWidth(), source.getHeight()) * scale;
            float left = (w - side) / 2;
            float top = (h - side) / 2;
            // The bands above, below, left and right of the square are dimmed; the square itself
            // only gets the white outline.
            canvas.drawRect(0, 0, w, top, dim);
            canvas.drawRect(0, top + side, w, h, dim);
            canvas.drawRect(0, top, left, top + side, dim);
            canvas.drawRect(left + side, top, w, top + side, dim);
            canvas.drawRect(left, top, left + side, top + side, border);
        }
    }
}
