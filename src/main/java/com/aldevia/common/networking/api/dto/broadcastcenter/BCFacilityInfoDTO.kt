/*
 * Serializable transfer object for a broadcast center facility that converts itself into the
 * BCFacilityInfo entity through map(), turning absent server values into empty strings, false or
 * SportType.Unknown.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.extensions.toSportType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Under the default Json configuration, only properties with a default value may be missing from
 * the payload; the others must appear, even if as null.
 */
@Serializable
data class BCFacilityInfoDTO(
    val alias: String,
    val backgroundImageUrl: String?,
    val cityId: Int?,
    val cityLatitude: Double?,
    val cityLongitude: Double?,
    val cityName: String?,
    val cityTimeZone: String?,
    val countryISOCode: String?,
    val countryId: Int?,
    val countryName: String?,
    val description: String? = "",
    val emailAddress: String? = "",
    val googleMapsLatitude: Double?,
    val googleMapsLongitude: Double?,
    val id: Long,
    val isLiveStreamingPresentedInAldeViaWebSite: Boolean?,
    val isVODEnabled: Boolean?,
    val isVODSupported: Boolean?,
    val logoUrl: String?,
    val name: String?,
    val partnershipId: Long?,
    val promoVideoUrl: String?,
    val sport: Int? = null,
    val websiteUrl: String?,
    val isCloudQrStation: Boolean? = null,
    val wiFiName: String?=null,
    val wiFiPassword: String?=null
) : KMMMappable<BCFacilityInfo> {
    /**
     * Arguments are positional, so their order must match BCFacilityInfo's constructor; swapping
     * two String values would compile yet misplace data. For example, sport null yields
     * SportType.Unknown, while the Wi-Fi and cloud QR values pass through still nullable.
     */
    override fun map(): BCFacilityInfo = BCFacilityInfo(
        alias,
        backgroundImageUrl ?: "",
        cityName ?: "",
        cityTimeZone ?: "",
        countryName ?: "",
        description ?: "",
        id,
        isVODEnabled ?: false,
        isVODSupported ?: false,
        logoUrl ?: "",
        name ?: "",
        sport?.toSportType() ?: SportType.Unknown,
        // Live streaming is considered presented unless the server says otherwise
        isLiveStreamingPresentedInAldeViaWebSite ?: true,
        isCloudQrStation,
        wiFiName,
        wiFiPassword
    )
}
