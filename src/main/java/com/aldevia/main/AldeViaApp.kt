/*
 * Sets up the application process: it declares the dependency container that maps common
 * interfaces to their Android implementations, and at start it fills static handles that other
 * code reads. Android calls attachBaseContext, then onCreate. onCreate stores the instance,
 * context and Volley queue, then starts logging, crash reporting, App Center analytics and Branch.
 * Code that reads the companion fields before onCreate finds them null or uninitialised.
 */
package com.aldevia.main

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.communication.CommunicationClient
import com.aldevia.common.di.commonModule
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.storage.Preferences
import com.aldevia.common.storage.PreferencesType
import com.aldevia.main.consts.ServerSetting
import com.aldevia.main.multiplatform.AndroidAnalytics
import com.aldevia.main.multiplatform.AndroidAppConfig
import com.aldevia.main.multiplatform.AndroidPreferences
import com.aldevia.main.multiplatform.AndroidSignalRClient
import com.aldevia.main.multiplatform.repositories.AndroidUtilsRepository
import com.aldevia.main.multiplatform.repositories.LocalSportRepository
import com.aldevia.main.multiplatform.repositories.LocalUserRepository
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.SharedPreferencesManager
import com.aldevia.main.utils.logging.LogUtils
import io.branch.referral.Branch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

class AldeViaApp : MultiDexApplication(), DIAware {

    /**
     * The Context binding is a provider, so each request returns this application object.
     * Singleton bindings are built once, lazily, on first request, and instance() resolves their
     * constructor arguments from this same container. The Preferences binding is tagged USER, so
     * callers must ask for that tag to get it.
     */
    override val di: DI = DI {
        bind<Context>() with provider { this@AldeViaApp }
        bind<AppConfig>() with singleton { AndroidAppConfig() }
        bind<Preferences>(tag = PreferencesType.USER) with singleton { AndroidPreferences(PreferencesType.USER, instance()) }
        bind<UserRepository>() with singleton { LocalUserRepository() }
        bind<UtilsRepository>() with singleton { AndroidUtilsRepository() }
        bind<CommunicationClient>() with singleton { AndroidSignalRClient(this@AldeViaApp) }
        bind<SportRepository>() with singleton { LocalSportRepository(instance()) }
        bind<PSAnalytics>() with singleton { AndroidAnalytics() }

        import(commonModule)
        import(androidXModule(this@AldeViaApp))
    }

    /**
     * These are static handles that stay empty until onCreate assigns them.
     */
    companion object{
        /**
         * Uses !! on context, so reading this before onCreate throws a NullPointerException.
         */
        @JvmStatic
        val appResources
            get() = context!!.resources

        @JvmStatic
        var context: Context? = null
            private set

        /**
         * This has a public setter and stays null until onCreate creates the queue.
         */
        @JvmStatic
        var requestQueue: RequestQueue? = null
        /**
         * Reading this before onCreate throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var appInstance : AldeViaApp
            private set
    }

    override fun onCreate() {
        super.onCreate()
        appInstance = this
        LogUtils.init()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Both the context and the queue are assigned before DialogManager and
        // SharedPreferencesManager are first called below.
        context = applicationContext
        requestQueue = Volley.newRequestQueue(this)
        // Starts following the activity in front, where DialogManager shows its dialogs.
        DialogManager.getInstance()

        // Runs after context is assigned, copying the stored sport into AldeViaUtils at startup.
        AldeViaUtils.sportType = SharedPreferencesManager.getSport()
        OSUtils.getUTCTime(null)

        // A server given at start receives the crash and analytics logs too.
        ServerSetting.get()?.let { AppCenter.setLogUrl(it.removeSuffix("/")) }
        AppCenter.start(
            this,
            "<APP_CENTER_SECRET>", Analytics::class.java, Crashes::class.java
        )

        // Enable Branch logging
        Branch.enableLogging()
        // Branch object initialization
        Branch.getAutoInstance(this)
    }

    /**
     * Android calls this before onCreate, so the secondary dex files are installed before any
     * startup code above runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
