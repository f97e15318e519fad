/*
 * Registers the video with the data service as an asynchronous WorkManager step, before the upload
 * itself. createSessionInputData builds the starting input: file path, file name, type ordinal,
 * session id, origin ordinal and creation time. startWork rebuilds type, origin and the storage
 * response from the JSON that AzureStorageWorker wrote under KEY_STORAGE. It passes these to
 * AzurePresenceNotifier.registerVideo and resolves its future from the callbacks. On success, the
 * output holds all input plus RESULT_ID and the returned ScreenCaptureSession as JSON under
 * KEY_SCSESSION, which AzureUploaderWorker reads.
 */
package com.aldevia.main.web.uploading.workers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.json.params.ScreenCaptureSession;
import com.aldevia.main.models.json.response.VideoFileStorageResponse;
import com.aldevia.main.utils.gson.GsonHelper;
import com.aldevia.main.utils.network.WirelessManager;
import com.aldevia.main.web.uploading.AzurePresenceNotifier;

public class DataServiceNotifierWorker extends ListenableWorker {
    private static final String KEY_SESSION_ID = "key_session_id_";
    private static final String KEY_SESSION_ORIGIN = "key_session_origin_";
    static final String KEY_FILE_NAME = "key_file_name_";
    /**
     * Holds the ScreenCaptureSession serialized with GsonHelper.GDATE; the reader must use the
     * same Gson instance to parse its dates.
     */
    static final String KEY_SCSESSION = "key_scsession_";
    /**
     * Holds the System.currentTimeMillis value from when the input was created, carried along
     * unchanged through putAll.
     */
    private static final String KEY_START = "key_start_";

    /**
     * Public so code observing this work can read the database clip id from the output data.
     */
    public static final String RESULT_ID = "result_url_";
    public DataServiceNotifierWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static Data createSessionInputData(long sessionId, SessionOrigin origin, Uri filePath, VideoType type, String fileName) {
        return new Data.Builder().putString(AzureUploaderWorker.KEY_FILE, filePath.getPath()).putString(KEY_FILE_NAME, fileName).putInt(AzureUploaderWorker.KEY_TYPE, type.ordinal()).
                putLong(KEY_SESSION_ID, sessionId).putInt(KEY_SESSION_ORIGIN, origin.ordinal()).putLong(KEY_START, System.currentTimeMillis()).build();
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        ResolvableFuture<Result> futureResult = ResolvableFuture.create();

        if (WirelessManager.isConnectionAllowUploading()) {
            // Posts the uploading notification with 0 before registration starts; onStopped
            // cancels it by the same joined tag.
            WorkerUtils.makeNotification(composeTag(), 0, getApplicationContext().getString(R.string.notification_uploading), getApplicationContext());
            VideoType type = VideoType.values()[getInputData().getInt(AzureUploaderWorker.KEY_TYPE, VideoType.COACH.ordinal())];
            VideoFileStorageResponse response = new Gson().fromJson(getInputData().getString(AzureStorageWorker.KEY_STORAGE), VideoFileStorageResponse.class);
            // Missing keys fall back to SmartCourt for origin and 0 for session id, and ordinals
            // follow each enum's declaration order.
            SessionOrigin sessionOrigin = SessionOrigin.values()[getInputData().getInt(KEY_SESSION_ORIGIN, SessionOrigin.SmartCourt.ordinal())];
            AzurePresenceNotifier notifier = new AzurePresenceNotifier(getInputData().getString(KEY_FILE_NAME), getInputData().getString(AzureUploaderWorker.KEY_FILE),
                    type, getInputData().getLong(KEY_SESSION_ID, 0), sessionOrigin, response);
            // Exactly one callback is expected to resolve the future; until then the work stays
            // running.
            notifier.setListener(new AzurePresenceNotifier.AzurePresenceNotifierCallback() {
                @Override
                public void onRegisteredInDb(long resultId, ScreenCaptureSession scsession) {
                    futureResult.set(Result.success(getResultData(resultId, scsession)));
                }

                @Override
                public void onFailure() {
                    futureResult.set(WorkerUtils.error(composeTag(), getApplicationContext(), "Problem with connection/request to DataService"));
                }
            });
            notifier.registerVideo();
        } else {
            futureResult.set(Result.retry());
        }
        return futureResult;
    }

    private String composeTag() {
        return TextUtils.join("_&_", getTags());
    }

    private Data getResultData(long dbClipID, ScreenCaptureSession scsession) {
        // putAll copies the whole input first, so later steps still see file path, type and
        // storage alongside the new clip id and session.
        return new Data.Builder().putAll(getInputData()).putLong(RESULT_ID, dbClipID).
                putString(KEY_SCSESSION, GsonHelper.GDATE.toJson(scsession)).build();
    }

    @Override
    public void onStopped() {
        WorkerUtils.cancelNotifications(composeTag(), getApplicationContext());
        super.onStopped();
    }
}
