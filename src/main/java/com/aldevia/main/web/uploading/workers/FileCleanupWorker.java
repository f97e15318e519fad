/*
 * Final WorkManager step of the upload flow. If its input holds a file path under KEY_FILE, it
 * saves or marks that file through UploadingCleaner.cleanUp and posts an upload-complete
 * notification. Without a path it runs UploadingCleaner.clean to delete the files marked earlier.
 * It reports success in both cases.
 */
package com.aldevia.main.web.uploading.workers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.aldevia.main.R;
import com.aldevia.main.web.uploading.UploadingCleaner;

public class FileCleanupWorker extends Worker {

    private static final String KEY_SAVE = "key_save_";

    public FileCleanupWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Supplies only the save flag; the file path is expected from elsewhere in the input, such as
     * the pass-through output of AzureUploaderWorker.
     */
    public static Data createSaviorInputData(boolean isSaveToGallery) {
        return new Data.Builder().putBoolean(KEY_SAVE, isSaveToGallery).build();
    }


    @NonNull
    @Override
    public Result doWork() {
        String path = getInputData().getString(AzureUploaderWorker.KEY_FILE);
        if (TextUtils.isEmpty(path)) {
            // A null or empty path means this run only deletes the files queued in preferences.
            UploadingCleaner.clean();
        } else {
            UploadingCleaner cleaner = new UploadingCleaner(path);
            // When KEY_SAVE is absent the file is saved to the gallery by default.
            cleaner.cleanUp(getApplicationContext(), getInputData().getBoolean(KEY_SAVE, true));
            WorkerUtils.makeNotification(composeTag(), 101, getApplicationContext().getString(R.string.notification_uploading_complete), getApplicationContext());
        }
        return Result.success();
    }

    private String composeTag() {
        return TextUtils.join("_&_", getTags());
    }
}
