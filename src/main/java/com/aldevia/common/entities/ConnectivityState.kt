/*
 * Enumerates court connectivity states and resolves one from the name string it carries.
 */
package com.aldevia.common.entities

enum class ConnectivityState(val stateName: String) {
    Online(stateName = "CourtOnline"),
    Offline(stateName = "CourtOffline");

    companion object {
        fun getState(stateName: String): ConnectivityState {
            for (state in ConnectivityState.values()) {
                if (state.stateName.equals(stateName, true)) {
                    return state
                }
            }

            // Lookup ignores case, and an unknown name such as "Idle" is treated as Online.
            return Online
        }
    }
}
