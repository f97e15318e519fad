package com.aldevia.main.dev

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AbsListView
import android.widget.AbsSeekBar
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.PhoneCamera
import com.aldevia.main.testing.ShadowMp4Muxer
import com.aldevia.main.testing.ShadowSurfaceEncoder
import com.aldevia.main.testing.step
import com.aldevia.main.testing.finger
import com.aldevia.main.utils.notification.notificationFCM.FCMService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Runs the app as the phone would: the stand-in server on 127.0.0.1 (AppTestRunner), the Application from the manifest, the launcher
 * activity, then every activity and service the app starts, with results delivered back. Prints each screen (every window, topmost
 * last) and writes a PNG under target/screens/. Commands on stdin: see [HELP]. Not a test: surefire runs only *Test classes.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowSurfaceEncoder::class, ShadowMp4Muxer::class, UpNavigation::class, PhoneCamera::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartSession {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val services = HashMap<String, ServiceController<out Service>>()
    /** What the app asked of the system or of other apps (permissions, pickers), with the activity that asked. */
    private val asked = ArrayList<Pair<Activity, Intent>>()
    private var shots = 0
    private var toasts = 0
    private var starts = 0
    /** What another app the app opened shows (a browser's page, a chooser, a picker) while the user is there; null in the app. */
    private var away: Intent? = null
    /** The activities the phone has looked at (followRequest). */
    private val seen = java.util.WeakHashMap<Activity, Boolean>()

    @Test
    fun run() {
        ShadowChoreographer.setPaused(true) // frames come with the clock, so an endless animation lets the looper rest
        println("stand-in server: ${AppTestRunner.server.baseUrl()}")
        PhoneCamera.install()
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ACCELEROMETER)
        val launcher = launcherActivity() ?: return
        launch(Intent(Intent.ACTION_MAIN).setClassName(app, launcher))
        settle(2500)
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            if (!command(line.substringBefore(' '), line.substringAfter(' ', "").trim(), launcher)) break
            settle(800)
            show()
        }
    }

    /** The manifest's launcher; null (with the reason printed) while its class is left out of the build. */
    private fun launcherActivity(): String? {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo?.name
        if (name == null) { println("no launcher activity in the manifest"); return null }
        return try { Class.forName(name); name } catch (e: ClassNotFoundException) {
            println("$name is left out of the build (build-excluded.txt): it does not compile yet"); null
        }
    }

    private fun command(cmd: String, rest: String, launcher: String): Boolean {
        val top = stack.lastOrNull()?.get()
        // As a phone: while another app covers the app, a finger on the screen is that app's, not the app's.
        if (away != null && cmd in listOf("click", "drag", "text", "tab")) { println("(another app covers the app: back returns to it)"); return true }
        when (cmd) {
            "quit" -> return false
            "tree", "shot" -> Unit
            "wait" -> settle(rest.toLongOrNull() ?: 1000)
            "back" -> if (away != null) comeBack(away!!) else if (top == null) println("(no activity is open)") else windows().last().let { w ->
                if (w === top.window.decorView) top.onBackPressed()
                else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { w.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            "click" -> find(rest)?.let { tap(it) } ?: node(rest)?.let { (w, at) -> finger(w, listOf(at, at)) } ?: println("(nothing shown is $rest)")
            "drag" -> rest.split(' ').let { it.dropLast(2).joinToString(" ") to it.takeLast(2).map { d -> d.toFloat() } }.let { (ref, d) ->
                (find(ref)?.let { v -> v.rootView to IntArray(2).also { v.getLocationInWindow(it) }.let { PointF(it[0] + v.width / 2f, it[1] + v.height / 2f) } } ?: node(ref))
                    ?.let { (w, at) -> finger(w, (0..10).map { PointF(at.x + it * d[0] / 10, at.y + it * d[1] / 10) }) } ?: println("(nothing shown is $ref)")
            }
            "text" -> (find(rest.substringBefore(' ')) as? EditText)?.let { it.requestFocus(); it.setText(rest.substringAfter(' ', "")) }
            "tab" -> (windows().flatMap { all(it) }.firstOrNull { it is BottomNavigationView } as? BottomNavigationView)
                ?.let { nav -> id(rest)?.let { nav.selectedItemId = it } }
            "allow", "deny" -> asked.lastOrNull { it.second.hasExtra(NAMES) }?.let { (who, intent) ->
                asked.removeAll { it.second === intent }
                val names = intent.getStringArrayExtra(NAMES)!!
                if (cmd == "allow") shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
                val results = IntArray(names.size) { if (cmd == "allow") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
                shadowOf(who).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra(NAMES, names).putExtra(RESULTS, results))
            } ?: println("(no permission request is open)")
            "pick" -> asked.lastOrNull { !it.second.hasExtra(NAMES) }?.let { (who, intent) ->
                comeBack(intent) { shadowOf(who).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(rest).absoluteFile))) }
            } ?: println("(no picker is open)")
            "push" -> service(Intent(app, FCMService::class.java)).let { (it.get() as FCMService).onMessageReceived(RemoteMessage(mapOf("payload" to rest), null)) }
            // The newest notification (Robolectric's list is in no time order), as at the top of the phone's shade.
            "notification" -> shadowOf(app.getSystemService(NotificationManager::class.java)).activeNotifications
                .maxWithOrNull(compareBy({ it.postTime }, { it.notification.`when` }))?.notification?.contentIntent?.send()
                ?: println("(no notification)")
            // As a phone: the accelerometer feels the turn (the app's orientation listeners may unlock); an activity that locked
            // its orientation (SCREEN_ORIENTATION_LOCKED) with no listener left on the turn is not turned with the phone.
            "rotate" -> if (tilt(rest == "landscape")) println("(the app holds the screen as it is)") else turn(rest == "landscape")
            "restart" -> {
                stack.toList().asReversed().forEach { it.get().finish(); close(it) }
                asked.clear()
                launch(Intent(Intent.ACTION_MAIN).setClassName(app, launcher))
            }
            "open" -> Intent(Intent.ACTION_VIEW, Uri.parse(rest)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .takeIf { it.resolveActivity(app.packageManager)?.packageName == app.packageName }?.let { launch(it) }
                ?: println("(no activity of the app opens $rest)")
            "camera" -> camera(rest)
            else -> println(HELP)
        }
        return true
    }

    /** As the system: starts an activity of the app (a new task clears the old one); another app's is only recorded. */
    private fun launch(intent: Intent) {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        if (component == null || component.packageName != app.packageName) {
            stack.lastOrNull()?.get()?.let { asked += it to intent }
            val names = intent.getStringArrayExtra(NAMES)
            if (names != null) { println("(the app asks for ${names.joinToString()}: allow / deny)"); return }
            // The phone's browser (Chrome takes its googlechrome:// links) loads a web page; a chooser shows what is shared.
            val page = intent.dataString?.let { if (it.startsWith("googlechrome://")) it.substringAfter("url=") else it }
                ?.takeIf { intent.action == Intent.ACTION_VIEW && it.matches(Regex("https?://.*")) }
            val shared = (intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent.takeIf { it.action == Intent.ACTION_SEND })
            println(when {
                page != null -> "(the browser opens $page) " + browse(page)
                shared != null -> "(the app shares: ${listOfNotNull(shared.getStringExtra(Intent.EXTRA_SUBJECT), shared.getCharSequenceExtra(Intent.EXTRA_TEXT),
                    shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java), shared.dataString).joinToString(" | ")})"
                else -> "(the app asked another app to ${intent.action ?: "open"} ${intent.dataString ?: intent.type ?: ""}: pick <path> answers a picker)"
            })
            stack.lastOrNull()?.pause()?.stop() // the other app covers the app
            away = intent
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList().asReversed().forEach { it.get().finish(); close(it) }
        stack.lastOrNull()?.pause()
        val cls = Class.forName(component.className).asSubclass(Activity::class.java)
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** The screen turns ([landscape] or portrait): a configuration change for the top activity (onConfigurationChanged when it
     *  declares it handles the change, else it is re-created). */
    private fun turn(landscape: Boolean) {
        RuntimeEnvironment.setQualifiers(if (landscape) "+land" else "+port")
        // A recreated activity's window is put on screen again, as the system does.
        stack.lastOrNull()?.configurationChange(app.resources.configuration)?.let { if (!it.get().window.decorView.isAttachedToWindow) it.visible() }
    }

    /** As a phone: the top activity asking for landscape or portrait (setRequestedOrientation) turns the screen to it; what it asks
     *  as it is created, or asking for the orientation the screen has, changes nothing. */
    private fun followRequest() {
        val top = stack.lastOrNull()?.get() ?: return
        val asks = orientationRequests.remove(top)
        if (seen.put(top, true) == null || asks == null) return
        val landscape = when (asks) {
            in LANDSCAPE -> true
            in PORTRAIT -> false
            else -> return
        }
        if (landscape != (app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) turn(landscape)
    }

    /** The phone is turned ([landscape]: onto its side): the accelerometer's readings go to the listeners on it. True when the
     *  top activity then holds its orientation locked and nothing listens to the turn. */
    private fun tilt(landscape: Boolean): Boolean {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        for (x in if (landscape) listOf(0f, 9.81f) else listOf(9.81f, 0f)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ACCELEROMETER).setValues(floatArrayOf(x, 9.81f - x, 0f)).build())
            settle(100)
        }
        return stack.lastOrNull()?.get()?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED && sensors.listeners.isEmpty()
    }

    /** The camera sees a QR code of [text]: frames of it, from near to far, go to the preview the app started until it stops (a read code). */
    private fun camera(text: String) {
        val camera = PhoneCamera.live ?: return println("(no camera preview is on)")
        for (scale in listOf(0.9, 0.7, 0.5, 0.35, 0.25)) {
            shadowOf(camera).invokePreviewCallback(PhoneCamera.frame(camera, text, scale))
            settle(400)
            if (PhoneCamera.live !== camera) return
        }
        println("(the app read no code from the camera)")
    }

    /** The page at [url] as the browser shows it: its text. Only the stand-in server on this machine answers. */
    private fun browse(url: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        if (c.url.host != "127.0.0.1" && c.url.host != "localhost") return "(no network here but the stand-in server)"
        val html = runCatching { (if (c.responseCode < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: "" }.getOrElse { "(${it.message})" }
        return "${c.responseCode}: " + html.replace(Regex("<(script|style)[^>]*>.*?</\\1>", RegexOption.DOT_MATCHES_ALL), " ")
            .replace(Regex("<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim()
    }

    /** Back from another app: the app's activity restarts, takes what that app returned ([result]; a cancel by default), and resumes. */
    private fun comeBack(intent: Intent, result: () -> Unit = { runCatching { shadowOf(stack.last().get()).receiveResult(intent, Activity.RESULT_CANCELED, null) } }) {
        asked.removeAll { it.second === intent }
        val c = stack.lastOrNull()
        if (away == null || c == null) { result(); return }
        away = null
        c.restart()
        result()
        c.resume()
    }

    /** A started service, created once (later starts go to the same instance). */
    private fun service(intent: Intent): ServiceController<out Service> {
        val name = intent.component?.className ?: app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
    }

    private fun close(c: ActivityController<out Activity>) {
        runCatching { c.pause().stop().destroy() }
        runCatching { c.get().windowManager.removeViewImmediate(c.get().window.decorView) } // as the system does
        stack.remove(c)
    }

    /** Lets time pass on the main looper and the network threads, acting as the system for started services and activities. */
    private fun settle(ms: Long) {
        val system = shadowOf(app)
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            step(minOf(10, end - SystemClock.uptimeMillis()))
            generateSequence { system.nextStartedService }.forEach { service(it).withIntent(it).startCommand(0, ++starts) }
            generateSequence { system.nextStartedActivity }.toList().asReversed().forEach { launch(it) } // oldest first, as the system
            stack.filter { it.get().isFinishing }.forEach { c ->
                val result = shadowOf(c.get())
                // As the system: the screen below has the result before the finished one is stopped and destroyed.
                val below = stack.getOrNull(stack.indexOf(c) - 1)
                if (below != null && (result.resultIntent != null || result.resultCode != 0))
                    runCatching { shadowOf(below.get()).receiveResult(c.intent, result.resultCode, result.resultIntent) }
                close(c)
                if (below != null && below === stack.last() && away == null) below.resume()
            }
            followRequest()
        }
    }

    /** The windows on screen: the top activity's, then its dialogs and popups, topmost last. */
    private fun windows(): List<View> {
        val top = stack.lastOrNull()?.get() ?: return emptyList()
        return listOf(top.window.decorView) + WindowManagerGlobal.getInstance().windowViews.filter { w ->
            stack.none { it.get().window.decorView === w } && w.visibility == View.VISIBLE && generateSequence(w.context) { (it as? ContextWrapper)?.baseContext }
                .firstOrNull { it is Activity }.let { it == null || it === top }
        }
    }

    private fun show() {
        val top = stack.lastOrNull()?.get() ?: run { println("(no activity: the app has finished)"); return }
        away?.let { println("== " + stack.joinToString(" > ") { it.get().javaClass.simpleName } + " > (another app: ${it.action} ${it.dataString ?: ""}; back returns to the app)"); return }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("(toast) " + (ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { all(it) }
                ?.mapNotNull { (it as? TextView)?.text }?.joinToString(" ")))
        }
        println("== " + stack.joinToString(" > ") { it.get().javaClass.simpleName })
        val ws = windows()
        ws.forEachIndexed { i, w -> if (i > 0) println("-- window ${w.javaClass.simpleName}"); print(w, 0) }
        val v = top.window.decorView
        if (v.width > 0 && v.height > 0) {
            val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            for (w in ws) {
                val at = IntArray(2).also { w.getLocationOnScreen(it) }
                canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
            }
            val f = File(File("target/screens").apply { mkdirs() }, "%03d-%s.png".format(++shots, top.javaClass.simpleName))
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("-> $f")
        }
    }

    private fun print(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val name = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val list = v.parent as? AbsListView
        val on = (v as? Checkable)?.isChecked == true || list != null && list.choiceMode != AbsListView.CHOICE_MODE_NONE &&
            list.isItemChecked(list.getPositionForView(v))
        println("  ".repeat(depth) + v.javaClass.simpleName + (name?.let { " #$it" } ?: "") + text +
            (if (!v.isEnabled) " [off]" else "") + (if (on) " [on]" else "") + rows(v) + ((v as? AbsSeekBar)?.let { " (at ${it.progress} of ${it.max})" } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), depth + 1)
        if (v is ViewRootForTest) print(v.semanticsOwner.rootSemanticsNode, depth + 1)
    }

    /** Compose's nodes inside their window: those with a text or a description, or taking taps (`[tap]`), nested as drawn. */
    private fun print(n: SemanticsNode, depth: Int) {
        val label = label(n)
        val shown = label.isNotEmpty() || n.config.contains(SemanticsActions.OnClick)
        if (shown) println("  ".repeat(depth) + "Compose" + label.joinToString("") { " \"$it\"" } + (if (n.config.contains(SemanticsActions.OnClick)) " [tap]" else "") +
            (if (n.config.contains(SemanticsProperties.Disabled)) " [off]" else "") + (if (n.config.getOrNull(SemanticsProperties.Selected) == true) " [on]" else ""))
        n.children.forEach { print(it, if (shown) depth + 1 else depth) }
    }

    private fun label(n: SemanticsNode): List<String> = (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) + (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /**
     * The Compose node `=<text>` (its text or description; topmost window first) or `compose:<n>` (the n-th `[tap]` node as
     * printed, from 0) shown in a window: that window and the node's centre in it.
     */
    private fun node(ref: String): Pair<View, PointF>? {
        val tappable = ref.startsWith("compose:")
        if (!ref.startsWith("=") && !tappable) return null
        val found = windows().flatMap { w -> all(w).filter { it is ViewRootForTest && it.isShown }.flatMap { nodes((it as ViewRootForTest).semanticsOwner.rootSemanticsNode) }.map { w to it } }
            .filter { (_, n) -> if (tappable) n.config.contains(SemanticsActions.OnClick) else ref.substring(1) in label(n) }
        val (w, n) = (if (tappable) found.getOrNull(ref.substringAfter(':').toIntOrNull() ?: -1) else found.lastOrNull()) ?: return null
        return w to n.boundsInWindow.center.let { PointF(it.x, it.y) }
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** A list's size: its rows and how many are laid out (a row below the screen is reached by `click =<text>`). */
    private fun rows(v: View): String = ((v as? RecyclerView)?.adapter?.itemCount ?: (v as? AbsListView)?.count)
        ?.let { " ($it rows)" } ?: ""

    private fun id(name: String): Int? = listOf(app.packageName, "android")
        .map { app.resources.getIdentifier(name, "id", it) }.firstOrNull { it != 0 }

    /** The shown view `<id>`, `<id>:<n>` (the n-th, from 0) or `=<text>`, topmost window first; a list is scrolled to a row of that text. */
    private fun find(ref: String): View? {
        val shown = { windows().asReversed().flatMap { all(it) }.filter { it.isShown } }
        if (ref.startsWith("compose:")) return null // a Compose node (see node), not the view of id "compose"
        if (!ref.startsWith("=")) return id(ref.substringBefore(':'))?.let { id -> shown().filter { it.id == id }.getOrNull(ref.substringAfter(':', "0").toInt()) }
        val look = { shown().firstOrNull { (it as? TextView)?.text?.toString() == ref.substring(1) } }
        look()?.let { return it }
        for (list in shown().filter { it is RecyclerView || it is AbsListView }) {
            for (i in 0 until ((list as? RecyclerView)?.adapter?.itemCount ?: (list as? AbsListView)?.count ?: 0)) {
                if (list is RecyclerView) list.scrollToPosition(i) else (list as AbsListView).setSelection(i)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                look()?.let { return it }
            }
        }
        return null
    }

    /** A finger's tap: the nearest clickable view under it takes it (a list's row goes to its list); nothing on a disabled one. */
    private fun tap(v: View) {
        // A ripple frame that takes no taps itself hands them to its clickable child under the finger.
        var at = if (v.isClickable) v else all(v).lastOrNull { it.isClickable && it.isShown && it.covers(v) } ?: v
        while (!at.isClickable) {
            val parent = at.parent as? View ?: return
            if (parent is AbsListView) {
                val position = parent.getPositionForView(at)
                if (at.isEnabled) parent.performItemClick(at, position, parent.getItemIdAtPosition(position))
                return
            }
            at = parent
        }
        if (at.isEnabled) at.performClick()
    }

    private fun View.covers(v: View): Boolean {
        val (mine, its) = IntArray(2).also { getLocationOnScreen(it) } to IntArray(2).also { v.getLocationOnScreen(it) }
        val (x, y) = its[0] + v.width / 2 to its[1] + v.height / 2
        return x in mine[0] until mine[0] + width && y in mine[1] until mine[1] + height
    }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private companion object {
        val ACCELEROMETER: Sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val LANDSCAPE = setOf(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
        val PORTRAIT = setOf(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
        const val HELP = "commands: tree, click <id> | <id>:<n> | =<text>, drag <id> | =<text> <dx> <dy>, text <id> <value>, back, tab <id>, allow, deny, pick <path>, " +
            "push <payload>, notification, rotate landscape|portrait, restart, open <url>, camera <text>, shot, wait <ms>, quit"
    }
}

/** The orientation each activity last asked for (setRequestedOrientation) that the phone has not yet followed (followRequest). */
private val orientationRequests = java.util.WeakHashMap<Activity, Int>()

/** As the system does for Up: the activity finishes back to its parent, the screen it was opened from. */
@Implements(Activity::class)
class UpNavigation : org.robolectric.shadows.ShadowActivity() {
    @Implementation
    protected fun navigateUpTo(upIntent: Intent): Boolean { realActivity.finish(); return true }

    /** As the system: the orientation asked for goes to the phone, which turns to it (followRequest). */
    @Implementation
    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
        orientationRequests[realActivity] = requestedOrientation
    }
}
