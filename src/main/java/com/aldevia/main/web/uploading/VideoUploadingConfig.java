/*
 * Holds the settings for one video upload: file URI, video type, session id and origin, an
 * optional gallery-save flag and a file name. Instances are made only through the nested
 * ConfigBuilder, which writes straight into one private instance and returns it from build().
 */
package com.aldevia.main.web.uploading;

import android.net.Uri;

import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.VideoType;

public class VideoUploadingConfig {
    private final Uri pathToFile;
    /**
     * Defaults apply unless the builder sets them: type MANUAL, origin Manual, session id 0, and a
     * null file name.
     */
    private VideoType type = VideoType.MANUAL;
    private long sessionId;
    private SessionOrigin sessionOrigin = SessionOrigin.Manual;
    /**
     * A boxed Boolean, so null means the builder never set it, as distinct from an explicit false.
     */
    private Boolean saveToGallery = null;

    private String fileName = null;

    private VideoUploadingConfig(Uri filePath) {
        pathToFile = filePath;
    }

    public Uri getPathToFile() {
        return pathToFile;
    }

    public VideoType getType() {
        return type;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getFileName() {
        return fileName;
    }

    public SessionOrigin getSessionOrigin() {
        return sessionOrigin;
    }


    public Boolean isSaveToGallery() {
        return saveToGallery;
    }


    public static final class ConfigBuilder {
        private final VideoUploadingConfig config;

        public ConfigBuilder(Uri path) {
            config = new VideoUploadingConfig(path);
        }

        public ConfigBuilder sessionDetails(long sessionId, SessionOrigin sessionOrigin) {
            this.config.sessionId = sessionId;
            this.config.sessionOrigin = sessionOrigin;
            return this;
        }


        public ConfigBuilder type(VideoType type) {
            this.config.type = type;
            return this;
        }

        public ConfigBuilder saveToGallery(Boolean save) {
            this.config.saveToGallery = save;
            return this;
        }

        public VideoUploadingConfig build() {
            // Returns the same instance on every call, so builder calls made after build() still
            // change a config that was already handed out.
            return this.config;
        }

        public ConfigBuilder fileName(String fileName) {
            this.config.fileName = fileName;
            return this;
        }
    }
}
