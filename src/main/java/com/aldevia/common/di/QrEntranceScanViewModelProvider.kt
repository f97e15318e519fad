/*
 * Constructs a QrEntranceScanViewModel from four container lookups: QR login use cases, user
 * repository, app config and analytics. Each lookup is keyed by a token class's captured
 * supertype, with no tag. Every invoke call builds a new view model, and how long that view model
 * lives depends on the binding that uses this object.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.QrEntranceScanViewModel

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object QrEntranceScanViewModelProvider : (NoArgBindingDI<out Any>) -> QrEntranceScanViewModel {
    override fun invoke(provider: NoArgBindingDI<out Any>): QrEntranceScanViewModel {
        val directDI = provider.directDI
        // Adding or reordering constructor parameters needs matching changes here, because
        // arguments are passed by position.
        return QrEntranceScanViewModel(
            directDI.Instance(
                type = typeToken(QrEntranceScanViewModelProviderQrLoginUseCasesToken().superType) as TypeToken<QrLoginUseCases>,
                tag = null
            )
            ,
            directDI.Instance(
                type = typeToken(QrEntranceScanViewModelProviderUserRepositoryToken().superType) as TypeToken<UserRepository>,
                tag = null
            )
            ,
            directDI.Instance(
                type = typeToken(QrEntranceScanViewModelProviderAppConfigToken().superType) as TypeToken<AppConfig>,
                tag = null
            )
            ,
            directDI.Instance(
                type = typeToken(QrEntranceScanViewModelProviderPSAnalyticsToken().superType) as TypeToken<PSAnalytics>,
                tag = null
            )
        )
    }
}
