package com.aldevia.main.testing

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.DeeplinkingUtils
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.SharedPreferencesManager
import com.aldevia.main.utils.mediamuxerrecorder.VideoRecorder
import com.aldevia.main.web.Requestor
import com.aldevia.main.views.dialogs.DialogSettingChooser
import org.robolectric.Robolectric
import kotlin.coroutines.ContinuationInterceptor

/** Starts the content providers the manifest declares, as the system does when the app's process starts. */
fun installProviders() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
    for (info in providers) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
    }
    // A new process starts with the app's user state empty; the tests share one JVM, so the last test's user goes.
    for (name in listOf("currentProfile", "userIdentity", "mCoachFacilities", "mParticipatingFacilities", "ongoingStation",
            "userToken", "ongoingLoginSession", "lastOngoingLogin", "branchIOLink")) {
        AldeViaUtils::class.java.getDeclaredField(name).run { isAccessible = true; set(null, null) }
    }
    // Nor a request of an earlier test still waiting for its answer (the app skips a request identical to one in flight).
    for (name in listOf("callbacks", "groupObserverMap"))
        Requestor.RequestBuilder::class.java.getDeclaredField(name).run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
    DeeplinkingUtils::class.java.getDeclaredField("deepLinkMap").run { isAccessible = true; set(null, null) } // nor a link it was opened with
    AldeViaUtils::class.java.getDeclaredField("userCurrentFacilityID").run { isAccessible = true; setLong(null, 0) }
    // Dialogs follow this test's activities, not an earlier test's: the dialog manager starts anew, as the Application starts it.
    DialogManager::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    DialogManager.getInstance()
    // Nor does a new process hold the clip recorder an earlier session's editor made (it is kept for the process).
    VideoRecorder::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    // Nor the settings chooser an earlier test's screen showed (one instance for the process, still added to that screen).
    DialogSettingChooser::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    // Nor the preferences helper an earlier test kept, which still writes to that test's files.
    SharedPreferencesManager::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    // A phone's clock shows today's date, as the server's and the app's own do. Robolectric's system clock starts at boot
    // (1970): the platform's calendar (DateUtils.isToday) would then judge every real time to be another day, and the
    // feed's default date filter would keep ending at the moment the feed opened.
    SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli())
    // Compose's UI dispatcher is kept for the main thread, across tests; the frame or task it had asked for when the last test
    // ended went with that test's looper and choreographer, so it would wait for it for ever: it asks again, as in one process.
    val compose = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").run { isAccessible = true; get(compose) }
    AndroidUiDispatcher::class.java.getDeclaredField("scheduledFrameDispatch").run {
        isAccessible = true
        if (getBoolean(compose)) compose.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }
    AndroidUiDispatcher::class.java.getDeclaredField("scheduledTrampolineDispatch").run {
        isAccessible = true
        if (getBoolean(compose)) Handler(Looper.getMainLooper()).post(callback as Runnable)
    }
}
