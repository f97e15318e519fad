/*
 * Holds the current-license record as it comes from the server and turns it into the
 * CurrentLicense entity. Decoding fills the DTO, then map() builds the entity field for field. The
 * nested contract is converted through its own map().
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.CurrentLicense
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null decodes to null instead of failing.
 */
@Serializable
data class CurrentLicenseDTO(val updateDate: String?,
                             val isDeleted: Boolean?,
                             val aldeViaInfo: String?,
                             val daysDueDateWarning: Int?,
                             val daysDueDateToBeExpired: Int?,
                             val daysLicenseWarning: Int?,
                             val daysLicenseToBeExpired: Int?,
                             val stateLicense: Int?,
                             val statePastDue: Int?,
                             val contract: PriorityContractDTO?
) : KMMMappable<CurrentLicense> {

    /**
     * Arguments are passed by position, and six of them are Int?, so reordering CurrentLicense's
     * parameters would swap values without a compile error. A null contract stays null.
     */
    override fun map() = CurrentLicense(updateDate,
                                        isDeleted,
                                        aldeViaInfo,
                                        daysDueDateWarning,
                                        daysDueDateToBeExpired,
                                        daysLicenseWarning,
                                        daysLicenseToBeExpired,
                                        stateLicense,
                                        statePastDue,
                                        contract?.map())
}
