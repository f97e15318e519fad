@file:JvmName("LiveDataHelper")

package com.aldevia.main.utils

import androidx.lifecycle.LiveData
import java.lang.reflect.Method

/***
 * Helper to extract live data current version
 */
fun <T> LiveData<T>.getVersion(): Int {
    // getVersion is not public on LiveData, so it is looked up and opened by reflection. This
    // throws if the method is absent.
    val m: Method = LiveData::class.java.getDeclaredMethod("getVersion")
    m.isAccessible = true
    return m.invoke(this) as Int
}
