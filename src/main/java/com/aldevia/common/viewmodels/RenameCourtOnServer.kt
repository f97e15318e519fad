/*
 * Sends a court's new name to the server and reflects the result. On success the current court
 * status is rebuilt with the new name; on any error type the message goes to the renaming error
 * live data.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourtNewName
import com.aldevia.common.extensions.toCourtStatusInfo
import com.aldevia.common.networking.Response

internal suspend fun BroadcastSmartCourtExpandedViewModel.renameCourtOnServer(
    newNameText: String,
    courtId: Long
) {

    val payloadContractNewName =
        BCCourtNewName(newNameText)
    val renamedCourt = bcUseCases.renameAdminCourt(
        courtId,
        payloadContractNewName
    )

    when (renamedCourt) {
        is Response.Success -> {
            // Nothing changes if no court status is loaded yet.
            courtActivityStatusLiveMutable.value?.smartCourt?.copy(courtName = newNameText)
                ?.toCourtStatusInfo()?.let { courtActivityStatusLiveMutable.value = it }
        }

        is Response.Error -> {
            // An error without a message leaves the renaming error live data untouched.
            renamedCourt.message?.let { courtRenamingErrorMutable.value = it }
        }

        is Response.IOError -> {
            renamedCourt.throwable.message?.let { courtRenamingErrorMutable.value = it }
        }

        is Response.UndefinedError -> {
            renamedCourt.throwable.message?.let { courtRenamingErrorMutable.value = it }
        }
    }
}
