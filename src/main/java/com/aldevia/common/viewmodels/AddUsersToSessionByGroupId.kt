/*
 * For each group id in order, asks the use cases to join that group's users to the schedule. Each
 * failure response is posted as the matching view-model error, and the loop still continues. A
 * null list does nothing.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.networking.Response

suspend fun QrLoginViewModel.addUsersToSessionByGroupId(groupsId: List<Long>?, scheduleId: Long) {
    groupsId?.forEach { groupId ->
        when (val usersJoined = useCases.joinUsersByGroup(scheduleId, groupId)) {
            is Response.Success<*> -> {
                val successMessage = "Users joined successfully from group $groupId"
            }
            is Response.IOError -> postError(QrLoginViewModel.Errors.IOError)
            is Response.UndefinedError -> postError(QrLoginViewModel.Errors.UndefinedError)
            is Response.Error -> postError(QrLoginViewModel.Errors.GenericError(usersJoined.message))
        }
    }
}
