/*
 * Checks which sports support tagging and which support tag creation; any sport that allows
 * creation also counts as supporting tagging.
 */
package com.aldevia.common.entities

class TaggingHelper {
    companion object{
        private val tagCreationSupported = setOf(SportType.Basketball, SportType.StreetBall, SportType.Soccer, SportType.AldeViaGo, SportType.Futsal, SportType.Tennis, SportType.Hockey)

        fun isTaggingSupported(sportType: SportType) : Boolean {
            // Rebuilt on each call from six extra sports plus the creation set, so the two checks
            // cannot drift apart.
            val tagsSupported = mutableSetOf(SportType.Paddle, SportType.Lacrosse, SportType.Volleyball, SportType.Baseball, SportType.Squash, SportType.Pickleball).apply { addAll(tagCreationSupported) }

            return tagsSupported.contains(sportType)
        }

        fun isTagCreationSupported(sportType: SportType) : Boolean {
            return tagCreationSupported.contains(sportType)
        }
    }
}
