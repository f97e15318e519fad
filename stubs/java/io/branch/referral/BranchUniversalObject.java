// Stand-in for the Branch deep-link SDK (needs its servers): the content a link refers to.
package io.branch.referral;

public class BranchUniversalObject {

    private final ContentMetadata contentMetadata = new ContentMetadata();

    public ContentMetadata getContentMetadata() {
        return contentMetadata;
    }
}
