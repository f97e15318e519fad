/*
 * Maps each SportType to an Android drawable id and a localized label through two extension
 * properties. Both use a `when` expression with no else branch, so adding a SportType constant
 * stops compiling until it has a branch in both maps. The JvmName makes the getters static methods
 * of an IconUtils class for Java callers, for example IconUtils.getVectorIcon(type). The label
 * property needs the global AldeViaApp.context at read time, while the icon property needs no
 * context at all.
 */
@file:JvmName("IconUtils")

package com.aldevia.main.multiplatform.entities

import com.aldevia.common.entities.SportType
import com.aldevia.main.AldeViaApp
import com.aldevia.main.R

/**
 * Returns a drawable resource id, not a Drawable, so the caller resolves it against its own
 * Context.
 */
val SportType.vectorIcon: Int
    get() {
        // Each constant has its own branch, so the compiler enforces the mapping's completeness.
        return when(this){
            SportType.Tennis -> R.drawable.ic_tennis_v
            SportType.Futsal -> R.drawable.ic_futsal_v
            SportType.Soccer -> R.drawable.ic_soccer_v
            SportType.Football -> R.drawable.ic_football_v
            SportType.Basketball -> R.drawable.ic_basketball_v
            SportType.Hockey -> R.drawable.ic_hockey_v
            SportType.Squash -> R.drawable.ic_squash_v
            SportType.MartialArts -> R.drawable.ic_martialart_v
            SportType.Dance -> R.drawable.ic_dancing_v
            SportType.Handball -> R.drawable.ic_handball_v
            SportType.Volleyball -> R.drawable.ic_volleyball_v
            SportType.Gymnastics -> R.drawable.ic_gymnastics_v
            SportType.Wrestling -> R.drawable.ic_wrestling_v
            SportType.Golf -> R.drawable.ic_golf_v
            SportType.WaterPolo -> R.drawable.ic_waterpolo_v
            SportType.Rugby -> R.drawable.ic_rugby_v
            SportType.Baseball -> R.drawable.ic_baseball_v
            SportType.TrackAndFieldAthletics -> R.drawable.ic_track_and_field_v
            SportType.AldeViaGo -> R.drawable.ic_aldevia_go_v
            SportType.Paddle -> R.drawable.ic_paddle_v
            SportType.Cheerleading -> R.drawable.ic_cheerleading_v
            SportType.TableTennis -> R.drawable.ic_tabletennis_v
            SportType.FieldHockey -> R.drawable.ic_filedhockey_v
            SportType.Cricket -> R.drawable.ic_cricket_v
            SportType.Lacrosse -> R.drawable.ic_lacrosse_v
            SportType.Swimming -> R.drawable.ic_swimming_v
            SportType.StreetBall -> R.drawable.ic_streetball_v
            SportType.Diving -> R.drawable.ic_diving_v
            SportType.Ski -> R.drawable.ic_ski_v
            SportType.Shooting -> R.drawable.ic_shooting_v
            SportType.PerformanceArts -> R.drawable.ic_performance_v
            SportType.Netball -> R.drawable.ic_netball_v
            SportType.Floorball -> R.drawable.ic_floorball_v
            SportType.Gym -> R.drawable.ic_gym_v
            SportType.Badminton -> R.drawable.ic_badminton_v
            SportType.Sports -> R.drawable.ic_sports_v
            SportType.Surfing -> R.drawable.ic_surfing_v
            SportType.HorsebackRiding -> R.drawable.ic_horseback_riding_v
            // Unknown has no sport artwork and falls back to the app's bar logo.
            SportType.Unknown -> R.drawable.ic_bar_logo
            // MultiSport and Tennis resolve to the same drawable id, so the icon alone cannot tell
            // these two apart.
            SportType.MultiSport -> R.drawable.ic_tennis_v
            SportType.Pickleball -> R.drawable.ic_pickleball_v
        }
    }

/**
 * The string id is chosen first and then resolved on each read, so the label follows the resources
 * of whatever context is current at call time and is never cached.
 */
val SportType.nameToDisplay: String
    get() {
        // When AldeViaApp.context is null, the label is an empty string, not a fallback name.
        // Callers formatting it, such as createBCSessionName, then get a blank sport name.
        return when(this){
            // The string resource names differ from the drawable names for some sports
            // (PerformanceArts, Baseball), so edits must match each map separately.
            SportType.Tennis -> R.string.sport_type_tennis
            SportType.Futsal -> R.string.sport_type_futsal
            SportType.Soccer -> R.string.sport_type_soccer
            SportType.Football -> R.string.sport_type_football
            SportType.Basketball -> R.string.sport_type_basketball
            SportType.Hockey -> R.string.sport_type_hockey
            SportType.Squash -> R.string.sport_type_squash
            SportType.MartialArts -> R.string.sport_type_martial_arts
            SportType.Dance -> R.string.sport_type_dancing
            SportType.Handball -> R.string.sport_type_handball
            SportType.Volleyball -> R.string.sport_type_volleyball
            SportType.Gymnastics -> R.string.sport_type_gymnastics
            SportType.Wrestling -> R.string.sport_type_wrestling
            SportType.Golf -> R.string.sport_type_golf
            SportType.WaterPolo -> R.string.sport_type_water_polo
            SportType.Rugby -> R.string.sport_type_rugby
            SportType.Baseball -> R.string.sport_type_baseball_softball
            SportType.TrackAndFieldAthletics -> R.string.sport_type_track_and_field
            SportType.AldeViaGo -> R.string.sport_type_aldevia_go
            SportType.Paddle -> R.string.sport_type_paddle
            SportType.Cheerleading -> R.string.sport_type_cheerleading
            SportType.TableTennis -> R.string.sport_type_table_tennis
            SportType.FieldHockey -> R.string.sport_type_field_hockey
            SportType.Cricket -> R.string.sport_type_cricket
            SportType.Lacrosse -> R.string.sport_type_lacrosse
            SportType.Swimming -> R.string.sport_type_swimming
            SportType.StreetBall -> R.string.sport_type_streetball
            SportType.Diving -> R.string.sport_type_diving
            SportType.Ski -> R.string.sport_type_ski
            SportType.Shooting -> R.string.sport_type_shooting
            SportType.PerformanceArts -> R.string.sport_type_performing_arts
            SportType.Netball -> R.string.sport_type_netball
            SportType.Floorball -> R.string.sport_type_floorball
            SportType.Gym -> R.string.sport_type_gym
            SportType.Badminton -> R.string.sport_type_badminton
            SportType.Sports -> R.string.sport_type_sports
            SportType.Surfing -> R.string.sport_type_surfing
            SportType.HorsebackRiding -> R.string.sport_type_horseback_riding
            SportType.Unknown -> R.string.sport_type_unknown
            SportType.MultiSport -> R.string.sport_type_multisport
            SportType.Pickleball -> R.string.sport_type_pickleball
        }.let { AldeViaApp.context?.getString(it) ?: "" }
    }
