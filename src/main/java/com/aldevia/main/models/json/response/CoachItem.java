/*
 * Wraps a shared coach entry in a list: the coach's personal info, a shared flag, a sport and a
 * type tag. As an ISimpleItem it takes its ID and display name from the nested CoachPersonalInfo,
 * so that object must be set before getId or getName is called. The setters let callers build or
 * change an item by hand as well as fill it from JSON.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.ISimpleItem;

import java.util.ArrayList;
import java.util.List;

public class CoachItem implements ISimpleItem {

    private CoachPersonalInfo CoachPersonalInfo;
    private boolean IsShared;

    @SerializedName("Sport")
    private SportType sportType;
    /**
     * Reads the JSON "__type" key into a plain field, keeping the server's type tag as an opaque
     * string.
     */
    @SerializedName("__type")
    private String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public CoachPersonalInfo getCoachPersonalInfo() {
        return CoachPersonalInfo;
    }

    public void setCoachPersonalInfo(CoachPersonalInfo coachPersonalInfo) {
        this.CoachPersonalInfo = coachPersonalInfo;
    }

    public boolean isShared() {
        return IsShared;
    }

    public void setShared(boolean shared) {
        IsShared = shared;
    }

    public SportType getSport() {
        return sportType;
    }

    public void setSport(SportType sportType) {
        this.sportType = sportType;
    }

    /**
     * Delegates to the nested personal info and throws NullPointerException when CoachPersonalInfo
     * is null.
     */
    @Override
    public Long getId() {
        return getCoachPersonalInfo().getID();
    }

    @Override
    public String getName() {
        // Joins first and last name with one space, so "Ann" and "Lee" give "Ann Lee". Java string
        // concatenation turns a null part into the text "null", so a missing last name gives "Ann
        // null".
        return getCoachPersonalInfo().getFirstName() + " " + getCoachPersonalInfo().getLastName();
    }

    /**
     * Non-static inner class holding the coach's names, ID, picture URL and club list. Only the
     * names, ID and type tag have accessors.
     */
    public class CoachPersonalInfo {
        private List<Object> CoachClubs = new ArrayList<>();

        @SerializedName("__type")
        private String Type;

        private String FirstName;
        private String LastName;
        private Long ID;
        private String ProfilePictureUrl;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            this.Type = type;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            this.FirstName = firstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            this.LastName = lastName;
        }

        public Long getID() {
            return ID;
        }

        public void setID(Long id) {
            this.ID = id;
        }
    }

}
