/*
 * Supplies sport session types and session names for the shared SportRepository by converting the
 * common SportType into the app's own enum and formatting names from string resources through the
 * global AldeViaApp.context.
 */
package com.aldevia.main.multiplatform.repositories

import android.content.Context
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.SportType
import com.aldevia.common.repositories.SportRepository
import com.aldevia.main.AldeViaApp
import com.aldevia.main.R
import com.aldevia.main.multiplatform.entities.nameToDisplay

class LocalSportRepository(private val context: Context): SportRepository{
    override fun getSessionTypes(sportType: SportType): List<SportSessionType> {
        // The conversion goes by numeric value, and each grouped type's name is resolved against
        // that sport.
        val sport = com.aldevia.main.consts.enums.SportType.getSport(sportType.value)
        return sport.smartLoginGroupedTypes.map { SportSessionType(it.getName(sport), it.value)}
    }

    override fun createSessionName(sessionMode: SportSessionType): String {
        // The session name is lowercased before it is inserted, and the result falls back to
        // "Session" when no context exists.
        return AldeViaApp.context?.getString(R.string.my_name_session,
            sessionMode.name.lowercase()
        ) ?: "Session"
    }

    override fun createBCSessionName(sessionMode: SportSessionType, sportType: SportType): String {
        // When the context is null, the elvis leaves the whole function with "Session". Otherwise
        // the sport label and the session name, kept in its original case, fill the format in that
        // order.
        return AldeViaApp.context?.getString(R.string.bc_session_name).let {
            String.format(
                it ?: return "Session",
                sportType.nameToDisplay,
                sessionMode.name
            )
        }
    }
}
