/*
 * After clearing the loading state, sends one admin join request for the user per schedule id, in
 * list order; an empty list sends none.
 */
package com.aldevia.common.viewmodels

internal class UserPaidJoinRequests(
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
