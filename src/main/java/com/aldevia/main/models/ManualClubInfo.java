package com.aldevia.main.models;

import com.aldevia.main.web.AldeViaApi;

/**
 * Gson writes these fields under their exact names, so renaming a field changes the JSON. New
 * instances take the current user as creator and ID 0.
 */
public class ManualClubInfo {

    public ManualClubInfo(String clubName) {
        // Runs the defaults first so the name is set on top of creator and ID.
        this();
        this.ClubName = clubName;
    }

    public ManualClubInfo() {
        CreatorUserID = AldeViaApi.getAldeViaUserId();
        ID = 0L;
    }

    private String ClubName;

    /**
     * GET
     *
     * @return The ClubName
     */
    public String getClubName() {
        return ClubName;
    }

    /**
     * SET
     *
     * @param ClubName The ClubName
     */
    public void setClubName(String ClubName) {
        this.ClubName = ClubName;
    }

    private Long CreatorUserID;

    /**
     * GET
     *
     * @return The CreatorUserID
     */
    public Long getCreatorUserID() {
        return CreatorUserID;
    }

    /**
     * SET
     *
     * @param CreatorUserID The CreatorUserID
     */
    public void setCreatorUserID(Long CreatorUserID) {
        this.CreatorUserID = CreatorUserID;
    }

    private Long ID;

    /**
     * GET
     *
     * @return The ID
     */
    public Long getID() {
        return ID;
    }

    /**
     * SET
     *
     * @param ID The ID
     */
    public void setID(Long ID) {
        this.ID = ID;
    }

}
