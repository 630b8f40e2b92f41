/*
 * Shows one exercise: title, a run type / equipment / field line, main and other muscle text, a
 * description, front and back body images with muscle overlays, and a looping demonstration video.
 * The data comes either from a serialized ActionListBean in the intent when type is 0, or from the
 * presenter, which calls back toActionDetailsView. Both paths end in showView, which fills the
 * text and then drives the rest through handler messages. Message 1 draws the body outlines, 2
 * fans the muscle ids out as messages 3 and 4, and 6 or 7 start playback once the file is on disk.
 * isPlay, set when the player is prepared, gates pause, resume and stop.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.ActionBean;
import cc.norvaria.mvp.module.train.entity.ActionListBean;
import cc.norvaria.mvp.presenter.train.ActionPresenterImpl;
import cc.norvaria.mvp.view.train.view.ActionView;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadInfo;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.dialog.ProgressDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Also the presenter's ActionView. Of its callbacks only toActionDetailsView and showErrorMsg have
 * effects here.
 */
public class ActionDetailsActivity extends TrainBaseActivity implements View.OnClickListener, ActionView {
	/**
	 * Read from the "stuffId" extra and sent as the only request parameter in initData. It stays
	 * "" only until initView runs, because getStringExtra may overwrite it with null.
	 */
	private String stuffId = "";
	@BindView(R.id.myVideoView) VideoView myVideoView;
	@BindView(R.id.image_file_null) ImageView imageFileNull;
	@BindView(R.id.progress_bar) ProgressBar progressBar;
	@BindView(R.id.relative_play) RelativeLayout relativePlay;
	@BindView(R.id.text_title) TextView textTitle;
	@BindView(R.id.text_str) TextView textStr;
	@BindView(R.id.text_muscle) TextView textMuscle;
	@BindView(R.id.text_muscle_other) TextView textMuscleOther;
	@BindView(R.id.demo_front) ImageView demoFront;
	@BindView(R.id.muscle_image_0_01) ImageView muscle_image_0_01;
	@BindView(R.id.muscle_image_0_02) ImageView muscle_image_0_02;
	@BindView(R.id.muscle_image_0_03) ImageView muscle_image_0_03;
	@BindView(R.id.muscle_image_0_04) ImageView muscle_image_0_04;
	@BindView(R.id.muscle_image_0_05) ImageView muscle_image_0_05;
	@BindView(R.id.muscle_image_0_06) ImageView muscle_image_0_06;
	@BindView(R.id.muscle_image_0_07) ImageView muscle_image_0_07;
	@BindView(R.id.muscle_image_0_16) ImageView muscle_image_0_16;
	@BindView(R.id.muscle_image_0_17) ImageView muscle_image_0_17;
	@BindView(R.id.muscle_image_0_18) ImageView muscle_image_0_18;
	@BindView(R.id.muscle_image_0_19) ImageView muscle_image_0_19;
	@BindView(R.id.muscle_image_0_20) ImageView muscle_image_0_20;
	@BindView(R.id.muscle_image_0_21) ImageView muscle_image_0_21;
	@BindView(R.id.demo_back) ImageView demoBack;
	@BindView(R.id.muscle_image_0_08) ImageView muscle_image_0_08;
	@BindView(R.id.muscle_image_0_09) ImageView muscle_image_0_09;
	@BindView(R.id.muscle_image_0_10) ImageView muscle_image_0_10;
	@BindView(R.id.muscle_image_0_11) ImageView muscle_image_0_11;
	@BindView(R.id.muscle_image_0_12) ImageView muscle_image_0_12;
	@BindView(R.id.muscle_image_0_13) ImageView muscle_image_0_13;
	@BindView(R.id.muscle_image_0_14) ImageView muscle_image_0_14;
	@BindView(R.id.muscle_image_0_15) ImageView muscle_image_0_15;
	@BindView(R.id.muscle_image_0_22) ImageView muscle_image_0_22;
	@BindView(R.id.muscle_image_0_23) ImageView muscle_image_0_23;
	@BindView(R.id.muscle_image_0_24) ImageView muscle_image_0_24;
	@BindView(R.id.muscle_image_0_25) ImageView muscle_image_0_25;
	@BindView(R.id.muscle_image_0_26) ImageView muscle_image_0_26;
	@BindView(R.id.muscle_image_0_27) ImageView muscle_image_0_27;
	@BindView(R.id.text_explain) TextView textExplain;
    @BindView(R.id.image_play)
    ImageView image_play;
    @BindView(R.id.image_del)
    ImageView imageDel;
	/**
	 * Selects the data source. 0 means use the intent's ActionListBean when present; any other
	 * value always fetches through the presenter.
	 */
	private int type = 0;

	private String imageUrl;
	/**
	 * Null or empty means initPlayer does nothing and the placeholder image stays visible. The
	 * same value keys the cancel call in onDestroy.
	 */
	private String videoUrl;
	/**
	 * Ids sent as strings; each non-empty entry must parse as an int when message 2 is handled.
	 * Both lists are replaced wholesale by showView.
	 */
	private ArrayList<String> mainMuscleIds = new ArrayList<>();
	private ArrayList<String> otherMuscleIds = new ArrayList<String>();
	private ActionListBean actionListBean;
	/**
	 * Configured in initView but never shown here, since showProgress and hideProgress are empty.
	 */
	private ProgressDialog progressDialog;

	@Inject
	ActionPresenterImpl actionPresenter;

	@Inject
	TrainService trainService;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initInject() {
		mTrainComponent.inject(this);
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_train_action_details;
	}

	/**
	 * Title right button shows the delete icon. The presenter is bound before any request so its
	 * callbacks reach this view.
	 */
	@Override
	protected void initView() {
	    setAllowFullScreenFrameLayout_transparent();
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_sport_end_del);
		actionPresenter.onBindView(ActionDetailsActivity.this);
		type = getIntent().getIntExtra("type",0);
		stuffId = getIntent().getStringExtra("stuffId");
		actionListBean = (ActionListBean) getIntent().getSerializableExtra("data");
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setMessage(getResources().getString(R.string.loading));

        App.getInstance();
        // Sizes both the placeholder and the video to a 16:9 box across the screen width. For
        // example, w = 1080 gives 1080 × 720 / 1280 = 607.5, truncated to h = 607.
        int w = App.PHONE_WIDTH, h;
        h = (int) (w * 720 / 1280.0F);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageFileNull.getLayoutParams();
        layoutParams.height = h;
        imageFileNull.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamVideo = (RelativeLayout.LayoutParams) myVideoView.getLayoutParams();
        layoutParamVideo.height = h;
        myVideoView.setLayoutParams(layoutParamVideo);
		
		// Type 0 with a bean renders at once. Otherwise, including type 0 without a "data" extra,
		// the details are requested and arrive later in toActionDetailsView.
		if(type==0&&null!=actionListBean){
			showView();
		}else{
			initData();
		}
	}

	/**
	 * Delete closes the screen. Play hides its own button first, so while the download runs the
	 * user cannot start a second one from it.
	 */
	@OnClick({R.id.image_play,R.id.image_del})
	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
            case R.id.image_del:
                finish();
                break;

            case R.id.image_play:
                image_play.setVisibility(View.GONE);
                downPlay();
                break;

			default:
				break;
		}
	}

	private boolean isPlay=false;
	/**
	 * The file name comes from FileUtils.MD5PathAndFileName(videoUrl) under SPORT_SAVE_PATH. If
	 * that file exists, message 7 plays it. If it is missing and UIutils.isWifi is false, the play
	 * button is raised above the other views and nothing downloads until it is tapped. On Wi‑Fi
	 * the download starts immediately.
	 */
	private void initPlayer() {
		if (videoUrl != null && !videoUrl.equalsIgnoreCase("")) {
			File FilePath = new File(Config.SPORT_SAVE_PATH + "/");
			if (!FilePath.exists()) {
				FilePath.mkdirs();
			}
			String urlName = FileUtils.MD5PathAndFileName(videoUrl);
			String urlPath = Config.SPORT_SAVE_PATH + "/" + urlName;
			if(fileIsExists(urlPath)){
				Message message = new Message();
				message.what = 7;
				message.obj = urlPath;
				if (mHandler != null) {
					mHandler.sendMessage(message);
				}
			}else{
				if(!UIutils.isWifi(mContext)){
                    image_play.setVisibility(View.VISIBLE);
                    image_play.bringToFront();
				}else{
					DownFileVideo(videoUrl,urlPath);
				}
			}
		}
	}

    /**
     * Computes the same target path as initPlayer, so a file fetched here is found by the cache
     * check on the next visit. The progress bar is brought to the front because the video view and
     * placeholder share its area.
     */
    private void downPlay() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();
        String urlName = FileUtils.MD5PathAndFileName(videoUrl);
        String urlPath = Config.SPORT_SAVE_PATH + "/" + urlName;
        DownFileVideo(videoUrl,urlPath);
    }

	/**
	 * urlPath carries the full destination path, not just a name. It is what message 6 hands to
	 * VideoPlay.
	 */
	private void DownFileVideo(String videoUrl, final String urlPath) {
		// On completion the downloaded file is moved into SPORT_SAVE_PATH by copyFile, then
		// message 6 plays urlPath. Playback finds the file only if the downloaded file's name
		// equals the name in urlPath.
		DownloadManager.getInstance().downloadWithCache(videoUrl, new DownLoadObserver() {
			@Override
			public void onNext(DownloadInfo value) {
				super.onNext(value);
			}

			@Override
			public void onComplete() {
				// If the download info, handler or context is missing, nothing is copied or played
				// and the progress bar stays visible.
				if (null != downloadInfo && mHandler != null && mContext != null) {
					// Must finish before message 6 is posted, since VideoPlay opens the file at
					// urlPath right away.
					copyFile(downloadInfo.getFileName());
					Message message = new Message();
					message.what = 6;
					message.obj = urlPath;
					mHandler.sendMessage(message);
				}
			}
		});
	}

	/**
	 * Null-checked because the handler may deliver message 6 or 7 after unbinding has nulled the
	 * field.
	 */
	private void VideoPlay(String urlPath) {
		if (myVideoView != null) {
			myVideoView.setVisibility(View.VISIBLE);
			MediaController mc = new MediaController(mContext);
			// The controller is attached but kept invisible, so no on-screen playback controls
			// appear.
			mc.setVisibility(View.INVISIBLE);
			myVideoView.setMediaController(mc);
			myVideoView.setVideoPath(urlPath);
			myVideoView.requestFocus();
			// Restarting on completion makes the video loop until the screen is paused or
			// destroyed.
			myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					myVideoView.start();
				}
			});
			// isPlay only turns true once the media is prepared. Before that, onPause, onResume
			// and onDestroy leave the player alone.
			myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					isPlay=true;
				}
			});
			myVideoView.start();
		}
	}

	/**
	 * Case-insensitive check for a child named fileVideoName directly inside FilePath. The loop
	 * stops at the first match.
	 */
	private boolean isFileVideo(File FilePath, String fileVideoName) {
		boolean flag = false;
		File[] childFile = FilePath.listFiles();
		for (File f : childFile) {
			// getName holds no separator, so lastIndexOf("/") is −1 and the substring is the whole
			// name.
			String name = f.getName().substring(f.getName().lastIndexOf("/") + 1, f.getName().length());
			if (name.equalsIgnoreCase(fileVideoName)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	@Override
	protected void onKeyBack() {
		finish();
	}

	/**
	 * Message codes: 1 body outlines, 2 fan out muscle ids, 3 main muscle overlay, 4 other muscle
	 * overlay, 5 refetch details, 6 play after download, 7 play cached file. Unknown codes are
	 * ignored.
	 */
	@Override
	protected void onHandle(Message msg) {
		switch (msg.what) {
			case 1:
				photoImage();
				break;

			case 2:
				materialViewDown(mainMuscleIds, otherMuscleIds);
				break;

			case 3:
				intViewMain((Integer) msg.obj);
				break;

			case 4:
				intViewOther((Integer) msg.obj);
				break;

			case 5:
				initData();
				break;

			// Reached after the download and copy. This hides the progress bar shown by downPlay
			// along with the placeholder.
			case 6:
				imageFileNull.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
				VideoPlay(msg.obj.toString());
				break;

			// Reached from the cache hit in initPlayer, where no progress bar was shown. Hiding it
			// is harmless.
			case 7:
                progressBar.setVisibility(View.GONE);
				imageFileNull.setVisibility(View.GONE);
				VideoPlay(msg.obj.toString());
				break;

			default:
				break;
		}
	}

	/**
	 * Hands the injected presenter to the base class as its generic presenter.
	 */
	@Override
	protected void setPresenter() {
		mPresenter = actionPresenter;
	}

	/**
	 * The result comes back asynchronously through toActionDetailsView; errors come back through
	 * showErrorMsg.
	 */
	private void initData(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("stuffId", stuffId);
		actionPresenter.toActionDetails(params, trainService);
	}

	/**
	 * Text is set first, then work is queued: 1 and 2 go on the handler, and initPlayer may queue
	 * 7 behind them. Messages 3 and 4 are only posted when 2 is handled, so overlays are drawn
	 * after the outlines from 1.
	 */
	private void showView() {
		mainMuscleIds = actionListBean.getMainMuscleIds();
		otherMuscleIds = actionListBean.getOtherMuscleIds();
		videoUrl = actionListBean.getVideo();
		imageUrl = actionListBean.getImage();
		textTitle.setText(actionListBean.getStuffName());
		// Joined with " / ". For example, run type "A", equipment "B" and field "C" display as "A
		// / B / C".
		textStr.setText(actionListBean.getRunType() + " / " + actionListBean.getEquip() + " / " + actionListBean.getField());
		textMuscle.setText(actionListBean.getMainMuscle());
		textMuscleOther.setText(actionListBean.getOtherMuscle());
		textExplain.setText(actionListBean.getDescription());
		// Without a handler, neither the images nor the video are loaded, even though the text is
		// filled.
		if(mHandler!=null){
			mHandler.sendEmptyMessage(1);
			mHandler.sendEmptyMessage(2);
			initPlayer();
		}
	}

	@Override
	public void toParam(ResponseBody response) {

	}

	@Override
	public void toActionListView(ActionBean bean) {

	}

	/**
	 * A null bean is ignored, leaving the screen with empty text and no video.
	 */
	@Override
	public void toActionDetailsView(ActionListBean bean) {
		if(bean!=null){
			actionListBean = bean;
			showView();
		}
	}

	@Override
	public void showProgress(boolean pullToRefresh) {
	}

	@Override
	public void hideProgress() {
	}

	@Override
	public void showErrorMsg(String errorMsg) {
		ToastUtil.show(errorMsg);
	}

	@Override
	public void loadData(boolean pullToRefresh) {

	}

	/**
	 * The download is cancelled with the same videoUrl key passed to downloadWithCache. Playback
	 * is stopped only if the player got prepared.
	 */
	@Override
	protected void onDestroy() {
		DownloadManager.getInstance().cancel(videoUrl);
		if (isPlay) {
			myVideoView.stopPlayback();
		}
		isPlay=false;
		super.onDestroy();
	}

	/**
	 * Resumes only a prepared player. A pause before preparation leaves nothing to restart.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (myVideoView != null && isPlay) {
			myVideoView.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (myVideoView != null && isPlay) {
			myVideoView.pause();
		}
	}

	/**
	 * Decodes the resource again on every call; nothing is cached. Returns null when mContext is
	 * null.
	 */
	public Bitmap getBitmapFromMemCache(int id) {
		return mContext == null ? null : readBitMap(mContext, id);
	}

	/**
	 * Decodes a raw resource at half width and half height, so a quarter of the pixels. For
	 * example, 400×600 becomes 200×300. ALPHA_8 keeps only the alpha channel, one byte per pixel.
	 * A failing close is logged, and the bitmap is still returned.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		opt.inSampleSize = 2;
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bit = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bit;
	}

	/**
	 * Draws both body outlines that the muscle overlays from messages 3 and 4 are layered with.
	 */
	private void photoImage() {
		demoFront.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_action_front));
		demoBack.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_action_back));
	}

	/**
	 * Main ids are all queued as 3 before any other id is queued as 4. If an id appears in both
	 * lists, its other-muscle image is set last and stays. An entry that is not an int throws
	 * NumberFormatException.
	 */
	private void materialViewDown(ArrayList<String> listData, ArrayList<String> listBack) {
		if (listData != null) {
			for (int i = 0; i < listData.size(); i++) {
				if (!listData.get(i).equalsIgnoreCase("")) {
					sendMessage(3, Integer.valueOf(listData.get(i)));
				}
			}
		}
		if (listBack != null) {
			for (int i = 0; i < listBack.size(); i++) {
				if (!listBack.get(i).equalsIgnoreCase("")) {
					sendMessage(4, Integer.valueOf(listBack.get(i)));
				}
			}
		}
	}

	/**
	 * Each overlay becomes its own message, so images load one per handler turn. With no handler
	 * the message is dropped.
	 */
	private void sendMessage(int num, Object data) {
		Message message = new Message();
		message.what = num;
		message.obj = data;
		if (mHandler != null) {
			mHandler.sendMessage(message);
		}
	}

	/**
	 * Sets the main-muscle drawables (muscle_image_8_*) for one id. Ids 1–3 fill views 2n−1 and
	 * 2n, id 4 only view 07, and ids 5–14 fill 2n−2 and 2n−1. For example, 9 fills 16 and 17. Ids
	 * outside 1–14 change nothing.
	 */
	private void intViewMain(int muscleID) {
		System.out.println("main...." + muscleID);
		switch (muscleID) {
			case 1:
				muscle_image_0_01.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_01));
				muscle_image_0_02.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_02));
				break;

			case 2:
				muscle_image_0_03.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_03));
				muscle_image_0_04.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_04));
				break;

			case 3:
				muscle_image_0_05.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_05));
				muscle_image_0_06.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_06));
				break;

			// The only id mapped to a single view.
			case 4:
				muscle_image_0_07.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_07));
				break;

			case 5:
				muscle_image_0_08.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_08));
				muscle_image_0_09.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_09));
				break;

			case 6:
				muscle_image_0_10.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_10));
				muscle_image_0_11.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_11));
				break;

			case 7:
				muscle_image_0_12.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_12));
				muscle_image_0_13.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_13));
				break;

			case 8:
				muscle_image_0_14.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_14));
				muscle_image_0_15.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_15));
				break;

			case 9:
				muscle_image_0_16.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_16));
				muscle_image_0_17.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_17));
				break;

			case 10:
				muscle_image_0_18.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_18));
				muscle_image_0_19.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_19));
				break;

			case 11:
				muscle_image_0_20.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_20));
				muscle_image_0_21.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_21));
				break;

			case 12:
				muscle_image_0_22.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_22));
				muscle_image_0_23.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_23));
				break;

			case 13:
				muscle_image_0_24.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_24));
				muscle_image_0_25.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_25));
				break;

			case 14:
				muscle_image_0_26.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_26));
				muscle_image_0_27.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_8_27));
				break;
		}
	}

	/**
	 * Same id-to-view mapping as intViewMain but with the muscle_image_7_* drawables. Whichever of
	 * the two runs later for an id decides what that view shows.
	 */
	private void intViewOther(int muscleID) {
		System.out.println("Other...." + muscleID);
		switch (muscleID) {
			case 1:
				muscle_image_0_01.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_01));
				muscle_image_0_02.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_02));
				break;

			case 2:
				muscle_image_0_03.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_03));
				muscle_image_0_04.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_04));
				break;

			case 3:
				muscle_image_0_05.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_05));
				muscle_image_0_06.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_06));
				break;

			case 4:
				muscle_image_0_07.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_07));
				break;

			case 5:
				muscle_image_0_08.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_08));
				muscle_image_0_09.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_09));
				break;

			case 6:
				muscle_image_0_10.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_10));
				muscle_image_0_11.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_11));
				break;

			case 7:
				muscle_image_0_12.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_12));
				muscle_image_0_13.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_13));
				break;

			case 8:
				muscle_image_0_14.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_14));
				muscle_image_0_15.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_15));
				break;

			case 9:
				muscle_image_0_16.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_16));
				muscle_image_0_17.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_17));
				break;

			case 10:
				muscle_image_0_18.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_18));
				muscle_image_0_19.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_19));
				break;

			case 11:
				muscle_image_0_20.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_20));
				muscle_image_0_21.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_21));
				break;

			case 12:
				muscle_image_0_22.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_22));
				muscle_image_0_23.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_23));
				break;

			case 13:
				muscle_image_0_24.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_24));
				muscle_image_0_25.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_25));
				break;

			case 14:
				muscle_image_0_26.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_26));
				muscle_image_0_27.setImageBitmap(getBitmapFromMemCache(R.drawable.muscle_image_7_27));
				break;
		}
	}

	/**
	 * True only when a file or directory exists at the path. Any exception counts as not existing.
	 */
	public boolean fileIsExists(String strFile) {
		boolean fileExists = false;
		try {
			File f = new File(strFile);
			if (f.exists()) {
				fileExists = true;
			} else {
				fileExists = false;
			}
		} catch (Exception e) {

		}
		return fileExists;
	}

	/**
	 * Moves fileName from MATERIAL_SAVE_PATH to SPORT_SAVE_PATH by copying and then deleting,
	 * replacing any existing target. A failure is logged and swallowed. If it happens midway, the
	 * source stays and the partly written target is removed.
	 */
	public void copyFile(String fileName) {
		try {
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
			if (newFile.exists()) {
				newFile.delete();
			}
			// The old target is deleted first. The new one starts empty, so the append mode below
			// writes from the start.
			newFile.createNewFile();

			int byteread = 0; // 读取的字节数
			InputStream inStream = new FileInputStream(oldPath);
			try {
				FileOutputStream fs = new FileOutputStream(newFile, true);
				try {
					// Copies in 10 KiB reads. For example, a 25 KiB file takes reads of 10, 10 and
					// 5 KiB. read returns −1 at the end, which stops the loop.
					byte[] buffer = new byte[1024 * 10];
					while ((byteread = inStream.read(buffer)) > 0) {
						fs.write(buffer, 0, byteread);
					}
				} finally {
					// The output is closed in its own finally, inside the input's, so both streams
					// close even if writing fails.
					fs.close();
				}
			} finally {
				inStream.close();
			}
			// The source is deleted only after both streams closed without error. An exception
			// before this point leaves the source in place.
			if (oldFile.exists()) {
				oldFile.delete();
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
			new File(Config.SPORT_SAVE_PATH + "/", fileName).delete();
		}
	}
}
