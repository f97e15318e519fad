/*
 * Holds a facility read from a QR login response and turns it into the FacilityQr entity. map()
 * copies the plain fields, converts the sport type code with a fallback to Unknown, and maps the
 * settings, courts and roles, with missing lists becoming empty.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.extensions.toSportType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class FacilityQrDTO(
    val id: Int,
    val facilityName: String?,
    val facilityLogo: String?,
    val facilityAlias: String?,
    val facilitySportType: Int?,
    val countryName: String?,
    val countryCode: String?,
    val cityName: String?,
    val settings: SettingsDTO?,
    val smartCourts: List<SmartCourts>?,
    val roles: List<FacilityQrRoleDTO>? = emptyList()
) : KMMMappable<FacilityQr> {
    /**
     * A null facilitySportType becomes SportType.Unknown, and settings stays null when absent.
     */
    override fun map(): FacilityQr {
        return FacilityQr(
            id = this.id,
            facilityName = this.facilityName,
            facilityLogo = this.facilityLogo,
            facilityAlias = this.facilityAlias,
            facilitySportType = this.facilitySportType?.toSportType() ?: SportType.Unknown,
            countryName = this.countryName,
            countryCode = this.countryCode,
            cityName = this.cityName,
            settings = this.settings?.map(),
            smartCourts = this.smartCourts?.map {
                // Each court inherits the facility's sport type before mapping
                it.sportType = this.facilitySportType?.toSportType() ?: SportType.Unknown
                // The sport type is set on the DTO's own court object, so it keeps that value
                // after map() returns.
                it.map()
            } ?: emptyList(),
            roles = this.roles?.map { it.map() } ?: emptyList()
        )
    }
}
