package com.aldevia.common.entities

/**
 *  The possible states of an activity
 */
enum class ActivityState(val stateName: String) {
    /**
     *  The activity is not active
     */
    Idle("Idle"),

    Offline("Offline"),

    /**
     *  The activity has been requested and is starting
     */
    Starting("Starting"),

    /**
     *  The activity is active and is running
     */
    Active("Active"),

    /**
     *   The activity is being stopped
     */
    Stopping("Stopping"),

    /**
     *  The activity has been requested in offline mode and is starting
     */
    StartingOffline("StartingOffline"),

    /**
     *  The activity is in offline mode and is running
     */
    ActiveOffline("ActiveOffline"),

    /**
     *   The activity is in offline mode and  being stopped.
     */
    StoppingOffline("StoppingOffline"),

    /**
     *  There is an error with the activity.
     */
    Faulted("Faulted"),

    /**
     *  There is an error with the activity in offline mode.
     */
    FaultedOffline("FaultedOffline"),

    /**
     * The creation of the activity is starting.
     */
    Created("Created");

    companion object{
        /**
         * Finds the entry whose stateName matches while ignoring case, so "active" and "ACTIVE"
         * both give Active.
         */
        fun getState(stateName:String):ActivityState {
            ActivityState.values().forEach {
                if(it.stateName.equals(stateName,ignoreCase = true))
                    return it
            }
            // An unknown, empty or misspelled name falls back to Idle instead of throwing, so bad
            // input reads as not active.
            return Idle
        }
    }
}
