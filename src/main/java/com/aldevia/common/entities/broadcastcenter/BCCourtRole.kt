/*
 * Maps integer court role codes to named roles, and getCourtRole turns a code that may be null
 * back into its enum constant.
 */
package com.aldevia.common.entities.broadcastcenter

enum class BCCourtRole(val value: Int) {
    Unknown(-1),
    Hidden(0),
    Go(100),
    Betting(200),
    ReStreamer(300),
    AngleParent(400),
    AngleChild(401),
    LocalEasyDarwin(500),
    GoMobileAppCam(600),
    GoMobileAppParent(601),
    LiveU(700),
    VarLightCourt(800),
    RemotePTZ(900),
    FrameBooster(1000),
    RemoteProduction(1100),
    IOnCourtAPIAttachFromIOnCourtSide(1200),
    RemoteCommentating(1300),
    QrInAdminService(1400),
    HighlightsCourt(2000),
    TagMe(10300),
    HighlightsAnalyticsService(2001);

    companion object {
        /**
         * Scans every constant in turn, and each code is distinct. A null or unmatched code falls
         * through to Unknown, so 401 yields AngleChild while null or 1500 yields Unknown.
         */
        fun getCourtRole(value: Int?): BCCourtRole {
            for (courtRole in values()) if (value != null)
                if (courtRole.value == value) return courtRole

            return Unknown
        }
    }
}
