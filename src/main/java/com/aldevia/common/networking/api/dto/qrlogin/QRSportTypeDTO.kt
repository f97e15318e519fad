/*
 * Deserializable sport type record that is converted field for field into a QRSportType entity.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.QRSportType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON that lacks either key still decodes.
 */
@Serializable
data class QRSportTypeDTO(val sportTypeId: Int? = null, val sportType: String? = null) : KMMMappable<QRSportType> {
    override fun map(): QRSportType = QRSportType(
        sportTypeId = sportTypeId,
        sportType = sportType
    )
}
