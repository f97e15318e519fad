/*
 * Holds a facility's name and time zone text as a kotlinx-serializable value.
 */
package com.aldevia.common.networking.api.dto.highlight

import kotlinx.serialization.Serializable

@Serializable
data class SessionFacilityNameDTO(
  val name: String,
  val timeZone: String
)
