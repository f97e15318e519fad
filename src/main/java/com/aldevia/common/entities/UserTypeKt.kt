/*
 * Serializable, parcelable user roles, each with a distinct power-of-two id and a name spelled
 * like its constant, looked up from an integer by linear search.
 */
package com.aldevia.common.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class UserType(val id: Int, val typeName: String) : Parcelable {
    Player(id = 1, typeName = "Player"),
    Follower(id = 2, typeName = "Follower"),
    Coach(id = 4, typeName = "Coach"),
    Admin(id = 8, typeName = "Admin"),
    Doubles(id = 16, typeName = "Doubles"),
    Group(id = 32, typeName = "Group"),
    ClubManager(id = 64, typeName = "ClubManager"),
    Umpire(id = 128, typeName = "Umpire");

    companion object {
        // Unknown or missing ids fall back to Player
        fun getType(v: Int?): UserType {
            // A null id matches no constant and so returns Player, and so does a combined id such
            // as 3.
            for (t in values()) {
                if (t.id == v) return t
            }
            return Player
        }
    }
}
