/*
 * Fills the placeholders in a template. A null court name becomes "Your Court", and a null date
 * leaves its placeholder in place.
 */
package com.aldevia.common.util

fun String.generateSessionText(
    scheduleName: String,
    courtName: String?,
    creatingDate: String?
): String =
    this.replace("[Session name]", scheduleName)
        .replace("[Court name]", courtName ?: "Your Court")
        .let { if (creatingDate != null) it.replace("[date, time]", creatingDate) else it }
