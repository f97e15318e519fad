/*
 * Registers a finished cloud upload with the backend and then records its size. The constructor
 * reads the local file's size, duration and modification time, plus the target cloud folder, path
 * and file name, through an AzureUploader, and takes the storage id from the storage response.
 * registerVideo picks the request by type: COACH creates a screen-capture session and MANUAL
 * registers a user-uploaded video by URL. Either success leads to finishUploading, which sends the
 * size and then reports the video id, while a failed registration goes to onFailure. Each outcome
 * goes to whatever listener is set when the response arrives, so the listener should be set before
 * registerVideo.
 */
package com.aldevia.main.web.uploading;

import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.json.params.ScreenCaptureSession;
import com.aldevia.main.models.json.response.UserUploadedVideoFile;
import com.aldevia.main.models.json.response.VideoFileStorageResponse;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

public class AzurePresenceNotifier {

    /**
     * onRegisteredInDb receives the backend video id, with the created session for COACH uploads
     * and null for MANUAL ones. onFailure fires only when the registration request fails, never
     * for the size update.
     */
    public interface AzurePresenceNotifierCallback {
        void onRegisteredInDb(long videoId, ScreenCaptureSession session);
        void onFailure();
    }

    private AzurePresenceNotifierCallback listener;
    private String name;
    private long uploadingFileSize;
    private long uploadingFileDuration;
    private long uploadingFileCreationTimeMs;
    private String cloudFileUrl;
    private String cloudFileFolder;
    private String cloudFileName;
    private long cloudStorageId;
    private VideoType type;
    private long sessionId;
    private SessionOrigin sessionOrigin;

    public AzurePresenceNotifier(String name, String localFilePath, VideoType uploadingVideoType, long sessionId, SessionOrigin sessionOrigin, VideoFileStorageResponse azureStorageResponse) {
        this.type = uploadingVideoType;
        // The uploader is built only to read file metadata and cloud paths; it gets a null clip
        // and is never started here. For a local file named clip one.mp4, cloudFileName becomes
        // clip_one.mp4 and a null name falls back to clip one.
        AzureUploader uploader = new AzureUploader(localFilePath, uploadingVideoType, azureStorageResponse, null);
        this.uploadingFileSize = uploader.getLocalFile().length();
        this.uploadingFileDuration = OSUtils.getVideoFileDuration(uploader.getLocalFile());
        this.uploadingFileCreationTimeMs = uploader.getLocalFile().lastModified();
        this.cloudFileUrl = uploader.getAzureUploadingPath();
        this.cloudFileFolder = uploader.getAzureUploadingFolder();
        this.cloudFileName = uploader.getLocalFileName();
        this.cloudStorageId = azureStorageResponse.getID();
        this.name = name;
        if (name == null) {
            this.name = uploader.getFileName();
        }
        this.sessionId = sessionId;
        this.sessionOrigin = sessionOrigin;
    }

    public void setListener(AzurePresenceNotifierCallback listener) {
        this.listener = listener;
    }

    public void registerVideo() {
        // Types other than COACH and MANUAL send no request and never call the listener.
        switch (type) {
            case COACH:
                registerUploadedClip();
                break;
            case MANUAL:
                registerUploadedVideo(cloudFileUrl, sessionId, sessionOrigin);
                break;
        }
    }



    private void registerUploadedClip() {
        RequestPerformer.addNewSCSession(sessionId, sessionOrigin,
                new ScreenCaptureSession(name, uploadingFileCreationTimeMs, uploadingFileDuration, cloudFileFolder, cloudFileName, cloudStorageId),
                new RequestListener<ScreenCaptureSession>() {

                    @Override
                    public void onAnyResult(ScreenCaptureSession session) {
                        super.onAnyResult(session);

                        if (session != null) {
                            finishUploading(session.getId(), session);
                        } else if (listener != null) {
                            listener.onFailure();
                        }
                    }

                });
    }

    private void registerUploadedVideo(String fileUrl, long id, SessionOrigin origin) {
        RequestPerformer.addNewVideoUploadedByUser(
                fileUrl, id, origin == SessionOrigin.Manual,
                new RequestListener<UserUploadedVideoFile>() {

                    @Override
                    public void onAnyResult(UserUploadedVideoFile file) {
                        // Success is judged from the isSuccessful flag inherited from
                        // RequestListener, not from the returned object, whose video id is then
                        // passed on.
                        if (isSuccessful) {
                            finishUploading(file.getVideoID(), null);
                        } else if (listener != null) {
                            listener.onFailure();
                        }
                    }

                });
    }

    private void finishUploading(final long videoID, final ScreenCaptureSession clip) {
        // The size is sent in gibibytes: 1,610,612,736 bytes becomes 1.5. The listener hears
        // onRegisteredInDb whatever this update returns, because the result object is ignored.
        RequestPerformer.updateVideoFileSize(
                videoID,
                uploadingFileSize / 1024f / 1024f / 1024f,
                new RequestListener() {

                    @Override
                    public void onAnyResult(Object obj) {
                        if (listener != null) {
                            listener.onRegisteredInDb(videoID, clip);
                        }
                    }

                });

    }
}
