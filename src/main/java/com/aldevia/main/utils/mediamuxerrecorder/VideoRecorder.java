/*
 * Records a clip by sampling frames from a video TextureView and an optional drawing canvas,
 * passing each pair to a ReplayRecorder that writes one chunk file per run, and later merging the
 * chunks into one MP4. A single shared instance tracks the chunk paths, the part index and the
 * recording time gathered across pause and resume. The expected order is runRecorder, any number
 * of pause and resume cycles, stopRecorder, then assembleAll. Each start builds a fresh recorder
 * through init and posts two Handler loops: a per-frame capture loop and a one-second timer that
 * enforces the length limit. Results and errors go back through VideoRecorderListener.
 */
package com.aldevia.main.utils.mediamuxerrecorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.TextureView;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.data.repository.storage.FilesManager;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.utils.ClipNameSettings;
import com.aldevia.main.utils.mp4parser.Mp4ParserWrapper;
import com.aldevia.main.utils.notification.NotificationHelper;
import com.aldevia.main.views.dialogs.VideoClipDialog;
import com.aldevia.main.views.drawing.CanvasView;
import com.aldevia.main.views.player.exovideoplayer.display.ZoomableTextureView;
import com.aldevia.main.web.AldeViaApi;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * VideoRecorder process handler between displaying of video view and ReplayRecorder lib
 */
public class VideoRecorder implements IReplayRecorder {

	public static final String ACTION_VIDEO_UPDATE = "action_video_update";
	public static final String TMPL_READY_VIDEO = "My-Clip-%d-%s.mp4";
	/**
	 * Filled with partOfVideo, so index 3 gives "Part-3", to which FORMAT_MP4 is appended.
	 */
	public static final String REC_VIDEO_PART = "Part-%d";
	public static final String REC_DIR_VIDEO = "Video";
	public static final String FORMAT_MP4 = ".mp4";

	private final ClipNameSettings workspace;
	private final long sessionID;
	/**
	 * Path the current recorder writes to; it joins videoChunksList only once recording actually
	 * starts.
	 */
	private String lastVideoChunkPath = "";
	//Index of video
	private int partOfVideo = 0;

	/**
	 * Chunk paths in recording order, which is also the order they are concatenated in; cleared
	 * after assembly, whether it succeeds or fails.
	 */
	private final List<String> videoChunksList = new ArrayList<>();
	private static VideoRecorder instance;

	/**
	 * Per-frame capture durations in milliseconds; only positive values are added.
	 */
	private final List<Integer> timeOfWorkSpeedList = new ArrayList<>();
	private ReplayRecorder mRecorder;
	private TextureView videoTextureView;
	private CanvasView drawingCanvasView;
	Process process ;
	ProcessBuilder processBuilder ;
	String Holder = "";
	/**
	 * Command whose output checkCpuPower reads and logs.
	 */
	String DATA [] = {"/system/bin/cat", "/proc/cpuinfo"};
	InputStream inputStream ;
	byte[] byteArry ;

	/**
	 * Constructor which initializes and creates the required directory structure
	 * to deploy data into
	 *
	 * @param sessionID session the recorded clips belong to
	 */
	private VideoRecorder(long sessionID) {
		this.sessionID = sessionID;
		workspace = new ClipNameSettings(sessionID);

		// The temp folder is cleared before init, so chunks left from an earlier run are removed
		// before Part-0 is created.
		checkCpuPower();

		cleanTempDirectory();

		init();
	}

	/**
	 * The first call fixes the session; later calls with a different sessionID still return the
	 * instance bound to the first session's folders.
	 */
	public static VideoRecorder getInstance(long sessionID) {
		if (instance == null) {
			instance = new VideoRecorder(sessionID);
		}

		return instance;
	}

	// Reads /proc/cpuinfo and logs it
	private void checkCpuPower(){
		// Output is read in 1024-byte blocks and each block's bytes are appended; on IOException
		// the trace is printed and whatever was gathered is still logged.
		byteArry = new byte[1024];
		try {
			processBuilder = new ProcessBuilder(DATA);

			process = processBuilder.start();

			inputStream = process.getInputStream();

			int read;
			while((read = inputStream.read(byteArry)) != -1)
			{
				Holder = Holder + new String(byteArry, 0, read);
			}

			inputStream.close();
		} catch(IOException ex)
		{
			ex.printStackTrace();
		}

		logThis("Cpu power - " + Holder);
	}

	/**
	 * Initialize recorder lib and build path where video output
	 * files will be created in form of video chunks one by one
	 * Once recording is stopped video chunks will be merged into one single
	 * video file
	 */
	private void init() {
		// A new ReplayRecorder is built for each chunk, so the old reference is dropped first.
		if (mRecorder != null) {
			Timber.d("Initing recorder");
			mRecorder = null;
		}

		//Construct path to current video chunk to store
		File directory = new File(workspace.getLocalFolderTmp(), REC_DIR_VIDEO);
		//Create new dir if not exists
		directory.mkdirs();

		// With partOfVideo 0 this yields ".../Video/Part-0.mp4" under the temp folder.
		lastVideoChunkPath = directory.getAbsolutePath() +
				"/" +
				String.format(Locale.US, REC_VIDEO_PART, partOfVideo) +
				FORMAT_MP4;

		logThis("file will go to " + lastVideoChunkPath);
		mRecorder = new ReplayRecorder(lastVideoChunkPath);
		// The listener must be attached to every new recorder, otherwise its errors and stop event
		// would not reach this class.
		setupListener();
	}


	@Override
	public void runRecorder() {

		// If the recorder is missing or not ready, it is rebuilt and the start is retried after
		// 100 ms; partOfVideo is unchanged, so the same path is reused.
		if ((mRecorder == null) || !mRecorder.isReadyToRecord()) {
			init();
			new Handler().postDelayed(this::runRecorder, 100);
			return;
		}

		// The path is saved and the index advanced before running, so the next init after a pause
		// writes Part-(n+1) rather than overwriting this chunk.
		videoChunksList.add(lastVideoChunkPath);
		partOfVideo++;
		mRecorder.run();

		// Removing before posting keeps a single timer loop active when recording is started
		// again.
		timerUpdateHandler.removeCallbacks(timerUpdateRunnable);
		timerUpdateHandler.post(timerUpdateRunnable);

		if (recorderListener != null) {
			recorderListener.startRecording();
		}

		// Captures one frame per iteration and schedules the next one
		videoRecorderRunnable = new Runnable() {
			@Override
			public void run() {
				if (mRecorder == null) {
					return;
				}

				// While the recorder is not yet recording, the loop keeps polling at the update
				// interval without writing frames.
				long delay = mRecorder.getUpdateInterval();

				if (mRecorder.isRecording) {

					long timeOfAllFrameCreation = System.currentTimeMillis();
					logThis("counter value - " + counter);
					counter++;
					long firstBitmapIteration = System.currentTimeMillis();
					Bitmap scaledVideoBitmap = null;


					if (videoTextureView != null) {

						// custom get bitmap for zoomable
						if (videoTextureView instanceof ZoomableTextureView) {
							ZoomableTextureView textureZoomView = (ZoomableTextureView) videoTextureView;
							Matrix matrix = textureZoomView.getMatrix();
							float scaleX = textureZoomView.getScaleValue();
							boolean scaleIsGreaterThanOne = scaleX > 1;
							// When zoomed in, the visible region is cropped from a recorder-sized
							// snapshot and scaled back up to full recorder size.
							if (scaleIsGreaterThanOne) {
								float[] coords = new float[2];
								coords[0] = 0;
								coords[1] = 0;
								Matrix inverse = new Matrix();
								// Inverting the view matrix and mapping (0,0) gives the content
								// point shown at the view's top-left corner, in view pixels.
								matrix.invert(inverse);
								inverse.mapPoints(coords);
								int xTranslate = (int) coords[0];
								int yTranslate = (int) coords[1];
								Bitmap bitmap = videoTextureView.getBitmap(mRecorder.getWidth(), mRecorder.getHeight());

								// Converts that offset to recorder pixels: with a 1080-wide view
								// and a 540-wide recorder the ratio is 2, so an offset of 200
								// becomes x = 100.
								float ratioWidth = (float) videoTextureView.getWidth() / mRecorder.getWidth();
								float ratioHeight = (float) videoTextureView.getHeight() / mRecorder.getHeight();
								int x = (int) (xTranslate / ratioWidth);
								int y = (int) (yTranslate / ratioHeight);

								if (bitmap == null) {
									scaledVideoBitmap = videoTextureView.getBitmap(mRecorder.getWidth(), mRecorder.getHeight());
								} else {
									// At zoom 2 a 540-wide snapshot yields a 270-wide crop, which
									// matrix1 scales by 540/270 = 2 back to 540.
									int width = (int) (bitmap.getWidth() / scaleX);
									int height = (int) (bitmap.getHeight() / scaleX);
									// When the crop would run past the snapshot edge,
									// scaledVideoBitmap stays null and write receives no video
									// frame.
									if (x + width <= bitmap.getWidth() && y + height <= bitmap.getHeight()) {
										Matrix matrix1 = new Matrix();
										matrix1.setScale((float) mRecorder.getWidth() / width,
												(float) mRecorder.getHeight() / height);
										scaledVideoBitmap = Bitmap.createBitmap(bitmap, x, y, width, height, matrix1, false);
									}
								}
							} else {
								scaledVideoBitmap = videoTextureView.getBitmap(mRecorder.getWidth(), mRecorder.getHeight());
							}
						} else {
							scaledVideoBitmap = videoTextureView.getBitmap(mRecorder.getWidth(), mRecorder.getHeight());
						}
					}


					long timeOfFirstFrameCreation = System.currentTimeMillis() - firstBitmapIteration;

					long secondBitmapIteration = System.currentTimeMillis();
					Bitmap scaledCanvasBitmap = null;
					if (drawingCanvasView != null) {
						scaledCanvasBitmap = drawingCanvasView.getCurrentBitmap(mRecorder.getWidth(), mRecorder.getHeight());

						long timeOfSecondFrameCreation = System.currentTimeMillis() - secondBitmapIteration;

						long timeScaled = System.currentTimeMillis();
						long timeScaledFrameCreation = System.currentTimeMillis() - timeScaled;

						logThis("first bitmap: " + timeOfFirstFrameCreation + " | second bitmap: " + timeOfSecondFrameCreation + " | scaled time: " + timeScaledFrameCreation);
					}

					// Covers capturing both bitmaps; a zero-millisecond result is not recorded.
					int timeOfBitmapCreation = (int) (System.currentTimeMillis() - firstBitmapIteration);

					if (timeOfBitmapCreation > 0) {
						timeOfWorkSpeedList.add(timeOfBitmapCreation);
					}

					mRecorder.write(scaledVideoBitmap, scaledCanvasBitmap);

					long timeOfAllFrameEncoderCreation = (System.currentTimeMillis() - timeOfAllFrameCreation);
					// The next frame waits for the interval minus the time already spent: a 40 ms
					// interval after 15 ms of work gives 25 ms, and after 50 ms of work gives 0.
					delay = mRecorder.getUpdateInterval() - timeOfAllFrameEncoderCreation;
					if (delay < 0) {
						delay = 0;
					}
					logThis("timeOfAllFrameCreation - " + timeOfAllFrameEncoderCreation +
							" | timeDelayToNextIteration - " + delay);
				}

				Timber.d("Next runnable in %d", delay);
				// The loop reschedules itself and ends only when its callbacks are removed or
				// mRecorder becomes null.
				videoRecorderHandler.postDelayed(this, delay);
			}
		};
		videoRecorderHandler.post(videoRecorderRunnable);
	}

	/**
	 * Counts captured frames across all runs; used only for logging.
	 */
	int counter = 0;

	@Override
	public void pauseRecorder() {
		timerUpdateHandler.removeCallbacks(timerUpdateRunnable);
		videoRecorderHandler.removeCallbacks(videoRecorderRunnable);
		// This chunk's time is added before stopping so the timer continues from the running total
		// after resume.
		totalRecordedTime = totalRecordedTime + mRecorder.getTimeOfRecording();

		mRecorder.stop(null);
		if (recorderListener != null) {
			recorderListener.pause();
		}
	}

	@Override
	public void resumeRecorder() {
		init();
		// The delay gives the new recorder time to become ready; runRecorder retries if it still
		// is not.
		new Handler().postDelayed(this::runRecorder, 100);
	}

	@Override
	public void stopRecorder(ReplayRecorder.OnVideoReadyListener onVideoReadyListener) {
		timerUpdateHandler.removeCallbacks(timerUpdateRunnable);
		videoRecorderHandler.removeCallbacks(videoRecorderRunnable);
		// Reset so the next recording's timer starts from zero.
		totalRecordedTime = 0;
		// When nothing is recording, the callback is invoked directly so the caller still gets its
		// completion signal.
		if (mRecorder != null && mRecorder.isRecording()) {
			mRecorder.stop(onVideoReadyListener);
		} else {
			onVideoReadyListener.onLastPartOfVideoReady();
		}

		if (recorderListener != null) {
			recorderListener.stopRecording();
		}
	}


	private final Handler timerUpdateHandler = new Handler();
	private long totalRecordedTime = 0;
	private final Runnable timerUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			if (mRecorder != null) {
				long recordingTime = mRecorder.getTimeOfRecording();
				// Previous chunks plus the current one: 45000 ms earlier and 5500 ms now give 50
				// seconds.
				int sec = (int) (totalRecordedTime + recordingTime) / 1000;
				recordingTimeUpdated(sec);
				logThis("time of recording " + totalRecordedTime);
				timerUpdateHandler.postDelayed(this, 1000);
			}
		}
	};

	private void recordingTimeUpdated(int sec) {
		if (recorderListener != null) {
			recorderListener.updatedTimeOfRecording(sec);
			// Checked once per second, and only while a listener is set.
			if (sec >= 120) {  // Recording is limited to 120 seconds
				stopRecorder(null);
				recorderListener.showLimitDialog();
			}
		}
	}

	private final Handler videoRecorderHandler = new Handler();
	private Runnable videoRecorderRunnable;

	private void setupListener() {
		mRecorder.setRecorderListener(new ReplayRecorder.RecorderListener() {
			@Override
			public void onError(String message) {
				if (recorderListener != null) {
					recorderListener.initError(message);
				}
			}

			@Override
			public void onReady() {
				//none
			}

			@Override
			public void videoRecorderStart() {
				//none
			}

			@Override
			public void videoRecorderStopped() {
				Timber.d("Nulling recorder");
				// Nulling the recorder ends both loops, since each checks mRecorder before doing
				// work.
				mRecorder = null;
			}
		});
	}

	/**
	 * Sets the view whose frames are recorded
	 *
	 * @param videoTextureView video view which represents displayed video
	 */
	public void setVideoTextureView(TextureView videoTextureView) {
		this.videoTextureView = videoTextureView;
	}

	public void setDrawingCanvasView(CanvasView drawingCanvasView) {
		this.drawingCanvasView = drawingCanvasView;
	}

	/**
	 * Merge all recorded video chunks into one single file
	 */
	public void assembleAll(final VideoClipDialog.VideoClipSettings videoSettings) {
		// The name is the date pattern followed by the second of the day; at 01:00:05 the suffix
		// is 3605, giving "_<date>3605.mp4".
		SimpleDateFormat sdf = new SimpleDateFormat("_yyyyMMdd", Locale.US);
		LocalTime time = LocalTime.now();
		int seconds = time.toSecondOfDay();
		//Generate video file name
		String outputFileName = sdf.format(new Date(System.currentTimeMillis())) + seconds + FORMAT_MP4;
		final File outputMovFile = new File(workspace.getLocalFolder().getAbsolutePath(), outputFileName);

		// With no recorded chunks, an error is reported and no file is produced.
		if (videoChunksList.isEmpty()) {
			if (recorderListener != null) {
				recorderListener.initError("recorder video list is empty");
			}
			return;
		}

		Mp4ParserWrapper.concatVideos(videoChunksList, outputMovFile.getAbsolutePath(), new Mp4ParserWrapper.ConcatVideoListener() {

			@Override
			public void onSuccess() {
				logThis("video concatenated");
				File resultFile = outputMovFile;

				if (!resultFile.exists()) {
					resultFile = outputMovFile;
				}

				Intent intent = new Intent();
				intent.setAction(ACTION_VIDEO_UPDATE);
				intent.putExtra("bundle_video_path", resultFile.getAbsolutePath());

				// Temp chunks are deleted only after the merge, and the list and index are reset
				// so the next recording starts again at Part-0.
				cleanTempDirectory();
				videoChunksList.clear();
				partOfVideo = 0;

				recorderListener.videoAssembled(resultFile.getAbsolutePath(), videoSettings);
			}

			@Override
			public void onFail(String message) {
				// A progress notification is created and then updated to the failed state,
				// carrying the session and user id.
				int mediaNotificationId = NotificationHelper.createProgressNotification(
						AldeViaApp.Companion.getContext().getString(R.string.preparing_your_video), 0);
				Timber.e("Video build failed!");
				cleanTempDirectory();
				videoChunksList.clear();
				partOfVideo = 0;
				NotificationHelper.createProgressNotification(false, mediaNotificationId,
						AldeViaApp.Companion.getContext().getString(R.string.video_building_failed),
						1f, sessionID, AldeViaApi.getAldeViaUserId());
			}
		});
	}


	/**
	 * Remove all video parts files and clean the temporary folder
	 */
	private void cleanTempDirectory() {
		Timber.i("Clearing temporary files");
		File dir = workspace.getLocalFolderTmp();
		// A missing temp folder is skipped rather than treated as an error.
		if (dir.exists() && dir.isDirectory()) {
			FilesManager.clearDirectory(dir);
		}
	}


	private VideoRecorderListener recorderListener;

	public interface VideoRecorderListener<T extends ILoader> {

		void initError(String errorMessage);

		void startRecording();

		void stopRecording();

		void updatedTimeOfRecording(int time);

		void showLimitDialog();

		void pause();

		void videoAssembled(String outputFilePath, VideoClipDialog.VideoClipSettings videoClipSettings);
	}

	public void setRecorderListener(VideoRecorderListener videoRecorderListener) {

		recorderListener = videoRecorderListener;
	}

	private void logThis(String value) {
		Timber.d(value);
	}
}
