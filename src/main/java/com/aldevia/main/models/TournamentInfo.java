/*
 * Holds a tournament's ID, name, round and referee first and last name. The name getters return an
 * empty string in place of null, while the round getter returns the stored value as it is.
 */
package com.aldevia.main.models;

/**
 * For tournament related features.
 */
public class TournamentInfo {
    private Long ID;
    private String TournamentName;
    private String TournamentRefereeFirstName;
    private String TournamentRefereeLastName;
    private String TournamentRound;

    /**
     * Only this constructor sets ID to 0.
     */
    public TournamentInfo() {
        ID = 0L;
    }

    /**
     * ID is not set here, so getID returns null for objects built this way until setID is called.
     */
    public TournamentInfo(final String tournamentName,
                          final String tournamentRefereeFirstName,
                          final String tournamentRefereeLastName,
                          final String tournamentRound) {
        this.TournamentName = tournamentName;
        this.TournamentRefereeFirstName = tournamentRefereeFirstName;
        this.TournamentRefereeLastName = tournamentRefereeLastName;
        this.TournamentRound = tournamentRound;
    }

    public Long getID() {
        return ID;
    }

    public void setID(final Long ID) {
        this.ID = ID;
    }

    public String getTournamentName() {
        return TournamentName == null ? "" : TournamentName;
    }

    public void setTournamentName(final String tournamentName) {
        TournamentName = tournamentName;
    }

    public String getTournamentRefereeFirstName() {
        return TournamentRefereeFirstName == null ? "" : TournamentRefereeFirstName;
    }

    public void setTournamentRefereeFirstName(final String tournamentRefereeFirstName) {
        TournamentRefereeFirstName = tournamentRefereeFirstName;
    }

    public String getTournamentRefereeLastName() {
        return TournamentRefereeLastName == null ? "" : TournamentRefereeLastName;
    }

    public void setTournamentRefereeLastName(final String tournamentRefereeLastName) {
        TournamentRefereeLastName = tournamentRefereeLastName;
    }

    /**
     * Unlike the other string getters, this can return null.
     */
    public String getTournamentRound() {
        return TournamentRound;
    }

    public void setTournamentRound(final String tournamentRound) {
        TournamentRound = tournamentRound;
    }
}
