/*
 * Saves an uploaded video file to the device gallery or queues it for later deletion. cleanUp
 * either copies the file through DeviceGalleryInjector and deletes it at once, or adds its path to
 * a string set stored in application shared preferences under KEY_CLEAN. The static clean() later
 * deletes every path in that set that still exists and removes the key. Errors in cleanUp are
 * logged and swallowed, so callers never see a failure.
 */
package com.aldevia.main.web.uploading;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.scopestorage.DeviceGalleryInjector;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class UploadingCleaner {
    /**
     * Preference key for the set of absolute paths waiting for deletion; clean() removes the whole
     * entry once it has finished.
     */
    public static final String KEY_CLEAN = "key_clean_";

    private final String localFilePath;

    public UploadingCleaner( String filePath) {
        this.localFilePath = filePath;
    }

    public void cleanUp(Context context, boolean isSaveRequired) {
        try {

            File file = new File(localFilePath);
            // If saving is requested but the file is gone, control falls to the else branch and
            // only logs a warning.
            if (isSaveRequired && file.exists()) {
                copyFileToDownloads(context, localFilePath, file.getName());
                // The delete result is ignored, and the path is not marked, so a failed delete
                // here is not retried by clean().
                file.delete();
            } else {
                if (file.exists()) {

                    Timber.i("Marking file for deletion - %s", localFilePath);
                    // The path goes into a set, so marking the same file twice leaves one entry,
                    // and the whole updated set is written back.
                    Set<String> set = getMarkedForDeletionFiles();
                    set.add(localFilePath);
                    SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.APPLICATION).autoWrite(KEY_CLEAN, set);
                } else {
                    Timber.w("Tyring to delete file %s but it does not exist.", localFilePath);
                }
            }
        } catch (Exception e) {
            // Catches any exception from copying, deleting or writing preferences, so the calling
            // worker still carries on.
            Timber.e("Unable to save/delete video: %s", e.getLocalizedMessage());
        }
    }

    private void copyFileToDownloads(Context context, String downloadedFile, String fileName) {
        DeviceGalleryInjector injector = new DeviceGalleryInjector(context);
        injector.saveVideoIntoGallery(context, downloadedFile, fileName);
    }

    private void writeFileToUri(ContentResolver resolver, File file, Uri uri) {
        // Copies the file into the target URI in 1024-byte chunks until read returns 0 or -1;
        // nothing is written if either stream opens as null.
        try (InputStream inputStream = resolver.openInputStream(Uri.fromFile(file))) {
            if (inputStream == null) {
                return;
            }
            try (OutputStream os = resolver.openOutputStream(uri)) {
                if (os != null) {
                    byte[] buff = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buff)) > 0) {
                        os.write(buff, 0, read);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static Set<String> getMarkedForDeletionFiles() {
        // Wrapping the stored set in a new HashSet gives callers their own mutable set to add to;
        // the default passed is an empty set.
        return new HashSet<>(SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.APPLICATION).read(KEY_CLEAN, new HashSet<String>()));
    }

    /**
     * Each listed path is deleted only if it exists, and the key is removed afterwards whatever
     * each delete returned, so a path whose delete failed is dropped from the list.
     */
    public static void clean() {
        Set<String> set = getMarkedForDeletionFiles();
        for (String path : set) {
            File file = new File(path);
            if (file.exists()) {
                Timber.d("Deleting file %s - %s", path, file.delete());
            }
        }
        SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.APPLICATION).remove(KEY_CLEAN).save();
        Timber.i("Cleaning files completed");
    }
}
