package com.aldevia.main

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.databinding.ActivityBaseBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource pipeline: a layout of the app inflates through its binding class, with the include it names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {
    @Test
    fun toolbarScreenLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = ActivityBaseBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.toolbarMain.root, binding.root.findViewById(R.id.toolbar_main))
    }
}
