// Stand-in for the Branch deep-link SDK (needs its servers): the metadata of linked content.
package io.branch.referral;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentMetadata {

    private final JSONObject custom;

    ContentMetadata(JSONObject custom) {
        this.custom = custom;
    }

    public JSONObject convertToJson() {
        try {
            return new JSONObject(custom.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
