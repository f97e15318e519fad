/*
 * Plain mutable holder for a video on demand payment. Callers fill it field by field through
 * setters and read the values back unchanged, with no checks and no defaults beyond Java's null
 * and 0. Country and state reuse the response types of the locations API, so an item picked from
 * those lists is stored as is. The session id ties the payment to one session.
 */
package com.aldevia.main.models.json.params;

import com.aldevia.main.models.json.response.CountryItemResponse;
import com.aldevia.main.models.json.response.StateItemResponse;

/**
 * What a video on demand purchase sends: the buyer, the price in hundredths and the card token.
 */
public class StripeVODPlansFilter {

    private String email;
    /**
     * In whole hundredths, so 1999 means 19.99. Being an int, it tops out at 2147483647
     * hundredths, that is 21474836.47 units.
     */
    private int amount;
    private String currency;
    private String description;
    private String token;
    private CountryItemResponse country;
    private StateItemResponse countryState;
    private long sessionId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CountryItemResponse getCountry() {
        return country;
    }

    public void setCountry(CountryItemResponse country) {
        this.country = country;
    }

    public StateItemResponse getCountryState() {
        return countryState;
    }

    public void setCountryState(StateItemResponse countryState) {
        this.countryState = countryState;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
