/*
 * Fetches upload storage details as an asynchronous WorkManager step. When WirelessManager allows
 * uploading, it posts an uploading notification tagged with the worker's joined tags and asks
 * AzureStorageRetriever for storage. The returned future is resolved from the retriever's
 * callbacks. On success, the output holds the response as JSON under KEY_STORAGE plus the
 * notification id. On failure, the result comes from WorkerUtils.error. With no allowed
 * connection, the work asks to be retried.
 */
package com.aldevia.main.web.uploading.workers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.aldevia.main.R;
import com.aldevia.main.models.json.response.VideoFileStorageResponse;
import com.aldevia.main.utils.network.WirelessManager;
import com.aldevia.main.web.uploading.AzureStorageRetriever;

public class AzureStorageWorker extends ListenableWorker {
    /**
     * DataServiceNotifierWorker and AzureUploaderWorker read this key to rebuild the
     * VideoFileStorageResponse with Gson.
     */
    static final String KEY_STORAGE = "key_storage";
    static final String KEY_NOTIFICATION = "key_notification_";


    public AzureStorageWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // The future is returned at once and stays pending until one of the retriever callbacks
        // sets it or the worker is stopped.
        ResolvableFuture<Result> futureResult = ResolvableFuture.create();

        if (WirelessManager.isConnectionAllowUploading()) {
            int notificationId = WorkerUtils.makeNotification(composeTag(), getApplicationContext().getString(R.string.notification_uploading), getApplicationContext());
            AzureStorageRetriever storageRetriever = new AzureStorageRetriever();
            storageRetriever.setListener(new AzureStorageRetriever.AzureStorageNotifier() {
                @Override
                public void onStorageRetrieved(VideoFileStorageResponse response) {
                    Data resultDataWithStorage = new Data.Builder().putString(KEY_STORAGE, new Gson().toJson(response)).putInt(KEY_NOTIFICATION, notificationId).build();
                    futureResult.set(Result.success(resultDataWithStorage));
                }

                @Override
                public void onStorageFailed() {
                    futureResult.set(WorkerUtils.error(composeTag(), getApplicationContext(), "Unable to connect to azure storage"));
                }
            });
            storageRetriever.retrieveStorage();
        } else {
            // Result.retry makes WorkManager run this step again later under its backoff policy,
            // instead of failing the chain.
            futureResult.set(Result.retry());
        }
        return futureResult;
    }

    private String composeTag() {
        // Joins all worker tags with "_&_", for example tags "a" and "b" give "a_&_b" in the set's
        // iteration order, so notifications posted and cancelled here share one tag.
        return TextUtils.join("_&_", getTags());
    }

    @Override
    public void onStopped() {
        WorkerUtils.cancelNotifications(composeTag(), getApplicationContext());
        super.onStopped();
    }

}
