/*
 * Clears the loading state, then sends an admin join request for the user to each schedule id in
 * order; an empty list sends nothing.
 */
package com.aldevia.common.viewmodels

internal class UserPaidJoinRequestsAlt(
    private val viewModel: SmartCourtsViewModel,
    private val schedules: List<Long>,
    private val userId: Int
) {
    suspend fun run() {
        viewModel.setLoadingState(false)
        schedules.takeIf { it.isNotEmpty() }?.forEach { scheduleId ->
            viewModel.joinToSessionAsAdminRequest(scheduleId, userId)
        }
    }
}
