/*
 * Holds one user record from the autocomplete service: identity, contact details, gender and a
 * nested country. The fields carry no serialized-name annotations, so any name-based mapping has
 * to match these capitalized field names exactly.
 */
package com.aldevia.main.models.json.response;

/**
 * represents info about a user provided by autocomplete service
 */
public class AutocompleteUserInfo {

    private String Email;
    private Long FacebookId;
    private String FirstName;
    private Boolean IsMale;
    private String LastName;
    private String Mobile;
    private UserCountry UserCountry;
    private Integer UserID;
    private Integer UserType;

    public String getEmail() {
        return Email;
    }

    public Long getFacebookId() {
        return FacebookId;
    }

    public String getFirstName() {
        return FirstName;
    }

    /**
     * First and last name are the only fields with setters; every other field can only be read
     * after it is filled.
     */
    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public Boolean getIsMale() {
        return IsMale;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getMobile() {
        return Mobile;
    }

    public AutocompleteUserInfo.UserCountry getUserCountry() {
        return UserCountry;
    }

    public Integer getUserID() {
        return UserID;
    }

    public Integer getUserType() {
        return UserType;
    }

    /**
     * Country nested inside the user record, giving its numeric ID, ISO code and display name.
     */
    public static class UserCountry {

        private Integer ID;
        private String ISOCode;
        private String Name;

        public Integer getID() {
            return ID;
        }

        public String getISOCode() {
            return ISOCode;
        }

        public String getName() {
            return Name;
        }
    }
}
