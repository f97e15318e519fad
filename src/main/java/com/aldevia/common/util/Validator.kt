/*
 * Checks user input: the smart court code, the length of a session name and description, and
 * session duration bounds. Durations are compared as klock Time values. The bound is given either
 * as hours and minutes, or as a single millisecond count.
 */
package com.aldevia.common.util

import com.soywiz.klock.Time

class Validator {

    companion object {
        private const val SMART_COURT_CODE_LENGTH = 11

        fun validateSmartCourtCode(code: String): Boolean {
            // The pattern allows only ASCII letters and digits. The length check requires at least
            // 11 of them, so "ABC123" fails and longer codes pass.
            return code.matches(Regex("^[a-zA-Z0-9]*\$")) && code.count() >= SMART_COURT_CODE_LENGTH
        }
    }

    class SessionSettingsValidator {
        companion object {
            private const val MILLIS_IN_MIN = 60000
            const val SESSION_NAME_MAX_LENGTH = 64
            const val SESSION_DESCRIPTION_MAX_LENGTH = 280

            /**
             * A name of only spaces has a valid length but fails isNotBlank.
             */
            fun isSessionNameValid(name: String) = name.length in 1..SESSION_NAME_MAX_LENGTH
                    && name.isNotBlank()

            fun isSessionDescriptionValid(text: String) = text.isNotBlank() &&
                text.length in 1..SESSION_DESCRIPTION_MAX_LENGTH

            /**
             * The comparison is strict: with the default 4:00 bound, 4:00 passes and 4:01 exceeds
             * it.
             */
            fun isSessionTimeMoreThenMaximum(
                selectedHours: Int,
                selectedMinutes: Int,
                maxHours: Int = 4,
                maxMinutes: Int = 0
            ): Boolean {

                val maxTime = Time(maxHours, maxMinutes)
                val selectedTime = Time(selectedHours, selectedMinutes)
                return selectedTime > maxTime
            }

            /**
             * The comparison is strict, so a selection equal to the minimum is not less.
             */
            fun isSessionTimeLessThenMinimum(
                selectedHours: Int,
                selectedMinutes: Int,
                minHours: Int = 0,
                minMinutes: Int = 0
            ): Boolean {

                val minTime = Time(minHours, minMinutes)
                val selectedTime = Time(selectedHours, selectedMinutes)
                return selectedTime < minTime
            }

            fun isSessionTimeMoreThenMaximum(
                selectedHours: Int,
                selectedMinutes: Int,
                maxSessionDuration: Int
            ): Boolean {

                // maxSessionDuration is in milliseconds: 5,400,000 is 1:30, so a selection of 1:31
                // exceeds it.
                val maxTime = Time(0, 0, 0, maxSessionDuration)
                val selectedTime = Time(selectedHours, selectedMinutes)
                return selectedTime > maxTime
            }

            fun isSessionTimeLessThenMinimum(
                selectedHours: Int,
                selectedMinutes: Int,
                minSessionDuration: Int
            ): Boolean {

                // minSessionDuration is in milliseconds, like the maximum in the overload above.
                val minTime = Time(0, 0, 0, minSessionDuration)
                val selectedTime = Time(selectedHours, selectedMinutes)
                return selectedTime < minTime
            }
        }
    }
}
