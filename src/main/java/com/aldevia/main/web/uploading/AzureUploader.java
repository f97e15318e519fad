/*
 * Uploads one local video file to Azure Blob Storage as a block blob and exposes the cloud folder,
 * path and names derived for it. The blob path is a type-specific folder holding the user id,
 * followed by the file name with spaces turned into underscores; the container comes from the
 * storage response. upload blocks while it tries the transfer, retrying once on a 500 or 404
 * storage error and with smaller blocks after running out of memory, then marks any attached
 * session as stored in the cloud. cancelUpload, which can run on another thread, stops it by
 * raising a volatile flag and closing the shared input stream. Results reach an optional
 * AzureUploaderNotifier through the inner Notifier, whose return values become the result of
 * upload.
 */
package com.aldevia.main.web.uploading;

import android.content.Context;
import android.net.Uri;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.OperationContext;
import com.microsoft.azure.storage.RetryNoRetry;
import com.microsoft.azure.storage.StorageException;
import com.microsoft.azure.storage.blob.BlobRequestOptions;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.json.params.ScreenCaptureSession;
import com.aldevia.main.models.json.response.VideoFileStorageResponse;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class AzureUploader {

    private String localFileLocation;
    private VideoType uploadingVideoType;
    private Notifier listener;
    private VideoFileStorageResponse azureStorageResponse;
    private InputStream inputStream;
    private ScreenCaptureSession clip;
    /**
     * Stays null until the first attempt in upload and is never reset, so isStopped reads null as
     * not started.
     */
    private OperationContext runningOperation = null;
    /**
     * Volatile so that a cancel set from another thread is seen by the thread blocked in upload.
     */
    private volatile boolean operationCancelled = false;

    public AzureUploader(String localFileLocation, VideoType uploadingVideoType, VideoFileStorageResponse azureStorageResponse, ScreenCaptureSession clip) {
        this.localFileLocation = localFileLocation;
        this.uploadingVideoType = uploadingVideoType;
        this.azureStorageResponse = azureStorageResponse;
        this.clip = clip;
        listener = new Notifier();
    }

    public String getAzureUploadingPath() {
        return prepareAzureUrl(azureStorageResponse.getBlob(), getBlob());
    }

    /**
     * Built fresh on each call from getAzureRoot and the current user id; COACH with id 42 gives
     * capture/42.
     */
    public String getAzureUploadingFolder() {
        return String.format(getAzureRoot(uploadingVideoType), AldeViaApi.getAldeViaUserId());
    }

    public File getLocalFile() {
        return new File(localFileLocation);
    }

    public String getLocalFileName() {
        return getLocalFile().getName().replace(" ", "_");
    }

    /**
     * Drops the last extension, so my clip.mp4 gives my clip.
     */
    public String getFileName() {
        return getLocalFile().getName().substring(0, getLocalFile().getName().lastIndexOf("."));
    }

    public void setListener(AzureUploaderNotifier notifier) {
        listener.setListener(notifier);
    }

    /**
     * The flag is raised only once an attempt has created its operation context. Closing the
     * stream cuts off the data the blob upload is reading, and the exception this raises inside
     * upload leads to a break once the flag is set.
     */
    public void cancelUpload() {
        if (runningOperation != null) {
            operationCancelled = true;
        }

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Folder plus underscored file name, for example capture/42/my_clip.mp4.
     */
    private String getBlob() {
        return String.format("%s/%s", getAzureUploadingFolder(), getLocalFileName());
    }

    /**
     * Forwards to an optional outer listener and fixes the return values: onSuccess always gives
     * true and onFailure always gives false, and these become what upload returns.
     */
    private static class Notifier implements AzureUploaderNotifier {

        private AzureUploaderNotifier listener;

        Notifier() {

        }

        public void setListener(AzureUploaderNotifier listener) {
            this.listener = listener;
        }

        @Override
        public void onProgressUpdated(int percentage) {
            if (listener != null) {
                listener.onProgressUpdated(percentage);
            }
        }

        @Override
        public boolean onSuccess() {
            if (listener != null) {
                listener.onSuccess();
            }

            return true;
        }

        @Override
        public boolean onFailure(String response) {
            if (listener != null) {
                listener.onFailure(response);
            }

            return false;
        }

    }

    /**
     * True before any attempt or after a cancel. It decides both the -911 result code and the
     * final stopped check.
     */
    private boolean isStopped() {
        return runningOperation == null || operationCancelled;
    }

    /**
     * Blocks the calling thread for the whole transfer and returns true only after a 200, 201 or
     * 202 result.
     */
    public boolean upload(Context context) {

        int errorCode = 0;
        float blockSizeMb = 4f;
        boolean retried = false;

        File file = new File(localFileLocation);
        inputStream = null;

        // Retry until a result code is obtained (-911 when there is no result or the upload was cancelled)
        while (errorCode == 0) {
            try {
                CloudStorageAccount storageAccount = CloudStorageAccount.parse(com.aldevia.main.consts.ServerSetting.storage(String.format(
                        "DefaultEndpointsProtocol=https;" +
                                "AccountName=%s;" +
                                "AccountKey=%s;" +
                                "EndpointSuffix=%s",
                        azureStorageResponse.getVideoFileStorageName(),
                        azureStorageResponse.getVideoFileStorageKey(),
                        azureStorageResponse.getSuffix())));

                CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
                String[] splittedBlob = azureStorageResponse.getBlob().trim().split("/");
                // The container is the last slash-separated segment of the trimmed storage blob
                // string, so a value ending in /videos gives videos.
                CloudBlobContainer container = blobClient.getContainerReference(splittedBlob[splittedBlob.length - 1]);
                CloudBlockBlob blob1 = container.getBlockBlobReference(getBlob());

                // Each attempt gets a fresh context, so getLastResult below reflects only that
                // attempt.
                runningOperation = new OperationContext();

                Timber.d("Uploading started for file %s", getLocalFileName());

                BlobRequestOptions options = new BlobRequestOptions();
                // The library's own retries are turned off, and the loop here does all retrying.
                options.setRetryPolicyFactory(new RetryNoRetry());
                // 4 MB gives 4,194,304 bytes per block, and 0.5 MB gives 524,288.
                blob1.setStreamWriteSizeInBytes((int) (blockSizeMb * 1024 * 1024));

                // -1 is sent at the start of each attempt and is the only progress value this
                // class reports.
                listener.onProgressUpdated(-1);

                inputStream = context.getContentResolver().openInputStream(Uri.fromFile(file));
                blob1.upload(inputStream, file.length(), null, options, runningOperation);
                // A cancel during a call that returns normally still yields -911, which ends the
                // loop and is then caught by the isStopped check below.
                errorCode = runningOperation.getLastResult() != null && !isStopped() ? runningOperation.getLastResult().getStatusCode() : -911;
                Timber.d("Upload Result code: %d", errorCode);
            } catch (Throwable e) {
                e.printStackTrace();

                // Breaking here lets the stopped check return false without telling the listener.
                if (operationCancelled) {
                    break;
                }

                // A block write of an upload over the single-put size reports its storage error
                // wrapped in an IOException; it is handled as that storage error.
                if (e instanceof IOException && e.getCause() instanceof StorageException) {
                    e = e.getCause();
                }

                // Throwables not matched below fail the upload.
                if (e instanceof FileNotFoundException) {
                    return  listener.onFailure("Video file is missing or corrupted!");
                }

                if (e instanceof StorageException) {
                    // A first 500 or 404 restarts the attempt with a new client, stream and
                    // operation. A repeated one, or any other storage error, fails at once.
                    if (!retried && (((StorageException) e).getHttpStatusCode() == 500 || ((StorageException) e).getHttpStatusCode() == 404)) {
                        retried = true;
                        continue;
                    }


                    return listener.onFailure((((StorageException) e).getMessage()));
                }

                if (e instanceof OutOfMemoryError) {
                    // Each out-of-memory error retries with a smaller block of 4, 3, 2, 1 and then
                    // 0.5 MB, and a failure at 0.5 MB ends the upload, so at most five attempts
                    // are spent this way.
                    if (blockSizeMb > 1) {
                        blockSizeMb--;
                        Timber.w("Uploading failed. Trying to repeat with block size " + blockSizeMb + "mb");
                        continue;
                    }

                    if (blockSizeMb == 1) {
                        Timber.w("Uploading failed. Again. Trying 512Kb. Last chance");
                        blockSizeMb = 0.5f;
                        continue;
                    }

                    return listener.onFailure("Block size limit reached. OutOfMemory");

                }

                return listener.onFailure(String.valueOf(e.getMessage()));
            } finally {
                // The stream is closed after every attempt and reopened by the next, so each retry
                // reads the file from its start.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (isStopped()) {
            Timber.i("Uploading stopped");
            return false;
        }

        // Any other code, such as 403, fails with the code in the message.
        if (errorCode != 200 && errorCode != 201 && errorCode != 202) {
            return listener.onFailure(String.format(Locale.getDefault(), "Uploading response code: %d", errorCode));
        }

        if (clip != null) {
            // The session update is sent without waiting, and its outcome does not change the
            // value returned.
            RequestPerformer.updateSCSession(clip.setStorageType(ScreenCaptureSession.StorageType.CLOUD), new RequestListener() {

                @Override
                public void onSuccess(Object obj) {
                    super.onSuccess(obj);
                }

            });
        }

        return listener.onSuccess();
    }

    /**
     * The dated android_video default is replaced for COACH and MANUAL, so only other types keep
     * it. The %d left in the result takes the user id.
     */
    private String getAzureRoot(VideoType videoType) {
        String result;
        String dateString = new SimpleDateFormat("yy-MM-dd", Locale.getDefault()).format(new Date());
        result = "android_video/" + dateString + "/";

        switch (videoType) {
            case COACH:
                result = "capture";
                break;
            case MANUAL:
                result = "manual";
                break;
        }

        return result + "/%d";

    }

    private String prepareAzureUrl(String blob, String name) {
        return blob + (blob.charAt(blob.length() - 1) != '/' ? "/" : "") + name;
    }

    public interface AzureUploaderNotifier {
        void onProgressUpdated(int percentage);
        boolean onSuccess();
        boolean onFailure(String message);
    }

}
