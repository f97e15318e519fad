package com.aldevia.main.dev

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.tap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Runs the app as the phone would: the stand-in server on 127.0.0.1 (AppTestRunner), the Application from the manifest, the launcher
 * activity, then every activity the app starts, with results delivered back. Prints each screen and writes a PNG
 * under target/screens/. Commands on stdin: tree, click <id>, text <id> <value>, back, tab <id>, shot [name],
 * wait <ms>, quit. Not a test: surefire runs only *Test classes.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartSession {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shots = 0

    @Test
    fun run() {
        val launcher = launcherActivity() ?: return
        launch(Intent().setClassName(ApplicationProvider.getApplicationContext<android.content.Context>(), launcher))
        settle(2500)
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val parts = line.split(" ", limit = 3)
            if (!command(parts)) break
            settle(800)
            show()
        }
    }

    /** The manifest's launcher; null (with the reason printed) while its class is left out of the build. */
    private fun launcherActivity(): String? {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo?.name
        if (name == null) { println("no launcher activity in the manifest"); return null }
        return try { Class.forName(name); name } catch (e: ClassNotFoundException) {
            println("$name is left out of the build (build-excluded.txt): it does not compile yet"); null
        }
    }

    private fun command(p: List<String>): Boolean {
        val top = stack.lastOrNull()?.get()
        when (p[0]) {
            "quit" -> return false
            "tree" -> Unit
            "shot" -> Unit
            "wait" -> settle(p.getOrNull(1)?.toLong() ?: 1000)
            "back" -> top?.onBackPressed()
            "click" -> find(top, p.getOrNull(1))?.let { v -> runCatching { tap(v) }.onFailure { println(it.message) } }
            "tab" -> (top?.window?.decorView?.let { all(it) }?.firstOrNull { it is BottomNavigationView } as? BottomNavigationView)
                ?.let { nav -> id(p.getOrNull(1))?.let { nav.selectedItemId = it } }
            "text" -> (find(top, p.getOrNull(1)) as? EditText)?.setText(p.getOrNull(2) ?: "")
            else -> println("commands: tree, click <id>, text <id> <value>, back, tab <id>, shot, wait <ms>, quit")
        }
        return true
    }

    private fun launch(intent: Intent) {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        if (component == null || component.packageName != app.packageName) {
            println("(the app asked another app to ${intent.action ?: "open"} ${intent.dataString ?: ""})")
            return
        }
        val cls = Class.forName(component.className).asSubclass(Activity::class.java)
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Lets time pass on the main looper and the network threads, acting as the system for started and finished activities. */
    private fun settle(ms: Long) {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            left -= 100
            stack.lastOrNull()?.get()?.let { top ->
                shadowOf(top).nextStartedActivityForResult?.let { started ->
                    launch(started.intent); return@let
                }
            }
            app.nextStartedActivity?.let { launch(it) }
            val finished = stack.filter { it.get().isFinishing }
            finished.forEach { c ->
                val i = stack.indexOf(c)
                val result = shadowOf(c.get())
                c.pause().stop().destroy()
                stack.remove(c)
                stack.getOrNull(i - 1)?.let { below ->
                    if (result.resultIntent != null || result.resultCode != 0)
                        shadowOf(below.get()).receiveResult(c.intent, result.resultCode, result.resultIntent)
                    below.resume()
                }
            }
        }
    }

    private fun show() {
        val top = stack.lastOrNull()?.get() ?: run { println("(no activity: the app has finished)"); return }
        println("== ${top.javaClass.simpleName}")
        print(top.window.decorView, 0)
        val dir = File("target/screens").apply { mkdirs() }
        val v = top.window.decorView
        if (v.width > 0 && v.height > 0) {
            val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            v.draw(Canvas(bmp))
            val f = File(dir, "%03d-%s.png".format(++shots, top.javaClass.simpleName))
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("-> $f")
        }
    }

    private fun print(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val name = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (name?.let { " #$it" } ?: "") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), depth + 1)
    }

    private fun id(name: String?): Int? = name?.let {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        app.resources.getIdentifier(it, "id", app.packageName).takeIf { id -> id != 0 }
    }

    private fun find(top: Activity?, name: String?): View? =
        id(name)?.let { id -> top?.window?.decorView?.let { all(it) }?.firstOrNull { it.id == id && it.isShown } }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
