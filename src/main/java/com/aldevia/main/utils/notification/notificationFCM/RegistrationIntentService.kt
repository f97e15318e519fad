/*
 * Gets the current Firebase messaging token when the service handles an intent, then registers it
 * with a Notification Hub on an IO coroutine, tagged with the current profile's user ID.
 * Registration is skipped only when a stored registration ID exists, getPerformUpdatedFcmToken
 * returns true and the stored token equals the new one. After each registration the new ID and
 * token are saved and setPerformUpdatedFcmToken is called, so later runs compare against them.
 * FCM_token is set in the token callback before registerToken reads it.
 */
package com.aldevia.main.utils.notification.notificationFCM

import android.app.IntentService
import android.content.Intent

import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.windowsazure.messaging.NotificationHub
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.SharedPreferencesManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegistrationIntentService : IntentService(RegistrationIntentService::class.toString()) {

    private var hub: NotificationHub? = null
    var FCM_token: String? = null

    override fun onHandleIntent(intent: Intent?) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            FCM_token = token
            println("RegistrationIntentService FCM_token - $token")

            registerToken()
        }
    }

    private fun registerToken() {
        val job = Job()
        val scope = CoroutineScope(Dispatchers.IO + job)
        scope.launch { // launches coroutine on the IO dispatcher
            try {
                // The `!!` throws when there is no current profile; the catch below prints it and
                // nothing is registered.
                val userId: Long? = AldeViaUtils.getCurrentProfile()!!.userID
                val regID = SharedPreferencesManager.getFCMRegistrationId()

                val refreshed = SharedPreferencesManager.getPerformUpdatedFcmToken()
                var previousToken: String? = ""

                // A missing registration ID or a false flag always leads to a new registration.
                if (regID != null && refreshed) {
                    previousToken = SharedPreferencesManager.getFCMToken()

                    if (previousToken != FCM_token) {
                        registerToNotificationHub(userId!!)
                    } else {
                        // Already registered with the current token
                    }
                } else {
                    registerToNotificationHub(userId!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun registerToNotificationHub(userId: Long) {
        hub = NotificationHub(NotificationSettings.HubName, NotificationSettings.HubListenConnectionString, applicationContext)
        // The user ID is passed as a string tag, so the hub registration is linked to that user.
        val regID = hub?.register(FCM_token, "$userId")?.registrationId
        println("RegistrationIntentService New registration. regID - $regID")

        // Save in the shared preferences
        SharedPreferencesManager.setFCMRegistrationId(regID)
        SharedPreferencesManager.setFCMToken(FCM_token)
        SharedPreferencesManager.setPerformUpdatedFcmToken()
    }
}
