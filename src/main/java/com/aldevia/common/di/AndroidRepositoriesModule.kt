/*
 * Registers Android-side singletons in a Kodein module: a ViewModel factory and a token
 * repository, each built once on first request and then shared.
 */
package com.aldevia.common.di

import androidx.lifecycle.ViewModelProvider
import com.aldevia.common.repositories.PreferencesTokenRepository
import com.aldevia.common.repositories.TokenRepository
import com.aldevia.common.storage.PreferencesType
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.singleton

val androidRepositoriesModule = DI.Module("AndroidRepositoriesModule") {

    bind<ViewModelProvider.Factory>() with singleton {
        // Hands the factory the container's direct, non-lazy retrieval view.
        ViewModelFactory(di.direct)
    }

    // Token storage backed by the user-scoped Preferences binding.
    bind<TokenRepository>() with singleton {
        PreferencesTokenRepository(
            instance(tag = PreferencesType.USER)
        )
    }
}
