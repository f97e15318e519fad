/*
 * Uploads a profile image to Azure Blob Storage and records its URL. uploadImgAsync stores the
 * listener and image Uri in static fields, then requests storage settings from the backend, with
 * the coarse location when that permission is granted. A null response is retried every minute; a
 * real one starts a new thread running uploadImgToAzure, which writes the file to the avatars
 * folder under a name built from the user id and the current time. On success the URL goes into
 * the current profile, shared preferences and the listener, and each caught failure reports
 * uploadingSuccess(false).
 */
package com.aldevia.main.web.uploading;

import android.location.Location;
import android.net.Uri;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageException;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.aldevia.main.models.json.response.VideoFileStorageResponse;
import com.aldevia.main.utils.ListenableInputStream;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class ImageUploader {

    /**
     * 5 × 12 × 1000 ms, which is 60,000 ms, or one minute between storage-data requests.
     */
    private static final long RETRY_TIME = 5 * 12 * 1000;
    private static final String AZURE_AVATAR_FOLDER = "avatars/";
    /**
     * Static fields are shared by all calls: a second uploadImgAsync before the first finishes
     * replaces both the listener and the image to upload.
     */
    private static UploadListener listener;
    private static Uri uriStr;

    public interface UploadListener {
        void uploadingSuccess(boolean success);
        void onNewFileStorageUrl(String url);
    }

    /**
     * Runs the upload on the calling thread and returns true only when it completes. Checked URI,
     * key, storage and I/O errors report uploadingSuccess(false) and return false, while unchecked
     * ones are not caught here.
     */
    public static boolean uploadImgToAzure(final Uri uri,
                                           final VideoFileStorageResponse azureStorageResponse) {

        final int READ_BLOCK_SIZE = 20480;
        try {
            CloudStorageAccount storageAccount = CloudStorageAccount.parse(com.aldevia.main.consts.ServerSetting.storage(
                    String.format(
                            "DefaultEndpointsProtocol=https;AccountName=%s;AccountKey=%s;EndpointSuffix=%s",
                            azureStorageResponse.getVideoFileStorageName(),
                            azureStorageResponse.getVideoFileStorageKey(),
                            azureStorageResponse.getSuffix())));

            CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
            String[] splittedBlob = azureStorageResponse.getBlob().trim().split("/");
            CloudBlobContainer container = blobClient.getContainerReference(splittedBlob[splittedBlob.length - 1]);
            // The user id becomes literal text in the date pattern, so a numeric id such as 42
            // gives a blob name of avatars/42_ followed by fourteen timestamp digits and .jpeg.
            String imgFormatPattern = AldeViaUtils.getCurrentProfile().getUserID() + "_yyyyMMddHHmmss";
            SimpleDateFormat dateFormat = new SimpleDateFormat(imgFormatPattern, Locale.getDefault());
            CloudBlockBlob blob = container.getBlockBlobReference(
                AZURE_AVATAR_FOLDER +
                    dateFormat.format(new Date()) + ".jpeg");
            // The Uri has to be a file Uri, since it is turned into a java.io.File.
            File source = new File(URI.create(uri.toString()));
            FileInputStream fileStream = new FileInputStream(source);
            try {
            blob.upload(new ListenableInputStream(fileStream,
                    new ListenableInputStream.ReadListener() {
                        long totalBytes = 0;
                        @Override
                        public void onRead(long count) {
                            totalBytes += count;
                            // Progress is only logged: after 10,240 of 40,960 bytes it reads 25.
                            Timber.d("Upload profile url progress " + (int)((float) totalBytes / source.length() * 100f));
                        }
                    }, READ_BLOCK_SIZE), source.length());
            } finally {
                // The file stream is closed whether or not the upload throws.
                fileStream.close();
            }
            // The blob's primary URL is stored in the current profile and shared preferences
            // before the listener hears of the new URL and then of success.
            String url = blob.getStorageUri().getPrimaryUri().toString();
            AldeViaUtils.getCurrentProfile().setProfileImageUrl(url);
            SharedPreferencesManager.setUserString("shared_image_url_", url);
            if (listener != null){
                listener.onNewFileStorageUrl(url);
                listener.uploadingSuccess(true);
            }
            return true;
        } catch (URISyntaxException e1) {
            e1.printStackTrace();
        } catch (InvalidKeyException e1) {
            e1.printStackTrace();
        } catch (StorageException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.uploadingSuccess(false);
        }
        return false;
    }

    public static void uploadImgAsync(final Uri uri) {
        uploadImgAsync(uri, null);
    }
    /**
     * The listener and Uri go into the static fields before the storage request, because the later
     * upload thread reads them from there.
     */
    public static void uploadImgAsync(final Uri uri, UploadListener listener) {
        ImageUploader.listener = listener;
        ImageUploader.uriStr = uri;
        if (PermissionsManager.isPermissionAllowed(PermissionsManager.SecurityPermission.LOCATION_COARSE)) {
            OSUtils.LocationListener locationListener = new OSUtils.LocationListener() {

                @Override
                public void onLocationAcquired(Location location) {
                    getAzureStorageData(location);
                }

                @Override
                public void onLocationFailed(Location lastLocation) {
                    getAzureStorageData(lastLocation);
                }

                @Override
                public boolean isActive() {
                    return true;
                }
            };

            OSUtils.getLastKnowLocation(locationListener);
        } else {
            getAzureStorageData(null);
        }
    }

    private static void getAzureStorageData(final Location loc) {
        RequestPerformer.getAzureData(loc, new RequestListener<VideoFileStorageResponse>() {

            @Override
            public void onAnyResult(VideoFileStorageResponse response) {
                super.onAnyResult(response);

                // A null response makes the callback's thread sleep for a minute and then ask
                // again, with no limit on the number of tries.
                if (response == null) {
                    try {
                        Thread.sleep(RETRY_TIME);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getAzureStorageData(loc);
                } else {
                    uploadToAzureAsync(response);
                }
            }

        });
    }

    private static void uploadToAzureAsync(final VideoFileStorageResponse response) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // uriStr is read when the thread runs, so it holds the latest value set by
                // uploadImgAsync.
                Timber.d("uploadToAzureAsync is successful " + uploadImgToAzure(uriStr, response));
            }
        }).start();

    }
}
