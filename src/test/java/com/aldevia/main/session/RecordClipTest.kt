package com.aldevia.main.session

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.R
import com.aldevia.main.activities.SessionInfoActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.views.drawing.CanvasView
import com.aldevia.main.views.drawing.figures.Arrow
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** In the full-screen player a clip is drawn on in the clip editor, its recorder ready. */
@RunWith(AppTestRunner::class)
class RecordClipTest {

    @Test
    fun theClipEditorIsReadyAndTakesADrawing() {
        // The user has let the app use the microphone (the recorder is prepared only then).
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controls = player(clipEditor("hr-record@example.com").get())
        val record = controls.findViewById<View>(R.id.newClipButton)
        settleUntil(30000) { record.visibility == View.VISIBLE }

        // Drawing over the video: the drawer opens the tools, the first figure is picked and drawn with a finger.
        val canvas = drawingTool(controls, 0)
        stroke(canvas)
        assertEquals(1, canvas.visibleFigures?.size)
        // Recording, naming and uploading the clip: RecordUploadTest (it gives the host the device's encoder and muxer).
    }

    @Test
    fun aFigureStartsUnderTheFingerWhenThePlayerIsLowerOnTheScreen() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val editor = clipEditor("hr-record-split@example.com")
        // Split screen: the app's window is the lower part of the phone's screen.
        editor.get().window.setGravity(Gravity.BOTTOM)
        editor.get().window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, editor.get().resources.displayMetrics.heightPixels * 3 / 4)
        val screen = editor.visible().get()
        settleUntil { IntArray(2).also { screen.window.decorView.getLocationOnScreen(it) }[1] > 0 }
        val canvas = drawingTool(player(screen), 0)
        stroke(canvas)
        assertEquals(PointF(100f, 200f), canvas.visibleFigures!!.single().startPosition)
    }

    @Test
    fun anArrowStillBeingDrawnIsAnArrow() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The tools list the last figure first: rectangle, ellipse, line, arrow.
        val canvas = drawingTool(player(clipEditor("hr-record-arrow@example.com").get()), 3)
        stroke(canvas, lift = false)
        assertEquals(Arrow::class.java, canvas.visibleFigures!!.single().javaClass)
    }

    @Test
    fun allowingTheMicrophoneReadiesTheClipEditor() {
        val screen = clipEditor("hr-record-ask@example.com")

        // The editor asks for the microphone; the user allows it, and the editor gets ready without another tap.
        val ask = nextStartedActivity()
        val names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), names.toList())
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*names)
        shadowOf(screen.get()).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_GRANTED)))
        val record = player(screen.get()).findViewById<View>(R.id.newClipButton)
        settleUntil(30000) { record.visibility == View.VISIBLE }
    }

    /** [email]'s recorded session opened from the feed; "Create clip" in the player's toolbar asks for landscape, and the phone turns. */
    private fun clipEditor(email: String): ActivityController<SessionInfoActivity> {
        val list = homeFeed(email) { recordedCourtSession(email) }.second
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val screen = Robolectric.buildActivity(SessionInfoActivity::class.java, nextStartedActivity()).setup()
        settleUntil(60000) { screen.get().findViewById<TabLayout>(R.id.appbar_tabLayout).tabCount >= 2 }
        player(screen.get()).findViewById<View>(R.id.v_edit_clip).performClick()
        settleUntil { screen.get().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE }
        RuntimeEnvironment.setQualifiers("+land")
        screen.configurationChange()
        return screen
    }

    /** The player's own views (the screen has a toolbar of its own with the same ids). */
    private fun player(screen: SessionInfoActivity): View {
        settleUntil { screen.supportFragmentManager.findFragmentByTag("VideoPlayerFragment")?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("VideoPlayerFragment")!!.requireView()
    }


    /** The drawer opens the drawing tools, and the one at [position] of their list is picked. */
    private fun drawingTool(controls: View, position: Int): CanvasView {
        controls.findViewById<View>(R.id.iv_drawer_item_icon).performClick()
        val canvas = controls.findViewById<CanvasView>(R.id.cv_canvas)
        settleUntil { canvas.isEnabled }
        val tools = controls.findViewById<RecyclerView>(R.id.rv_drawing_tools)
        settleUntil(5000) { tools.measure(0, 0); tools.layout(0, 0, 1920, 200); tools.findViewHolderForAdapterPosition(position) != null }
        tools.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.selector).performClick()
        return canvas
    }

    /** A finger drawn across the canvas (lifted at the end unless [lift] is false), each touch at its place on the screen (raw) and in the view. */
    private fun stroke(canvas: View, lift: Boolean = true) {
        val at = IntArray(2).also { canvas.getLocationOnScreen(it) }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 400f).take(if (lift) 3 else 2).forEach { (action, x) ->
            val touch = MotionEvent.obtain(t, t, action, at[0] + x, at[1] + 200f, 0).apply { offsetLocation(-at[0].toFloat(), -at[1].toFloat()) }
            canvas.dispatchTouchEvent(touch)
        }
    }
}
