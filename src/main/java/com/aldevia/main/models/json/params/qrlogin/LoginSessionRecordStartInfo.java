/*
 * Describes a session recording to start: its type, its name, and a folder name derived from the
 * date at construction. Gson serializes these under SessionType, SessionFolderName and
 * SessionName, and setters can replace any of them afterwards.
 */
package com.aldevia.main.models.json.params.qrlogin;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SessionGroupedType;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LoginSessionRecordStartInfo {

    @SerializedName("SessionType")
    private SessionGroupedType.SessionMiniType type;
    @SerializedName("SessionFolderName")
    private String sessionFolder;
    @SerializedName("SessionName")
    private String sessionName;

    public LoginSessionRecordStartInfo(SessionGroupedType.SessionMiniType type, String sessionName) {
        this.type = type;
        this.sessionName = sessionName;

        // The pattern yy-MM-dd gives a two-digit year, month and day joined by hyphens, using the
        // default locale and the device clock at construction.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd", Locale.getDefault());

        // The folder is Analytics, a literal backslash, then the date. Two objects built on the
        // same day therefore share a folder unless setSessionFolder changes it.
        sessionFolder = "Analytics" + "\\" + simpleDateFormat.format(System.currentTimeMillis());
    }

    public SessionGroupedType.SessionMiniType getType() {
        return type;
    }

    public void setType(SessionGroupedType.SessionMiniType type) {
        this.type = type;
    }

    public String getSessionFolder() {
        return sessionFolder;
    }

    public void setSessionFolder(String sessionFolder) {
        this.sessionFolder = sessionFolder;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }
}
