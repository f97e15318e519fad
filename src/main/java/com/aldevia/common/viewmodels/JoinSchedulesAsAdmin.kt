/*
 * Sends one admin join request per schedule, in list order, with loading shown around the whole
 * batch; an empty list never touches loading.
 */
package com.aldevia.common.viewmodels

suspend fun QrLoginViewModel.joinSchedulesAsAdmin(schedules: List<Long>, userId: Int) {
    if(schedules.isEmpty()) return
    setLoadingState(true)
    schedules.forEach { schedule ->
        joinToSessionAsAdminRequest(schedule, userId)
    }
    setLoadingState(false)
}
