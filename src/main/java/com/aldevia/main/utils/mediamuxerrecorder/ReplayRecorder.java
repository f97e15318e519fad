/*
 * Records 1280x720 H.264 video plus AAC microphone audio into an MPEG-4 file through a two-track
 * Muxer. Callers draw bitmaps onto the video encoder's input surface through write, while run
 * starts a thread that reads PCM from AudioRecord and feeds the audio encoder until isRecording
 * turns false. stop can first render a fade to black over the last frame on a worker thread. After
 * that, postProcess runs on the main looper: it ends the video, joins the audio thread, sends the
 * final audio and releases everything. The muxer is freed only once both encoders are gone, and
 * the listener is told the recorder stopped at that point.
 */
package com.aldevia.main.utils.mediamuxerrecorder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import java.nio.ByteBuffer;

import timber.log.Timber;

public class ReplayRecorder {

    private static final String AUDIO_MIME_TYPE = "audio/mp4a-latm";
    /**
     * Frames per second given to the encoder, and the default redraw frequency.
     */
    protected static final int VIDEO_FRAME_RATE = 25;
    /**
     * KEY_I_FRAME_INTERVAL is in seconds, so a key frame is requested every 2 s, i.e. every 50
     * frames at 25 fps.
     */
    private static final int VIDEO_IFRAME_INTERVAL = 2;

    private static final int VIDEO_BIT_RATE = 6000000;
    private static final int VIDEO_WIDTH = 1280;
    private static final int VIDEO_HEIGHT = 720;
    private static final String VIDEO_MIME_TYPE = "video/avc";
    private int mFrequencyOfFrameUpdate = VIDEO_FRAME_RATE;

    /**
     * Passed to Muxer as the number of tracks to wait for: one video and one audio.
     */
    private static final int TRACK_COUNT = 2;
    private static final int AUDIO_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_BIT_RATE = 128000;
    private static final int AUDIO_SAMPLE_RATE = 44100;
    /**
     * Passed to AudioRecord.read as a byte count, so each read takes up to 1024 bytes, which is
     * 512 samples of 16-bit mono.
     */
    private static final int AUDIO_SAMPLES_PER_FRAME = 1024;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIO_MAX_INPUT_SIZE = 16384;

    /**
     * Volatile because stop writes it from the caller's thread while the audio thread reads it in
     * its loop.
     */
    protected volatile boolean isRecording = false;

    public static String TAG = "ReplayRecorder";

    private final int mWidth = VIDEO_WIDTH;
    private final int mHeight = VIDEO_HEIGHT;
    private Surface mInputSurface;
    /**
     * Mutable copy of the first bitmap of the latest write, redrawn under the fade when stopping.
     */
    private Bitmap mLastBitmapOfVideo;
    private Muxer mMuxer;
    private Encoder mVideoEncoder;
    private Encoder mAudioEncoder;
    private AudioRecord audioRecord;
    private Thread mAudioThread;

    private boolean useFadeInOutEffect = true;
    /**
     * Length of the stop fade in milliseconds.
     */
    private final long fadeTime = 1000;
    private RecorderListener listener;
    /**
     * 0 means not recording, and getTimeOfRecording then returns 0.
     */
    private long startRecordTime = 0;
    public ReplayRecorder(String fileName) {
        init(fileName);
    }

    /**
     * Failures are reported through error() and not thrown, so construction completes even without
     * encoders; isReadyToRecord tells whether it succeeded. The muxer is built first because both
     * encoders receive it.
     */
    protected void init(String fileName) {
        try {
            mMuxer = new Muxer(new MediaMuxer(fileName, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4), TRACK_COUNT);

            initVideoComponents();
            initAudioComponents();

            if (mVideoEncoder != null && mAudioEncoder != null)
                readyToRecord();
            else
                error("video or audio encoder not init");

        } catch (Exception e) {
            error(e.getMessage());
            logThis(e.getMessage());
        }
    }

    private void initVideoComponents() {
        final String mime = VIDEO_MIME_TYPE;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(mime, mWidth, mHeight);

            // Surface color format makes the encoder take frames from an input Surface instead of
            // from input buffers.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BIT_RATE);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, VIDEO_FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, VIDEO_IFRAME_INTERVAL);

            mVideoEncoder = new Encoder(mime, format, mMuxer);
            // MediaCodec requires the input surface to be created after configure and before
            // start.
            mInputSurface = mVideoEncoder.getEncoder().createInputSurface();

            mVideoEncoder.getEncoder().start();
            logThis("video format: " + format);
        } catch (RuntimeException e) {
            logThis("can't init video encoder: " + e.getMessage());
            // The video parts are released before rethrowing; init then reports the message.
            releaseVideo();
            throw e;
        }
    }

    private void initAudioComponents() {
        try {
            // Only a 16-bit PCM recorder is kept; an 8-bit one found by probing is released and
            // replaced below with a 44100 Hz mono recorder.
            audioRecord = getAudioRecord();
            if (audioRecord != null && audioRecord.getAudioFormat() != AUDIO_FORMAT) {
                audioRecord.release();
                audioRecord = null;
            }
            if (audioRecord == null) {
                int minBuffSize = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AUDIO_FORMAT);
                int buffSizeInBytes;
                // Buffer sizing: a minimum of 12000 gives multiplier 12000/1024+1 = 12 and 24576
                // bytes; any minimum up to 10240 uses 10240 bytes.
                if (10240 < minBuffSize) {
                    int multiplier = (minBuffSize / 1024) + 1;
                    buffSizeInBytes = multiplier * 2048;
                } else {
                    buffSizeInBytes = 10240;
                }

                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        AUDIO_SAMPLE_RATE,
                        AUDIO_CHANNEL_CONFIG,
                        AUDIO_FORMAT,
                        buffSizeInBytes);
            }

            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, AUDIO_MIME_TYPE);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            // Rate and channel count come from the recorder, so the encoder matches whichever
            // configuration probing found.
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, audioRecord.getSampleRate());
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, audioRecord.getChannelCount());
            format.setInteger(MediaFormat.KEY_BIT_RATE, AUDIO_BIT_RATE);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, AUDIO_MAX_INPUT_SIZE);

            mAudioEncoder = new Encoder(AUDIO_MIME_TYPE, format, mMuxer);
            mAudioEncoder.getEncoder().start();
            logThis("audio format: " + format);
        } catch (Exception e) {
            logThis("can't init audio encoder: " + e.getMessage());
            releaseAudio();
            throw e;
        }
    }

    private static final int[] mSampleRates = new int[]{AUDIO_SAMPLE_RATE, 22050, 11025, 8000};

    /**
     * Tries rates from highest to lowest, then 16-bit before 8-bit, then mono before stereo, and
     * returns the first recorder that reaches STATE_INITIALIZED. Each recorder that fails to
     * initialize is released. Exceptions are logged and the next combination is tried. The result
     * is null when no combination works.
     */
    public AudioRecord getAudioRecord() {
        for (int rate : mSampleRates) {
            for (short bits : new short[]{AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT}) {
                for (short channel : new short[]{AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO}) {
                    try {
                        Timber.d("Attempting rate " + rate + "Hz, bits: " + bits + ", channel: "
                                + channel);
                        int buffSize = AudioRecord.getMinBufferSize(rate, channel, bits);

                        int buffSizeInBytes = 10240;

                        if (buffSizeInBytes < buffSize) {
                            int multiplier = (buffSize / 1024) + 1;
                            buffSizeInBytes = multiplier * 2048;
                        }

                        // getMinBufferSize returns ERROR_BAD_VALUE for a combination the device
                        // rejects, so that combination is skipped without building a recorder.
                        if (buffSize != AudioRecord.ERROR_BAD_VALUE) {
                            // check if we can instantiate and have a success
                            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, channel, bits, buffSizeInBytes);
                            Timber.d("buffer size by setup " + buffSizeInBytes);
                            if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
                                return recorder;
                            recorder.release();

                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }
        }
        return null;
    }


    public void write(Bitmap... views) {
        encodeVideo(views);
    }

    /**
     * Synchronized so that concurrent writes never lock the surface canvas at the same time.
     * Pending output is drained first so encoded frames do not pile up. Bitmaps are drawn in
     * argument order at the origin, with later ones on top.
     */
    private synchronized void encodeVideo(Bitmap... bitmaps) {
        mVideoEncoder.drain(false);

        Canvas canvas = null;
        try {
            canvas = mInputSurface.lockCanvas(null);
            for (Bitmap view : bitmaps) {
                if (view != null) {
                    canvas.drawBitmap(view, new Matrix(), null);
                }
            }

            if (bitmaps[0] != null) {
                mLastBitmapOfVideo = bitmaps[0].copy(bitmaps[0].getConfig(), true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                // Posting the canvas submits the frame to the encoder, and every lockCanvas must
                // be paired with it.
                mInputSurface.unlockCanvasAndPost(canvas);
            }
        }

    }

    /**
     * Keeps black and scales its alpha, e.g. 0.5 gives round(255 × 0.5) = 128.
     */
    private int getColorWithAlpha(float alpha) {
        int color = Color.BLACK;
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Runs on the audio thread; each pass drains encoded output and then feeds one read, and a
     * last drain follows once isRecording turns false.
     */
    private void encodeAudio() {
        if (audioRecord == null) {
            return;
        }
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING)
            audioRecord.startRecording();

        while (isRecording) {
            mAudioEncoder.drain(false);
            sendAudioToEncoder(false);
        }
        mAudioEncoder.drain(false);
    }

    private void sendAudioToEncoder(boolean endOfStream) {
        // send current frame data to encoder
        ByteBuffer[] inputBuffers = mAudioEncoder.getEncoder().getInputBuffers();
        // Waits up to 100 µs for a free input buffer; if none is free, this pass reads no audio.
        int inputBufferIndex = mAudioEncoder.getEncoder().dequeueInputBuffer(100);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
            inputBuffer.clear();
            int inputLength = audioRecord.read(inputBuffer, AUDIO_SAMPLES_PER_FRAME);
            // Presentation time is the monotonic clock in microseconds at the moment of the read.
            long presentationTimeUs = System.nanoTime() / 1000;
            if (endOfStream) {
                mAudioEncoder.getEncoder().queueInputBuffer(inputBufferIndex, 0, inputLength, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else
                mAudioEncoder.getEncoder().queueInputBuffer(inputBufferIndex, 0, inputLength, presentationTimeUs, 0);
        }

    }

    public void stop(OnVideoReadyListener listener) {
        // Clearing the flag ends the audio thread's loop in encodeAudio.
        isRecording = false;
        startRecordTime = 0;

        if (isFadeEffectEnable()) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Thread t = new Thread(() -> {
                // fade the last frame out before finishing the video
                for (long i = fadeTime; i > 0 && mLastBitmapOfVideo != null; i -= getUpdateInterval()) {
                    Canvas canvas = mInputSurface.lockCanvas(null);
                    canvas.drawBitmap(mLastBitmapOfVideo, new Matrix(), null);

                    mVideoEncoder.drain(false);


                    logThis("stopping video. fade created. Alpha - " + (1f - i / (float) fadeTime));
                    int color = getColorWithAlpha(1f - i / (float) fadeTime);
                    canvas.drawColor(color);
                    mInputSurface.unlockCanvasAndPost(canvas);
                    try {
                        // The sleep paces fade frames at the same interval as normal redraws.
                        Thread.sleep(getUpdateInterval());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                // postProcess is posted to the main looper, so the release and the completion
                // callback run on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        postProcess(listener);
                    }
                });

            });
            t.start();
        } else {
            postProcess(listener);
        }
    }

    /**
     * Order matters: video end of stream first, then the audio thread is joined, then the final
     * audio is sent. Any failure is logged, release runs in the finally block regardless, and the
     * listener is called after that.
     */
    private void postProcess(OnVideoReadyListener listener) {
        try {
            if (mVideoEncoder != null)
                mVideoEncoder.drain(true);

            // The audio thread ends first (its drain may wait in the muxer for the video track
            // added just above), so no two threads drive the audio codec and recorder.
            if (mAudioThread != null) {
                mAudioThread.join();
                mAudioThread = null;
            }
            if (mAudioEncoder != null) {
                sendAudioToEncoder(true);
                mAudioEncoder.drain(true);
            }
        } catch (Exception e) {
            logThis("can't suspendRecorder audio/video encoders: " + e.getMessage());
        } finally {
            release();
        }
        if (listener != null)
            listener.onLastPartOfVideoReady();
    }


    /**
     * Needs all four components built by init; it starts only the audio thread, and video frames
     * arrive only through write.
     */
    public void run() {
        if (isReadyToRecord()) {
            if (listener != null) {
                listener.videoRecorderStart();
            }
            isRecording = true;
            startRecordTime = System.currentTimeMillis();
            final Thread audio = new Thread(() -> encodeAudio());
            mAudioThread = audio;
            audio.start();
        } else {
            error("Attempt to run recorder, when recorder not ready yet");
        }
    }


    /**
     * Whichever of the two releases runs second frees the muxer.
     */
    public void release() {
        releaseVideo();
        releaseAudio();
    }

    private void releaseVideo() {
        logThis("release video");
        if (mVideoEncoder != null) {
            mVideoEncoder.release();
            mVideoEncoder = null;
        }
        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }
        releaseMuxer();
    }

    private void releaseAudio() {
        logThis("release audio");
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.release();
            mAudioEncoder = null;
        }
        releaseMuxer();
    }

    /**
     * The muxer is freed only when both encoders are null, e.g. releaseVideo leaves it because the
     * audio encoder still exists, and releaseAudio then frees it. Every call made while all three
     * are null notifies the listener again.
     */
    private void releaseMuxer() {
        logThis("release muxer");
        if (mMuxer != null) {
            if (mVideoEncoder == null && mAudioEncoder == null) {
                mMuxer.release();
                mMuxer = null;
            }
        }
        if (mMuxer == null && mVideoEncoder == null && mAudioEncoder == null) {
            if (listener != null) {
                this.listener.videoRecorderStopped();
            }
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    private void logThis(String message) {
        Timber.d(message);
    }


    public boolean isReadyToRecord() {
        return mVideoEncoder != null && mAudioEncoder != null && mMuxer != null && audioRecord != null;
    }

    protected void readyToRecord() {
        if (listener != null) {
            listener.onReady();
        }
    }

    /**
     * TextUtils.isEmpty is true for null, so the listener gets "" instead of a null message.
     */
    private void error(String description) {
        if (listener != null) {
            if (TextUtils.isEmpty(description)) {
                description = "";
            }
            listener.onError(description);
        }
    }

    /**
     * Milliseconds since run, or 0 before run and after stop.
     */
    protected long getTimeOfRecording() {
        return startRecordTime != 0 ? (System.currentTimeMillis() - startRecordTime) : 0;
    }

    public void setFrameFrequencyUpdate(int frequency) {
        mFrequencyOfFrameUpdate = frequency;
    }

    public int getFrameFrequencyUpdate() {
        return mFrequencyOfFrameUpdate;
    }

    /**
     * Interval between frame redraws.
     *
     * @return interval in milliseconds
     */
    public int getUpdateInterval() {
        // Integer division, e.g. 25 gives 40 ms and 30 gives 33 ms; a frequency of 0 throws
        // ArithmeticException.
        return 1000 / mFrequencyOfFrameUpdate;
    }

    public void enableFadeEffect(boolean enable) {
        useFadeInOutEffect = enable;
    }

    public boolean isFadeEffectEnable() {
        return useFadeInOutEffect;
    }

    /**
     * Set listener for receive events about change state, init etc.
     *
     * @param listener state listener
     */
    public void setRecorderListener(RecorderListener listener) {
        this.listener = listener;
    }

    public int getHeight() {
        return VIDEO_HEIGHT;
    }

    public int getWidth() {
        return VIDEO_WIDTH;
    }


    public interface RecorderListener {
        void onReady();
        void videoRecorderStart();
        void onError(String message);
        void videoRecorderStopped();
    }


    public interface OnVideoReadyListener {
        void onLastPartOfVideoReady();
    }
}
