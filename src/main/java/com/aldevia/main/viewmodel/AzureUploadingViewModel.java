/*
 * Schedules and manages background video work with WorkManager. uploadVideo chains three worker
 * classes in order, tagged preparing, registering and uploading, and adds a saving step when a
 * gallery choice is given. All steps need a connected network except the saving step. Each request
 * built by prepareWork carries a shared tag plus tags for session id, local path and video type,
 * and the cancel and query methods match those exact tag strings. cancelAll also deletes the app
 * cache directory recursively.
 */
package com.aldevia.main.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.web.uploading.VideoUploadingConfig;
import com.aldevia.main.web.uploading.workers.AzureStorageWorker;
import com.aldevia.main.web.uploading.workers.AzureUploaderWorker;
import com.aldevia.main.web.uploading.workers.DataServiceNotifierWorker;
import com.aldevia.main.web.uploading.workers.FileCleanupWorker;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class AzureUploadingViewModel extends ViewModel {

    /**
     * Stage tags let an observer tell which step a WorkInfo belongs to.
     */
    public static final String TAG_PREPARING = "tag_preparing_";
    public static final String TAG_REGISTERING = "tag_registering_";
    public static final String TAG_UPLOADING = "tag_uploading_";
    public static final String TAG_SAVING = "tag_saving_";
    public static final String KEY_MESSAGE = "key_message_";

    /**
     * prepareWork adds this tag to every request it builds, so cancelAll reaches the whole chain.
     * cleanUp's request is built without it.
     */
    private static final String TAG_WORK = "tag_aldevia";

    private WorkManager workManager;

    public AzureUploadingViewModel() {
        // The no-argument getInstance relies on WorkManager having been initialised already.
        workManager = WorkManager.getInstance();
    }

    public void uploadVideo(VideoUploadingConfig config) {
        // Only MANUAL and COACH videos are uploaded. Any other type is logged and nothing is
        // queued.
        if (config.getType() != VideoType.MANUAL && config.getType() != VideoType.COACH) {
            Timber.e("Unsupported type uploading failed! Type: %s", config.getType().getName());
            return;
        }

        // Each step in a WorkContinuation starts only after the previous one succeeds, and a
        // failure stops the later steps. Only the registering step gets input data here: the
        // session, origin, file, type and file name.
        @SuppressLint("EnqueueWork")
        WorkContinuation continuation = workManager
                .beginWith(prepareWork(AzureStorageWorker.class, config.getSessionId(), config.getPathToFile().getPath(), config.getType())
                        .addTag(TAG_PREPARING).build())
                .then(prepareWork(DataServiceNotifierWorker.class, config.getSessionId(), config.getPathToFile().getPath(), config.getType())
                        .setInputData(DataServiceNotifierWorker.createSessionInputData(config.getSessionId(), config.getSessionOrigin(), config.getPathToFile(), config.getType(), config.getFileName()))
                        .addTag(TAG_REGISTERING).build())
                .then(prepareWork(AzureUploaderWorker.class, config.getSessionId(), config.getPathToFile().getPath(), config.getType())
                        .addTag(TAG_UPLOADING).build());

        // The saving step is added only when isSaveToGallery is non-null. Its setConstraints call
        // replaces the connected-network constraint, so it can run offline.
        if (config.isSaveToGallery() != null) {
            continuation = continuation.then(prepareWork(FileCleanupWorker.class, config.getSessionId(), config.getPathToFile().getPath(), config.getType())
                    .setInputData(FileCleanupWorker.createSaviorInputData(config.isSaveToGallery()))
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
                    .addTag(TAG_SAVING)
                    .build());
        }

        // Nothing runs until the chain is enqueued here.
        continuation.enqueue();
    }

    public void cleanUp() {
        // Queued with no tags, constraints or input data, so cancel, cancelAll and the tag-based
        // queries do not see it.
        WorkRequest deleteAllFolderFilesWorkRequest = new OneTimeWorkRequest.Builder(FileCleanupWorker.class).build();
        workManager.enqueue(deleteAllFolderFilesWorkRequest);
    }

    /**
     * Tags have fixed formats, such as "session: 42". cancelAllForSession, cancel and the
     * getSavedWork methods rebuild the same strings, so changing a format here means changing it
     * there too.
     */
    private <T extends ListenableWorker> OneTimeWorkRequest.Builder prepareWork(Class<T> workerClass, long sessionId, String localPath, VideoType videoType) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        return new OneTimeWorkRequest.Builder(workerClass)
                .setConstraints(constraints)
                .addTag(TAG_WORK)
                .addTag("session: " + sessionId)
                .addTag("localpath: " + localPath)
                .addTag("videotype: " + videoType.name());
    }

    public void cancelAllForSession(long sessionId) {
        workManager.cancelAllWorkByTag("session: " + sessionId);
    }

    public void cancelAll() {
        Timber.d("Stopping all works");
        workManager.cancelAllWorkByTag(TAG_WORK);
        // Cache deletion runs only after the work is cancelled. Any exception is printed, not
        // rethrown.
        try {
            trimCache(AldeViaApp.Companion.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works depth-first: it deletes children before their directory and returns false at the first
     * failure. A plain file skips the loop and is deleted directly.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int ix = 0; ix < children.length; ix++) {
                boolean success = deleteDir(new File(dir, children[ix]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public void cancel(String localPath) {
        workManager.cancelAllWorkByTag("localpath: " + localPath);
    }

    /**
     * Covers work in every stage tagged with this session, as LiveData that updates when the work
     * state changes.
     */
    public LiveData<List<WorkInfo>> getSavedWorkForSession(long sessionId) {
        return workManager.getWorkInfosByTagLiveData("session: " + sessionId);
    }

    public LiveData<List<WorkInfo>> getSavedWorkForPath(String localPath) {
        return workManager.getWorkInfosByTagLiveData("localpath: " + localPath);
    }

}
