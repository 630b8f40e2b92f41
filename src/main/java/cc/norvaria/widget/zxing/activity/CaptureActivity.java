/*
 * Scans a QR code from live camera preview frames or from an image picked through the system
 * content picker, and decodes both with one shared zxing QRCodeReader. The surface callbacks open
 * and release the camera, and frames come one at a time through a one-shot preview callback that
 * is re-armed only after a failed decode. A decoded text goes through onCode, whose handled flag
 * lets only the first result act. That result is either returned to a calling activity or sent as
 * a join-club request through the presenter, whose reply arrives in toJoinClubView. A failed join
 * clears the flag and re-arms the camera so scanning resumes.
 */
package cc.norvaria.widget.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;

import javax.inject.Inject;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.TeamJoinBean;
import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.train.activity.ScanInputActivity;
import cc.norvaria.mvp.view.train.activity.TrainBaseActivity;
import cc.norvaria.mvp.view.train.view.TeamView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import okhttp3.ResponseBody;

/**
 * QR scanner: decodes camera frames (or a picture from the album) with zxing. Started for a result,
 * it returns the code as the "data" extra; otherwise the code is a club id and the user joins that
 * club. "Input" opens the screen for typing a team or club id instead.
 */
public class CaptureActivity extends TrainBaseActivity implements TeamView, SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Request code for the image picker; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_ALBUM = 301;

    /** The scanner shown now; the input screens finish it once they have joined. */
    public static CaptureActivity activity;

    @Inject
    TeamPresenterImpl presenter;
    @Inject
    TrainService trainService;

    private Camera camera;
    /**
     * Set by the first decoded code and cleared again in showErrorMsg; while it is true, later
     * codes from the camera or the album are dropped.
     */
    private boolean handled;
    /**
     * One reader serves both decode paths; decode(LuminanceSource) resets it after every attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        // Publishes this instance in the static field; onDestroy clears it only while it still
        // points here, so a newer scanner's reference survives.
        activity = this;
        setTitle(getString(R.string.capture_title));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitleRightTextView(getString(R.string.capture_album));
        getTitleRightTextView().setVisibility(View.VISIBLE);
        getTitleRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
        findViewById(R.id.capture_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickView(v);
            }
        });
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
        presenter.onBindView(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    protected void onClickView(View v) {
        if (v.getId() == R.id.capture_input) {
            startActivity(new Intent(this, ScanInputActivity.class));
        }
    }

    @Override
    protected void onHandle(Message msg) {
    }

    @Override
    protected void onDestroy() {
        // Frees the camera in case surfaceDestroyed did not run first; releaseCamera does nothing
        // once camera is null.
        releaseCamera();
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open returns null when the device has no back-facing camera, and then no
            // preview starts.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            // Rotates only what is displayed to suit portrait; the byte arrays given to
            // onPreviewFrame keep the sensor's own orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // A one-shot callback delivers a single frame per registration, so decoding never
            // queues up behind the preview.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Any failure while opening or starting frees what was acquired and tells the user
            // that no camera is available.
            releaseCamera();
            ToastUtil.show(getString(R.string.capture_no_camera));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // Removing the callback before stopping keeps frames away from a released camera;
            // nulling the field stops onPreviewFrame and showErrorMsg from re-arming it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The YUV bytes are wrapped whole: the crop covers the full preview width and height, with
        // no horizontal flip.
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (text != null) {
            onCode(text);
        } else if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a content Uri is decoded; a cancelled pick is ignored
        // silently, and an image with no readable code shows a toast.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decode(data.getData());
            if (text != null) {
                onCode(text);
            } else {
                ToastUtil.show(getString(R.string.capture_no_code));
            }
        }
    }

    private String decode(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            // decodeStream returns null for data that is not an image, so the next line throws and
            // the catch returns null.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // One int per ARGB pixel, row by row: a 1000 by 800 picture needs 800,000 ints, about
            // 3.2 MB, and running out of memory is caught and reported as no code.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    private String decode(LuminanceSource source) {
        try {
            // Not found, checksum and format failures all surface as exceptions and become null.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        } finally {
            // Resetting in finally gives the next frame or picture a fresh reader, whether or not
            // this attempt decoded.
            reader.reset();
        }
    }

    /** A code was read: hand it back to the caller, or join the club it names. */
    void onCode(String text) {
        if (handled) {
            return;
        }
        handled = true;
        // getCallingActivity is non-null only when this screen was started for a result; then the
        // raw text goes back and no club is joined.
        if (getCallingActivity() != null) {
            releaseCamera();
            setResult(RESULT_OK, new Intent().putExtra("data", text));
            finish();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The trimmed text becomes clubId; the reply arrives in toJoinClubView or showErrorMsg.
        params.put("clubId", text.trim());
        presenter.toJoinClub(params, trainService);
    }

    @Override
    public void toJoinClubView(ResponseBody body) {
        try {
            // A status other than 200 shows the server's msg, or the no-code text when msg is
            // absent, and re-enables scanning through showErrorMsg.
            JSONObject jo = new JSONObject(body.string());
            if (jo.optInt("status") != 200) {
                showErrorMsg(jo.optString("msg", getString(R.string.capture_no_code)));
                return;
            }
            JSONObject data = jo.optJSONObject("data");
            // A missing data object gives an empty state, which matches neither branch, so the
            // screen simply finishes.
            String state = data == null ? "" : data.optString("status");
            // State "2" stores the club as the default and fires the callbacks under
            // Config.DATA_CLUB_NUM; CLEAR_TOP with SINGLE_TOP then reuses an existing home screen
            // and closes the screens above it.
            if ("2".equals(state)) {
                UserPrefHelperUtils.getInstance().setDefClubId(data.optString("clubId"));
                UserPrefHelperUtils.getInstance().setClubName(data.optString("clubName"));
                App.getInstance().execCallBack(Config.DATA_CLUB_NUM, "refresh");
                ToastUtil.show(getString(R.string.capture_joined));
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if ("1".equals(state)) {
                ToastUtil.show(getString(R.string.capture_applied));
            }
            finish();
        } catch (Exception e) {
            // A body that cannot be read or parsed is handled like a server error, which also
            // resumes scanning.
            showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
        // With no camera held, only the album can supply a new code after this.
        handled = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void toDataTeamView(ResponseBody responseBody) {
    }

    @Override
    public void toJoinTeamView(TeamJoinBean bean) {
    }

    @Override
    public void toAbortView(ResponseBody bean) {
    }

    @Override
    public void toFinishTeamView(ResponseBody bean) {
    }

    @Override
    public void toFinishErrorMsg(String msg) {
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }
}
