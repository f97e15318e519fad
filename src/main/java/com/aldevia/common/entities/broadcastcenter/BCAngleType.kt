/*
 * Lists the kinds of camera angle that BCAngleStatusInfo carries as angleType.
 */
package com.aldevia.common.entities.broadcastcenter

enum class BCAngleType {
    None,
    Angle,
    RestreamService,
    GoCamera,
    BoostService,
    RemotePTZ,
    RemoteProduction,
    RemoteCommentating,
    QrInAdmin
    ;
}
