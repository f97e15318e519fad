package com.aldevia.common.entities.qrlogin

/**
 * Parcels store these by name, so renaming a constant breaks valueOf on older data.
 */
enum class UserThirdPartyIntegrationType {
    MPC,
    WTN,
    OTHER;

    companion object {
        /** Maps a numeric integration id to its type; unknown ids map to OTHER. */
        fun getTypeById(id: Int): UserThirdPartyIntegrationType =
            when (id) {
                5400 -> MPC
                1001 -> WTN
                else -> OTHER
            }
    }
}
