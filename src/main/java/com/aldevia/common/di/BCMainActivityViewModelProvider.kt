/*
 * Resolves BroadcastCenterUseCases and UserRepository from the Kodein binding context by type,
 * then passes them in that order to a new BCMainActivityViewModel.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.BCMainActivityViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object BCMainActivityViewModelProvider : (NoArgBindingDI<Any>) -> BCMainActivityViewModel {
    override fun invoke(binding: NoArgBindingDI<Any>): BCMainActivityViewModel {
        // The explicit type on each val is what tells the reified instance() call which binding to
        // look up.
        val broadcastCenterUseCases: BroadcastCenterUseCases = binding.instance()
        val userRepository: UserRepository = binding.instance()

        return BCMainActivityViewModel(broadcastCenterUseCases, userRepository)
    }
}
