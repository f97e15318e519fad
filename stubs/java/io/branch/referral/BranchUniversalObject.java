// Stand-in for the Branch deep-link SDK (needs its servers): the content a link refers to.
package io.branch.referral;

import org.json.JSONObject;

public class BranchUniversalObject {

    private final ContentMetadata contentMetadata;

    /** The content a link's data describes: its keys go to the content's metadata. */
    BranchUniversalObject(JSONObject linkData) {
        contentMetadata = new ContentMetadata(linkData);
    }

    public ContentMetadata getContentMetadata() {
        return contentMetadata;
    }
}
