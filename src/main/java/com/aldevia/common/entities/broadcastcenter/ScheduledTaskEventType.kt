/*
 * Gives each scheduled task event an integer code, and getTaskEvent turns a code back into its
 * constant.
 */
package com.aldevia.common.entities.broadcastcenter

enum class ScheduledTaskEventType(val value: Int) {
    ScheduledStarting(0),
    Starting(1),
    StartingLoginSucceed(2),
    StartingLoginRejected(3),
    StartingSessionSucceed(4),
    StartingSessionRejected(5),
    StartingStreamingSucceed(6),
    StartingStreamingRejected(7),
    ScheduledStopping(8),
    Stopping(9),
    StoppingLoginSucceed0(10),
    StoppingLoginRejected1(11),
    StoppingSessionSucceed2(12),
    StoppingSessionRejected3(13),
    StoppingStreamingSucceed4(14),
    StoppingStreamingRejected5(15),
    /**
     * The numbering jumps from 15 to 17 here, so code 16 maps to no constant.
     */
    StreamingInactive(17),
    StreamingActive(18),
    RecordingActive(19),
    RecordingInactive(20),
    LiveCourtOffline(400),
    NoActiveScenario(401),
    WrongLiveCourt(402),
    WrongScheduledSession(403),
    WrongLogin(404),
    WrongSession(405),
    WrongStateForUpdateActivity(406),
    WrongStateForStopActivity(407),
    DroppedByInternalUser(408),
    DroppedByLiveStation(409),
    DroppedByLiveStationStartUp(410),
    WrongStreamingDestinationConfiguration(411),
    DataServiceNotAvailable(500);

    companion object {
        /**
         * Checks every constant for a matching value; a null code, or one that no constant holds,
         * such as 16 or 21, returns null instead of throwing.
         */
        fun getTaskEvent(value: Int?): ScheduledTaskEventType? {
            return ScheduledTaskEventType.values().find { e -> value != null && e.value == value }
        }
    }
}
