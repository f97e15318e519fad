/*
 * Checks Google Play for an app update and, when one is available or already running, launches the
 * immediate (full-screen) update flow from the given activity. The update-info task is requested
 * once, at construction. checkForUpdate attaches listeners to that task and reports a status to
 * the caller. runUpdate starts the flow from that task's result and registers an install-state
 * listener that removes itself on a final state.
 */
package com.aldevia.main.utils.updates

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.aldevia.main.consts.AppConstants

class InAppUpdatesManager(val activity: Activity) {

    enum class UpdatesStatus {
        UpdateAvailable,
        UpdateInProgress,
        NoAvailableUpdates,
        CheckFailure
    }

    interface UpdatesStatusListener {
        fun statusOfUpdates(status: UpdatesStatus)
    }

    private val appUpdatesRequestCode: Int = AppConstants.RequestCode.APP_UPDATES.code()

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Fetched once per instance, so every check reuses this same task and its result.
     */
    private var appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

    // Stops listening once the install reaches a final or unknown state
    private val listener = InstallStateUpdatedListener { installState ->
        when (installState.installStatus()) {
            InstallStatus.UNKNOWN,
            InstallStatus.INSTALLED,
            InstallStatus.FAILED,
            InstallStatus.CANCELED -> { unregisterListener() }
        }
    }

    fun checkForUpdate(updatesListener: UpdatesStatusListener) {
        appUpdateInfo.addOnFailureListener {
            updatesListener.statusOfUpdates(UpdatesStatus.CheckFailure)
        }

        appUpdateInfo.addOnSuccessListener { info ->
            when {
                // An available update counts only if the immediate type is allowed, so an update
                // that allows only the flexible type reports NoAvailableUpdates.
                info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                    updatesListener.statusOfUpdates(UpdatesStatus.UpdateAvailable)
                }
                info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    updatesListener.statusOfUpdates(UpdatesStatus.UpdateInProgress)
                    // Resumes an immediate update that was started earlier and is still in
                    // progress.
                    runUpdate()
                }
                else -> updatesListener.statusOfUpdates(UpdatesStatus.NoAvailableUpdates)
            }
        }
    }

    /**
     * Returns the request code so the caller can match the activity result of the update flow.
     */
    fun runUpdate(): Int {
        appUpdateManager.registerListener(listener)

        // Task.result throws if the task has not completed successfully, so call this only after
        // the update-info task has succeeded.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo.result,
            AppUpdateType.IMMEDIATE,
            activity,
            appUpdatesRequestCode
        )

        return appUpdatesRequestCode
    }

    private fun unregisterListener() {
        appUpdateManager.unregisterListener(listener)
    }
}
