/*
 * Checks that ViewModelFactory can build every tagged ViewModel binding in the app's Kodein
 * container. It keeps the binding keys whose type is a ViewModel class and whose tag is non-null,
 * and it requires at least 40 of them. It then creates each one through the factory, collecting
 * every exception or wrong class into one message, so a single run reports all broken bindings.
 */
package com.aldevia.common.di

import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.AldeViaApp
import com.aldevia.main.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.aldevia.common.usecases.BroadcastCenterUseCases
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.type.jvmType

/** The app's own container builds every view model a screen asks its factory for, by tag. */
@RunWith(AppTestRunner::class)
class ViewModelsTest {

    @Test
    fun everyTaggedViewModelIsBuiltByTheScreensFactory() {
        val app = ApplicationProvider.getApplicationContext<AldeViaApp>()
        // The streaming-destination step follows the choice of courts in the settings wizard.
        app.di.direct.instance<BroadcastCenterUseCases>().saveStationsIdsToBeStarted(listOf(1))
        val factory = ViewModelFactory(app.di.direct)
        val viewModels = app.di.container.tree.bindings.keys
            .mapNotNull { key -> (key.type.jvmType as? Class<*>)?.takeIf { ViewModel::class.java.isAssignableFrom(it) && key.tag != null } }
        // Guards against the key filter matching nothing, which would let the loop pass with
        // nothing checked.
        assertTrue(viewModels.size >= 40)
        val failures = viewModels.mapNotNull { cls ->
            @Suppress("UNCHECKED_CAST")
            runCatching { assertEquals(cls, factory.create(cls as Class<ViewModel>).javaClass) }
                .exceptionOrNull()?.let { "${cls.simpleName}: $it" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
