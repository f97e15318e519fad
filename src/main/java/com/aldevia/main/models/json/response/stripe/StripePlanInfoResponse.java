package com.aldevia.main.models.json.response.stripe;

import java.util.List;

public class StripePlanInfoResponse {

    // the field name is the JSON key
    private List<StripePlanInfo> d;

    /**
     * Returns null when the response carries no "d" key.
     */
    public List<StripePlanInfo> getD() {
        return d;
    }

    public void setD(List<StripePlanInfo> d) {
        this.d = d;
    }
}
