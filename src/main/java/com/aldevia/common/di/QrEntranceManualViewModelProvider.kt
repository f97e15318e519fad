/*
 * Assembles a QrEntranceManualViewModel for a Kodein binding. It resolves QrLoginUseCases,
 * UserRepository, AppConfig and PSAnalytics from the container, one at a time, and passes them to
 * the constructor in that order. Every lookup is untagged and cast back from Any.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.QrEntranceManualViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object QrEntranceManualViewModelProvider : (NoArgBindingDI<Any>) -> QrEntranceManualViewModel {

    override fun invoke(provider: NoArgBindingDI<Any>): QrEntranceManualViewModel = with(provider) {
        val qrLoginUseCases = directDI.Instance(typeToken(object : TypeReference<QrLoginUseCases>() {}.superType) as TypeToken<Any>, null) as QrLoginUseCases
        // This lookup uses the named UserRepositoryTypeReference instead of an anonymous subclass.
        // Both capture UserRepository through superType, so the same binding is found.
        val userRepository = directDI.Instance(typeToken(UserRepositoryTypeReference().superType) as TypeToken<Any>, null) as UserRepository
        val appConfig = directDI.Instance(typeToken(object : TypeReference<AppConfig>() {}.superType) as TypeToken<Any>, null) as AppConfig
        val analytics = directDI.Instance(typeToken(object : TypeReference<PSAnalytics>() {}.superType) as TypeToken<Any>, null) as PSAnalytics
        QrEntranceManualViewModel(qrLoginUseCases, userRepository, appConfig, analytics)
    }
}
