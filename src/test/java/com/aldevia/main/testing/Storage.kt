package com.aldevia.main.testing

import android.os.Environment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

// Stands in for the phone's storage: its data folder is on a 64 GB drive with 24 GB free (Settings' Free space reads it),
// and the public folders (Download, Movies, ...) are in its shared storage, as on the phone. Robolectric's has no size, and
// puts the public folders in a folder of their own.

/** Gives the phone's data folder its drive's size and its shared storage the public folders; done before every test and the start command (AppTestRunner). */
fun installStorage() {
    val gb = 1024 * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 64 * gb, 24 * gb, 24 * gb)
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
}
