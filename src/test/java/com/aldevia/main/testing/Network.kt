package com.aldevia.main.testing

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// Stands in for the phone's working network: the active network is connected to the internet and validated (the system
// checked it reaches the internet), as WorkManager's network constraint asks on Android 8+. Robolectric's has no capabilities.

/** Puts the phone on a connected, validated network; done before every test and the start command (AppTestRunner). */
fun installNetwork() {
    val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
    val online = ShadowNetworkCapabilities.newInstance()
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
}
