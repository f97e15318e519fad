/*
 * Uploads the video file synchronously on WorkManager's background thread. It reads the file path,
 * video type ordinal, storage JSON from AzureStorageWorker and the ScreenCaptureSession JSON from
 * DataServiceNotifierWorker out of its input. It builds an AzureUploader with these and blocks in
 * upload(). True maps to success with the input passed through, and false maps to failure. During
 * the upload, progress updates refresh the notification and success broadcasts a
 * "video_clip_uploaded_" intent. onStopped cancels an upload in progress.
 */
package com.aldevia.main.web.uploading.workers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.json.params.ScreenCaptureSession;
import com.aldevia.main.models.json.response.VideoFileStorageResponse;
import com.aldevia.main.utils.gson.GsonHelper;
import com.aldevia.main.utils.network.WirelessManager;
import com.aldevia.main.web.uploading.AzureUploader;

import timber.log.Timber;

public class AzureUploaderWorker extends Worker {
    static final String KEY_FILE = "key_file_";
    static final String KEY_TYPE = "key_type_";


    /**
     * Kept in a field so onStopped can cancel the running upload; it stays null until doWork gets
     * past its connection check.
     */
    private AzureUploader azureUploader;


    public AzureUploaderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (WirelessManager.isConnectionAllowUploading()) {
            Data input = getInputData();
            // Both WorkerUtils cancel calls run before the uploader is created, clearing
            // notifications left by earlier steps before progress notifications start.
            WorkerUtils.cancelNotifications(composeTag(), getApplicationContext());
            VideoFileStorageResponse storage = new Gson().fromJson(input.getString(AzureStorageWorker.KEY_STORAGE), VideoFileStorageResponse.class);
            // The stored ordinal depends on VideoType's declaration order, so reordering its
            // constants changes the meaning of queued input; a missing key gives COACH.
            VideoType type = VideoType.values()[input.getInt(KEY_TYPE, VideoType.COACH.ordinal())];
            ScreenCaptureSession session = GsonHelper.GDATE.fromJson(input.getString(DataServiceNotifierWorker.KEY_SCSESSION),
                    ScreenCaptureSession.class);
            WorkerUtils.cancelAllNotifications(getApplicationContext());
            azureUploader = new AzureUploader(input.getString(KEY_FILE), type, storage, session);
            azureUploader.setListener(new AzureUploader.AzureUploaderNotifier() {
                @Override
                public void onProgressUpdated(int progress) {
                    // The progress value is not passed on; each update re-posts the notification
                    // under this worker's tag with -1.
                    WorkerUtils.makeNotification(composeTag(), -1, getApplicationContext().getString(R.string.notification_uploading), getApplicationContext());
                }

                @Override
                public boolean onSuccess() {
                    getApplicationContext().sendBroadcast(new Intent("video_clip_uploaded_"));
                    return true;
                }

                @Override
                public boolean onFailure(String sysError) {
                    WorkerUtils.error(composeTag(), getApplicationContext(), sysError);
                    return false;
                }
            });
            boolean isUploadingSuccess = azureUploader.upload(getApplicationContext());
            if (isUploadingSuccess) {
                Timber.d("Uploading success");
                // Output is a full copy of the input, so later steps such as FileCleanupWorker
                // still find KEY_FILE.
                return Result.success(createUploadedData());
            } else {
                Timber.d("Uploading failed");
                return Result.failure();
            }
        }
        // Reached only when uploading is not allowed on the current connection, so WorkManager
        // schedules another attempt.
        return Result.retry();
    }

    @Override
    public void onStopped() {
        if (azureUploader != null) {
            azureUploader.cancelUpload();
        }
        WorkerUtils.cancelNotifications(composeTag(), getApplicationContext());
        super.onStopped();
    }

    private Data createUploadedData() {
        return new Data.Builder().putAll(getInputData()).build();
    }

    private String composeTag() {
        return TextUtils.join("_&_", getTags());
    }
}
