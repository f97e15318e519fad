/*
 * Returns a binding lambda that wires QrLoginUseCases to three container lookups,
 * QrLoginRepository, UserRepository and SportRepository, passed positionally in that order; every
 * lookup runs whenever the lambda is invoked, so all three need bindings.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.qrlogin.QrLoginRepository
import com.aldevia.common.usecases.QrLoginUseCases
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

@Suppress("FunctionName")
internal fun QrLoginUseCasesBinding(): Function1<NoArgBindingDI<Any>, QrLoginUseCases> =
    { directKodein ->
        QrLoginUseCases(directKodein.instance<QrLoginRepository>(), directKodein.instance<UserRepository>(), directKodein.instance<SportRepository>())
    }
