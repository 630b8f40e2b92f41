/*
 * Shows a dialog that plays a video from a local cache and downloads the video first when it is
 * not cached. The constructor inflates the layout and calls initView, which finds the views and
 * calls initPlayer. initPlayer either posts message 1 with the cached path to the handler, or
 * starts a download whose observer drives the progress bar. When the download completes, copyFile
 * moves the file from the material save directory into the sport save directory, and the handler
 * then starts looped playback (1) or shows a failure toast (2). Dismissing the dialog cancels the
 * download and stops playback.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadInfo;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class VideoDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    private OnUpdateDialogClickListener mListener;
    private VideoView player;
    private Context mContext;
    private TextView text_back;
    private RelativeLayout relative_layout;
    private CBProgressBar my_progress;
    private TextView text_progress;
    private String videoUrl = "";
    /**
     * Set to true only when a progress report reaches the total. onComplete acts only while it is
     * true, then resets it.
     */
    private boolean isFile = false;

    public VideoDialog(Context context, String videoUrl) {
        super(context, R.style.customDialog_video);
        this.videoUrl = videoUrl;
        setContentView(R.layout.view_dialog_video);
        mContext = context;
        // initView must run after setContentView so that findViewById can see the layout. Because
        // initView also starts playback or the download, constructing the dialog is enough to
        // begin that work.
        initView();
    }

    private void initView() {
        my_progress = (CBProgressBar) findViewById(R.id.my_progress);
        relative_layout = (RelativeLayout) findViewById(R.id.relative_layout);
        text_back = (TextView) findViewById(R.id.text_back);
        player = (VideoView) findViewById(R.id.myVideoView1);
        text_progress = (TextView) findViewById(R.id.text_progress);

        initPlayer();

        relative_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above layout_top's top, or below layout_down's top, dismisses the
                // dialog. For example, with those tops at 100 and 800, a release at y=50 closes
                // the dialog, while a release at y=400 does nothing. Every event is consumed.
                int height = findViewById(R.id.layout_top).getTop();
                int height1 = findViewById(R.id.layout_down).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    } else if (y > height1) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // The dialog registers itself, so onDismiss cancels the download and stops playback
        // however the dialog is closed.
        setOnDismissListener(this);

    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    private void initPlayer() {
        String path = Config.SPORT_SAVE_PATH + "/";
        File FilePath = new File(path);
        if (!FilePath.exists()) {
            FilePath.mkdirs();
        }

        // The cache name is derived from the URL, so the same URL always maps to the same file.
        // The existence check here and the path passed on completion both rely on this name.
        String urlName = FileUtils.MD5PathAndFileName(videoUrl);
        String urlPath = path + urlName;
        if (fileIsExists(urlPath)) {
            Message message = new Message();
            message.what = 1;
            message.obj = urlPath;
            // Cached playback also goes through the handler, so it runs as a queued message after
            // initView returns.
            handler.sendMessage(message);
        } else {
            // Keeps the progress bar and the percentage text above the video view while the
            // download runs.
            my_progress.bringToFront();
            text_progress.bringToFront();
            DownFileVideo(videoUrl, path, urlName);
        }

    }

    private void VideoPlay(String urlPath) {
        player.setVisibility(View.VISIBLE);
        MediaController mc = new MediaController(mContext);
        // The controller is attached but hidden, so no playback controls appear.
        mc.setVisibility(View.INVISIBLE);
        player.setMediaController(mc);
        player.setVideoPath(urlPath);
        player.requestFocus();
        // Restarting on completion makes the video loop until the dialog is dismissed.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                player.start();
            }
        });

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });
        player.start();
    }

    private void DownFileVideo(String videoUrl, final String filePath, final String urlName) {
        isFile = false;
        DownloadManager.getInstance().download(videoUrl, "", urlName, new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo value) {
                super.onNext(value);
                my_progress.setMax((int) value.getTotal());
                my_progress.setProgress((int) value.getProgress());
                // The percentage is computed in long arithmetic before the int cast. For example,
                // progress 512 of total 2048 gives 51200 / 2048 = 25, shown as "25%".
                text_progress.setText((int) ((value.getProgress() * 100L) / value.getTotal()) + "%");
                if (value.getProgress() == value.getTotal()) {
                    isFile = true;
                }
            }

            @Override
            public void onComplete() {
                // downloadInfo is inherited from the observer. If it is null or the last report
                // did not reach the total, completion is ignored and the progress bar stays
                // visible.
                if (downloadInfo != null && isFile) {
                    copyFile(downloadInfo.getFileName());
                    Message message = new Message();
                    // copyFile swallows its own errors, so success is judged by whether the target
                    // file now exists: 1 plays it, 2 reports failure.
                    message.what = fileIsExists(filePath + urlName) ? 1 : 2;
                    message.obj = filePath + urlName;
                    handler.sendMessage(message);
                    isFile = false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnUpdateDialogClickListener {
        void onCancelBtnClick();
    }

    public void setDialogClickListener(OnUpdateDialogClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Message 1 hides the progress widgets and plays the path carried in obj. Message 2 toasts and
     * hides only the bar. Any other what value is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    my_progress.setVisibility(View.GONE);
                    text_back.setVisibility(View.GONE);
                    text_progress.setVisibility(View.GONE);
                    VideoPlay(msg.obj.toString());
                    break;
                case 2:
                    ToastUtil.show(" 数据下载失败");
                    my_progress.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The download is cancelled by the same URL key that started it.
        DownloadManager.getInstance().cancel(videoUrl);
        player.stopPlayback();
    }

    /**
     * Returns true at the first entry whose name matches case-insensitively. The substring keeps
     * the part after the last '/', which is the whole name when it has none.
     */
    private boolean isFileVideo(File FilePath, String fileVideoName) {
        boolean flag = false;
        File[] childFile = FilePath.listFiles();
        for (File f : childFile) {
            String name = f.getName().substring(f.getName().lastIndexOf("/") + 1, f.getName().length());
            if (name.equalsIgnoreCase(fileVideoName)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns false both when the file is missing and when building or checking the File throws,
     * for example on a null path.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Copies fileName from the material save directory to the sport save directory under the same
     * name, replacing any existing target, in 10 KB chunks. The source is deleted only after the
     * copy succeeds. On a copy error the partial target is deleted and the exception goes to the
     * outer catch, which only logs it.
     */
    public void copyFile(String fileName) {
        try {
            int byteread = 0;
            File oldFilePath = new File(Config.MATERIAL_SAVE_PATH + "/");
            if (!oldFilePath.exists()) {
                oldFilePath.mkdirs();
            }
            String oldPath = oldFilePath.getAbsolutePath() + "/" + fileName;
            File oldFile = new File(oldPath);

            File newFilePath = new File(Config.SPORT_SAVE_PATH + "/");
            if (!newFilePath.exists()) {
                newFilePath.mkdirs();
            }
            String newPath = newFilePath.getAbsolutePath() + "/" + fileName;
            File newFile = new File(newPath);
            if (newFile.exists()) { //文件存在时
                newFile.delete();// 删除目标文件
            }
            newFile.createNewFile();//建立新的空文件
            InputStream inStream = null;
            FileOutputStream fos = null;
            try {
                inStream = new FileInputStream(oldPath);//读入源文件
                // Append mode writes from the start, because the target was just created empty.
                fos = new FileOutputStream(newFile, true);
                byte[] buffer = new byte[1024 * 10];
                while ((byteread = inStream.read(buffer)) > 0) {
                    fos.write(buffer, 0, byteread);
                }
                fos.close();
            } catch (Exception e) {
                newFile.delete();
                throw e;
            } finally {
                if (fos != null) {
                    fos.close();
                }
                if (inStream != null) {
                    inStream.close();
                }
            }
            if (oldFile.exists()) {
                oldFile.delete();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

}
