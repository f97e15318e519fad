@file:JvmName("ClipNamingHelper")

package com.aldevia.main.utils

import com.aldevia.main.AldeViaApp
import com.aldevia.main.R
import com.aldevia.main.models.session.info.Session

/**
 * Generates the default clip name for a session.
 * Uses the name the user gave the session, or the video highlights title when there is none.
 *
 * @param session The session to generate the name for
 * @return The default clip name
 */
fun getDefaultClipNameForSession(session: Session?): String {
    // A null session and a session without a user name both fall back to the highlights string. An
    // empty user name is kept as is.
    return "${session?.sessionNameByUser ?: AldeViaApp.appResources.getString(R.string.video_highlights)}"
}
