/*
 * Lists the XML files in one folder under src/main/res and looks each one up as a field of
 * R.layout. Each layout is inflated into a fresh FrameLayout inside a themed AppCompatActivity,
 * and every failure adds one message naming its folder and file. The three tests run this for the
 * layout, layout-land and layout-sw600dp folders, each under its matching Robolectric qualifier.
 * Each test fails with all of its messages joined.
 */
package com.aldevia.main.res

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.appcompat.app.AppCompatActivity
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every layout of the app inflates in an activity, a data-binding layout through the binding class the app's
 * DataBinderMapperImpl picks for its tag (which checks the tags, ids and includes the binding expects).
 */
@RunWith(AppTestRunner::class)
class LayoutsTest {

    private fun inflateAll(folder: String): List<String> {
        // The theme is set on the built activity before setup runs, so layouts that resolve theme
        // attributes find AppTheme.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory, and list() gives null for a missing
        // folder, which the !! turns into an error. Sorting keeps the failure messages in a stable
        // order.
        val names = File("src/main/res/$folder").list()!!.map { it.removeSuffix(".xml") }.sorted()
        return names.mapNotNull { name ->
            val id = R.layout::class.java.getField(name).getInt(null)
            // runCatching keeps one failing layout from stopping the rest. The message reports the
            // deepest cause in its chain: an inflate error wrapping a missing-resource error, for
            // example, reports the missing resource.
            runCatching {
                val parent = FrameLayout(context)
                // A <merge> layout only inflates into its parent.
                val merge = context.resources.getLayout(id).let { xml -> while (xml.next() != android.content.res.XmlResourceParser.START_TAG) Unit; xml.name == "merge" }
                // DataBindingUtil.inflate gives null for a layout without a binding, and only then
                // does the plain inflater run.
                DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, merge) ?: inflater.inflate(id, parent, merge)
            }.exceptionOrNull()?.let { "$folder/$name: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
    }

    @Test
    fun everyPortraitLayoutInflates() {
        val failures = inflateAll("layout")
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    @Config(qualifiers = "land")
    fun everyLandscapeLayoutInflates() {
        val failures = inflateAll("layout-land")
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun everyTabletLayoutInflates() {
        val failures = inflateAll("layout-sw600dp")
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
