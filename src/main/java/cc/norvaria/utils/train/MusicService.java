/*
 * Keeps one MediaPlayer at a time for the track list that onStartCommand fills. playCurrent builds
 * a fresh player for the current index and prepares it asynchronously. Its completion callback
 * advances the index and calls playCurrent again, so the list loops. The prepared and
 * playWhenReady flags let pause and resume commands that arrive before preparing ends take effect
 * once it does.
 */
package cc.norvaria.utils.train;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.MusicBean;
import cc.norvaria.utils.FileUtils;

/**
 * Plays a session's background music: the course's tracks one after another, round again at the
 * end. Started with the track list under "muscle" and "type": 0 starts from the first track,
 * 1 pauses, 2 resumes. A track already downloaded to the sport folder plays from there, otherwise
 * from its address. Stopping the service stops the music.
 */
public class MusicService extends Service {
    private final List<String> tracks = new ArrayList<>();
    private MediaPlayer player;
    private int index;
    private boolean prepared;
    private boolean playWhenReady;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A null intent carries no command, so nothing changes.
            return START_NOT_STICKY;
        }
        int type = intent.getIntExtra("type", 0);
        if (type == 0) {
            // Type 0 replaces the list and drops entries with no file address; an empty result
            // only stops the current player.
            tracks.clear();
            ArrayList<MusicBean> list = (ArrayList<MusicBean>) intent.getSerializableExtra("muscle");
            if (list != null) {
                for (MusicBean bean : list) {
                    if (bean != null && bean.getFile() != null && !bean.getFile().isEmpty()) {
                        tracks.add(bean.getFile());
                    }
                }
            }
            index = 0;
            playWhenReady = true;
            playCurrent();
        } else if (type == 1) {
            // Clearing playWhenReady also covers a pause sent while the track is still preparing:
            // onPrepared then won't start it.
            playWhenReady = false;
            if (player != null && prepared && player.isPlaying()) {
                player.pause();
            }
        } else if (type == 2) {
            playWhenReady = true;
            if (player != null && prepared && !player.isPlaying()) {
                player.start();
            }
        }
        return START_NOT_STICKY;
    }

    private void playCurrent() {
        release();
        if (tracks.isEmpty()) {
            return;
        }
        // The modulo wraps the ever-growing index: with 3 tracks, index 4 plays the second one.
        String url = tracks.get(index % tracks.size());
        // A downloaded copy is looked up under the name FileUtils.MD5PathAndFileName gives the
        // address.
        File cached = new File(Config.SPORT_SAVE_PATH + "/", FileUtils.MD5PathAndFileName(url));
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (playWhenReady) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                index++;
                playCurrent();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so onCompletion is not called and the
                // loop stops until the next type 0 command.
                release();
                return true;
            }
        });
        try {
            player.setDataSource(cached.exists() ? cached.getAbsolutePath() : url);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    private void release() {
        // Cleared first so that pause and resume treat the player as unusable once it is released.
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
