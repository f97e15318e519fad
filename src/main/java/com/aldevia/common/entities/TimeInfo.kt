/*
 * Plain hours, minutes and seconds triple, not parcelable and with no conversion logic.
 */
package com.aldevia.common.entities

data class TimeInfo(
    val hours: Int,
    val minutes: Int,
    val seconds: Int
)
