// Stand-in for the Branch deep-link SDK (needs its servers): the metadata of linked content.
package io.branch.referral;

import org.json.JSONObject;

public class ContentMetadata {

    public JSONObject convertToJson() {
        return new JSONObject();
    }
}
