package com.aldevia.main.models;

import com.aldevia.main.web.AldeViaApi;

public class ManualCourtInfo {

    /**
     * Defaults: ID 0, creator is the current user, no club (0) and surface type 1.
     */
    public ManualCourtInfo() {
        ID = 0L;
        CreatorUserID = AldeViaApi.getAldeViaUserId();
        ManualClubID = 0L;
        SurfaceTypeID = 1;
    }

    /**
     * Does not chain to the no-arg constructor, so ID, creator, club and surface type stay null
     * here.
     */
    public ManualCourtInfo(int courtNumber, Boolean isOutdoor){
        this.CourtNumber = courtNumber;
        this.IsOutdoor = isOutdoor;

    }

    private Integer CourtNumber;

    /**
     * GET
     *
     * @return The CourtNumber
     */
    public Integer getCourtNumber() {
        // A null court number reads as 0.
        return CourtNumber != null ? CourtNumber : 0;
    }

    /**
     * SET
     *
     * @param CourtNumber The CourtNumber
     */
    public void setCourtNumber(Integer CourtNumber) {
        this.CourtNumber = CourtNumber;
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

    private Boolean IsOutdoor;

    /**
     * GET
     *
     * @return The IsOutdoor
     */
    public Boolean getIsOutdoor() {
        // A null outdoor flag reads as false.
        return IsOutdoor != null ? IsOutdoor : false;
    }

    /**
     * SET
     *
     * @param IsOutdoor The IsOutdoor
     */
    public void setIsOutdoor(Boolean IsOutdoor) {
        this.IsOutdoor = IsOutdoor;
    }

    private Long ManualClubID;

    /**
     * GET
     *
     * @return The ManualClubID
     */
    public Long getManualClubID() {
        return ManualClubID;
    }

    /**
     * SET
     *
     * @param ManualClubID The ManualClubID
     */
    public void setManualClubID(Long ManualClubID) {
        this.ManualClubID = ManualClubID;
    }

    private Integer SurfaceTypeID;

    /**
     * GET
     *
     * @return The SurfaceTypeID
     */
    public Integer getSurfaceTypeID() {
        return SurfaceTypeID;
    }

    /**
     * SET
     *
     * @param SurfaceTypeID The SurfaceTypeID
     */
    public void setSurfaceTypeID(Integer SurfaceTypeID) {
        this.SurfaceTypeID = SurfaceTypeID;
    }


}
