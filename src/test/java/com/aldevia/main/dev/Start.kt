package com.aldevia.main.dev

import org.junit.runner.JUnitCore
import java.io.File
import kotlin.system.exitProcess

/** The start command (README): runs [StartSession] under Robolectric, reading typed commands from stdin. */
fun main() {
    // The Application and the launcher named by the manifest must be in the build first.
    val manifest = File("src/main/AndroidManifest.xml").readText()
    val app = Regex("<application[^>]*android:name=\"([^\"]+)\"").find(manifest)?.groupValues?.get(1)
    val launcher = Regex("<activity[^>]*android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\"")
        .find(manifest)?.groupValues?.get(1)
    for (name in listOfNotNull(app, launcher)) {
        val cls = if (name.startsWith(".")) "com.aldevia.main$name" else name
        try { Class.forName(cls, false, StartSession::class.java.classLoader) } catch (e: ClassNotFoundException) {
            println("$cls is left out of the build (build-excluded.txt): it does not compile yet, so the app can't start")
            exitProcess(0)
        }
    }
    val result = JUnitCore.runClasses(StartSession::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
